/*
 * Fetches one page of the user's recent meditation list from the API and hands it to the view.
 * getRecent shows a progress dialog and sends the stored token with a fixed query map. On the
 * asynchronous callback it hides the dialog. A failed call then shows a connectivity dialog, while
 * a 200 body is parsed into MeditationRecentAll and its data passed to setupRecent.
 */
package nozero.apps1.ui.home

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.model.meditation.MeditationRecentAll
import nozero.apps1.utils.Helper
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RecentAllPresenter(mContext: Context?, mView: RecentAllContract.View , mActivity : Activity) : BasePresenter(),
    RecentAllContract.UserActionListener {
    private var context: Context? = mContext
    private var view: RecentAllContract.View? = mView
    private var gson: Gson
    private var activity: Activity = mActivity

    override fun getRecent(page: String) {

        view?.showProgressDialog(true)
        var map = HashMap<String,String>()
        map["all"] = "true"
        map["page"] = page
        // Each request asks for ten items, and page is passed through unchanged.
        map["limit"] = "10"
        apiClient.getAllRecent(
            Prefs.getString("token", ""),
            map
        ).enqueue(object:
            Callback<ResponseBody> {
            // Any transport failure, including a timeout, is reported to the user as a
            // connectivity problem.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
                view?.showInternetDialog()

            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.showProgressDialog(false)

                // Non-200 responses are dropped silently once the dialog is hidden.
                if (response.isSuccessful && response.code() == 200) {
                    val responseObj = response.body()
                    try {
                        // The body is read once here, and parse errors are logged only when
                        // Helper.isLog() is true.
                        val jsonObj = JSONObject(responseObj?.string().toString())
                        val dashResp = gson.fromJson(jsonObj.toString(), MeditationRecentAll::class.java)
                        view?.setupRecent(dashResp.data)

                    } catch (e: Exception) {
                        if (Helper.isLog()) {
                            e.printStackTrace()
                            Log.e("Error Message", Unit.toString())
                        }
                    }
                }
            }
        })


    }


    init {
        if (mContext != null) {
            initClientInterface(mContext)
        }
        gson = Gson()

    }
}
