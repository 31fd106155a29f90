/*
 * Drives a checkout over three chained network calls. postAssessment or postPayment creates a
 * payment from multipart text fields, postMethod attaches the chosen pay method to that payment's
 * id, and postCharge charges it and hands the reply's data object to the view through
 * setupCheckout. Each step starts the next only from its own HTTP 200 callback, so the order is
 * fixed, and the progress dialog opened by the first call stays up until a failure or the charge
 * reply closes it. Error replies follow one pattern: 401 opens the logout alert, a parsable error
 * body opens the error dialog, and anything else shows a toast with the status code. cancelPayment
 * withdraws a subscription payment whose charge was rejected, and getBalanceGopay fetches a
 * balance for the view outside the chain.
 */
package nozero.apps1.ui.payment

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs

import java.net.HttpURLConnection
import java.util.HashMap

import nozero.apps1.R
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.api.ApiUrl
import nozero.apps1.data.model.auth.ErrorResponse
import nozero.apps1.data.model.payment.PaymentResponse
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps a nullable context and view plus a required activity. The activity is the one passed to
 * showLogoutAlert, showErrorResponseDialog and showConnectionFailedServerDialog.
 */
class CheckoutPresenter(mContext: Context?, mView: CheckoutContract.View, mActivity: Activity): BasePresenter(), CheckoutContract.UserActionListener {

    private val context: Context?
    private val view: CheckoutContract.View?
    private val activity: Activity
    /**
     * One Gson instance, reused to map successful create replies into PaymentResponse. Error
     * bodies are mapped with a fresh Gson instead.
     */
    private var gson = Gson()

    init {
        this.context = mContext
        this.view = mView
        this.activity = mActivity
        // The client interface is set up only when a context is given. Every request that calls
        // ApiUrl.getApi2(context!!) throws if the presenter was built with a null context.
        if(mContext != null)  initClientInterface(mContext)
    }

