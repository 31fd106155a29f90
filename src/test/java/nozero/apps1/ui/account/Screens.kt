package nozero.apps1.ui.account

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import nozero.apps1.R
import nozero.apps1.testing.Backend
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Small steps the account tests take on the app's screens (Robolectric only records starts). */
object Screens {

    /** Waits until the app starts [cls] (other starts, e.g. a permission screen, are skipped); its intent. */
    fun started(cls: Class<out Activity>): android.content.Intent {
        var found: android.content.Intent? = null
        Backend.await {
            while (found == null) {
                val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break
                if (intent.component?.className == cls.name) found = intent
            }
            found != null
        }
        return found!!
    }

    /** Runs the activity the app starts next, as the system would. */
    fun <T : Activity> next(cls: Class<T>): T = Robolectric.buildActivity(cls, started(cls)).setup().get()

    /** The splash screen, run past its 3 s delay. */
    fun launch() {
        Robolectric.buildActivity(nozero.apps1.ui.splash.SplashScreenActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    }

    /** Launcher, intro, "individual", then the register screen's "Masuk" link. */
    fun loginScreen(): nozero.apps1.ui.login.LoginActivity {
        launch()
        tap(next(nozero.apps1.ui.intro.IntroActivity::class.java), R.id.btn_register)
        tap(next(nozero.apps1.ui.intro.IntroNewActivity::class.java), R.id.btn_individu)
        tap(next(nozero.apps1.ui.register.RegisterActivity::class.java), R.id.tv_login)
        return next(nozero.apps1.ui.login.LoginActivity::class.java)
    }

    fun tap(a: Activity, id: Int) {
        a.findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun type(a: Activity, id: Int, text: String) {
        a.findViewById<TextView>(id)!!.text = text
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Every text of the dialog shown last, joined by new lines ("" when none is showing). */
    fun dialogText(): String {
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog == null || !dialog.isShowing) return ""
        return texts(dialog.window!!.decorView).joinToString("\n")
    }

    /** Taps the view showing this text (or the row holding it) in the dialog shown last, once laid out. */
    fun tapInDialog(text: String) {
        var view: View? = null
        Backend.await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            view = find(ShadowDialog.getLatestDialog().window!!.decorView) { it is TextView && it.text.toString() == text }
            view != null
        }
        while (!view!!.hasOnClickListeners()) view = view!!.parent as View
        view!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The view with this id in the dialog shown last (bottom sheets). */
    fun <T : View> inDialog(id: Int): T = ShadowDialog.getLatestDialog().findViewById<T>(id)!!

    fun find(v: View, test: (View) -> Boolean): View? {
        if (test(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), test)?.let { return it }
        return null
    }

    private fun texts(v: View): List<String> = when {
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
