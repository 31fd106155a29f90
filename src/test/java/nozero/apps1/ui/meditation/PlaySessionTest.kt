package nozero.apps1.ui.meditation

import android.content.ComponentName
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import nozero.apps1.R
import nozero.apps1.service.AudioService
import nozero.apps1.testing.Backend
import nozero.apps1.utils.GlobalVar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 15: play a session (detail, intro, player, history, finish) under the premium session lock. */
@RunWith(RobolectricTestRunner::class)
class PlaySessionTest {
    private val store get() = Backend.server.store()

    @Before fun freeUser() {
        GlobalVar.getInstance().setPremium(false)
    }

    private fun sessions(detail: DetailMeditationActivity): RecyclerView {
        val list = detail.findViewById<RecyclerView>(R.id.recycle_sesi)
        Backend.await { Med.idle(20); list.childCount == 3 }
        return list
    }

    /** The player, bound to a real AudioService as the system would bind it. */
    private fun player(intent: Intent): PlayMeditationActivity {
        val app = RuntimeEnvironment.getApplication()
        val service = Intent(app, AudioService::class.java).putExtras(intent.extras!!)
            .putExtra("AudioRilivFileID", "${Backend.server.url()}/audio/meditation-11.wav").putExtra("AudioRilivTitle", "x")
        val binder = Robolectric.buildService(AudioService::class.java, service).create().get().onBind(service)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AudioService::class.java), binder)
        return Med.run(PlayMeditationActivity::class.java, intent)
    }

    private fun histories(email: String) = store.table("meditationHistories").of(store.account(email)!!)

    @Test fun playFreeFirstSessionToFinish() {
        val main = Med.tab("putar@example.com")
        sessions(Med.detail(main, "Dasar Meditasi", "Dasar Mindfulness")).getChildAt(0).performClick()
        Med.idle()
        val intro = Med.next(IntroMeditationActivity::class.java)
        Med.tap(intro, R.id.btn_next)
        val play = player(Med.started(PlayMeditationActivity::class.java))
        Backend.await { Med.shows(play, "Sesi 1") }

        // What the player does when the audio starts and when it ends (ExoPlayer doesn't decode here).
        val presenter = PlayMeditationPresenter(play.applicationContext, play, play)
        presenter.postBegin(11, 1)
        Backend.await { histories("putar@example.com").isNotEmpty() }
        presenter.postEnd2(11, 1, "done", 75)
        val finish = Med.next(FinishMeditationActivity::class.java)
        Backend.await { Med.idle(20); finish.findViewById<android.widget.TextView>(R.id.tv_streak_sesi).text == "1" }

        val h = histories("putar@example.com").single()
        assertEquals("done", h.get("status").asString)
        assertEquals(75, h.get("duration").asInt)
        assertTrue(store.table("badgeClaims").of(store.account("putar@example.com")!!).isNotEmpty())
        // the played session now counts as history: the class screen unlocks the next one in order
        assertTrue(Med.detail(main, "Dasar Meditasi", "Dasar Mindfulness").let { sessions(it); Med.shows(it, "1") })
    }

    @Test fun lockedSessionSendsFreeUserToPackages() {
        sessions(Med.detail(Med.tab("kunci@example.com"), "Dasar Meditasi", "Dasar Mindfulness")).getChildAt(1).performClick()
        Med.idle()
        assertEquals("klik_sesi", Med.next(BuyMeditationActivity::class.java).intent.getStringExtra("source"))
        assertTrue(histories("kunci@example.com").isEmpty())
    }

    @Test fun singlePremiumSessionClassShowsUpgrade() {
        val detail = Med.detail(Med.tab("tidur@example.com"), "Pengantar Tidur", "Tidur Nyenyak", R.id.lelap_button)
        Backend.await { Med.shows(detail, "Upgrade Akun untuk Memutar") }
        Med.tap(detail, R.id.btn_mulai)
        assertEquals("detail_meditasi", Med.next(BuyMeditationActivity::class.java).intent.getStringExtra("source"))
    }
}
