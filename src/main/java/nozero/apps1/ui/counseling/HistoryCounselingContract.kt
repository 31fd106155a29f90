/*
 * Pairs the screen and the presenter for the finished counseling history. The presenter loads
 * finished packages a page at a time for one month, and the view gets the list together with
 * paging values. Opening a session passes the same session, name, image, duration, psi and profile
 * arguments from counselingOpen to the view's getRoomInfo.
 */
package nozero.apps1.ui.counseling

import java.util.ArrayList

import nozero.apps1.data.model.SessionHistory
import nozero.apps1.data.model.counseling.PsychologistProfile
import nozero.apps1.data.model.view.UserPackage

class HistoryCounselingContract {

    interface View {
        fun showProgressDialog(show: Boolean)

        fun showProgressBar(show: Boolean)

        fun showInternetDialog()

        /**
         * isInet tells the view whether the empty state comes from a network problem.
         */
        fun showPlaceholder(show: Boolean, isInet: Boolean)

        fun setupKonselingSelesai(
            list: ArrayList<UserPackage>,
            lastPage: Int,
            realPage: Int
        )

        fun getRoomInfo(
            session: SessionHistory,
            nama: String,
            image: String?,
            duration: Int,
            psi: String,
            psikologData: PsychologistProfile?
        )
    }

    interface UserActionListener {
        fun getDataKonselingSelesai(page: Int, month: String)

        fun counselingOpen(
            session: SessionHistory,
            nama: String,
            image: String?,
            duration: Int,
            psi: String,
            psikologData: PsychologistProfile?
        )

    }
}
