package nozero.apps1.ui.assessment

import android.view.View
import nozero.apps1.R
import nozero.apps1.data.model.counseling.CounselingPsychologistResponse
import nozero.apps1.data.model.counseling.PackageResponse
import nozero.apps1.testing.Backend
import nozero.apps1.ui.counseling.CounselingFragment
import nozero.apps1.ui.counseling.CounselingPsychologistActivity
import nozero.apps1.ui.counseling.HistoryUserActivity
import nozero.apps1.ui.counseling.booking.Booking
import nozero.apps1.ui.home.HomeSteps
import nozero.apps1.ui.main.MainActivity
import nozero.apps1.ui.meditation.MeditationPaymentActivity
import nozero.apps1.utils.Helper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Take the assessment from Home's card, see the result and history, act on the recommendation. */
@RunWith(RobolectricTestRunner::class)
class AssessmentTest {
    /**
     * A getter, so it resolves after Backend setup rather than at construction.
     */
    private val store get() = Backend.server.store()

    /** Home's assessment card opens the bridging screen; its start button loads the questions. */
    private fun questions(main: MainActivity): QuestionAssessmentActivity {
        // The card and the bridging screen both use btn_start_assessment, each on its own screen.
        Steps.tap(main, R.id.btn_start_assessment)
        Steps.tap(Steps.next(BridgingAssessmentActivity::class.java), R.id.btn_start_assessment)
        return Steps.next(QuestionAssessmentActivity::class.java)
    }

    /** Answers every page (born [year], gender, two GHQ rows, never saw a psychologist, [preference] row, topic "Kecemasan") and submits. */
    private fun takeTest(main: MainActivity, year: Int, ghq: Int, preference: Int): ResultAssessmentActivity {
        answerAll(main, year, ghq, preference)
        Steps.next(WaitingAssessmentActivity::class.java)
        // The waiting screen moves on to the result after a delay; 2.5 s covers it.
        Steps.idle(2500)
        return Steps.next(ResultAssessmentActivity::class.java)
    }

    private fun answerAll(main: MainActivity, year: Int, ghq: Int, preference: Int) {
        val q = questions(main)
        Steps.tap(q, R.id.et_answer_date)
        // Months are 0-based: (year, 1, 3) is 3 February, so 1995 gives "1995-02-03".
        q.binding.datePickerAssessment.updateDate(year, 1, 3)
        Steps.tap(q, R.id.btn_assessment_date_save)
        Steps.tap(q, R.id.iv_chevron_right)
        // Row 1 of the gender page, which is saved as "Perempuan".
        Steps.row(q.binding.rvMultiple, 1)
        // Both GHQ rows get the same index, so the total score is twice that index (2 gives 4).
        Steps.row(q.binding.rvMultiple, ghq)
        Steps.row(q.binding.rvMultiple, ghq)
        Steps.tap(q, R.id.btn_yesno_no)
        Steps.row(q.binding.rvMultiple, preference)
        // The topic page swaps in its own adapter; tapping before the swap would hit row 0 of the
        // previous page.
        Backend.await { q.binding.rvMultiple.adapter is QuestionMultipleCounselingAssessmentAdapter }
        Steps.row(q.binding.rvMultiple, 0)
    }

    private fun recommendation(result: ResultAssessmentActivity): RecommendationAssessmentActivity {
        Steps.tap(result, R.id.btn_rekomendasi)
        val r = Steps.next(RecommendationAssessmentActivity::class.java)
        Backend.await { r.findViewById<View>(R.id.recycle_paket).let { it is androidx.recyclerview.widget.RecyclerView && it.adapter != null } }
        return r
    }

