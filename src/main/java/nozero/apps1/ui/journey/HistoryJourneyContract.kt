/*
 * Defines the callbacks the journey-history screen implements and the requests its presenter
 * serves: loading the history index and loading one history's detail by id.
 */
package nozero.apps1.ui.journey

import nozero.apps1.data.model.journey.JourneyHistory
import nozero.apps1.data.model.journey.JourneyHistory3

class HistoryJourneyContract {

    interface View {
        fun showProgressDialog(show: Boolean)
        fun showInternetDialog()
        fun setupHistory(list: List<JourneyHistory.DataResult>)
        fun setupDetail(list: List<JourneyHistory3.DataActs>)
    }

    interface UserActionListener {
        fun getHistoryIndex()
        fun getHistoryDetail(idHistory: String)
    }

}
