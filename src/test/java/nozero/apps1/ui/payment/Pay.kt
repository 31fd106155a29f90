package nozero.apps1.ui.payment

import android.app.Activity
import android.app.job.JobParameters
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import nozero.apps1.R
import nozero.apps1.service.ThankYouService
import nozero.apps1.testing.Backend
import nozero.apps1.testing.Ui
import nozero.apps1.utils.GlobalVar
import org.robolectric.Robolectric

/** Steps the payment tests take on the app's screens. */
object Pay : Ui() {
    /** Taps method [index] of group [group] in a payment method list. */
    fun method(list: RecyclerView, group: Int, index: Int) {
        // The row is found in two levels: group [group] in the outer list, then row [index] in
        // that group's rv_activity list.
        var row: RecyclerView.ViewHolder? = null
        // Retries until both levels are laid out, since each list fills asynchronously.
        Backend.await {
            row = laidOut(list, group)?.let { laidOut(it.itemView.findViewById(R.id.rv_activity), index) }
            row != null
        }
        tap(row!!.itemView)
    }

    /** One poll of ThankYouService as the job scheduler runs it after a payment. */
    fun pollThankYou() {
        // The poll is made as right after a payment, while a payment is pending.
        GlobalVar.getInstance().isPending = true
        val service = Robolectric.setupService(ThankYouService::class.java)
        // JobParameters has no public constructor. Unsafe.allocateInstance makes one without
        // running any constructor, with every field left at its default.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        val params = unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, JobParameters::class.java) as JobParameters
        service.lemparThank(params)
        // Gives the poll's request and response a second to land.
        idle(1000)
    }
}

/** Every text shown in the activity. */
fun Pay.texts(a: Activity): List<String> = texts(a.window.decorView)

/** Waits for a dialog with view [id] (not the progress dialog) and returns that view. */
fun <T : View> Pay.dialogView(id: Int): T {
    // Waits for the latest dialog to be showing and to hold view [id]. The progress dialog has no
    // such view and is passed over.
    Backend.await { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(id) != null } == true }
    return org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id)
}
