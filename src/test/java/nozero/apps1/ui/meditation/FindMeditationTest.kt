package nozero.apps1.ui.meditation

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import nozero.apps1.R
import nozero.apps1.testing.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 14: find a meditation, by category and by search, down to its class screen. */
@RunWith(RobolectricTestRunner::class)
class FindMeditationTest {

    @Test fun browseCategoryToClass() {
        val detail = Med.detail(Med.tab("jelajah@example.com"), "Dasar Meditasi", "Napas Tenang")
        assertEquals(2, detail.intent.getIntExtra("id_meditasi", 0))
        assertTrue(detail.intent.getBooleanExtra("is_download", false))
        Backend.await { Med.shows(detail, "1 sesi") }
        assertTrue(Med.shows(detail, "Napas Tenang"))
    }

    @Test fun searchByTitleOrFindNothing() {
        val main = Med.tab("cari@example.com")
        Med.tap(main, R.id.btn_search)
        val search = Med.next(SearchMeditationActivity::class.java)
        val edit = search.findViewById<EditText>(R.id.edt_meditation)
        edit.setText("napas")
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        Med.tapText(search, "Napas Tenang")
        val detail = Med.next(DetailMeditationActivity::class.java)
        assertEquals(2, detail.intent.getIntExtra("id_meditasi", 0))
        assertEquals("meditasi_search", detail.intent.getStringExtra("source"))

        edit.setText("yoga")
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        Backend.await { Med.shows(search, "tidak ditemukan") }
    }

    /** The Meditation tab's "Download" menu entry, with nothing downloaded yet: back to meditation. */
    @Test fun emptyDownloadsLeadBackToMeditation() {
        val downloads = Med.downloads(Med.tab("kosong@example.com"))
        Backend.await { Med.idle(20); downloads.findViewById<View>(R.id.ln_no_download).visibility == View.VISIBLE }
        Med.tap(downloads, R.id.btn_cari)
        assertTrue(shadowOf(downloads).resultIntent.getBooleanExtra("wantMeditasi", false))
    }
}
