/*
 * Pairs the screen callbacks for meditation payments (View) with the actions the screen triggers
 * (UserActionListener). Actions fetch pricing methods, GoPay and card data, post or change
 * payments and save cards. Results come back through View as lists or raw JSONObjects. Methods
 * declared with JSONException let callers see JSON parse failures.
 */
package nozero.apps1.ui.meditation

import nozero.apps1.data.model.payment.PricingMethod

import org.json.JSONException
import org.json.JSONObject

class MeditationPaymentContract {

    interface View {

        fun showProgressDialog(show: Boolean)
        fun setupMethod(list: List<PricingMethod.DataResult?>?)
        fun showFailedSubsGopay()
        @Throws(JSONException::class)
        fun setupCC(data: JSONObject?)
        fun gotoWaiting()
        fun paymentSave()
        fun showInternetDialog()
        @Throws(JSONException::class)
        fun setupCCToken(data: JSONObject?)
        @Throws(JSONException::class)
        fun setupCheckout(data: JSONObject?)
        @Throws(JSONException::class)
        fun setupBalance(data: JSONObject?)
        /**
         * Both id and midtransUrl may be null, so implementations must handle either one missing.
         */
        fun showDialogFailPayment(id: String?, midtransUrl: String?)

    }

    interface UserActionListener {

        fun getPricingMethod()
        fun getGopay()
        /**
         * Only token and voucherCode may be null; the package id, payment type, method id and
         * screen source are required.
         */
        fun postPayment(
            packageId: Int,
            paymentType: String,
            payMethodId: Int,
            token: String?,
            screenSource: String,
            voucherCode: String?
        )

        @Throws(JSONException::class)
        fun saveCreditCard(cardNumber: String, month: String, year: String)
        fun getEnviCard()
        fun getCreditCard()
        fun changePayment(id: String, idPost: String)
        fun getBalanceGopay()

    }
}
