/*
 * Pairs the settings screen's callbacks with the presenter actions behind them: logout, fetching
 * an earlier rating and sending a new one.
 */
package nozero.apps1.ui.setting

class SettingContract {

    interface View {

        fun showProgressDialog(show: Boolean)

        fun setupLogout()

        fun showInternetDialog()

        fun getRatingValue(data: String)

    }

    interface UserActionListener {

        fun logoutPeldavik()

        fun getDataRating()

        fun sendRating(star: Float, feedback: String)
    }


}
