/*
 * Orders meditation entries by ascending id; compareValues puts a null id before any non-null one,
 * while a null entry throws.
 */
package nozero.apps1.ui.meditation

import kotlin.comparisons.compareValues

import nozero.apps1.data.model.meditation.MeditationAll

class MeditationDataComparator : Comparator<MeditationAll.MeditationData?> {
    override fun compare(left: MeditationAll.MeditationData?, right: MeditationAll.MeditationData?): Int {
        return compareValues(left!!.id, right!!.id)
    }
}
