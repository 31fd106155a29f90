/*
 * Loads data for the assessment-recommendation screen through Retrofit calls that carry the stored
 * "token" preference, and pushes the parsed results to the view. Each response body is read as a
 * string, passed through JSONObject, then mapped with Gson into a response model. getUserPackage
 * chains into getPackageAssessment, so the view gets the recommended packages together with the
 * user's package list, and the progress dialog opened by the first call is closed in the second.
 * paymentDetail drops expired pending payments, calling cancelPayment for each, before handing the
 * rest to the view. Toast paths use context!!, so they need a non-null context.
 */
package nozero.apps1.ui.assessment

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs

import java.util.ArrayList
import java.util.Date
import java.util.HashMap

import nozero.apps1.base.BasePresenter
import nozero.apps1.data.api.ApiUrl
import nozero.apps1.data.model.assessment.HistoryAssessmentDetail
import nozero.apps1.data.model.assessment.RecommendationAssessment
import nozero.apps1.data.model.payment.PaymentDetail
import nozero.apps1.data.model.response.CategoryCounselingResponse
import nozero.apps1.data.model.response.ListUserPackageResponse
import nozero.apps1.data.model.view.UserPackage
import nozero.apps1.utils.Helper

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * mActivity is only stored in a field; the toast and getApi2 calls use the context instead.
 */
