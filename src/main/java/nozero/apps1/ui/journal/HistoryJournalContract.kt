/*
 * Declares the two sides of the journal history screen: the presenter lists history by sort order
 * and date range and deletes entries, and the view receives the progress, internet, history and
 * delete callbacks.
 */
package nozero.apps1.ui.journal

import org.json.JSONException

class HistoryJournalContract {

    interface UserActionListener {
        fun getHistoryIndex(sortBy: String, startDate: String, endDate: String)

        @Throws(JSONException::class)
        fun deleteHistory(historyId: String)
    }

    interface View {
        fun showProgressDialog(show: Boolean)

        fun showInternetDialog()

        /**
         * History arrives as a raw string together with the sort order that was used, and parsing
         * it may throw JSONException.
         */
        @Throws(JSONException::class)
        fun setupHistory(data: String, sortBy: String)

        fun successDeleteHistory()
    }

}
