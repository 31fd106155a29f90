/*
 * Sends a PIN check and a forgot-access-key request to the API and passes each outcome to the
 * view. Both methods follow one path: show progress, build a Gson JsonObject body, call the client
 * with the stored "token" preference, and then branch in the callback. A 200 body is mapped to
 * AccessKeyForgot and handed to the view. A 401 opens the logout alert, and other HTTP errors try
 * to show the server's JSON error, falling back to a toast. A transport failure shows the internet
 * dialog.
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
import nozero.apps1.data.model.accesskey.AccessKeyForgot
import nozero.apps1.utils.Helper

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VerifyEmailPinJournalPresenter(mContext: Context?, mView: VerifyEmailPinJournalContract.View, mActivity: Activity) :
        BasePresenter(), VerifyEmailPinJournalContract.UserActionListener {

    /**
     * The callbacks force-unwrap context and activity, so a null mContext passes construction but
     * throws there when a toast or dialog is needed.
     */
    private var context: Context? = mContext
    private var view: VerifyEmailPinJournalContract.View? = mView
    private var activity: Activity? = mActivity
    private var gson = Gson()

    init {
        // When mContext is null, initClientInterface is skipped and getApiClient runs without it.
        mContext?.let { initClientInterface(it) }
    }

    override fun verifyEmail(pin: String) {
        view?.showProgressDialog(true)
        // The body is built with org.json, turned into a string, then parsed again by Gson into
        // the JsonObject type the client method takes; pin "1234" becomes {"tempCode":"1234"}.
        val jsonObject = JsonParser()
                .parse(JSONObject().apply {
                    put("tempCode", pin)
                }.toString()) as JsonObject

        // Prefs.getString falls back to "" when no token is stored, and the request is still sent.
        getApiClient()
                .verifyAccessKey(Prefs.getString("token", ""), jsonObject)
                .enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        // Progress is hidden before any branching, so every response path leaves
                        // the dialog dismissed.
                        view?.showProgressDialog(false)
                        if (response.isSuccessful) {
                            if (response.code() == 200) {
                                // Only a 200 response is parsed; any other 2xx code passes
                                // isSuccessful but shows nothing and leaves the view waiting.
                                // JSONObject throws on a non-JSON body into the catch below.
                                try {
                                    // A null body becomes the string "null", which JSONObject
                                    // rejects, sending control to the catch. Parsing into
                                    // JSONObject first checks that the body is a JSON object
                                    // before Gson maps it.
                                    val jsonRESULTS = JSONObject(response.body()?.string().toString())
                                    val result = gson.fromJson(jsonRESULTS.toString(), AccessKeyForgot::class.java)
                                    view?.successVerify(result)
                                } catch (e: Exception) {
                                    if (Helper.isLog()) {
                                        e.printStackTrace()
                                        Log.e("Error Message", "$e")
                                    }
                                    // The toast shows the HTTP reason phrase, not the parse error.
                                    Helper.showToast(context!!, response.message())
                                }
                            }
                        } else {
                            // A 401 goes only to the logout alert; failedVerify is not called on
                            // this path.
                            if (response.code() == 401) {
                                showLogoutAlert(activity!!)
                            } else {
                                // failedVerify runs before any dialog, so the view is told of
                                // every non-401 error, whether or not the error body parses.
                                view?.failedVerify()
                                if (Helper.isLog()) {
                                    Log.e("Error Code", "${response.code()}")
                                }
                                if (Helper.isLog()) {
                                    // This logs the ResponseBody object's toString, not its text;
                                    // the text is read once, below.
                                    Log.e("Error Body", "${response.errorBody()}")
                                }
                                try {
                                    // A missing or non-JSON error body makes JSONObject throw,
                                    // falling back to the toast.
                                    showErrorResponseDialog(activity!!, JSONObject(response.errorBody()?.string().toString()))
                                } catch (e: Exception) {
                                    if (Helper.isLog()) {
                                        e.printStackTrace()
                                        Log.e("Error Message", "$e")
                                    }
                                    // The toast is the error_proses string followed directly by
                                    // the code, so a 500 ends in "500".
                                    Helper.showToast(
                                            context!!,
                                            "${context!!.getString(R.string.error_proses)}${response.code()}"
                                    )
                                    // A 502 or 504 also opens the server connection dialog, but
                                    // only when the error body was not JSON.
                                    if (response.code() == 502 || response.code() == 504) {
                                        showConnectionFailedServerDialog(activity!!)
                                    }
                                }
                            }
                        }
                    }

                    // Called when no HTTP response arrives, for example on a network error or
                    // timeout.
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        view?.showProgressDialog(false)
                        view?.showInternetDialog()
                        if (Helper.isLog()) {
                            t.printStackTrace()
                            Log.e("Error Message", "$t")
                        }
                        // Cancels a call that has already failed.
                        call.cancel()
                    }
                })
    }

    /**
     * Takes the same request and response path as verifyEmail, but posts the email with a digit
     * setting and reports success through successForgot.
     */
    override fun forgotPassword(email: String) {
        view?.showProgressDialog(true)
        val jsonObject = JsonParser()
                .parse(JSONObject().apply {
                    put("email", email)
                    // "digit" is sent as the JSON string "4", not a number.
                    put("digit", "4")
                }.toString()) as JsonObject

        getApiClient()
                .forgotAccessKey(Prefs.getString("token", ""), jsonObject)
                .enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        view?.showProgressDialog(false)
                        if (response.isSuccessful) {
                            if (response.code() == 200) {
                                // Only a 200 response is parsed; any other 2xx code passes
                                // isSuccessful but shows nothing. JSONObject throws on a non-JSON
                                // body into the catch below.
                                try {
                                    val jsonRESULTS = JSONObject(response.body()?.string().toString())
                                    val result = gson.fromJson(jsonRESULTS.toString(), AccessKeyForgot::class.java)
                                    // The same AccessKeyForgot model as verifyEmail is used for
                                    // this response.
                                    view?.successForgot(result)
                                } catch (e: Exception) {
                                    if (Helper.isLog()) {
                                        e.printStackTrace()
                                        Log.e("Error Message", "$e")
                                    }
                                    Helper.showToast(context!!, response.message())
                                }
                            }
                        } else {
                            if (response.code() == 401) {
                                // As in verifyEmail, a 401 leads only to the logout alert.
                                showLogoutAlert(activity!!)
                            } else {
                                // Unlike verifyEmail, no view failure callback runs here; the user
                                // learns of the error only through the dialog or the toast.
                                if (Helper.isLog()) {
                                    Log.e("Error Code", "${response.code()}")
                                }
                                if (Helper.isLog()) {
                                    Log.e("Error Body", "${response.errorBody()}")
                                }
                                try {
                                    showErrorResponseDialog(activity!!, JSONObject(response.errorBody()?.string().toString()))
                                } catch (e: Exception) {
                                    if (Helper.isLog()) {
                                        e.printStackTrace()
                                        Log.e("Error Message", "$e")
                                    }
                                    Helper.showToast(
                                            context!!,
                                            "${context!!.getString(R.string.error_proses)}${response.code()}"
                                    )
                                    // As above, the 502 and 504 server dialog appears only after
                                    // the error body fails to parse.
                                    if (response.code() == 502 || response.code() == 504) {
                                        showConnectionFailedServerDialog(activity!!)
                                    }
                                }
                            }
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        view?.showProgressDialog(false)
                        // On a transport failure the internet dialog is shown and no failure
                        // callback reaches the view.
                        view?.showInternetDialog()
                        if (Helper.isLog()) {
                            t.printStackTrace()
                            Log.e("Error Message", "$t")
                        }
                        call.cancel()
                    }
                })
    }
}
