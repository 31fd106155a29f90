/*
 * Contract for a paged list: getLatihan takes the page as a String, and the View receives one
 * DataLatihan result plus progress and no-connection signals.
 */
package nozero.apps1.ui.home

import nozero.apps1.data.model.meditation.MeditationLatihan

class LatihanAllContract {
    interface UserActionListener {
        fun getLatihan(page: String)
    }

    interface View {
        fun setupDataLatihan(data: MeditationLatihan.DataLatihan)
        fun showProgressDialog(status: Boolean)
        fun showInternetDialog()
    }
}
