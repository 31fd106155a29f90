/*
 * Declares the same two-way contract for the meditation subscription screen. View has callbacks
 * for payment details, user packages, progress and dialogs. UserActionListener has requests for
 * fetching data and cancelling a payment.
 */
package nozero.apps1.ui.setting

import nozero.apps1.data.model.payment.PaymentDetail
import nozero.apps1.data.model.view.UserPackage

class BerlangganMeditasiContract2  {

    interface View {
        fun setupPaymentDetail(paymentDatas: List<PaymentDetail.PaymentData>)
        fun setupUserPackageMeditasi(data: List<UserPackage>)
        fun showProgressDialog(status: Boolean)
        fun finishPage()
        fun showInternetDialog()
    }

    interface UserActionListener {
        fun paymentDetail()
        fun getUserPackage()
        fun cancelPayment(id: String)
    }


}
