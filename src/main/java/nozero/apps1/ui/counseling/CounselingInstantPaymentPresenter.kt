/*
 * Runs the payment flow for an instant counseling session. Each method sends one Retrofit request
 * asynchronously, reads the JSON reply and passes results or error dialogs to the view. The
 * booking chain is getCheckAvailableCounselor, then postPayment, postMethod and postCharge. Each
 * step starts the next from inside its 200 callback with ids read from the previous reply, so
 * setupCheckout is reached only when all four succeed. A rejected payment whose message matches a
 * known resource string triggers paymentDetail, which cancels expired pending payments through
 * cancelPayment and offers a still-valid one again. Every request carries the token stored in
 * Prefs, and a 401 reply opens the logout alert.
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

import nozero.apps1.R
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.api.ApiUrl
import nozero.apps1.data.model.auth.ErrorResponse
import nozero.apps1.data.model.counseling.CheckAvailableCounselorResponse
import nozero.apps1.data.model.counseling.ListCounselorResponse
import nozero.apps1.data.model.payment.PaymentDetail
import nozero.apps1.data.model.payment.PaymentResponse
import nozero.apps1.data.model.payment.PricingMethod
import nozero.apps1.utils.Helper

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements the contract's user actions for one screen. The context, view and activity come from
 * that screen, and the activity is the one the BasePresenter dialog helpers are shown on.
 */
