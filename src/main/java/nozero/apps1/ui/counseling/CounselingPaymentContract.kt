/*
 * Defines what the counseling payment screen and its presenter exchange. The presenter side loads
 * pricing methods and payment options, reads a wallet balance, saves card details, changes the
 * payment choice and checks a psychologist's availability before checkout. The view side receives
 * the method list, raw JSON results for checkout, card, token and balance, navigation calls, and
 * failure dialogs.
 */
package nozero.apps1.ui.counseling

import java.text.ParseException

import nozero.apps1.data.model.counseling.CounselingPsychologistResponse
import nozero.apps1.data.model.counseling.PackageResponse
import nozero.apps1.data.model.payment.PricingMethod

import org.json.JSONException
import org.json.JSONObject

class CounselingPaymentContract {
    interface UserActionListener {
        fun getPricingMethod()
        fun getGopay()
        fun getEnviCard()
        fun getCreditCard()
        fun getBalanceGopay()

        @Throws(JSONException::class)
        fun saveCreditCard(cardNumber: String, month: String, year: String)
        fun changePayment(id: String, idPost: String)

        /**
         * The schedule, hour, package and payment choice travel together, so the check can stop at
         * the availability dialog or continue into checkout.
         */
        fun getCheckAvailablePsychologist(
                dataSchedule: CounselingPsychologistResponse.Data.DataSchedule,
                dataPackage: PackageResponse.Data?,
                dataScheduleHour: CounselingPsychologistResponse.Data.DataSchedule.Hour,
                packageId: Int,
                konselCategoryId: Int?,
                paymentType: String,
                payMethodId: Int,
                token: String?,
                psikologId: String?,
                screenSource: String,
                voucherCode: String?,
                isRecommendation: Boolean?,
                packageIdMeditation: Int?,
                isVoucherFree: Boolean?,
                typeCounseling: String)
    }

    interface View {
        fun showProgressDialog(show: Boolean)
        fun showInternetDialog()

        @Throws(ParseException::class)
        fun gotoPayment(url: String, code: String, expiredDate: String)
        fun setupMethod(list: List<PricingMethod.DataResult>)
        fun paymentSave()

        @Throws(JSONException::class)
        fun setupCheckout(data: JSONObject)

        @Throws(JSONException::class)
        fun setupCC(data: JSONObject)

        @Throws(JSONException::class)
        fun setupCCToken(data: JSONObject)

        /**
         * The only JSON callback here that accepts null, so implementations must handle a missing
         * balance object.
         */
        @Throws(JSONException::class)
        fun setupBalance(data: JSONObject?)
        fun goToBerlangganan()
        fun gotoWaiting()
        fun showFailedSubsGopay()
        /**
         * hourId names the slot the user picked, and isChange marks whether the dialog offers
         * choosing another one.
         */
        fun showDialogPsychologistNotAvailable(isChange: Boolean, hourId: String)
        fun showDialogFailPayment(id: String, midtransUrl: String)
    }
}
