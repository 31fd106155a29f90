/*
 * Joins the mood screen to its presenter: UserActionListener methods start loads, and View methods
 * receive the results and the dialog requests.
 */
package nozero.apps1.ui.mood

import nozero.apps1.data.model.journal.JournalIndex
import nozero.apps1.data.model.mood.MoodEntries
import nozero.apps1.data.model.view.Meditation

class MoodEntriesContract {

    interface View {

        fun showInternetDialog()
        fun showProgressDialog(show: Boolean)
        fun setupMoodJournal(list: List<JournalIndex.DataResult>)
        fun setupRekomMood(data: List<Meditation>, sleep: Boolean)
        fun setupWeek(list: List<MoodEntries.Data>)

    }

    interface UserActionListener {

        fun getDataJournal()
        fun getDataMood(sleep: Boolean)
        fun getWeekData(startDate: String, endDate: String)
    }
}
