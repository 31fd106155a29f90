package nozero.apps1.ui.assessment

import nozero.apps1.data.model.assessment.AssessmentSubmitPayloadModel
import nozero.apps1.data.model.assessment.HistoryAssessmentSession
import nozero.apps1.data.model.response.CategoryCounselingResponse

class QuestionAssessmentContract {
    interface View { //berisi method2 yg dibutuhkan oleh Presenter
        fun setupSubmitAssessment(data: HistoryAssessmentSession)
        fun setupCounselingCategory(data: List<CategoryCounselingResponse.Data>?)
        /**
         * isSearch tells the view whether the list comes from a typed search rather than the first
         * load.
         */
        fun setupCountry(categoryAssessmentList: ArrayList<String>, isSearch: Boolean)
        fun setupCity(categoryAssessmentList: ArrayList<String>)
        fun showInternetDialog() //untuk memberikan error koneksi
        fun showProgressDialog(isShow: Boolean) //untuk load loading
        /**
         * Called when loading cities fails, apart from the connection error handled by
         * showInternetDialog.
         */
        fun errorCity()
    }

    interface UserActionListener { //berisi methode yang akan disediakan oleh Presenter utk View
        fun postSubmitAssessment(payload: AssessmentSubmitPayloadModel)
        fun getCounselingCategory()
        fun getCountry(name : String?)
        /**
         * countryId is the third ";;;" field of the selected country; page starts at 1 for a new
         * search.
         */
        fun getCity(name : String, page : Int, countryId : String)
    }
}
