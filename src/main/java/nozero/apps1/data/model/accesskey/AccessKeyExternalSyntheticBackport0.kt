/*
 * Declares an empty class with no members beyond its default constructor.
 */
package nozero.apps1.data.model.accesskey

class AccessKeyExternalSyntheticBackport0
