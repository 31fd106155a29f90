/*
 * Defines the screen's two sides: View callbacks the activity implements for presenter results,
 * and UserActionListener requests the activity sends.
 */
package nozero.apps1.ui.journal

import nozero.apps1.data.model.accesskey.AccessKey
import nozero.apps1.data.model.accesskey.AccessKeyForgot

class VerifyOldPinJournalContract {

    /**
     * The activity implements these methods, and they carry results back from checkPin and
     * forgotPassword.
     */
    interface View{

        fun showProgressDialog(show : Boolean)

        fun showInternetDialog()

        fun successCheckPin(data : AccessKey)

        fun failedCheckPin()

        fun successForgot(data : AccessKeyForgot, email : String)
    }

    interface UserActionListener{

        fun checkPin(pin : String)

        fun forgotPassword(email : String)
    }
}
