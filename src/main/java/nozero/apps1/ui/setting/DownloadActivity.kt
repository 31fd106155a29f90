package nozero.apps1.ui.setting

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.exoplayer2.offline.DownloadService

import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.meditation.DownloadMeditation
import nozero.apps1.data.model.meditation.MeditationAll
import nozero.apps1.data.model.view.DetailMeditation
import nozero.apps1.databinding.ActivityDownloadBinding
import nozero.apps1.service.AudioDownloadService
import nozero.apps1.sqlite.AppDatabase
import nozero.apps1.sqlite.AppExecutors
import nozero.apps1.sqlite.ClassMeditasi
import nozero.apps1.sqlite.Session
import nozero.apps1.ui.offline.OfflineMeditasiActivity
import nozero.apps1.ui.setting.adapter.DownloadMeditasiAdapter
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper

/**
 * The user's offline meditations: the classes marked for download on the server (or, with no
 * network, the classes kept in the local database), each downloadable, cancellable and deletable;
 * a fully downloaded class opens in OfflineMeditasiActivity. Extra "source" tells where it was
 * opened from (menu_setting, menu_meditasi, download_notif, home_offline, koneksi_dialog).
 */
class DownloadActivity : BaseActivity(), DownloadContract.View, View.OnClickListener,
    DownloadMeditasiAdapter.OnClick, DownloadMeditasiAdapter.OnDownload,
    DownloadMeditasiAdapter.OnCancel, DownloadMeditasiAdapter.OnDelete {

    private lateinit var binding: ActivityDownloadBinding
    private lateinit var downloadPresenter: DownloadPresenter
    private lateinit var downloadAdapter: DownloadMeditasiAdapter
    private val downloadList = ArrayList<DownloadMeditation.DataResult>()
    /**
     * Null when opened without "source". It is sent to Amplitude as is.
     */
    private var sourceFrom: String? = null

    /** The download service reports each finished session under this action (see AudioDownloadService). */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // A message carrying "error" also shows a toast. The list is always redrawn, so row states
        // follow each finished session.
        override fun onReceive(context: Context?, intent: Intent) {
            if (intent.hasExtra("error")) Helper.showToast(applicationContext, "Gagal mendownload class meditasi")
            downloadAdapter.notifyDataSetChanged()
        }
    }

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityDownloadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sourceFrom = intent.getStringExtra("source")
        downloadPresenter = DownloadPresenter(applicationContext, this, this)
        downloadAdapter = DownloadMeditasiAdapter(downloadList, this, this, this, this, this)
        binding.rvDownload.adapter = downloadAdapter
        binding.btnBack.setOnClickListener(this)
        binding.btnCari.setOnClickListener(this)
        // Registered on the application context's manager and unregistered in onDestroy. The two
        // must stay paired or the receiver outlives the screen and touches a dead adapter.
        LocalBroadcastManager.getInstance(applicationContext)
            .registerReceiver(broadcastReceiver, IntentFilter("download_progress"))
        Helper.sendAmplitude(applicationContext, "view_download", "source", sourceFrom)
        // With a network the list comes from the server; without one, only from the local
        // database.
        if (Helper.isNetworkAvailable(applicationContext)) downloadPresenter.getMeditationDownload()
        else loadOffline()
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(broadcastReceiver)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.btn_back) {
            onBackPressed()
        } else if (v.id == R.id.btn_cari) {
            // The caller (Main or Setting) opens the meditation tab on this result.
            setResult(Activity.RESULT_OK, Intent().putExtra("wantMeditasi", true))
            finish()
        }
    }

    /**
     * Without network: the classes kept in the local database whose sessions are all downloaded
     * (as HomeOfflineFragment lists them), with their category look.
     */
    private fun loadOffline() {
        val db = AppDatabase.getInstance(applicationContext)
        // Database reads run on the disk executor. The result is posted back to the UI thread.
        AppExecutors.getInstance().diskIO().execute {
            val list = ArrayList<DownloadMeditation.DataResult>()
            // Session ids that are already in the download cache.
            val done = Helper.getDownloadedItems(applicationContext).map { it.sessionId }
            for (c in db.classMeditasiDao().loadAllClass()) {
                val sessions = db.sessionDao().loadSessionByClassId(c.classId)
                // A class with no sessions, or with any session not fully downloaded, is skipped.
                // With 3 sessions of which 2 are done, the class is left out.
                if (sessions.isEmpty() || sessions.any { !it.isDownload || it.sessionId !in done }) continue
                val dt = DetailMeditation()
                dt.id = c.classId
                dt.categoryId = c.categoryId
                dt.title = c.title ?: ""
                dt.type = c.type ?: ""
                dt.minutes = c.minutes ?: ""
                dt.description = c.description ?: ""
                // link and coverImage both take imageData.
                dt.link = c.imageData ?: ""
                dt.coverImage = c.imageData ?: ""
                dt.isPremium = c.isPremium
                dt.isDownloadable = c.isDownloadable
                dt.sessions = listOf()
                val category = DownloadMeditation.DataCategory()
                // With no stored category the row keeps an empty DataCategory.
                db.categoryDao().loadCategoryById(c.categoryId)?.let {
                    category.name = it.name ?: ""
                    category.color = it.color ?: ""
                    category.link = it.playImage ?: ""
                }
                dt.categoryDownload = category
                list.add(DownloadMeditation.DataResult(c.classId, dt))
            }
            runOnUiThread { setupDownload(list) }
        }
    }

    override fun setupDownload(data: List<DownloadMeditation.DataResult>) {
        downloadList.clear()
        downloadList.addAll(data)
        downloadAdapter.notifyDataSetChanged()
        binding.lnNoDownload.visibility = if (downloadList.isEmpty()) View.VISIBLE else View.GONE
        binding.rvDownload.visibility = if (downloadList.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun setupCategories(listData: List<MeditationAll.MeditationData>) {
        // The categories are cached by MeditationFragment; this screen only lists classes.
    }

    override fun onClickMeditasi(v: View, data: DownloadMeditation.DataResult, position: Int) {
        val intent = Intent(applicationContext, OfflineMeditasiActivity::class.java)
        // The cast picks the Parcelable overload of putExtra.
        intent.putExtra("offline", data as Parcelable)
        startActivityForResult(intent, 1)
    }

    /** Loads the class's sessions (setupSesi), keeping the download id the server gave this class. */
    override fun onMeditasiDownload(v: View, data: DownloadMeditation.DataResult, position: Int) {
        val db = AppDatabase.getInstance(applicationContext)
        AppExecutors.getInstance().diskIO().execute {
            // Empty string when the class is not yet stored locally.
            val idServer = db.classMeditasiDao().loadClassById(data.classId)?.idServer ?: ""
            runOnUiThread { downloadPresenter.getDataSesi(data.classId, idServer) }
        }
    }

    /** Saves the class and its sessions locally, then queues each session's audio. */
    override fun setupSesi(data: DetailMeditation, idServer: String) {
        val db = AppDatabase.getInstance(applicationContext)
        AppExecutors.getInstance().diskIO().execute {
            // The class is inserted only when absent, so an existing row keeps its own idServer.
            var c: ClassMeditasi? = db.classMeditasiDao().loadClassById(data.id!!)
            if (c == null) {
                c = ClassMeditasi(
                    data.id!!, data.categoryId ?: 0, data.title, data.type, data.minutes, data.link,
                    data.description, data.statusActive ?: false, data.newMeditasi ?: false,
                    data.isRecommended ?: false, data.isPremium ?: false, data.isDownloadable ?: false
                )
                // An empty idServer is not stored, leaving the field at its default.
                if (idServer != "") c.idServer = idServer
                db.classMeditasiDao().insertClass(c)
            }
            for (s in data.sessions) {
                // Sessions already stored are not rewritten, so their download state stays.
                if (db.sessionDao().loadSessionById(s.id!!) == null) {
                    db.sessionDao().insertSession(
                        Session(data.categoryId ?: 0, data.id!!, s.id!!, s.title,
                            s.description?.joinToString("#####") { it.description } ?: "",
                            s.free ?: false, s.historyMeditasi != null)
                    )
                }
            }
            // Downloads are queued only after the rows above are written, so each session row
            // exists before its audio is requested.
            runOnUiThread {
                for (s in data.sessions) {
                    Helper.downloadMedia(applicationContext, Uri.parse(s.linkAudio), data.categoryId ?: 0, data.id!!, s.id!!, data.title)
                }
            }
        }
    }

    override fun onCancelDownload(v: View, data: DownloadMeditation.DataResult, position: Int) {
        removeDownloads(data.classId)
        GlobalVar.getInstance().setClassIdDownload(null)
        // Only this row is redrawn.
        downloadAdapter.notifyItemChanged(position)
    }

    override fun onDeleteMeditasi(v: View, data: DownloadMeditation.DataResult, position: Int) {
        val db = AppDatabase.getInstance(applicationContext)
        AppExecutors.getInstance().diskIO().execute {
            val idServer = db.classMeditasiDao().loadClassById(data.classId)?.idServer
            runOnUiThread {
                // A null idServer means the class has no local row or no server id, so nothing is
                // removed.
                if (idServer != null) downloadPresenter.removeMeditasiDownload(idServer, data.classId)
                else Helper.showToast(applicationContext, "Gagal memproses")
            }
        }
    }

    override fun removeClass(classId: Int) {
        removeDownloads(classId)
        // removeDownloads runs in the background. The list on screen is updated right away.
        downloadList.removeAll { it.classId == classId }
        // A copy is passed because setupDownload clears downloadList before addAll. Passing
        // downloadList itself would leave the list empty.
        setupDownload(ArrayList(downloadList))
        Helper.showToast(applicationContext, "Meditasi berhasil dihapus")
    }

    /** Drops the class's audio from the download cache and marks its sessions not downloaded. */
    private fun removeDownloads(classId: Int) {
        val db = AppDatabase.getInstance(applicationContext)
        AppExecutors.getInstance().diskIO().execute {
            for (s in db.sessionDao().loadSessionByClassId(classId)) {
                // The cache entry is removed by the session id as a string.
                DownloadService.sendRemoveDownload(applicationContext, AudioDownloadService::class.java, s.sessionId.toString(), false)
                s.isDownload = false
                // audioData is dropped along with the flag, so the row no longer points at removed
                // audio.
                s.audioData = null
                db.sessionDao().updateSession(s)
            }
        }
    }

    override fun showProgressDialog(show: Boolean) {
        if (show) showDialog() else hideDialog()
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }
}
