/*
 * Defines the screen-to-presenter contract for loading a journey's message by id and rating, with
 * progress and connection-failure callbacks.
 */
package nozero.apps1.ui.journey

import nozero.apps1.data.model.journey.JourneySurat

class SuratJourneyContract {
    interface View {
        fun showProgressDialog(show: Boolean)
        fun showInternetDialog()
        fun setupJourneySurat(data: JourneySurat.DataResult)
    }

    interface UserActionListener {
        fun getJourneySurat(idJourney: String, rate: Int)
    }
}
