package nozero.apps1.ui.login

import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import com.pixplicity.easyprefs.library.Prefs
import nozero.apps1.alarm.AlarmReceiver
import nozero.apps1.data.model.ReminderMeditation
import nozero.apps1.data.model.auth.User
import nozero.apps1.ui.main.MainActivity
import nozero.apps1.ui.onboarding.OnboardingActivity
import nozero.apps1.utils.Helper

/**
 * What the sign-up and login screens do once the server has named the user, the same steps
 * CompanyLoginActivity takes for an employee: store the user, set the login flags, schedule the
 * meditation reminder and open onboarding (first login) or the main screen.
 */
object LoginSession {

    fun setupUser(activity: Activity, data: User) {
        Helper.saveEncrypt("user_id", data.id.toString())
        Helper.saveEncrypt("user", data.name)
        Helper.saveEncrypt("email", data.email)
        Helper.saveEncrypt("phone", data.phone)
        Helper.saveEncrypt("avatar", data.link)
        Helper.saveEncrypt("address", data.address)
        Helper.saveEncrypt("born_day", data.bornDay)
        Helper.saveEncrypt("gender", data.gender)
        Helper.saveEncrypt("peldavik_password", data.peldavikSecret)
        Prefs.putInt("role_id", data.roleId)
        Prefs.putBoolean("is_member", data.role?.name == "member")
        Prefs.putBoolean("is_login", true)

        // A first login opens onboarding with every tooltip on; otherwise main with them off.
        val firstLogin = data.showPenggunaanAplikasi == true
        Prefs.putBoolean("is_first_login", firstLogin)
        for (tooltip in listOf("home", "meditasi", "konseling", "profile", "reward", "journal", "journey")) {
            Prefs.putBoolean("tooltip_$tooltip", firstLogin)
        }
        val intent = Intent(activity.applicationContext,
            if (firstLogin) OnboardingActivity::class.java else MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra("source_type", "success_login")
        activity.startActivity(intent)
        activity.finish()
    }

    /** Schedules the last reminder the server keeps, daily, or clears the stored one. */
    fun setupReminder(context: Context, data: List<ReminderMeditation.Data>) {
        if (data.isNotEmpty()) {
            val last = data[data.size - 1]
            AlarmReceiver().setRepeatingAlarm(context, last.types!!, last.time!!, AlarmManager.INTERVAL_DAY)
            Prefs.putString("reminder_time", last.types + "===" + last.time + "===" + last.id + "===false===true")
        } else {
            Prefs.putString("reminder_time", null)
        }
    }
}
