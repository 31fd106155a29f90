/*
 * Declares the two sides of the checkout screen: View callbacks that toggle progress, report
 * connectivity or a failed GoPay subscription, render balance and checkout JSON and move to the
 * waiting screen, and UserActionListener requests for the GoPay balance, a payment post and an
 * assessment post.
 */
package nozero.apps1.ui.payment

import org.json.JSONException
import org.json.JSONObject

class CheckoutContract {

    interface View{
        fun showProgressDialog(show: Boolean)
        fun showInternetDialog()
        @Throws(JSONException::class)
        fun setupBalance(data: JSONObject?)
        @Throws(JSONException::class)
        fun setupCheckout(data:JSONObject)
        fun gotoWaiting()
        fun showFailedSubsGopay()
    }

    interface UserActionListener{
        fun getBalanceGopay()
        fun postPayment(packageId : Int, konselCategoryId: Int?, paymentType:String,
                        payMethodId: Int, token: String?, voucherCode: String?,
                        isSubscription: Boolean, isChangeSubscription: Boolean,
                        psikologId : String?, screenSource: String
        )
        fun postAssessment(packageId : Int?, therapyPackageId : Int?, konselCategoryId: Int?, paymentType:String,
                           psikologId: String?, adaMeditasi: Boolean, payMethodId: Int, token: String?
        )



    }
}
