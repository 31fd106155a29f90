/*
 * Download service built on ExoPlayer that listens to the app-wide DownloadManager, where each
 * request's data is a UTF-8 JSON object with sessionId, classId and name. When a download
 * completes, it marks the matching Session row as downloaded with the request URI and sends a
 * local broadcast carrying the classId. Once every session of that class is marked, it posts a
 * completion notification. When a download fails, it broadcasts an error flag and posts a failure
 * notification instead. The foreground notification takes its title from the first running
 * download, and DownloadNotifications builds all three notifications. The listener is added in
 * getDownloadManager and removed in onDestroy.
 */
package nozero.apps1.service

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.Download.STATE_COMPLETED
import com.google.android.exoplayer2.offline.Download.STATE_FAILED
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.Scheduler
import androidx.core.app.NotificationCompat
import com.google.android.exoplayer2.util.NotificationUtil
import com.google.android.exoplayer2.util.Util

import nozero.apps1.MyApplication
import nozero.apps1.R
import nozero.apps1.sqlite.AppDatabase
import nozero.apps1.sqlite.AppExecutors
import nozero.apps1.sqlite.Session
import nozero.apps1.ui.meditation.DetailMeditationActivity
import nozero.apps1.ui.splash.SplashScreenActivity
import nozero.apps1.utils.Helper

import org.json.JSONObject

/**
 * ExoPlayer's DownloadService arguments: foreground notification id 1, refreshed every 1000 ms, on
 * channel "riliv app" with the given name and description resources; the same channel id is handed
 * to DownloadNotifications.
 */
