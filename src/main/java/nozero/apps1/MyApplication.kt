/*
 * Initializes app-wide services when the process starts and exposes the single Application object
 * through a companion accessor. onCreate first sets the static instance. It then builds the
 * repositories, configures shared preferences and applies the saved environment, and sets up the
 * analytics and chat libraries. After that it builds the AppContainer, creates the notification
 * channel, prunes the audio cache and starts Firebase. The order matters because clearCache reads
 * appContainer through instance, so both must be set before it runs.
 */
package nozero.apps1

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import androidx.multidex.MultiDex
import com.amplitude.api.Amplitude
import com.facebook.stetho.Stetho
import com.google.firebase.FirebaseApp
import com.pixplicity.easyprefs.library.Prefs
import com.peldavik.sdk.chat.core.PeldavikCore
import nozero.apps1.sqlite.AppDatabase
import nozero.apps1.sqlite.AppExecutors
import nozero.apps1.utils.Helper

class MyApplication : Application() {

    var ID: String = "riliv app"
    lateinit var component: AppComponent private set
    lateinit var appContainer : AppContainer

    override fun onCreate() {
        super.onCreate()
        // This is set before anything else because getInstance and clearCache's background task
        // both read it.
        instance = this
        component = AppComponent(this)
        if (Helper.isDev()) {
            Stetho.initializeWithDefaults(this)
        }

        Prefs.Builder()
            .setContext(this)
            .setMode(ContextWrapper.MODE_PRIVATE)
            .setPrefsName(packageName)
            .setUseDefaultSharedPreference(true)
            .build()
        // Prefs must be built before this read. If nothing was saved under "envi", Helper's
        // default environment is used.
        val envi = Prefs.getString("envi", Helper.getDefaultEnvi())
        Helper.setEnvironment(envi)

        setupLibrary()
        // This must exist before clearCache runs, because the disk task dereferences
        // appContainer.downloadCache.
        appContainer = AppContainer(this)

        createNotificationChannels()

        clearCache()

        FirebaseApp.initializeApp(this);
    }

    fun setupLibrary(){
        PeldavikCore.setup(this, Helper.getDecrypt("peldavik_key_id"))

        PeldavikCore.getChatConfig().enableDebugMode(true);

        Amplitude.getInstance().initialize(
            this,
            Helper.getDecrypt("amplitude_id")
        ).enableForegroundTracking(this).trackSessionEvents(true)
        Amplitude.getInstance().setLogLevel(0)
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // MultiDex is installed in attachBaseContext, which runs before onCreate, so classes in
        // secondary dex files can be loaded from then on.
        MultiDex.install(this)
    }

    @JvmName("requireComponent")
    fun getComponent(): AppComponent {
        return component!!
    }

    private fun createNotificationChannels() {
        // Notification channels exist only from Android O onward, so on older versions this block
        // is skipped.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                ID, "riliv app",
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.description = getString(R.string.app_describe)
            val notificationManager = getSystemService(
                NotificationManager::class.java
            )
            notificationManager.createNotificationChannel(channel)
        }
    }

    // Removes cached audio that no stored session refers to any more
    fun clearCache() {
        try {
            val db = AppDatabase.getInstance(applicationContext)
            val executors = AppExecutors.getInstance()
            // The scan runs on the disk IO executor, off the main thread; the surrounding try only
            // covers getting the database and the executors.
            executors.diskIO().execute {
                val sessions = db.sessionDao().loadAllSession()
                // A cache key is kept if any stored session's audioData equals it, and is removed
                // otherwise. For example, with keys A and B and one session whose audioData is A,
                // only B is removed.
                for (key in instance!!.appContainer.downloadCache.keys) {
                    var should = false
                    for (session in sessions!!) {
                        if(session.audioData == key){
                            should = true
                        }
                    }
                    if (!should) {
                        instance!!.appContainer.downloadCache.removeResource(key)
                    }
                }
            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private var instance: MyApplication? = null
        /**
         * Throws NullPointerException if called before onCreate has assigned instance.
         */
        fun getInstance() = instance!!
    }

}
