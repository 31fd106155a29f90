/*
 * Links the counselling subscription screen and its presenter. View lists the callbacks the
 * presenter uses to deliver results and dialog state. UserActionListener lists the requests the
 * screen can start.
 */
package nozero.apps1.ui.setting

import nozero.apps1.data.model.payment.PaymentDetail
import nozero.apps1.data.model.view.UserPackage

class BerlangganKonselingContract2  {

    interface View {
        fun setupPaymentDetail(paymentDatas: List<PaymentDetail.PaymentData>)
        fun setupUserPackage(data: List<UserPackage>)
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
