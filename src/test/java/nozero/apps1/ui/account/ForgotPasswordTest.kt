package nozero.apps1.ui.account

import nozero.apps1.R
import nozero.apps1.testing.Backend
import nozero.apps1.ui.login.ForgotPasswordActivity
import nozero.apps1.ui.login.ForgotPasswordVerifyActivity
import nozero.apps1.ui.login.ResetPasswordActivity
import nozero.apps1.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Recover a forgotten password with the code the server e-mails, then log in with the new one. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {
    private val store get() = Backend.server.store()

    @Before fun connect() {
        Backend.connect()
    }

    /** Login, "forgot password", the e-mail sent: the code screen. */
    private fun codeScreen(email: String): ForgotPasswordVerifyActivity {
        Screens.tap(Screens.loginScreen(), R.id.tv_forgot_password)
        val forgot = Screens.next(ForgotPasswordActivity::class.java)
        Screens.type(forgot, R.id.et_email, email)
        Screens.tap(forgot, R.id.btn_submit)
        return Screens.next(ForgotPasswordVerifyActivity::class.java)
    }

    @Test fun resetWithEmailedCodeThenLogIn() {
        // Cleared so this account is past the biodata step; the login at the end must land on
        // MainActivity, not onboarding.
        store.createAccount("wati@example.com", "lupa-lama", "Wati").showPenggunaanAplikasi = false
        val verify = codeScreen("wati@example.com")
        // Types the code the server most recently issued for this address, which the submit above
        // just requested.
        Screens.type(verify, R.id.txt_pin_entry, store.lastCode("wati@example.com"))

        val reset = Screens.next(ResetPasswordActivity::class.java)
        // The reset screen must be opened in forgot mode; the default false makes this fail if the
        // extra is missing.
        assertTrue(reset.intent.getBooleanExtra("isForgot", false))
        Screens.type(reset, R.id.et_password, "baru12345")
        Screens.type(reset, R.id.et_password_confirm, "baru12345")
        Screens.tap(reset, R.id.btn_save)
        // The reset finishes only after the server answers, so reading the stored password before
        // this would race the request.
        Backend.await { reset.isFinishing }
        assertEquals("baru12345", store.account("wati@example.com")!!.password)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Password berhasil di atur ulang"))

        // A fresh launch, so the new password is checked by a real login rather than by any state
        // left from the reset.
        val login = Screens.loginScreen()
        Screens.type(login, R.id.et_email, "wati@example.com")
        Screens.type(login, R.id.et_password, "baru12345")
        Screens.tap(login, R.id.btn_login)
        Screens.next(MainActivity::class.java)
    }

    @Test fun unknownEmailAndWrongCodeShowServerErrors() {
        Screens.tap(Screens.loginScreen(), R.id.tv_forgot_password)
        val forgot = Screens.next(ForgotPasswordActivity::class.java)
        Screens.type(forgot, R.id.et_email, "siapa@example.com")
        Screens.tap(forgot, R.id.btn_submit)
        Backend.await { Screens.dialogText().contains("Email belum terdaftar") }

        store.createAccount("tari@example.com", "lupa-lama", "Tari")
        val verify = codeScreen("tari@example.com")
        // Always differs from the issued code: "1111" if the server happened to issue "0000",
        // otherwise "0000".
        val wrong = if (store.lastCode("tari@example.com") == "0000") "1111" else "0000"
        Screens.type(verify, R.id.txt_pin_entry, wrong)
        Backend.await { Screens.dialogText().contains("Kode verifikasi salah") }
        // A rejected code leaves the old password in place.
        assertEquals("lupa-lama", store.account("tari@example.com")!!.password)
    }
}
