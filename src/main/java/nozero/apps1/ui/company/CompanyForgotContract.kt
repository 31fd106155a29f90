/*
 * Declares the forgot-password screen's callbacks and its two presenter requests, which both carry
 * the typed email and the company code.
 */
package nozero.apps1.ui.company

import nozero.apps1.data.model.auth.AuthResponse

class CompanyForgotContract {
    interface View {
        fun showProgressDialog(show: Boolean)
        fun setupRefresh()
        fun setupReset(data: AuthResponse)
        fun setupForgot(data: AuthResponse)
        fun showInternetDialog()
        fun setupForgotCheck(data: AuthResponse)
    }

    interface UserActionListener{
        fun postForgot(email: String, code: String)
        /**
         * CompanyForgotActivity calls this only after setupForgot reports success.
         */
        fun getRefresh(email: String, code: String)
    }
}
