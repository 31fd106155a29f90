/*
 * Runs the journey screen's three server actions (fetching a journey's detail, deleting a journey
 * and starting one with a duration) and reports each result to the view. Every action shows the
 * progress dialog, sends an authenticated Retrofit call, and hides the dialog as soon as the
 * callback arrives. A 200 response goes to a view setup method, and a 401 opens the logout alert.
 * Other error codes show the server's JSON error dialog, or a toast when that body can't be
 * parsed. A failed call shows the internet dialog instead.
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
import nozero.apps1.data.model.journey.JourneyDetail
import nozero.apps1.utils.Helper
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap

class ListJourneyPresenter(mContext: Context?,
                                mView: ListJourneyContract.View,
                                mActivity: Activity) :
    BasePresenter(),
    ListJourneyContract.UserActionListener {

    /**
     * Nullable, yet the error branches dereference it with !!, so the presenter should be built
     * with a non-null context.
     */
    private var context: Context? = mContext
    private var view: ListJourneyContract.View? = mView
    private var activity: Activity = mActivity

    private val gson: Gson = Gson()

    /**
     * The API client is set up only when a context is supplied.
     */
    init { if (mContext != null) initClientInterface(mContext) }

    override fun getDetailJourney(idJourney: String) {
        // The progress dialog opens before the request, and both onResponse and onFailure close it
        // first, so each call closes it exactly once.
        view?.showProgressDialog(true)
        // The stored token is sent as-is, and an empty string is sent when no token has been saved
        // yet.
        getApiClient().getJourneyDetail(Prefs.getString("token", ""), idJourney).enqueue(object:
            Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.showProgressDialog(false)
                if (response.isSuccessful){
                    // isSuccessful covers every code from 200 to 299, but only 200 is handled, so
                    // a 204 just closes the progress dialog and gives the view nothing.
                    if (response.code() == 200){
                        // The body is first parsed as a JSONObject and then turned back into a
                        // string for Gson.
                        try {
                            // If the body is null, the safe call yields the text "null",
                            // JSONObject rejects it, and control falls into the catch below.
                            val json = JSONObject(response.body()?.string().toString())
                            val detail = gson.fromJson(json.toString(), JourneyDetail::class.java)
                            view?.setupDetailJourney(detail.data)
                        } catch (e: Exception) {
                            if (Helper.isLog()) { Log.e("Error Message", e.printStackTrace().toString()) }
                            // The toast shows the HTTP status message of the response, not the
                            // parse error.
                            Helper.showToast(context!!, response.message())
                        }
                    }
                } else {
                    // A 401 skips all error-body handling and only opens the logout alert.
                    if (response.code() == 401) { showLogoutAlert(activity) }
                    else {
                        if (Helper.isLog()){ Log.e("Error Code", response.code().toString()) }
                        if (Helper.isLog()){ Log.e("Error Body", response.errorBody().toString()) }
                        try{
                            // The error body is read as text. A body that isn't a JSON object,
                            // such as an HTML gateway page, throws and reaches the fallback below.
                            val json = JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(activity, json)
                        } catch (e: Exception) {
                            if (Helper.isLog()) { Log.e("Error Message", e.printStackTrace().toString()) }
                            // The toast is the generic error string followed by the code, so a 500
                            // shows that string ending in "500".
                            Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code().toString())
                            // The server-connection dialog is opened only here, so a 502 or 504
                            // whose body does parse as JSON gets the error dialog instead.
                            if (response.code() == 502 || response.code() == 504){ showConnectionFailedServerDialog(activity) }
                        }
                    }
                }
            }

            // Covers failures where no HTTP response exists at all, such as no network or a
            // timeout.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
                view?.showInternetDialog()
                if (Helper.isLog()) { Log.e("Error Message", t.printStackTrace().toString()) }
                call.cancel()
            }
        })
    }

    override fun deleteJourney(idJourney: String) {
        view?.showProgressDialog(true)
        val params: MutableMap<String, String> = HashMap()
        // The journey id is sent under the key journeyId, matching the key used in postJourney.
        params["journeyId"] = idJourney
        getApiClient().deleteJourney(Prefs.getString("token", ""), params).enqueue(object:
            Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.showProgressDialog(false)
                // Delete success only tells the view. It carries no body data.
                if (response.isSuccessful) { if (response.code() == 200){ view?.setupDeleteJourney() } }
                else {
                    if (response.code() == 401) { showLogoutAlert(activity) }
                    else {
                        if (Helper.isLog()){ Log.e("Error Code", response.code().toString()) }
                        if (Helper.isLog()){ Log.e("Error Body", response.errorBody().toString()) }
                        try{
                            val json = JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(activity, json)
                        } catch (e: Exception) {
                            if (Helper.isLog()) { Log.e("Error Message", e.printStackTrace().toString()) }
                            Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code().toString())
                            if (response.code() == 502 || response.code() == 504){ showConnectionFailedServerDialog(activity) }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
                view?.showInternetDialog()
                if (Helper.isLog()) { Log.e("Error Message", t.printStackTrace().toString()) }
                call.cancel()
            }
        })
    }

    override fun postJourney(idJourney: String, duration: Int) {
        view?.showProgressDialog(true)
        // The payload is built with org.json and then parsed into a Gson JsonObject, which is the
        // type the API client's postJourney takes. Duration stays a JSON number.
        val params = JSONObject()
        params.put("journeyId", idJourney)
        params.put("duration", duration)
        val data = JsonParser().parse(params.toString()) as JsonObject
        getApiClient().postJourney(Prefs.getString("token", ""), data).enqueue(object:
            Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.showProgressDialog(false)
                // setupMulaiJourney is the view's success hook for starting a journey, and it runs
                // only on a 200.
                if (response.isSuccessful) { if (response.code() == 200){ view?.setupMulaiJourney() } }
                else {
                    if (response.code() == 401) { showLogoutAlert(activity) }
                    else {
                        if (Helper.isLog()){ Log.e("Error Code", response.code().toString()) }
                        if (Helper.isLog()){ Log.e("Error Body", response.errorBody().toString()) }
                        try{
                            val json = JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(activity, json)
                        } catch (e: Exception) {
                            if (Helper.isLog()) { Log.e("Error Message", e.printStackTrace().toString()) }
                            Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code().toString())
                            if (response.code() == 502 || response.code() == 504){ showConnectionFailedServerDialog(activity) }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
                view?.showInternetDialog()
                if (Helper.isLog()) { Log.e("Error Message", t.printStackTrace().toString()) }
                call.cancel()
            }
        })
    }
}
