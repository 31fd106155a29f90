/*
 * Orders packages by their isInstant flag: false or a missing package sorts before true.
 */
package nozero.apps1.ui.counseling

import kotlin.comparisons.compareValues
import nozero.apps1.data.model.view.UserPackage

class UserPackageInstantComparator<T> : Comparator<UserPackage> {
    override fun compare(a: UserPackage, b: UserPackage) = compareValues(a.`package`?.isInstant==true, b.`package`?.isInstant==true)
}
