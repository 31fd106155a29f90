/*
 * Declares the journal screen's contract: the actions a presenter serves and the callbacks its
 * view receives with journal, category and access-key data.
 */
package nozero.apps1.ui.journal

import nozero.apps1.data.model.accesskey.AccessKey
import nozero.apps1.data.model.journal.JournalCategory
import nozero.apps1.data.model.journal.JournalIndex

class JournalContract {
    interface UserActionListener {
        fun getDataJournal()
        fun getDataCategoryJournal()
        fun getDataAccessKey()
    }

    interface View {
        fun showProgressDialog(isDialog: Boolean)
        fun showInternetDialog()
        fun setupJournal(data: List<JournalIndex.DataResult>)
        fun setupProgressJournal(data: JournalCategory.Data)
        /**
         * Takes the same AccessKey model that successCheckPin receives in the PIN presenter.
         */
        fun setupHistory(data: AccessKey)
        fun setupCategoryJournal(spinner: List<JournalCategory.Data.Category>)
        fun setupRemoveProgressJournal()
    }
}
