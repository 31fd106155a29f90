package nozero.apps1.ui.home

import nozero.apps1.testing.Backend
import nozero.apps1.testing.Ui
import nozero.apps1.ui.account.Screens
import nozero.apps1.ui.main.MainActivity

/** Steps the home, mood and bubble tests take on the app's screens (Robolectric only records starts). */
object HomeSteps : Ui() {

    /** A member, signed in (then [setup] with their token), on the main screen the launcher opens. */
    fun main(email: String, setup: (String) -> Unit = {}): MainActivity {
        // setup runs with the new token after sign-in but before launch, so data it posts is there
        // when the home first loads.
        setup(Backend.signIn(email))
        Screens.launch()
        return next(MainActivity::class.java)
    }
}