    @Test fun answersSavedResultShownAndInHistory() {
        val main = HomeSteps.main("tes@example.com")
        val result = takeTest(main, 1995, 2, 0)

        assertEquals("Biasa", result.intent.getStringExtra("result"))
        val saved = store.table("assessmentHistories").of(store.account("tes@example.com"))
        assertEquals(4, saved.single()["totalScore"].asInt)
        // One answer per page: date, gender, two GHQ rows, yes/no, preference and topic make 7.
        assertEquals(7, saved.single()["answers"].asJsonArray.size())
        assertEquals("1995-02-03", Helper.getDecrypt("born_day"))
        assertEquals("Perempuan", Helper.getDecrypt("gender"))

        // the counseling tab's history icon
        Steps.tap(main, R.id.btn_konseling)
        var tab: CounselingFragment? = null
        // The tab's fragment is swapped in asynchronously, so wait until it has a view before
        // clicking inside it.
        Backend.await { tab = main.supportFragmentManager.findFragmentById(R.id.rv_content) as? CounselingFragment; tab?.view != null }
        tab!!.requireView().findViewById<View>(R.id.btn_history).performClick()
        val history = Steps.next(HistoryUserActivity::class.java)
        val list = history.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycle_assessment)
        Steps.row(list, 0)
        assertTrue(Steps.texts(list).any { it.contains("membutuhkan pemeriksaan profesional") })
        assertEquals("Biasa", Steps.next(ResultAssessmentActivity::class.java).intent.getStringExtra("result"))
    }

    @Test fun recommendationHandsOnToCounselingOrMeditationPayment() {
        val main = HomeSteps.main("rekom@example.com")
        // Born 1990, an adult, so counseling packages are recommended.
        val adult = recommendation(takeTest(main, 1990, 2, 0))
        Steps.row(adult.findViewById(R.id.recycle_paket), 0, R.id.btn_paket)
        val psy = Steps.next(CounselingPsychologistActivity::class.java)
        val counseling = psy.intent
        assertEquals(201, counseling.getParcelableExtra<PackageResponse.Data>("selectedPackage")!!.id)
        assertEquals("plus", counseling.getStringExtra("selectedTypePackageCounseling"))
        assertTrue(counseling.getBooleanExtra("recommendation", false))
        // Topic row 0 is passed on as the string "1".
        assertEquals("1", counseling.getStringExtra("selectedTopic"))
        // the package's cluster holds the list to its tier: senior Sari, not junior Rina
        Backend.await { Booking.field<CounselingPsychologistResponse.Data>(psy, "availableSchedule")?.data != null }
        assertEquals(listOf("psikolog@mindapp.example"), Booking.field<CounselingPsychologistResponse.Data>(psy, "availableSchedule")!!.data!!.map { it.psycholog!!.email })

        // Under 17 the server recommends meditation only and the screen says why.
        val teen = recommendation(takeTest(main, 2014, 2, 1))
        assertEquals(View.VISIBLE, teen.findViewById<View>(R.id.ln_under).visibility)
        // The screen's own button opens the meditation shop, while each package row has its own
        // btn_paket that goes straight to payment.
        Steps.tap(teen, R.id.btn_paket)
        Steps.next(nozero.apps1.ui.meditation.BuyMeditationActivity::class.java)
        Steps.row(teen.findViewById(R.id.recycle_paket), 0, R.id.btn_paket)
        assertEquals(101, Steps.next(MeditationPaymentActivity::class.java).intent
            .getParcelableExtra<PackageResponse.Data>("meditasi")!!.id)
    }

    @Test fun closingTheTestAsksBeforeLeaving() {
        val q = questions(HomeSteps.main("tutup@example.com"))
        Steps.tap(q, R.id.iv_close)
        Steps.tap(Steps.inDialog<View>(R.id.btn_next))  // "Lanjut Tes"
        assertFalse(q.isFinishing)
        Steps.tap(q, R.id.iv_close)
        Steps.tap(Steps.inDialog<View>(R.id.btn_cancel))  // "Keluar"
        assertTrue(q.isFinishing)
        assertTrue(shadowOf(q).resultIntent.getBooleanExtra("wantBack", false))
    }

    @Test fun leavingTheWaitingScreenOpensNoResult() {
        answerAll(HomeSteps.main("pergi@example.com"), 1995, 2, 0)
        // Robolectric only records the start, so the waiting screen is built from that recorded
        // intent.
        val waiting = Robolectric.buildActivity(WaitingAssessmentActivity::class.java, Steps.started(WaitingAssessmentActivity::class.java)).setup()
        waiting.get().onBackPressed()
        // Destroyed before its delay runs out, so no result may be opened afterwards.
        waiting.pause().stop().destroy()
        Steps.idle(2500)
        // Drains every recorded start; none may be the result screen.
        assertTrue(generateSequence { shadowOf(Steps.app).nextStartedActivity }.none { it.component?.className == ResultAssessmentActivity::class.java.name })
    }

    @Test fun pageNeedsAnAnswerBeforeMovingOn() {
        val q = questions(HomeSteps.main("kosong@example.com"))
        Steps.tap(q, R.id.iv_chevron_right)
        assertEquals("Harus di isi atau dipilih!", ShadowToast.getTextOfLatestToast())
        // The first page (the birth date) is still shown.
        assertEquals(View.VISIBLE, q.binding.cardAssessmentDate.visibility)
        assertTrue(store.table("assessmentHistories").of(store.account("kosong@example.com")).isEmpty())
    }
}
