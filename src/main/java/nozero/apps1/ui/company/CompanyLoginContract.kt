/*
 * Declares the two interfaces shared by a company login screen and its presenter. View receives
 * progress, dialogs and parsed results, and UserActionListener starts login, token lookup, Google
 * login, forgot-password, refresh and reminder requests.
 */
package nozero.apps1.ui.company

import nozero.apps1.data.model.ReminderMeditation
import nozero.apps1.data.model.auth.AuthResponse
import nozero.apps1.data.model.auth.User
import nozero.apps1.data.model.response.AuthSocialResponse

class CompanyLoginContract {
    
    interface View{
        
        fun showInternetDialog()
        
        fun showProgressDialog(show: Boolean)
        
        fun setupToken(data: AuthResponse)
        
        /**
         * Unlike the other result callbacks, this one accepts a null User.
         */
        fun setupUser(data: User?)
    
        fun setupTokenGoogle(data: AuthSocialResponse)
    
        fun setupForgot(data: AuthResponse)
    
        fun setupForgotCheck(data: AuthResponse)
    
        fun setupReminder(data: List<ReminderMeditation.Data>)
    }
    
    interface UserActionListener{
        
        fun postLogin(email: String, password: String, code: String)
        
        fun getUserByToken()
        
        fun postLoginGoogle(token: String, code: String)
    
        fun postForgot(email: String, code: String)
    
        fun getRefresh(email: String, code: String)
    
        fun getReminder()
    }
    
}
