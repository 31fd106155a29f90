package nozero.apps1.ui.meditation

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import nozero.apps1.R
import nozero.apps1.testing.Backend
import nozero.apps1.ui.setting.DownloadActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 14: find a meditation, by category and by search, down to its class screen. */
@RunWith(RobolectricTestRunner::class)
class FindMeditationTest {

    @Test fun browseCategoryToClass() {
        val token = Backend.signIn("jelajah@example.com")
        val topic = Med.run(DetailCategoryMeditationActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DetailCategoryMeditationActivity::class.java)
                .putExtra("kategori", Med.category(token, "Dasar Meditasi")))
        Med.tapText(topic, "Napas Tenang")
        val intent = Med.started(DetailMeditationActivity::class.java)
        assertEquals(2, intent.getIntExtra("id_meditasi", 0))
        assertTrue(intent.getBooleanExtra("is_download", false))

        val detail = Med.run(DetailMeditationActivity::class.java, intent)
        Backend.await { Med.shows(detail, "1 sesi") }
        assertTrue(Med.shows(detail, "Napas Tenang"))
        assertFalse(Med.shows(topic, "Mengelola Stres"))  // a class of another category
    }

    @Test fun searchByTitleOrFindNothing() {
        Backend.signIn("cari@example.com")
        val search = Med.run(SearchMeditationActivity::class.java, Intent(RuntimeEnvironment.getApplication(), SearchMeditationActivity::class.java))
        val edit = search.findViewById<EditText>(R.id.edt_meditation)
        edit.setText("napas")
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        Med.tapText(search, "Napas Tenang")
        val intent = Med.started(DetailMeditationActivity::class.java)
        assertEquals(2, intent.getIntExtra("id_meditasi", 0))
        assertEquals("meditasi_search", intent.getStringExtra("source"))

        edit.setText("yoga")
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        Backend.await { Med.shows(search, "tidak ditemukan") }
    }

    /** The Meditation tab's "Download" menu entry, with nothing downloaded yet: back to meditation. */
    @Test fun emptyDownloadsLeadBackToMeditation() {
        Backend.signIn("kosong@example.com")
        val downloads = Med.run(DownloadActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DownloadActivity::class.java).putExtra("source", "menu_meditasi"))
        Backend.await { Med.idle(20); downloads.findViewById<View>(R.id.ln_no_download).visibility == View.VISIBLE }
        Med.tap(downloads, R.id.btn_cari)
        assertTrue(shadowOf(downloads).resultIntent.getBooleanExtra("wantMeditasi", false))
    }
}
