package nozero.apps1.ui.meditation

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.android.internal.view.menu.MenuItemImpl
import java.time.Duration
import nozero.apps1.R
import nozero.apps1.testing.Backend
import nozero.apps1.ui.home.HomeSteps
import nozero.apps1.ui.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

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

    /** The main screen on its Meditation tab, as the launcher opens it for a signed-in member. */
    fun tab(email: String): MainActivity {
        val main = HomeSteps.main(email)
        tap(main, R.id.btn_mediasi)
        Backend.await { main.findViewById<View>(R.id.lelap_button) != null }
        return main
    }

    /** The tab's [group] list ("meditation_button" or "lelap_button"), category [category], then class [title]. */
    fun detail(main: MainActivity, category: String, title: String, group: Int = R.id.meditation_button): DetailMeditationActivity {
        tap(main, group)
        tapText(main, category)
        tapText(next(DetailCategoryMeditationActivity::class.java), title)
        return next(DetailMeditationActivity::class.java)
    }

    /** The tab's "Lain" menu, "Download": the downloads screen. */
    fun downloads(main: MainActivity): nozero.apps1.ui.setting.DownloadActivity {
        tap(main, R.id.btn_lain)
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        ((0 until menu.size()).map { menu.getItem(it) }.first { it.title == "Download" } as MenuItemImpl).invoke()
        return next(nozero.apps1.ui.setting.DownloadActivity::class.java)
    }
}
