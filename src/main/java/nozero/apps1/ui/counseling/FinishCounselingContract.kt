/*
 * Declares both sides of the finished-sessions screen. View is what the presenter calls back into,
 * and UserActionListener is what the screen calls to load pages of done sessions and to open a
 * session's room.
 */
package nozero.apps1.ui.counseling

import nozero.apps1.data.model.SessionHistory
import nozero.apps1.data.model.auth.User
import nozero.apps1.data.model.counseling.PsychologistProfile
import nozero.apps1.data.model.view.UserPackage

class FinishCounselingContract {
    interface View {
        // receiver
        fun showInternetDialog()
        fun showProgressDialog(show: Boolean)
        /**
         * lastPage comes from the server's pagination, and realPage is the page number that was
         * requested.
         */
        fun setupKonselingSelesai(list: ArrayList<UserPackage>, lastPage: Int, realPage: Int)
        fun getRoomInfo(
            session: SessionHistory, user: User?, duration: Int, psi: String,
            psikologData: PsychologistProfile?
        )

        fun showProgressBar(show: Boolean)
        fun showPlaceholder(show: Boolean, isInet: Boolean)
    }

    interface UserActionListener {
        // sender
        fun getDataSesiSelesai(page: Int, year: String, month: String, day: String)
        fun counselingOpen(
            session: SessionHistory, user: User?, duration: Int, psi: String,
            psikologData: PsychologistProfile?
        )
    }
}
