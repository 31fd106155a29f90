/*
 * Runs the server calls behind a meditation payment screen and reports their results to a
 * MeditationPaymentContract.View. Each public method sends one asynchronous Retrofit request with
 * the user token stored in Prefs, parses the JSON reply and passes the `data` part to a view
 * callback. A purchase goes through three chained calls: postPayment creates a payment, postMethod
 * saves the chosen pay method, and postCharge returns the checkout data. A rejected payment can
 * start paymentDetail, which cancels expired pending payments and offers a live consultation
 * payment again. Failed responses share one handling pattern: logout on 401, a server error
 * dialog, or a toast with the code plus a connection dialog for 502/504.
 */
package nozero.apps1.ui.meditation

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pixplicity.easyprefs.library.Prefs

import java.util.Date
import java.util.HashMap

import nozero.apps1.R
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.api.ApiUrl
import nozero.apps1.data.api.ClientInterface
import nozero.apps1.data.model.auth.ErrorResponse
import nozero.apps1.data.model.payment.PaymentDetail
import nozero.apps1.data.model.payment.PaymentResponse
import nozero.apps1.data.model.payment.PricingMethod
import nozero.apps1.utils.Helper

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Presenter that keeps the context, view and activity it is given and reaches the network only
 * through Retrofit callbacks. Results arrive on those callbacks, never as return values, so
 * callers must not expect the view to be updated when a method returns.
 */
