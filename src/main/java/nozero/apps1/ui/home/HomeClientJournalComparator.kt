/*
 * Sorts journal results ascending by latestHistory; compareValues puts a null latestHistory before
 * any non-null one.
 */
package nozero.apps1.ui.home

import nozero.apps1.data.model.journal.JournalIndex

class HomeClientJournalComparator: Comparator<JournalIndex.DataResult> {

    override fun compare(o1: JournalIndex.DataResult, o2: JournalIndex.DataResult): Int {
        return compareValues(o1.latestHistory, o2.latestHistory)
    }

}
