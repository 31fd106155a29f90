/*
 * Sends create, update and delete requests for a journey reminder through the API client set up by
 * BasePresenter, and reports each outcome to the view. Each public method shows the progress
 * dialog, enqueues an asynchronous Retrofit call with the stored token, and hides the dialog again
 * in either callback. Responses split three ways: a 200 calls the view's success hook, a 401 shows
 * the logout alert, and other errors try to show the server's JSON error before falling back to a
 * toast. When no response arrives at all, the internet dialog is shown instead.
 */
package nozero.apps1.ui.journey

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

class ReminderJourneyPresenter : BasePresenter, ReminderJourneyContract.UserActionListener {

    private var view: ReminderJourneyContract.View
    private var context: Context? = null
    private var activity: Activity
    private var gson: Gson? = null

    /**
     * initClientInterface runs only for a non-null context, and the error toasts below dereference
     * context with !!, so callers are expected to pass one.
     */
    constructor(mContext: Context?, mView: ReminderJourneyContract.View, mActivity: Activity) {
        this.view = mView
        this.activity = mActivity
        this.context = mContext
        if (mContext != null) {
            initClientInterface(mContext)
        }
        gson = Gson()
    }

    /**
     * isPost picks between creating a reminder with POST, where idReminder goes into the body as
     * journeyId, and updating one with PUT, where idReminder is passed as its own argument and
     * left out of the body.
     */
    override fun setReminderJourney(isPost: Boolean, idReminder: String, time: String, sync: Boolean) {
        if (view != null) {
            view.showProgressDialog(true)
        }

        val data = JSONObject()
        data.put("time", time)
        // The sync flag is sent as a number: true becomes 1 and false becomes 0, so a create with
        // sync on sends time, syncGoogle 1 and journeyId.
        data.put("syncGoogle", if (sync) 1 else 0)
        if (isPost) {
            data.put("journeyId", idReminder)
        }

        // The body is built with org.json and then reparsed from its string form into the Gson
        // JsonObject that the client methods take.
        val gsonObject = JsonParser().parse(data.toString()) as JsonObject
        val response: Call<ResponseBody> = if (isPost) {
            getApiClient().postJourneyReminder(Prefs.getString("token", ""), gsonObject)
        } else {
            getApiClient().putJourneyReminder(Prefs.getString("token", ""), idReminder, gsonObject)
        }

        response.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (view != null) {
                    view.showProgressDialog(false)
                }

                if (response.isSuccessful) {
                    // Only a 200 reaches setupReminder; another 2xx code such as 201 passes
                    // isSuccessful but only hides the progress dialog.
                    if (response.code() == 200) {
                        try {
                            if (view != null) {
                                view.setupReminder()
                            }
                        } catch (t: Exception) {
                            if (Helper.isLog()) {
                                t.printStackTrace()
                                Log.e("Error Message", t.toString())
                            }
                            // If the view's success hook throws, the HTTP status message is shown
                            // as a toast.
                            Helper.showToast(context!!, response.message())
                        }

                    }
                } else {
                    // A 401 is handled before any body parsing and shows only the logout alert.
                    if (response.code() == 401) {
                        showLogoutAlert(activity)
                    } else {
                        if (Helper.isLog()) {
                            Log.e("Error Code", response.code().toString())
                        }
                        if (Helper.isLog()) {
                            // This logs the ResponseBody object's toString, not its contents, so
                            // the body is still unread for the parse below; an OkHttp body can be
                            // consumed only once.
                            Log.e("Error Body", response.errorBody().toString())
                        }
                        // A missing error body becomes the string "null", which JSONObject
                        // rejects, so it lands in the catch just like any body that is not JSON.
                        try {
                            val jsonRESULTS: JSONObject?
                            jsonRESULTS = JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(activity, jsonRESULTS)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", e.toString())
                            }
                            // The fallback toast appends the raw status code to the error_proses
                            // text, so a 500 with an HTML body shows that text followed by 500.
                            Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code())

                            // Gateway errors 502 and 504 also get the server connection dialog
                            // after the toast, but only when their body failed to parse as JSON.
                            if (response.code() == 502 || response.code() == 504) {
                                showConnectionFailedServerDialog(activity)
                            }
                        }

                    }
                }
            }

            // Runs when no HTTP response arrives, such as on a network error, so none of the
            // status-code branches apply.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (view != null) {
                    view.showProgressDialog(false)
                }

                view.showInternetDialog()
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", t.toString())
                }
                call.cancel()
            }
        })
    }

    /**
     * Deletes by id with the same progress, 401, error-body and fallback handling as
     * setReminderJourney; only the success hook differs.
     */
    override fun deleteReminder(idReminder: String) {
        if (view != null) {
            view.showProgressDialog(true)
        }

        getApiClient().deleteJourneyReminder(Prefs.getString("token", ""), idReminder).enqueue(object : Callback<ResponseBody> {

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (view != null) {
                    view.showProgressDialog(false)
                }
                if (response.isSuccessful) {
                    // As with saving, only a 200 reaches setupDeleteReminder.
                    if (response.code() == 200) {
                        // A 200 response whose body is not JSON leaves this null and still counts
                        // as a successful delete.
                        val jsonRESULTS = try { JSONObject(response.body()?.string().toString()) } catch (e: Exception) { null }
                        try {
                            if (view != null) {
                                view.setupDeleteReminder()
                            }
                        } catch (t: Exception) {
                            if (Helper.isLog()) {
                                t.printStackTrace()
                                Log.e("Error Message", t.toString())
                            }
                            Helper.showToast(context!!, response.message())
                        }

                    }
                } else {
                    if (response.code() == 401) {
                        showLogoutAlert(activity)
                    } else {
                        if (Helper.isLog()) {
                            Log.e("Error Code", response.code().toString())
                        }
                        if (Helper.isLog()) {
                            Log.e("Error Body", response.errorBody().toString())
                        }
                        try {
                            val jsonRESULTS: JSONObject?
                            jsonRESULTS = JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(activity, jsonRESULTS)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", e.toString())
                            }
                            Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code())

                            if (response.code() == 502 || response.code() == 504) {
                                showConnectionFailedServerDialog(activity)
                            }
                        }

                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (view != null) {
                    view.showProgressDialog(false)
                }
                view.showInternetDialog()
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", t.toString())
                }
                call.cancel()
            }
        })
    }

}
