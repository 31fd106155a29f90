package nozero.apps1.ui.meditation

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import java.time.Duration
import nozero.apps1.data.model.meditation.CategoryMeditation
import nozero.apps1.data.model.meditation.MeditationAll
import nozero.apps1.testing.Backend
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Steps the meditation tests take on the app's screens (Robolectric only records starts). */
object Med {

    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The intent of the next start of [cls] (other starts are skipped). */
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

    fun <T : Activity> run(cls: Class<T>, intent: Intent): T = Robolectric.buildActivity(cls, intent).setup().get()

    fun <T : Activity> next(cls: Class<T>): T = run(cls, started(cls))

    fun tap(a: Activity, id: Int) {
        a.findViewById<View>(id)!!.performClick()
        idle()
    }

    /** Taps the clickable view around the text [text], once it is laid out. */
    fun tapText(a: Activity, text: String) {
        var target: View? = null
        Backend.await {
            idle(20)
            target = all(a.window.decorView).filter { it is TextView && it.isShown && it.text.toString() == text }
                .mapNotNull { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } }.firstOrNull()
            target != null
        }
        target!!.performClick()
        idle()
    }

    fun shows(a: Activity, text: String) = all(a.window.decorView).any { it is TextView && it.isShown && it.text.toString().contains(text) }

    fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    /** The category as MeditationFragment has it from GET meditation/home and passes it on ("kategori"). */
    fun category(token: String, name: String): CategoryMeditation =
        Gson().fromJson(api(token, "GET", "/api/v1.0/meditation/home"), MeditationAll::class.java)
            .data.flatMap { it.meditationCategories }.first { it.name == name }

    /** A call to the stand-in server as the app makes it (path from the server's root). */
    fun api(token: String, method: String, path: String, json: String? = null): String {
        val req = Request.Builder().url(Backend.server.url() + path).header("Authorization", token)
            .method(method, json?.toRequestBody("application/json".toMediaType())).build()
        return OkHttpClient().newCall(req).execute().use { it.body!!.string() }
    }

    /** DetailMeditationActivity as DetailCategoryMeditationActivity starts it for a class of "Dasar Meditasi". */
    fun detail(classId: Int, isDownload: Boolean = true): DetailMeditationActivity = run(DetailMeditationActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), DetailMeditationActivity::class.java)
            .putExtra("kategori", "Dasar Meditasi").putExtra("id_kategori", 1).putExtra("id_meditasi", classId)
            .putExtra("cover_kategori", "").putExtra("color_kategori", "#11cbe1").putExtra("is_download", isDownload)
            .putExtra("product_type", "meditasi"))
}
