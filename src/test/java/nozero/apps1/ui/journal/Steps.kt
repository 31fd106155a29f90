package nozero.apps1.ui.journal

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import java.time.Duration
import nozero.apps1.R
import nozero.apps1.testing.Backend
import nozero.apps1.ui.main.MainActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Steps the journal and journey tests take on the app's screens (Robolectric only records starts). */
object Steps {

    /** A new member, signed in, on the main screen the launcher opens. */
    fun main(email: String): MainActivity {
        Backend.signIn(email)
        Robolectric.buildActivity(nozero.apps1.ui.splash.SplashScreenActivity::class.java).setup()
        idle(3000)
        return next(MainActivity::class.java)
    }

    /** Journal tab, "history": opens the PIN screen or the history, as the user's PIN says. */
    fun journalHistory(main: MainActivity) {
        if (main.supportFragmentManager.findFragmentById(R.id.rv_content) !is JournalFragment) tap(main, R.id.btn_journal)
        Backend.await { main.findViewById<View>(R.id.btn_history).visibility == View.VISIBLE }
        tap(main, R.id.btn_history)
    }

    /** Journal tab, topic "Mengenal Diri": the topic's journals, as the server has them now. */
    fun topic(main: MainActivity): DetailCategoryJournalActivity {
        if (main.supportFragmentManager.findFragmentById(R.id.rv_content) !is JournalFragment) tap(main, R.id.btn_journal)
        tapText(main, "Mengenal Diri")
        return next(DetailCategoryJournalActivity::class.java)
    }

    /** Journal "Mengenali Emosi", "Mulai": the page the journal opens on. */
    fun open(topic: DetailCategoryJournalActivity): PageJournalActivity {
        tapText(topic, "Mengenali Emosi")
        tap(next(DetailJournalActivity::class.java), R.id.btn_mulai)
        return next(PageJournalActivity::class.java)
    }

    /** "Next", then waits for the page showing [text] (the finish screen when null). */
    fun page(page: PageJournalActivity, text: String? = null) {
        Backend.await { page.findViewById<Button>(R.id.btn_step_next).isEnabled }
        tap(page, R.id.btn_step_next)
        if (text != null) Backend.await { shows(page.window.decorView, text) }
    }

    fun choose(page: PageJournalActivity, option: String) {
        Backend.await { shows(page.window.decorView, option) }
        page.findViewById<android.view.ViewGroup>(R.id.rg_choose).let { g ->
            (0 until g.childCount).map { g.getChildAt(it) }.filterIsInstance<RadioButton>().first { it.text == option }.performClick()
        }
        idle()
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

    fun type(a: Activity, id: Int, text: String) {
        a.findViewById<TextView>(id).text = text
        idle()
    }

    /** Taps the clickable row showing [text] in [root], once it is laid out. */
    fun tapText(root: View, text: String) {
        var target: View? = null
        Backend.await {
            idle(20)
            target = all(root).filter { it is TextView && it.text.toString() == text }
                .mapNotNull { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } }.firstOrNull()
            target != null
        }
        target!!.performClick()
        idle()
    }

    fun tapText(a: Activity, text: String) = tapText(a.window.decorView, text)

    fun shows(root: View, text: String) = all(root).any { it is TextView && it.text.toString().contains(text) }

    private fun showing() = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /** Every text of the dialogs showing now (a progress dialog may have come after the one looked for). */
    fun dialogText(): String =
        showing().flatMap { all(it.window!!.decorView) }.filterIsInstance<TextView>().joinToString("\n") { it.text }

    /** The view with this id in the last showing dialog that has one. */
    fun <T : View> inDialog(id: Int): T = showing().reversed().firstNotNullOf { it.findViewById<T>(id) }

    private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    /** A call to the stand-in server as the app makes it, for a test's setup. */
    fun api(token: String, method: String, path: String, json: String? = null): String {
        val body = (json ?: if (method == "GET" || method == "DELETE") null else "").let { it?.toRequestBody("application/json".toMediaType()) }
        val req = Request.Builder().url(Backend.server.url() + path).header("Authorization", token).method(method, body).build()
        return OkHttpClient().newCall(req).execute().use { it.body!!.string() }
    }
}
