/*
 * Defines the screen/presenter pair for the psychologist package lists. View is what the screen
 * implements to show progress, placeholders, room info and paged lists. UserActionListener is what
 * PsychologistPresenter implements to fetch active and finished packages and to open a counseling
 * room.
 */
package nozero.apps1.ui.counseling

import java.text.ParseException
import java.util.Date
import nozero.apps1.data.model.SessionHistory
import nozero.apps1.data.model.auth.User
import nozero.apps1.data.model.view.UserPackage

class PsychologistContract {

    interface View {
        fun showProgressBar(show: Boolean)
        /**
         * As the presenter calls it, isInet is true after network or HTTP failures and false when
         * the first page comes back empty.
         */
        fun showPlaceholder(show: Boolean, isInet: Boolean)
        fun showBottom()
        fun showProgressDialog(show: Boolean)
        fun getRoomInfo(session: SessionHistory, user: User, duration: Int, psi: String)
        @Throws(ParseException::class)
        fun setupCounselingClient(list: List<UserPackage>, lastPage: Int, realPage: Int, isRefresh: Boolean)
        fun setupKonselingSelesai(list: ArrayList<UserPackage>, lastPage: Int, realPage: Int,
                                  dateHistory: Date)
    }

    interface UserActionListener {
        fun getDataCounselingClient(page: Int, isRefresh: Boolean)
        fun counselingOpen(session: SessionHistory, user: User, duration: Int, psi: String)
        fun getDataSesiSelesai(page: Int, year: String, month: String, day: String, dateHistory: Date)
    }
}
