/*
 * Pairs the search screen's two view callbacks with the single keyword action its presenter
 * exposes.
 */
package nozero.apps1.ui.journal

import nozero.apps1.data.model.journal.JournalIndex

class SearchJournalContract {

    interface View {

        fun showInternetDialog()

        fun setupSearchJournal(data: List<JournalIndex.DataResult>)

    }

    interface UserActionListener{

        fun getSearchJournal(keyword: String)

    }

}
