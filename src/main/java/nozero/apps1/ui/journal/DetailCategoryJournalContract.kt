/*
 * Pairs the screen callbacks for recommendation lists, regular lists or a connection error with
 * the single request for a category's journals.
 */
package nozero.apps1.ui.journal

import nozero.apps1.data.model.journal.JournalIndex

class DetailCategoryJournalContract {
    interface View{
        fun setRecommendationJournal(list: List<JournalIndex.DataResult>)
        fun setRegularJournal(list: List<JournalIndex.DataResult>)
        fun showInternetDialog()
    }

    interface UserActionListener{
        fun getDataDetailCategoryJournal(category: String)

    }
}
