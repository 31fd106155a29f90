/*
 * Pairs the register screen's request side with its display side. The presenter handles email
 * registration, Google token login, fetching the user by token and fetching reminders. The view
 * shows dialogs and progress and receives the results.
 */
package nozero.apps1.ui.register

import nozero.apps1.data.model.ReminderMeditation
import nozero.apps1.data.model.auth.AuthResponse
import nozero.apps1.data.model.auth.User
import nozero.apps1.data.model.response.AuthSocialResponse

class RegisterContract {

    interface UserActionListener {
        fun postRegister(name: String, email: String, password: String)
        fun postLoginGoogle(token: String)
        fun getUserByToken()
        fun getReminder()
    }

    /**
     * Each setup method receives one response type produced by the matching request above.
     */
    interface View {
        fun showInternetDialog()
        fun showProgressDialog(show: Boolean)
        fun setupToken(data: AuthResponse)
        fun setupTokenGoogle(data: AuthSocialResponse)
        fun setupUser(data: User)
        fun setupReminder(data: List<ReminderMeditation.Data>)
    }
}
