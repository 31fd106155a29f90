/*
 * Fetches mood statistics for a given month and year and delivers the parsed MoodInsight data to a
 * view. getStatistika shows progress and sends the request with the stored token. Either callback
 * then hides the progress dialog. The data goes to the view on a 200 response, and the internet
 * dialog appears when the network call fails.
 */
package nozero.apps1.ui.mood

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.api.ApiUrl
import nozero.apps1.data.model.mood.MoodInsight
import nozero.apps1.utils.Helper
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap

class MoodInsightPresenter(
    mContext: Context?,
    mView: MoodInsightContract.View,
    mActivity: Activity
) :
    BasePresenter(),
    MoodInsightContract.UserActionListener {

    private var context: Context? = mContext
    private var view: MoodInsightContract.View? = mView
    private var activity: Activity? = mActivity
    private var gson: Gson? =
        null

    init {
        if (mContext != null) {
            initClientInterface(mContext)
        }
        gson = Gson()
    }

    /**
     * Requires a non-null context because of context!! below. The month and year strings are sent
     * unchanged as the only two request parameters.
     */
    override fun getStatistika(month: String, year: String) {
        if (view != null) {
            view!!.showProgressDialog(true)
        }

        val param = HashMap<String, String>()
        param["month"] = month
        param["year"] = year

        val call =
            ApiUrl.getApi2(context!!).getMoodStatistika(Prefs.getString("token", ""), param)
        call.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                if (view != null) {
                    view!!.showProgressDialog(false)
                }
                if (response.isSuccessful) {
                    // Other successful status codes are ignored, apart from hiding the progress
                    // dialog.
                    if (response.code() == 200) {
                        val gson: Gson = Gson()
                        try {
                            // Parsing through JSONObject first means a null or non-object body
                            // throws here and lands in the catch.
                            val json: JSONObject = JSONObject(response.body()?.string().toString())
                            val data: MoodInsight =
                                gson.fromJson(json.toString(), MoodInsight::class.java)
                            if (view != null) {
                                view!!.setupData(data.data)
                            }

                        } catch (e: Exception) {
                            // A parse failure shows no message to the user. It is only logged when
                            // Helper.isLog() allows it, and setupData is not called.
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", e.toString())
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                if (view != null) {
                    view!!.showProgressDialog(false)
                }
                if (view != null) {
                    view!!.showInternetDialog()
                }
            }
        })
    }
}
