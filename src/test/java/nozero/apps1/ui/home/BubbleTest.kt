package nozero.apps1.ui.home

import android.widget.Button
import nozero.apps1.R
import nozero.apps1.testing.Backend
import nozero.apps1.ui.bubble.BubbleBreathActivity
import nozero.apps1.ui.bubble.BubbleDurationActivity
import nozero.apps1.ui.bubble.BubbleFinishActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

/** The bubble-breath exercise, from the home's card to the finish screen. */
@RunWith(RobolectricTestRunner::class)
class BubbleTest {
    /**
     * A getter, so each use reads the store of the current server.
     */
    private val store get() = Backend.server.store()

    /** The breathing guide's own sound (res/raw) plays as a long track. */
    @Before fun sound() = ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(600_000, 0) }

    private fun breathings(email: String) = store.table("breathings").of(store.account(email)!!)

    @Test fun chooseBacksoundsAndBreatheAMinute() {
        val main = HomeSteps.main("napas@example.com")
        HomeSteps.tap(main, R.id.card_bubble)
        val duration = HomeSteps.next(BubbleDurationActivity::class.java)
        HomeSteps.tap(duration, R.id.ln_sound)
        HomeSteps.tapText(duration, "Hujan")
        HomeSteps.tapText(duration, "Ombak")
        HomeSteps.tap(duration, R.id.btn_next)
        // Saving backsounds goes to the server asynchronously, so the index is polled until
        // "Ombak" comes back saved.
        Backend.await { HomeSteps.api(store.tokenFor("napas@example.com"), "GET", "/api/v1.0/backsound/index").contains("\"name\":\"Ombak\",\"imageLink\":\"\",\"isSaved\":true") }

        HomeSteps.tap(duration, R.id.btn_mulai)
        val breath = HomeSteps.next(BubbleBreathActivity::class.java)
        // 60 is the duration when the tests pick none.
        assertEquals(60, breath.intent.getIntExtra("durasi", 0))
        assertEquals(arrayListOf(1, 2), breath.intent.getIntegerArrayListExtra("saved"))
        // 70 seconds is the 60-second exercise plus its count-in and some slack, so the finished
        // breathing is logged.
        HomeSteps.idle(70_000)
        Backend.await { breathings("napas@example.com").isNotEmpty() }
        val row = breathings("napas@example.com").single()
        assertEquals("done", row.get("status").asString)
        assertEquals(60, row.get("duration").asInt)

        // "Lanjutkan" on the finish screen goes back through both screens to the home.
        val finish = HomeSteps.next(BubbleFinishActivity::class.java)
        HomeSteps.tap(finish, R.id.btn_lanjutkan)
        // "Lanjutkan" finishes the breath screen and then the duration screen in turn; each back
        // step checks one finish.
        HomeSteps.back(finish, breath)
        HomeSteps.back(breath, duration)
        assertEquals(true, duration.isFinishing)
    }

    @Test fun atMostThreeBacksoundsAndLeavingEarlyLogsABegin() {
        HomeSteps.tap(HomeSteps.main("napas2@example.com"), R.id.card_bubble)
        val duration = HomeSteps.next(BubbleDurationActivity::class.java)
        HomeSteps.tap(duration, R.id.ln_sound)
        // The fourth tap is the one refused, since at most three backsounds combine.
        for (name in listOf("Hujan", "Ombak", "Hutan", "Api Unggun")) HomeSteps.tapText(duration, name)
        assertEquals("Kombinasi maksimal 3 Backsound", ShadowToast.getTextOfLatestToast())

        HomeSteps.tap(duration, R.id.btn_mulai)
        val breath = HomeSteps.next(BubbleBreathActivity::class.java)
        breath.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btn_no).performClick()
        Backend.await { breathings("napas2@example.com").isNotEmpty() }
        // Leaving before the end logs only "begin", never "done".
        assertEquals("begin", breathings("napas2@example.com").single().get("status").asString)
    }

    @Test fun leavingDuringTheCountStopsTheExercise() {
        HomeSteps.tap(HomeSteps.main("napas3@example.com"), R.id.card_bubble)
        val duration = HomeSteps.next(BubbleDurationActivity::class.java)
        HomeSteps.tap(duration, R.id.btn_mulai)
        val breath = HomeSteps.next(BubbleBreathActivity::class.java)
        // 1.5 seconds in, the count has not yet reached the exercise.
        HomeSteps.idle(1_500) // the 3-2-1 count is on
        breath.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btn_no).performClick()
        Backend.await { breathings("napas3@example.com").isNotEmpty() }
        // The exercise's full minute and more passes, and a real-time sleep lets work off the main
        // looper land. Only the "begin" row may remain.
        HomeSteps.idle(70_000) // a minute on, nothing more is logged
        Thread.sleep(1_000)
        assertEquals(listOf("begin"), breathings("napas3@example.com").map { it.get("status").asString })
    }
}
