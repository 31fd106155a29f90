/*
 * Pairs the callbacks the screen implements with the two presenter actions: verifying a code and
 * resending it.
 */
package nozero.apps1.ui.setting

class VerifyWaUserContract {
    interface View {
        fun showProgressDialog(show: Boolean)
        fun showInternetDialog()
        fun successForgot()
        fun successVerify()
        fun failedVerify()
    }

    interface UserActionListener {
        fun forgotPassword()
        fun verifyWa(pin : String)
    }
}
