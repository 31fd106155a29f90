package nozero.apps1.testing

import android.os.Looper
import com.pixplicity.easyprefs.library.Prefs
import nozero.apps1.utils.Helper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import stub.server.StubServer

/** The stand-in server for tests, started once, and the app pointed at it. */
object Backend {
    val server: StubServer by lazy {
        // Retrofit and OkHttp call back on the main thread only on "Dalvik"
        System.setProperty("java.vm.name", "Dalvik")
        StubServer.start(0)
    }

    /** Points the app's base URL setting at the stand-in server; call first in each test. */
    fun connect(): StubServer {
        Helper.saveEncrypt("base_api", server.url())
        Helper.saveEncrypt("base_b2b", server.url())
        return server
    }

    /** Signs a new member in as the login screen leaves it, for tests of the jobs after login. */
    fun signIn(email: String, name: String = "Ani"): String {
        connect()
        server.store().createAccount(email, "rahasia123", name)
        val token = server.store().tokenFor(email)
        Prefs.putString("token", token)
        Prefs.putBoolean("is_login", true)
        Prefs.putBoolean("is_member", true)
        Helper.saveEncrypt("email", email)
        Helper.saveEncrypt("user", name)
        return token
    }

    /** Runs the main looper until [done] holds, while the server answers on its own threads. */
    fun await(timeoutMs: Long = 20_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("condition not reached in $timeoutMs ms")
    }
}
