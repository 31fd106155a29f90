package nozero.apps1.ui.assessment

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import nozero.apps1.R
import nozero.apps1.testing.Backend
import nozero.apps1.ui.home.HomeSteps
import nozero.apps1.ui.profil.BadgeActivity
import nozero.apps1.ui.profil.CardListActivity
import nozero.apps1.ui.profil.LuckySpinActivity
import nozero.apps1.ui.profil.ProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.Account
import stub.server.Json

/** Streaks, badges, lucky points, the lucky spin and the mindfulness cards it gives, from the profile. */
@RunWith(RobolectricTestRunner::class)
class LuckySpinTest {
    /**
     * A getter, so it resolves after Backend setup rather than at construction.
     */
    private val store get() = Backend.server.store()

    /** Finished 15-minute sessions on these days back from today, as the meditation player records them. */
    private fun meditated(me: Account, vararg daysAgo: Long) {
        // 900 s is 15 minutes; one finished session per listed day.
        for (d in daysAgo) store.table("meditationHistories").insert(Json.obj("userId", me.id, "meditationId", 1, "classId", 1, "sessionId", 1, "status", "done", "duration", 900,
            "finished", true, "updatedAt", LocalDateTime.now().minusDays(d).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))))
    }

    /** A member who meditated on these days back from today, on the profile screen the home opens. */
    private fun profile(email: String, vararg daysAgo: Long): ProfileActivity {
        Steps.tap(HomeSteps.main(email) { meditated(store.account(email), *daysAgo) }, R.id.ln_profile)
        return Steps.next(ProfileActivity::class.java)
    }

    @Test fun threeDayStreakSpinsTheWheelForACard() {
        // Today and the two days before: a three-day run.
        val profile = profile("putar@example.com", 0, 1, 2)
        val me = store.account("putar@example.com")
        Backend.await { Steps.text(profile, R.id.tv_poin) == "3/3" && Steps.text(profile, R.id.tv_streak1) == "Streak 1 Hari" }
        assertEquals("3", Steps.text(profile, R.id.tv_streak_harian))
        // Three sessions of 15 minutes make 45.
        assertEquals("45", Steps.text(profile, R.id.tv_streak_menit))

        Steps.tap(profile, R.id.btn_view_all_lencana)
        val badges = Steps.next(BadgeActivity::class.java)
        Backend.await { Steps.text(badges, R.id.btn_view_streak) == "Lihat Semua (2/3)" }

        Steps.tap(profile, R.id.img_lucky)
        val spin = Steps.next(LuckySpinActivity::class.java)
        Backend.await { Steps.text(spin, R.id.tv_jumlah) == "3/3" }
        // A spin spends all three points, so the count drops to 0/3 before any card appears.
        Steps.tap(spin, R.id.btn_putar)
        Backend.await { Steps.text(spin, R.id.tv_jumlah) == "0/3" }
        // The card dialog is checked only after 7.5 s on the looper.
        Steps.idle(7500)
        assertTrue(Steps.dialogText().contains("Mindfulness Card:\nBernapas Sadar"))
        assertEquals(1, store.table("luckyDraws").of(me).size)

        Steps.tap(profile, R.id.btn_view_card)
        val cards = Steps.next(CardListActivity::class.java)
        Backend.await { Steps.texts(cards.window.decorView).contains("Bernapas Sadar") }
        assertTrue(Steps.texts(cards.window.decorView).contains("Kartu belum terbuka"))
    }

    @Test fun brokenStreakGivesTooFewPointsToSpin() {
        // Days 1, 2 and 4: the gap at day 3 leaves only days 1 and 2 counted, so 2/3.
        Steps.tap(profile("kurang@example.com", 1, 2, 4), R.id.img_lucky)
        val spin = Steps.next(LuckySpinActivity::class.java)
        val me = store.account("kurang@example.com")
        Backend.await { Steps.text(spin, R.id.tv_jumlah) == "2/3" }
        Steps.tap(spin, R.id.btn_putar)
        Steps.idle(500)
        // Too few points: the spin records no draw.
        assertTrue(store.table("luckyDraws").of(me).isEmpty())
    }

    @Test fun twoDayBadgesFillOnlyTwoSlots() {
        val badges = store.catalogue("badges")
        // The catalogue is shared with the running store, so badge 3 is removed under its lock and
        // put back in finally.
        val at = (0 until badges.size()).first { badges[it].asJsonObject["id"].asInt == 3 }
        val third = synchronized(store) { badges.remove(at) }
        try {
            val profile = profile("duabadge@example.com", 0)
            Backend.await { Steps.text(profile, R.id.tv_streak2) == "Streak 3 Hari" }
            Steps.tap(profile, R.id.btn_view_all_lencana)
            val all = Steps.next(BadgeActivity::class.java)
            Backend.await { Steps.text(all, R.id.btn_view_streak) == "Lihat Semua (1/2)" }
        } finally {
            synchronized(store) {
                // Puts badge 3 back at its old index. With [a, b, d] and at = 2, rest is [d], and
                // the list becomes [a, b, c, d].
                val rest = (at until badges.size()).map { badges.remove(at) }
                badges.add(third)
                rest.forEach { badges.add(it) }
            }
        }
    }
}
