/*
 * Loads the user's pending payments, checks one payment's status and cancels payments over the
 * API, reporting each outcome to a WaitingContract.View. Each request enqueues a Retrofit call
 * with the stored token. It shows the view's progress dialog and hides it again in both onResponse
 * and onFailure; cancelPayment does this only when isBack is set. paymentDetail picks an unexpired
 * pending payment matching the requested type, cancels expired ones through cancelPayment, and
 * updates the shared GlobalVar flags along the way. Bodies are parsed as JSONObject, and parse
 * errors end in a toast of the HTTP message.
 */
package nozero.apps1.ui.payment

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs

import java.util.Date

import nozero.apps1.base.BasePresenter
import nozero.apps1.data.api.ApiUrl
import nozero.apps1.data.model.payment.PaymentDetail
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * paymentDetail, cekStatusPayment and every error toast dereference context with !!, so these
 * paths need a non-null mContext.
 */
class WaitingPresenter (mContext: Context?, mView: WaitingContract.View, mActivity: Activity) : BasePresenter(), WaitingContract.UserActionListener {

    var context = mContext
    var view: WaitingContract.View? = mView
    private val activity = mActivity
    private val gson: Gson

    /**
     * initClientInterface must run before cancelPayment, which uses getApiClient() from
     * BasePresenter. It is called only when a context was given.
     */
    init {
        if (mContext!=null)
            initClientInterface(mContext)
        gson = Gson()
    }

