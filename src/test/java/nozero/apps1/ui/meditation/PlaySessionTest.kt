/*
 * Robolectric tests of playing meditation sessions as a non-premium user. They cover the free
 * first session through intro, player and finish, sharing the finish card, and a locked session
 * and a single-session class that both lead to the buy screen. The @Before step sets GlobalVar's
 * premium flag to false so each test starts locked. store reads the stub server's data for the
 * checks on histories and badge claims.
 */
package nozero.apps1.ui.meditation

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import nozero.apps1.R
import nozero.apps1.testing.Backend
import nozero.apps1.testing.on
import nozero.apps1.testing.tap
import nozero.apps1.utils.GlobalVar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.device.Phone

/** Play a session (detail, intro, player and its audio service, finish) under the premium session lock. */
@RunWith(RobolectricTestRunner::class)
class PlaySessionTest {
    /**
     * A getter, so each read goes to the server's store at that moment.
     */
    private val store get() = Backend.server.store()

    @Before fun freeUser() {
        GlobalVar.getInstance().setPremium(false)
    }

    private fun sessions(phone: Phone, detail: DetailMeditationActivity): RecyclerView {
        val list = detail.findViewById<RecyclerView>(R.id.recycle_sesi)
        // The classes used here list three sessions, and the wait ends once all three rows are
        // laid out.
        Backend.await { phone.pass(20); list.childCount == 3 }
        return list
    }

    /**
     * The histories of one account; an unknown email makes the !! throw.
     */
    private fun histories(email: String) = store.table("meditationHistories").of(store.account(email)!!)

    @Test fun playFreeFirstSessionToFinish() {
        val phone = Med.tab("putar@example.com")
        // Row 0 is the free session, while row 1 is locked for a free user.
        phone.tap(sessions(phone, Med.detail(phone, "Dasar Meditasi", "Dasar Mindfulness")).getChildAt(0))
        val pager = phone.on(IntroMeditationActivity::class.java).findViewById<ViewPager>(R.id.viewpager)
        Backend.await { phone.pass(20); pager.width > 0 }
        phone.swipe(pager)  // to the last page, which shows "Mulai"
        phone.tap(R.id.btn_next)

        // The player binds AudioService, whose player loads the session's audio from the server and, once ready, plays it.
        val play = phone.on(PlayMeditationActivity::class.java)
        // isService turns true once the player is bound to AudioService.
        Backend.await { phone.pass(20); play.isService }
        // The media item's URI shows that the audio for session 11 is loaded from the stub server.
        assertEquals("${Backend.server.url()}/audio/meditation-11.wav", play.exoPlayer!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        val finish = phone.on(FinishMeditationActivity::class.java)
        // A streak of "1" on the finish screen means this is the account's first finished session.
        Backend.await { phone.pass(20); finish.findViewById<TextView>(R.id.tv_streak_sesi).text == "1" }
        // Finishing also writes a badge claim for the account.
        assertTrue(store.table("badgeClaims").of(store.account("putar@example.com")!!).isNotEmpty())

        // "Selesai": back through the player and the intro to the class screen, which loads its sessions again
        phone.tap(R.id.btn_selesai)
        sessions(phone, phone.on(DetailMeditationActivity::class.java))
        // single fails if the begin and end were stored as two rows, and the one row must be
        // session 11 with status done.
        val h = histories("putar@example.com").single()  // the player's own begin and end: one play
        assertEquals(11, h.get("sessionId").asInt)
        assertEquals("done", h.get("status").asString)
    }

    @Test fun shareFromFinishHandsOverAContentUri() {
        val phone = Med.tab("bagi@example.com")
        phone.tap(sessions(phone, Med.detail(phone, "Dasar Meditasi", "Dasar Mindfulness")).getChildAt(0))
        val pager = phone.on(IntroMeditationActivity::class.java).findViewById<ViewPager>(R.id.viewpager)
        Backend.await { phone.pass(20); pager.width > 0 }
        phone.swipe(pager)
        phone.tap(R.id.btn_next)
        val finish = phone.on(FinishMeditationActivity::class.java)
        Backend.await { phone.pass(20); finish.findViewById<TextView>(R.id.tv_streak_sesi).text == "1" }

        // "Bagikan": the streak card, captured after 500 ms, goes to another app, which can read only a content Uri
        phone.tap(R.id.ln_share)
        // phone.outside is set once an intent leaves the app, which happens after the card is
        // captured.
        Backend.await { phone.pass(20); phone.outside != null }
        val share = phone.outside!!.request.intent
        assertEquals(Intent.ACTION_SEND, share.action)
        // The stream must have a content scheme, the kind of Uri another app can read.
        assertEquals("content", share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.scheme)
    }

    @Test fun lockedSessionSendsFreeUserToPackages() {
        val phone = Med.tab("kunci@example.com")
        phone.tap(sessions(phone, Med.detail(phone, "Dasar Meditasi", "Dasar Mindfulness")).getChildAt(1))
        assertEquals("klik_sesi", phone.on(BuyMeditationActivity::class.java).intent.getStringExtra("source"))
        // No history is written, because the locked row never opens the player.
        assertTrue(histories("kunci@example.com").isEmpty())
    }

    @Test fun singlePremiumSessionClassShowsUpgrade() {
        val phone = Med.tab("tidur@example.com")
        // lelap_button picks the group that holds this class.
        val detail = Med.detail(phone, "Pengantar Tidur", "Tidur Nyenyak", R.id.lelap_button)
        Backend.await { phone.pass(20); Med.shows(detail, "Upgrade Akun untuk Memutar") }
        // On a locked single-session class, btn_mulai opens the buy screen with source
        // detail_meditasi.
        phone.tap(R.id.btn_mulai)
        assertEquals("detail_meditasi", phone.on(BuyMeditationActivity::class.java).intent.getStringExtra("source"))
    }
}
