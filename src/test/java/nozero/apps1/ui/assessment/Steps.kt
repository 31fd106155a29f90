package nozero.apps1.ui.assessment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import nozero.apps1.testing.Backend
import nozero.apps1.testing.Ui

/** Small steps the tests of part e take on the app's screens (Robolectric only records starts). */
object Steps : Ui() {
    /** Taps row [index] of a list once it is laid out (or the view [id] in it). */
    fun row(list: RecyclerView, index: Int, id: Int = View.NO_ID) {
        var holder: RecyclerView.ViewHolder? = null
        // Retries until row [index] has a holder; the lambda keeps it for the tap, so the !! below
        // never sees null.
        Backend.await {
            holder = laidOut(list, index)
            holder != null
        }
        tap(if (id == View.NO_ID) holder!!.itemView else holder!!.itemView.findViewById(id))
    }
}