    override fun paymentDetail(type: String) {
        view?.showProgressDialog(true)
        // Asks the payment-detail endpoint for pending payments only. The type argument is not
        // sent and is applied locally while scanning the result.
        val call = ApiUrl.getApi2(context!!).getPaymentDetail(Prefs.getString("token", ""), HashMap<String, String>().apply {
            put("status", "pending")
        })
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.showProgressDialog(false)
                // A non-success or non-200 response only hides the dialog, and no view callback
                // follows.
                if (response.isSuccessful && response.code() == 200) {
                    try {
                        val result = JSONObject(response.body()?.string().toString())
                        if (Helper.isLog()) {
                            Log.e("tag", "========== noted: cancelPayment $result")
                        }
                        // data is the list of payments. An empty list goes straight to
                        // dataNotFound.
                        val data = gson.fromJson(result.toString(), PaymentDetail::class.java).data
                        val paymentType = type
                        var paymentData: PaymentDetail.PaymentData? = null
                        if (data.isNotEmpty()) {
                            // Every payment is visited and paymentData is overwritten on each
                            // match, so the last matching unexpired payment in the list is the one
                            // shown.
                            for (p in data) {
                                val timestamp = Helper.getDateServer(p.expiredPayment)
                                val dateNow = Date()
                                // This is the number of milliseconds left before expiry. An expiry
                                // of 10:05 checked at 10:00 gives 300000, so the payment is kept;
                                // zero or a negative value sends it to the else branch for
                                // cancellation.
                                val isBetween = timestamp.time - dateNow.time
                                if (isBetween > 0) {
                                    if (p.packagePayment != null) {
                                        // The konseling, call and video requests are
                                        // interchangeable: a payment of any of these three package
                                        // types matches, and a match clears GlobalVar active. Any
                                        // other type matches nothing, so paymentData stays null.
                                        when (paymentType) {
                                            "konseling", "call", "video" -> {
                                                if (p.packagePayment?.packageType == "konseling" || p.packagePayment?.packageType == "call" || p.packagePayment?.packageType == "video"){
                                                    GlobalVar.getInstance().active = false
                                                    paymentData = p
                                                }
                                            }
                                            "meditasi" -> {
                                                if (p.packagePayment?.packageType == "meditasi") {
                                                    // Refreshes the premium flag from the stored
                                                    // meditation package date whenever a meditasi
                                                    // payment matches.
                                                    cekPaketMeditasi()
                                                    paymentData = p
                                                }
                                            } else -> {
                                            }
                                        }
                                    } else if (p.detailPackage != null) {
                                        // Payments without packagePayment are matched through
                                        // their detailPackage entries, and one matching entry is
                                        // enough to select the payment.
                                        for (detailPackage in p.detailPackage!!) {
                                            when (paymentType) {
                                                "konseling", "call", "video" -> {
                                                    if (detailPackage.packageDetail.packageType == "konseling" || detailPackage.packageDetail.packageType == "call" || detailPackage.packageDetail.packageType == "video"){
                                                        GlobalVar.getInstance().active = false
                                                        paymentData = p
                                                    }
                                                }
                                                "meditasi" -> {
                                                    if (detailPackage.packageDetail.packageType == "meditasi") {
                                                        cekPaketMeditasi()
                                                        paymentData = p
                                                    }
                                                } else -> {
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Expired pending payments are cancelled silently
                                    cancelPayment(""+p.id, false, false)
                                }
                            }
                            // Checked only after the loop, so every expired payment has already
                            // been sent for cancellation. Those cancel calls are asynchronous and
                            // are not awaited.
                            if (paymentData == null) {
                                view?.dataNotFound()
                            } else {
                                view!!.setupPending(paymentData)
                            }
                        } else {
                            view?.dataNotFound()
                        }
                    } catch (e: Exception) {
                        if (Helper.isLog()) {
                            e.printStackTrace()
                            Log.e("Error Message", Unit.toString())
                        }
                        // Parsing failures, including a body without the expected fields, end in a
                        // toast of the HTTP reason phrase instead of a view callback.
                        Helper.showToast(context!!, response.message())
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
     * isBack marks a user-driven cancel: only then is the progress dialog shown and
     * backCancel(isTimeout) called after success. The silent calls from paymentDetail pass false
     * for both flags.
     */
    override fun cancelPayment(id: String, isBack: Boolean, isTimeout: Boolean) {
        if (isBack)
            view?.showProgressDialog(true)
        // Uses the BasePresenter client set up in init rather than ApiUrl.getApi2, so it relies on
        // initClientInterface having run.
        getApiClient().cancelPayment(Prefs.getString("token", ""), id).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (isBack)
                    view?.showProgressDialog(false)
                if (response.isSuccessful && response.code() == 200) {
                    try {
                        // The body is parsed only as a JSON check and for logging, and its content
                        // does not change the outcome.
                        val result = JSONObject(response.body()?.string().toString())
                        if (Helper.isLog()) {
                            Log.e("tag", "========== noted: cancelPayment $result")
                        }
                        if (isBack)
                            view?.backCancel(isTimeout)
                    } catch (e: Exception) {
                        if (Helper.isLog()) {
                            e.printStackTrace()
                            Log.e("Error Message", Unit.toString())
                        }
                        Helper.showToast(context!!, response.message())
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (isBack)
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
     * Queries the same endpoint filtered by paymentId and passes data.status straight to
     * setupStatus. A body without that field throws JSONException and ends in the toast below.
     */
    override fun cekStatusPayment(paymentId: String) {
        view?.showProgressDialog(true)
        val call = ApiUrl.getApi2(context!!).getPaymentDetail(Prefs.getString("token", ""), HashMap<String, String>().apply {
            put("paymentId",paymentId)
        })
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.showProgressDialog(false)
                if (response.isSuccessful && response.code() == 200) {
                    try {
                        val result = JSONObject(response.body()?.string().toString())
                        if (Helper.isLog()) {
                            Log.e("tag", "========== noted: cekStatusPayment $result")
                        }
                        view?.setupStatus(result.getJSONObject("data").getString("status"))
                    } catch (e: Exception) {
                        if (Helper.isLog()) {
                            e.printStackTrace()
                            Log.e("Error Message", Unit.toString())
                        }
                        Helper.showToast(context!!, response.message())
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
     * Derives GlobalVar premium from the decrypted package_meditasi2 value. A null or empty value
     * gives false. Otherwise the stored date is parsed with Helper.getDateServer, and premium is
     * true when Helper.isAfterDate(now, date) returns zero or less.
     */
    private fun cekPaketMeditasi() {
        if (Helper.getDecrypt("package_meditasi2") != null) {
            if (Helper.getDecrypt("package_meditasi2") == "") {
                GlobalVar.getInstance().premium = false
            } else {
                val dateNow = Date()
                val timestamp = Helper.getDateServer(Helper.getDecrypt("package_meditasi2")!!)
                GlobalVar.getInstance().premium = Helper.isAfterDate(dateNow, timestamp) <= 0
            }
        } else {
            GlobalVar.getInstance().premium = false
        }
    }
}
