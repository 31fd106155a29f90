/*
 * Declares the View and UserActionListener pair for the instant psychologist screen. The presenter
 * loads the counselor list, checks whether a chosen schedule is still open, and passes the result
 * back to the view.
 */
package nozero.apps1.ui.counseling

import nozero.apps1.data.model.counseling.CheckAvailableCounselorResponse
import nozero.apps1.data.model.counseling.ListCounselorResponse

class CounselingInstantPsychologistContract {

    interface View {
        fun showProgressDialog(show: Boolean)
        fun showInternetDialog()
        fun setupListCounselor(data: ListCounselorResponse)
        fun setupCheckAvailableCounselor(
            data: CheckAvailableCounselorResponse,
            dataSchedule: ListCounselorResponse.Data.Schedule,
            dataPackage: ListCounselorResponse.Data.Package
        )
    }

    interface UserActionListener {
        fun getDataListCounselor()
        /**
         * The presenter hands the same schedule and package back through
         * View.setupCheckAvailableCounselor, so the view can carry on with that selection.
         */
        fun getCheckAvailableCounselor(
            dataSchedule: ListCounselorResponse.Data.Schedule,
            dataPackage: ListCounselorResponse.Data.Package
        )
    }

}
