/*
 * Sends an access-key change request carrying the old and new PIN, then routes the server's reply
 * back to the view. changePin shows the progress dialog, builds the JSON body and enqueues the
 * call. The asynchronous callback hides the dialog first, then either passes the parsed
 * AccessKeyForgot to successChangePin or picks an error path by status code. init must set up the
 * client before changePin runs.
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

class ChangeForgotPinJournalPresenter(
    mContext: Context?,
    mView : ChangeForgotPinJournalContract.View,
    mActivity : Activity
) : BasePresenter(), ChangeForgotPinJournalContract.UserActionListener {
    /**
     * Nullable copies of the constructor arguments: the callbacks reach view through safe calls
     * but force-unwrap context and activity when they show toasts and dialogs.
     */
    private val context: Context? = mContext
    private val view: ChangeForgotPinJournalContract.View? = mView
    private val activity: Activity? = mActivity
    private val gson = Gson()

    init {
        // Prepares the client that getApiClient returns; mContext must be non-null here or
        // construction throws.
        initClientInterface(mContext!!)
    }

    override fun changePin(oldPin: String, newPin: String) {
        view?.showProgressDialog(true)
        // The body is built with org.json and reparsed into the Gson JsonObject that
        // changeAccessKey takes; oldPin "1111" and newPin "2222" give
        // {"oldKey":"1111","newKey":"2222"}.
        val postBody = JSONObject()

        postBody.put("oldKey", oldPin)
        postBody.put("newKey", newPin)

        val jsonParser = JsonParser()
        val gsonObject = jsonParser.parse(postBody.toString()) as JsonObject

        // The token is read from preferences at each call, so a token stored after construction is
        // still sent.
        getApiClient().changeAccessKey(Prefs.getString("token", ""), gsonObject).enqueue(
            object : Callback<ResponseBody?> {
                override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                    // Hidden before any branch, so the dialog closes whatever the outcome.
                    view?.showProgressDialog(false)
                    if (response.isSuccessful) {
                        // Any other 2xx code falls through without any call to the view.
                        if (response.code() == 200) {
                            val jsonRESULTS = JSONObject(response.body()?.string().toString())
                            try {
                                val data =  gson.fromJson(
                                    jsonRESULTS.toString(),
                                    AccessKeyForgot::class.java
                                )

                                view?.successChangePin(data!!)

                            } catch (e: Exception) {
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", e.toString())
                                }
                                // A body Gson cannot map ends up here and shows the HTTP reason
                                // phrase as a toast.
                                Helper.showToast(context!!, response.message())
                            }
                        }
                    } else if (response.code() == 401) {
                        // Checked only after isSuccessful fails, so a 401 skips the error-body
                        // parsing below.
                        showLogoutAlert(activity!!)
                    } else {
                        if (Helper.isLog()) Log.e("Error Code", response.code().toString())
                        if (Helper.isLog()) Log.e("Error Body", response.errorBody().toString())
                        try {
                            // If the error body is absent or not a JSON object, this throws and
                            // the catch below shows a generic toast instead.
                            val jsonRESULTS = JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(activity!!, jsonRESULTS)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", e.toString())
                            }
                            Helper.showToast(
                                context!!,
                                context!!.getString(R.string.error_proses)+ response.code()
                            )

                            // 502 and 504 also open the server-failure dialog after the toast, and
                            // other codes show only the toast.
                            if (response.code() == 502 || response.code() == 504) {
                                showConnectionFailedServerDialog(activity!!)
                            }
                        }
                    }

                }

                override fun onFailure(
                    call: Call<ResponseBody?>,
                    t: Throwable
                ) {
                    view?.showProgressDialog(false)
                    // Any transport failure, not only a lost connection, leads to the internet
                    // dialog.
                    view?.showInternetDialog()

                    if (Helper.isLog()) {
                        t.printStackTrace()
                        Log.e("Error Message", t.toString())
                    }
                    call.cancel()
                }
            })
    }
}
