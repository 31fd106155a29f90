/*
 * Sends a new PIN to the access-key endpoint and reports the outcome to the view. setPin shows
 * progress, wraps the PIN in a JSON body and enqueues an asynchronous Retrofit call that carries
 * the stored token. The callback always hides progress first, then branches on success, HTTP
 * status or network failure. Context, view and activity are kept from construction and used inside
 * the callback, so they must still be valid when the response arrives.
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
import nozero.apps1.utils.Helper

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SetPinJournalPresenter(mContext: Context?, mView: SetPinJournalContract.View, mActivity: Activity) :
    BasePresenter(), SetPinJournalContract.UserActionListener {
    private var context: Context? = mContext
    private var view: SetPinJournalContract.View? = mView
    private var activity: Activity? = mActivity

    private lateinit var gson: Gson

    /**
     * The API client interface is set up only when a context is supplied.
     */
    init {
        if (mContext != null) {
            initClientInterface(mContext)
        }
        gson = Gson()
    }

    override fun setPin(pin: String) {
        view?.showProgressDialog(true)

        // The body has one field, newKey, holding the PIN. It is built with org.json and then
        // reparsed into a Gson JsonObject, which is the type the API call takes.
        val req = JSONObject()
        req.put("newKey", pin)

        val jsonObject2: JsonObject = JsonParser().parse(req.toString()) as JsonObject

        // The token is read from preferences under the key token.
        getApiClient().postAccessKey(Prefs.getString("token", ""), jsonObject2)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    view?.showProgressDialog(false)
                    if (response.isSuccessful) {
                        // Only status 200 is acted on among successful responses; any other 2xx
                        // code just closes the progress dialog.
                        when(response.code()){
                            200 -> {
                                try {
                                    // The body is parsed as JSON, serialized back to text and
                                    // mapped onto AccessKey. The view is told only when its data
                                    // field is non-null.
                                    val obj = JSONObject(response.body()?.string().toString())
                                    val data = gson.fromJson(obj.toString(), AccessKey::class.java
                                    )?.data
                                    data?.let {
                                        view?.successSetPin(it)
                                    }
                                } catch (e: Exception) {
                                    if (Helper.isLog()) {
                                        e.printStackTrace()
                                        Log.e("Error Message", Unit.toString())
                                    }
                                    // A malformed body ends here and shows the HTTP reason phrase
                                    // as a toast.
                                    Helper.showToast(context!!, response.message())
                                }
                            }
                            else -> {}
                        }


                    } else {
                        when (response.code()) {
                            401 -> {
                                showLogoutAlert(activity!!)
                            }
                            else -> {
                                if (Helper.isLog()) Log.e("Error Code", response.code().toString())
                                if (Helper.isLog()) Log.e("Error Body", response.errorBody().toString())
                                try {
                                    // The error body is expected to be JSON; if it is not, the
                                    // catch below shows a generic message instead.
                                    showErrorResponseDialog(activity!!, JSONObject(response.errorBody()?.string().toString()))
                                } catch (e: Exception) {
                                    if (Helper.isLog()) {
                                        e.printStackTrace()
                                        Log.e("Error Message", Unit.toString())
                                    }
                                    // The fallback toast is the error_proses text with the status
                                    // code appended, so a 500 shows that text followed by 500.
                                    // Codes 502 and 504 also open the server-connection dialog.
                                    Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
                                    if (response.code() == 502 || response.code() == 504) {
                                        showConnectionFailedServerDialog(activity!!)
                                    }
                                }
                            }
                        }

                    }
                }

                // This runs when no HTTP response arrived at all, so the internet dialog is shown
                // rather than a server error.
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
