package nozero.apps1.ui.journal

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import com.google.gson.JsonObject
import nozero.apps1.R
import nozero.apps1.testing.Backend
import nozero.apps1.ui.bubble.BubbleBreathActivity
import nozero.apps1.ui.home.HomeSteps
import nozero.apps1.ui.journey.DetailHistoryJourneyActivity
import nozero.apps1.ui.journey.DetailJourneyActivity
import nozero.apps1.ui.journey.FinishJourneyActivity
import nozero.apps1.ui.journey.HistoryJourneyActivity
import nozero.apps1.ui.journey.ListJourneyActivity
import nozero.apps1.ui.journey.ReminderJourneyActivity
import nozero.apps1.ui.journey.SuratJourneyActivity
import nozero.apps1.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Follow a journey day by day; start, switch or cancel one with its reminder; finish it. */
@RunWith(RobolectricTestRunner::class)
class JourneyTest {
    private val store get() = Backend.server.store()

    /** The breathing activity's guide sound (res/raw) plays as a long track. */
    @Before fun sound() = ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(600_000, 0) }

    private fun runs(email: String): List<JsonObject> = store.table("journeyRuns").of(store.account(email)!!)

    /** The member follows journey 1 ("Kenali Dirimu", 3 days), started [daysAgo] days ago (the start program's "days N"). */
    private fun following(email: String, daysAgo: Int = 0): String {
        val token = store.tokenFor(email)
        // A duration of 3 matches the journey's three days.
        Steps.api(token, "POST", "/api/v1.0/journey-history/store", """{"journeyId":"1","duration":3}""")
        // Shifts the run's start back by daysAgo days; 0 leaves it starting today.
        store.passDays(daysAgo)
        return token
    }

    private fun journeyTab(main: MainActivity, shown: String) {
        Steps.tap(main, R.id.btn_journey)
        // Waits for the given text, so the tab's content has loaded before the test goes on.
        Backend.await { Steps.shows(main.window.decorView, shown) }
    }

    @Test fun followTodaysActivity() {
        val main = HomeSteps.main("ikuti@example.com")
        following("ikuti@example.com")
        journeyTab(main, "Napas Satu Menit")
        assertTrue(Steps.fillsWidth(main))
        assertEquals("Kenali Dirimu", main.findViewById<TextView>(R.id.tv_title_journey).text.toString())
        // Started today, the run is on day 1 of 3.
        assertEquals("Hari ke-1 dari 3", main.findViewById<TextView>(R.id.tv_kegiatan).text.toString())

        Steps.tapText(main, "Napas Satu Menit")
        Backend.await { Steps.dialogText().contains("Latihan napas satu menit mengikuti gelembung.") }
        // Ticking this is what lets the intro be skipped at the end of the test.
        Steps.inDialog<CheckBox>(R.id.cb_pop).isChecked = true
        Steps.inDialog<Button>(R.id.btn_next).performClick()
        val breath = Steps.next(BubbleBreathActivity::class.java)
        // The "store" extra carries the activity detail id that is marked done afterwards.
        assertEquals("112", breath.intent.getStringExtra("store"))

        // The breathing minute over, the screen marks its activity done; the tab, opened again, counts it.
        Steps.idle(70_000)
        Backend.await { store.table("journeyUserActivities").of(store.account("ikuti@example.com")!!)
            .any { day -> day.getAsJsonArray("details").any { it.asJsonObject["activityDetailId"].asString == "112" && it.asJsonObject["done"].asBoolean } } }
        // Leaving the tab and coming back reloads its count.
        Steps.tap(main, R.id.btn_home)
        Steps.tap(main, R.id.btn_journey)
        // Day 1 has two activities; only the breathing one is done.
        Backend.await { main.findViewById<TextView>(R.id.tv_count)?.text.toString() == "1/2 aktivitas selesai" }

        // The intro of an activity kind shows once when "don't show again" was ticked.
        Steps.tapText(main, "Napas Satu Menit")
        // Only a start is checked, with no dialog step, because the intro no longer shows.
        Steps.started(BubbleBreathActivity::class.java)
    }

    @Test fun startJourneyWithReminderThenSwitchAndCancel() {
        val main = HomeSteps.main("mulai@example.com")
        journeyTab(main, "Tidur Nyenyak")
        Steps.tapText(main, "Kenali Dirimu")
        val detail = Steps.next(DetailJourneyActivity::class.java)
        Steps.tap(detail, R.id.btn_mulai)
        val reminder = Steps.next(ReminderJourneyActivity::class.java)
        // The run is created on "Mulai", before any reminder is set.
        assertEquals("progress", runs("mulai@example.com").single().get("progressStatus").asString)
        Backend.phone().tap(reminder.findViewById(R.id.edt_time))   // a finger on the time field
        Steps.idle()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(7, 30); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        Steps.tap(reminder, R.id.btn_next)
        Backend.await { store.table("journeyReminders").of(store.account("mulai@example.com")!!).isNotEmpty() }
        // Each poll advances 500 ms, so a delayed finish gets to run.
        Backend.await { Steps.idle(500); reminder.isFinishing }
        assertEquals("07:30", store.table("journeyReminders").of(store.account("mulai@example.com")!!).single().get("time").asString)
        Steps.back(reminder, detail)
        Steps.back(detail, main)
        Backend.await { Steps.dialogText().contains("Journey Dimulai!") }
        Steps.inDialog<Button>(R.id.btn_yes).performClick()
        Backend.await { main.findViewById<TextView>(R.id.tv_title_journey).text.toString() == "Kenali Dirimu" }

        // Another journey can only be looked at while one runs.
        Steps.tap(main, R.id.tv_view_others)
        val list = Steps.next(ListJourneyActivity::class.java)
        // The running journey is left out of the list.
        assertFalse(Steps.shows(list.window.decorView, "Kenali Dirimu"))
        Steps.tapText(list, "Tidur Nyenyak")
        Steps.tap(Steps.next(DetailJourneyActivity::class.java), R.id.btn_mulai)
        assertTrue(Steps.dialogText().contains("Belum Bisa Memulai Journey"))
        // The refused start created no second run.
        assertEquals(1, runs("mulai@example.com").size)

        Steps.tap(main, R.id.tv_cancel)
        // In this cancel dialog, btn_no is the button that cancels the journey.
        Steps.inDialog<Button>(R.id.btn_no).performClick()
        Backend.await { main.findViewById<View>(R.id.ln_no_journey).visibility == View.VISIBLE }
        assertTrue(runs("mulai@example.com").isEmpty())

        // The cancelled journey's reminder went with it: the next one, its reminder skipped, has none.
        assertEquals("Pengingat setiap hari pukul 07:30", main.findViewById<TextView>(R.id.tv_reminder).text.toString())
        Steps.tapText(main, "Tidur Nyenyak")
        val other = Steps.next(DetailJourneyActivity::class.java)
        Steps.tap(other, R.id.btn_mulai)
        val skip = Steps.next(ReminderJourneyActivity::class.java)
        Steps.tap(skip, R.id.btn_skip)
        Steps.back(skip, other)
        Steps.back(other, main)
        Backend.await { main.findViewById<TextView>(R.id.tv_title_journey).text.toString() == "Tidur Nyenyak" }
        // Skipping leaves the label at its prompt to set a reminder.
        Backend.await { main.findViewById<TextView>(R.id.tv_reminder).text.toString() == "Atur pengingat harian" }
    }

    @Test fun finishJourneyReadLetterAndHistory() {
        val main = HomeSteps.main("selesai@example.com")
        // Three days back on a three-day journey, the run is over, so the tab opens the finish
        // screen.
        val token = following("selesai@example.com", daysAgo = 3)
        // Marks both of the journey's activities done.
        for (done in listOf("111", "112")) Steps.api(token, "PUT", "/api/v1.0/journey-user-activity/activity-detail/$done/update")
        Steps.tap(main, R.id.btn_journey)
        val finish = Steps.next(FinishJourneyActivity::class.java)
        // With every activity done, the run is rated "good".
        assertEquals("good", runs("selesai@example.com").single().get("progressType").asString)
        assertEquals("Baca Surat", finish.findViewById<Button>(R.id.btn_next).text.toString())
        Steps.tap(finish, R.id.btn_next)
        val letter = Steps.next(SuratJourneyActivity::class.java)
        Backend.await { letter.findViewById<TextView>(R.id.tv_pesan).text.toString() == "Kerja bagus, kamu sudah berusaha." }

        // The history is reached from the main screen, which stays under the letter.
        Steps.tap(main, R.id.btn_history)
        Steps.tapText(Steps.next(HistoryJourneyActivity::class.java), "Kenali Dirimu")
        val past = Steps.next(DetailHistoryJourneyActivity::class.java)
        Backend.await { Steps.shows(past.window.decorView, "Napas Satu Menit") }
    }
}
