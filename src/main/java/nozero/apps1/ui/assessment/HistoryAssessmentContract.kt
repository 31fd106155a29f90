/*
 * Defines what the history screen must show (progress, an empty-state placeholder, a connection
 * dialog and the result list) and the one fetch its presenter offers.
 */
package nozero.apps1.ui.assessment

import nozero.apps1.data.model.assessment.DataAssessmentResult

class HistoryAssessmentContract {

    interface View{

        //setupview
        fun showProgressDialog(show: Boolean)
        fun showProgressBar(show: Boolean)
        fun showPlaceholder(show: Boolean, isInet: Boolean)
        fun showInternetDialog()

        //action from listener/handler
        fun setupList(list: List<DataAssessmentResult>)
    }

    interface UserActionListener{

        //action from view
        fun getHistoryAssessmentList()
    }
}
