package nozero.apps1.ui.home

import android.content.Context
import android.net.ConnectivityManager
import android.widget.TextView
import nozero.apps1.R
import nozero.apps1.testing.Backend
import nozero.apps1.ui.bubble.BubbleDurationActivity
import nozero.apps1.ui.payment.WebViewActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs 12 (the home dashboard: member, psychologist, offline) and 13 (stories). */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val today get() = java.time.LocalDate.now().toString()

    @Test fun memberHomeShowsMoodRecommendationsAndStories() {
        val token = Backend.signIn("beranda@example.com")
        HomeSteps.api(token, "POST", "/api/v2/mood/store", """{"feeling":"Buruk","moods":[7],"factors":[1],"date":"$today"}""")
        val main = HomeSteps.main("beranda@example.com")
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.rv_content) is HomeClientFragment)
        Backend.await { main.findViewById<TextView>(R.id.tv_perasaan).text.toString() == "Buruk" }

        // Job 13: a story opens its page, which the server serves.
        HomeSteps.tapText(main, "Belajar Menerima Diri")
        val url = HomeSteps.started(WebViewActivity::class.java).getStringExtra("url")!!
        val page = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
        assertTrue(page, page.contains("Dina belajar"))
    }

    @Test fun psychologistGetsTheirOwnHome() {
        val main = HomeSteps.main("psi.beranda@example.com", member = false)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.rv_content) is HomePsychologistFragment)
        Backend.await { HomeSteps.shows(main, "Tiga Cara Redakan Cemas") }
    }

    @Test fun offlineHomeStartsTheBreathingWithoutBacksounds() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(null)
        val main = HomeSteps.main("luring@example.com")
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.rv_content) is HomeOfflineFragment)
        HomeSteps.tap(main, R.id.card_bubble)
        assertEquals("offline", HomeSteps.started(BubbleDurationActivity::class.java).getStringExtra("source"))
    }
}
