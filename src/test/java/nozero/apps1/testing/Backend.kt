package nozero.apps1.testing

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pixplicity.easyprefs.library.Prefs
import nozero.apps1.ui.main.MainActivity
import nozero.apps1.utils.Helper
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.device.Phone
import stub.server.StubServer

/** The stand-in server for tests, started once, and the app pointed at it. */
object Backend {
    /**
     * Lazy, so the server starts once and every test in the run shares it.
     */
    val server: StubServer by lazy {
        // Retrofit and OkHttp call back on the main thread only on "Dalvik"
        System.setProperty("java.vm.name", "Dalvik")
        // Port 0 lets the system pick a free port; url() reports the one chosen.
        StubServer.start(0)
    }

    /** Points the app's base URL setting at the stand-in server; call first in each test. */
    fun connect(): StubServer {
        // Both base_api and base_b2b point at the same server, so calls through either setting
        // reach it.
        Helper.saveEncrypt("base_api", server.url())
        Helper.saveEncrypt("base_b2b", server.url())
        return server
    }

    /** Signs a new member in as the login screen leaves it, for tests of the jobs after login. */
    fun signIn(email: String, name: String = "Ani"): String {
        connect()
        // The account is made on the server directly, skipping the login screens; its token and
        // user values go into the preferences below.
        val account = server.store().createAccount(email, "rahasia123", name)
        val token = server.store().tokenFor(email)
        Prefs.putString("token", token)
        Prefs.putBoolean("is_login", true)
        Prefs.putBoolean("is_member", true)
        Helper.saveEncrypt("user_id", account.id.toString())
        Helper.saveEncrypt("email", email)
        Helper.saveEncrypt("user", name)
        return token
    }

    /** Runs the main looper until [done] holds, while the server answers on its own threads. */
    fun await(timeoutMs: Long = 20_000, done: () -> Boolean) {
        // The deadline is wall-clock time, because the server answers in real time on its own
        // threads.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // Each round first runs what the main looper has queued, so callbacks posted from
            // network threads land before done is checked.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("condition not reached in $timeoutMs ms")
    }

    /** The phone stand-in for a test; its user allowed the app's permissions before (notifications, storage, calendar). */
    fun phone(): Phone {
        // Granted up front so no permission prompt interrupts a flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR")
        return Phone()
    }

    /** A member signed in as [email], the app started from the launcher on the phone: the main screen. */
    fun launch(email: String): Phone {
        signIn(email)
        return phone().apply {
            launch()
            on(MainActivity::class.java)
        }
    }
}

/** A finger's tap on the view [id] of the screen on top, once it is laid out, and what the phone does after it. */
fun Phone.tap(id: Int) {
    val v = top!!.findViewById<View>(id)
    // Waiting for isShown and a width keeps the tap off a view that is hidden or not yet measured.
    Backend.await { pass(20); v.isShown && v.width > 0 }
    tap(v)
    settle()
}

/** Lets the phone run, and its time pass, until [cls] is the screen on top; that screen. */
fun <T : Activity> Phone.on(cls: Class<T>, timeoutMs: Long = 20_000): T {
    val end = System.currentTimeMillis() + timeoutMs
    while (!cls.isInstance(top)) {
        if (System.currentTimeMillis() > end) fail("${cls.simpleName} not shown; on top: ${top?.javaClass?.simpleName}")
        // Moves the phone's time on in 100 ms steps, so delayed posts come due.
        pass(100)
    }
    return cls.cast(top)
}

/** A finger's tap on the view showing [text] on the screen on top, once it is shown. */
fun Phone.tapText(text: String) {
    var target: View? = null
    Backend.await {
        pass(20)
        // The whole text must match, on a shown TextView; a hidden copy of the same text is
        // skipped.
        target = views(top!!.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
        target != null
    }
    tap(target!!)
    settle()
}

/** [v] and every view inside it. */
fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

/** The phone's back key on the screen on top. */
fun Phone.back() {
    @Suppress("DEPRECATION") top!!.onBackPressed()
    settle()
}
