/*
 * Bound service that plays one audio URI through an ExoPlayer. It reads through the cache held in
 * the application container and falls back to a default network source for data not in the cache.
 * Binding with an intent loads the URI paused, shows a PlayerNotificationManager notification, and
 * returns a binder that exposes the player. A start command whose PLAY_PAUSE_ACTION is 0 reloads a
 * URI and starts playing from a given position. The notification listener puts the service in the
 * foreground while the notification is ongoing and stops the service when the notification is
 * cancelled. Unbinding releases the player and replaces it with a new one.
 */
package nozero.apps1.service

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.Util

import nozero.apps1.MyApplication
import nozero.apps1.R
import nozero.apps1.utils.Helper

class AudioService : Service() {

    //siapkan dulu exoplayer
    private lateinit var exoPlayer:SimpleExoPlayer

    //siapkan zbuat notifikasi
    private var manager: PlayerNotificationManager? = null

    //Binding
    override fun onBind(intent: Intent?): IBinder? {
        // A null intent skips loading and the notification and only returns the binder.
        intent?.let {
            // Binding prepares the audio paused: loadMeditasi gets a null position, so it neither
            // seeks nor starts playback.
            exoPlayer.playWhenReady = false
            // A missing AUDIO_FILE_ID extra throws here.
            var fileId = intent.getStringExtra(AUDIO_FILE_ID)!!
            loadMeditasi(fileId, null)
            displayNotification(intent)
        }

        return AudioServiceBinder()
    }


    /**
     * The getter reads the field on every access, so after onUnbind rebuilds the player, the
     * binder returns the new instance.
     */
    inner class AudioServiceBinder :Binder(){
        val exoPlayerInstance :SimpleExoPlayer
            get() = exoPlayer
    }

    companion object{
        const val AUDIO_SEC ="AudioSecond"
        const val PLAY_PAUSE_ACTION = "playPauseAction"
        const val AUDIO_FILE_ID = "AudioRilivFileID"
        const val AUDIO_TITLE = "AudioRilivTitle"
        const val AUDIO_DESC = "AudioRilivDesc"
        /**
         * One id is shared by PlayerNotificationManager and startForeground, so the posted player
         * notification is the foreground one.
         */
        const val NOTIFICATION_ID = 109
    }

    override fun onCreate() {
        super.onCreate()
        exoPlayer = SimpleExoPlayer.Builder(this).build()

    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if(intent != null){
            // Only the value 0 acts; a missing extra defaults to -1 and the command is ignored.
            if (intent.getIntExtra(PLAY_PAUSE_ACTION, -1) == 0){
                var fileId = intent.getStringExtra(AUDIO_FILE_ID)!!
                // The position defaults to 0 and is passed to seekTo as milliseconds.
                loadMeditasi(fileId,intent.getLongExtra(AUDIO_SEC,0))

            }
        }
        // START_NOT_STICKY: the system does not recreate the service after killing it.
        return START_NOT_STICKY
    }

    private fun loadMeditasi(fileId:String,sec:Long?) {
        if (Helper.isLog()) Log.e("tag", "=========== loadMeditasi ${fileId}")


        var dataSourceFactory = DefaultDataSourceFactory(
            applicationContext,
            Util.getUserAgent(applicationContext, getString(R.string.app_name))
        )

        // CacheDataSource serves data from the cache when it is there and otherwise reads from the
        // upstream network factory.
        var cacheSourceFactory = CacheDataSource.Factory()
            .setCache((application as MyApplication).appContainer.downloadCache)
            .setUpstreamDataSourceFactory(dataSourceFactory)

        // The file id is used directly as the media URI.
        var mediaSource = ProgressiveMediaSource.Factory(cacheSourceFactory)
            .createMediaSource(MediaItem.fromUri(fileId))

        //play audio
        exoPlayer.prepare(mediaSource)
        // Only when a position is given does the player seek and start; it is playWhenReady that
        // makes playback begin once the player is ready.
        sec?.let {
            exoPlayer.seekTo(it)
            exoPlayer.setPlayWhenReady(true) //berfungsi
            exoPlayer.getPlaybackState()
        }
    }

    private fun displayNotification(intent: Intent) {
        //siapkan builder
        manager = PlayerNotificationManager.Builder(
            applicationContext,
            NOTIFICATION_ID,
            "RILIV_CHANNEL_ID")
            .setChannelNameResourceId(R.string.riliv_channel)
            .setMediaDescriptionAdapter(object: PlayerNotificationManager.MediaDescriptionAdapter{
                override fun getCurrentContentTitle(player: Player): String {
                    // A missing AUDIO_TITLE extra throws when the notification is drawn.
                    return intent.getStringExtra(AUDIO_TITLE)!!
                }

                override fun createCurrentContentIntent(player: Player): PendingIntent? {
                    // With no content intent, tapping the notification opens nothing.
                    return null
                }

                override fun getCurrentContentText(player: Player): CharSequence? {
                    return intent.getStringExtra(AUDIO_DESC)
                }

                override fun getCurrentLargeIcon(
                    player: Player,
                    callback: PlayerNotificationManager.BitmapCallback
                ): Bitmap? {
                    return null
                }
            })
            .setNotificationListener(object : PlayerNotificationManager.NotificationListener{
                override fun onNotificationPosted(
                    notificationId: Int,
                    notification: Notification,
                    ongoing: Boolean
                ) {
                    if(Helper.isLog()) Log.e("tag", "========== noted: ongoing $ongoing")
                    if(ongoing){
                        // On API 34 and above, the media-playback foreground service type is
                        // passed explicitly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            startForeground(
                                NOTIFICATION_ID,
                                notification,
                                ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
                        }else{
                            startForeground(NOTIFICATION_ID, notification);
                        }


                    }else{
                        // Leaves the foreground state but keeps the notification, for example
                        // while playback is paused.
                        stopForeground(false)
                    }
                }

                override fun onNotificationCancelled(
                    notificationId: Int,
                    dismissedByUser: Boolean
                ) {
                    if(Helper.isLog()) Log.e("tag","========== noted: onNotificationCancelled $dismissedByUser")
                    // Once the notification is gone, the service drops the foreground state and
                    // stops itself.
                    stopForeground(false)
                    stopSelf()
                }
            })
            .build()
            
            // All navigation and stop buttons are turned off, leaving play/pause; setPlayer links
            // the notification to this player.
            manager?.apply{
                setPriority(NotificationCompat.PRIORITY_MAX)
                setUseNextAction(false)
                setUsePreviousAction(false)
                setUseFastForwardAction(false)
                setUseRewindAction(false)
                setUseStopAction(false)
                setPlayer(exoPlayer)
            }

    }

    /**
     * Stops the service, releases the player and builds a new one, so the field never holds a
     * released player while the service is still alive; onDestroy later releases the replacement.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        if(Helper.isLog()) Log.e("tag", "============ noted: unbindservice")
        stopSelf()
        exoPlayer.release()
        exoPlayer = SimpleExoPlayer.Builder(this).build()
        return super.onUnbind(intent)
    }

    /**
     * Detaches the notification manager and releases the player. Any exception is caught and
     * printed so that super.onDestroy still runs.
     */
    override fun onDestroy() {
        try {
            manager?.setPlayer(null)
            exoPlayer.release()
        }catch (e:Exception){
            e.printStackTrace()
        }

        super.onDestroy()
    }
}
