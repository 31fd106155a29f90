package nozero.apps1.core

import android.app.NotificationManager
import org.robolectric.RuntimeEnvironment
import com.pixplicity.easyprefs.library.Prefs
import nozero.apps1.MyApplication
import nozero.apps1.utils.Helper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Start-up: MyApplication.onCreate runs whole. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test fun applicationStartsInTheDefaultEnvironment() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        assertNotNull(app.appContainer.downloadManager)
        assertNotNull(app.component.userRepository)
        // Getting the application runs onCreate, which must leave a fresh install in the dev
        // environment.
        assertEquals("dev", Prefs.getString("envi", ""))
        // the dev environment's base URL comes from R.xml.remote_config_defaults: the stand-in server
        assertEquals("http://127.0.0.1:8089", Helper.getDecrypt("base_api"))
        val notifications = app.getSystemService(NotificationManager::class.java)!!
        // onCreate must have created the notification channel under this id.
        assertNotNull(notifications.getNotificationChannel("riliv app"))
        // nothing in the app stores the chat SDK or Amplitude keys
        assertNull(Helper.getDecrypt("peldavik_key_id"))
        assertNull(Helper.getDecrypt("amplitude_id"))
    }

    @Test fun aStoredBaseUrlIsKeptWhenTheEnvironmentIsSetAgain() {
        Helper.saveEncrypt("base_api", "http://127.0.0.1:9999")
        // setEnvironment returns the environment's display name and must not overwrite a base URL
        // saved before it.
        assertEquals("Development", Helper.setEnvironment(Helper.getDefaultEnvi()))
        assertEquals("http://127.0.0.1:9999", Helper.getDecrypt("base_api"))
    }
}
