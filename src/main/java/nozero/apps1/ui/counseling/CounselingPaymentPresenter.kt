/*
 * Drives a counseling payment screen by sending Retrofit requests and pushing the parsed results
 * into a CounselingPaymentContract.View. Each request is enqueued asynchronously, and the auth
 * token is read from Prefs at send time, with "" when none is stored. Lookups load pricing
 * methods, a saved card, a card token and a wallet balance, and getGopay leads into
 * getBalanceGopay. Booking starts in getCheckAvailablePsychologist, which re-checks the chosen
 * slot with the server. It then either redeems a free voucher or runs the chain postPayment or
 * postPaymentAssessment, then postMethod, then postCharge, which ends in view.setupCheckout.
 * Pending payments are handled by paymentDetail and cancelPayment, and all callbacks share the
 * view, context, activity and one Gson instance.
 */
package nozero.apps1.ui.counseling

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pixplicity.easyprefs.library.Prefs

import java.util.Date
import java.util.Locale

import nozero.apps1.R
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.api.ApiUrl.Companion.getApi2
import nozero.apps1.data.model.auth.ErrorResponse
import nozero.apps1.data.model.counseling.CheckAvailablePsychologistResponse
import nozero.apps1.data.model.counseling.CounselingPsychologistResponse
import nozero.apps1.data.model.counseling.PackageResponse
import nozero.apps1.data.model.payment.PaymentDetail
import nozero.apps1.data.model.payment.PaymentResponse
import nozero.apps1.data.model.payment.PricingMethod
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper.Companion.getDateServer
import nozero.apps1.utils.Helper.Companion.isLog
import nozero.apps1.utils.Helper.Companion.logFirebaseEvent
import nozero.apps1.utils.Helper.Companion.showToast

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Presenter for the counseling payment contract. The constructor takes the context and view as
 * given and keeps the activity for dialogs that need an Activity rather than a plain Context.
 */
