/*
 * Sends create, update and delete requests for a reminder to the server and reports the outcome to
 * the view. Both request methods show the progress dialog, enqueue an asynchronous call carrying
 * the "token" value from Prefs, then hide the dialog and either pass the result to the view or
 * hand the error to the base presenter's dialogs. Error handling is the same in both callbacks: a
 * 401 shows the logout alert, a JSON error body shows the error-response dialog, and anything else
 * shows a toast with the status code, plus a connection dialog for 502 or 504.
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
import nozero.apps1.data.model.ReminderMeditation2
import nozero.apps1.utils.Helper

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReminderActivityPresenter(mContext: Context?, mView: ReminderActivityContract.View, mActivity: Activity): BasePresenter(), ReminderActivityContract.UserActionListener {
    private var context: Context? = null
    private var view: ReminderActivityContract.View? = null
    private var gson: Gson? = null
    private val activity: Activity? = mActivity

    init {
        context = mContext
        view = mView
        // The client interface is only set up when a context is given; with a null context, the
        // toast path later fails on context!!.
        context?.let { initClientInterface(it) }
        gson = Gson()
    }

    /**
     * A null idReminder creates a reminder with postReminder; otherwise updateReminder is sent
     * with the id as a string, so 7 becomes "7".
     */
    override fun postDataReminder(types: String, time: String, idReminder: Int?) {
        view?.showProgressDialog(true)

        val json = JSONObject()
        json.put("types", types)
        json.put("time", time)

        // The body is built with org.json and then re-parsed, so the request gets a Gson
        // JsonObject holding only the keys types and time.
        val jsonParser = JsonParser()
        val gsonObject = jsonParser.parse(json.toString()) as JsonObject

        val call: Call<ResponseBody> = if (idReminder == null) getApiClient().postReminder(Prefs.getString("token", ""), gsonObject)
        else getApiClient().updateReminder(Prefs.getString("token", ""), "" + idReminder, gsonObject)

        // The callback reads this captured id to tell a create response from an update response.
        val finalIdReminder = idReminder
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    // Only status 200 updates the view; another 2xx code such as 201 just hides
                    // the progress dialog.
                    if (response.code() == 200) {
                        if (finalIdReminder == null) {
                            val gson = Gson()
                            try {
                                val jsonResponse = JSONObject(response!!.body()?.string().toString())
                                // A create response is parsed into ReminderMeditation2 to read the
                                // new reminder id; a body that is not JSON, or a missing id
                                // hitting !!, lands in the catch and setupReminder is not called.
                                val data = gson.fromJson(jsonResponse.toString(), ReminderMeditation2::class.java)


                                view?.setupReminder(types, time, data.data.id!!)
                            } catch (e: Exception) {
                                // unexpected response body: reminder is not set up
                            }
                        } else {

                            // An update does not read the response body and reuses the id the
                            // caller passed in.
                            view?.setupReminder(types, time, finalIdReminder)
                        }
                    }
                } else {
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else {
                        if (Helper.isLog()) Log.e("Error Code", response.code().toString())
                        if (Helper.isLog()) Log.e("Error Body", response.errorBody().toString())
                        try {
                            // An error body that is not valid JSON makes JSONObject throw, which
                            // routes to the toast fallback below.
                            val jsonObject = JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(activity!!, jsonObject)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }

                            // The toast is the error_proses string with the status code appended,
                            // for example the message followed by 500.
                            Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code())

                            // The connection dialog is only reached when the error body could not
                            // be parsed as JSON.
                            if (response.code() == 502 || response.code() == 504) {
                                showConnectionFailedServerDialog(activity!!)
                            }
                        }
                    }
                }
            }

            // Called for transport failures with no HTTP response: the progress dialog is hidden
            // and the internet dialog is shown instead.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
                view?.showInternetDialog()
                if (Helper.isLog()) Log.e("Error Message", t!!.message.toString())
                call!!.cancel()
            }
        })
    }

    /**
     * Follows the same flow as postDataReminder; only a 200 response tells the view to remove the
     * reminder, and the response body is never read.
     */
    override fun deleteReminder(idReminder: Int) {
        view?.showProgressDialog(true)

        getApiClient().deleteReminder(Prefs.getString("token", ""), "" + idReminder).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        view?.deleteReminder()
                    }
                } else {
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else {
                        if (Helper.isLog()) Log.e("Error Code", response.code().toString())
                        if (Helper.isLog()) Log.e("Error Body", response.errorBody().toString())
                        try {
                            val jsonObject = JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(activity!!, jsonObject)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }

                            Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code())

                            if (response.code() == 502 || response.code() == 504) {
                                showConnectionFailedServerDialog(activity!!)
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
                view?.showInternetDialog()
                if (Helper.isLog()) Log.e("Error Message", t!!.message.toString())
                call!!.cancel()
            }
        })
    }
}
