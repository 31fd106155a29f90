package nozero.apps1.testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import nozero.apps1.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The steps tests take on the app's screens (Robolectric only records starts); each part's steps add their own. */
open class Ui {
    val app get() = RuntimeEnvironment.getApplication()

    fun idle(ms: Long = 0) {
        // With a time, the looper's clock moves forward so delayed posts run; without one, only
        // what is due now runs.
        if (ms > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)) else shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits until the app starts [cls] (other starts, e.g. a permission screen, are skipped); its intent. */
    fun started(cls: Class<out Activity>): Intent {
        var found: Intent? = null
        Backend.await {
            // Recorded starts are drained in order; starts of other classes are dropped for good,
            // so a later call cannot find them.
            while (found == null) {
                val intent = shadowOf(app).nextStartedActivity ?: break
                if (intent.component?.className == cls.name) found = intent
            }
            found != null
        }
        return found!!
    }

    /** Runs the activity the app starts next, as the system would. */
    fun <T : Activity> next(cls: Class<T>): T = start(cls, started(cls))

    fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().get()

    /** Hands [done]'s result back to [caller], as the system does when [done] finishes. */
    fun back(done: Activity, caller: Activity) {
        // done's own intent lets Robolectric match the result to the request that started it.
        shadowOf(caller).receiveResult(done.intent, shadowOf(done).resultCode, shadowOf(done).resultIntent)
        idle()
    }

    fun tap(a: Activity, id: Int) = tap(a.findViewById<View>(id))

    fun tap(v: View?) {
        // A missing view fails here instead of tapping nothing.
        v!!.performClick()
        idle()
    }

    fun type(a: Activity, id: Int, text: String) {
        // Setting the text skips the keyboard, but text watchers still fire.
        a.findViewById<TextView>(id)!!.text = text
        idle()
    }

    fun text(a: Activity, id: Int): String = a.findViewById<TextView>(id).text.toString()

    /** Taps the clickable row showing [text] in [root], once it is laid out. */
    fun tapText(root: View, text: String) {
        var target: View? = null
        Backend.await {
            idle(20)
            // The tap goes to the nearest ancestor with a click listener, since the row handles
            // the click, not its label; the first match in view order wins.
            target = views(root).filter { it is TextView && it.text.toString() == text }
                .mapNotNull { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } }.firstOrNull()
            target != null
        }
        tap(target)
    }

    fun tapText(a: Activity, text: String) = tapText(a.window.decorView, text)

    /** Whether the tab in [main]'s content area, once laid out, spans the screen's width. */
    fun fillsWidth(main: Activity): Boolean {
        val content = main.findViewById<ViewGroup>(R.id.rv_content)
        Backend.await { idle(20); (content.getChildAt(0)?.width ?: 0) > 0 }
        // Compared only once the first child has a width, so a tab not yet laid out does not count
        // as narrow.
        return content.getChildAt(0).width == content.width
    }

    /**
     * A partial match: the text may be part of a longer one.
     */
    fun shows(root: View, text: String) = views(root).any { it is TextView && it.isShown && it.text.toString().contains(text) }

    fun shows(a: Activity, text: String) = shows(a.window.decorView, text)

    /** A list laid out on a phone's screen, and its row [index] (null until the row is there). */
    fun laidOut(list: RecyclerView, index: Int): RecyclerView.ViewHolder? {
        // 1080 wide and at most 4000 high, a phone-sized pass that binds the rows that fit; rows
        // beyond it stay null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(index)
    }

    /**
     * Dismissed dialogs stay in Robolectric's list, so only those still showing count.
     */
    private fun showing() = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /** Every text of the dialogs showing now (a progress dialog may have come after the one looked for). */
    fun dialogText(): String = showing().flatMap { texts(it.window!!.decorView) }.joinToString("\n")

    /** The view with this id in the last showing dialog that has one. */
    fun <T : View> inDialog(id: Int): T = showing().reversed().firstNotNullOf { it.findViewById<T>(id) }

    /** Every text under [v] (by default the dialog shown last). */
    fun texts(v: View? = ShadowDialog.getLatestDialog()?.window?.decorView): List<String> =
        if (v == null) emptyList() else views(v).filterIsInstance<TextView>().map { it.text.toString() }

    /** A call to the stand-in server as the app makes it, for a test's setup. */
    fun api(token: String, method: String, path: String, json: String? = null): String {
        // GET and DELETE carry no body; other methods without json send an empty one, since OkHttp
        // requires a body for them.
        val body = (json ?: if (method == "GET" || method == "DELETE") null else "").let { it?.toRequestBody("application/json".toMediaType()) }
        // The token is sent as the whole Authorization value.
        val req = Request.Builder().url(Backend.server.url() + path).header("Authorization", token).method(method, body).build()
        // use closes the response after the body is read in full.
        return OkHttpClient().newCall(req).execute().use { it.body!!.string() }
    }
}
