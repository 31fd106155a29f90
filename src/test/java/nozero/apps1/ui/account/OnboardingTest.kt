package nozero.apps1.ui.account

import android.os.Looper
import android.widget.DatePicker
import android.widget.EditText
import com.pixplicity.easyprefs.library.Prefs
import java.time.Duration
import java.util.Calendar
import nozero.apps1.R
import nozero.apps1.testing.Backend
import nozero.apps1.testing.on
import nozero.apps1.testing.tap
import nozero.apps1.testing.tapText
import nozero.apps1.ui.intro.IntroActivity
import nozero.apps1.ui.main.MainActivity
import nozero.apps1.ui.onboarding.OnboardingActivity
import nozero.apps1.ui.onboarding.OnboardingDataActivity
import nozero.apps1.ui.onboarding.OnboardingEmotionalActivity
import nozero.apps1.ui.onboarding.OnboardingFactorActivity
import nozero.apps1.ui.onboarding.OnboardingMoodActivity
import nozero.apps1.ui.onboarding.OnboardingProcessActivity
import nozero.apps1.ui.splash.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stub.device.Phone

/** The first login's onboarding (biodata), and a session the server ended, which logs out to the intro. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private val store get() = Backend.server.store()
    /**
     * Set only by biodataScreen(); every test must call that before touching phone.
     */
    private lateinit var phone: Phone

    /** A new member just signed in (first login): the launcher routes to onboarding, whose Next opens the biodata form. */
    private fun biodataScreen(email: String): OnboardingDataActivity {
        Backend.signIn(email, "Ani")
        // Written after signIn so this is the value the launcher reads and the flow goes to
        // onboarding.
        Prefs.putBoolean("is_first_login", true)
        // Taken after the prefs are written, because launch() routes on them.
        phone = Backend.phone()
        phone.launch()
        val onboarding = phone.on(OnboardingActivity::class.java)
        // The greeting carries the name given to signIn above.
        assertTrue(onboarding.findViewById<android.widget.TextView>(R.id.tv_halo)!!.text.contains("Ani"))
        phone.tap(R.id.btn_next)
        return phone.on(OnboardingDataActivity::class.java)
    }

    /** Gender, birth date (the picker's year), Indonesia and a searched city, phone: each through its sheet. */
    private fun fill(a: OnboardingDataActivity, birthYear: Int = 1990) {
        phone.tap(R.id.et_gender)
        Screens.inDialog<android.view.View>(R.id.ll_gender_female).performClick()
        Screens.inDialog<android.view.View>(R.id.btn_save).performClick()
        phone.tap(R.id.et_birth_date)
        // DatePicker months are 0-based: (1990, 0, 1) is 1 January 1990, saved below as
        // "1990-01-01".
        Screens.inDialog<DatePicker>(R.id.date_picker_birth_date).updateDate(birthYear, 0, 1)
        Screens.inDialog<android.view.View>(R.id.btn_save).performClick()
        phone.tap(R.id.et_country)
        Screens.tapInDialog("Indonesia")
        phone.tap(R.id.et_city)
        Screens.inDialog<EditText>(R.id.et_search_city).setText("Band")
        // Advances the main looper 600 ms so delayed search work has run before the matching row
        // is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        Screens.tapInDialog("Kota Bandung, Jawa Barat")
        // Typed without a country prefix; the saved number is "62-81234567".
        Screens.type(a, R.id.et_hp, "81234567")
    }

    @Before fun connect() {
        Backend.connect()
    }

    @Test fun firstLoginSavesBiodataThenMain() {
        val a = biodataScreen("ani@example.com")
        fill(a)
        phone.tap(R.id.btn_next)

        phone.on(OnboardingMoodActivity::class.java)
        val account = store.account("ani@example.com")!!
        // Country and city are stored as one string joined by ";".
        assertEquals("Indonesia;Kota Bandung, Jawa Barat", account.address)
        assertEquals("female", account.gender)
        assertEquals("1990-01-01", account.bornday)
        assertEquals("62-81234567", account.phone)
        // Saving the biodata clears this flag; an underage refusal leaves it true (see
        // underageRefused).
        assertFalse(account.showPenggunaanAplikasi)
        assertFalse(Prefs.getBoolean("is_first_login", true))

        // The first mood check-in: mood, emotion, factor, then a short wait; "wantMain" goes back up the chain.
        phone.tap(R.id.mood_happy)
        phone.on(OnboardingEmotionalActivity::class.java)
        phone.tapText("Senang")
        phone.tap(R.id.btn_next)
        phone.on(OnboardingFactorActivity::class.java)
        phone.tapText("Pekerjaan")
        phone.tap(R.id.btn_next)
        phone.on(OnboardingProcessActivity::class.java)
        phone.on(MainActivity::class.java)
        // The mood record is written by a request, so wait for it rather than asserting right
        // after the screen change.
        Backend.await { store.table("moods").of(account).isNotEmpty() }
    }

    @Test fun customGenderSavedAsTyped() {
        val a = biodataScreen("kustom@example.com")
        fill(a)
        // Gender is picked a second time after fill(); the later custom choice must replace
        // "female".
        phone.tap(R.id.et_gender)
        Screens.inDialog<android.view.View>(R.id.ll_gender_custom).performClick()
        Screens.inDialog<EditText>(R.id.et_gender_custom).setText("Nonbiner")
        Screens.inDialog<android.view.View>(R.id.btn_save).performClick()
        phone.tap(R.id.btn_next)
        phone.on(OnboardingMoodActivity::class.java)
        assertEquals("Nonbiner", store.account("kustom@example.com")!!.gender)
    }

    @Test fun underageRefused() {
        val a = biodataScreen("cilik@example.com")
        // Twelve years before the current year, so the user stays underage whenever the test runs.
        fill(a, Calendar.getInstance().get(Calendar.YEAR) - 12)
        phone.tap(R.id.btn_next)
        assertEquals("Usiamu sekarang belum diperbolehkan untuk menggunakan aplikasi ini", ShadowToast.getTextOfLatestToast())
        // Lets a pending request land, so the check below cannot pass just because the save had
        // not arrived yet.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(store.account("cilik@example.com")!!.showPenggunaanAplikasi)
    }

    @Test fun endedSessionLogsOutToIntro() {
        val a = biodataScreen("habis@example.com")
        fill(a)
        // A token the server does not know, set after the form is filled so the biodata save is
        // the request that fails.
        Prefs.putString("token", "kedaluwarsa")
        phone.tap(R.id.btn_next)
        // The phone is advanced on every poll so the failed response and the logout dialog get
        // processed.
        Backend.await { phone.pass(20); Screens.dialogText().contains(a.getString(R.string.dialog_logout_message)) }
        Screens.tapInDialog(a.getString(R.string.dialog_logout))

        // Logging out goes back through the splash screen, which then routes to the intro.
        phone.on(SplashScreenActivity::class.java)
        phone.on(IntroActivity::class.java)
        assertFalse(Prefs.getBoolean("is_login", false))
    }
}
