/*
 * Submits an old and new PIN to the access-key change endpoint and reports the result to the view.
 * changePin turns on the progress dialog, builds the request body and enqueues it. The callback
 * turns the dialog off and then branches: a 200 is parsed into AccessKeyForgot for
 * successChangePin, a 401 leads to the logout alert, and other failures show an error dialog or
 * toast. init runs the client setup only when a context is given.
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

class ChangePinJournalPresenter(
    mContext: Context?,
    mView : ChangePinJournalContract.View,
    mActivity : Activity
) : BasePresenter(), ChangePinJournalContract.UserActionListener {
    /**
     * The callbacks call view with safe calls but force-unwrap context and activity for toasts and
     * dialogs, so both must be present whenever an error path runs.
     */
    private val context: Context? = mContext
    private val view: ChangePinJournalContract.View? = mView
    private val activity: Activity? = mActivity
    private val gson = Gson()

    init {
        // With a null context init skips setup entirely, and construction still succeeds.
        if (mContext != null) {
            initClientInterface(mContext)
        }
    }

    override fun changePin(oldPin: String, newPin: String) {
        view?.showProgressDialog(true)
        // org.json builds the body, which is then reparsed into the Gson JsonObject that
        // changeAccessKey accepts; oldPin "1111" and newPin "2222" give
        // {"oldKey":"1111","newKey":"2222"}.
        val postBody = JSONObject()

        postBody.put("oldKey", oldPin)
        postBody.put("newKey", newPin)

        val jsonParser = JsonParser()
        val gsonObject = jsonParser.parse(postBody.toString()) as JsonObject

        // The token comes from preferences at the moment of the call and is not cached by the
        // presenter.
        getApiClient().changeAccessKey(Prefs.getString("token", ""), gsonObject).enqueue(
            object : Callback<ResponseBody?> {
                override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                    // Done first so the dialog is dismissed on every response path.
                    view?.showProgressDialog(false)
                    if (response.isSuccessful) {
                        // A successful code other than 200 leaves the view with only the dialog
                        // dismissed.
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
                                // A mapping failure shows the HTTP reason phrase rather than the
                                // error dialog.
                                Helper.showToast(context!!, response.message())
                            }
                        }
                    } else if (response.code() == 401) {
                        // Reached only for unsuccessful responses, so the error body is never read
                        // for a 401.
                        showLogoutAlert(activity!!)
                    } else {
                        if (Helper.isLog()) Log.e("Error Code", response.code().toString())
                        if (Helper.isLog()) Log.e("Error Body", response.errorBody().toString())
                        try {
                            // If the error body is missing or not a JSON object, this throws and
                            // the catch shows the generic message instead.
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

                            // Only these two codes add the server-failure dialog on top of the
                            // toast.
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
                    // Any thrown transport error shows the internet dialog, whatever its cause.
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
