/*
 * Pairs the callbacks the presenter drives on the screen with the screen's two requests: load a
 * journal's reactions, delete a history entry.
 */
package nozero.apps1.ui.journal

import nozero.apps1.data.model.journal.JournalHistory

class DetailHistoryJournalContract {

    interface View {
        fun showProgressDialog(show: Boolean)
        fun showInternetDialog()
        fun setupHistory(data: JournalHistory.Data)
        fun successDeleteHistory()
    }

    interface UserActionListener {
        fun getHistoryReaction(journalId: String)
        fun deleteHistory(historyId: String)
    }
}
