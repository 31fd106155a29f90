/*
 * Fetches a journey's surat for a given rate from the API and passes the parsed data to the view.
 * The constructor sets up the API client and a Gson instance. getJourneySurat shows a progress
 * dialog and sends the request asynchronously with the stored token. Both callbacks hide the
 * dialog before doing anything else. A 200 body becomes a JourneySurat for setupJourneySurat; a
 * 401 shows the logout alert; other errors try to show the server's JSON error; transport failures
 * show the internet dialog.
 */
package nozero.apps1.ui.journey

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs

import nozero.apps1.R
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.model.journey.JourneySurat
import nozero.apps1.utils.Helper

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SuratJourneyPresenter(
    mContext: Context?,
    mView: SuratJourneyContract.View,
    mActivity: Activity
) : BasePresenter(), SuratJourneyContract.UserActionListener {
    private var context: Context? = mContext
    private var view: SuratJourneyContract.View? = mView
    private var activity :  Activity = mActivity

    private val gson: Gson

    init {
        // The API client is set up only when a context is given.
        mContext?.let { initClientInterface(it) }
        gson = Gson()
    }

    /**
     * Both values are sent as string params; for example, rate 3 goes out as "3" under the key
     * rate.
     */
    override fun getJourneySurat(idJourney: String, rate: Int) {
        view?.showProgressDialog(true)
        val params = HashMap<String, String>()
        params["journeyId"] = idJourney
        params["rate"] = rate.toString()
        // The token is read from Prefs under "token", with an empty string when none is stored.
        apiClient.getJourneySurat(Prefs.getString("token", ""), params).enqueue(object :
            Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    // Only exactly 200 is parsed; any other success code, such as 204, just hides
                    // the dialog.
                    if (response.code() == 200) {
                        var jsonObject: JSONObject

                        try {
                            // A null body turns into the text "null" through toString, which
                            // JSONObject rejects, so that case also ends in the catch below.
                            jsonObject = JSONObject(response.body()?.string().toString())
                            val responseCustomer = gson.fromJson(
                                jsonObject.toString(),
                                JourneySurat::class.java
                            )
                            view?.setupJourneySurat(responseCustomer.data)

                        } catch (ex: Exception) {
                            if (Helper.isLog) {
                                ex.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            // Parse failures fall back to the HTTP status message, and context!!
                            // requires the presenter to have been built with a non-null context.
                            Helper.showToast(
                                context!!,
                                response.message()
                            )
                        }
                    }
                } else {
                    // A 401 skips error-body parsing and goes straight to the logout alert.
                    if (response.code() == 401) {
                        showLogoutAlert(activity)
                    } else {
                        if (Helper.isLog) {
                            Log.e("Error Code", "" + response.code())
                        }
                        if (Helper.isLog) {
                            Log.e("Error Body", "" + response.errorBody())
                        }
                        var jsonObject: JSONObject
                        try {
                            // The error body is shown in a dialog only if it parses as a JSON
                            // object; otherwise the catch handles it.
                            jsonObject = JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(activity, jsonObject)
                        } catch (ex: Exception) {
                            if (Helper.isLog) {
                                ex.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            // The status code is appended to the error text; a 500 response, for
                            // example, ends the toast with "500".
                            Helper.showToast(
                                context!!,
                                context!!.resources.getString(R.string.error_proses) + response.code()
                            )
                            // Gateway errors 502 and 504 also get the server connection dialog on
                            // top of the toast.
                            if (response.code() == 502 || response.code() == 504) {
                                showConnectionFailedServerDialog(activity)
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
                view?.showInternetDialog()
                if (Helper.isLog) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }
        })
    }
}