class AudioDownloadService : DownloadService(1,1000,
    "riliv app",
    R.string.app_name,
    R.string.app_describe){

    /**
     * Holds the service itself; it is set in onCreate and used when building the foreground
     * notification.
     */
    private lateinit var context:Context
    private lateinit var notificationHelper:DownloadNotifications
    /**
     * Holds the listener most recently added to the shared manager; it stays null until
     * getDownloadManager runs and is cleared in onDestroy.
     */
    private var downloadListener: DownloadManager.Listener? = null

    override fun onCreate() {
        super.onCreate()
        context = this@AudioDownloadService
        notificationHelper = DownloadNotifications(
            context,
            "riliv app"
        )
        // Each getDownloadManager call adds a new listener and onDestroy removes only the stored
        // one, so this null check keeps onCreate from adding a second listener for this instance.
        if (downloadListener == null) getDownloadManager()
    }

    override fun onDestroy() {
        // The manager outlives the service because it lives in the application container, so the
        // listener is detached here; otherwise it would keep firing for a destroyed service.
        downloadListener?.let { (application as MyApplication).appContainer.downloadManager.removeListener(it) }
        downloadListener = null
        super.onDestroy()
    }

    /**
     * Returns the single manager from the application container, allows up to 10 downloads at
     * once, and registers a new listener on every call.
     */
    override fun getDownloadManager(): DownloadManager {
        var mContainer = (application as MyApplication).appContainer
        val manager = mContainer.downloadManager

        manager.maxParallelDownloads = 10
        val listener = object: DownloadManager.Listener{
            override fun onDownloadChanged(
                downloadManager: DownloadManager,
                download: Download,
                finalException: Exception?
            ) {
                if (download.state == STATE_COMPLETED){
                    // The request data is parsed as JSON; a missing sessionId, classId or name key
                    // makes getInt or getString throw.
                    var data:String = Util.fromUtf8Bytes(download.request.data);
                    var jsonObject:JSONObject = JSONObject(data);
                    var db = AppDatabase.getInstance(applicationContext);
                    // Read on this (main) thread: getInstance may build the activity, which the
                    // disk threads below cannot do.
                    val progressAction = DetailMeditationActivity.getInstance().MESSAGE_PROGRESS
                    // The database lookup runs on the disk executor, off the thread that delivers
                    // listener callbacks.
                    AppExecutors.getInstance().diskIO().execute {
                        var session:Session? = db.sessionDao().loadSessionById(jsonObject.getInt("sessionId"));
                        // If no row has this sessionId, nothing is updated, but the progress
                        // broadcast is still sent so the screen refreshes.
                        if (session!=null){
                            session.isDownload = true;
                            // The stored audio source becomes the download's request URI string.
                            session.audioData = download.request.uri.toString();
                            // The update and the class-wide check run on a further thread; the
                            // progress broadcast is sent there once the row is marked downloaded.
                            val thread = Thread({
                                kotlin.run {
                                    var row = db.sessionDao().updateSession(session);
                                    if(Helper.isLog()) Log.e("tag","======== noted: updateSession onDownloadChanged ${session?.sessionId}========= ${download.request.uri.toString()}")
                                    //send broadcast to update download progress
                                    var intent = Intent(progressAction)
                                    // The "id_meditasi" extra carries the classId so the receiver
                                    // can tell which class changed.
                                    intent.putExtra("id_meditasi", jsonObject.getInt("classId"))
                                    LocalBroadcastManager.getInstance(this@AudioDownloadService).sendBroadcast(intent)
                                    // Counts how many sessions of the class are marked downloaded.
                                    // For example, with 3 sessions of which 2 are marked, 2 != 3
                                    // and nothing is posted; after the third completes, 3 == 3 and
                                    // the notification is posted. An empty list also matches,
                                    // because 0 == 0.
                                    val allSession = db.sessionDao().loadSessionByClassId(jsonObject.getInt("classId"));
                                    var downloadSession:Int = 0;
                                    for (x in allSession){
                                        if (x.isDownload){
                                            downloadSession += 1;
                                        }
                                    }
                                    if (downloadSession == allSession.size){
                                        val activity =  Intent(applicationContext, SplashScreenActivity::class.java);
                                        activity.putExtra("downloadRiliv",true);
                                        activity.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP;
                                        activity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        // The request code and notification id 6000 are shared
                                        // with the failure path, so a later completion or failure
                                        // replaces the earlier notification, and
                                        // FLAG_UPDATE_CURRENT refreshes the existing
                                        // PendingIntent's extras.
                                        val pIntent = PendingIntent.getActivity(applicationContext,6000, activity,
                                            PendingIntent.FLAG_UPDATE_CURRENT or
                                                    PendingIntent.FLAG_IMMUTABLE);
                                        val downloadNotification = notificationHelper.buildDownloadCompletedNotification(
                                            applicationContext,
                                            R.drawable.appicon3,
                                            pIntent, "Berhasil download "+jsonObject.getString("name"));
                                        NotificationUtil.setNotification(applicationContext,6000, downloadNotification);
                                    }
                                }
                            });
                            thread.start();
                        } else {
                            //send broadcast to update download progress
                            var intent = Intent(progressAction)
                            intent.putExtra("id_meditasi", jsonObject.getInt("classId"))
                            LocalBroadcastManager.getInstance(this@AudioDownloadService).sendBroadcast(intent)
                        }
                    }
                }
                // The failure path runs directly on the callback thread and leaves the database
                // untouched.
                if (download.state == STATE_FAILED){
                    var data:String = Util.fromUtf8Bytes(download.request.data);
                    var jsonObject:JSONObject = JSONObject(data);
                    //send broadcast to show error
                    var intent = Intent(DetailMeditationActivity.getInstance().MESSAGE_PROGRESS)
                    intent.putExtra("id_meditasi", jsonObject.getInt("classId"))
                    // The "error" extra tells the receiver this broadcast reports a failure, not
                    // progress.
                    intent.putExtra("error",true)
                    LocalBroadcastManager.getInstance(this@AudioDownloadService).sendBroadcast(intent)
                    //notification failed download
                    val activity =  Intent(applicationContext, SplashScreenActivity::class.java);
                    activity.putExtra("downloadRiliv",true);
                    activity.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP;
                    activity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    val pIntent = PendingIntent.getActivity(applicationContext,6000, activity,
                        PendingIntent.FLAG_UPDATE_CURRENT or
                                PendingIntent.FLAG_IMMUTABLE);
                    val downloadNotification = notificationHelper.buildDownloadFailedNotification(
                        applicationContext,
                        R.drawable.appicon3,
                        pIntent, "Gagal mendownload class meditasi");
                    NotificationUtil.setNotification(applicationContext,6000, downloadNotification);
                }
            }

            // Removals and pause changes are ignored.
            override fun onDownloadRemoved(
                downloadManager: DownloadManager,
                download: Download
            ) {

            }

            override fun onDownloadsPausedChanged(
                downloadManager: DownloadManager,
                downloadsPaused: Boolean
            ) {

            }
        }
        downloadListener = listener
        manager.addListener(listener)

        return manager
    }

    /**
     * Called by DownloadService to refresh the ongoing notification. The title is the first
     * download's JSON name, or "Audio Download" when the list is empty. Request code 5000 keeps
     * this PendingIntent separate from the one for completion and failure.
     */
    override fun getForegroundNotification(
        downloads: MutableList<Download>,
        notMetRequirements: Int
    ): Notification {
        var judul = "Audio Download"
        if(downloads.size > 0){
            var anu = downloads[0].request.data
            var suatu = Util.fromUtf8Bytes(anu)
            var data = JSONObject(suatu)
            judul = data.getString("name")
        }
        if(Helper.isLog()) Log.e("tag", "========= noted: foreground notification $judul")
        val activity =  Intent(applicationContext, SplashScreenActivity::class.java);
        activity.putExtra("downloadRiliv",true);
        activity.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP;
        activity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        val pIntent = PendingIntent.getActivity(applicationContext,5000, activity,
            PendingIntent.FLAG_UPDATE_CURRENT or
                    PendingIntent.FLAG_IMMUTABLE);
        return notificationHelper.buildProgressNotification(
            context, R.drawable.appicon3,
            pIntent, judul,
            downloads
        )
    }

    /**
     * With no Scheduler, the system has nothing to restart this service when download requirements
     * become met.
     */
    override fun getScheduler(): Scheduler? {
        return null
    }
}

