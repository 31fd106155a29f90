/*
 * Pairs the view callbacks a presenter drives (progress dialog, success carrying an
 * AccessKeyForgot, internet dialog) with the one changePin action the view triggers.
 */
package nozero.apps1.ui.journal

import nozero.apps1.data.model.accesskey.AccessKeyForgot

class ChangePinJournalContract {
    interface View {
        fun successChangePin(data : AccessKeyForgot)
        fun showProgressDialog(show: Boolean)
        fun showInternetDialog()
    }

    interface UserActionListener {
        fun changePin(
            oldPin : String,
            newPin : String
        )
    }
}
