package nozero.apps1.ui.assessment

import android.app.Activity
import nozero.apps1.R
import nozero.apps1.testing.Backend
import nozero.apps1.ui.home.HomeSteps
import nozero.apps1.ui.journal.FinishJournalActivity
import nozero.apps1.ui.review.ReviewJournalActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import nozero.apps1.ui.journal.Steps as Journal

/** Review a journal from its finish screen, once it is written to the end. */
@RunWith(RobolectricTestRunner::class)
class ReviewTest {
    /**
     * A getter, so every use asks Backend.server for its store instead of holding one from
     * construction.
     */
    private val store get() = Backend.server.store()

    /**
     * Always writes "Membantu" as the suggestion; the stored review checked below must carry that
     * text.
     */
    private fun rateAndSend(a: ReviewJournalActivity, stars: Float) {
        a.findViewById<com.willy.ratingbar.BaseRatingBar>(R.id.iv_rating).rating = stars
        a.findViewById<android.widget.EditText>(R.id.et_saran).setText("Membantu")
        Steps.tap(a, R.id.btn_save)
    }

    @Test fun reviewOfAWrittenJournalIsStoredOnceRated() {
        val page = Journal.open(Journal.topic(HomeSteps.main("ulas@example.com")))
        Journal.page(page, "Perasaan apa yang paling kuat hari ini?")
        Journal.choose(page, "Sedih")
        Journal.page(page, "Ceritakan apa yang membuatmu merasa begitu.")
        Journal.type(page, R.id.edt_input, "Hari ini berat")
        Journal.page(page)
        Steps.tap(Steps.next(FinishJournalActivity::class.java), R.id.btn_next)
        val a = Steps.next(ReviewJournalActivity::class.java)
        val me = store.account("ulas@example.com")
        // the screen asks the server which journal was done last before it can send
        val id = ReviewJournalActivity::class.java.getDeclaredField("idProgram").apply { isAccessible = true }
        Backend.await { id.get(a) == "1" }

        rateAndSend(a, 0f)  // no stars: nothing is sent
        // Gives a refused send time to reach the server or show a dialog, so the empty checks do
        // not pass merely because nothing ran yet.
        Steps.idle(500)
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
        assertTrue(store.table("reviews").of(me).isEmpty())

        rateAndSend(a, 4f)
        Backend.await { store.table("reviews").of(me).isNotEmpty() }
        val saved = store.table("reviews").of(me).single()
        assertEquals("journal", saved["featureType"].asString)
        assertEquals("1", saved["featureId"].asString)
        assertEquals(4, saved["star"].asInt)
        assertEquals("Membantu", saved["review"].asString)
        // A stored review closes the screen with RESULT_OK and wantJournal set.
        Backend.await { a.isFinishing }
        assertTrue(shadowOf(a).resultIntent.getBooleanExtra("wantJournal", false))
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
    }
}
