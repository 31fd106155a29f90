/*
 * Defines the two-way contract between the edit-history screen and its presenter: the presenter
 * uses View to show progress and results, and the screen uses UserActionListener to fetch and save
 * reactions.
 */
package nozero.apps1.ui.journal

import nozero.apps1.data.model.journal.JournalEditReaction
import nozero.apps1.data.model.journal.JournalFinishReaction
import nozero.apps1.data.model.journal.JournalFinishReaction.Data.Detail

class EditHistoryJournalContract {
    interface View {
        fun showProgressDialog(show: Boolean)
        fun showInternetDialog()
        fun setupHistory(data: JournalFinishReaction.Data)
        fun successEditHistory(data: JournalEditReaction)
    }

    /**
     * editHistoryReaction receives the full edited detail list, not just the changed entries.
     */
    interface UserActionListener {
        fun getHistoryFinishReaction(journalId: String)
        fun editHistoryReaction(data: ArrayList<Detail>)
    }
}
