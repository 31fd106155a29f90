package nozero.apps1.ui.payment

import android.app.Activity
import android.app.job.JobParameters
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import nozero.apps1.R
import nozero.apps1.service.ThankYouService
import nozero.apps1.testing.Backend
import nozero.apps1.utils.GlobalVar
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Steps the payment tests take on the app's screens. */
object Pay {
    val app get() = RuntimeEnvironment.getApplication()

    fun idle(ms: Long = 0) {
        if (ms > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)) else shadowOf(Looper.getMainLooper()).idle()
    }

    fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().get()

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

    fun <T : Activity> next(cls: Class<T>): T = Robolectric.buildActivity(cls, started(cls)).setup().get()

    fun tap(a: Activity, id: Int) {
        a.findViewById<View>(id)!!.performClick()
        idle()
    }

    fun text(a: Activity, id: Int): String = a.findViewById<TextView>(id).text.toString()

    private fun laidOut(list: RecyclerView, index: Int): RecyclerView.ViewHolder? {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(index)
    }

    /** Taps method [index] of group [group] in a payment method list. */
    fun method(list: RecyclerView, group: Int, index: Int) {
        var row: RecyclerView.ViewHolder? = null
        Backend.await {
            row = laidOut(list, group)?.let { laidOut(it.itemView.findViewById(R.id.rv_activity), index) }
            row != null
        }
        row!!.itemView.performClick()
        idle()
    }

    /** One poll of ThankYouService as the job scheduler runs it after a payment. */
    fun pollThankYou() {
        GlobalVar.getInstance().isPending = true
        val service = Robolectric.setupService(ThankYouService::class.java)
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        val params = unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, JobParameters::class.java) as JobParameters
        service.lemparThank(params)
        idle(1000)
    }
}

/** Every text shown in the activity. */
fun Pay.texts(a: Activity): List<String> = texts(a.window.decorView)

private fun texts(v: View): List<String> = when (v) {
    is TextView -> listOf(v.text.toString())
    is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

/** Waits for a dialog with view [id] (not the progress dialog) and returns that view. */
fun <T : View> Pay.dialogView(id: Int): T {
    Backend.await { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(id) != null } == true }
    return org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id)
}
