/*
 * Requests mood statistics for one month, year and feeling from the API and hands the parsed
 * result to a view. The constructor sets up the client interface from the context. getStatistika
 * shows a progress dialog and sends the request asynchronously. The callback always hides the
 * dialog first. It then passes the data to the view, shows a toast if parsing fails, or shows the
 * internet dialog if the network call fails.
 */
package nozero.apps1.ui.mood

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.api.ApiUrl
import nozero.apps1.data.model.mood.MoodFrekuensi
import nozero.apps1.utils.Helper
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap

class MoodFaktorPresenter(mContext: Context?, mView: MoodFaktorContract.View, mActivity: Activity) :
    BasePresenter(),
    MoodFaktorContract.UserActionListener {

    private var context: Context? = mContext
    private var view: MoodFaktorContract.View? = mView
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
     * Precondition: context must be non-null, since getApi2 is called with context!!. The token
     * comes from Prefs and is an empty string when none is stored.
     */
    override fun getStatistika(month: String, year: String, feeling: String) {
        if (view != null) {
            view!!.showProgressDialog(true)
        }

        val param = HashMap<String, String>()
        param["month"] = month
        param["year"] = year
        param["feeling"] = feeling

        val call =
            ApiUrl.getApi2(context!!).getMoodInsight(Prefs.getString("token", ""), param)
        call.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                if (view != null) {
                    view!!.showProgressDialog(false)
                }
                if (response.isSuccessful) {
                    // Only status 200 is handled; another successful code such as 204 just leaves
                    // the dialog hidden with no data shown.
                    if (response.code() == 200) {
                        val gson: Gson = Gson()
                        try {
                            // A null body becomes the text "null", which JSONObject rejects, so
                            // the catch below runs and the toast shows the HTTP status message.
                            val json: JSONObject = JSONObject(response.body()?.string().toString())
                            val data: MoodFrekuensi =
                                gson.fromJson(json.toString(), MoodFrekuensi::class.java)
                            if (view != null) {
                                // The feeling argument from the request is passed back together
                                // with the parsed data.
                                view!!.setupData(data.data, feeling)
                            }

                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", e.toString())
                            }
                            Helper.showToast(context!!, response.message())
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
