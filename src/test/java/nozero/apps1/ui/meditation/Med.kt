package nozero.apps1.ui.meditation

import android.view.View
import com.android.internal.view.menu.MenuItemImpl
import nozero.apps1.R
import nozero.apps1.testing.Backend
import nozero.apps1.testing.Ui
import nozero.apps1.testing.on
import nozero.apps1.testing.tap
import nozero.apps1.testing.tapText
import nozero.apps1.ui.setting.DownloadActivity
import org.robolectric.shadows.ShadowPopupMenu
import stub.device.Phone

/** Steps the meditation tests take on the app's screens, on the phone stand-in. */
object Med : Ui() {

    /** The entry [label] of the popup menu shown last. */
    fun menu(label: String) {
        // Reads the popup shown last. first() throws if no entry has that exact title.
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        ((0 until menu.size()).map { menu.getItem(it) }.first { it.title == label } as MenuItemImpl).invoke()
    }

    /** The app launched for a signed-in member, on the main screen's Meditation tab. */
    fun tab(email: String): Phone = Backend.launch(email).apply {
        tap(R.id.btn_mediasi)
        // The tab is ready once lelap_button is in the view tree. Until then, taps on its lists
        // would miss.
        Backend.await { pass(20); top!!.findViewById<View>(R.id.lelap_button) != null }
    }

    /** From the tab: its [group] list ("meditation_button" or "lelap_button"), category [category], then class [title]. */
    fun detail(phone: Phone, category: String, title: String, group: Int = R.id.meditation_button): DetailMeditationActivity {
        phone.tap(group)
        phone.tapText(category)
        // The class title is tapped on the category screen, so that screen must be on top first.
        phone.on(DetailCategoryMeditationActivity::class.java)
        phone.tapText(title)
        return phone.on(DetailMeditationActivity::class.java)
    }

    /** From the tab: its "Lain" menu, "Download": the downloads screen. */
    fun downloads(phone: Phone): DownloadActivity {
        phone.tap(R.id.btn_lain)
        menu("Download")
        return phone.on(DownloadActivity::class.java)
    }
}