/**
 * The download notifications, built with NotificationCompat: exoplayer-ui's DownloadNotificationHelper
 * calls NotificationCompat.Builder.setForegroundServiceBehavior on API 31+, which the androidx.core
 * this app ships (1.6) lacks.
 */
class DownloadNotifications(private val context: Context, private val channel: String) {
    /**
     * Ongoing notifications show a 0 to 100 progress bar. A negative progress shows an
     * indeterminate bar pinned at 0. Finished notifications get no bar, and setOnlyAlertOnce keeps
     * repeated updates silent.
     */
    private fun build(icon: Int, intent: PendingIntent?, title: String?, ongoing: Boolean, progress: Int): Notification =
        NotificationCompat.Builder(context, channel).setSmallIcon(icon).setContentIntent(intent).setContentTitle(title)
            .setOngoing(ongoing).setOnlyAlertOnce(true).apply { if (ongoing) setProgress(100, progress.coerceAtLeast(0), progress < 0) }.build()

    /**
     * Averages percentDownloaded over the downloads that report a non-negative value. For example,
     * 40, 70 and an unknown value give (40+70)/2 = 55. If none report a value, -1 is passed and
     * the bar is indeterminate.
     */
    fun buildProgressNotification(context: Context, icon: Int, intent: PendingIntent?, title: String?, downloads: List<Download>): Notification {
        val done = downloads.map { it.percentDownloaded }.filter { it >= 0 }
        return build(icon, intent, title, true, if (done.isEmpty()) -1 else done.average().toInt())
    }

    /**
     * The completed and failed builders are identical; only the caller's message tells them apart.
     */
    fun buildDownloadCompletedNotification(context: Context, icon: Int, intent: PendingIntent?, message: String?) = build(icon, intent, message, false, 0)

    fun buildDownloadFailedNotification(context: Context, icon: Int, intent: PendingIntent?, message: String?) = build(icon, intent, message, false, 0)
}