class CounselingInstantPaymentPresenter(mContext: Context?, mView: CounselingInstantPaymentContract.View,
                                        mActivity: Activity) : BasePresenter(), CounselingInstantPaymentContract.UserActionListener {

    /**
     * Nullable. Methods that build calls through ApiUrl.getApi2 dereference it with !! and throw
     * before any request if it is null. The getApiClient-based methods only touch it in their
     * error toasts.
     */
    private var context: Context? = mContext
    /**
     * Held as nullable, so every view update is written with ?. and is skipped when the reference
     * is null.
     */
    private var view: CounselingInstantPaymentContract.View? = mView
    private var activity: Activity = mActivity
    /**
     * One shared Gson instance maps replies onto PricingMethod, CheckAvailableCounselorResponse,
     * PaymentResponse and PaymentDetail. The error branch of postPayment creates its own instance
     * instead.
     */
    private var gson: Gson

    init {
        // initClientInterface runs only with a real context. With a null context, the
        // getApiClient-based requests (getCreditCard, saveCreditCard, getGopay, getBalanceGopay
        // and cancelPayment) get no client prepared here.
        if (mContext != null) {
            initClientInterface(mContext)
        }
        gson = Gson()
    }

    /**
     * Changing the payment is done by cancelling the current one. idPost is non-null on this path,
     * so a 200 reply from cancelPayment ends in view.paymentSave().
     */
    override fun changePayment(id: String, idPost: String) {
        cancelPayment(id, idPost)
    }

    /**
     * Loads the pricing methods for instant counseling. The progress dialog stays up until a reply
     * or failure arrives, and the parsed data list goes to setupMethod.
     */
    override fun getPricingMethod() {
        view?.showProgressDialog(true)
        val params = HashMap<String, String>()
        // The flag is sent as the text true because the query map holds only strings.
        params["instantCounseling"] = "true"
        val call: Call<ResponseBody> = ApiUrl.getApi2(context!!).getPricingMethod(Prefs.getString("token", ""), params)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Closed first, so the dialog is dismissed on every branch of a received reply,
                // whether success or error.
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    // isSuccessful accepts any 2xx code, but only 200 is parsed. A 204 reply, for
                    // example, just closes the dialog and updates nothing.
                    if (response.code() == 200) {
                        try {
                            // If body() is null, the template yields the text null, which
                            // JSONObject rejects. That sends control to the catch, which only
                            // logs.
                            val jsonRESULTS = JSONObject("${response.body()?.string()}")
                            // The body is parsed as a JSONObject first, then its string form is
                            // mapped by Gson. A body that is not a JSON object therefore fails
                            // before Gson runs.
                            val data = gson.fromJson(jsonRESULTS.toString(), PricingMethod::class.java)
                            view?.setupMethod(data.data)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                        }
                    }
                } else {
                    // A 401 goes straight to the logout alert without reading the error body.
                    if (response.code() == 401) {
                        showLogoutAlert(activity)
                    } else {
                        if (Helper.isLog()) Log.e("Error Code", "${response.code()}")
                        if (Helper.isLog()) Log.e("Error Body", "${response.errorBody()}")
                        try {
                            // Shows the server's own error JSON when it parses. A missing or
                            // non-JSON error body falls into the catch below.
                            val jsonRESULTS = JSONObject("${response.errorBody()?.string()}")
                            showErrorResponseDialog(activity, jsonRESULTS)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            // The fallback toast appends the status code to error_proses. For
                            // example, a 500 with an HTML error page shows that text followed by
                            // 500.
                            Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
                            // Gateway errors 502 and 504 also get the server-connection dialog on
                            // top of the toast.
                            if (response.code() == 502 || response.code() == 504) {
                                view?.showProgressDialog(false)
                                showConnectionFailedServerDialog(activity)
                            }
                        }
                    }
                }
            }

            // Transport failures such as no network or a timeout come here instead of onResponse.
            // The dialog is closed and the internet dialog shown.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
                view?.showInternetDialog()
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                // The call has already ended, so cancelling it sends nothing further. Every
                // onFailure in this class does the same.
                call.cancel()
            }
        })
    }

    /**
     * Fetches the saved card through getApiClient and passes its data object to setupCC. No
     * progress dialog is used. Non-2xx replies get no handling here, and transport failures are
     * only logged.
     */
    override fun getCreditCard() {
        val call: Call<ResponseBody> = getApiClient().getCC(
                Prefs.getString("token", ""))
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    when (response.code()) {
                        200 -> {
                            try {
                                val jsonRESULTS = JSONObject("${response.body()?.string()}")
                                // getJSONObject throws when data is missing, null or not an
                                // object, so a reply without a card leaves the view unchanged.
                                view?.setupCC(jsonRESULTS.getJSONObject("data"))
                            } catch (e: Exception) {
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }
        })
    }

    /**
     * Sends the card number and expiry month and year as one JSON body. Errors follow the same
     * 401, error-dialog and toast rules as the other requests.
     */
    override fun saveCreditCard(cardNumber: String, month: String, year: String) {
        val jsonObject = JSONObject()
        jsonObject.put("cardNumber", cardNumber)
        jsonObject.put("month", month)
        jsonObject.put("year", year)
        // Built with org.json, then reparsed into a Gson JsonObject, because postCC is handed that
        // type here.
        val gsonObject = JsonParser().parse(jsonObject.toString()) as JsonObject
        val call: Call<ResponseBody> = getApiClient().postCC(
                Prefs.getString("token", ""), gsonObject)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    when (response.code()) {
                        200 -> {
                            JSONObject("${response.body()?.string()}")
                        }
                    }
                } else {
                    // Only non-2xx replies reach this branch, so the success path above never
                    // shows an error.
                    if (response.code() == 401) {
                        showLogoutAlert(activity)
                    } else {
                        if (Helper.isLog()) Log.e("Error Code", "${response.code()}")
                        if (Helper.isLog()) Log.e("Error Body", "${response.errorBody()}")
                        try {
                            val jsonRESULTS = JSONObject("${response.errorBody()?.string()}")
                            showErrorResponseDialog(activity, jsonRESULTS)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
                            if (response.code() == 502 || response.code() == 504) {
                                view?.showProgressDialog(false)
                                showConnectionFailedServerDialog(activity)
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // A transport failure here shows the internet dialog. There is no progress dialog
                // to close, because this method never opens one.
                view?.showInternetDialog()
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }
        })
    }

    /**
     * Requests card token data through ApiUrl.getApi2, so it needs a non-null context. The data
     * object goes to setupCCToken, and any error is only logged.
     */
    override fun getEnviCard() {
        val call: Call<ResponseBody> = ApiUrl.getApi2(context!!).getCCToken(
                Prefs.getString("token", ""))
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    when (response.code()) {
                        200 -> {
                            try {
                                val jsonRESULTS = JSONObject("${response.body()?.string()}")
                                // A missing or non-object data field throws into the catch, so
                                // setupCCToken is skipped.
                                view?.setupCCToken(jsonRESULTS.getJSONObject("data"))
                            } catch (e: Exception) {
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }
        })
    }

    /**
     * Calls getGopay and chains to getBalanceGopay only when the reply carries data. No progress
     * dialog is shown, and non-2xx replies end the flow without any view update.
     */
    override fun getGopay() {
        val call: Call<ResponseBody> = getApiClient().getGopay(Prefs.getString("token", ""))
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    when (response.code()) {
                        200 -> {
                            val jsonRESULTS = JSONObject("${response.body()?.string()}")
                            // isNull is true both for an absent key and for a JSON null. Either
                            // case stops the chain before the balance request, without telling the
                            // view.
                            if (!jsonRESULTS.isNull("data"))
                                getBalanceGopay()
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }
        })
    }

    /**
     * Loads the balance and hands its data object to setupBalance. It is part of the contract, so
     * the view can also call it without the getGopay check.
     */
    override fun getBalanceGopay() {
        val call: Call<ResponseBody> = getApiClient().getGopayBalance(Prefs.getString("token", ""))
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    when (response.code()) {
                        200 -> {
                            try {
                                val jsonRESULTS = JSONObject("${response.body()?.string()}")
                                // A reply whose data is not a JSON object throws here and is only
                                // logged, so setupBalance is not called.
                                view?.setupBalance(jsonRESULTS.getJSONObject("data"))
                            } catch (e: Exception) {
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }
                            }
                        }
                    }
                } else {
                    // Unlike getGopay, this request shows the logout alert and error dialogs for
                    // non-2xx replies.
                    if (response.code() == 401) {
                        showLogoutAlert(activity)
                    } else {
                        if (Helper.isLog()) Log.e("Error Code", "${response.code()}")
                        if (Helper.isLog()) Log.e("Error Body", "${response.errorBody()}")
                        try {
                            val jsonRESULTS = JSONObject("${response.errorBody()?.string()}")
                            showErrorResponseDialog(activity, jsonRESULTS)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
                            if (response.code() == 502 || response.code() == 504) {
                                // This method never opens the progress dialog. The hide here only
                                // affects a dialog left open by another request.
                                view?.showProgressDialog(false)
                                showConnectionFailedServerDialog(activity)
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }
        })
    }

    /**
     * First step of instant booking: checks the schedule's counselor for that day and shift. Only
     * an online status continues to postPayment. Any other status, or a null data object, calls
     * setupCounselorNotAvailable. The pay method id, token, psikologId, screenSource, paidShift
     * and paidDay are carried unchanged down the chain.
     */
    override fun getCheckAvailableCounselor(dataSchedule: ListCounselorResponse.Data.Schedule,
                                            dataPackage: ListCounselorResponse.Data.Package,
                                            packageId: Int, konselCategoryId: Int?, paymentType: String,
                                            payMethodId: Int, token: String?, psikologId: String?,
                                            screenSource: String, paidShift: String, paidDay: String) {
        view?.showProgressDialog(true)
        val params = HashMap<String, String>()
        // Schedule fields are turned into text by string templates, so a null field is sent as the
        // literal text null.
        params["counselorId"] = "${dataSchedule.counselorId}"
        params["day"] = "${dataSchedule.day}"
        params["shiftId"] = "${dataSchedule.shiftId}"
        val call: Call<ResponseBody> = ApiUrl.getApi2(context!!).getCounselorCheckAvailable(Prefs.getString("token", ""), params)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Closed on every reply. When the counselor is online, postPayment reopens it
                // straight away, and it then stays open until postCharge answers.
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        try {
                            val jsonRESULTS = JSONObject("${response.body()?.string()}")
                            val data = gson.fromJson(jsonRESULTS.toString(), CheckAvailableCounselorResponse::class.java)
                            if (data.data!=null){
                                // The match is exact and case-sensitive. For example, online
                                // proceeds, while busy or Online shows the not-available screen.
                                if (data.data.status == "online"){
                                    // The package id sent on comes from dataPackage.id. The !!
                                    // throws when it is null, and the catch below turns that into
                                    // a toast of the HTTP reason phrase.
                                    postPayment(dataPackage.id!!, konselCategoryId, paymentType, payMethodId, token, psikologId, screenSource, paidShift, paidDay)
                                }else{
                                    view?.setupCounselorNotAvailable()
                                }
                            }else{
                                view?.setupCounselorNotAvailable()
                            }
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            Helper.showToast(context!!, response.message())
                        }
                    }
                } else {
                    if (response.code() == 401) {
                        showLogoutAlert(activity)
                    } else {
                        if (Helper.isLog()) Log.e("Error Code", "${response.code()}")
                        if (Helper.isLog()) Log.e("Error Body", "${response.errorBody()}")
                        try {
                            val jsonRESULTS = JSONObject("${response.errorBody()?.string()}")
                            showErrorResponseDialog(activity, jsonRESULTS)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
                            if (response.code() == 502 || response.code() == 504) {
                                view?.showProgressDialog(false)
                                showConnectionFailedServerDialog(activity)
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // A transport failure shows the internet dialog and closes the progress dialog
                // opened at the start of this method.
                view?.showInternetDialog()
                view?.showProgressDialog(false)
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }
        })
    }

    /**
     * Second step: creates the payment record from multipart text parts. On 200 it passes the new
     * payment id, the pay method id and the optional token to postMethod. The progress dialog is
     * left open on success, because postCharge closes it at the end of the chain.
     */
    private fun postPayment(packageId: Int, konselCategoryId: Int?, paymentType: String,
                            payMethodId: Int, token: String?, psikologId: String?,
                            screenSource: String, paidShift: String, paidDay: String) {
        view?.showProgressDialog(true)
        val params = HashMap<String, RequestBody>()
        // Each value is wrapped as a text/plain RequestBody so it can be sent in a part map.
        params["packageId"] = RequestBody.create("text/plain".toMediaTypeOrNull(), packageId.toString())
        params["paymentType"] = RequestBody.create("text/plain".toMediaTypeOrNull(), paymentType)
        // A null category is sent as the text null rather than left out.
        params["konselCategoryId"] = RequestBody.create("text/plain".toMediaTypeOrNull(), "${konselCategoryId}")
        params["platform"] = RequestBody.create("text/plain".toMediaTypeOrNull(), "adr")
        // The psychologId part is added only when psikologId is non-null; otherwise the part is
        // left out.
        if (psikologId != null) params["psychologId"] = RequestBody.create("text/plain".toMediaTypeOrNull(), "$psikologId")
        params["screenSource"] = RequestBody.create("text/plain".toMediaTypeOrNull(), screenSource)
        params["paidShift"] = RequestBody.create("text/plain".toMediaTypeOrNull(), paidShift)
        params["paidDay"] = RequestBody.create("text/plain".toMediaTypeOrNull(), paidDay)
        val call: Call<ResponseBody> = ApiUrl.getApi2(context!!).postPayment(Prefs.getString("token", ""), params)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        try {
                            val jsonRESULTS = JSONObject("${response.body()?.string()}")
                            val data = gson.fromJson(jsonRESULTS.toString(), PaymentResponse::class.java)
                            // data!! throws when the reply has no data object, and the catch then
                            // toasts the HTTP reason phrase instead of continuing to postMethod.
                            postMethod(data.data!!.id, payMethodId, token)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            Helper.showToast(context!!, response.message())
                        }
                    }
                } else {
                    // Any non-2xx reply ends the chain here, so the dialog opened for this step is
                    // closed before branching.
                    view?.showProgressDialog(false)
                    if (response.code() == 401) {
                        showLogoutAlert(activity)
                    } else if (response.code() == 903 || response.code() == 904){
                        view?.gotoWaiting()
                    } else {
                        if (Helper.isLog()) Log.e("Error Code", "${response.code()}")
                        if (Helper.isLog()) Log.e("Error Body", "${response.errorBody()}")
                        try {
                            val jsonRESULTS = JSONObject("${response.errorBody()?.string()}")
                            // Maps the error body onto ErrorResponse. A null message makes the !!
                            // throw, which leads to the status-code toast in the catch.
                            val data = Gson().fromJson(jsonRESULTS.toString(), ErrorResponse::class.java)
                            val messageError = data.message!!
                            // When the server message equals the dialog_fail_response_payment
                            // resource text exactly, the pending payments are checked through
                            // paymentDetail. Any other message gets the standard error dialog.
                            if (messageError == context!!.resources.getString(R.string.dialog_fail_response_payment)){
                                paymentDetail()
                            } else {
                                showErrorResponseDialog(activity, jsonRESULTS)
                            }
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
                            if (response.code() == 502 || response.code() == 504) {
                                view?.showProgressDialog(false)
                                showConnectionFailedServerDialog(activity)
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
                view?.showInternetDialog()
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }
        })
    }

    /**
     * Third step: attaches the chosen pay method to the payment. On 200 it reads data.id and
     * data.paymentId from the reply and passes them, with the token, to postCharge. The dialog
     * stays open on success and closes on any non-2xx reply or failure.
     */
    fun postMethod(paymentId: Int, payMethodId: Int, token: String?) {
        val params = HashMap<String, RequestBody>()
        params["paymentId"] = RequestBody.create("text/plain".toMediaTypeOrNull(), paymentId.toString())
        params["payMethodId"] = RequestBody.create("text/plain".toMediaTypeOrNull(), payMethodId.toString())
        val call: Call<ResponseBody> = ApiUrl.getApi2(context!!).postMethodSave(
                Prefs.getString("token", ""), params)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    when (response.code()) {
                        200 -> {
                            try {
                                val jsonRESULTS = JSONObject("${response.body()?.string()}")
                                // getString turns numeric JSON values into text, so an id of 42
                                // arrives as "42". A missing id or paymentId throws and is shown
                                // as a toast of the HTTP reason phrase.
                                postCharge(jsonRESULTS.getJSONObject("data").getString("id"), token, jsonRESULTS.getJSONObject("data").getString("paymentId"))
                            } catch (e: Exception) {
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }
                                Helper.showToast(context!!, response.message())
                            }
                        }
                    }
                } else {
                    // The chain stops on any non-2xx reply, so the dialog is closed here before
                    // the error handling.
                    view?.showProgressDialog(false)
                    if (response.code() == 401) {
                        showLogoutAlert(activity)
                    } else {
                        if (Helper.isLog()) Log.e("Error Code", "${response.code()}")
                        if (Helper.isLog()) Log.e("Error Body", "${response.errorBody()}")
                        try {
                            val jsonRESULTS = JSONObject("${response.errorBody()?.string()}")
                            showErrorResponseDialog(activity, jsonRESULTS)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
                            if (response.code() == 502 || response.code() == 504) {
                                view?.showProgressDialog(false)
                                showConnectionFailedServerDialog(activity)
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
                view?.showInternetDialog()
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }
        })
    }

    /**
     * Final step: charges the user pay method, adding the token when one was given, and hands the
     * reply's data object to setupCheckout. The progress dialog kept open since
     * getCheckAvailableCounselor is closed as soon as any reply arrives.
     */
    fun postCharge(userPayMethod: String, token: String?, paymentId: String) {
        val params = HashMap<String, RequestBody>()
        params["userPayMethod"] = RequestBody.create("text/plain".toMediaTypeOrNull(), userPayMethod)
        // The token part is added only when non-null, so a caller without one sends userPayMethod
        // alone.
        if (token != null) params["token"] = RequestBody.create("text/plain".toMediaTypeOrNull(), token)
        val call: Call<ResponseBody> = ApiUrl.getApi2(context!!).postCharge(
                Prefs.getString("token", ""), params)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    when (response.code()) {
                        200 -> {
                            try {
                                val jsonRESULTS = JSONObject("${response.body()?.string()}")
                                view?.setupCheckout(jsonRESULTS.getJSONObject("data"))
                            } catch (e: Exception) {
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }
                                Helper.showToast(context!!, response.message())
                            }
                        }
                    }
                } else {
                    if (response.code() == 401) {
                        showLogoutAlert(activity)
                    } else {
                        if (Helper.isLog()) Log.e("Error Code", "${response.code()}")
                        if (Helper.isLog()) Log.e("Error Body", "${response.errorBody()}")
                        try {
                            val jsonRESULTS = JSONObject("${response.errorBody()?.string()}")
                            // getString throws if the error JSON has no message, which routes to
                            // the status-code toast instead of a dialog.
                            val message = jsonRESULTS.getString("message")
                            // An exact, case-sensitive match on this server text selects
                            // showFailedSubsGopay. Every other message gets the standard error
                            // dialog.
                            if (message == "Gopay account info not available") {
                                view?.showFailedSubsGopay()
                            }else {
                                showErrorResponseDialog(activity, jsonRESULTS)
                            }
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
                            if (response.code() == 502 || response.code() == 504) {
                                view?.showProgressDialog(false)
                                showConnectionFailedServerDialog(activity)
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
                view?.showInternetDialog()
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }
        })
    }

    /**
     * Called when postPayment is rejected with the known message. It lists pending payments,
     * cancels each expired one, and offers a still-valid payment whose package type is konseling,
     * call or video through showDialogFailPayment. When several qualify, the last one in the list
     * is offered.
     */
    fun paymentDetail() {
        view?.showProgressDialog(true)
        val params = HashMap<String, String>()
        // Requests only pending payments; the query value is the text pending.
        params["status"] = "pending"
        val call: Call<ResponseBody> = ApiUrl.getApi2(context!!).getPaymentDetail(Prefs.getString("token", ""), params)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    when (response.code()) {
                        200 -> {
                            try {
                                val jsonRESULTS = JSONObject("${response.body()?.string()}")
                                if (Helper.isLog()) Log.e("tag", "========== noted: cancelPayment $jsonRESULTS")
                                val data = gson.fromJson(jsonRESULTS.toString(), PaymentDetail::class.java)
                                // data!! throws into the catch when the field is null, so the user
                                // sees a toast of the HTTP reason phrase. An empty list shows
                                // nothing.
                                val dataMain = data.data!!
                                if (dataMain.isNotEmpty()) {
                                    // Expired payments are cancelled; the last pending counseling payment is offered again
                                    var selected: PaymentDetail.PaymentData? = null
                                    var x: PaymentDetail.PaymentData?
                                    for (i in dataMain.indices) {
                                        x = dataMain[i]
                                        // expiredPayment!! throws on an entry without an expiry.
                                        // Control leaves the loop for the catch, so later entries
                                        // are neither cancelled nor offered.
                                        val expiredDate = x.expiredPayment!!
                                        // The parsed server time is compared with the device
                                        // clock, so a wrong device time changes which payments
                                        // count as expired.
                                        val date = Helper.getDateServer(expiredDate)
                                        val dateNow = Date()

                                        // Milliseconds left before the payment expires
                                        val secsDiff: Long = date.time - dateNow.time
                                        // For example, an expiry at 10:30:00 checked at 10:29:00
                                        // gives 60000 ms, so the payment stays a candidate. At
                                        // 10:31:00 the difference is -60000, so it is cancelled. A
                                        // difference of exactly 0 also counts as expired.
                                        if (secsDiff > 0) {
                                            // When packagePayment is present, its type alone
                                            // decides. detailPackage is consulted only when
                                            // packagePayment is null.
                                            if (x.packagePayment != null) {
                                                if (x.packagePayment.packageType == "konseling" ||
                                                        x.packagePayment.packageType == "call" || x.packagePayment.packageType == "video") {
                                                    // Later matches overwrite earlier ones, so with two
                                                    // valid counseling payments the one further down the
                                                    // list is offered.
                                                    selected = x
                                                }
                                            } else if (x.detailPackage != null) {
                                                val listPackage = x.detailPackage
                                                // One matching detail is enough. Further matches in
                                                // the same list only reassign the same payment.
                                                for (detail in listPackage.indices) {
                                                    val j = listPackage[detail]
                                                    if (j.packageDetail.packageType == "konseling" || j.packageDetail.packageType == "call"
                                                            || j.packageDetail.packageType == "video") {
                                                        selected = x
                                                    }
                                                }
                                            }
                                        } else {
                                            // Cancelled with a null idPost, so success does not
                                            // call paymentSave. These cancels are sent in the
                                            // background and are not awaited before the dialog
                                            // below.
                                            cancelPayment("" + x.id, null)
                                        }
                                    }

                                    // Offers only the single selected payment, with its id and its
                                    // midtransUrl field. If nothing qualified, no dialog appears.
                                    if (selected != null) view?.showDialogFailPayment("${selected.id}", selected.midtransUrl)
                                }
                            } catch (e: Exception) {
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }
                                Helper.showToast(context!!, response.message())
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }
        })
    }

    /**
     * Cancels the payment with the given id through getApiClient. Only a 200 reply that parses as
     * JSON, together with a non-null idPost, leads to view.paymentSave. That keeps the
     * paymentDetail cleanup silent, while changePayment moves the screen on.
     */
    fun cancelPayment(id: String, idPost: String?) {
        val call: Call<ResponseBody> = getApiClient().cancelPayment(
                Prefs.getString("token", ""), id)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    when (response.code()) {
                        200 -> {
                            try {
                                // The body is parsed only to check that it is JSON and to log it.
                                // A non-JSON 200 body skips paymentSave and shows the HTTP reason
                                // phrase instead.
                                val jsonRESULTS = JSONObject("${response.body()?.string()}")
                                if (Helper.isLog()) Log.e("tag", "========== noted: cancelPayment $jsonRESULTS")
                                if (idPost != null) view?.paymentSave()
                            } catch (e: Exception) {
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }
                                Helper.showToast(context!!, response.message())
                            }
                        }
                    }
                }
            }

            // Transport failures are only logged. The view gets no dialog, so a failed cancel
            // leaves the screen as it was.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }
        })
    }

}
