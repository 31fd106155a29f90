/*
 * Runs the journal title search for the search screen. A request is sent with the stored token and
 * the keyword as the "title" parameter. A 200 body is parsed into JournalIndex and its data list
 * is handed to the view. A 401 triggers the logout alert. Other failed codes show a dialog built
 * from the error body's JSON, or else a toast, plus a server dialog for 502 or 504. A transport
 * failure shows the view's internet dialog. A non-null context is required, because the request
 * and the toasts dereference it with !!.
 */
package nozero.apps1.ui.journal

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import nozero.apps1.R
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.api.ApiUrl
import nozero.apps1.data.model.journal.JournalIndex
import nozero.apps1.utils.Helper
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchJournalPresenter(mContext: Context?, mView: SearchJournalContract.View, mActivity: Activity) : BasePresenter(), SearchJournalContract.UserActionListener {

    private var context: Context? = mContext

    private var view: SearchJournalContract.View = mView

    private var activity: Activity = mActivity

    /**
     * One Gson instance is reused to parse every successful body.
     */
    private var gson: Gson

    init{
        // The client interface is set up only when a context is supplied. A null context would
        // later fail at context!! when searching.
        if(mContext!=null) initClientInterface(mContext)
        gson= Gson()
    }

    override fun getSearchJournal(keyword: String) {
        var parameter: MutableMap<String, String> = HashMap()
        parameter["title"] = keyword
        // The token is read from preferences on every search and is an empty string when none is
        // stored.
        ApiUrl.getApi2(context!!).getJournalSearch(
            Prefs.getString("token", ""),
            parameter
        )
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (response.isSuccessful) {
                        // Only code 200 is handled. Any other 2xx code is successful but updates
                        // nothing.
                        if (response.code() == 200) {
                            val responseBody = response.body()
                            // A null body becomes the string "null", which JSONObject rejects
                            // inside the try, so the error ends in the toast.
                            try {
                                val jsonRESULTS = JSONObject(responseBody?.string().toString())
                                // This local response shadows the Retrofit response only inside
                                // the try. The catch's response.message() still reads the Retrofit
                                // response.
                                var response = gson.fromJson(
                                    jsonRESULTS.toString(),
                                    JournalIndex::class.java
                                )
                                var data = response.data
                                // When data is null the view is not called, so the shimmer set up
                                // by the activity stays on screen.
                                if(data!=null) view?.setupSearchJournal(data)
                            } catch (e: Exception) {
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }
                                Helper.showToast(context!!, response.message())
                            }
                        }
                    } else if (response.code() == 401) {
                        // A 401 goes straight to the logout alert, and the error body is not read.
                        showLogoutAlert(activity)
                    } else {
                        if (Helper.isLog()) {
                            Log.e("Error Code", response.code().toString())
                        }
                        if (Helper.isLog()) Log.e(
                            "Error Body",
                            "" + response.errorBody().toString()
                        )
                        try {
                            // An error body that is not valid JSON, or is null and so becomes
                            // "null", throws here and falls to the toast.
                            val jsonRESULTS = JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(activity, jsonRESULTS)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            // The toast text is the error_proses string with the code appended,
                            // e.g. a 500 response appends "500".
                            Helper.showToast(
                                context!!,
                                context!!.getString(R.string.error_proses) + response.code()
                            )
                            // The server dialog appears only for 502 or 504 and only after JSON
                            // parsing of the error body has failed.
                            if (response.code() == 502 || response.code() == 504) {
                                showConnectionFailedServerDialog(activity)
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // This runs on connection or I/O failures, before any HTTP code exists, so the
                    // view shows its internet dialog.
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
