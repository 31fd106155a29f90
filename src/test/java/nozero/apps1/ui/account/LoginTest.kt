package nozero.apps1.ui.account

import android.view.View
import android.widget.TextView
import com.pixplicity.easyprefs.library.Prefs
import nozero.apps1.R
import nozero.apps1.testing.Backend
import nozero.apps1.ui.counseling.PsychologistFragment
import nozero.apps1.ui.home.HomePsychologistFragment
import nozero.apps1.ui.login.LoginActivity
import nozero.apps1.ui.main.MainActivity
import nozero.apps1.utils.Helper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Log in as an individual or a psychologist, through the register screen's "Masuk" link. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val store get() = Backend.server.store()

    @Before fun connect() {
        Backend.connect()
    }

    private fun logIn(a: LoginActivity, email: String, password: String) {
        Screens.type(a, R.id.et_email, email)
        Screens.type(a, R.id.et_password, password)
        Screens.tap(a, R.id.btn_login)
    }

    @Test fun memberLogsInToMain() {
        store.createAccount("joko@example.com", "rahasia123", "Joko").showPenggunaanAplikasi = false
        // The address is typed in mixed case while the account holds it in lower case, so the
        // login has to match regardless of case.
        logIn(Screens.loginScreen(), "Joko@Example.com", "rahasia123")

        Screens.next(MainActivity::class.java)
        assertTrue(Prefs.getBoolean("is_login", false))
        // The default is true, so this passes only if login wrote false.
        assertFalse(Prefs.getBoolean("is_first_login", true))
        assertTrue(Prefs.getBoolean("is_member", false))
        // Empty is the default, so a non-empty value proves a token was stored.
        assertTrue(Prefs.getString("token", "").isNotEmpty())
        assertEquals("Joko", Helper.getDecrypt("user"))
    }

    /** A psychologist logs in as a non-member: their own home, and their clients on the counseling tab. */
    @Test fun psychologistLogsInToTheirOwnHome() {
        // No account is created here: this login relies on one the store already holds.
        logIn(Screens.loginScreen(), "psikolog@mindapp.example", "psikolog123")
        val main = Screens.next(MainActivity::class.java)
        assertFalse(Prefs.getBoolean("is_member", true))
        // Role 3 here; a member who signs up gets role 2 (see RegisterTest).
        assertEquals(3, Prefs.getInt("role_id", 0))
        Backend.await { main.supportFragmentManager.findFragmentById(R.id.rv_content) is HomePsychologistFragment }
        Backend.await { Screens.find(main.window.decorView) { it is TextView && it.isShown && it.text.contains("Tiga Cara Redakan Cemas") } != null }
        assertTrue(Screens.fillsWidth(main))
        assertEquals(View.GONE, main.findViewById<View>(R.id.ln_terakhir).visibility) // no activity yet
        Screens.tap(main, R.id.btn_konseling)
        Backend.await { main.supportFragmentManager.findFragmentById(R.id.rv_content) is PsychologistFragment }
    }

    @Test fun refusedFieldAndWrongPassword() {
        store.createAccount("sri@example.com", "rahasia123", "Sri")
        val a = Screens.loginScreen()
        // An address with no dot after the "@" is refused on the screen, before any request; no
        // token is written.
        logIn(a, "sri@example", "rahasia123")
        assertEquals("Alamat email tidak valid", a.findViewById<TextView>(R.id.tv_error_email)!!.text.toString())
        assertEquals("", Prefs.getString("token", ""))

        logIn(a, "sri@example.com", "salah-sandi")
        Backend.await { Screens.dialogText().contains("Email atau password salah") }
        assertFalse(Prefs.getBoolean("is_login", false))
    }
}