class MeditationPaymentPresenter(mContext: Context?, mView: MeditationPaymentContract.View, mActivity: Activity)
    : BasePresenter(),
        MeditationPaymentContract.UserActionListener {

    /**
     * All three references are nullable. View calls go through ?. and are skipped when the view is
     * null. Context and activity are dereferenced with !! in request and response paths, so they
     * must be non-null whenever those paths run.
     */
    private var context: Context?= null
    private var view: MeditationPaymentContract.View?= null

    private var activity: Activity?= null
    private var gson: Gson

    init {
        context = mContext
        view = mView
        activity = mActivity
        // The client interface is initialised only for a non-null context. getCreditCard,
        // saveCreditCard, getGopay, cancelPayment and getBalanceGopay get their API from
        // getApiClient(); the other requests build one with ApiUrl.getApi2.
        context?.let {
            initClientInterface(it)
        }
        gson = Gson()
    }

    /**
     * Shows the progress dialog, requests the pricing methods with an empty query map, and on 200
     * hands the parsed PricingMethod data to view.setupMethod.
     */
    override fun getPricingMethod() {
        view?.showProgressDialog(true)
        val parameter = HashMap<String, String>()

        val api = ApiUrl.getApi2(context!!)
        // Falls back to an empty string when no token is stored; the request is still sent, and a
        // 401 reply then leads to the logout alert.
        val token = Prefs.getString("token", "")
        val postMethod = api.getPricingMethod(token, parameter)
        postMethod.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                // Hiding the dialog before any branch ensures every HTTP reply, success or error,
                // closes the dialog opened above.
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    // isSuccessful is true for any 2xx code, but only 200 is parsed; a 201 or 204
                    // falls through with no view update.
                    if (response.code() == 200) {
                        val result = JSONObject(response.body()?.string().toString())

                        try {
                            // The body is read as org.json, turned back into a string and mapped
                            // by Gson onto PricingMethod; a mapping error is only logged, so the
                            // view keeps its previous methods.
                            val method = gson.fromJson(result.toString(), PricingMethod::class.java)

                            view?.let {
                                it.setupMethod(method.data)
                            }
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", e.message.toString())
                            }
                        }
                    }
                } else {
                    // A 401 means the stored token was refused, so the user is asked to log out
                    // instead of seeing the server message.
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else {
                        if (Helper.isLog()) Log.e("Error Code", response.code().toString())
                        // toString() on the error body prints the object without reading its
                        // stream, so the string() call below still gets the content.
                        if (Helper.isLog()) Log.e("Error Body", response.errorBody().toString())
                        try {
                            // A missing error body becomes the text "null", which is not a JSON
                            // object, so JSONObject throws and control moves to the toast branch.
                            val result = JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(activity!!, result)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", e.message.toString())
                            }
                            // The toast joins the error_proses text and the code, e.g. a 500 reply
                            // shows that text followed by "500"; only 502 and 504 also open the
                            // connection-failed dialog.
                            Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
                            if (response.code() == 502 || response.code() == 504) {
                                view?.showProgressDialog(false)
                                showConnectionFailedServerDialog(activity!!)
                            }
                        }
                    }
                }
            }

            // Called for transport failures such as no network or a timeout, not for HTTP error
            // codes, so the internet dialog is shown instead of a server message.
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                view?.showProgressDialog(false)
                view?.showInternetDialog()
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", t.message.toString())
                }
                call.cancel()
            }
        })
    }

    /**
     * Fetches the saved card and passes its `data` object to view.setupCC. There is no progress
     * dialog, and any non-200 reply or failure is only logged.
     */
    override fun getCreditCard() {
        val api = getApiClient()
        val token = Prefs.getString("token", "")
        val postMethod = api.getCC(token)
        postMethod.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                // Both checks are combined, so error codes, including 401, are ignored here with
                // no dialog.
                if (response.isSuccessful && response.code() == 200) {
                    val result = JSONObject(response.body()?.string().toString())

                    try {
                        view?.let {
                            it.setupCC(result.getJSONObject("data"))
                        }
                    } catch (e: Exception) {
                        if (Helper.isLog()) {
                            e.printStackTrace()
                            Log.e("Error Message", e.message.toString())
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", t.message.toString())
                }
                call.cancel()
            }
        })
    }

    /**
     * Same flow as getCreditCard, but reads the card token endpoint and passes `data` to
     * view.setupCCToken.
     */
    override fun getEnviCard() {
        val api = ApiUrl.getApi2(context!!)
        val token = Prefs.getString("token", "")
        val postMethod = api.getCCToken(token)
        postMethod.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                if (response.isSuccessful && response.code() == 200) {
                    val result = JSONObject(response.body()?.string().toString())

                    try {
                        view?.let {
                            it.setupCCToken(result.getJSONObject("data"))
                        }
                    } catch (e: Exception) {
                        if (Helper.isLog()) {
                            e.printStackTrace()
                            Log.e("Error Message", e.message.toString())
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", t.message.toString())
                }
                call.cancel()
            }
        })
    }

    /**
     * Sends card number, month and year as a JSON body. The values are passed as given, with no
     * format checks here.
     */
    @Throws(JSONException::class)
    override fun saveCreditCard(cardNumber: String, month: String, year: String) {
        val parameter = JSONObject()
        parameter.put("cardNumber", cardNumber)
        parameter.put("month", month)
        parameter.put("year", year)

        // The org.json object is reparsed into a Gson JsonObject, the body type postCC takes.
        val jsonObject: JsonObject = JsonParser().parse(parameter.toString()) as JsonObject

        val api = getApiClient()
        val token = Prefs.getString("token", "")
        val postMethod = api.postCC(token, jsonObject)
        postMethod.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        // The success body is parsed and discarded; the view gets no callback on a
                        // saved card.
                        JSONObject(response.body()?.string().toString())
                    }
                } else {
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else {
                        if (Helper.isLog()) Log.e("Error Code", response.code().toString())
                        if (Helper.isLog()) Log.e("Error Body", response.errorBody().toString())
                        try {
                            val result = JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(activity!!, result)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", e.message.toString())
                            }
                            Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
                            if (response.code() == 502 || response.code() == 504) {
                                view?.showProgressDialog(false)
                                showConnectionFailedServerDialog(activity!!)
                            }
                        }
                    }
                }
            }

            // No progress dialog is closed here because saveCreditCard never opens one.
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                view?.showInternetDialog()
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", t.message.toString())
                }
                call.cancel()
            }
        })
    }

    /**
     * Checks for a linked Gopay account and, only when the reply carries data, chains to
     * getBalanceGopay so the view receives the balance.
     */
    override fun getGopay() {
        val api = getApiClient()
        val token = Prefs.getString("token", "")
        val postMethod = api.getGopay(token)
        postMethod.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                if (response.isSuccessful && response.code() == 200) {
                    val result = JSONObject(response.body()?.string().toString())
                    // isNull is true both when `data` is absent and when it is JSON null; either
                    // way no balance is requested.
                    if (!result.isNull("data")) {
                        getBalanceGopay()
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", t.message.toString())
                }
                call.cancel()
            }
        })
    }

    /**
     * Starts the purchase chain postPayment, postMethod, postCharge. The progress dialog opened
     * here stays visible across the chain until an error branch or postCharge's reply closes it.
     * `token` is the pay-method token passed on to postCharge, separate from the stored user
     * token.
     */
    override fun postPayment(packageId: Int, paymentType: String, payMethodId: Int, token: String?, screenSource: String, voucherCode: String?) {
        view?.showProgressDialog(true)
        // Each field is sent as a text/plain part; packageId is turned into its decimal string,
        // e.g. 12 becomes "12".
        val parameter = HashMap<String, RequestBody>()
        parameter["packageId"] = ("" + packageId).toRequestBody("text/plain".toMediaTypeOrNull())
        parameter["paymentType"] = paymentType.toRequestBody("text/plain".toMediaTypeOrNull())
        parameter["platform"] = "adr".toRequestBody("text/plain".toMediaTypeOrNull())
        parameter["screenSource"] = screenSource.toRequestBody("text/plain".toMediaTypeOrNull())

        // The voucher part is added only for a non-null code; an empty string is still sent.
        if (voucherCode!= null) parameter["voucherCode"] = voucherCode.toRequestBody("text/plain".toMediaTypeOrNull())

        val api = ApiUrl.getApi2(context!!)
        // The stored login token authorises the call, while the `token` argument travels on
        // unchanged to postCharge.
        val userToken = Prefs.getString("token", "")
        val postMethod = api.postPayment(userToken, parameter)
        postMethod.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        val result = JSONObject(response.body()?.string().toString())

                        try {
                            val payment = gson.fromJson(result.toString(), PaymentResponse::class.java)

                            // The new payment id feeds the next step. A reply without data makes
                            // !! throw, which the catch below turns into a toast.
                            postMethod(payment.data!!.id, payMethodId, token)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", e.message.toString())
                            }
                            // The toast shows the HTTP reason phrase of the 200 reply.
                            Helper.showToast(context!!, response.message())
                        }
                    }
                } else {
                    // Any non-2xx reply ends the chain here, so the dialog is closed before
                    // branching.
                    view?.showProgressDialog(false)
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else if (response.code() == 903 || response.code() == 904) {
                        view?.gotoWaiting()
                    } else {
                        if (Helper.isLog()) Log.e("Error Code", response.code().toString())
                        if (Helper.isLog()) Log.e("Error Body", response.errorBody().toString())
                        try {
                            val result = JSONObject(response.errorBody()?.string().toString())
                            // A reply without `message` makes !! throw, so it is handled by the
                            // toast branch below.
                            val msg = Gson().fromJson(result.toString(), ErrorResponse::class.java).message!!

                            // The server text is compared with a string resource; only an exact
                            // match starts paymentDetail to deal with pending payments. Any other
                            // message shows the server error dialog.
                            if (msg == context!!.resources.getString(R.string.dialog_fail_response_payment)) {
                                paymentDetail()
                            } else {
                                showErrorResponseDialog(activity!!, result)
                            }
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", e.message.toString())
                            }
                            Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code())

                            if (response.code() == 502 || response.code() == 504) {
                                view?.showProgressDialog(false)
                                showConnectionFailedServerDialog(activity!!)
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                view?.showProgressDialog(false)
                view?.showInternetDialog()
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", t.message.toString())
                }
                call.cancel()
            }
        })
    }

    /**
     * Loads the user's pending payments. Expired ones are cancelled, and a live consultation-type
     * payment is offered to the view through showDialogFailPayment.
     */
    fun paymentDetail() {
        view?.showProgressDialog(true)
        val parameter = HashMap<String, String>()
        parameter["status"] = "pending"
        val api = ApiUrl.getApi2(context!!)
        val userToken = Prefs.getString("token", "")
        val postMethod = api.getPaymentDetail(userToken, parameter)
        postMethod.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        val result = JSONObject(response.body()?.string().toString())

                        try {
                            if (Helper.isLog()) Log.e("tag", "========== noted: cancelPayment $result")
                            val payment = gson.fromJson(result.toString(), PaymentDetail::class.java)

                            // A reply with null `data` makes !! throw, which shows a toast; an
                            // empty list does nothing.
                            if (payment.data!!.isNotEmpty()) {
                                // expired pending payments are cancelled; a live consultation payment is offered again
                                var waitingKonseling: PaymentDetail.PaymentData?= null
                                payment.data!!.forEach {
                                    // The time left is expiry minus now in milliseconds; an expiry
                                    // one minute ahead gives 60000 and keeps the payment.
                                    val expired = Helper.getDateServer(it.expiredPayment).time
                                    val today = Date().time

                                    val diff = expired - today

                                    // Zero counts as expired, so a payment that expires at this
                                    // very millisecond is cancelled.
                                    if (diff <= 0) {
                                        // Passing null as idPost makes this cancel
                                        // fire-and-forget: the view gets no paymentSave callback.
                                        cancelPayment("" + it.id, null)
                                    } else {
                                        // packagePayment is checked first, and detailPackage only
                                        // when it is null. Each match overwrites the earlier one,
                                        // so the last matching payment in list order wins.
                                        if (it.packagePayment != null) {
                                            val data = it.packagePayment
                                            when (data?.packageType) {
                                                "konseling" -> {
                                                    waitingKonseling = it
                                                }
                                                "call" -> {
                                                    waitingKonseling = it
                                                }
                                                "video" -> {
                                                    waitingKonseling = it
                                                }
                                            }
                                        } else if (it.detailPackage != null) {
                                            // One entry of type konseling, call or video is enough
                                            // for the whole payment to be picked.
                                            it.detailPackage.forEach { packageList ->
                                                when (packageList.packageDetail.packageType) {
                                                    "konseling" -> {
                                                        waitingKonseling = it
                                                    }
                                                    "call" -> {
                                                        waitingKonseling = it
                                                    }
                                                    "video" -> {
                                                        waitingKonseling = it
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                // For the list [expired A, live video B, live konseling C], A is
                                // cancelled and the dialog offers C with its midtransUrl.
                                if (waitingKonseling != null) {
                                    view?.showDialogFailPayment("" + waitingKonseling!!.id, waitingKonseling!!.midtransUrl)
                                }
                            }
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", e.message.toString())
                            }
                            Helper.showToast(context!!, response.message())
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                view?.showProgressDialog(false)
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", t.message.toString())
                }
                call.cancel()
            }
        })
    }

    /**
     * Cancels the payment with the given id. On 200 it logs the reply, and only in the
     * change-payment case does it tell the view through paymentSave; failures are only logged.
     */
    fun cancelPayment(id: String, idPost: String?) {
        val api = getApiClient()
        val token = Prefs.getString("token", "")
        val postMethod = api.cancelPayment(token, id)
        postMethod.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                if (response.isSuccessful && response.code() == 200) {
                    val result = JSONObject(response.body()?.string().toString())

                    try {
                        if (Helper.isLog()) Log.e("tag", "========== noted: cancelPayment $result")

                        // Only whether idPost is null matters here; its value is not sent.
                        if (idPost != null) view?.paymentSave()
                    } catch (e: Exception) {
                        if (Helper.isLog()) {
                            e.printStackTrace()
                            Log.e("Error Message", e.message.toString())
                        }
                        Helper.showToast(context!!, response.message())
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", t.message.toString())
                }
                call.cancel()
            }
        })
    }

    /**
     * Cancels the current payment with a non-null idPost, so a successful cancel calls
     * view.paymentSave.
     */
    override fun changePayment(id: String, idPost: String) {
        cancelPayment(id, idPost)
    }

    /**
     * Second step of the purchase chain: links the payment to the chosen pay method, then passes
     * the saved record's id and paymentId to postCharge along with the pay-method token.
     */
    fun postMethod(paymentId: Int, payMethodId: Int, token: String?) {
        val parameter = HashMap<String, RequestBody>()
        parameter["paymentId"] = ("" + paymentId).toRequestBody("text/plain".toMediaTypeOrNull())
        parameter["payMethodId"] = ("" + payMethodId).toRequestBody("text/plain".toMediaTypeOrNull())

        val api = ApiUrl.getApi2(context!!)
        val userToken = Prefs.getString("token", "")
        val postMethod = api.postMethodSave(userToken, parameter)
        postMethod.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        val result = JSONObject(response.body()?.string().toString())

                        try {
                            // Both values are read from `data`; a missing field throws
                            // JSONException and ends the chain with a toast.
                            postCharge(result.getJSONObject("data").getString("id"), token, result.getJSONObject("data").getString("paymentId"))
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", e.message.toString())
                            }
                            Helper.showToast(context!!, response.message())
                        }
                    }
                } else {
                    // Any error reply ends the chain here, so the dialog opened by postPayment is
                    // closed first.
                    view?.showProgressDialog(false)
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else {
                        if (Helper.isLog()) Log.e("Error Code", response.code().toString())
                        if (Helper.isLog()) Log.e("Error Body", response.errorBody().toString())
                        try {
                            val result = JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(activity!!, result)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", e.message.toString())
                            }
                            Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
                            if (response.code() == 502 || response.code() == 504) {
                                view?.showProgressDialog(false)
                                showConnectionFailedServerDialog(activity!!)
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                view?.showProgressDialog(false)
                view?.showInternetDialog()
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", t.message.toString())
                }
                call.cancel()
            }
        })
    }

    /**
     * Last step of the purchase chain: charges the saved pay method and hands the checkout `data`
     * to view.setupCheckout.
     */
    fun postCharge(userPayMethod: String, token: String?, paymentId: String) {
        val parameter = HashMap<String, RequestBody>()
        parameter["userPayMethod"] = userPayMethod.toRequestBody("text/plain".toMediaTypeOrNull())

        // The token part is sent only when one was given; without it only userPayMethod is posted.
        if (token != null) parameter["token"] = token.toRequestBody("text/plain".toMediaTypeOrNull())

        val api = ApiUrl.getApi2(context!!)
        val userToken = Prefs.getString("token", "")
        val postMethod = api.postCharge(userToken, parameter)
        postMethod.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                // Closing the dialog before branching ends the progress started in postPayment for
                // every reply from this step.
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        val result = JSONObject(response.body()?.string().toString())

                        try {
                            view?.let {
                                it.setupCheckout(result.getJSONObject("data"))
                            }
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", e.message.toString())
                            }
                            Helper.showToast(context!!, response.message())
                        }
                    }
                } else {
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else {
                        if (Helper.isLog()) Log.e("Error Code", response.code().toString())
                        if (Helper.isLog()) Log.e("Error Body", response.errorBody().toString())
                        try {
                            val result = JSONObject(response.errorBody()?.string().toString())
                            // The exact server message selects the Gopay-specific callback; an
                            // error body without `message` makes getString throw and falls to the
                            // toast branch.
                            if (result.getString("message") == "Gopay account info not available") {
                                view?.showFailedSubsGopay()
                            } else {
                                showErrorResponseDialog(activity!!, result)
                            }
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", e.message.toString())
                            }
                            Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
                            if (response.code() == 502 || response.code() == 504) {
                                view?.showProgressDialog(false)
                                showConnectionFailedServerDialog(activity!!)
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                view?.showProgressDialog(false)
                view?.showInternetDialog()
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", t.message.toString())
                }
                call.cancel()
            }
        })
    }

    /**
     * Reads the Gopay balance and passes its `data` object to view.setupBalance. Errors follow the
     * shared pattern, but there is no progress dialog to close.
     */
    override fun getBalanceGopay() {
        val api = getApiClient()
        val token = Prefs.getString("token", "")
        val postMethod = api.getGopayBalance(token)
        postMethod.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        val result = JSONObject(response.body()?.string().toString())

                        try {
                            view?.let {
                                it.setupBalance(result.getJSONObject("data"))
                            }
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", e.message.toString())
                            }
                        }
                    }
                } else {
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else {
                        if (Helper.isLog()) Log.e("Error Code", response.code().toString())
                        if (Helper.isLog()) Log.e("Error Body", response.errorBody().toString())
                        try {
                            val result = JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(activity!!, result)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", e.message.toString())
                            }
                            Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
                            if (response.code() == 502 || response.code() == 504) {
                                view?.showProgressDialog(false)
                                showConnectionFailedServerDialog(activity!!)
                            }
                        }
                    }
                }
            }

            // A transport failure here is only logged; the user sees no dialog.
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", t.message.toString())
                }
                call.cancel()
            }
        })
    }
}
