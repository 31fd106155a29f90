package nozero.apps1.ui.home

import android.content.Context
import android.net.ConnectivityManager
import android.webkit.WebView
import android.widget.TextView
import com.pixplicity.easyprefs.library.Prefs
import nozero.apps1.R
import nozero.apps1.testing.Backend
import nozero.apps1.ui.bubble.BubbleDurationActivity
import nozero.apps1.ui.payment.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home dashboard (member and offline; the psychologist's is in LoginTest) and its stories. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Taken from the default zone, matching what the app writes as today.
     */
    private val today get() = java.time.LocalDate.now().toString()

    @Test fun memberHomeShowsMoodRecommendationsAndStories() {
        val main = HomeSteps.main("beranda@example.com") {
            // Posted in setup, before the home opens, so its first load shows "Buruk".
            HomeSteps.api(it, "POST", "/api/v2/mood/store", """{"feeling":"Buruk","moods":[7],"factors":[1],"date":"$today"}""")
        }
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.rv_content) is HomeClientFragment)
        Backend.await { main.findViewById<TextView>(R.id.tv_perasaan).text.toString() == "Buruk" }

        // A story opens its page.
        HomeSteps.tapText(main, "Belajar Menerima Diri")
        val story = HomeSteps.next(WebViewActivity::class.java)
        // The story's page is the URL its intent carries.
        assertEquals(story.intent.getStringExtra("url"), shadowOf(story.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }

    @Test fun ratingPromptComesBackThreeDaysAfterItWasShown() {
        val main = HomeSteps.main("nilai@example.com")
        HomeSteps.tap(main, R.id.btn_mediasi)
        // The prompt was shown three days ago and the user has not rated; a finished exercise asks again.
        Prefs.putString("last_rating_show", java.time.LocalDate.now().minusDays(3).toString())
        Prefs.putBoolean("is_show_rating", true)
        HomeSteps.tap(main, R.id.btn_home)
        Backend.await { HomeSteps.dialogText().contains("Bagaimana pengalamanmu menggunakan aplikasi ini?") }
        // Showing the prompt moves its last-shown date to today.
        assertEquals(today, Prefs.getString("last_rating_show", ""))
    }

    @Test fun offlineHomeStartsTheBreathingWithoutBacksounds() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network makes the launcher show the offline home.
        shadowOf(cm).setActiveNetworkInfo(null)
        val main = HomeSteps.main("luring@example.com")
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.rv_content) is HomeOfflineFragment)
        assertTrue(HomeSteps.fillsWidth(main))
        HomeSteps.tap(main, R.id.card_bubble)
        assertEquals("offline", HomeSteps.next(BubbleDurationActivity::class.java).intent.getStringExtra("source"))
    }
}
