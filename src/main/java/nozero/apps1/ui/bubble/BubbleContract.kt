/*
 * Declares the presenter actions for the bubble screen (loading backsounds, and posting end,
 * journey and sound data) and the callbacks its view implements to show backsounds and a progress
 * dialog.
 */
package nozero.apps1.ui.bubble

import nozero.apps1.data.model.Backsound

class BubbleContract {
    interface UserActionListener {

        fun getBacksound()

        fun postEnd(status: String, duration: Int)

        fun postJourney(storeId: String)

        fun postSound(idOne: Int?, idTwo: Int?, idTre: Int?)

    }

    interface View {

        fun setupBacksound(list: List<Backsound.Data>)

        fun showProgressDialog(show: Boolean)
    }
}
