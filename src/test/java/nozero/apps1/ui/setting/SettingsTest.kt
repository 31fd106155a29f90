/*
 * Robolectric tests that drive the settings screens end to end against the test backend and check
 * both the screens and the stored data. Each test signs a member in with its own address, walks
 * from home through profile to settings with `Screens`, and reads results back through `store`.
 * Backend work finishes asynchronously, so every step that depends on it waits with
 * `Backend.await` instead of asserting at once. The reminder tests also advance the paused main
 * looper and read the alarms from the shadow `AlarmManager`.
 */
package nozero.apps1.ui.setting

import android.app.Activity
import android.app.AlarmManager
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.Switch
import androidx.core.view.ViewCompat
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.pixplicity.easyprefs.library.Prefs
import java.time.Duration
import nozero.apps1.R
import nozero.apps1.alarm.AlarmReceiver
import nozero.apps1.testing.Backend
import nozero.apps1.ui.account.Screens
import nozero.apps1.ui.home.HomeSteps
import nozero.apps1.ui.main.MainActivity
import nozero.apps1.ui.profil.ProfileActivity
import nozero.apps1.utils.Helper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Settings: password, profile and phone, notification channels, log out, reminder, rating, help. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Read through a getter on each use, so it always reflects whatever store the backend server
     * holds at that moment.
     */
    private val store get() = Backend.server.store()
    /**
     * Shadow of the main looper, used to advance the clock so delayed main-thread work runs.
     */
    private val main get() = shadowOf(Looper.getMainLooper())

    /** A signed-in member's home, profile, then the settings. */
    private fun setting(email: String): SettingActivity {
        // The member's home screen opens first, then profile, then settings, so each later
        // `Screens.next` finds the screen just started.
        Screens.tap(HomeSteps.main(email), R.id.ln_profile)
        Screens.tap(Screens.next(ProfileActivity::class.java), R.id.btn_setting)
        return Screens.next(SettingActivity::class.java)
    }

    @Test fun job5ChangesPasswordWithTheEmailedCode() {
        Screens.tap(setting("ani5@example.com"), R.id.btn_ubah_kata_sandi)
        val change = Screens.next(ChangePasswordActivity::class.java)
        // The code is only read after the success toast appears, because the mail request
        // completes asynchronously.
        Backend.await { ShadowToast.getTextOfLatestToast() == "Email berhasil dikirim" }
        // The code the backend last issued for this address, typed into the PIN field.
        Screens.type(change, R.id.txt_pin_entry, store.lastCode("ani5@example.com"))
        val reset = Screens.next(nozero.apps1.ui.login.ResetPasswordActivity::class.java)
        Screens.type(reset, R.id.et_password, "ganti12345")
        Screens.type(reset, R.id.et_password_confirm, "ganti12345")
        Screens.tap(reset, R.id.btn_save)
        // Polls the stored account until the new password lands, since saving finishes
        // asynchronously.
        Backend.await { store.account("ani5@example.com").password == "ganti12345" }
    }

    @Test fun job7EditsProfileAndVerifiesNewPhoneByWhatsApp() {
        val setting = setting("ani7@example.com")
        // The profile fields are stored before the personal account screen opens, so that screen
        // can load them.
        Helper.saveEncrypt("phone", "62-81100")
        Helper.saveEncrypt("gender", "female")
        Helper.saveEncrypt("address", "Jepang;")
        Helper.saveEncrypt("born_day", "1990-05-02")
        Screens.tap(setting, R.id.btn_akun_personal)
        val a = Screens.next(AkunPersonalActivity::class.java)
        Screens.type(a, R.id.edt_name, "Ani Baru")
        // Only the local part of the number is typed. The stored prefix is kept, so "62-81100"
        // becomes "62-81299", as asserted below.
        Screens.type(a, R.id.edt_hp, "81299")
        Screens.tap(a, R.id.btn_next)
        // A changed number brings up a dialog, and this button leads to the WhatsApp verification
        // screen.
        Screens.tapInDialog("Verifikasi Sekarang")

        val verify = Screens.next(VerifyWaUserActivity::class.java)
        val user = store.account("ani7@example.com")
        assertEquals("Ani Baru", user.name)
        assertEquals("62-81299", user.phone)
        // Adds one to the real code and wraps at 10000, so the typed code always differs and stays
        // four digits; for example "9999" becomes "0000".
        Screens.type(verify, R.id.txt_pin_entry, "%04d".format((store.lastCode("62-81299").toInt() + 1) % 10000))
        Backend.await { verify.findViewById<EditText>(R.id.txt_pin_entry).text.isEmpty() }   // wrong code refused
        assertFalse(user.waVerified)
        Screens.type(verify, R.id.txt_pin_entry, store.lastCode("62-81299"))
        // The verification screen finishing shows that the correct code was accepted.
        Backend.await { verify.isFinishing }
        assertTrue(user.waVerified)
    }

    @Test fun job8EmailChannelAfterEmailCode() {
        Screens.tap(setting("ani8@example.com"), R.id.btn_notifikasi)
        val a = Screens.next(NotificationActivity::class.java)
        // Waits until the backend holds a channel row for this member.
        Backend.await { store.table("notifChannels").of(store.account("ani8@example.com")).isNotEmpty() }
        val switch = a.findViewById<android.view.View>(R.id.switch_notification_email)
        Backend.await { switch.background?.let { shadowOf(it).createdFromResId } == R.drawable.ic_off }   // the channels reached the screen
        assertNull(ViewCompat.getBackgroundTintList(switch))   // the on/off image shows as it is, not tinted over
        Screens.tap(a, R.id.switch_notification_email)

        // Turning the email channel on first requires email verification.
        val verify = Screens.next(VerifyEmailUserActivity::class.java)
        Screens.type(verify, R.id.txt_pin_entry, store.lastCode("ani8@example.com"))
        Backend.await { verify.isFinishing }
        // Hands the verify screen's result back to the notification screen by hand, so its result
        // handling runs.
        shadowOf(a).receiveResult(Intent(a, VerifyEmailUserActivity::class.java), Activity.RESULT_OK, shadowOf(verify).resultIntent)
        val user = store.account("ani8@example.com")
        // The first channel row's email flag turns true only after the verified result reaches the
        // screen.
        Backend.await { store.table("notifChannels").of(user)[0].get("email").asBoolean }
        Backend.await { shadowOf(switch.background).createdFromResId == R.drawable.ic_on }
    }

    @Test fun job9LogsOutAndClearsPrefs() {
        val ctx = RuntimeEnvironment.getApplication()
        // A default Firebase app is created only when none exists yet, because creating a second
        // default app in one process fails.
        if (FirebaseApp.getApps(ctx).isEmpty()) FirebaseApp.initializeApp(ctx, FirebaseOptions.Builder()
            .setApplicationId("1:1:android:1").setProjectId("test").setApiKey("AIzaTest").build())
        val a = setting("ani9@example.com")
        Screens.tap(a, R.id.btn_logout)
        // Logging out asks for confirmation first.
        Screens.tapInDialog("Yes")

        assertTrue(a.isFinishing)
        // The settings screen ends and reports the log-out through its result extra.
        assertTrue(shadowOf(a).resultIntent.getBooleanExtra("wantLogout", false))
        assertEquals("", Prefs.getString("token", ""))
        assertFalse(Prefs.getBoolean("is_login", false))
    }

    /** The Meditation tab's reminder button. */
    private fun reminder(main: MainActivity): ReminderActivity {
        Screens.tap(main, R.id.btn_reminder)
        return Screens.next(ReminderActivity::class.java)
    }

    private fun saveReminder(a: ReminderActivity, hour: Int, frequency: String) {
        Screens.tap(a, R.id.edt_waktu)
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(hour, 15)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Screens.tap(a, R.id.edt_frekuesi)
        Screens.tapInDialog(frequency)
        Screens.tap(a, R.id.btn_next)
    }

    @Test fun job19SetsChangesAndDeletesReminder() {
        val home = HomeSteps.main("ani19@example.com")
        Screens.tap(home, R.id.btn_mediasi)
        val user = store.account("ani19@example.com")
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // Reminder alarms are told apart from other alarms by the request code of their pending
        // intent.
        fun reminderAlarms() = manager.scheduledAlarms.filter { shadowOf(it.operation).requestCode == AlarmReceiver().ID_REPEATING }
        val reminders = store.table("reminders")

        var a = reminder(home)
        Screens.tap(a, R.id.edt_waktu)
        // Picking a time before the notification switch is on only raises this toast.
        assertEquals("Silahkan pilih salah satu notifikasi", ShadowToast.getTextOfLatestToast())
        a.findViewById<Switch>(R.id.switch_notif).isChecked = true
        saveReminder(a, 7, "Setiap hari")
        // Each poll advances the main looper by a second, so delayed work posted by the save runs
        // before the screen counts as finished.
        Backend.await { a.isFinishing.also { main.idleFor(Duration.ofSeconds(1)) } }
        // A daily reminder stores just the hour and minute; the picker fixes the minute at 15.
        assertEquals("07:15", reminders.of(user)[0].get("time").asString)
        assertTrue(reminderAlarms().isNotEmpty())

        a = reminder(home)
        saveReminder(a, 21, "Akhir pekan (Sabtu - Minggu)")
        Backend.await { a.isFinishing.also { main.idleFor(Duration.ofSeconds(1)) } }
        // Still one row, so saving again replaces the reminder instead of adding one.
        assertEquals(1, reminders.of(user).size)
        // The weekend choice stores a day list ahead of the time.
        assertEquals("6,0 21:15", reminders.of(user)[0].get("time").asString)

        a = reminder(home)
        // Turning the switch off and saving asks whether to delete; after "Ya" the stored row, the
        // alarm and the stored time are all gone.
        a.findViewById<Switch>(R.id.switch_notif).isChecked = false
        Screens.tap(a, R.id.btn_next)
        Screens.tapInDialog("Ya")
        Backend.await { a.isFinishing.also { main.idleFor(Duration.ofSeconds(1)) } }
        assertTrue(reminders.of(user).isEmpty())
        assertTrue(reminderAlarms().isEmpty())
        assertEquals(null, Prefs.getString("reminder_time", null))
    }

    /** A daily reminder set for an hour already past today first rings tomorrow, not at once. */
    @Test fun job19ReminderForAnEarlierHourRingsTomorrow() {
        val home = HomeSteps.main("ani19b@example.com")
        Screens.tap(home, R.id.btn_mediasi)
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val a = reminder(home)
        a.findViewById<Switch>(R.id.switch_notif).isChecked = true
        // One hour before the current hour, wrapping at midnight: at 10:xx this sets 09:15, and at
        // 00:xx it sets 23:15. Either way the first trigger must lie in the future.
        saveReminder(a, (java.time.LocalTime.now().hour + 23) % 24, "Setiap hari")
        Backend.await { a.isFinishing.also { main.idleFor(Duration.ofSeconds(1)) } }
        val alarm = manager.scheduledAlarms.single { shadowOf(it.operation).requestCode == AlarmReceiver().ID_REPEATING }
        assertTrue(alarm.triggerAtMs > System.currentTimeMillis())
    }

    @Test fun job41RatesLowAndSendsFeedback() {
        val s = setting("ani41@example.com")
        Screens.tap(s, R.id.btn_feedback)
        // The rating dialog appears asynchronously, so this waits until it holds its rating bar.
        Backend.await { ShadowDialog.getLatestDialog()?.findViewById<SimpleRatingBar>(R.id.iv_respon) != null }
        // A rating of 2 leads to the feedback screen.
        Screens.inDialog<SimpleRatingBar>(R.id.iv_respon).rating = 2f
        Screens.inDialog<android.view.View>(R.id.btn_beri_rating).performClick()

        val f = Screens.next(FeedbackActivity::class.java)
        Screens.tap(f, R.id.btn_kirim)
        // Sending with an empty comment only shows this toast.
        assertEquals("Harap mengisi masukan anda", ShadowToast.getTextOfLatestToast())
        Screens.type(f, R.id.edt_feedback, "Musiknya kurang banyak")
        Screens.tap(f, R.id.btn_kirim)
        Backend.await { f.isFinishing }
        // The first rating row stores both the score and the comment.
        val row = store.table("ratings").of(store.account("ani41@example.com"))[0]
        assertEquals(2, row.get("rating").asInt)
        assertEquals("Musiknya kurang banyak", row.get("comment").asString)
    }

    @Test fun job42HelpCentreWritesToSupport() {
        Screens.tap(setting("ani42@example.com"), R.id.btn_bantuan)
        Screens.tap(Screens.next(BantuanActivity::class.java), R.id.btn_meditasi)
        val mail = Screens.next(BantuanLanjutActivity::class.java)
        assertEquals("Meditasi", Screens.text(mail, R.id.edt_subject))   // the topic picked
        // Clearing the subject is refused with a toast before any mail intent starts.
        Screens.type(mail, R.id.edt_subject, "")
        Screens.tap(mail, R.id.btn_save)
        assertEquals("Topik email harus diisi", ShadowToast.getTextOfLatestToast())
        Screens.type(mail, R.id.edt_subject, "Audio")
        Screens.type(mail, R.id.edt_isi, "Tidak bisa diputar")
        Screens.tap(mail, R.id.btn_save)
        // The started activity is a chooser, and the mail intent it offers sits in its
        // `EXTRA_INTENT` extra.
        val chooser = shadowOf(mail).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto:support@mail.example", send.dataString)
        assertEquals("Audio", send.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test fun job7SavesProfileWithNoPhoneWithoutAskingToVerify() {
        val setting = setting("ani7b@example.com")
        // An empty stored number means saving is not followed by a verification dialog.
        Helper.saveEncrypt("phone", "")
        Helper.saveEncrypt("gender", "female")
        Helper.saveEncrypt("address", "Jepang;")
        Helper.saveEncrypt("born_day", "1990-05-02")
        Screens.tap(setting, R.id.btn_akun_personal)
        val a = Screens.next(AkunPersonalActivity::class.java)
        Screens.type(a, R.id.edt_name, "Ani Tanpa Nomor")
        Screens.tap(a, R.id.btn_next)
        // The screen closes straight after saving, and the stored phone stays empty.
        Backend.await { a.isFinishing }
        val user = store.account("ani7b@example.com")
        assertEquals("Ani Tanpa Nomor", user.name)
        assertEquals("", user.phone)
    }
}
