package nozero.apps1.ui.assessment

import android.app.Activity
import android.content.Intent
import nozero.apps1.R
import nozero.apps1.testing.Backend
import nozero.apps1.ui.review.ReviewJournalActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.Json
import stub.server.Store

/** Job 38: review a finished journal from the journal's finish screen. */
@RunWith(RobolectricTestRunner::class)
class ReviewTest {
    private val store get() = Backend.server.store()

    /** As FinishJournalActivity starts it after the last page. */
    private fun review(): ReviewJournalActivity = Steps.start(ReviewJournalActivity::class.java,
        Intent().putExtra("journal", true).putExtra("title", "Mengenali Emosi").putExtra("cover", "").putExtra("id_program", "1"))

    private fun rateAndSend(a: ReviewJournalActivity, stars: Float) {
        a.findViewById<com.willy.ratingbar.BaseRatingBar>(R.id.iv_rating).rating = stars
        a.findViewById<android.widget.EditText>(R.id.et_saran).setText("Membantu")
        Steps.tap(a, R.id.btn_save)
    }

    @Test fun reviewOfAFinishedJournalIsStored() {
        Backend.signIn("ulas@example.com")
        val me = store.account("ulas@example.com")
        store.table("journalHistories").insert(Json.obj("userId", me.id, "journalId", "1", "status", "f", "createdAt", Store.now(), "updatedAt", Store.now()))
        val a = review()
        // the screen asks the server which journal was done last before it can send
        val id = ReviewJournalActivity::class.java.getDeclaredField("idProgram").apply { isAccessible = true }
        Backend.await { id.get(a) == "1" }
        rateAndSend(a, 4f)

        Backend.await { store.table("reviews").of(me).isNotEmpty() }
        val saved = store.table("reviews").of(me).single()
        assertEquals("journal", saved["featureType"].asString)
        assertEquals("1", saved["featureId"].asString)
        assertEquals(4, saved["star"].asInt)
        assertEquals("Membantu", saved["review"].asString)
        Backend.await { a.isFinishing }
        assertTrue(shadowOf(a).resultIntent.getBooleanExtra("wantJournal", false))
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
    }

    @Test fun noStarsSendsNothingAndServerRefusesWhatWasNotDone() {
        Backend.signIn("belum@example.com")
        val me = store.account("belum@example.com")
        val a = review()
        rateAndSend(a, 0f)
        Steps.idle(500)
        assertTrue(Steps.dialogText().isEmpty())

        rateAndSend(a, 5f)
        Backend.await { Steps.dialogText().contains("featureId") }
        assertTrue(store.table("reviews").of(me).isEmpty())
    }
}
