/*
 * Declares the view callbacks and user actions that link the email-verification screen with its
 * presenter.
 */
package nozero.apps1.ui.journal

import nozero.apps1.data.model.accesskey.AccessKeyForgot

class VerifyEmailPinJournalContract {
    interface View {
        fun showProgressDialog(show: Boolean)

        fun showInternetDialog()

        fun successForgot(data: AccessKeyForgot)

        fun successVerify(data: AccessKeyForgot)

        fun failedVerify()
    }

    interface UserActionListener {
        /**
         * The resend link calls this; a successful send is reported through successForgot.
         */
        fun forgotPassword(email: String)
        fun verifyEmail(pin: String)
    }
}
