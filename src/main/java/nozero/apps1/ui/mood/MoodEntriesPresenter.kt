/*
 * Loads mood data from the backend and passes the parsed results to a MoodEntriesContract.View.
 * Each request sends the token stored in Prefs and runs asynchronously through Retrofit's enqueue.
 * The callback reads the raw body into a JSONObject and then into a model class with Gson. The
 * week and recommendation loads show the progress dialog while they run and show the internet
 * dialog on network failure. The journal load shows no dialogs and ignores failures. Parse errors
 * are only logged, and only when Helper.isLog() allows it.
 */
package nozero.apps1.ui.mood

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
import nozero.apps1.data.model.mood.MoodEntries
import nozero.apps1.utils.Helper

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MoodEntriesPresenter(
    mContext: Context?,
    mView: MoodEntriesContract.View,
    private val activity: Activity
) : BasePresenter(), MoodEntriesContract.UserActionListener {

    private var context = mContext
    private var view: MoodEntriesContract.View? = mView
    private val gson = Gson()

    /**
     * getDataJournal uses getApiClient from this setup, while the other loads build their client
     * from context through ApiUrl.getApi2.
     */
    init {
        mContext?.let { initClientInterface(it) }
    }

    /**
     * Both dates are sent unchanged as startDate and finishDate, so the caller decides their
     * format.
     */
    override fun getWeekData(startDate: String, endDate: String){
        view?.showProgressDialog(true)
        val mHash = HashMap<String, String>()
        mHash["startDate"] = startDate
        mHash["finishDate"] = endDate
        ApiUrl.getApi2(context!!).getMoodWeek(Prefs.getString("token",""), mHash).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                view?.showProgressDialog(false)
                // A successful response with another code, such as 204, hides the progress dialog
                // and leaves the view unchanged.
                if (response.isSuccessful && response.code() == 200){
                    try {
                        // When the body is missing, toString() gives the text "null". JSONObject
                        // rejects that text, and control goes to the catch block.
                        val jsonObject1 = JSONObject(response.body()?.string().toString())
                        val data = gson.fromJson(jsonObject1.toString(), MoodEntries::class.java)
                        view?.setupWeek(data.data)

                    } catch (e: Exception) {
                        if (Helper.isLog()){
                            Log.e("Error Message", e.printStackTrace().toString())
                        }
                    }
                }

            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
                view?.showInternetDialog()
            }
        })


    }

    override fun getDataMood(sleep: Boolean){
        view?.showProgressDialog(true)
        val jsonObject = HashMap<String, String>()
        // Sends the device's default zone ID, for example "Asia/Jakarta", and the sleep flag as
        // the text "true" or "false".
        var timezone = TimeZone.getDefault().id
        jsonObject["timezone"] = timezone
        val isSleep = if (sleep) "true" else "false"
        jsonObject["sleepContent"] = isSleep
        ApiUrl.getApi2(context!!).getRekomMood(Prefs.getString("token",""),jsonObject).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                view?.showProgressDialog(false)
                if (response.isSuccessful && response.code() == 200){
                    try {
                        val jsonObject1 = JSONObject(response.body()?.string().toString())
                        val data = gson.fromJson(jsonObject1.toString(), ClassMeditation2::class.java)
                        // The same sleep flag goes back to the view with the results. A null data
                        // list throws at !! and ends in the catch block, just like a parse error.
                        view?.setupRekomMood(data.data!!, sleep)

                    } catch (e: Exception) {
                        if (Helper.isLog()){
                            Log.e("Error Message", e.printStackTrace().toString())
                        }
                    }
                }

            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
                view?.showInternetDialog()
            }
        })
    }

    override fun getDataJournal() {
        getApiClient().getMoodJournal(Prefs.getString("token", ""))
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    if (response.isSuccessful && response.code() == 200) {
                        try {
                            val jsonObject1 = JSONObject(response.body()?.string().toString())
                            val data = gson.fromJson(jsonObject1.toString(), JournalIndex::class.java)
                            // If the response has no data list, nothing is called on the view.
                            data.data?.let { view?.setupMoodJournal(it) }

                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                Log.e("Error Message", e.printStackTrace().toString())
                            }
                        }

                    }
                }

                // A network failure on the journal load is ignored and shows no dialog.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

                }
            })
    }
}
