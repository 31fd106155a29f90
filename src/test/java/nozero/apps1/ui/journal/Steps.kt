package nozero.apps1.ui.journal

import android.view.View
import android.widget.Button
import android.widget.RadioButton
import nozero.apps1.R
import nozero.apps1.testing.Backend
import nozero.apps1.testing.Ui
import nozero.apps1.ui.main.MainActivity
import org.robolectric.shadows.ShadowDialog

/** Steps the journal and journey tests take on the app's screens (Robolectric only records starts). */
object Steps : Ui() {

    /** Journal tab, "history": opens the PIN screen or the history, as the user's PIN says. */
    fun journalHistory(main: MainActivity) {
        // The tab is switched only when the journal tab is not already showing.
        if (main.supportFragmentManager.findFragmentById(R.id.rv_content) !is JournalFragment) tap(main, R.id.btn_journal)
        // Waits until the history button is visible, so the tap lands.
        Backend.await { main.findViewById<View>(R.id.btn_history).visibility == View.VISIBLE }
        tap(main, R.id.btn_history)
    }

    /** Journal tab, topic "Mengenal Diri": the topic's journals, as the server has them now. */
    fun topic(main: MainActivity): DetailCategoryJournalActivity {
        if (main.supportFragmentManager.findFragmentById(R.id.rv_content) !is JournalFragment) tap(main, R.id.btn_journal)
        tapText(main, "Mengenal Diri")
        return next(DetailCategoryJournalActivity::class.java)
    }

    /** Journal "Mengenali Emosi", "Mulai": the page the journal opens on. */
    fun open(topic: DetailCategoryJournalActivity): PageJournalActivity {
        tapText(topic, "Mengenali Emosi")
        tap(next(DetailJournalActivity::class.java), R.id.btn_mulai)
        return next(PageJournalActivity::class.java)
    }

    /** "Next", then waits for the page showing [text] (the finish screen when null). */
    fun page(page: PageJournalActivity, text: String? = null) {
        // A choice page keeps "Next" disabled until an option is picked, so this waits for it to
        // be enabled.
        Backend.await { page.findViewById<Button>(R.id.btn_step_next).isEnabled }
        tap(page, R.id.btn_step_next)
        // With null there is no wait here; the caller waits for the screen that comes next.
        if (text != null) Backend.await { shows(page.window.decorView, text) }
    }

    fun choose(page: PageJournalActivity, option: String) {
        Backend.await { shows(page.window.decorView, option) }
        // Only RadioButton children are matched. first throws when no option has the text.
        page.findViewById<android.view.ViewGroup>(R.id.rg_choose).let { g ->
            (0 until g.childCount).map { g.getChildAt(it) }.filterIsInstance<RadioButton>().first { it.text == option }.performClick()
        }
        // Lets the click's handling finish before the next step.
        idle()
    }

    /** The dialog saying [text], closed by its "OK" as a finger would; then the page is no longer under "Mohon tunggu...". */
    fun refused(text: String) {
        Backend.await { dialogText().contains(text) }
        // Taps the OK button found inside the dialog's views, rather than dismissing the dialog.
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "OK")
        Backend.await { !dialogText().contains("Mohon tunggu") }
    }
}
