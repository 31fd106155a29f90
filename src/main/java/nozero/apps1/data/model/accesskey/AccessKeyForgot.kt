/*
 * Reply model with an untyped data payload plus message and status.
 */
package nozero.apps1.data.model.accesskey

data class AccessKeyForgot(
    val data: Any,
    val message: String,
    val status: Boolean
)
