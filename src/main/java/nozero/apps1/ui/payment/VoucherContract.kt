/*
 * Declares the contract between a voucher payment screen and its presenter: View receives results
 * and dialog requests, and UserActionListener lists the actions the screen can trigger.
 */
package nozero.apps1.ui.payment

import java.text.ParseException

import nozero.apps1.data.model.finishmeditation.Reward
import nozero.apps1.data.model.payment.PaymentDetail
import nozero.apps1.data.model.payment.Voucher
import nozero.apps1.data.model.response.CategoryCounselingResponse

/**
 * Only groups the two nested interfaces and holds no state.
 */
class VoucherContract {
    interface View {
        fun showProgressDialog(show: Boolean)
        fun showInternetDialog()
        fun setupReward(list: MutableList<Reward.Data>)
        fun setupPaymentDetail(list: List<PaymentDetail.PaymentData>)
        fun showDialogFailPayment()
        fun setupVoucher(voucher: Voucher)
        fun showVoucherNotValid(type: String)
        fun setupCategoryConselling(list: MutableList<CategoryCounselingResponse.Data>)
        @Throws(ParseException::class)
        fun gotoPayment(url: String, code: String, expiredDate: String)
        fun goToBerlangganan()
    }

    interface UserActionListener {
        fun getVoucher()
        fun paymentDetail()
        fun postVoucher(code: String, isList: Boolean)
        fun cancelPayment(id: String)
        fun getCategoryConseling(type: String)
        fun redeemVoucherFree(code: String)
    }
}
