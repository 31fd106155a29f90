package nozero.apps1.ui.journal

import android.widget.Button
import android.widget.RadioButton
import com.google.gson.JsonObject
import nozero.apps1.R
import nozero.apps1.testing.Backend
import nozero.apps1.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 20: write a guided journal page by page, from the Journal tab. */
@RunWith(RobolectricTestRunner::class)
class JournalWriteTest {
    private val store get() = Backend.server.store()

    /** Journal tab, topic "Mengenal Diri": the topic's journals, as the server has them now. */
    private fun topic(main: MainActivity): DetailCategoryJournalActivity {
        if (main.supportFragmentManager.findFragmentById(R.id.rv_content) !is JournalFragment) Steps.tap(main, R.id.btn_journal)
        Steps.tapText(main, "Mengenal Diri")
        return Steps.next(DetailCategoryJournalActivity::class.java)
    }

    /** Journal "Mengenali Emosi", "Mulai": the page the journal opens on. */
    private fun open(topic: DetailCategoryJournalActivity): PageJournalActivity {
        Steps.tapText(topic, "Mengenali Emosi")
        Steps.tap(Steps.next(DetailJournalActivity::class.java), R.id.btn_mulai)
        return Steps.next(PageJournalActivity::class.java)
    }

    /** "Next", then waits for the page showing [shows] (the finish screen when null). */
    private fun next(page: PageJournalActivity, shows: String? = null) {
        Backend.await { page.findViewById<Button>(R.id.btn_step_next).isEnabled }
        Steps.tap(page, R.id.btn_step_next)
        if (shows != null) Backend.await { Steps.shows(page.window.decorView, shows) }
    }

    private fun choose(page: PageJournalActivity, option: String) {
        Backend.await { Steps.shows(page.window.decorView, option) }
        page.findViewById<android.view.ViewGroup>(R.id.rg_choose).let { g ->
            (0 until g.childCount).map { g.getChildAt(it) }.filterIsInstance<RadioButton>().first { it.text == option }.performClick()
        }
        Steps.idle()
    }

    private fun answers(email: String): List<String> =
        store.table("journalReactions").of(store.account(email)!!).map { it.get("reaction").asString }

    @Test fun writeGuidedJournal() {
        val page = open(topic(Steps.main("tulis@example.com")))
        next(page, "Perasaan apa yang paling kuat hari ini?")
        assertFalse(page.findViewById<Button>(R.id.btn_step_next).isEnabled)  // a choice page waits for an answer
        choose(page, "Sedih")
        next(page, "Ceritakan apa yang membuatmu merasa begitu.")
        Steps.type(page, R.id.edt_input, "Hari ini berat")
        next(page)
        Steps.next(FinishJournalActivity::class.java)

        val run: JsonObject = store.table("journalHistories").of(store.account("tulis@example.com")!!).single()
        assertEquals("f", run.get("status").asString)
        assertEquals(listOf("Sedih", "Hari ini berat"), answers("tulis@example.com"))
        val chosen = store.table("journalReactions").of(store.account("tulis@example.com")!!).first()
        assertEquals("122", chosen.get("journalOptionId").asString)
    }

    @Test fun leaveMidwayThenResumeOnTheNextPage() {
        val main = Steps.main("lanjut@example.com")
        val page = open(topic(main))
        next(page, "Perasaan apa yang paling kuat hari ini?")
        choose(page, "Cemas")
        next(page, "Ceritakan apa yang membuatmu merasa begitu.")
        page.onBackPressed()
        Steps.idle()
        Steps.inDialog<Button>(R.id.btn_yes).performClick()
        Steps.idle()
        assertTrue(page.isFinishing)
        assertEquals("p", store.table("journalHistories").of(store.account("lanjut@example.com")!!).single().get("status").asString)

        // The journal comes back with its progress: the next start opens the unanswered page.
        val again = open(topic(main))
        Backend.await { Steps.shows(again.window.decorView, "Ceritakan apa yang membuatmu merasa begitu.") }
        assertEquals(listOf("Cemas"), answers("lanjut@example.com"))
    }
}
