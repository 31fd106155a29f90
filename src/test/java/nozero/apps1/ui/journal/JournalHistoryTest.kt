package nozero.apps1.ui.journal

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import nozero.apps1.R
import nozero.apps1.testing.Backend
import nozero.apps1.ui.home.HomeSteps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Read, edit and delete a journal written before, from the Journal tab's history. */
@RunWith(RobolectricTestRunner::class)
class JournalHistoryTest {
    /**
     * A getter, so every use reads the server's current store.
     */
    private val store get() = Backend.server.store()

    /** "Mengenali Emosi" written to the end by the user, as the page screen posts it (its first page takes no answer). */
    private fun written(token: String) {
        // The first page is posted without a reaction. Only the second page's history row carries
        // the answer.
        Steps.api(token, "POST", "/api/v2/journal-history/store", """{"journalId":"1","journalDetailId":"11"}""")
        val page = Steps.api(token, "POST", "/api/v2/journal-history/store", """{"journalId":"1","journalDetailId":"13"}""")
        // The reaction must point at the history detail id that the page post returned.
        val id = com.google.gson.JsonParser.parseString(page).asJsonObject.getAsJsonObject("data").get("id").asString
        Steps.api(token, "POST", "/api/v2/journal-reaction/store", """{"journalHistoryDetailId":"$id","reaction":["Pagi yang cerah"],"journalOptions":[]}""")
        // Finish comes after the reaction, as the page screen would send it.
        Steps.api(token, "POST", "/api/v2/journal-history/finish", """{"journalId":"1","journalDetailId":"13"}""")
    }

    @Test fun readEditAndDeleteWrittenJournal() {
        val main = HomeSteps.main("riwayat@example.com")
        written(Backend.server.store().tokenFor("riwayat@example.com"))
        Steps.journalHistory(main)
        // The history screen is checked to span the full width.
        assertTrue(Steps.fillsWidth(main))
        Steps.tapText(Steps.next(HistoryJournalActivity::class.java), "Mengenali Emosi")
        val detail = Steps.next(DetailHistoryJournalActivity::class.java)
        Backend.await { Steps.shows(detail.window.decorView, "Pagi yang cerah") }

        Steps.tap(detail, R.id.btn_edit)
        val edit = Steps.next(EditHistoryJournalActivity::class.java)
        Backend.await { edit.findViewById<EditText>(R.id.et_reaction)?.text?.toString() == "Pagi yang cerah" }
        Steps.type(edit, R.id.et_reaction, "Pagi yang sejuk")
        Steps.tap(edit, R.id.btn_save)
        // Saving is asynchronous, so the store is read only once the edit screen has closed.
        Backend.await { edit.isFinishing }
        val account = store.account("riwayat@example.com")!!
        // The edit replaces the answer rather than adding one: exactly one reaction remains.
        assertEquals(listOf("Pagi yang sejuk"), store.table("journalReactions").of(account).map { it.get("reaction").asString })

        // The detail screen is still open beneath the closed edit screen, and deletion starts from
        // there.
        Steps.tap(detail, R.id.btn_delete)
        Steps.inDialog<android.widget.Button>(R.id.btn_yes).performClick()
        Backend.await { detail.isFinishing }
        assertTrue(store.table("journalHistories").of(account).isEmpty())
    }

    @Test fun titleOrderKeptWhenChangingMonth() {
        val main = HomeSteps.main("urut@example.com")
        written(Backend.server.store().tokenFor("urut@example.com"))
        Steps.journalHistory(main)
        val history = Steps.next(HistoryJournalActivity::class.java)
        Steps.tap(history, R.id.dropdown_sorting)
        Steps.inDialog<RadioButton>(R.id.rb_sorting_title).performClick()
        Steps.inDialog<android.widget.Button>(R.id.btn_next).performClick()
        // Lets the chosen title sort apply before the month changes.
        Steps.idle()
        Steps.tap(history, R.id.btn_before)
        // The shimmer is hidden once the month's load has finished. Each switch waits for that
        // before the next tap.
        Backend.await { history.findViewById<View>(R.id.shimmer_journal_history).visibility == View.GONE }
        Steps.tap(history, R.id.btn_after)
        Backend.await { history.findViewById<View>(R.id.shimmer_journal_history).visibility == View.GONE }
        val row = Steps.laidOut(history.findViewById<RecyclerView>(R.id.recycle_history), 0)!!
        // In this row layout, the tv_date view holds the journal's title.
        assertEquals("Mengenali Emosi", row.itemView.findViewById<TextView>(R.id.tv_date).text.toString())
    }
}
