/*
 * Declares both sides of the reminder screen: View callbacks the activity implements, and
 * UserActionListener calls for setting or deleting journey reminders.
 */
package nozero.apps1.ui.journey

class ReminderJourneyContract {
    interface View {
        fun showProgressDialog(show: Boolean)
        fun setupReminder()
        fun setupDeleteReminder()
        fun showInternetDialog()
    }

    interface UserActionListener {
        fun setReminderJourney(isPost: Boolean, idReminder: String, time: String, sync: Boolean)
        fun deleteReminder(idJourney: String)
    }
}
