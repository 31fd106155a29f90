/*
 * Sends the user's PIN, or a forgot-PIN email request, to the API client inherited from
 * BasePresenter, and turns each asynchronous reply into calls on the view. Each public method
 * shows the progress dialog, builds a Gson JsonObject body, enqueues the call with the saved
 * token, and hides the dialog first thing in both callbacks. A 200 reply is parsed into a model
 * and handed to the view. Other replies branch by status code into view callbacks, base-class
 * dialogs or toasts.
 */
package nozero.apps1.ui.journal

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pixplicity.easyprefs.library.Prefs

import nozero.apps1.R
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.model.accesskey.AccessKey
import nozero.apps1.data.model.accesskey.AccessKeyForgot
import nozero.apps1.utils.Helper

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity is kept for the base-class dialogs, while the context is used for toasts and string
 * lookups in the error paths.
 */
class InputPinJournalPresenter(mContext: Context?, mView: InputPinJournalContract.View, mActivity: Activity) : BasePresenter(), InputPinJournalContract.UserActionListener {
    private val activity: Activity = mActivity

    private var context: Context? = null
    private var view: InputPinJournalContract.View? = null
    private val gson = Gson()

    init {
        this.context = mContext
        this.view = mView
        // initClientInterface runs only when a non-null context is passed in.
        if (mContext != null) {
            initClientInterface(mContext)
        }
    }


    /**
     * The result reaches the view through successCheckPin, failedCheckPin or showInternetDialog,
     * or else through a dialog or toast; a 2xx code other than 200 only hides the progress dialog.
     */
    override fun checkPin(pin: String) {
        view?.showProgressDialog(true)

        val jsonObject = JSONObject()
        jsonObject.put("key", pin)
        // The body is built with org.json and then reparsed as text into the Gson JsonObject that
        // the client method takes; for example, pin 1234 gives {"key":"1234"}.
        val gsonObject = JsonParser().parse(jsonObject.toString()) as JsonObject

        // The token is read from shared preferences at the moment of the call, so a token saved
        // later is picked up by the next call.
        getApiClient().unlockAccessKey(Prefs.getString("token", ""), gsonObject).enqueue(
                object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>,
                                            response: Response<ResponseBody>) {
                        // The dialog is hidden before any branch, so every HTTP reply, whether
                        // success or error, dismisses it.
                        view?.showProgressDialog(false)
                        if (response.isSuccessful) {
                            if (response.code() == 200) {
                                // The body can be read only once. A null body turns into the text
                                // "null", and JSONObject then throws into the catch below.
                                try {
                                    val json = JSONObject(response.body()?.string().toString())
                                    val data = gson.fromJson(json.toString(), AccessKey::class.java)
                                    view?.successCheckPin(data)
                                } catch (e: Exception) {
                                    if (Helper.isLog()) e.printStackTrace()
                                    if (Helper.isLog()) Log.e("Error Message", Unit.toString())
                                    Helper.showToast(context!!, response.message())
                                }
                            }
                        } else {
                            // A 400 goes straight to failedCheckPin without reading the error
                            // body, and a 401 ends in the base-class logout alert.
                            if (response.code() == 400) { // pin tidak sama
                                view?.failedCheckPin()
                            } else if (response.code() == 401) {
                                showLogoutAlert(activity)
                            } else {
                                if (Helper.isLog()) Log.e("Error Code", response.code().toString())
                                if (Helper.isLog()) Log.e("Error Body", response.errorBody().toString())

                                // Any other status tries to show the server's JSON error body in a
                                // dialog. If the body is missing or is not JSON, the catch shows a
                                // toast with the error_proses text followed by the code; for
                                // example, a 500 reply appends 500.
                                try {
                                    val json = JSONObject(response.errorBody()?.string().toString())
                                    showErrorResponseDialog(activity, json)
                                } catch (e: Exception) {
                                    if (Helper.isLog()) e.printStackTrace()
                                    if (Helper.isLog()) Log.e("Error Message", Unit.toString())
                                    Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
                                    // Only 502 and 504 add the connection-failed dialog, and only
                                    // when the error body could not be parsed.
                                    if (response.code() == 502 || response.code() == 504) {
                                        showConnectionFailedServerDialog(activity) // server down?
                                    }
                                }
                            }
                        }
                    }

                    // Runs when no HTTP reply arrives, so the user sees the internet dialog
                    // instead of any status-code handling.
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        view?.showProgressDialog(false)
                        view?.showInternetDialog()

                        if (Helper.isLog()) t.printStackTrace()
                        if (Helper.isLog()) Log.e("Error Message", Unit.toString())
                        call.cancel()
                    }
                }
        )
    }


    /**
     * Requests an access-key reset for the given email, and successForgot receives both the parsed
     * reply and that same email.
     */
    override fun forgotPassword(email: String) {
        view?.showProgressDialog(true)

        val jsonObject = JSONObject()
        jsonObject.put("email", email)
        // digit is put in as the string "4", so the request body carries a JSON string, not a
        // number.
        jsonObject.put("digit", "4")
        val gsonObject = JsonParser().parse(jsonObject.toString()) as JsonObject

        getApiClient().forgotAccessKey(Prefs.getString("token", ""), gsonObject).enqueue(
                object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>,
                                            response: Response<ResponseBody>) {
                        view?.showProgressDialog(false)
                        if (response.isSuccessful) {
                            if (response.code() == 200) {
                                try {
                                    val json = JSONObject(response.body()?.string().toString())
                                    val data = gson.fromJson(json.toString(), AccessKeyForgot::class.java)
                                    view?.successForgot(data, email)
                                } catch (e: Exception) {
                                    if (Helper.isLog()) e.printStackTrace()
                                    if (Helper.isLog()) Log.e("Error Message", Unit.toString())
                                    Helper.showToast(context!!, response.message())
                                }
                            }
                        } else {
                            // Unlike checkPin, this callback has no 400 branch, so a 400 here goes
                            // through the generic error-body dialog path.
                            if (response.code() == 401) {
                                showLogoutAlert(activity)
                            } else {
                                if (Helper.isLog()) Log.e("Error Code", response.code().toString())
                                if (Helper.isLog()) Log.e("Error Body", response.errorBody().toString())

                                try {
                                    val json = JSONObject(response.errorBody()?.string().toString())
                                    showErrorResponseDialog(activity, json)
                                } catch (e: Exception) {
                                    if (Helper.isLog()) e.printStackTrace()
                                    if (Helper.isLog()) Log.e("Error Message", Unit.toString())
                                    Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
                                    if (response.code() == 502 || response.code() == 504) {
                                        showConnectionFailedServerDialog(activity)  // server down?
                                    }
                                }
                            }
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        view?.showProgressDialog(false)
                        view?.showInternetDialog()

                        if (Helper.isLog()) t.printStackTrace()
                        if (Helper.isLog()) Log.e("Error Message", Unit.toString())
                        call.cancel()
                    }
                }
        )
    }
}
