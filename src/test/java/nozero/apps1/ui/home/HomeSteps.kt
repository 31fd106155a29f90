package nozero.apps1.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import nozero.apps1.testing.Backend
import nozero.apps1.ui.main.MainActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Steps the home, mood and bubble tests take on the app's screens (Robolectric only records starts). */
object HomeSteps {

    /** A member, signed in (then [setup] with their token), on the main screen the launcher opens. */
    fun main(email: String, setup: (String) -> Unit = {}): MainActivity {
        setup(Backend.signIn(email))
        Robolectric.buildActivity(nozero.apps1.ui.splash.SplashScreenActivity::class.java).setup()
        idle(3000)
        return next(MainActivity::class.java)
    }

    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Waits for the app to start [cls] (other starts are skipped) and runs it. */
    fun <T : Activity> next(cls: Class<T>): T = Robolectric.buildActivity(cls, started(cls)).setup().get()

    /** Waits for the app to start [cls] and gives the intent, without running the screen. */
    fun started(cls: Class<out Activity>): Intent {
        var found: Intent? = null
        Backend.await {
            while (found == null) {
                val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break
                if (intent.component?.className == cls.name) found = intent
            }
            found != null
        }
        return found!!
    }

    /** Hands [done]'s result back to [caller], as the system does when [done] finishes. */
    fun back(done: Activity, caller: Activity) {
        shadowOf(caller).receiveResult(done.intent, shadowOf(done).resultCode, shadowOf(done).resultIntent)
        idle()
    }

    fun tap(a: Activity, id: Int) {
        a.findViewById<View>(id)!!.performClick()
        idle()
    }

    /** Taps the clickable view showing [text], once it is laid out. */
    fun tapText(a: Activity, text: String) {
        var target: View? = null
        Backend.await {
            idle(20)
            target = all(a.window.decorView).filter { it is TextView && it.text.toString() == text }
                .mapNotNull { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } }.firstOrNull()
            target != null
        }
        target!!.performClick()
        idle()
    }

    fun shows(a: Activity, text: String) = all(a.window.decorView).any { it is TextView && it.isShown && it.text.toString().contains(text) }

    private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    /** A call to the stand-in server as the app makes it, for a test's setup. */
    fun api(token: String, method: String, path: String, json: String? = null): String {
        val body = json?.toRequestBody("application/json".toMediaType())
        val req = Request.Builder().url(Backend.server.url() + path).header("Authorization", token).method(method, body).build()
        return OkHttpClient().newCall(req).execute().use { it.body!!.string() }
    }
}
