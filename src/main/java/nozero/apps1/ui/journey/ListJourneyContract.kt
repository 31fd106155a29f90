/*
 * Defines the journey list screen's contract: its view shows dialogs and receives a journey's
 * detail, and its listener fetches detail, deletes a journey or posts one with a duration.
 */
package nozero.apps1.ui.journey

import nozero.apps1.data.model.journey.JourneyDetail

class ListJourneyContract {
    interface View{
        fun showProgressDialog(show: Boolean)
        fun showInternetDialog()
        fun setupDetailJourney(detail: JourneyDetail.DataResult)
        fun setupDeleteJourney()
        fun setupMulaiJourney()
    }
    interface UserActionListener{
        fun getDetailJourney(idJourney: String)
        fun deleteJourney(idJourney: String)

        fun postJourney(idJourney: String, duration: Int)
    }
}
