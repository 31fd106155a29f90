/*
 * Fetches the journal history list and deletes single history entries through Retrofit calls, then
 * passes the results to the view. Both requests send the token stored in Prefs and handle
 * responses the same way. A 200 response is parsed, a 401 shows a logout alert, and other error
 * bodies are parsed as JSON for an error dialog. If that parse fails, a toast with the status code
 * appears, plus a server-connection dialog for 502 or 504. Transport failures show the internet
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
import nozero.apps1.data.api.ApiUrl
import nozero.apps1.utils.Helper

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HistoryJournalPresenter(mContext: Context?, mView: HistoryJournalContract.View, mActivity: Activity) :
    BasePresenter(), HistoryJournalContract.UserActionListener {

    /**
     * Fields are nullable, but both request methods dereference context and activity with !!, so a
     * presenter built with a null context throws as soon as a request starts.
     */
    private var context: Context?
    private var view: HistoryJournalContract.View?
    private var activity: Activity?
    private var gson: Gson

    init {
        this.context = mContext
        this.view = mView
        this.activity = mActivity

        // The client interface is only set up when a context exists, which matches the non-null
        // context the request methods require.
        if (mContext != null) {
            initClientInterface(mContext)
        }

        this.gson = Gson()
    }

    override fun getHistoryIndex(sortBy: String, startDate: String, endDate: String) {
        val param = HashMap<String, String>()
        param["sortBy"] = sortBy
        param["startDate"] = startDate
        param["endDate"] = endDate

        // A missing token is sent as an empty string rather than skipping the request.
        val call = ApiUrl.getApi2(context!!).getJournalIndex(Prefs.getString("token", ""), param)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    // A successful response with a code other than 200, such as 204, falls through
                    // both branches and leaves the view untouched.
                    if (response.code() == 200) {
                        // Parsing happens inside the try, so a non-JSON 200 body reaches the catch
                        // below. A null body becomes the text "null", which also fails to parse.
                        try {
                            val json = JSONObject(response.body()?.string().toString())
                            val jsondata = json.getJSONObject("data")

                            // The sort key goes back with the data so the view can show the list
                            // in the order that was requested.
                            view?.setupHistory(jsondata.toString(),sortBy)
                        } catch (ex: Exception) {
                            if (Helper.isLog()) {
                                ex.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            // On a parse failure the view gets an empty object and an empty sort
                            // key, so it renders an empty history instead of keeping stale rows.
                            view?.setupHistory("{}","")
                        }
                    }

                } else {
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else {
                        if (Helper.isLog()) Log.e("Error Code", response.code().toString())
                        if (Helper.isLog()) Log.e("Error Body", response.errorBody().toString())

                        try {
                            // The error body is read once here. An absent body becomes "null",
                            // which fails to parse and lands in the fallback below.
                            val jsonErrorResponse = JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(activity!!, jsonErrorResponse)
                        } catch (ex: Exception) {
                            if (Helper.isLog()) {
                                ex.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            // The status code is appended directly after the message, for example
                            // the error_proses text followed by 500.
                            Helper.showToast(context!!, context!!.getString(R.string.error_proses) + "" + response.code())
                            if (response.code() == 502 || response.code() == 504) {
                                showConnectionFailedServerDialog(activity!!)
                            }
                        }

                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

                view?.showInternetDialog()

                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                // Cancelling marks the failed call as cancelled.
                call.cancel()
            }
        })
    }

    @Throws(JSONException::class)
    override fun deleteHistory(historyId: String) {
        // The dialog is shown before the request, and both callbacks hide it first, so every
        // outcome closes it.
        view?.showProgressDialog(true)
        val json = JSONObject()

        // This produces a one-field body such as {"historyId":"abc"}, which is re-parsed below
        // into the Gson JsonObject that deleteHistoryJournal is called with.
        json.put("historyId", historyId)

        val jsonString = json.toString()
        val jsonElement = JsonParser().parse(jsonString)
        val finalJson = jsonElement as JsonObject

        val call = ApiUrl.getApi2(context!!).deleteHistoryJournal(Prefs.getString("token", ""),finalJson)
        call.enqueue(object: Callback<ResponseBody>{
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        try {
                            // The parsed body is never read; parsing only checks that the 200 body
                            // is JSON before success is reported.
                            val json = JSONObject(response.body()?.string().toString())

                            view?.successDeleteHistory()
                        } catch (ex: Exception) {
                            if (Helper.isLog()) {
                                ex.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            // A non-JSON 200 body resets the view to an empty history instead of
                            // reporting a successful delete.
                            view?.setupHistory("{}","")
                        }
                    }

                } else {
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else {
                        if (Helper.isLog()) Log.e("Error Code", response.code().toString())
                        if (Helper.isLog()) Log.e("Error Body", response.errorBody().toString())

                        try {
                            val jsonErrorResponse = JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(activity!!, jsonErrorResponse)
                        } catch (ex: Exception) {
                            if (Helper.isLog()) {
                                ex.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            Helper.showToast(context!!, context!!.getString(R.string.error_proses) + "" + response.code())
                            if (response.code() == 502 || response.code() == 504) {
                                showConnectionFailedServerDialog(activity!!)
                            }
                        }

                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // The dialog is hidden before the internet dialog appears, so the two never
                // overlap.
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
