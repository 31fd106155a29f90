/*
 * Declares both sides of the recommendation screen: the View callbacks that show progress,
 * connection errors and fetched lists, and the user actions that ask for mood and journal data.
 */
package nozero.apps1.ui.home

import nozero.apps1.data.model.journal.JournalIndex
import nozero.apps1.data.model.view.Meditation

class RecommendationAllContract {

    interface View {
        fun showProgressDialog(show: Boolean)
        fun showInternetDialog()

        //All View Related
        fun setupRekomMood(data: List<Meditation>, sleep: Boolean)
        fun setupMoodJournal(list: List<JournalIndex.DataResult>)
    }

    interface UserActionListener {
        fun getDataMood(sleep: Boolean)
        fun getDataJournal()
    }
}
