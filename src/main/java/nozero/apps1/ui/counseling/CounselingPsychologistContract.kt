/*
 * Defines the exchange between the psychologist-selection screen and its presenter. The presenter
 * lists psychologists for a date, cluster, topic and optional search text. It also checks whether
 * a chosen schedule hour is still available and posts the chosen schedule. The view gets the list
 * with its date, the availability result with its hour, a navigation call and an
 * unavailable-psychologist dialog.
 */
package nozero.apps1.ui.counseling

import nozero.apps1.data.model.counseling.CheckAvailablePsychologistResponse
import nozero.apps1.data.model.counseling.CounselingPsychologistResponse

import org.json.JSONException

class CounselingPsychologistContract {
    interface UserActionListener {
        fun getCounselingPsychologist(date: String, clusterId: String, topicId: String, querySearch: String?, typeCounseling: String)

        @Throws(JSONException::class)
        fun postSchedulePsycholog(userPackageId: String, sessioinId: String, topicId: String, psychologId: String, scheduleOpId: String, scheduleOpHourId: String)
        fun getCheckAvailablePsychologist(dataSchedule: CounselingPsychologistResponse.Data.DataSchedule, dataScheduleTime: CounselingPsychologistResponse.Data.DataSchedule.Hour, typeCounseling: String)
    }

    interface View {
        fun showProgressDialog(show: Boolean)
        fun showInternetDialog()
        /**
         * The date is passed back with the result so the view can match the list to the requested
         * day.
         */
        fun setupCounselingPsychologist(data: CounselingPsychologistResponse, date: String)

        @Throws(JSONException::class)
        fun setupCheckAvailablePsychologist(data: CheckAvailablePsychologistResponse, hour: CounselingPsychologistResponse.Data.DataSchedule.Hour)
        fun goToKonseling()
        fun showDialogPsychologistNotAvailable(isChange: Boolean)
    }
}
