/*
 * Pairs the PIN screen's result callbacks (View) with the requests it makes (UserActionListener):
 * checking a PIN and asking for a reset by email.
 */
package nozero.apps1.ui.journal

import nozero.apps1.data.model.accesskey.AccessKey
import nozero.apps1.data.model.accesskey.AccessKeyForgot

class InputPinJournalContract {

    interface View {
        fun showProgressDialog(show : Boolean)
        fun showInternetDialog()
        fun successCheckPin(data: AccessKey)
        fun failedCheckPin()
        fun successForgot(data: AccessKeyForgot, email: String)
    }

    interface UserActionListener {
        fun checkPin(pin: String)
        fun forgotPassword(email: String)
    }

}
