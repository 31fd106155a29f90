/*
 * Sorts journal results ascending by latestHistory, exactly like the client comparator; a null
 * latestHistory sorts first.
 */
package nozero.apps1.ui.home

import nozero.apps1.data.model.journal.JournalIndex

class HomePsychologistJournalComparator: Comparator<JournalIndex.DataResult> {

    override fun compare(o1: JournalIndex.DataResult, o2: JournalIndex.DataResult): Int {
        return compareValues(o1.latestHistory, o2.latestHistory)
    }

}
