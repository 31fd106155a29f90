/*
 * Pairs the login screen's callbacks with the requests its presenter accepts. A View receives auth
 * responses, the user, reminder data, progress and connection-failure signals. UserActionListener
 * lists the login, Google sign-in, forgot-password, refresh, token-user and reminder calls that
 * produce them.
 */
package nozero.apps1.ui.login

import nozero.apps1.data.model.ReminderMeditation
import nozero.apps1.data.model.auth.AuthResponse
import nozero.apps1.data.model.auth.User
import nozero.apps1.data.model.response.AuthSocialResponse

class LoginContract {
    interface View {

        fun showProgressDialog(show: Boolean)
        fun setupForgot(data: AuthResponse)
        fun setupForgotCheck(data: AuthResponse)
        fun setupToken(data: AuthResponse)
        fun setupTokenGoogle(data: AuthSocialResponse)
        /**
         * The user may arrive as null, so implementations must handle the case where there is no
         * user.
         */
        fun setupUser(data: User?)
        fun setupReminder(data: List<ReminderMeditation.Data>)
        fun showInternetDialog()

    }

    interface UserActionListener {
        fun postLogin(email: String, password: String)
        fun postLoginGoogle(token: String)
        fun postForgot(email: String)
        fun getRefresh(email:String)
        fun getUserByToken()
        fun getReminder() //get reminder meditation
    }
}
