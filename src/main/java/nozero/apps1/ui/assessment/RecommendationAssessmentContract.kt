/*
 * Pairs a screen and its action handler for assessment recommendations: the listener asks for
 * categories, history detail, user packages, payment detail or a cancellation, and the view
 * receives lists, progress state and failures.
 */
package nozero.apps1.ui.assessment

import java.text.ParseException
import nozero.apps1.data.model.assessment.DetailAssessment
import nozero.apps1.data.model.assessment.RecommendationAssessment
import nozero.apps1.data.model.payment.PaymentDetail
import nozero.apps1.data.model.response.CategoryCounselingResponse
import nozero.apps1.data.model.view.UserPackage

class RecommendationAssessmentContract {
    interface View {

        fun showFailedDialog()
        fun setupTopic(list: List<DetailAssessment>)
        fun showProgressDialog(show: Boolean)

        @Throws(ParseException::class)
        fun setupPackageAssessment(list: List<RecommendationAssessment.Data>, listActive: List<UserPackage>)
        fun setupCategoryCounseling(list: List<CategoryCounselingResponse.Data>)
        /**
         * The list is nullable, so implementations must handle null as well as empty.
         */
        fun setupPaymentPending(list: List<PaymentDetail.PaymentData>?)
    }

    interface UserActionListener {
        fun getCategoryCounseling()
        fun getHistoryDetail(id: String)
        fun getUserPackage(status1: String, status2: String, assessmentSummaryId: String)
        fun cancelPayment(id: String)
        fun paymentDetail()
    }
}