class RecommendationAssessmentPresenter(mContext: Context?, mView: RecommendationAssessmentContract.View, mActivity: Activity
) : BasePresenter(),RecommendationAssessmentContract.UserActionListener {

    private var context: Context? = mContext
    private var view: RecommendationAssessmentContract.View? = mView

    /**
     * initClientInterface from BasePresenter runs only for a non-null context, and the calls made
     * through apiClient rely on it.
     */
    init {
        if (mContext != null) {
            initClientInterface(mContext)

        }
    }

    /**
     * One Gson instance is shared by the callbacks here, except getHistoryDetail, which builds its
     * own.
     */
    private var gson = Gson()
    private var activity: Activity? = mActivity

    /**
     * The two statuses go in as separate query maps that both use the key "status". The progress
     * dialog shown here stays open on success until getPackageAssessment's callback closes it.
     */
    override fun getUserPackage(
        status1: String,
        status2: String,
        assessmentSummaryId: String
    ) {
        view?.showProgressDialog(true)
        val options = HashMap<String, String>()
        options["status"] = status1
        val optionsTwo = HashMap<String, String>()
        optionsTwo["status"] = status2
        // Prefs falls back to an empty token, and the request is still sent with it.
        apiClient.getUserPackage2(Prefs.getString("token", ""),options, optionsTwo)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>, response: Response<ResponseBody>
                ) {
                    if (response.isSuccessful) {
                        // Only 200 is parsed; any other 2xx code does nothing in this callback.
                        if (response.code() == 200) {
                            // JSONObject is built inside the try, so a body that is not valid
                            // JSON reaches the catch below.
                            try {
                                val jsonObject =
                                    JSONObject(response.body()?.string().toString())

                                // This local `response` shadows the Retrofit response only inside
                                // the try, so in the catch `response` again means the Retrofit
                                // response.
                                val response = gson.fromJson(
                                    jsonObject.toString(),
                                    ListUserPackageResponse::class.java
                                )

                                // Chains into the second request only after the package list
                                // parses; if pagination or its data is null the `!!` throws, the
                                // catch hides the progress dialog and shows a toast.
                                getPackageAssessment(response?.pagination?.data!!,assessmentSummaryId)
                            } catch (e: Exception) {
                                view?.showProgressDialog(false)
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    // The stack trace above holds the detail; this line logs only
                                    // the string form of Unit.
                                    Log.e("Error Message", Unit.toString())
                                }
                                // This is the HTTP status message of the Retrofit response,
                                // because the parsed model is out of scope here.
                                Helper.showToast(context!!,response.message())
                            }
                        }
                    } else {
                        view?.showProgressDialog(false)
                        view?.showFailedDialog()
                    }
                }

                // A transport failure (no connection, timeout) hides the dialog and shows the
                // failure dialog; the second request never starts.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    view?.showProgressDialog(false)
                    view?.showFailedDialog()
                    if (Helper.isLog()) {
                        t.printStackTrace()
                        Log.e("Error Message", Unit.toString())
                    }
                    call.cancel()

                }
            })
    }

    /**
     * Not part of the contract; getUserPackage calls it. listActive passes through unchanged, so
     * the view receives the server's recommendations next to the user's packages in one call.
     */
    fun getPackageAssessment(
        listActive: List<UserPackage>,
        assessmentSummaryId: String
    ) {
        val packageAssessment = HashMap<String, String>()
        packageAssessment["assessmentSummaryId"] = assessmentSummaryId
        apiClient.getAssessmentPackages(Prefs.getString("token", ""), packageAssessment)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (response.isSuccessful) {
                        // The dialog is hidden before parsing, so a parse failure still ends with
                        // it closed; an unsuccessful response is handled in the else branch below.
                        view?.showProgressDialog(false)
                        if (response.code() == 200) {
                            try {
                                val jsonObject =
                                    JSONObject(response.body()?.string().toString())

                                val response = gson.fromJson(
                                    jsonObject.toString(),
                                    RecommendationAssessment::class.java
                                )

                                view?.setupPackageAssessment(response.data,listActive)
                            } catch (e: Exception) {
                                view?.showProgressDialog(false)
                                // A parse failure here shows both the failure dialog and a toast,
                                // while in getUserPackage only the toast appears.
                                view?.showFailedDialog()
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }
                                Helper.showToast(context!!,response.message())
                            }
                        }
                    } else {
                        view?.showProgressDialog(false)
                        view?.showFailedDialog()
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    if (Helper.isLog()) {
                        t.printStackTrace()
                        Log.e("Error Message", Unit.toString())
                    }
                    view?.showProgressDialog(false)
                    view?.showFailedDialog()
                    call.cancel()
                }
            })
    }

    /**
     * Uses ApiUrl.getApi2(context!!) rather than apiClient, so a null context throws before the
     * request is built.
     */
    override fun paymentDetail() {
        val params = HashMap<String, String>()
        params["status"] = "pending"

        ApiUrl.getApi2(context!!).getPaymentDetail(
            Prefs.getString("token", "")
            ,params
        ).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Hidden on every response outcome, although this method never shows the dialog
                // itself.
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        try {
                            val jsonObject = JSONObject(response.body()?.string().toString())

                            if (Helper.isLog()) {
                                Log.e("tag", "========== noted: cancelPayment $jsonObject")
                            }

                            val res = gson.fromJson(
                                jsonObject.toString(),
                                PaymentDetail::class.java
                            )

                            // Stays null when no payment survives, so setupPaymentPending gets
                            // null rather than an empty list, both for an empty data array and for
                            // one where every item has expired.
                            var filteredList: ArrayList<PaymentDetail.PaymentData>? = null

                            // A null data field throws on `!!`; the catch shows a toast and
                            // setupPaymentPending is not called.
                            if (res?.data!!.isNotEmpty()) {
                                for (items in res.data!!) {
                                    val currentTime = Date().time
                                    var item : PaymentDetail.PaymentData? = items

                                    // Helper.getDateServer turns the server string into a Date;
                                    // diff is in milliseconds. For example, with expiry at
                                    // 10:00:00 and now at 10:00:05, diff is -5000, so the payment
                                    // is cancelled and skipped.
                                    val expiredPayment = Helper.getDateServer(items.expiredPayment)
                                    val diff = expiredPayment.time.minus(currentTime)

                                    // expired pending payments are cancelled and left out of the list
                                    if (diff <= 0) {
                                        // The cancel call runs asynchronously and the list is
                                        // built without waiting for it, so an item is dropped even
                                        // if its cancellation later fails.
                                        cancelPayment(items.id.toString())
                                        item = null
                                    }

                                    if(item != null) {
                                        if (filteredList == null)
                                            filteredList = ArrayList()
                                        filteredList.add(item)
                                    }

                                }
                            }

                            view?.setupPaymentPending(filteredList)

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
     * Only logs the returned body when logging is on; the view is not updated. An unsuccessful
     * response or a network failure produces no toast, and only a parse error does.
     */
    override fun cancelPayment(id: String) {

        apiClient.cancelPayment(Prefs.getString("token", "")
            ,id
        ).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful && response.code() == 200) {
                    try {
                        val jsonObject = JSONObject(response.body()?.string().toString())
                        if (Helper.isLog()) {
                            Log.e("tag", "========== noted: cancelPayment $jsonObject")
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
     * Sends the id as the "historyId" query parameter and passes the parsed data to setupTopic.
     * Every failure here is silent: no dialog, no toast, and onFailure is empty.
     */
    override fun getHistoryDetail(id: String) {
        val opts = HashMap<String, String>()
        opts["historyId"] = id
        apiClient.getHistoryAssessmentDetail(Prefs.getString("token", ""),opts)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>,response: Response<ResponseBody>) {
                    if (response.isSuccessful && response.code() == 200) {
                        // This local Gson shadows the class field for the rest of the callback.
                        val gson = Gson()
                        try {
                            val jsonObject =
                                JSONObject(response.body()?.string().toString())
                            val result = gson.fromJson(
                                jsonObject.toString()
                                , HistoryAssessmentDetail::class.java
                            )
                            // If data is null it is passed to setupTopic as is, since no `!!`
                            // check is made here.
                            view?.setupTopic(result.data)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                        }
                    }
                }
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                }
            })
    }

    /**
     * Requests the category list with the fixed argument "plus", through getApi2 like
     * paymentDetail, so context must be non-null.
     */
    override fun getCategoryCounseling() {
        ApiUrl.getApi2(context!!).getCategoryCounseling(Prefs.getString("token", "")
            ,"plus"
        ).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful && response.code() == 200) {
                    try {
                        val jsonObject = JSONObject(response.body()?.string().toString())

                        val res = gson.fromJson(
                            jsonObject.toString(),
                            CategoryCounselingResponse::class.java
                        )
                        // A null data field throws on `!!` and ends in the toast path instead of
                        // reaching the view.
                        view?.setupCategoryCounseling(res.data!!)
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

                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                // Cancelling the call in onFailure matches the other callbacks; nothing is shown
                // to the user for this request.
                call.cancel()
            }
        })
    }

}
