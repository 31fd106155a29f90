/*
 * Loads the user's finished journey history and the detail of one history entry from the API, then
 * passes the parsed models to the view. Each request reads the saved token from Prefs and enqueues
 * an asynchronous Retrofit call. The callback turns the raw body into a JSONObject and then uses
 * Gson to build a model for setupHistory or setupDetail. Both methods handle unsuccessful
 * responses the same way: 401 shows the logout alert, and any other code tries to show the
 * server's JSON error. Only the detail request toggles the progress dialog.
 */
package nozero.apps1.ui.journey

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs

import nozero.apps1.R
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.model.journey.JourneyHistory
import nozero.apps1.data.model.journey.JourneyHistory3
import nozero.apps1.utils.Helper

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HistoryJourneyPresenter(mContext: Context?, mView: HistoryJourneyContract.View, mActivity: Activity) :
    BasePresenter(), HistoryJourneyContract.UserActionListener {
    /**
     * These hold the constructor arguments; activity and context are force-unwrapped in the error
     * paths, so they must be non-null whenever a response arrives.
     */
    private var context: Context? = mContext
    private var view: HistoryJourneyContract.View? = mView
    private var activity: Activity? = mActivity
    private var gson: Gson

    /**
     * The client interface is set up only when a context was given, before any request method can
     * run.
     */
    init {
        context?.let {
            initClientInterface(it)
        }
        gson = Gson()
    }

    override fun getHistoryIndex() {
        val map = HashMap<String, String>()
        // The status filter goes out as a query map, so only journeys with status "done" are
        // requested.
        map["status"] = "done"
        // If no token was saved, an empty string is sent and the server's 401 leads to the logout
        // alert.
        getApiClient().getJourneyIndex(Prefs.getString("token", ""), map).enqueue(object : Callback<ResponseBody>{
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful){
                    // Only exactly 200 is parsed; any other 2xx code, such as 204, leaves the view
                    // untouched.
                    if (response.code() == 200){
                        try {
                            // A null body becomes the text "null", which JSONObject rejects, so
                            // that case lands in the catch below.
                            val result = JSONObject(response.body()?.string().toString())
                            // Any parse failure is swallowed, so setupHistory is simply not
                            // called.
                            val data = gson.fromJson(result.toString(), JourneyHistory::class.java)
                            view?.setupHistory(data.data)
                        }
                        catch (e: Exception){
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                        }
                    }
                }
                else{
                    if(response.code() == 401){
                        // An unauthorized response never reaches the generic error handling below.
                        showLogoutAlert(activity!!)
                    } else {
                        if(Helper.isLog()) {
                            Log.e("Error Code", response.code().toString())
                        }
                        if(Helper.isLog()) {
                            Log.e("Error Body", response.errorBody().toString())
                        }
                        try {
                            // A non-JSON error body, such as an HTML gateway page, throws here and
                            // falls through to the toast.
                            val errors = JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(activity!!, errors)
                        }
                        catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            // For example, a 500 with a plain-text body shows the error_proses
                            // string followed by "500".
                            Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
                            // Only gateway codes also get the server-connection dialog, on top of
                            // the toast.
                            if (response.code() == 502 || response.code() == 504)
                                showConnectionFailedServerDialog(activity!!)
                        }
                    }
                }
            }

            // Runs on transport errors, such as no connection or a timeout, where no HTTP response
            // exists.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showInternetDialog()
                if(Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }

        })
    }

    override fun getHistoryDetail(idHistory: String) {
        // The dialog is shown before enqueueing and hidden first thing in both callbacks, so every
        // outcome closes it.
        view?.showProgressDialog(true)
        getApiClient().getJourneyHistory3(Prefs.getString("token", ""), idHistory).enqueue(object : Callback<ResponseBody>{
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.showProgressDialog(false)
                if (response.isSuccessful){
                    if (response.code() == 200){
                        try {
                            val result = JSONObject(response.body()?.string().toString())
                            val data = gson.fromJson(result.toString(), JourneyHistory3::class.java)
                            // A missing nested data object throws here and is caught, leaving the
                            // detail view unchanged.
                            view?.setupDetail(data.data.useracts)
                        }
                        catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                        }
                    }
                }
                else{
                    if(response.code() == 401){
                        showLogoutAlert(activity!!)
                    } else {
                        if(Helper.isLog()) {
                            Log.e("Error Code", response.code().toString())
                        }
                        if(Helper.isLog()) {
                            Log.e("Error Body", response.errorBody().toString())
                        }
                        try {
                            val errors = JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(activity!!, errors)
                        }
                        catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
                            if (response.code() == 502 || response.code() == 504)
                                showConnectionFailedServerDialog(activity!!)
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
                view?.showInternetDialog()
                if(Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }

        })
    }

}
