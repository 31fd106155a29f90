/*
 * Pairs the bridging screen's view callbacks with its presenter's one action: the view requests
 * questions and the presenter answers via setupQuestionAssessment.
 */
package nozero.apps1.ui.assessment

import nozero.apps1.data.model.assessment.AssessmentQuestionModel

class BridgingAssessmentContract {

    interface View{

        //setupview
        fun showProgressDialog(show: Boolean)
        fun showInternetDialog()

        //action from listener/handler
        fun setupQuestionAssessment(data: AssessmentQuestionModel.Data)
    }

    interface UserActionListener{

        //action from view
        fun getQuestionAssessment()
    }
}
