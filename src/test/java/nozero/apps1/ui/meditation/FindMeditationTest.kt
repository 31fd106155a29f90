/*
 * Robolectric tests of finding meditations on a simulated phone started by Backend.launch or
 * Med.tab. They cover browsing a category to a class screen while the network drops and returns,
 * the order of the Lelap and Meditasi buttons by hour, title search, and the empty downloads
 * screen. Each wait calls phone.pass(20) before its check.
 */
package nozero.apps1.ui.meditation

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import nozero.apps1.R
import nozero.apps1.testing.Backend
import nozero.apps1.testing.back
import nozero.apps1.testing.on
import nozero.apps1.testing.tap
import nozero.apps1.testing.tapText
import nozero.apps1.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.TimeZone

/** Find a meditation, by category and by search, down to its class screen. */
@RunWith(RobolectricTestRunner::class)
class FindMeditationTest {

    @Test fun browseCategoryToClass() {
        // Offline from the home, connections opened before too, the tab opens on its refresh panel; online, "Muat ulang" brings the topics.
        val phone = Backend.launch("jelajah@example.com")
        Backend.await { phone.pass(20); Med.shows(phone.top!!, "Belajar Menerima Diri") }
        // The network goes off only after the home screen has loaded.
        phone.net(false)
        phone.tap(R.id.btn_mediasi)
        Backend.await { phone.pass(20); Med.dialogText().contains("Koneksi Terputus") }
        // With the connection lost, the tab shows its refresh panel behind the dialog.
        assertTrue(phone.top!!.findViewById<View>(R.id.ln_refresh).isShown)
        Med.inDialog<View>(R.id.btn_cancel).performClick()
        phone.net(true)
        // Once the network is back, the refresh button reloads and the panel must hide.
        phone.tap(R.id.btn_refresh)
        Backend.await { phone.pass(20); !phone.top!!.findViewById<View>(R.id.ln_refresh).isShown }
        val detail = Med.detail(phone, "Dasar Meditasi", "Napas Tenang")
        // The class opened is id 2, and is_download is set on it.
        assertEquals(2, detail.intent.getIntExtra("id_meditasi", 0))
        assertTrue(detail.intent.getBooleanExtra("is_download", false))
        Backend.await { phone.pass(20); Med.shows(detail, "1 sesi") }
        assertTrue(Med.shows(detail, "Napas Tenang"))
    }

    /** The tab puts Lelap first at night and Meditasi first in the day, also when it refreshes on coming back from a category. */
    @Test fun groupButtonsFollowTheHourOnRefresh() {
        val zone = TimeZone.getDefault()
        val utc = ZonedDateTime.now(ZoneOffset.UTC).hour
        // at(hour) sets the default zone to the offset that makes the local clock read that hour
        // now: hour minus the current UTC hour, folded into −11..+12. For example, UTC 20 and hour
        // 23 give floorMod(14, 24) − 11 = 3, so UTC+3.
        fun at(hour: Int) = TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(Math.floorMod(hour - utc + 11, 24) - 11)))
        try {
            at(23)
            val phone = Med.tab("jam@example.com")
            Backend.await { phone.pass(20); Med.shows(phone.top!!, "Pengantar Tidur") }
            val meditation = phone.top!!.findViewById<View>(R.id.meditation_button)
            val lelap = phone.top!!.findViewById<View>(R.id.lelap_button)
            // Lelap's right edge at or before Meditasi's left edge means Lelap comes first.
            assertTrue(lelap.right <= meditation.left)
            // back from a category at another hour, the main screen refreshes the tab
            fun refreshAt(hour: Int, category: String, shown: String) {
                // The zone changes before the category is opened, so the refresh on return sees
                // the new hour.
                at(hour)
                phone.tapText(category)
                phone.on(DetailCategoryMeditationActivity::class.java)
                phone.back()
                Backend.await { phone.pass(20); Med.shows(phone.top!!, shown) }
            }
            refreshAt(12, "Pengantar Tidur", "Dasar Meditasi")
            assertTrue(meditation.right <= lelap.left)
            refreshAt(23, "Dasar Meditasi", "Pengantar Tidur")
            assertTrue(lelap.right <= meditation.left)
        } finally {
            // The zone is restored even after a failure, because later tests share the JVM
            // default.
            TimeZone.setDefault(zone)
        }
    }

    @Test fun searchByTitleOrFindNothing() {
        val phone = Med.tab("cari@example.com")
        phone.tap(R.id.btn_search)
        val search = phone.on(SearchMeditationActivity::class.java)
        val edit = search.findViewById<EditText>(R.id.edt_meditation)
        edit.setText("napas")
        // IME_ACTION_SEARCH is sent directly, as the keyboard's search key would send it.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        phone.tapText("Napas Tenang")
        val detail = phone.on(DetailMeditationActivity::class.java)
        assertEquals(2, detail.intent.getIntExtra("id_meditasi", 0))
        // source records that the class was opened from search.
        assertEquals("meditasi_search", detail.intent.getStringExtra("source"))

        phone.back()
        edit.setText("yoga")
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // A query with no match shows the not-found text.
        Backend.await { phone.pass(20); Med.shows(search, "tidak ditemukan") }
    }

    /** The Meditation tab's "Download" menu entry, with nothing downloaded yet: back to meditation. */
    @Test fun emptyDownloadsLeadBackToMeditation() {
        val phone = Med.tab("kosong@example.com")
        val downloads = Med.downloads(phone)
        Backend.await { phone.pass(20); downloads.findViewById<View>(R.id.ln_no_download).visibility == View.VISIBLE }
        phone.tap(R.id.btn_cari)
        // The empty screen's button sets a result with wantMeditasi true.
        assertTrue(shadowOf(downloads).resultIntent.getBooleanExtra("wantMeditasi", false))
        phone.on(MainActivity::class.java)
    }
}
