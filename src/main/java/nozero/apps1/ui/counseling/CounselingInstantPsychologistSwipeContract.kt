/*
 * Defines the two halves of the swipe screen's presenter contract: the presenter side fetches the
 * counselor list and checks one counselor's availability. The view side shows progress or
 * connection errors and receives those results, with the chosen schedule and package passed back
 * unchanged.
 */
package nozero.apps1.ui.counseling

import nozero.apps1.data.model.counseling.CheckAvailableCounselorResponse
import nozero.apps1.data.model.counseling.ListCounselorResponse

class CounselingInstantPsychologistSwipeContract {
    interface UserActionListener {
        fun getDataListCounselor()
        /**
         * The schedule and package given here come back unchanged in
         * View.setupCheckAvailableCounselor, so the view needs no extra state.
         */
        fun getCheckAvailableCounselor(
            dataSchedule: ListCounselorResponse.Data.Schedule,
            dataPackage: ListCounselorResponse.Data.Package
        )
    }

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
}
