/*
 * Pairs the search screen's callbacks with its single presenter action. The activity implements
 * View, and CounselingPsychologistSearchPresenter implements UserActionListener and answers each
 * request through View.
 */
package nozero.apps1.ui.counseling

import nozero.apps1.data.model.counseling.CounselingPsychologistResponse

class CounselingPsychologistSearchContract {
    interface View {
        fun showProgressDialog(show: Boolean)
        fun showInternetDialog()
        fun setupCounselingPsychologist(
            data: CounselingPsychologistResponse,
            date: String
        )
    }

    interface UserActionListener {
        /**
         * A null querySearch makes the presenter leave out the "search" parameter entirely.
         */
        fun getCounselingPsychologist(
            date: String,
            clusterId: String,
            topicId: String,
            querySearch: String?,
            typeCounseling: String
        )
    }
}
