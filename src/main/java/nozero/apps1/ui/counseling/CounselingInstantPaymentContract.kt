/*
 * Declares the two interfaces a counseling payment screen and its presenter use to talk to each
 * other. The View side receives progress, checkout, payment method, card, balance, waiting and
 * failure updates. The UserActionListener side handles the screen's requests, such as loading
 * pricing methods, checking a counselor before payment, saving a card and changing the payment.
 * The View setup methods that take a raw JSONObject declare JSONException, so Java callers must
 * handle it.
 */
package nozero.apps1.ui.counseling

import nozero.apps1.data.model.counseling.ListCounselorResponse
import nozero.apps1.data.model.payment.PricingMethod
import org.json.JSONException
import org.json.JSONObject

class CounselingInstantPaymentContract {

    interface View {
        fun showProgressDialog(show: Boolean)
        fun showInternetDialog()
        fun setupCounselorNotAvailable()
        @Throws(JSONException::class)
        fun setupCheckout(data: JSONObject)
        fun paymentSave()
        fun setupMethod(list: List<PricingMethod.DataResult>)
        @Throws(JSONException::class)
        fun setupCCToken(data: JSONObject)
        @Throws(JSONException::class)
        fun setupCC(data: JSONObject)
        @Throws(JSONException::class)
        fun setupBalance(data: JSONObject)
        fun gotoWaiting()
        fun showDialogFailPayment(id: String, midtransUrl: String)
        fun showFailedSubsGopay()

    }

    interface UserActionListener {
        fun getCreditCard()
        fun getEnviCard()
        fun getGopay()
        /**
         * Carries the chosen schedule and package together with the payment choice, so one call
         * has all it needs; the nullable parameters may be absent.
         */
        fun getCheckAvailableCounselor(
            dataSchedule: ListCounselorResponse.Data.Schedule,
            dataPackage: ListCounselorResponse.Data.Package,
            packageId: Int, konselCategoryId: Int?, paymentType: String, payMethodId: Int,
            token: String?, psikologId: String?, screenSource: String,
            paidShift: String, paidDay: String,
        )

        fun getPricingMethod()
        @Throws(JSONException::class)
        fun saveCreditCard(cardNumber: String, month: String, year: String)
        fun changePayment(id: String, idPost: String)
        fun getBalanceGopay()

    }

}
