/*
 * Fetches the user's active meditation packages, cancels a payment by id and loads the pending
 * payment detail, each through an asynchronous Retrofit call that sends the token stored in Prefs.
 * Every call first shows the progress dialog, and each callback hides it before handling the
 * result. A 200 response is parsed with the shared Gson instance and handed to the view. Error
 * responses in getUserPackage and cancelPayment go through the same steps: 401 opens the logout
 * alert, a JSON error body opens the error dialog, and any other body gives a toast plus a server
 * dialog for 502 or 504.
 */
package nozero.apps1.ui.setting

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs

import java.util.HashMap

import nozero.apps1.R
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.api.ApiUrl
import nozero.apps1.data.model.payment.PaymentDetail
import nozero.apps1.data.model.response.ListUserPackageResponse
import nozero.apps1.utils.Helper

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BerlangganMeditasiPresenter2(mContext: Context?, mView: BerlangganMeditasiContract2.View, mActivity: Activity) : BasePresenter(), BerlangganMeditasiContract2.UserActionListener {
    /**
     * Kept nullable, but every callback reads it with !!, so a null context throws as soon as a
     * toast or analytics event is needed, and paymentDetail throws before it sends its request.
     */
    private val context = mContext
    private val view: BerlangganMeditasiContract2.View = mView
    private val activity = mActivity
    private var gson: Gson

    /**
     * The client interface is set up only when a context is given. The Gson instance is created in
     * both cases.
     */
    init {
        if (mContext != null) {
            initClientInterface(mContext!!)
        }
        gson = Gson()
    }

    /**
     * Requests packages with type meditasi and status active, and passes the list found under
     * pagination.data to setupUserPackageMeditasi.
     */
    override fun getUserPackage() {
        view?.showProgressDialog(true)

        val params = HashMap<String, String>()
        params["packageType"] = "meditasi"
        params["status"] = "active"

        apiClient.getUserPackage(Prefs.getString("token", ""), params).enqueue(object :
            Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    // A 2xx code other than 200, such as 204, only hides the progress dialog and
                    // does nothing else.
                    if (response.code() == 200) {
                        // Failures in body parsing, Gson mapping and view setup reach this catch. A missing
                        // pagination or data field makes the !! throw here, and the user sees the
                        // HTTP message as a toast.
                        try {
                            // If the body is null, this becomes the string "null", and JSONObject then
                            // throws inside this try block.
                            val result = response.body()?.string().toString()
                            val jsonResult = JSONObject(result)
                            val listUserPackageResponse = gson.fromJson(jsonResult.toString(), ListUserPackageResponse::class.java)
                            view?.setupUserPackageMeditasi(listUserPackageResponse.pagination?.data!!)
                        } catch (e:Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }

                            Helper.showToast(context!!, "${response.message()}")
                        }
                    }
                } else {
                    // An expired or rejected token (401) leads only to the logout alert, and no
                    // error body is read.
                    if (response.code() == 401) {
                        showLogoutAlert(activity)
                    } else {
                        if (Helper.isLog()) Log.e("Error Code",
                            "${response.code()}"
                        )
                        if (Helper.isLog()) Log.e("Error Body",
                            "${response.errorBody()}"
                        )
                        try {
                            // A null error body becomes the text "null", which JSONObject rejects,
                            // so the toast branch below runs instead of the error dialog.
                            var jObjError = JSONObject("${response.errorBody()?.string() ?: null}")
                            showErrorResponseDialog(activity, jObjError)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            // Example: a 504 whose body is an HTML page fails JSON parsing, so the
                            // user gets the error_proses text followed by 504 and then the
                            // connection-failed dialog.
                            Helper.showToast(
                                context!!,
                                "${context!!.resources.getString(R.string.error_proses)}${response.code()}"
                            )
                            // Only gateway codes 502 and 504 add the server dialog, and only when
                            // the error body was not valid JSON.
                            if (response.code() == 502 || response.code() == 504) {
                                showConnectionFailedServerDialog(activity)
                            }
                        }
                    }
                }
            }

            // Runs when no HTTP response arrived, for example a network error or a timeout, so the
            // internet dialog is shown rather than a server message.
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
     * On success this logs an analytics event and closes the page. The response body is parsed but
     * not used, and a body that is not valid JSON is ignored.
     */
    override fun cancelPayment(id: String) {
        view?.showProgressDialog(true)

        // The id goes to the cancel endpoint together with the stored token.
        apiClient.cancelPayment(Prefs.getString("token",""), id).enqueue(object :
            Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        val result = response.body()?.string() ?: null
                        // A null body becomes the text "null" in this template, so JSONObject
                        // throws; that result is dropped and the analytics event and finishPage still run.
                        val jsonResult = try { JSONObject("$result") } catch (e: Exception) { null }

                        // The event is logged before finishPage, so a throw from logging also
                        // skips closing the page and shows the HTTP message as a toast instead.
                        try {
                            Helper.logFirebaseEvent(context!!, "batalkan_pesanan_meditasi", "Batalkan Pesanan Meditasi")

                            view?.finishPage()
                        } catch (e:Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }

                            Helper.showToast(context!!, "${response.message()}")
                        }
                    }
                } else {
                    // Non-2xx responses follow the same 401, error-dialog and toast mapping as
                    // getUserPackage.
                    if (response.code() == 401) {
                        showLogoutAlert(activity)
                    } else {
                        if (Helper.isLog()) Log.e("Error Code",
                            "${response.code()}"
                        )
                        if (Helper.isLog()) Log.e("Error Body",
                            "${response.errorBody()}"
                        )
                        try {
                            // As above, a null or non-JSON error body falls through to the toast
                            // and the 502/504 check.
                            var jObjError = JSONObject("${response.errorBody()?.string() ?: null}")
                            showErrorResponseDialog(activity, jObjError)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            Helper.showToast(
                                context!!,
                                "${context!!.resources.getString(R.string.error_proses)}${response.code()}"
                            )
                            if (response.code() == 502 || response.code() == 504) {
                                showConnectionFailedServerDialog(activity)
                            }
                        }
                    }
                }
            }

            // A transport failure leaves the page open; only the internet dialog is shown.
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
     * Asks for payments with status pending. Unlike the other two methods, it goes through the
     * client returned by ApiUrl.getApi2 for the current context.
     */
    override fun paymentDetail() {
        view?.showProgressDialog(true)

        val params = HashMap<String, String>()
        params["status"] = "pending"

        // context!! is evaluated here, before enqueue, so a null context throws synchronously in
        // this method rather than in a callback.
        ApiUrl.getApi2(context!!).getPaymentDetail(Prefs.getString("token",""), params).enqueue(object :
            Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.showProgressDialog(false)
                // This branch handles only successful responses. A non-2xx response just hides the
                // progress dialog.
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        try {
                            val result = response.body()?.string().toString()
                            val jsonResult = JSONObject(result)
                            if (Helper.isLog()) Log.e("tag", "========== noted: cancelPayment $jsonResult")
                            // The whole JSON object is mapped to PaymentDetail, and only its data
                            // field reaches setupPaymentDetail. A malformed body or a mapping
                            // error lands in the catch below.
                            val paymentDetail = gson.fromJson(jsonResult.toString(), PaymentDetail::class.java)
                            view?.setupPaymentDetail(paymentDetail.data)
                        } catch (e:Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }

                            // The toast shows the HTTP status message, which says nothing about
                            // the parsing error that caused it.
                            Helper.showToast(context!!, "${response.message()}")
                        }
                    }
                }
            }

            // This mirrors the other methods: hide the progress dialog, show the internet dialog
            // and cancel the call.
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
}
