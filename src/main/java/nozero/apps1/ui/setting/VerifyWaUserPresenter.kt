/*
 * Sends the two WhatsApp verification requests, one to resend a code and one to check an entered
 * code, each authorised by the token stored in Prefs. Both callbacks follow the same scheme. They
 * hide the progress dialog and treat only HTTP 200 as success. A 401 shows a logout alert; any
 * other error shows the server's JSON error message, falling back to a toast plus, for 502 or 504,
 * a server-connection dialog. A verify attempt that fails with any code but 401 also clears the
 * entered code, and network failures show the connection dialog instead.
 */
package nozero.apps1.ui.setting

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonElement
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

class VerifyWaUserPresenter(mContext: Context?, mView: VerifyWaUserContract.View, mActivity: Activity) :
    BasePresenter(),
    VerifyWaUserContract.UserActionListener {

    /**
     * Nullable; the toast fallback in both callbacks unwraps it with !!.
     */
    private var context: Context? = mContext
    /**
     * Every view call goes through ?., so it is skipped while this is null.
     */
    private var view: VerifyWaUserContract.View? = mView
    private var gson: Gson
    private var activity: Activity = mActivity

    override fun forgotPassword() {
        view?.showProgressDialog(true)
        apiClient
            .getVerifyWa(Prefs.getString("token", ""))
            .enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    view?.showProgressDialog(false)
                    view?.showInternetDialog()
                    if (Helper.isLog()) {
                        t.printStackTrace()
                        Log.e("Error Message", Unit.toString())
                    }
                    call.cancel()
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    view?.showProgressDialog(false)
                    // A 2xx code other than 200 only hides the dialog; no view callback fires.
                    if (response.isSuccessful) {
                        if (response.code() == 200) {
                            view?.successForgot()
                        }
                    } else {
                        // A 401 is handled before the error body is read and ends in the logout
                        // alert.
                        if (response.code() == 401) {
                            showLogoutAlert(activity)
                        } else {
                            if (Helper.isLog()) Log.e("Error Code", response.code().toString())
                            // toString() prints the body object, not its content, so string()
                            // below can still read the body.
                            if (Helper.isLog()) Log.e("Error Body", response.errorBody().toString())
                            try {
                                // A body that is not a JSON object throws into the catch. string()
                                // consumes the body, so it is read only this once.
                                val jObjError = JSONObject(response.errorBody()?.string().toString())
                                showErrorResponseDialog(activity, jObjError)
                            } catch (e: Exception) {
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }
                                Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
                                // 502 and 504 get the extra server dialog only when their body
                                // could not be parsed as JSON.
                                if (response.code() == 502 || response.code() == 504) {
                                    showConnectionFailedServerDialog(activity)
                                }
                            }
                        }
                    }
                }
            })
    }

    override fun verifyWa(pin: String) {
        view?.showProgressDialog(true)
        // Builds {"code": pin} with org.json and reparses it with Gson, because postVerifyWa takes
        // a Gson JsonObject. The cast holds because the text is always a JSON object.
        val jsonObject = JSONObject()
        jsonObject.put("code", pin)
        val strRequest = jsonObject.toString()
        val jsonElement: JsonElement = JsonParser().parse(strRequest)
        apiClient
            .postVerifyWa(Prefs.getString("token", ""),jsonElement as JsonObject)
            .enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    view?.showProgressDialog(false)
                    view?.showInternetDialog()
                    if (Helper.isLog()) {
                        t.printStackTrace()
                        Log.e("Error Message", Unit.toString())
                    }
                    call.cancel()
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    view?.showProgressDialog(false)
                    if (response.isSuccessful) {
                        if (response.code() == 200) {
                            // Reaches the activity, which returns RESULT_OK and finishes.
                            view?.successVerify()
                        }
                    } else {
                        if (response.code() == 401) {
                            showLogoutAlert(activity)
                        } else {
                            // Clears the field before the error dialog so the four-digit watcher
                            // resets for a new try.
                            view?.failedVerify()
                            if (Helper.isLog()) Log.e("Error Code", response.code().toString())
                            if (Helper.isLog()) Log.e("Error Body", response.errorBody().toString())
                            try {
                                val jObjError = JSONObject(response.errorBody()?.string().toString())
                                showErrorResponseDialog(activity, jObjError)
                            } catch (e: Exception) {
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }
                                Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
                                if (response.code() == 502 || response.code() == 504) {
                                    showConnectionFailedServerDialog(activity)
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * initClientInterface runs only when a context is given; gson is created either way.
     */
    init {
        if (mContext != null) {
            initClientInterface(mContext)
        }
        gson = Gson()
    }
}
