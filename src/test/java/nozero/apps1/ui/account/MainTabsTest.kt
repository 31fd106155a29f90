package nozero.apps1.ui.account

import androidx.fragment.app.Fragment
import com.pixplicity.easyprefs.library.Prefs
import nozero.apps1.R
import nozero.apps1.testing.Backend
import nozero.apps1.ui.counseling.CounselingFragment
import nozero.apps1.ui.counseling.PsychologistFragment
import nozero.apps1.ui.home.HomeClientFragment
import nozero.apps1.ui.home.HomePsychologistFragment
import nozero.apps1.ui.journal.JournalFragment
import nozero.apps1.ui.main.MainActivity
import nozero.apps1.ui.meditation.MeditationFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The launcher opens the main screen for a signed-in user; its tabs differ for a member and a psychologist. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {

    private fun mainScreen(): MainActivity {
        Screens.launch()
        return Screens.next(MainActivity::class.java)
    }

    private fun shown(a: MainActivity): Fragment? = a.supportFragmentManager.findFragmentById(R.id.rv_content)

    @Test fun memberTabs() {
        Backend.signIn("tab-member@example.com")
        val a = mainScreen()
        Backend.await { shown(a) is HomeClientFragment }
        Screens.tap(a, R.id.btn_mediasi)
        Backend.await { shown(a) is MeditationFragment }
        Screens.tap(a, R.id.btn_konseling)
        Backend.await { shown(a) is CounselingFragment }
        Screens.tap(a, R.id.btn_journal)
        Backend.await { shown(a) is JournalFragment }
    }

    @Test fun psychologistTabs() {
        Backend.connect()
        Prefs.putString("token", Backend.server.store().tokenFor("psikolog@mindapp.example"))
        Prefs.putBoolean("is_login", true)
        Prefs.putBoolean("is_member", false)
        val a = mainScreen()
        Backend.await { shown(a) is HomePsychologistFragment }
        Screens.tap(a, R.id.btn_konseling)
        Backend.await { shown(a) is PsychologistFragment }
        assertTrue(!Prefs.getBoolean("is_member", true))
    }
}
