/*
 * Declares how the schedule-setting screen and its presenter talk to each other. The View receives
 * progress toggles, connection failures, a psychologist's schedule, the result of setting a
 * schedule, and a not-available notice flagged by isChange. The listener loads one psychologist's
 * schedule for a date, cluster and counseling type, and checks that psychologist's availability
 * for a chosen schedule entry and hour together with a StoreSchedulePayload.
 */
package nozero.apps1.ui.counseling

import nozero.apps1.data.model.counseling.CounselingPlusPsychologistSetScheduleResponse
import nozero.apps1.data.model.counseling.CounselingPlusSetScheduleResponse
import nozero.apps1.data.model.counseling.StoreSchedulePayload

class CounselingSetScheduleContract {

    interface View {
        fun showProgressDialog(show: Boolean)
        fun showInternetDialog()
        fun setupCounselingPlusPsychologist(data: CounselingPlusPsychologistSetScheduleResponse)
        fun setupSetCounselingPlusSchedule(data: CounselingPlusSetScheduleResponse)
        fun showDialogPsychologistNotAvailable(isChange: Boolean)
    }

    interface UserActionListener {
        fun getCounselingPlusPsychologist(
            psychologistId: String,
            date: String,
            clusterId: String,
            typeCounseling: String
        )

        /**
         * Hour is nested inside PsychologSchedule, so dataSchedule and dataScheduleTime together
         * name one entry of the schedule and one of its hours.
         */
        fun getCheckAvailablePsychologist(
            dataSchedule: CounselingPlusPsychologistSetScheduleResponse.Data.PsychologSchedule,
            dataScheduleTime: CounselingPlusPsychologistSetScheduleResponse.Data.PsychologSchedule.Hour,
            payload: StoreSchedulePayload,
            psychologistId: String,
            date: String,
            clusterId: String,
            typeCounseling: String,
        )
    }
}
