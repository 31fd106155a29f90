/*
 * Fetches recommended mood content and the user's mood journal from the backend and hands the
 * parsed results to a RecommendationAllContract.View. Each request sends the token stored in Prefs
 * under "token", and both run asynchronously through Retrofit callbacks. Only HTTP 200 bodies are
 * parsed, first into a JSONObject and then by Gson into model classes. Parse errors are swallowed
 * and printed only when Helper.isLog() is true. The context is dereferenced with !!, so it must be
 * non-null before getDataMood runs.
 */
package nozero.apps1.ui.home

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import java.util.HashMap
import java.util.TimeZone
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.api.ApiUrl
import nozero.apps1.data.model.journal.JournalIndex
import nozero.apps1.data.model.meditation.ClassMeditation2
import nozero.apps1.utils.Helper
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RecommendationAllPresenter : BasePresenter, RecommendationAllContract.UserActionListener {

    private var context: Context? = null
    private var view: RecommendationAllContract.View? = null
    private var activity: Activity? = null
    private var gson = Gson()
    constructor(
        mContext: Context?,
        mView: RecommendationAllContract.View,
        mActivity: Activity
    ) : super() {
        context = mContext
        view = mView
        activity = mActivity
        // Client setup is skipped for a null context; getDataJournal goes through getApiClient()
        // from BasePresenter instead of ApiUrl.
        if (context != null) {
            initClientInterface(context!!)
        }
    }

    override fun getDataMood(sleep : Boolean) {
        // Both callbacks hide the dialog, so it stays up for the whole request.
        view?.showProgressDialog(true)
        val queryMap = HashMap<String, String>()
        // A zone id such as "Asia/Jakarta" is sent so the server can work in the device's local
        // time.
        queryMap["timezone"] = TimeZone.getDefault().id
        // Sends the flag as text, so true becomes "true".
        queryMap["sleepContent"] = if (sleep) "true" else "false"
        ApiUrl.getApi2(context!!)
            .getRekomMood(Prefs.getString("token",""),queryMap)
            .enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    view?.showProgressDialog(false)
                    view?.showInternetDialog()
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    view?.showProgressDialog(false)
                    // isSuccessful already accepts any 2xx code, and the extra check narrows it to
                    // exactly 200, so a 204 reply leaves the view unchanged.
                    if (response.isSuccessful && response.code() == 200) {
                        // The body can be read only once; a missing body turns into the text
                        // "null", which JSONObject rejects with an exception that the catch below
                        // takes.
                        val gson = Gson()
                        try {
                            val json = JSONObject(response.body()?.string().toString())
                            val task = gson.fromJson(
                                json.toString(),
                                ClassMeditation2::class.java
                            )

                            view?.let {
                                // A missing data field makes !! throw, and the catch below takes
                                // it. The sleep flag is passed back so the view knows which
                                // variant it asked for.
                                it.setupRekomMood(task.data!!,sleep)
                            }
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message",Unit.toString())
                            }
                        }
                    }
                }

            })
    }

    override fun getDataJournal() {
        // No progress dialog and no query parameters are used for the journal request.
        getApiClient().getMoodJournal(Prefs.getString("token","")).enqueue(object : Callback<ResponseBody> {
            // On a failed call the view is not told anything.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            }
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful&& response.code()==200){
                    val gson = Gson()
                    try {
                        val json = JSONObject(response?.body()?.string().toString())
                        // Starts empty so the view still gets a list when the reply has no data.
                        var journal = arrayListOf<JournalIndex.DataResult>()
                        // This local shadows the callback's response parameter, so from here on it
                        // means the parsed JournalIndex.
                        val response =
                            gson.fromJson(json.toString(), JournalIndex::class.java)
                        // Gson fills List fields with an ArrayList by default, so the cast holds
                        // for parsed data.
                        if (response.data != null) journal = response.data as ArrayList<JournalIndex.DataResult>
                        view?.let {
                            it.setupMoodJournal(journal as ArrayList<JournalIndex.DataResult>)
                        }
                    } catch (e: Exception) {
                        if (Helper.isLog()) {
                            e.printStackTrace()
                            Log.e("Error Message",Unit.toString())
                        }
                    }
                }
            }

        })
    }
}
