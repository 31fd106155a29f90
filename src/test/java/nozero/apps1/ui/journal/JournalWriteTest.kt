package nozero.apps1.ui.journal

import android.widget.Button
import android.widget.CheckBox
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

/** Write a guided journal page by page, from the Journal tab. */
@RunWith(RobolectricTestRunner::class)
class JournalWriteTest {
    private val store get() = Backend.server.store()

    /**
     * Answers in the order the store holds them.
     */
    private fun answers(email: String): List<String> =
        store.table("journalReactions").of(store.account(email)!!).map { it.get("reaction").asString }

    @Test fun writeGuidedJournal() {
        val page = Steps.open(Steps.topic(HomeSteps.main("tulis@example.com")))
        Steps.page(page, "Perasaan apa yang paling kuat hari ini?")
        assertFalse(page.findViewById<Button>(R.id.btn_step_next).isEnabled)  // a choice page waits for an answer
        Steps.choose(page, "Sedih")
        Steps.page(page, "Ceritakan apa yang membuatmu merasa begitu.")
        // A single space counts as an empty answer and is refused.
        Steps.type(page, R.id.edt_input, " ")
        Steps.page(page)
        Steps.refused("Jawaban tidak boleh kosong")
        Steps.type(page, R.id.edt_input, "Hari ini berat")  // the corrected answer is sent alone
        Steps.page(page)
        Steps.next(FinishJournalActivity::class.java)

        // One history row per journal run.
        val run: JsonObject = store.table("journalHistories").of(store.account("tulis@example.com")!!).single()
        // "f" is the finished status.
        assertEquals("f", run.get("status").asString)
        assertEquals(listOf("Sedih", "Hari ini berat"), answers("tulis@example.com"))
        // The first reaction is the choice page's. It keeps the id of the option chosen.
        val chosen = store.table("journalReactions").of(store.account("tulis@example.com")!!).first()
        assertEquals("122", chosen.get("journalOptionId").asString)
    }

    @Test fun leaveMidwayThenResumeOnTheNextPage() {
        val main = HomeSteps.main("lanjut@example.com")
        val page = Steps.open(Steps.topic(main))
        Steps.page(page, "Perasaan apa yang paling kuat hari ini?")
        Steps.choose(page, "Cemas")
        Steps.page(page, "Ceritakan apa yang membuatmu merasa begitu.")
        Steps.type(page, R.id.edt_input, " ")  // a refused answer leaves its page unwritten
        Steps.page(page)
        Steps.refused("Jawaban tidak boleh kosong")
        // Leaving midway asks for confirmation, and "yes" closes the page.
        page.onBackPressed()
        Steps.idle()
        Steps.inDialog<Button>(R.id.btn_yes).performClick()
        Steps.idle()
        assertTrue(page.isFinishing)
        // "p" marks the run as left in progress.
        assertEquals("p", store.table("journalHistories").of(store.account("lanjut@example.com")!!).single().get("status").asString)

        // The journal comes back with its progress: the next start opens the unanswered page.
        val again = Steps.open(Steps.topic(main))
        Backend.await { Steps.shows(again.window.decorView, "Ceritakan apa yang membuatmu merasa begitu.") }
        assertEquals(listOf("Cemas"), answers("lanjut@example.com"))
    }

    @Test fun tickOptionsThenTypeOwnAnswer() {
        val main = HomeSteps.main("syukur@example.com")
        // The tab is switched only when another one is showing.
        if (main.supportFragmentManager.findFragmentById(R.id.rv_content) !is JournalFragment) Steps.tap(main, R.id.btn_journal)
        Steps.tapText(main, "Bersyukur")
        Steps.tapText(Steps.next(DetailCategoryJournalActivity::class.java), "Tiga Hal Baik")
        Steps.tap(Steps.next(DetailJournalActivity::class.java), R.id.btn_mulai)
        val page = Steps.next(PageJournalActivity::class.java)
        // Waits until the options are drawn before ticking any.
        Backend.await { Steps.shows(page, "Kesehatan") }
        fun tick(text: String) = Steps.tap(nozero.apps1.testing.views(page.window.decorView).filterIsInstance<CheckBox>().first { it.text == text })
        tick("Keluarga")
        tick("Kesehatan")
        Steps.tap(page, R.id.cb_more_cb)  // "other", its field still empty
        tick("Kesehatan")                 // unticked again
        Steps.type(page, R.id.et_more_cb, "Teman")
        Steps.page(page, "Tulis satu hal baik yang terjadi hari ini.")
        // The unticked "Kesehatan" is gone. The "other" box contributes its typed text, not a
        // label.
        assertEquals(listOf("Keluarga", "Teman"), answers("syukur@example.com"))
    }
}
