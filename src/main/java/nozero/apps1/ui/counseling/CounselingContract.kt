/*
 * Declares the contract between the counseling overview screen and its presenter.
 * UserActionListener lists what the screen can request: payment details, a page of active user
 * packages, counseling categories, opening or beginning a session, cancelling a payment, and
 * checks for assessment and reviews. View lists the callbacks that return those results and switch
 * the progress and placeholder states.
 */
package nozero.apps1.ui.counseling

import nozero.apps1.data.model.SessionHistory
import nozero.apps1.data.model.assessment.AssessmentCheckModel
import nozero.apps1.data.model.counseling.ReviewCounseling
import nozero.apps1.data.model.payment.PaymentDetail
import nozero.apps1.data.model.response.CategoryCounselingResponse
import nozero.apps1.data.model.view.UserPackage

class CounselingContract {
    interface View {
        fun showProgressBar(show: Boolean)

        fun showProgressDialog(show: Boolean)

        fun showPlaceholder(isInet:Boolean)

        fun setupUserPackage(response:List<UserPackage>,lastPage:Int,realPage:Int,isRefresh:Boolean)

        /**
         * isOpenDialog, typePackage and the session parameter have the same names and types as the
         * arguments of getCategoryCounseling.
         */
        fun setupCategoryCounseling(data:List<CategoryCounselingResponse.Data>, isOpenDialog:Boolean,
                                    typePackage:String, detailSession: SessionHistory?)

        fun getRoomInfo(session: SessionHistory)

        fun setupPaymentDetail(list: List<PaymentDetail.PaymentData>)

        fun setupAssessment(data: AssessmentCheckModel?)

        fun setupReview(list: List<ReviewCounseling.Data>?)

        fun loginPeldavik()
    }

    interface UserActionListener {
        fun paymentDetail()
        fun getActiveUserPackage(page:Int,isRefresh:Boolean)
        fun getCategoryCounseling(isOpenDialog:Boolean,typePackage:String, session: SessionHistory?)
        fun postCounselingCategoryCustom(name:String)
        fun counselingOpen(session: SessionHistory)
        fun counselingBegin(session: SessionHistory?)
        fun cancelPayment(id: String)
        fun getAssessmentCheck()
        fun getReviewCounseling()
    }
}
