package nozero.apps1.ui.account

import android.widget.TextView
import com.pixplicity.easyprefs.library.Prefs
import nozero.apps1.R
import nozero.apps1.testing.Backend
import nozero.apps1.ui.company.CompanyCodeActivity
import nozero.apps1.ui.company.CompanyLoginActivity
import nozero.apps1.ui.intro.IntroActivity
import nozero.apps1.ui.intro.IntroNewActivity
import nozero.apps1.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An employee logs in with the company code (B2B), from the app's start. */
@RunWith(RobolectricTestRunner::class)
class CompanyLoginTest {

    /**
     * Each test points the app at the test server before any screen loads.
     */
    @Before fun connect() {
        Backend.connect()
    }

    private fun codeScreen(): CompanyCodeActivity {
        // From the launch, register and then the employee option lead to the code screen.
        Screens.launch()
        Screens.tap(Screens.next(IntroActivity::class.java), R.id.btn_register)
        Screens.tap(Screens.next(IntroNewActivity::class.java), R.id.btn_karyawan)
        return Screens.next(CompanyCodeActivity::class.java)
    }

    private fun loginScreen(code: String): CompanyLoginActivity {
        val a = codeScreen()
        Screens.type(a, R.id.etCode, code)
        Screens.tap(a, R.id.btnNext)
        val login = Screens.next(CompanyLoginActivity::class.java)
        // The code typed on the first screen must carry over to the login screen.
        assertEquals(code, login.findViewById<TextView>(R.id.etCode)!!.text.toString())
        return login
    }

    private fun logIn(a: CompanyLoginActivity, email: String, password: String) {
        Screens.type(a, R.id.et_email, email)
        Screens.type(a, R.id.et_password, password)
        Screens.tap(a, R.id.btn_login)
    }

    @Test fun employeeLogsInWithCompanyCode() {
        logIn(loginScreen("MAJU01"), "budi@majujaya.example", "karyawan123")
        // Reaching MainActivity shows the login completed.
        Screens.next(MainActivity::class.java)
        assertTrue(Prefs.getBoolean("is_login", false))
        // user_as marks the session as b2b.
        assertEquals("b2b", Prefs.getString("user_as", ""))
        // The server must have tied the account to the company code used.
        assertEquals("MAJU01", Backend.server.store().account("budi@majujaya.example")!!.companyCode)
    }

    @Test fun unknownCodeAndOutsiderRefused() {
        val code = codeScreen()
        Screens.type(code, R.id.etCode, "NOPE99")
        Screens.tap(code, R.id.btnNext)
        // An unknown code shows its error inline, on the code screen.
        Backend.await { code.findViewById<TextView>(R.id.tvErrorCode)!!.text.startsWith("Kode tersebut tidak ditemukan") }

        // An account that exists but is not one of the company's employees is refused, in a
        // dialog.
        Backend.server.store().createAccount("andi@example.com", "rahasia123", "Andi")
        logIn(loginScreen("MAJU01"), "andi@example.com", "rahasia123")
        Backend.await { Screens.dialogText().contains("Email tidak terdaftar sebagai karyawan PT Maju Jaya") }
        // A refused login must not leave the app marked as logged in.
        assertFalse(Prefs.getBoolean("is_login", false))
    }
}
