/*
 * Loads meditation packages and checks pending payments before a purchase. getDataMeditation
 * fetches the first page of packages for setupMeditation. paymentDetail fetches pending payments,
 * cancels those whose expiry has passed through cancelPayment, then either offers the open
 * meditation payment through showDialogFailPayment or moves on with gotoMethod. changePayment
 * cancels a chosen payment and then moves to method selection. The two fetches go through
 * ApiUrl.getApi2 with the stored token, while cancelPayment uses the apiClient that init prepares;
 * on both fetches a 401 shows the logout alert.
 */
package nozero.apps1.ui.meditation

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs

import java.util.Date

import nozero.apps1.R
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.api.ApiUrl
import nozero.apps1.data.model.packages.PackageResponse
import nozero.apps1.data.model.payment.PaymentDetail
import nozero.apps1.utils.Helper

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BuyMeditationPresenter(
        mContext: Context?,
        mView: BuyMeditationContract.View,
        mActivity: Activity
) : BasePresenter(), BuyMeditationContract.UserActionListener {

    /**
     * Callbacks read context and view when the reply arrives; most view calls use ?. and do
     * nothing if view has been set to null by then.
     */
    var context: Context? = null
    var view: BuyMeditationContract.View? = null
    private var activity: Activity? = null
    private var gson: Gson? = null

    init {
        context = mContext
        view = mView
        activity = mActivity
        // cancelPayment depends on the apiClient set up here, which happens only when a context is
        // given.
        mContext?.let { initClientInterface(it) }
        gson = Gson()
    }

    override fun getDataMeditation(isSubscription: Boolean) {
        view?.showProgressDialog(true)
        // The query asks for page 1 with 10 items, sorted ascending by position, with the
        // subscription flag sent as "true" or "false".
        val map: MutableMap<String, String> = HashMap()
        map["page"] = "1"
        map["sort"] = "asc"
        map["limit"] = "10"
        map["by"] = "position"
        map["subscription"] = isSubscription.toString()
        ApiUrl.getApi2(context!!)
                .getAllMeditation(
                        Prefs.getString("token", ""),
                        map
                )
                .enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                    ) {
                        view?.showProgressDialog(false)
                        if (response.isSuccessful) {
                            if (response.code() == 200) {
                                // The body is parsed before the try, so the catch below covers
                                // only the Gson mapping and the view call.
                                val jsonRESULTS = JSONObject(response.body()?.string().toString())
                                val author = gson!!

                                try {
                                    val dataPackage = author.fromJson(
                                            jsonRESULTS.toString(),
                                            PackageResponse::class.java
                                    )
                                    val data = dataPackage.data

                                    // A null data list shows nothing, and the progress dialog has
                                    // already been hidden.
                                    data?.let {
                                        view?.setupMeditation(it, isSubscription)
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
                            // A 401 reply goes straight to the logout alert without reading the
                            // error body.
                            if (response.code() == 401) {
                                showLogoutAlert(activity!!)
                            } else {
                                if (Helper.isLog()) Log.e("Error Code", response.code().toString())
                                if (Helper.isLog()) Log.e("Error Body", response.errorBody().toString())
                                try {
                                    val jsonRESULTS = JSONObject(response.errorBody()?.string().toString())
                                    showErrorResponseDialog(activity!!, jsonRESULTS)
                                } catch (e: Exception) {
                                    if (Helper.isLog()) {
                                        e.printStackTrace()
                                        Log.e("Error Message", Unit.toString())
                                    }
                                    Helper.showToast(
                                            context!!,
                                            context!!.getString(R.string.error_proses) + response.code()
                                    )
                                    // The extra connection dialog for 502 or 504 appears only
                                    // after the toast, and only when the error body was not valid
                                    // JSON.
                                    if (response.code() == 502 || response.code() == 504) {
                                        showConnectionFailedServerDialog(activity!!)
                                    }
                                }
                            }
                        }
                    }

                    override fun onFailure(
                            call: Call<ResponseBody>,
                            t: Throwable
                    ) {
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

    override fun paymentDetail() {
        view?.showProgressDialog(true)
        val map: MutableMap<String, String> = HashMap()
        // Only payments with status pending are requested, so every entry looped over below is
        // either still open or due to be cancelled.
        map["status"] = "pending"
        ApiUrl.getApi2(context!!)
                .getPaymentDetail(
                        Prefs.getString("token", ""),
                        map
                )
                .enqueue(object :
                        Callback<ResponseBody> {
                    override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                    ) {
                        view?.showProgressDialog(false)
                        if (response.isSuccessful) {
                            if (response.code() == 200) {
                                val jsonRESULTS = JSONObject(response.body()?.string().toString())
                                val author = gson!!

                                try {

                                    if (Helper.isLog()) {
                                        Log.e("tag", "========== noted: cancelPayment $jsonRESULTS")
                                    }

                                    val dataPayment = author.fromJson(
                                            jsonRESULTS.toString(),
                                            PaymentDetail::class.java
                                    )
                                    val data = dataPayment.data

                                    // A null list makes data!! throw into the catch, which shows a
                                    // toast, while an empty list goes straight to method
                                    // selection.
                                    if (data!!.isNotEmpty()) {

                                        // The current time is taken once, so every payment is
                                        // compared against the same moment.
                                        val current = Date()
                                        var idPost: PaymentDetail.PaymentData? = null
                                        data.forEach {
                                            // The remaining time is expiry minus now: an expiry of
                                            // 10:05 against a now of 10:00 gives 300000 ms, so the
                                            // payment is kept, while 09:55 gives a negative value
                                            // and is cancelled. A date that cannot be parsed gives
                                            // null, and the !! throws into the catch, ending the
                                            // loop.
                                            val expired = Helper.getDateServer(it.expiredPayment)

                                            // pending payments that have already expired are cancelled
                                            if ((expired?.time?.minus(current.time)!!) > 0) {
                                                // packagePayment is checked first, and detailPackage
                                                // is looked at only when packagePayment is null. A
                                                // payment counts when any of its types is
                                                // "meditasi"; later matches overwrite idPost, so the
                                                // last open match in list order is the one offered.
                                                when {
                                                    it.packagePayment != null -> {
                                                        if (it.packagePayment.packageType == "meditasi") {
                                                            idPost = it
                                                        }
                                                    }
                                                    it.detailPackage != null -> {
                                                        val detailPackages = it.detailPackage

                                                        detailPackages.forEach { detail ->
                                                            if (detail.packageDetail.packageType == "meditasi") {
                                                                idPost = it
                                                            }
                                                        }
                                                    }
                                                }
                                            } else {
                                                // Passing a null idPost makes this cancellation run
                                                // in the background with no navigation after it.
                                                cancelPayment("${it.id}", null)
                                            }
                                        }

                                        // With no open meditation payment left, the view moves on
                                        // to choosing a method; otherwise it gets that payment's
                                        // id and midtransUrl to resume or replace it.
                                        if (idPost == null) {
                                            view?.gotoMethod()
                                        } else {
                                            view!!.showDialogFailPayment(
                                                "${idPost!!.id}",
                                                idPost!!.midtransUrl
                                            )
                                        }
                                    } else {
                                        view?.gotoMethod()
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
                                showLogoutAlert(activity!!)
                            } else {
                                if (Helper.isLog()) Log.e("Error Code", response.code().toString())
                                try {
                                    val jsonRESULTS = JSONObject(response.errorBody()?.string().toString())
                                    showErrorResponseDialog(activity!!, jsonRESULTS)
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
                                        showConnectionFailedServerDialog(activity!!)
                                    }
                                }
                            }
                        }
                    }

                    override fun onFailure(
                            call: Call<ResponseBody>,
                            t: Throwable
                    ) {
                        // Unlike getDataMeditation, a network failure here only hides the progress
                        // dialog and does not show the internet dialog.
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
     * Cancels the payment with the given id without showing a progress dialog. idPost is used only
     * as a flag: when it is non-null and the reply is 200, the view moves to method selection.
     * Replies that are not successful get no handling here.
     */
    fun cancelPayment(id: String, idPost: String?) {
        apiClient
                .cancelPayment(
                        Prefs.getString("token", ""),
                        id
                )
                .enqueue(object :
                        Callback<ResponseBody> {
                    override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                    ) {
                        if (response.isSuccessful) {
                            if (response.code() == 200) {
                                // As in the fetches, the JSON parsing runs before the try, so only
                                // the logging and navigation are covered by the catch.
                                val jsonRESULTS = JSONObject(response.body()?.string().toString())

                                try {

                                    if (Helper.isLog()) {
                                        Log.e("tag", "========== noted: cancelPayment $jsonRESULTS")
                                    }

                                    idPost?.let {
                                        view?.gotoMethod()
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

                    override fun onFailure(
                            call: Call<ResponseBody>,
                            t: Throwable
                    ) {
                        if (Helper.isLog()) {
                            t.printStackTrace()
                            Log.e("Error Message", Unit.toString())
                        }
                        call.cancel()
                    }
                })
    }

    /**
     * Because idPost is a non-null String here, a 200 cancellation always leads the view to
     * gotoMethod.
     */
    override fun changePayment(id: String, idPost: String) {
        cancelPayment(id, idPost)
    }
}
