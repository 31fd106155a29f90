/*
 * Runs the network work for the counselling subscription screen. Each of the three requests shows
 * the view's progress dialog, enqueues an asynchronous Retrofit call carrying the stored token,
 * and hides the dialog when the callback arrives. All three callbacks follow one outcome ladder: a
 * 200 reply leads to a view call, a 401 triggers the logout alert, other error codes show the
 * server's JSON error or a toast, and a transport failure shows the internet dialog. The context
 * and activity are dereferenced with !! inside the callbacks.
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

class BerlangganKonselingPresenter2(mContext: Context?, mView: BerlangganKonselingContract2.View,
                                   mActivity: Activity
) : BasePresenter(), BerlangganKonselingContract2.UserActionListener {

    /**
     * Parses raw JSON bodies into response models. It is created in init after the API client
     * setup.
     */
    private val gson: Gson
    private var context: Context? = mContext
    private var view: BerlangganKonselingContract2.View? = mView
    private var activity: Activity? = mActivity

    /**
     * The client returned by getApiClient is only set up here when a context is given.
     * paymentDetail instead gets its client from ApiUrl.getApi2 with the context on every call.
     */
    init {
        if (mContext != null) {
            initClientInterface(mContext)
        }

        gson = Gson()
    }

    override fun getUserPackage() {

        // show progress dialog
        view?.showProgressDialog(true)

        // Requests only packages whose status is active. paymentDetail uses the same map shape
        // with pending instead.
        var map = HashMap<String, String>()
        map["status"] = "active"

        // The token is read from preferences on every call, so a token saved after construction is
        // still used.
        val call = getApiClient().getUserPackage(Prefs.getString("token", ""), map)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

                // hide progress dialog
                view?.showProgressDialog(false)

                if (response.isSuccessful) {
                    // isSuccessful accepts any 2xx code, but only 200 is handled. A 204 reply
                    // therefore just hides the progress dialog and updates nothing.
                    if (response.code() == 200) {
                        // Body parsing sits inside the try, so a non-JSON body shows the toast.
                        try {
                            val jsonObject = JSONObject(response.body()?.string().toString())

                            val apiResponse = gson.fromJson(jsonObject.toString(),
                                ListUserPackageResponse::class.java)
                            // If pagination or its data list is missing, the !! throws inside the
                            // try. The user then sees the HTTP reason phrase as a toast instead of
                            // an empty list.
                            view?.setupUserPackage(apiResponse.pagination?.data!!)

                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            Helper.showToast(context!!, response.message())
                        }

                    }

                } else if (response.code() == 401) {
                    // A 401 reply skips error-body parsing and goes straight to the logout alert.
                    showLogoutAlert(activity!!)
                } else {
                    if (Helper.isLog())
                        Log.e("Error Code", response.code().toString())

                    if (Helper.isLog())
                        Log.e("Error Body", response.errorBody().toString())

                    // The error body is expected to be JSON. For example, a 500 with a JSON body
                    // opens the server error dialog. A 502 whose body is an HTML page fails to
                    // parse, so it shows the error_proses toast with 502 appended plus the
                    // connection-failed dialog.
                    try {
                        //get errorResponse from response.errorBody()
                        val jsonObject = JSONObject(response.errorBody()?.string().toString())
                        showErrorResponseDialog(activity!!, jsonObject)

                    } catch (e: Exception) {
                        if (Helper.isLog()) {
                            e.printStackTrace()
                            Log.e("Error Message", Unit.toString())
                        }
                        Helper.showToast(context!!,context!!.resources.getString(R.string.error_proses)+response.code())

                        if(response.code()==502||response.code()==504)
                            showConnectionFailedServerDialog(activity!!)
                    }
                }
            }

            // Runs when no HTTP response arrived at all, for example on a timeout or with no
            // network. Only the internet dialog is shown, and no status code is checked.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

                // hide progress dialog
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
     * Cancels the payment with the given id. On a 200 reply the body is not read; the cancellation
     * is logged to analytics and the view is asked to close the page.
     */
    override fun cancelPayment(id: String) {
        // show progress dialog
        view?.showProgressDialog(true)

        val call = getApiClient().cancelPayment(Prefs.getString("token", ""), id)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

                // hide progress dialog
                view?.showProgressDialog(false)

                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        Helper.logFirebaseEvent(context!!, "batalkan_pesanan_konseling",
                            "Batalkan Pesanan Konseling")
                        view?.finishPage()
                    }

                } else if (response.code() == 401) {
                    // The error handling from here on matches getUserPackage: the logout alert on
                    // 401, otherwise the server error dialog or a toast.
                    showLogoutAlert(activity!!)
                } else {
                    if (Helper.isLog())
                        Log.e("Error Code", response.code().toString())

                    if (Helper.isLog())
                        Log.e("Error Body", response.errorBody().toString())

                    try {
                        //get errorResponse from response.errorBody()
                        val jsonObject = JSONObject(response.errorBody()?.string().toString())
                        showErrorResponseDialog(activity!!, jsonObject)

                    } catch (e: Exception) {
                        if (Helper.isLog()) {
                            e.printStackTrace()
                            Log.e("Error Message", Unit.toString())
                        }
                        Helper.showToast(context!!,context!!.resources.getString(R.string.error_proses)+response.code())

                        if(response.code()==502||response.code()==504)
                            showConnectionFailedServerDialog(activity!!)
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

                // hide progress dialog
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
     * Loads the user's pending payments and passes their data list to setupPaymentDetail. context
     * must not be null here, because it is needed to get the client before the call is made.
     */
    override fun paymentDetail() {

        // show progress dialog
        view?.showProgressDialog(true)

        val map = HashMap<String, String>()
        map["status"] = "pending"

        val call = ApiUrl.getApi2(context!!).getPaymentDetail(Prefs.getString("token", ""), map)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

                // hide progress dialog
                view?.showProgressDialog(false)

                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        try {
                            val jsonObject = JSONObject(response.body()?.string().toString())

                            if (Helper.isLog())
                                Log.e("tag", "========== noted: cancelPayment $jsonObject")

                            val apiResponse = gson.fromJson(jsonObject.toString(), PaymentDetail::class.java)
                            // A missing data field makes the !! throw, which lands in the catch
                            // and shows response.message() as a toast.
                            view?.setupPaymentDetail(apiResponse.data!!)

                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            Helper.showToast(context!!, response.message())
                        }

                    }

                } else if (response.code() == 401) {
                    // Uses the same 401 and error-body handling as the other two requests.
                    showLogoutAlert(activity!!)
                } else {
                    if (Helper.isLog())
                        Log.e("Error Code", response.code().toString())

                    if (Helper.isLog())
                        Log.e("Error Body", response.errorBody().toString())

                    try {
                        //get errorResponse from response.errorBody()
                        val jsonObject = JSONObject(response.errorBody()?.string().toString())
                        showErrorResponseDialog(activity!!, jsonObject)

                    } catch (e: Exception) {
                        if (Helper.isLog()) {
                            e.printStackTrace()
                            Log.e("Error Message", Unit.toString())
                        }
                        Helper.showToast(context!!,context!!.resources.getString(R.string.error_proses)+response.code())

                        if(response.code()==502||response.code()==504)
                            showConnectionFailedServerDialog(activity!!)
                    }
                }
            }

            // A transport failure hides the progress dialog and shows the internet dialog, the
            // same as in the other two requests.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

                // hide progress dialog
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
