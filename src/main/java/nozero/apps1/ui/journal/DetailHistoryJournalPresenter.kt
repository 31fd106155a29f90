/*
 * Loads the reaction history for a journal and deletes a history entry through the API, passing
 * the results to the view. Both requests send the token saved in Prefs under "token" and run
 * asynchronously through Retrofit callbacks. Both callbacks handle errors the same way: a 401
 * shows the logout alert. Any other error status tries to read the error body as JSON for a
 * dialog, and if that fails it shows a toast with the status code. The context and activity are
 * force-unwrapped inside the callbacks, so they must still be set when a response arrives.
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
import nozero.apps1.data.model.journal.JournalHistory
import nozero.apps1.utils.Helper

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DetailHistoryJournalPresenter(
    mContext: Context?,
    mView: DetailHistoryJournalContract.View,
    mActivity: Activity
) : BasePresenter(), DetailHistoryJournalContract.UserActionListener {
    private var context: Context? = mContext
    private var view: DetailHistoryJournalContract.View? = mView
    private var activity: Activity? = mActivity
    init {
        if (context != null) {
            // getApiClient in getHistoryReaction relies on this setup, so a presenter built with a
            // null context skips it. deleteHistory does not depend on it.
            initClientInterface(mContext!!)
        }
    }
    private var gson: Gson = Gson()
    /**
     * Only the first entry of the returned data list reaches view.setupHistory. For example, a
     * list of three entries shows just the first. A null list or a null first entry leaves the
     * view unchanged.
     */
    override fun getHistoryReaction(journalId : String) {
        getApiClient()
            .getHistoryReaction(
                Prefs.getString("token", ""),
                journalId
            )
            .enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    //Show dialog internet alert
                    view?.showInternetDialog()
                    if (Helper.isLog()) {
                        t.printStackTrace()
                        Log.e("Error Message", Unit.toString())
                    }
                    call.cancel()
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    if (response.isSuccessful) {
                        // isSuccessful accepts any 2xx status, but only 200 is handled. A 204, for
                        // example, ends here without telling the view.
                        if (response.code() == 200) {
                            // If the body is null, toString() yields the text "null" and
                            // JSONObject throws, and the catch below shows response.message().
                            try {
                                val responseBody = JSONObject(response.body()?.string().toString())
                                // The body is parsed as JSON and written back to text, so Gson
                                // only ever maps text that JSONObject has accepted.
                                val dataModel = gson.fromJson<JournalHistory>(responseBody.toString(),
                                    JournalHistory::class.java)
                                val listdata = dataModel.data
                                if(listdata != null){
                                    // first() throws on an empty list. That exception lands in the
                                    // catch below, which shows response.message() as a toast.
                                    val datamodel = listdata.first()
                                    if(datamodel!=null){
                                        view?.setupHistory(datamodel)
                                    }
                                }
                            } catch (e: Exception) {
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }
                                Helper.showToast(
                                    context!!,
                                    response.message()
                                )
                            }
                        }
                    } else {
                        // A 401 means the server rejected the stored token, so the user is offered
                        // a logout instead of an error dialog.
                        if (response.code() == 401) {
                            //Show dialog logout
                            showLogoutAlert(activity!!)
                        } else {
                            if (Helper.isLog()) {
                                Log.e("Error Code", response.code().toString())
                            }
                            if (Helper.isLog()) {
                                // This logs the ResponseBody object, not its content. The content
                                // is read once, by string() below, because an OkHttp body can be
                                // consumed only once.
                                Log.e("Error Body", response.errorBody().toString())
                            }
                            try {
                                val errorResponse = response.errorBody()?.string().toString()
                                // If the error body is not a JSON object, for example an empty
                                // body or an HTML gateway page, JSONObject throws and the fallback
                                // below runs.
                                val jsonMessage = JSONObject(errorResponse)
                                showErrorResponseDialog(activity!!, jsonMessage)
                            } catch (e: Exception) {
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }
                                // The status code is appended directly after the error_proses
                                // text. A 500, for example, ends the toast with "500".
                                Helper.showToast(
                                    context!!,
                                    context!!.getString(R.string.error_proses)
                                            + response.code()
                                )
                                // A 502 or 504 also shows the server-connection dialog, but only
                                // when the error body could not be parsed as JSON.
                                if (response.code() == 502 || response.code() == 504) {
                                    showConnectionFailedServerDialog(activity!!)
                                }
                            }
                        }
                    }

                }
            })

    }

    /**
     * The progress dialog is shown before the request and hidden first thing in both callbacks.
     * The request body is {"historyId": historyId}, built with org.json and then converted to a
     * Gson JsonObject for the API call.
     */
    override fun deleteHistory(historyId : String) {
        view?.showProgressDialog(true)
        val jsonObject = JSONObject()

        jsonObject.put("historyId", historyId)

        val parser = JsonParser()
        val element = parser.parse(jsonObject.toString())
        // The cast holds because the parsed text always comes from a JSONObject and so is a JSON
        // object.
        val jsoObject = element as JsonObject
        // This request uses the client from ApiUrl.getApi2 rather than getApiClient, so it needs a
        // non-null context at call time.
        ApiUrl
            .getApi2(context!!)
            .deleteHistoryJournal(
                Prefs.getString("token", ""),
                jsoObject
            )
            .enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    view?.showProgressDialog(false)
                    //Show dialog internet alert
                    view?.showInternetDialog()
                    if (Helper.isLog()) {
                        t.printStackTrace()
                        Log.e("Error Message", Unit.toString())
                    }
                    call.cancel()
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    view?.showProgressDialog(false)
                    if (response.isSuccessful) {
                        // As in getHistoryReaction, other 2xx statuses only hide the progress
                        // dialog and never call successDeleteHistory.
                        if (response.code() == 200) {
                            // The success body is parsed only to check that it is JSON. A non-JSON
                            // body throws into the catch, before successDeleteHistory is called.
                            try {
                                JSONObject(response.body()?.string().toString())
                                view?.successDeleteHistory()
                            } catch (e: Exception) {
                                // This catch only logs. A 200 with a body that is not JSON ends
                                // with no message and no success callback.
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }
                            }
                        }
                    } else {
                        // Error handling from here down matches getHistoryReaction: logout on 401,
                        // a JSON error dialog when possible, and otherwise a toast with the code
                        // plus a server dialog for 502 or 504.
                        if (response.code() == 401) {
                            //Show dialog logout
                            showLogoutAlert(activity!!)
                        } else {
                            if (Helper.isLog()) {
                                Log.e("Error Code", response.code().toString())
                            }
                            if (Helper.isLog()) {
                                Log.e("Error Body", response.errorBody().toString())
                            }
                            try {
                                val errorResponse = response.errorBody()?.string().toString()
                                val jsonMessage = JSONObject(errorResponse)
                                showErrorResponseDialog(activity!!, jsonMessage)
                            } catch (e: Exception) {
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }
                                Helper.showToast(
                                    context!!,
                                    context!!.getString(R.string.error_proses)
                                            + response.code()
                                )
                                if (response.code() == 502 || response.code() == 504) {
                                    showConnectionFailedServerDialog(activity!!)
                                }
                            }
                        }
                    }

                }
            })

    }

}
