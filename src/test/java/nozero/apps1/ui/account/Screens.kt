package nozero.apps1.ui.account

import android.view.View
import android.widget.TextView
import nozero.apps1.R
import nozero.apps1.testing.Backend
import nozero.apps1.testing.Ui
import nozero.apps1.testing.views
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** Small steps the account tests take on the app's screens (Robolectric only records starts). */
object Screens : Ui() {

    /** The splash screen, run past its 3 s delay. */
    fun launch() {
        // The splash screen waits 3 s before routing, so the looper is advanced past that.
        Robolectric.buildActivity(nozero.apps1.ui.splash.SplashScreenActivity::class.java).setup()
        idle(3000)
    }

    /** Launcher, intro, "individual", then the register screen's "Masuk" link. */
    fun loginScreen(): nozero.apps1.ui.login.LoginActivity {
        launch()
        tap(next(nozero.apps1.ui.intro.IntroActivity::class.java), R.id.btn_register)
        tap(next(nozero.apps1.ui.intro.IntroNewActivity::class.java), R.id.btn_individu)
        tap(next(nozero.apps1.ui.register.RegisterActivity::class.java), R.id.tv_login)
        return next(nozero.apps1.ui.login.LoginActivity::class.java)
    }

    /** Taps the view showing this text (or the row holding it) in the dialog shown last, once laid out. */
    fun tapInDialog(text: String) {
        var view: View? = null
        Backend.await {
            idle(20)
            // Exact text match within the most recent dialog; polled because its views may not be
            // laid out yet.
            view = find(ShadowDialog.getLatestDialog().window!!.decorView) { it is TextView && it.text.toString() == text }
            view != null
        }
        // A row's label often has no listener of its own, so climb to the nearest ancestor that
        // does. If none has one, the cast fails once the parent stops being a View.
        while (!view!!.hasOnClickListeners()) view = view!!.parent as View
        tap(view)
    }

    /**
     * Returns the first match in the order views() yields them, or null.
     */
    fun find(v: View, test: (View) -> Boolean): View? = views(v).firstOrNull(test)
}
