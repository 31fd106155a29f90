/*
 * Defines the contract between the waiting-payment screen and its presenter. View receives
 * progress, status, pending-payment and cancellation results, and UserActionListener exposes the
 * fetch, cancel and status-check requests.
 */
package nozero.apps1.ui.payment

import nozero.apps1.data.model.payment.PaymentDetail

class WaitingContract {
    interface View{
        fun showProgressDialog(show: Boolean)
        fun backCancel(isTimeout: Boolean)
        fun setupStatus(status: String)
        fun dataNotFound()
        fun setupPending(paymentData: PaymentDetail.PaymentData)
        fun showInternetDialog()
    }

    interface UserActionListener{
        fun paymentDetail(type: String)
        fun cancelPayment(id: String, isBack: Boolean, isTimeout: Boolean)
        fun cekStatusPayment(paymentId: String)
    }
}
