package nozero.apps1.ui.home

import android.view.View
import android.widget.TextView
import java.time.LocalDate
import java.util.TimeZone
import nozero.apps1.R
import nozero.apps1.data.model.mood.MoodInsight
import nozero.apps1.testing.Backend
import nozero.apps1.ui.mood.MoodCalendarActivity
import nozero.apps1.ui.mood.MoodEntryActivity
import nozero.apps1.ui.mood.MoodFactorActivity
import nozero.apps1.ui.mood.MoodTrackerActivity
import nozero.apps1.ui.onboarding.OnboardingEmotionalActivity
import nozero.apps1.ui.onboarding.OnboardingFactorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Check in a mood, and the mood history and insights. */
@RunWith(RobolectricTestRunner::class)
class MoodTest {
    private val store get() = Backend.server.store()
    /**
     * The date in the default time zone, the same basis as the stored actualDate.
     */
    private val today get() = LocalDate.now(TimeZone.getDefault().toZoneId()).toString()

    private fun moods(email: String) = store.table("moods").of(store.account(email)!!)

    /** Emotion and factor screens, as the home's mood faces or the tracker's edit start them: a tap on each name. */
    private fun checkIn(emotions: List<String>, factors: List<String>) {
        val emotional = HomeSteps.next(OnboardingEmotionalActivity::class.java)
        emotions.forEach { HomeSteps.tapText(emotional, it) }
        HomeSteps.tap(emotional, R.id.btn_next)
        val factor = HomeSteps.next(OnboardingFactorActivity::class.java)
        factors.forEach { HomeSteps.tapText(factor, it) }
        HomeSteps.tap(factor, R.id.btn_next)
    }

    @Test fun checkInFromHomeThenChangeIt() {
        val main = HomeSteps.main("mood@example.com")
        Backend.await { main.findViewById<android.view.View>(R.id.layout_mood).isShown }
        HomeSteps.tap(main, R.id.mood_happy)
        checkIn(listOf("Senang"), listOf("Pekerjaan"))
        val tracker = HomeSteps.next(MoodTrackerActivity::class.java)
        // single also checks that the check-in made exactly one row.
        val row = moods("mood@example.com").single()
        assertEquals("Baik", row.get("feeling").asString)
        assertEquals(today, row.get("actualDate").asString)
        assertEquals("[1]", row.get("moods").toString())
        assertEquals("[1]", row.get("factors").toString())

        // Editing today's entry changes it instead of adding one; it opens with its emotion and factor chosen, a tap takes each off.
        Backend.await { tracker.findViewById<android.view.View>(R.id.btn_edit).isShown }
        HomeSteps.tap(tracker, R.id.btn_edit)
        HomeSteps.tap(HomeSteps.inDialog<android.view.View>(R.id.mood_very_sad))
        checkIn(listOf("Senang", "Cemas"), listOf("Pekerjaan", "Tidur"))
        // The feeling comes from the face chosen in the edit dialog.
        Backend.await { moods("mood@example.com").single().get("feeling").asString == "Sangat Buruk" }
        assertEquals("[8]", moods("mood@example.com").single().get("moods").toString())
        assertEquals("[8]", moods("mood@example.com").single().get("factors").toString())

        // Last week's Sunday, at the strip's end, takes a finger's tap: its dot shows.
        HomeSteps.tap(tracker, R.id.btn_before)
        // Idling 20 ms per round until layout gives the strip's days a width; a touch tap needs a
        // laid-out view.
        Backend.await { HomeSteps.idle(20); tracker.findViewById<View>(R.id.img_hari1).width > 0 }
        Backend.phone().tap(tracker.findViewById(R.id.img_hari7))
        assertEquals(View.VISIBLE, tracker.findViewById<View>(R.id.dot_hari7).visibility)
    }

    @Test fun historyInsightsFactorsAndCalendar() {
        val main = HomeSteps.main("riwayat.mood@example.com") {
            // Posted before the home loads, so the tracker finds today's entry.
            HomeSteps.api(it, "POST", "/api/v2/mood/store", """{"feeling":"Baik","moods":[1,3],"factors":[1],"date":"$today"}""")
        }
        HomeSteps.tap(main, R.id.mood_result)
        val tracker = HomeSteps.next(MoodTrackerActivity::class.java)
        Backend.await { HomeSteps.shows(tracker, "Senang") }

        HomeSteps.tap(tracker, R.id.btn_lihat)
        val entry = HomeSteps.next(MoodEntryActivity::class.java)
        assertTrue(HomeSteps.shows(entry, "Bersyukur"))
        HomeSteps.tap(entry, R.id.btn_calendar)
        val calendar = HomeSteps.next(MoodCalendarActivity::class.java)
        Backend.await { HomeSteps.shows(calendar, "Senang") }

        // The tracker is still live behind the screens started from it, since Robolectric only
        // records starts.
        HomeSteps.tap(tracker, R.id.btn_insight)
        Backend.await { tracker.findViewById<TextView>(R.id.tv_frequency_happy).text.toString() == "1" }
        HomeSteps.tap(tracker, R.id.card_happy)
        assertEquals("1", HomeSteps.next(MoodFactorActivity::class.java).intent.getParcelableArrayListExtra<MoodInsight.CountMood>("count")!!.single().totalFeeling)
    }
}
