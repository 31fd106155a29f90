package nozero.apps1.ui.meditation

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import nozero.apps1.R
import nozero.apps1.sqlite.AppDatabase
import nozero.apps1.sqlite.Session
import nozero.apps1.testing.Backend
import nozero.apps1.testing.back
import nozero.apps1.testing.on
import nozero.apps1.testing.tap
import nozero.apps1.testing.tapText
import nozero.apps1.ui.offline.OfflineMeditasiActivity
import nozero.apps1.ui.setting.DownloadActivity
import nozero.apps1.utils.GlobalVar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Download a class, play it offline from the offline home (the play is sent once back online), delete it. */
@RunWith(RobolectricTestRunner::class)
class DownloadTest {
    private val store get() = Backend.server.store()

    @Before fun freeUser() {
        // Free user: downloads are allowed for open classes, and closed ones lead to packages.
        GlobalVar.getInstance().setPremium(false)
    }

    /** Room refuses the main thread. */
    private fun session(id: Int): Session? {
        var s: Session? = null
        // join() makes the worker finish before s is returned. The result is null when there is no
        // row with that id.
        Thread { s = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).sessionDao().loadSessionById(id) }.apply { start(); join() }
        return s
    }

    private fun table(name: String, email: String) = store.table(name).of(store.account(email)!!)

    @Test fun downloadPlayOfflineSyncLaterAndDelete() {
        val email = "luring@example.com"
        val phone = Med.tab(email)
        // A class only viewed is kept on the phone too, without its audio.
        val viewed = Med.detail(phone, "Dasar Meditasi", "Dasar Mindfulness")
        // Each poll first advances the phone by 20, then checks the screen.
        Backend.await { phone.pass(20); Med.shows(viewed, "3 sesi") }
        phone.back()
        phone.tapText("Napas Tenang")
        val detail = phone.on(DetailMeditationActivity::class.java)
        Backend.await { phone.pass(20); Med.shows(detail, "1 sesi") }
        phone.tap(R.id.btn_download)
        // The download is marked in two places: session 21 in the local database and a row on the
        // server.
        Backend.await { phone.pass(50); session(21)?.isDownload == true && table("meditationDownloads", email).size == 1 }
        Backend.await { phone.pass(20); Med.shows(detail, "Tersedia Offline") }

        // Offline, the home's "Lihat semua unduhan" lists only the downloaded class; its one session plays to the end.
        phone.back()
        phone.back()
        // Cuts the network, so everything after this runs offline.
        phone.net(false)
        phone.tap(R.id.btn_home)
        phone.tapText("Lihat semua unduhan")
        val saved = phone.on(DownloadActivity::class.java).findViewById<RecyclerView>(R.id.rv_download)
        Backend.await { phone.pass(20); saved.childCount > 0 }
        // Exactly one row: the class that was only viewed is not listed.
        assertEquals(1, saved.childCount)
        phone.tapText("Napas Tenang")
        val offline = phone.on(OfflineMeditasiActivity::class.java)
        Backend.await { phone.pass(20); Med.shows(offline, "Mulai Sekarang") }
        phone.tap(R.id.btn_mulai)
        phone.on(PlayMeditationActivity::class.java)
        // Playback runs on to the finish screen without further taps.
        val finish = phone.on(FinishMeditationActivity::class.java)
        assertEquals("Oke", finish.findViewById<TextView>(R.id.btn_review_meditation).text.toString())
        // While offline, nothing has reached the server yet.
        assertTrue(table("meditationHistories", email).isEmpty())

        // "Oke" closes it; online again, the home sends the play kept on the phone.
        phone.tap(R.id.btn_review_meditation)
        phone.on(OfflineMeditasiActivity::class.java)
        phone.back()
        phone.back()
        phone.net(true)
        // A longer step, so the home can send the play it kept.
        Backend.await { phone.pass(100); table("meditationHistories", email).size == 1 }
        assertEquals(21, table("meditationHistories", email)[0].get("sessionId").asInt)

        // The downloads list (Meditation tab, "Lain", "Download"): the row's "Hapus" deletes it.
        phone.tap(R.id.btn_mediasi)
        val list = Med.downloads(phone)
        // Waits until the menu icon is shown and laid out with a width, so the tap hits it.
        Backend.await { phone.pass(20); list.findViewById<View>(R.id.img_more)?.let { it.isShown && it.width > 0 } == true }
        phone.tap(list.findViewById<View>(R.id.img_more))
        // Lets the popup menu appear before "Hapus" is chosen.
        phone.settle()
        Med.menu("Hapus")
        Backend.await { phone.pass(20); table("meditationDownloads", email).isEmpty() && list.findViewById<View>(R.id.ln_no_download).isShown }
        // Deleting also clears the local session's download flag.
        Backend.await { session(21)?.isDownload == false }
    }

    @Test fun classClosedToDownloadSendsFreeUserToPackages() {
        val phone = Med.tab("unduh2@example.com")
        // lelap_button opens a different section, one holding a class closed to free users.
        val detail = Med.detail(phone, "Pengantar Tidur", "Tidur Nyenyak", R.id.lelap_button)
        Backend.await { phone.pass(20); Med.shows(detail, "Upgrade Akun untuk Memutar") }
        phone.tap(R.id.btn_download)
        phone.on(BuyMeditationActivity::class.java)
        // A refused download leaves no server row.
        assertTrue(table("meditationDownloads", "unduh2@example.com").isEmpty())
    }
}
