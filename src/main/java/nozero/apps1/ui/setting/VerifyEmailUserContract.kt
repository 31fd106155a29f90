/*
 * Pairs the screen callbacks (View, implemented by VerifyEmailUserActivity) with the actions it
 * requests (UserActionListener, implemented by VerifyEmailUserPresenter).
 */
package nozero.apps1.ui.setting

class VerifyEmailUserContract {

    interface View{
        fun showProgressDialog(show: Boolean)
        fun showInternetDialog()
        fun successForgot()
        fun successVerify()
        fun failedVerify()
    }

    interface UserActionListener{
        fun forgotPassword()
        fun verifyEmail(pin: String)
    }
}
