/*
 * Splits the screen into View callbacks that the presenter drives and the single fetch request
 * that the activity triggers.
 */
package nozero.apps1.ui.journal

import nozero.apps1.data.model.journal.JournalIndex.DataResult

class RecentJournalAllContract {
    interface View {
        fun showProgressDialog(show: Boolean)
        fun showInternetDialog()
        fun setupRecentJournal(data: List<DataResult>)
    }

    interface UserActionListener {
        fun getRecentJournal()
    }
}
