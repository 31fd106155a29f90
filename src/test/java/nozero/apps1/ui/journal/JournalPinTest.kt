package nozero.apps1.ui.journal

import android.view.View
import android.widget.Button
import android.widget.Switch
import android.widget.TextView
import com.google.gson.JsonObject
import nozero.apps1.R
import nozero.apps1.testing.Backend
import nozero.apps1.ui.home.HomeSteps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Protect the journal history with a PIN: make it, unlock, switch off, change, forgot. */
@RunWith(RobolectricTestRunner::class)
class JournalPinTest {
    private val store get() = Backend.server.store()

    /**
     * single() fails on none or on more than one, so this also checks that the account holds
     * exactly one key.
     */
    private fun key(email: String): JsonObject = store.table("accessKeys").of(store.account(email)!!).single()

    /**
     * Closes the success dialog and lets it go before the next step.
     */
    private fun okDialog() {
        Steps.inDialog<Button>(R.id.btn_yes).performClick()
        Steps.idle()
    }

    @Test fun makePinThenHistoryAsksForIt() {
        val main = HomeSteps.main("pin@example.com")
        Steps.journalHistory(main)
        val history = Steps.next(HistoryJournalActivity::class.java)
        Steps.tap(history, R.id.iv_set_pin)
        val settings = Steps.next(PinJournalActivity::class.java)
        // With no PIN yet, the option to change it is hidden.
        assertEquals(View.GONE, settings.findViewById<View>(R.id.view_change_pin).visibility)
        Steps.tap(settings, R.id.view_set_pin)
        val set = Steps.next(SetPinJournalActivity::class.java)
        Steps.type(set, R.id.et_set_pin, "123456")
        Steps.tap(set, R.id.btn_save)
        Backend.await { Steps.dialogText().contains("Berhasil Membuat Kode Keamanan Journal!") }
        okDialog()
        Steps.back(set, settings)
        // Creating a PIN switches protection on.
        assertTrue(settings.findViewById<Switch>(R.id.switch_activate_pin).isChecked)
        settings.onBackPressed()
        Steps.back(settings, history)
        assertEquals("Kode Keamanan Aktif", history.findViewById<TextView>(R.id.tv_desc_pin).text.toString())
        // The code is stored exactly as typed.
        assertEquals("123456", key("pin@example.com").get("code").asString)

        Steps.journalHistory(main)
        val unlock = Steps.next(InputPinJournalActivity::class.java)
        // No save tap is needed: the full six digits are checked as they are typed. A wrong PIN
        // keeps the screen open and shows the failure view.
        Steps.type(unlock, R.id.et_input_pin, "111111")
        Backend.await { unlock.findViewById<View>(R.id.view_failed_pin).visibility == View.VISIBLE }
        Steps.type(unlock, R.id.et_input_pin, "123456")
        Steps.next(HistoryJournalActivity::class.java)
    }

    @Test fun forgotWithEmailedCodeThenSwitchOffAndChange() {
        val main = HomeSteps.main("lupa-pin@example.com")
        // The PIN is made through the API, so the history first opens on the unlock screen.
        Steps.api(store.tokenFor("lupa-pin@example.com"), "POST", "/api/v1.0/access-key/store", """{"newKey":"123456"}""")
        Steps.journalHistory(main)
        val unlock = Steps.next(InputPinJournalActivity::class.java)
        Steps.tap(unlock, R.id.tv_forgot_pin)
        val verify = Steps.next(VerifyEmailPinJournalActivity::class.java)
        // The code the server sent by email for this account.
        Steps.type(verify, R.id.txt_pin_entry, store.lastCode("lupa-pin@example.com"))
        val forgot = Steps.next(ChangeForgotPinJournalActivity::class.java)
        Steps.type(forgot, R.id.et_set_pin, "654321")
        Steps.tap(forgot, R.id.btn_save)
        Backend.await { key("lupa-pin@example.com").get("code").asString == "654321" }

        // The unlock screen opened earlier is still waiting and now takes the new PIN.
        Steps.type(unlock, R.id.et_input_pin, "654321")
        val history = Steps.next(HistoryJournalActivity::class.java)
        Steps.tap(history, R.id.tv_set_pin)
        val settings = Steps.next(PinJournalActivity::class.java)
        // Tapping the switch turns the key's isActive off on the server.
        Steps.tap(settings, R.id.switch_activate_pin)
        Backend.await { !key("lupa-pin@example.com").get("isActive").asBoolean }
        assertFalse(settings.findViewById<Switch>(R.id.switch_activate_pin).isChecked)

        // Changing the PIN still asks for the old one, even while protection is off.
        Steps.tap(settings, R.id.view_change_pin)
        val old = Steps.next(VerifyOldPinJournalActivity::class.java)
        Steps.type(old, R.id.et_input_pin, "654321")
        val change = Steps.next(ChangePinJournalActivity::class.java)
        Steps.type(change, R.id.et_set_pin, "112233")
        Steps.tap(change, R.id.btn_save)
        Backend.await { key("lupa-pin@example.com").get("code").asString == "112233" }

        // Switched off, the history opens without asking.
        Steps.journalHistory(main)
        Steps.next(HistoryJournalActivity::class.java)
    }
}
