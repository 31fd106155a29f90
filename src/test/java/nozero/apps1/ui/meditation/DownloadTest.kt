package nozero.apps1.ui.meditation

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Parcel
import android.view.View
import nozero.apps1.R
import nozero.apps1.service.AudioDownloadService
import nozero.apps1.sqlite.AppDatabase
import nozero.apps1.sqlite.Session
import nozero.apps1.testing.Backend
import nozero.apps1.ui.offline.OfflineMeditasiActivity
import nozero.apps1.ui.account.Screens
import nozero.apps1.data.model.view.MeditationSession
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Job 17: download a class for offline play, play it from the downloads, delete it; plays ended offline sync later. */
@RunWith(RobolectricTestRunner::class)
class DownloadTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val store get() = Backend.server.store()

    @Before fun freeUser() {
        GlobalVar.getInstance().setPremium(false)
    }

    /** Room refuses the main thread. */
    private fun session(id: Int): Session? {
        var s: Session? = null
        Thread { s = AppDatabase.getInstance(app).sessionDao().loadSessionById(id) }.apply { start(); join() }
        return s
    }

    /** Runs the download service the app started (Robolectric only records the start), on a validated network as ExoPlayer wants it. */
    private fun runDownloadService() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val intent = shadowOf(app).nextStartedService
        assertEquals(AudioDownloadService::class.java.name, intent.component!!.className)
        Robolectric.buildService(AudioDownloadService::class.java, intent).create().startCommand(0, 1)
    }

    private fun downloads(email: String = "unduh@example.com") = store.table("meditationDownloads").of(store.account(email)!!)

    @Test fun downloadPlayOfflineAndDelete() {
        val main = Med.tab("unduh@example.com")
        val detail = Med.detail(main, "Dasar Meditasi", "Napas Tenang")
        Backend.await { Med.shows(detail, "1 sesi") }
        Med.tap(detail, R.id.btn_download)
        runDownloadService()
        Backend.await(20_000) { Med.idle(50); session(21)?.isDownload == true && downloads().size == 1 }
        assertTrue(session(21)!!.audioData.endsWith("/audio/meditation-21.wav"))

        val list = Med.downloads(main)
        Backend.await { Med.idle(50); Med.shows(list, "Napas Tenang") && list.findViewById<View>(R.id.rv_download).let { rv ->
            Med.all(rv).any { it.id == R.id.rv_download && it !== rv && it.visibility == View.GONE } } }
        Med.tapText(list, "Napas Tenang")
        val offline = Med.next(OfflineMeditasiActivity::class.java)
        Backend.await { Med.idle(20); Med.shows(offline, "Mulai Sekarang") }
        Med.tap(offline, R.id.btn_mulai)
        val play = Med.next(PlayMeditationActivity::class.java)
        assertEquals(21, (play.intent.getSerializableExtra("data") as List<*>).filterIsInstance<MeditationSession>().single().id)

        // With no network the home lists it too; it opens once its intent has gone through a Parcel, as on a phone.
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val network = cm.activeNetworkInfo
        shadowOf(cm).setActiveNetworkInfo(null)
        Screens.launch()
        Med.tapText(Med.next(nozero.apps1.ui.main.MainActivity::class.java), "Napas Tenang")
        val parcel = Parcel.obtain()
        Med.started(OfflineMeditasiActivity::class.java).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val fromHome = Med.run(OfflineMeditasiActivity::class.java, Intent.CREATOR.createFromParcel(parcel).apply { setExtrasClassLoader(DownloadTest::class.java.classLoader) })
        Backend.await { Med.idle(20); Med.shows(fromHome, "Napas Tenang") }
        shadowOf(cm).setActiveNetworkInfo(network)

        list.onDeleteMeditasi(list.window.decorView, nozero.apps1.data.model.meditation.DownloadMeditation.DataResult(2), 0)  // the row's "Hapus"
        Backend.await { Med.idle(20); downloads().isEmpty() && list.findViewById<View>(R.id.ln_no_download).visibility == View.VISIBLE }
        Backend.await { session(21)?.isDownload == false }
    }

    @Test fun playEndedOfflineIsKeptAndSyncedLater() {
        Backend.signIn("luring@example.com")
        Helper.saveEncrypt("user_id", store.account("luring@example.com")!!.id.toString())
        val play = Med.run(PlayMeditationActivity::class.java, Intent(app, PlayMeditationActivity::class.java)
            .putExtra("kategori", "Dasar Meditasi").putExtra("index", 0).putExtra("data", arrayListOf<MeditationSession>())
            .putExtra("id_meditasi", 2).putExtra("color_kategori", "#11cbe1").putExtra("source", "meditasi_offline"))
        Helper.saveEncrypt("base_api", "http://127.0.0.1:9")  // no network
        PlayMeditationPresenter(app, play, play).postEnd2(21, 2, "done", 40)
        Med.next(FinishMeditationActivity::class.java)
        Backend.connect()
        assertTrue(store.table("meditationHistories").of(store.account("luring@example.com")!!).isEmpty())

        val online = PlayMeditationPresenter(app, play, play)  // the next play, online, sends the kept one along
        online.postBegin(11, 1)
        online.postEnd2(11, 1, "done", 60)
        Backend.await { Med.idle(20); store.table("meditationHistories").of(store.account("luring@example.com")!!).size == 2 }
        assertEquals(listOf(11, 21), store.table("meditationHistories").of(store.account("luring@example.com")!!).map { it.get("sessionId").asInt }.sorted())
    }

    @Test fun classClosedToDownloadSendsFreeUserToPackages() {
        val detail = Med.detail(Med.tab("unduh2@example.com"), "Pengantar Tidur", "Tidur Nyenyak", R.id.lelap_button)
        Backend.await { Med.shows(detail, "Upgrade Akun untuk Memutar") }
        Med.tap(detail, R.id.btn_download)
        Med.next(BuyMeditationActivity::class.java)
        assertTrue(downloads("unduh2@example.com").isEmpty())
    }
}
