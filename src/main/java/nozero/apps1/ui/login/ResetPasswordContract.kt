/*
 * Declares the reset request a presenter handles and the callbacks ResetPasswordActivity
 * implements for progress, results and connection failures.
 */
package nozero.apps1.ui.login

import nozero.apps1.data.model.auth.AuthResponse

class ResetPasswordContract {
    interface UserActionListener{
        fun postReset(token:String, password: String, isForgot: Boolean)
    }

    interface View{
        fun showProgressDialog(show: Boolean)
        fun setupReset(data: AuthResponse)
        fun showInternetDialog()
    }
}
