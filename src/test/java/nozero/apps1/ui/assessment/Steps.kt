package nozero.apps1.ui.assessment

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import nozero.apps1.testing.Backend
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Small steps the tests of part e take on the app's screens (Robolectric only records starts). */
object Steps {
    val app get() = RuntimeEnvironment.getApplication()

    fun idle(ms: Long = 0) {
        if (ms > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)) else shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits until the app starts [cls] (other starts are skipped); its intent. */
    fun started(cls: Class<out Activity>): Intent {
        var found: Intent? = null
        Backend.await {
            while (found == null) {
                val intent = shadowOf(app).nextStartedActivity ?: break
                if (intent.component?.className == cls.name) found = intent
            }
            found != null
        }
        return found!!
    }

    /** Runs the activity the app starts next, as the system would. */
    fun <T : Activity> next(cls: Class<T>): T = Robolectric.buildActivity(cls, started(cls)).setup().get()

    fun tap(a: Activity, id: Int) {
        a.findViewById<View>(id)!!.performClick()
        idle()
    }

    /** Taps row [index] of a list once it is laid out (or the view [id] in it). */
    fun row(list: RecyclerView, index: Int, id: Int = View.NO_ID) {
        var holder: RecyclerView.ViewHolder? = null
        Backend.await {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, 4000)
            holder = list.findViewHolderForAdapterPosition(index)
            holder != null
        }
        (if (id == View.NO_ID) holder!!.itemView else holder!!.itemView.findViewById(id)).performClick()
        idle()
    }

    fun text(a: Activity, id: Int): String = a.findViewById<TextView>(id).text.toString()

    /** Every text of the dialog shown last, joined by new lines ("" when none is showing). */
    fun dialogText(): String {
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog == null || !dialog.isShowing) return ""
        return texts(dialog.window!!.decorView).joinToString("\n")
    }

    fun texts(v: View): List<String> = when {
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
