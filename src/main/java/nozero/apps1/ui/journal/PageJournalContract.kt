/*
 * Declares the contract between the journal page screen and its presenter. The view shows
 * progress, the page, the answer data and an internet dialog. The listener fetches reactions,
 * posts history and posts a journey.
 */
package nozero.apps1.ui.journal

import nozero.apps1.data.model.journal.JournalReaction

class PageJournalContract {

    interface View {

        fun showProgressDialog(show: Boolean)

        fun setupPage()

        fun setupAnswer(data: JournalReaction.Data)

        fun showInternetDialog()
    }

    interface UserActionListener {

        fun getJournalReactions(idJurnal: String, idDetail: String)

        fun postHistory(
            jurnalId: String,
            jurnalDetailId: String,
            reaction: List<String>,
            option: List<String>,
            isFinish:Boolean
        )

        fun postJourney(storeId: String)
    }
}
