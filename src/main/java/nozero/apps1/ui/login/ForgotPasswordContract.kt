/*
 * Declares the interfaces between the forgot-password screen and its presenter: UserActionListener
 * for the requests sent, View for the callbacks a screen implements, as ForgotPasswordActivity
 * does.
 */
package nozero.apps1.ui.login

import nozero.apps1.data.model.auth.AuthResponse

class ForgotPasswordContract {
    interface View {
        fun showProgressDialog(show: Boolean)
        fun showInternetDialog()
        fun setupForgot(data: AuthResponse)
        fun setupRefresh()
        fun setupForgotCheck(data: AuthResponse)
        fun setupReset(data: AuthResponse)

    }

    interface UserActionListener {
        fun postForgot(email: String)
        fun getRefresh(email: String)
        fun getReset(token: String, email: String)
    }
}
