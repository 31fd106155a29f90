/*
 * Defines the payment-method screen's View, which shows progress and connectivity errors and
 * renders the method list, balance and credit-card JSON, and the presenter requests that load
 * pricing methods for subscription or one-off use, load cards and GoPay, and save a card from its
 * number, month and year.
 */
package nozero.apps1.ui.payment

import nozero.apps1.data.model.payment.PricingMethod

import org.json.JSONException
import org.json.JSONObject

class PricingMethodContract {

    interface View{
        fun showProgressDialog(show: Boolean)
        fun showInternetDialog()
        fun setupMethod(list: List<PricingMethod.DataResult>)
        @Throws(JSONException::class)
        fun setupBalance(data: JSONObject)
        @Throws(JSONException::class)
        fun setupCC(data: JSONObject)
        @Throws(JSONException::class)
        fun setupCCToken(data: JSONObject)
    }

    interface UserActionListener{
        fun getPricingMethod(isSubscription: Boolean)
        fun getEnviCard()
        fun getCreditCard()
        @Throws(JSONException::class)
        fun saveCreditCard(cardNumber:String, month:String, year:String)
        fun getGopay()

    }
}