class CounselingPaymentPresenter(mContext: Context?, mView: CounselingPaymentContract.View, mActivity: Activity) :
    BasePresenter(), CounselingPaymentContract.UserActionListener {
    /**
     * Every request builder dereferences this with !!, so calling a network method while it is
     * null throws a NullPointerException before anything is sent.
     */
    var context: Context? = null
    /**
     * Nearly all UI calls in the callbacks are guarded by a null check. Setting this to null lets
     * responses that are still in flight finish without touching the screen.
     */
    var view: CounselingPaymentContract.View? = null
    /**
     * Passed with !! to the shared dialog helpers: the logout alert, the server error dialog and
     * the connection-failed dialog.
     */
    private val activity: Activity?
    private val gson: Gson

    init {
        context = mContext
        view = mView
        activity = mActivity
        // The client interface setup is skipped when no context is supplied.
        if (mContext != null) {
            initClientInterface(mContext)
        }
        gson = Gson()
    }

    /**
     * Shows the progress dialog, requests the pricing methods with an empty query map, and passes
     * the parsed data list to view.setupMethod. The dialog is hidden as soon as any response
     * arrives, before the body is inspected.
     */
    override fun getPricingMethod() {
        if (view != null) view!!.showProgressDialog(true)
        val params = HashMap<String, String>()

        // Retrofit on Android delivers these callbacks on the main thread, which is why they can
        // call the view and show dialogs directly.
        getApi2(context!!)!!.getPricingMethod(Prefs.getString("token", ""), params).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (view != null) view!!.showProgressDialog(false)
                if (response.isSuccessful) {
                    // Only status 200 is parsed; any other 2xx code falls through with no UI
                    // change.
                    if (response.code() == 200) {
                        try {
                            // A missing body turns into the text "null" through the safe call and
                            // toString(). JSONObject rejects that text, so control lands in the
                            // catch below. string() consumes the body, so it can be read only
                            // once.
                            val jsonRESULTS = JSONObject(response.body()?.string().toString())
                            // The body goes from text to JSONObject and back to text before Gson
                            // maps it. A body that is not a JSON object therefore fails here and
                            // is only logged when isLog() allows it.
                            val jsonData = gson.fromJson(jsonRESULTS.toString(), PricingMethod::class.java)
                            if (view != null) {
                                view!!.setupMethod(jsonData!!.data)
                            }
                        } catch (e: Exception) {
                            if (isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", "" + e.message)
                            }

                        }
                    }
                } else {
                    // A 401 only raises the logout alert; no error body is read.
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else {
                        if (isLog()) Log.e("Error Code", "" + response.code())
                        if (isLog()) Log.e("Error Body", "" + response.errorBody())

                        try {
                            // Any other error status is parsed as JSON and shown through
                            // showErrorResponseDialog. A body that is not JSON, such as an HTML
                            // gateway page, goes to the fallback below.
                            val jObjError = JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(activity!!, jObjError)
                        } catch (e: Exception) {
                            if (isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", "" + e.message)
                            }

                            // The fallback toast appends the status code to the error_proses
                            // string, for example the text followed by 502. Codes 502 and 504 also
                            // open the server connection dialog.
                            showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
                            if (response.code() == 502 || response.code() == 504) {
                                if (view!=null) view!!.showProgressDialog(false)
                                showConnectionFailedServerDialog(activity!!)
                            }
                        }

                    }
                }
            }

            // Runs when no HTTP response was received at all, for example a network error or a
            // timeout. It hides the progress dialog and asks the view to show its internet dialog.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (view != null) view!!.showProgressDialog(false)
                if (view != null) view!!.showInternetDialog()
                if (isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", "" + t.message)
                }

                // Cancels the call so the Call object is not reused after the failure.
                call.cancel()
            }
        })
    }

    /**
     * Loads the saved card without a progress dialog. Only a 200 body is handled: its "data"
     * object goes to view.setupCC, and getJSONObject throws into the catch if that key is missing
     * or is not an object. Error statuses and transport failures produce no UI.
     */
    override fun getCreditCard() {
        getApiClient().getCC(Prefs.getString("token", "")).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        try {
                            val jsonRESULTS = JSONObject(response.body()?.string().toString())
                            if (view!=null) view!!.setupCC(jsonRESULTS.getJSONObject("data"))
                        } catch (e: Exception) {
                            if (isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", "" + e.message)
                            }

                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", "" + t.message)
                }

                call.cancel()
            }
        })
    }

    /**
     * Builds the card body with org.json and reparses its text with Gson's JsonParser, because
     * postCC takes a Gson JsonObject. The cast succeeds because the text is always a JSON object
     * literal.
     */
    override fun saveCreditCard(cardNumber: String, month: String, year: String) {
        val jsonObject = JSONObject()

        jsonObject.put("cardNumber", cardNumber)
        jsonObject.put("month", month)
        jsonObject.put("year", year)

        val jsonParser = JsonParser()
        val gsonObject = jsonParser.parse(jsonObject.toString())

        getApiClient().postCC(Prefs.getString("token", ""), gsonObject as JsonObject).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // A 200 reply is read but leads to no view callback, so on this path only errors
                // reach the user.
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        val jsonRESULTS = JSONObject(response.body()?.string().toString())
                    }
                } else {
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else {
                        if (isLog()) Log.e("Error Code", "" + response.code())
                        if (isLog()) Log.e("Error Body", "" + response.errorBody())

                        try {
                            val jObjError = JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(activity!!, jObjError)
                        } catch (e: Exception) {
                            if (isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", "" + e.message)
                            }

                            showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
                            if (response.code() == 502 || response.code() == 504) {
                                if (view!=null) view!!.showProgressDialog(false)
                                showConnectionFailedServerDialog(activity!!)
                            }
                        }

                    }
                }
            }

            // This method never shows a progress dialog, so its failure path only opens the
            // internet dialog.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (view != null) view!!.showInternetDialog()
                if (isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", "" + t.message)
                }

                call.cancel()
            }
        })
    }

    /**
     * Fetches the card token through getApi2 and passes the "data" object to view.setupCCToken. As
     * in getCreditCard, error statuses and failures are only logged.
     */
    override fun getEnviCard() {
        getApi2(context!!)!!.getCCToken(Prefs.getString("token", "")).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        try {
                            val jsonRESULTS = JSONObject(response.body()?.string().toString())
                            if (view!=null) view!!.setupCCToken(jsonRESULTS.getJSONObject("data"))
                        } catch (e: Exception) {
                            if (isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", "" + e.message)
                            }

                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", "" + t.message)
                }

                call.cancel()
            }
        })
    }

    /**
     * Checks for the wallet record first. isNull is true both for a missing "data" key and for a
     * JSON null, so getBalanceGopay runs only when the reply carries a non-null "data" value.
     */
    override fun getGopay() {
        getApiClient().getGopay(Prefs.getString("token", "")).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        val jsonRESULTS = JSONObject(response.body()?.string().toString())
                        if (!jsonRESULTS.isNull("data")) {
                            getBalanceGopay()
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", "" + t.message)
                }

                call.cancel()
            }
        })
    }

    /**
     * Loads the balance and hands the "data" object to view.setupBalance. Unlike the check above,
     * error statuses get the full 401, error-dialog and toast handling, while a transport failure
     * is only logged.
     */
    override fun getBalanceGopay() {
        getApiClient().getGopayBalance(Prefs.getString("token", "")).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        try {
                            val jsonRESULTS = JSONObject(response.body()?.string().toString())
                            if (view!=null) view!!.setupBalance(jsonRESULTS.getJSONObject("data"))
                        } catch (e: Exception) {
                            if (isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", "" + e.message)
                            }

                        }
                    }
                } else {
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else {
                        if (isLog()) Log.e("Error Code", "" + response.code())
                        if (isLog()) Log.e("Error Body", "" + response.errorBody())

                        try {
                            val jObjError = JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(activity!!, jObjError)
                        } catch (e: Exception) {
                            if (isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", "" + e.message)
                            }

                            showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
                            if (response.code() == 502 || response.code() == 504) {
                                if (view!=null) view!!.showProgressDialog(false)
                                showConnectionFailedServerDialog(activity!!)
                            }
                        }

                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", "" + t.message)
                }

                call.cancel()
            }
        })
    }

    /**
     * Creates a payment for the assessment flow as a map of text/plain RequestBody parts. This is
     * the first step of the chain that postMethod and postCharge continue.
     */
    private fun postPaymentAssessment(
        packageId: Int?,
        packageIdMeditation: Int?,
        konselCategoryId: Int?,
        paymentType: String,
        payMethodId: Int,
        token: String?,
        psikologId: String?,
        adaMeditasi: Boolean,
        scheduleOpId: String,
        scheduleOpHourId: String,
        voucherCode: String?
    ) {
        if (view != null) view!!.showProgressDialog(true)
        val params = HashMap<String, RequestBody>()
        // Packages are sent as indexed keys. For example, packageId 12 and packageIdMeditation 30
        // give packageIds[0]="12" and packageIds[1]="30". Index 1 is added only when a meditation
        // package is given.
        if (packageId !=null) params["packageIds[0]"] = ("" + packageId).toRequestBody("text/plain".toMediaTypeOrNull())
        params["paymentType"] = paymentType.toRequestBody("text/plain".toMediaTypeOrNull())
        if (konselCategoryId !=null) params["konselCategoryId"] = ("" + konselCategoryId).toRequestBody("text/plain".toMediaTypeOrNull())
        // purpose is sent only when adaMeditasi is true, which the caller sets as
        // packageIdMeditation != null. Premium users send "extend" and others send "onetime".
        if (adaMeditasi) params["purpose"] = (if (GlobalVar.getInstance().isPremium) "extend" else "onetime")
            .toRequestBody("text/plain".toMediaTypeOrNull())
        // platform is always the fixed text "adr".
        params["platform"] = "adr".toRequestBody("text/plain".toMediaTypeOrNull())
        if (psikologId != null) params["psychologId"] = "$psikologId".toRequestBody("text/plain".toMediaTypeOrNull())
        if (packageIdMeditation!=null) params["packageIds[1]"] = ("" + packageIdMeditation).toRequestBody("text/plain".toMediaTypeOrNull())
        params["scheduleOpId"] = scheduleOpId.toRequestBody("text/plain".toMediaTypeOrNull())
        params["scheduleOpHourId"] = scheduleOpHourId.toRequestBody("text/plain".toMediaTypeOrNull())
        // The voucher part is left out entirely when voucherCode is null, rather than being sent
        // empty.
        if (voucherCode!=null) params["voucherCode"] = ("" + voucherCode).toRequestBody("text/plain".toMediaTypeOrNull())


        // On 200 the payment id from PaymentResponse is forwarded to postMethod. The progress
        // dialog shown above stays visible through postMethod and is hidden when postCharge gets
        // its response, or earlier if an error path hides it.
        getApi2(context!!)!!.postAssessment(Prefs.getString("token", ""), params).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        try {
                            val jsonRESULTS = JSONObject(response.body()?.string().toString())
                            val payment = gson.fromJson(jsonRESULTS.toString(), PaymentResponse::class.java)
                            // If payment.data is null, the !! throws into the catch, which shows a
                            // toast with the HTTP reason phrase from response.message().
                            postMethod(payment.data!!.id, payMethodId, token)
                        } catch (e: Exception) {
                            if (isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", "" + e.message)
                            }

                            showToast(context!!, response.message())
                        }
                    }
                } else {
                    // Every non-2xx outcome hides the progress dialog before branching.
                    if (view != null) view!!.showProgressDialog(false)
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else if (response.code() == 903 || response.code() == 904) {
                        if (view != null)view!!.gotoWaiting()
                    } else {
                        if (isLog()) Log.e("Error Code", "" + response.code())
                        if (isLog()) Log.e("Error Body", "" + response.errorBody())

                        try {
                            val jObjError = JSONObject(response.errorBody()?.string().toString())
                            val message = Gson().fromJson(jObjError.toString(), ErrorResponse::class.java).message
                            // The server message is compared with the localized
                            // dialog_fail_response_payment string. A match also leads to the
                            // waiting screen. A null message makes the !! throw, which drops into
                            // the toast fallback.
                            if (message!! == context!!.resources.getString(R.string.dialog_fail_response_payment)) {
                                view!!.gotoWaiting()
                            } else {
                                showErrorResponseDialog(activity!!, jObjError)
                            }
                        } catch (e: Exception) {
                            if (isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", "" + e.message)
                            }

                            showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
                            if (response.code() == 502 || response.code() == 504) {
                                if (view!=null) view!!.showProgressDialog(false)
                                showConnectionFailedServerDialog(activity!!)
                            }
                        }

                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (view != null) view!!.showProgressDialog(false)
                if (view != null) view!!.showInternetDialog()
                if (isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", "" + t.message)
                }

                call.cancel()
            }
        })
    }

    /**
     * The plain counseling variant of the payment request. It sends a single packageId key and a
     * screenSource part, has no purpose part, and otherwise feeds the same postMethod chain.
     */
    private fun postPayment(
        packageId: Int,
        konselCategoryId: Int?,
        paymentType: String,
        payMethodId: Int,
        token: String?,
        psikologId: String?,
        screenSource: String,
        scheduleOpId: String,
        scheduleOpHourId: String,
        voucherCode: String?
    ) {
        if (view != null) view!!.showProgressDialog(true)
        val params = HashMap<String, RequestBody>()
        params["packageId"] = ("" + packageId).toRequestBody("text/plain".toMediaTypeOrNull())
        params["paymentType"] = paymentType.toRequestBody("text/plain".toMediaTypeOrNull())
        // konselCategoryId is always sent. Because of the string concatenation, a null value is
        // sent as the text "null".
        params["konselCategoryId"] = ("" + konselCategoryId).toRequestBody("text/plain".toMediaTypeOrNull())
        params["platform"] = "adr".toRequestBody("text/plain".toMediaTypeOrNull())
        if (psikologId != null) params["psychologId"] = ("" + psikologId).toRequestBody("text/plain".toMediaTypeOrNull())
        params["screenSource"] = screenSource.toRequestBody("text/plain".toMediaTypeOrNull())
        params["scheduleOpId"] = scheduleOpId.toRequestBody("text/plain".toMediaTypeOrNull())
        params["scheduleOpHourId"] = scheduleOpHourId.toRequestBody("text/plain".toMediaTypeOrNull())
        if (voucherCode!=null) params["voucherCode"] = ("" + voucherCode).toRequestBody("text/plain".toMediaTypeOrNull())


        getApi2(context!!)!!.postPayment(Prefs.getString("token", ""), params).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        try {
                            val jsonRESULTS = JSONObject(response.body()?.string().toString())
                            val payment = gson.fromJson(jsonRESULTS.toString(), PaymentResponse::class.java)
                            postMethod(payment.data!!.id, payMethodId, token)
                        } catch (e: Exception) {
                            if (isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", "" + e.message)
                            }

                            showToast(context!!, response.message())
                        }
                    }
                } else {
                    if (view != null) view!!.showProgressDialog(false)
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else if (response.code() == 903 || response.code() == 904) {
                        if (view != null) view!!.gotoWaiting()
                    } else {
                        if (isLog()) Log.e("Error Code", "" + response.code())
                        if (isLog()) Log.e("Error Body", "" + response.errorBody())

                        try {
                            val jObjError = JSONObject(response.errorBody()?.string().toString())
                            val message = Gson().fromJson(jObjError.toString(), ErrorResponse::class.java).message
                            // Unlike the assessment flow, a matching failure message here runs
                            // paymentDetail to look up the user's pending payments.
                            if (message!! == context!!.resources.getString(R.string.dialog_fail_response_payment)) {
                                paymentDetail()
                            } else {
                                showErrorResponseDialog(activity!!, jObjError)
                            }
                        } catch (e: Exception) {
                            if (isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", "" + e.message)
                            }

                            showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
                            if (response.code() == 502 || response.code() == 504) {
                                if (view!=null) view!!.showProgressDialog(false)
                                showConnectionFailedServerDialog(activity!!)
                            }
                        }

                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (view != null) view!!.showProgressDialog(false)
                if (view != null) view!!.showInternetDialog()
                if (isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", "" + t.message)
                }

                call.cancel()
            }
        })
    }

    /**
     * Second step of the chain. It links the created payment to the chosen pay method, then reads
     * data.id and data.paymentId from the reply and calls postCharge with the token from the
     * caller. On Android, org.json's getString also returns numeric values as text.
     */
    fun postMethod(paymentId: Int, payMethodId: Int, token: String?) {
        val params = HashMap<String, RequestBody>()
        params["paymentId"] = ("" + paymentId).toRequestBody("text/plain".toMediaTypeOrNull())
        params["payMethodId"] = ("" + payMethodId).toRequestBody("text/plain".toMediaTypeOrNull())

        getApi2(context!!)!!.postMethodSave(Prefs.getString("token", ""), params).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        try {
                            val jsonRESULTS = JSONObject(response.body()?.string().toString())
                            postCharge(
                                jsonRESULTS.getJSONObject("data").getString("id"),
                                token,
                                jsonRESULTS.getJSONObject("data").getString("paymentId")
                            )
                        } catch (e: Exception) {
                            if (isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", "" + e.message)
                            }

                            showToast(context!!, response.message())
                        }
                    }
                } else {
                    // Error statuses end the chain here and hide the progress dialog left open by
                    // the earlier step.
                    if (view != null) view!!.showProgressDialog(false)
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else {
                        if (isLog()) Log.e("Error Code", "" + response.code())
                        if (isLog()) Log.e("Error Body", "" + response.errorBody())

                        try {
                            val jObjError = JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(activity!!, jObjError)
                        } catch (e: Exception) {
                            if (isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", "" + e.message)
                            }

                            showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
                            if (response.code() == 502 || response.code() == 504) {
                                if (view!=null) view!!.showProgressDialog(false)
                                showConnectionFailedServerDialog(activity!!)
                            }
                        }

                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (view != null) view!!.showProgressDialog(false)
                if (view != null) view!!.showInternetDialog()
                if (isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", "" + t.message)
                }

                call.cancel()
            }
        })
    }

    /**
     * Final step of the chain. token is the method-specific token and is left out when null;
     * authorization still comes from the Prefs token. The progress dialog is hidden on any
     * response, and a 200 passes "data" to view.setupCheckout.
     */
    fun postCharge(userPayMethod: String, token: String?, paymentId: String) {
        val params = HashMap<String, RequestBody>()
        params["userPayMethod"] = userPayMethod.toRequestBody("text/plain".toMediaTypeOrNull())
        if (token != null) params["token"] = token.toRequestBody("text/plain".toMediaTypeOrNull())

        getApi2(context!!)!!.postCharge(Prefs.getString("token", ""), params).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (view != null) view!!.showProgressDialog(false)
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        try {
                            val jsonRESULTS = JSONObject(response.body()?.string().toString())
                            if (view!=null) view!!.setupCheckout(jsonRESULTS.getJSONObject("data"))
                        } catch (e: Exception) {
                            if (isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", "" + e.message)
                            }

                            showToast(context!!, response.message())
                        }
                    }
                } else {
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else {
                        if (isLog()) Log.e("Error Code", "" + response.code())
                        if (isLog()) Log.e("Error Body", "" + response.errorBody())

                        try {
                            val jObjError = JSONObject(response.errorBody()?.string().toString())
                            // An error whose message equals this exact literal gets a dedicated
                            // view callback. Any other message is shown in the generic error
                            // dialog.
                            if (jObjError.getString("message") == "Gopay account info not available") {
                                if (view!=null) view!!.showFailedSubsGopay()
                            } else {
                                showErrorResponseDialog(activity!!, jObjError)
                            }
                        } catch (e: Exception) {
                            if (isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", "" + e.message)
                            }

                            showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
                            if (response.code() == 502 || response.code() == 504) {
                                if (view!=null) view!!.showProgressDialog(false)
                                showConnectionFailedServerDialog(activity!!)
                            }
                        }

                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (view != null) view!!.showProgressDialog(false)
                if (view != null) view!!.showInternetDialog()
                if (isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", "" + t.message)
                }

                call.cancel()
            }
        })
    }

    /**
     * Entry point for booking. It picks the slot id for the chosen hour from the local schedule
     * and asks the server whether that slot is still free. If it is, the method redeems a free
     * voucher or starts one of the two payment flows.
     */
    override fun getCheckAvailablePsychologist(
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
        typeCounseling: String
    ) {
        if (view != null) view!!.showProgressDialog(true)

        // Keeps hours that match the chosen hour and have status "available". For example, [{id 7,
        // "10:00", booked}, {id 9, "10:00", available}] with "10:00" chosen leaves only id 9. A
        // null hours list gives null, which is reported as not available with no slot id.
        val filterSchedule = dataSchedule.hours?.filter {
            it.hour == dataScheduleHour.hour && it.status == "available"
        }

        if (filterSchedule != null && filterSchedule.isNotEmpty()) {

            val operationalHourId = filterSchedule.first().id.toString()

            if (operationalHourId != ""){

                val params = HashMap<String, String>()
                // operationalId is the id of the selected day schedule, and hourId is the slot id
                // found above.
                params["operationalId"] = dataSchedule!!.id.toString()
                params["hourId"] = operationalHourId

                getApi2(context!!)!!.getPsychologistCheckAvailable(Prefs.getString("token", ""), typeCounseling, params).enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        if (response.isSuccessful) {
                            if (response.code() == 200) {
                                try {
                                    val jsonRESULTS = JSONObject(response.body()?.string().toString())
                                    var data = gson.fromJson(jsonRESULTS.toString(), CheckAvailablePsychologistResponse::class.java)?.data
                                    // The server must echo the same hour. If the data is null or
                                    // the hour differs, the view is told with true. If the hour
                                    // matches but the status is not "available", it is told with
                                    // false. Both cases pass the slot id.
                                    if (data != null && data.hour == dataScheduleHour.hour) {
                                        if (data.status == "available") {
                                            // The dialog is hidden before dispatch because each
                                            // target method shows it again itself.
                                            if (view != null) view!!.showProgressDialog(false)

                                            // Only an explicit true counts as a free voucher; null
                                            // and false go on to payment. A null voucherCode or
                                            // psikologId is passed along as the text "null"
                                            // because of toString().
                                            if (isVoucherFree == true) {
                                                redeemVoucherFree(
                                                    voucherCode.toString(),
                                                    dataSchedule!!.id.toString(),
                                                    operationalHourId,
                                                    konselCategoryId,
                                                    psikologId.toString()
                                                )
                                            } else {
                                                // Only an explicit false selects postPayment; true
                                                // and null both take the assessment flow. The
                                                // package id sent comes from dataPackage, and the !!
                                                // throws into the catch below if it is missing.
                                                if (isRecommendation == false) {
                                                    postPayment(
                                                        dataPackage?.id!!,
                                                        konselCategoryId,
                                                        paymentType,
                                                        payMethodId,
                                                        token,
                                                        psikologId,
                                                        screenSource,
                                                        dataSchedule!!.id.toString(),
                                                        operationalHourId,
                                                        voucherCode
                                                    )
                                                } else {
                                                    postPaymentAssessment(
                                                        dataPackage?.id!!,
                                                        packageIdMeditation,
                                                        konselCategoryId,
                                                        paymentType,
                                                        payMethodId,
                                                        token,
                                                        psikologId,
                                                        packageIdMeditation != null,
                                                        dataSchedule!!.id.toString(),
                                                        operationalHourId,
                                                        voucherCode
                                                    )
                                                }
                                            }
                                        }else {
                                            if (view != null) view!!.showDialogPsychologistNotAvailable(false, operationalHourId)
                                        }
                                    } else {
                                        if (view != null) view!!.showDialogPsychologistNotAvailable(true, operationalHourId)
                                    }
                                } catch (e: Exception) {
                                    if (isLog()) {
                                        e.printStackTrace()
                                        Log.e("Error Message", "" + e.message)
                                    }
                                    // Parse errors and exceptions raised while dispatching end in
                                    // a toast with the HTTP reason phrase.
                                    showToast(context!!, response.message())
                                }
                            }
                        } else {
                            if (view != null) view!!.showProgressDialog(false)
                            if (response.code() == 401) {
                                showLogoutAlert(activity!!)
                            } else {
                                if (isLog()) Log.e("Error Code", "" + response.code())
                                if (isLog()) Log.e("Error Body", "" + response.errorBody())
                                try {
                                    val jObjError = JSONObject(response.errorBody()?.string().toString())
                                    showErrorResponseDialog(activity!!, jObjError)
                                } catch (e: Exception) {
                                    if (isLog()) {
                                        e.printStackTrace()
                                        Log.e("Error Message", "" + e.message)
                                    }

                                    showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
                                    if (response.code() == 502 || response.code() == 504) {
                                        if (view!=null) view!!.showProgressDialog(false)
                                        showConnectionFailedServerDialog(activity!!)
                                    }
                                }

                            }
                        }
                    }

                    // A transport failure shows the internet dialog and then hides the progress
                    // dialog.
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        if (view != null) view!!.showInternetDialog()
                        if (view != null) view!!.showProgressDialog(false)
                        if (isLog()) {
                            t.printStackTrace()
                            Log.e("Error Message", "" + t.message)
                        }
                        call.cancel()
                    }
                })

            }else {
                if (view!=null) view!!.showDialogPsychologistNotAvailable(false, operationalHourId)
            }


        }else{
            if (view!=null) view!!.showDialogPsychologistNotAvailable(true,"")
        }

    }

    /**
     * Claims a free voucher for the chosen slot. It does not use the payment chain, and the result
     * is read from the "message" field of a 200 reply.
     */
    private fun redeemVoucherFree(
        code: String,
        scheduleOpId: String,
        scheduleOpHourId: String,
        konselCategoryId: Int?,
        psikologId: String
    ) {
        if (view != null) view!!.showProgressDialog(true)
        val params = HashMap<String, RequestBody>()
        params["code"] = code.toRequestBody("text/plain".toMediaTypeOrNull())
        params["platform"] = "adr".toRequestBody("text/plain".toMediaTypeOrNull())
        // A null konselCategoryId is sent as the text "null" by the string template.
        params["konselCategoryId"] = "$konselCategoryId".toRequestBody("text/plain".toMediaTypeOrNull())
        params["psychologId"] = "$psikologId".toRequestBody("text/plain".toMediaTypeOrNull())
        params["scheduleOpId"] = scheduleOpId.toRequestBody("text/plain".toMediaTypeOrNull())
        params["scheduleOpHourId"] = scheduleOpHourId.toRequestBody("text/plain".toMediaTypeOrNull())
        println("redeemVoucher$params")

        getApi2(context!!)!!.redeemVoucher(Prefs.getString("token", ""), params).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // The progress dialog is hidden on any response, before the status is checked.
                if (view != null) view!!.showProgressDialog(false)
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        val jsonRESULTS = JSONObject(response.body()?.string().toString())
                        if (isLog()) Log.e("tag", "=========== noted: redeemvoucher $jsonRESULTS")
                        // "success" is compared case-insensitively, but only counts when
                        // "redirect_url" is also present. A missing "start_time" is passed on
                        // as an empty string.
                        if (jsonRESULTS.getString("message").lowercase(Locale.getDefault()).equals("success") && jsonRESULTS.has("redirect_url")) {
                            if (view != null)
                                view!!.gotoPayment(
                                    jsonRESULTS.getString("redirect_url"),
                                    code,
                                    jsonRESULTS.optString("start_time")
                                )
                        }else if (jsonRESULTS.getString("message")
                                .equals("Paket sudah aktif") || jsonRESULTS.getString(
                                "message"
                            ).equals("Package is successfully activated")
                        ) {
                            // These two literal messages are matched exactly and case-sensitively,
                            // unlike the success check above. Either one opens the subscription
                            // screen.
                            if (view != null) view!!.goToBerlangganan()
                        } else {
                            // Any other 200 reply is handed to the error dialog as it stands,
                            // success body included.
                            showErrorResponseDialog(activity!!, jsonRESULTS)
                        }
                        // The analytics event is logged on every 200, whichever branch ran. The
                        // event name is lowercased with spaces turned into underscores: "Redeem
                        // Voucher ABC10" becomes "redeem_voucher_abc10", while the label keeps its
                        // original form.
                        val event = "Redeem Voucher $code"
                        logFirebaseEvent(
                            context!!,
                            event.lowercase(Locale.getDefault()).replace(" ", "_"),
                            event
                        )
                    }
                } else {
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else {
                        if (isLog()) Log.e("Error Code", "" + response.code())
                        if (isLog()) Log.e("Error Body", "" + response.errorBody())

                        try {
                            val jObjError = JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(activity!!, jObjError)
                        } catch (e: Exception) {
                            if (isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", "" + e.message)
                            }

                            showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
                            if (response.code() == 502 || response.code() == 504) {
                                if (view!=null) view!!.showProgressDialog(false)
                                showConnectionFailedServerDialog(activity!!)
                            }
                        }

                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (view != null) view!!.showProgressDialog(false)
                if (view != null) view!!.showInternetDialog()
                if (isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", "" + t.message)
                }

                call.cancel()
            }
        })
    }

    /**
     * Fetches the user's payments with status=pending. Expired ones are cancelled, and the view is
     * shown the pending counseling, call or video payment that the loop selects, if there is one.
     */
    fun paymentDetail() {
        if (view != null) view!!.showProgressDialog(true)
        val params = HashMap<String, String>()
        params["status"] = "pending"

        getApi2(context!!)!!.getPaymentDetail(Prefs.getString("token", ""), params).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (view != null) view!!.showProgressDialog(false)
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        try {
                            val jsonRESULTS = JSONObject(response.body()?.string().toString())
                            if (isLog()) Log.e("tag", "========== noted: cancelPayment $jsonRESULTS")
                            val data = gson.fromJson(jsonRESULTS.toString(), PaymentDetail::class.java).data
                            var dataList: PaymentDetail.PaymentData? = null
                            // An empty list does nothing beyond hiding the progress dialog; a null
                            // list throws into the catch and shows a toast.
                            if (data!!.isNotEmpty()) {
                                for (item in data) {
                                    val dateCurrent = Date()
                                    // diff is the time left in milliseconds until the parsed
                                    // expiry. A positive value means the payment is still open.
                                    val dateServer = getDateServer(item!!.expiredPayment)
                                    val diff = dateServer.time - dateCurrent.time

                                    if (diff > 0) {
                                        if (item.packagePayment != null) {
                                            // Items count when their package type is "konseling",
                                            // "call" or "video". Each match overwrites dataList,
                                            // so the last qualifying item wins: with open items A
                                            // (konseling) and then B (video), B is the one shown.
                                            if (item.packagePayment!!.packageType == "konseling" || item.packagePayment!!.packageType == "call" || item.packagePayment!!.packageType == "video") {
                                                dataList = item
                                            }
                                        } else if (item.detailPackage != null) {
                                            // When packagePayment is null, the item qualifies if
                                            // any entry in detailPackage has one of the three
                                            // types.
                                            for (items in item.detailPackage) {
                                                if (items.packageDetail.packageType == "konseling" || items.packageDetail.packageType == "call" || items.packageDetail.packageType == "video") {
                                                    dataList = item
                                                }
                                            }
                                        }
                                    } else {
                                        // Expired items are cancelled with a null idPost, so their
                                        // success never calls paymentSave. These cancel requests
                                        // are sent while the loop is still running.
                                        cancelPayment(item.id.toString() + "", null)
                                    }
                                }
                                if (dataList != null) {
                                    // The dialog gets the selected payment's id as text together
                                    // with its payment URL.
                                    if (view!=null) view!!.showDialogFailPayment(dataList.id.toString() + "", dataList.midtransUrl)
                                }
                            }
                        } catch (e: Exception) {
                            if (isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", "" + e.message)
                            }

                            showToast(context!!, response.message())
                        }
                    }
                }
            }

            // A transport failure here only hides the progress dialog; no internet dialog is
            // shown.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (view != null) view!!.showProgressDialog(false)
                if (isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", "" + t.message)
                }

                call.cancel()
            }
        })
    }

    /**
     * Cancels a payment by id through getApiClient. idPost is not sent to the server; it is only
     * checked for null, and a non-null value makes a 200 reply call view.paymentSave.
     */
    fun cancelPayment(id: String, idPost: String?) {
        getApiClient().cancelPayment(Prefs.getString("token", ""), id).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        try {
                            val jsonRESULTS = JSONObject(response.body()?.string().toString())
                            if (isLog()) Log.e("tag", "========== noted: cancelPayment $jsonRESULTS")
                            if (idPost != null) {
                                if (view!=null) view!!.paymentSave()
                            }
                        } catch (e: Exception) {
                            if (isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", "" + e.message)
                            }

                            showToast(context!!, response.message())
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", "" + t.message)
                }

                call.cancel()
            }
        })
    }

    /**
     * Cancels the current payment and passes idPost, which makes a successful cancel call
     * view.paymentSave.
     */
    override fun changePayment(id: String, idPost: String) {
        cancelPayment(id, idPost)
    }

}