    /**
     * Creates an assessment payment and sends only the optional fields that are non-null. On
     * success it passes the new payment id to postMethod with isSubscription fixed to false, so a
     * rejected charge from this path never calls cancelPayment.
     */
    override fun postAssessment(
        packageId: Int?,
        packageId2: Int?,
        konselCategoryId: Int?,
        paymentType: String,
        psikologId: String?,
        adaMeditasi: Boolean,
        payMethodId: Int,
        token: String?
    ) {
        // The success path never closes this dialog. postCharge's reply closes it, so it stays up
        // across all three requests.
        view?.showProgressDialog(true)
        val map = HashMap<String, RequestBody>()
        if (packageId != null) {
            // Package ids go out as indexed keys. For example, packageId 5 with packageId2 null
            // sends only packageIds[0]=5 and no packageIds[1] entry.
            map["packageIds[0]"] = ("" + packageId).toRequestBody("text/plain".toMediaTypeOrNull())
        }
        map["paymentType"] = paymentType.toRequestBody("text/plain".toMediaTypeOrNull())
        if (konselCategoryId != null) {
            map["konselCategoryId"] = ("" + konselCategoryId).toRequestBody("text/plain".toMediaTypeOrNull())
        }
        // purpose is set only when adaMeditasi is true: extend for a premium user, onetime
        // otherwise. When adaMeditasi is false, no purpose field is sent.
        if(adaMeditasi) {
            if(GlobalVar.getInstance().isPremium()) {
                map["purpose"] = "extend".toRequestBody("text/plain".toMediaTypeOrNull())
            } else {
                map["purpose"] = "onetime".toRequestBody("text/plain".toMediaTypeOrNull())
            }
        }
        map["platform"] = "adr".toRequestBody("text/plain".toMediaTypeOrNull())
        if (psikologId != null) {
            map["psychologId"] = ("" + psikologId).toRequestBody("text/plain".toMediaTypeOrNull())
        }
        if (packageId2 != null) {
            map["packageIds[1]"] = ("" + packageId2).toRequestBody("text/plain".toMediaTypeOrNull())
        }

        val apiClient = ApiUrl.getApi2(context!!)
        // The auth argument is the stored token preference, not the token parameter. The parameter
        // is only carried through postMethod to postCharge.
        apiClient.postAssessment(Prefs.getString("token", ""), map).enqueue(object : Callback<ResponseBody> {

            // A transport failure, where no HTTP response arrives, closes the progress dialog and
            // shows the internet dialog. The chain stops here.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
                view?.showInternetDialog()
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    if (response.code() == HttpURLConnection.HTTP_OK) {

                        val jsonRESULTS = JSONObject(response.body()?.string().toString())
                        try {

                            val spinnerModel = gson.fromJson(
                                jsonRESULTS.toString(),
                                PaymentResponse::class.java
                            )

                            // data must be present in the reply. If it is missing, data!! throws
                            // into the catch below, which toasts the HTTP reason phrase instead of
                            // continuing to postMethod.
                            postMethod(spinnerModel.data!!.id, payMethodId, token, false)

                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }

                            Helper.showToast(context!!, response.message());
                        }
                    }
                } else {
                    // Non-success replies close the dialog first and then branch. 401 asks the
                    // user to log out, 903 or 904 send the view to its waiting screen, and every
                    // other code tries to read the error body.
                    view?.showProgressDialog(false)

                    if (response.code() == 401){
                        showLogoutAlert(activity)

                    } else if (response.code() == 903 || response.code() == 904) {

                        view?.gotoWaiting()

                    } else {

                        if (Helper.isLog()) Log.e("Error Code", "" + response.code());

                        if (Helper.isLog()) Log.e("Error Body", "" + response.errorBody());

                        try {

                            // This parsing happens inside the try. A non-JSON error body, or a
                            // null message hitting message!!, therefore lands in the catch and
                            // becomes a toast rather than a dialog.
                            val jObjError = JSONObject(response.errorBody()?.string().toString())

                            val errorModel = Gson().fromJson(
                                jObjError.toString(),
                                ErrorResponse::class.java
                            )

                            //jika transaksi konsultasi masih dalam waiting dini psikolog belum memberikan respon
                            if (errorModel.message!! == context!!.resources.getString(R.string.dialog_fail_response_payment)) {
                                view!!.gotoWaiting()

                            } else {

                                showErrorResponseDialog(activity, jObjError)

                            }
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }

                            // The toast appends the raw status code to the error_proses text. For
                            // example, a 500 with an unparsable body shows that text followed by
                            // 500.
                            Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code())

                            // Only 502 and 504 also show the server-connection dialog. Every other
                            // unparsable error ends with the toast alone.
                            if (response.code() == 502 || response.code() == 504) {
                                view?.showProgressDialog(false)
                                showConnectionFailedServerDialog(activity)
                            }
                        }
                    }
                }
            }
        })

    }

    /**
     * Uses the same create-then-chain flow as postAssessment for a single package. Here, though,
     * purpose depends on konselCategoryId and the subscription flags, and isSubscription is
     * forwarded so that a rejected charge can cancel the payment.
     */
    override fun postPayment(
            packageId: Int,
            konselCategoryId: Int?,
            paymentType: String,
            payMethodId: Int,
            token: String?,
            voucherCode: String?,
            isSubscription: Boolean,
            isChangeSubscription : Boolean,
            psikologId: String?,
            screenSource: String
    ) {
        view?.showProgressDialog(true)

        val map = HashMap<String, RequestBody>()

        map["packageId"] = ("" + packageId).toRequestBody("text/plain".toMediaTypeOrNull())

        map["paymentType"] = paymentType.toRequestBody("text/plain".toMediaTypeOrNull())

        // A counselling category suppresses purpose entirely. Only when konselCategoryId is null
        // is one of the five purpose values chosen.
        if (konselCategoryId != null) {
            map["konselCategoryId"] = ("" + konselCategoryId).toRequestBody("text/plain".toMediaTypeOrNull())
        } else {
            // Example with konselCategoryId null and isSubscription true: isChangeSubscription
            // true gives chsubscribe whatever the premium status. Otherwise a premium user gets
            // extsubscribe and a non-premium user gets subscribe.
            if(isSubscription) {
                if(isChangeSubscription) {
                    map["purpose"] = "chsubscribe".toRequestBody("text/plain".toMediaTypeOrNull())
                } else {
                    if(GlobalVar.getInstance().isPremium()) {
                        map["purpose"] = "extsubscribe".toRequestBody("text/plain".toMediaTypeOrNull())
                    } else {
                        map["purpose"] = "subscribe".toRequestBody("text/plain".toMediaTypeOrNull())
                    }
                }
            } else {
                // Non-subscription purchases mirror postAssessment: extend for premium users,
                // onetime otherwise.
                if(GlobalVar.getInstance().isPremium()) {
                    map["purpose"] = "extend".toRequestBody("text/plain".toMediaTypeOrNull())
                } else {
                    map["purpose"] = "onetime".toRequestBody("text/plain".toMediaTypeOrNull())
                }
            }

        }

        map["platform"] = "adr".toRequestBody("text/plain".toMediaTypeOrNull())

        // voucherCode is skipped only when null. An empty string is still sent, as an empty field.
        if (voucherCode != null) {
            map["voucherCode"] = ("" + voucherCode).toRequestBody("text/plain".toMediaTypeOrNull())
        }

        if(isSubscription) {
            // Every subscription request carries this same fixed subscriptionId literal. It is
            // independent of packageId and the other parameters.
            map["subscriptionId"] = "xyz".toRequestBody("text/plain".toMediaTypeOrNull())
        }

        if(psikologId != null) {
            map["psychologId"] = ("" + psikologId).toRequestBody("text/plain".toMediaTypeOrNull())
        }

        // screenSource is sent on every request, unlike the optional fields above.
        map["screenSource"] = screenSource.toRequestBody("text/plain".toMediaTypeOrNull())

        val apiClient = ApiUrl.getApi2(context!!)
        apiClient.postPayment(Prefs.getString("token", ""), map).enqueue(object : Callback<ResponseBody> {

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
                view?.showInternetDialog()

                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    if (response.code() == HttpURLConnection.HTTP_OK) {

                        val jsonRESULTS = JSONObject(response.body()?.string().toString())
                        try {

                            val spinnerModel = gson.fromJson(
                                jsonRESULTS.toString(),
                                PaymentResponse::class.java
                            )

                            // Forwarding isSubscription here is what later lets postCharge cancel
                            // this payment if the charge is rejected.
                            postMethod(spinnerModel.data!!.id, payMethodId, token, isSubscription)

                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }

                            Helper.showToast(context!!, response.message());
                        }
                    }
                } else {
                    // Error handling matches postAssessment, including the 903/904 route and the
                    // message-based route to the waiting screen.
                    view?.showProgressDialog(false)

                    if (response.code() == 401){
                        showLogoutAlert(activity)
                    } else if(response.code() == 903 || response.code() == 904) {
                        view?.gotoWaiting()
                    } else {

                        if (Helper.isLog()) Log.e("Error Code", "" + response.code());

                        if (Helper.isLog()) Log.e("Error Body", "" + response.errorBody());

                        try {

                            val jObjError =
                                JSONObject(response.errorBody()?.string().toString())

                            val errorModel = Gson().fromJson(
                                jObjError.toString(),
                                ErrorResponse::class.java
                            )

                            //jika transaksi konsultasi masih dalam waiting dini psikolog belum memberikan respon
                            if (errorModel.message!! == context!!.resources.getString(R.string.dialog_fail_response_payment)) {
                                view!!.gotoWaiting()
                            } else {
                                showErrorResponseDialog(activity, jObjError)
                            }
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }

                            Helper.showToast(context!!,context!!.getString(R.string.error_proses) + response.code())

                            if (response.code() == 502 || response.code() == 504) {
                                view?.showProgressDialog(false)
                                showConnectionFailedServerDialog(activity)
                            }

                        }

                    }
                }
            }
        })

    }

    /**
     * Second step: it attaches payMethodId to the payment created by postAssessment or
     * postPayment. From the reply it reads data.id as the user pay method and data.paymentId as
     * the id that cancelPayment would need, then calls postCharge.
     */
    fun postMethod(paymentId: Int, payMethodId: Int, token: String?, isSubscription: Boolean) {

        val map = HashMap<String, RequestBody>()
        map["paymentId"] = ("" + paymentId).toRequestBody("text/plain".toMediaTypeOrNull())
        map["payMethodId"] = ("" + payMethodId).toRequestBody("text/plain".toMediaTypeOrNull())

        val apiClient = ApiUrl.getApi2(context!!)

        apiClient.postMethodSave(Prefs.getString("token", ""), map).enqueue(object : Callback<ResponseBody> {

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
                view?.showInternetDialog()

                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    if (response.code() == HttpURLConnection.HTTP_OK) {

                        val jsonRESULTS = JSONObject(response.body()?.string().toString())

                        try {

                            // getJSONObject and getString throw JSONException when data, id or
                            // paymentId is absent. The catch turns that into a reason-phrase
                            // toast, and postCharge is not called.
                            postCharge(
                                jsonRESULTS.getJSONObject("data").getString("id"),
                                token, isSubscription, jsonRESULTS.getJSONObject("data").getString("paymentId")
                            )

                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }

                            Helper.showToast(context!!, response.message());

                        }
                    }
                } else {
                    view?.showProgressDialog(false)

                    // Unlike the create step, this step has no 903/904 or waiting-screen branch.
                    // Any error body other than a 401 goes straight to showErrorResponseDialog.
                    if (response.code() == 401) {
                        showLogoutAlert(activity)
                    } else {

                        if (Helper.isLog()) Log.e("Error Code", "" + response.code());

                        if (Helper.isLog()) Log.e("Error Body", "" + response.errorBody());

                        try {

                            val jObjError =
                                JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(activity, jObjError)

                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }

                            Helper.showToast(
                                context!!,
                                context!!.getString(R.string.error_proses) + response.code()
                            )

                            if (response.code() == 502 || response.code() == 504) {
                                view?.showProgressDialog(false)
                                showConnectionFailedServerDialog(activity)
                            }

                        }

                    }
                }
            }
        })

    }

    /**
     * Final step: it charges the saved user pay method and adds the token form field only when
     * token is non-null. The reply's data object goes to setupCheckout.
     */
    fun postCharge(userPayMethod: String, token: String?, isSubscription: Boolean, paymentId: String) {

        val map = HashMap<String, RequestBody>()
        map["userPayMethod"] = userPayMethod.toRequestBody("text/plain".toMediaTypeOrNull())
        if (token != null) map["token"] = token.toRequestBody("text/plain".toMediaTypeOrNull())

        val apiClient = ApiUrl.getApi2(context!!)

        apiClient.postCharge(Prefs.getString("token", ""), map).enqueue(object : Callback<ResponseBody> {

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
                view?.showInternetDialog()

                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Closes the dialog opened by the create step on every HTTP reply, whether success
                // or error. Transport failures close it in onFailure instead.
                view?.showProgressDialog(false)

                if (response.isSuccessful) {
                    if (response.code() == HttpURLConnection.HTTP_OK) {

                        val jsonRESULTS = JSONObject(response.body()?.string().toString())

                        try {

                            view?.setupCheckout(jsonRESULTS.getJSONObject("data"))

                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }

                            Helper.showToast(context!!, response.message());

                        }
                    }
                } else {
                    if (response.code() == 401) {
                        showLogoutAlert(activity)
                    } else {

                        if (Helper.isLog()) Log.e("Error Code", "" + response.code());

                        if (Helper.isLog()) Log.e("Error Body", "" + response.errorBody());

                        try {

                            val jObjError =
                                JSONObject(response.errorBody()?.string().toString())

                            // Only an error whose message exactly equals this text gets
                            // showFailedSubsGopay instead of the generic error dialog. Any other
                            // wording, including a change of case, falls through to
                            // showErrorResponseDialog.
                            if(jObjError.getString("message") == "Gopay account info not available") {

                                view?.showFailedSubsGopay()

                            } else {

                                showErrorResponseDialog(activity, jObjError)

                            }

                            // Runs after either dialog, so a rejected subscription charge also
                            // cancels the payment made in the first step. It is skipped when the
                            // error body can't be parsed, because the catch is entered before this
                            // line.
                            if(isSubscription) cancelPayment(paymentId)

                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }

                            Helper.showToast(context!!,context!!.getString(R.string.error_proses) + response.code());

                            if (response.code() == 502 || response.code() == 504) {
                                view?.showProgressDialog(false)
                                showConnectionFailedServerDialog(activity)
                            }
                        }

                    }

                }
            }
        })

    }

    /**
     * Cancels a payment by id through getApiClient() instead of ApiUrl.getApi2, with no progress
     * or error dialogs. A transport failure is only logged, and a non-success reply is ignored.
     */
    fun cancelPayment(id : String) {
        val apiClient = getApiClient()
        apiClient.cancelPayment(Prefs.getString("token", ""), id).enqueue(object : Callback<ResponseBody> {

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    if (response.code() == HttpURLConnection.HTTP_OK) {

                        val jObjError =
                                JSONObject(response.body()?.string().toString())
                        try {

                            // On success the reply is only logged, and only when logging is on.
                            // Nothing is shown to the user.
                            if (Helper.isLog()) Log.e("tag", "========== noted: cancelPayment " + jObjError)

                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }

                            Helper.showToast(context!!, response.message());

                        }
                    }
                }
            }
        })
    }


    /**
     * Fetches a balance outside the checkout chain and passes the reply's data object to
     * setupBalance. If the reply has no data object, getJSONObject throws and setupBalance
     * receives null instead.
     */
    override fun getBalanceGopay(){

        val apiClient = getApiClient()
        apiClient.getGopayBalance(Prefs.getString("token", ""))
                .enqueue(object : Callback<ResponseBody> {

                    // A transport failure here is only logged. No dialog is shown and setupBalance
                    // is not called.
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

                        if (Helper.isLog()) {
                            t.printStackTrace()
                            Log.e("Error Message", Unit.toString())
                        }
                        call.cancel()
                    }

                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        if (response.isSuccessful) {
                            if (response.code() == HttpURLConnection.HTTP_OK) {

                                val jsonRESULTS = JSONObject(response.body()?.string().toString())
                                try {
                                    view?.setupBalance(jsonRESULTS.getJSONObject("data"))

                                } catch (e: Exception) {
                                    if (Helper.isLog()) {
                                        e.printStackTrace()
                                        Log.e("Error Message", Unit.toString())
                                    }
                                    view?.setupBalance(null)
                                }
                            }
                        } else {

                            // Error handling follows the other requests. This call opens no
                            // progress dialog, yet the 502/504 branch still calls
                            // showProgressDialog(false) before the server-connection dialog.
                            if (response.code() == 401) {
                                showLogoutAlert(activity)
                            } else {

                                if (Helper.isLog()) Log.e("Error Code", "" + response.code());

                                if (Helper.isLog()) Log.e("Error Body", "" + response.errorBody());

                                try {

                                    val jObjError = JSONObject(response.errorBody()?.string().toString())
                                    showErrorResponseDialog(activity, jObjError)

                                } catch (e: Exception) {
                                    if (Helper.isLog()) {
                                        e.printStackTrace()
                                        Log.e("Error Message", Unit.toString())
                                    }

                                    Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code());

                                    if (response.code() == 502 || response.code() == 504) {
                                        view?.showProgressDialog(false)
                                        showConnectionFailedServerDialog(activity)
                                    }

                                }

                            }
                        }
                    }
                })
    }

}
