/*
 * Sends the email-verification requests for the code screen and reports each outcome back to its
 * view. forgotPassword asks the server to send a new code, and verifyEmail posts the entered code.
 * Both calls authenticate with the "token" preference and run asynchronously through Retrofit
 * callbacks. Each callback first hides the progress dialog and then sorts the reply into success,
 * 401, other HTTP error or network failure. The view is held as nullable and is reached only
 * through safe calls, while the activity and context are force-unwrapped on the error paths.
 */
package nozero.apps1.ui.setting

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pixplicity.easyprefs.library.Prefs

import nozero.apps1.R
import nozero.apps1.base.BasePresenter
import nozero.apps1.utils.Helper

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VerifyEmailUserPresenter(mContext: Context?, mView: VerifyEmailUserContract.View, mActivity: Activity) : BasePresenter(), VerifyEmailUserContract.UserActionListener {

    private var context: Context? = mContext
    private var view: VerifyEmailUserContract.View? = mView
    private var activity: Activity? = mActivity
    private val gson: Gson

    /**
     * The API client is set up only when a non-null context is given; getApiClient is used by both
     * requests.
     */
    init {
        gson = Gson()
        mContext?.let {
            initClientInterface(it)
        }
    }

    /**
     * A 2xx response with any code other than 200 only hides the progress dialog. A 401 shows the
     * logout alert instead of an error message.
     */
    override fun forgotPassword() {
        view?.showProgressDialog(true)

        getApiClient().getVerifyEmail(
            Prefs.getString("token", "")
        ).enqueue(object: Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                view?.showProgressDialog(false)
                if (response.isSuccessful){
                    if (response.code() == 200)
                        view?.successForgot()
                } else if (response.code() == 401){
                    showLogoutAlert(activity!!)
                } else {
                    if (Helper.isLog() == true) Log.e("Error Code", response.code().toString())
                    // toString here prints the body object without reading it, so the body stream
                    // is still unread when string() parses it below.
                    if (Helper.isLog() == true) Log.e("Error Body", response.errorBody().toString())
                    // If the error body is not valid JSON, the catch shows a toast built from
                    // error_proses plus the status code. A 502 or 504 also opens the
                    // server-connection dialog.
                    try {
                        val obj = JSONObject(response.errorBody()?.string().toString())
                        showErrorResponseDialog(activity!!, obj)
                    } catch (e: Exception) {
                        if (Helper.isLog() == true) e.printStackTrace()
                        if (Helper.isLog() == true) Log.e("Error Message", Unit.toString())
                        Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
                        if (response.code() == 502 || response.code() == 504) {
                            showConnectionFailedServerDialog(activity!!)
                        }
                    }
                }
            }

            // Runs when no HTTP response arrived, for example because there was no connection. The
            // user sees the internet dialog rather than an error body.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
                view?.showInternetDialog()
                if (Helper.isLog() == true) t.printStackTrace()
                if (Helper.isLog() == true) Log.e("Error Message", Unit.toString())
                call.cancel()
            }

        })
    }

    override fun verifyEmail(pin: String) {
        view?.showProgressDialog(true)

        // The body sent is {"code": pin}. It is built with org.json and converted to a Gson
        // JsonObject for the API call.
        val params = JSONObject()
        params.put("code", pin)

        getApiClient().postVerifyEmail(
            Prefs.getString("token", ""),
            (JsonParser().parse(params.toString()) as JsonObject)
        ).enqueue(object: Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                view?.showProgressDialog(false)
                if (response.isSuccessful){
                    if (response.code() == 200)
                        view?.successVerify()
                } else if (response.code() == 401){
                    showLogoutAlert(activity!!)
                } else {
                    // Called for every non-401 error before the error dialog appears, so the
                    // entered code is cleared even when the error body cannot be parsed.
                    view?.failedVerify()
                    if (Helper.isLog() == true) Log.e("Error Code", response.code().toString())
                    if (Helper.isLog() == true) Log.e("Error Body", response.errorBody().toString())
                    try {
                        val obj = JSONObject(response.errorBody()?.string().toString())
                        showErrorResponseDialog(activity!!, obj)
                    } catch (e: Exception) {
                        if (Helper.isLog() == true) e.printStackTrace()
                        if (Helper.isLog() == true) Log.e("Error Message", Unit.toString())
                        Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
                        if (response.code() == 502 || response.code() == 504) {
                            showConnectionFailedServerDialog(activity!!)
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
                view?.showInternetDialog()
                if (Helper.isLog() == true) t.printStackTrace()
                if (Helper.isLog() == true) Log.e("Error Message", Unit.toString())
                call.cancel()
            }

        })

    }
}
