package nozero.apps1.ui.account

import com.pixplicity.easyprefs.library.Prefs
import nozero.apps1.R
import nozero.apps1.testing.Backend
import nozero.apps1.ui.intro.IntroActivity
import nozero.apps1.ui.intro.IntroNewActivity
import nozero.apps1.ui.onboarding.OnboardingActivity
import nozero.apps1.ui.register.RegisterActivity
import nozero.apps1.ui.register.RegisterPresenter
import nozero.apps1.utils.Helper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sign up as an individual, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class RegisterTest {
    private val store get() = Backend.server.store()

    @Before fun connect() {
        Backend.connect()
    }

    private fun registerScreen(): RegisterActivity {
        // Starts from the splash screen, as a new install would.
        Screens.launch()
        Screens.tap(Screens.next(IntroActivity::class.java), R.id.btn_register)
        Screens.tap(Screens.next(IntroNewActivity::class.java), R.id.btn_individu)
        return Screens.next(RegisterActivity::class.java)
    }

    private fun fill(a: RegisterActivity, name: String, email: String, password: String) {
        Screens.type(a, R.id.et_full_name, name)
        Screens.type(a, R.id.et_email, email)
        Screens.type(a, R.id.et_password, password)
    }

    @Test fun signUpSignsInAndOpensOnboarding() {
        val a = registerScreen()
        // The mixed-case address is stored lower-cased; the lookup and the decrypted email below
        // use that form.
        fill(a, "Rina Lestari", "Rina@Example.com", "rahasia123")
        Screens.tap(a, R.id.btn_register)

        Screens.next(OnboardingActivity::class.java)
        val account = store.account("rina@example.com")!!
        assertEquals("Rina Lestari", account.name)
        assertTrue(Prefs.getBoolean("is_login", false))
        // Sign-up counts as a first login, which is why onboarding opens next.
        assertTrue(Prefs.getBoolean("is_first_login", false))
        assertTrue(Prefs.getBoolean("is_member", false))
        // Role 2 is the individual sign-up role; the psychologist in LoginTest has 3.
        assertEquals(2, Prefs.getInt("role_id", 0))
        assertEquals("rina@example.com", Helper.getDecrypt("email"))
        assertEquals("Rina Lestari", Helper.getDecrypt("user"))
    }

    @Test fun signUpWithGoogleToken() {
        val a = registerScreen()
        // Google's sign-in screen gives an id token; the register presenter sends it on.
        RegisterPresenter(a.applicationContext, a, a).postLoginGoogle(store.issueGoogleToken("dewi@gmail.example", "Dewi"))
        Screens.next(OnboardingActivity::class.java)
        assertEquals("Dewi", store.account("dewi@gmail.example")!!.name)
        assertEquals("Dewi", Helper.getDecrypt("user"))
    }

    @Test fun refusedFieldsAndServerErrors() {
        val a = registerScreen()
        // A malformed address is refused on the screen, before any request.
        fill(a, "Tono", "tono-at-example", "rahasia123")
        Screens.tap(a, R.id.btn_register)
        assertEquals("Alamat email tidak valid", a.findViewById<android.widget.TextView>(R.id.tv_error_email)!!.text.toString())
        // Three characters, below the six-character minimum.
        fill(a, "Tono", "tono@example.com", "123")
        Screens.tap(a, R.id.btn_register)
        assertEquals("Password min 6 karakter", a.findViewById<android.widget.TextView>(R.id.tv_error_password)!!.text.toString())
        // Neither refused attempt reached the server, so no account exists yet.
        assertNull(store.account("tono@example.com"))

        // Created now so the next attempt passes the screen's checks and is refused by the server
        // instead.
        store.createAccount("tono@example.com", "lama1234", "Tono")
        fill(a, "Tono", "tono@example.com", "rahasia123")
        Screens.tap(a, R.id.btn_register)
        Backend.await { Screens.dialogText().contains("Email sudah terdaftar") }
        assertTrue(!Prefs.getBoolean("is_login", false))
    }
}
