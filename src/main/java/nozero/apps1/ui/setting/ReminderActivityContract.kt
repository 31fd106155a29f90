/*
 * Pairs the reminder screen's view, which shows progress, connectivity and reminder results, with
 * actions that delete or post a reminder; postDataReminder takes a nullable idReminder.
 */
package nozero.apps1.ui.setting

class ReminderActivityContract {

    interface View {
        fun showProgressDialog(show: Boolean)
        fun showInternetDialog()
        fun setupReminder(types: String, time: String, idReminder: Int)
        fun deleteReminder()
    }

    interface UserActionListener {
        fun deleteReminder(idReminder: Int)
        fun postDataReminder(types: String, time: String, idReminder: Int?)
    }

}
