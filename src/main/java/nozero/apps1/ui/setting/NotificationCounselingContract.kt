/*
 * Pairs the notification settings screen with its presenter. View holds the callbacks the screen
 * implements for progress, connection failure, loaded channel flags and the two verification
 * screens. UserActionListener holds the load, check and save requests.
 */
package nozero.apps1.ui.setting

import nozero.apps1.data.model.setting.NotificationCounselingPayload
import nozero.apps1.data.model.setting.NotificationCounselingResponse

class NotificationCounselingContract {
    interface View {
        fun showProgressDialog(show: Boolean)
        fun showInternetDialog()
        fun setupNotificationChannel(data : NotificationCounselingResponse)
        fun goToVerifyEmail()
        fun goToVerifyWa()
    }

    interface UserActionListener {
        fun getNotificationChannel()
        fun getVerifyEmail(payload: NotificationCounselingPayload)
        fun postNotificationChannel(payload : NotificationCounselingPayload)
        fun getDataUser(payload : NotificationCounselingPayload)
    }
}
