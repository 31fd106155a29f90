/*
 * Orders packages by their updatedAt value, oldest first, with missing packages or dates first.
 */
package nozero.apps1.ui.counseling

import kotlin.comparisons.compareValues
import nozero.apps1.data.model.view.UserPackage

class UserPackageUpdatedAtComparator<T> : Comparator<UserPackage> {
    override fun compare(a: UserPackage, b: UserPackage) = compareValues(a.`package`?.updatedAt, b.`package`?.updatedAt)
}
