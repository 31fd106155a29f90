/*
 * Fetches three badge lists from the API and hands each to the view as one flat list. Each fetch
 * reads the stored token, enqueues a call, then parses the body with the shared Gson, flattens the
 * nested data and calls the matching view setter. Session and minute fetches show the progress
 * dialog until a response or failure arrives; the day fetch shows none.
 */
package nozero.apps1.ui.profil

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.api.ApiUrl
import nozero.apps1.data.model.finishmeditation.BadgeDay2
import nozero.apps1.utils.Helper
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BadgePresenter(mContext: Context?, mView: BadgeContract.View, mActivity: Activity) : BasePresenter(), BadgeContract.UserActionListener {
    private var context: Context? = mContext
    private var view: BadgeContract.View? = mView
    private var activity: Activity = mActivity
    private var gson: Gson
    init {
        // initClientInterface runs only when a context is given; with a null context the presenter
        // still constructs, but any fetch then throws at context!!.
        if (mContext != null) {
            initClientInterface(mContext)
        }
        gson = Gson()
    }

    override fun getBadgeSession() {
        view?.showProgressDialog(true)
        val apiInterface = ApiUrl.getApi2(context!!)
        // A missing token is read as an empty string, and the request is still made with it.
        val token = Prefs.getString("token", "")
        val callbackSubmitComment = apiInterface.getBadgeAllSession(token)
        callbackSubmitComment.enqueue(object : Callback<ResponseBody> {

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    // isSuccessful accepts any 2xx code, but only 200 is handled; another 2xx just
                    // closes the dialog and delivers no list.
                    if (response.code() == 200) {
                        val jsonObject = JSONObject(response.body()?.string().toString())
                        val badgeDay = gson.fromJson(jsonObject.toString(), BadgeDay2::class.java)
                        val datum = badgeDay.getmData()
                        var newArrListBadgeDay = ArrayList<BadgeDay2.Datum>()
                        // Each element of mData must itself be a list of Datum; the nested loops
                        // flatten them in order, so [[a, b], [c]] gives [a, b, c], and an empty
                        // mData gives an empty list.
                        for (i in 0 until datum.size) {
                            for (j in 0 until (datum.get(i) as List<*>).size) {
                                newArrListBadgeDay.add((datum.get(i) as List<BadgeDay2.Datum>).get(j))
                            }
                        }
                        for (i in 0 until newArrListBadgeDay.size) {
                            // Logs each badge's linkS3 only when Helper.isLog() is true; the list
                            // itself is not changed.
                            if (Helper.isLog()) Log.e("tag", "===== noted: jsonobject mdata day" +newArrListBadgeDay.get(i).linkS3)
                        }
                        // Only this path reaches setBadgeSession; failures and non-200 responses
                        // leave the view's session list as it was.
                        view?.setBadgeSession(newArrListBadgeDay)
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // On a network or conversion failure the dialog is closed and the error is
                // dropped, so the view gets no list.
                view?.showProgressDialog(false)
            }
        })
    }

    /**
     * Same flow as getBadgeSession, but against getBadgeAllMinute and ending in setBadgeMinute.
     */
    override fun getBadgeMinute() {
        view?.showProgressDialog(true)
        val apiInterface = ApiUrl.getApi2(context!!)
        val token = Prefs.getString("token", "")
        val callbackSubmitComment = apiInterface.getBadgeAllMinute(token)
        callbackSubmitComment.enqueue(object : Callback<ResponseBody> {

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        val jsonObject = JSONObject(response.body()?.string().toString())
                        val badgeDay = gson.fromJson(jsonObject.toString(), BadgeDay2::class.java)
                        val datum = badgeDay.getmData()
                        var newArrListBadgeDay = ArrayList<BadgeDay2.Datum>()
                        for (i in 0 until datum.size) {
                            for (j in 0 until (datum.get(i) as List<*>).size) {
                                newArrListBadgeDay.add((datum.get(i) as List<BadgeDay2.Datum>).get(j))
                            }
                        }
                        for (i in 0 until newArrListBadgeDay.size) {
                            if (Helper.isLog()) Log.e("tag", "===== noted: jsonobject mdata day" +newArrListBadgeDay.get(i).linkS3)
                        }
                        view?.setBadgeMinute(newArrListBadgeDay)
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
            }
        })
    }

    /**
     * Unlike the other two fetches, this shows no progress dialog, so the view hears only of a 200
     * response, through setupDataBadgeDay.
     */
    override fun getBadgeDay() {
        val apiInterface = ApiUrl.getApi2(context!!)
        val token = Prefs.getString("token", "")
        val callbackSubmitComment = apiInterface.getBadgeDay(token)
        callbackSubmitComment.enqueue(object : Callback<ResponseBody> {

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        val jsonObject = JSONObject(response.body()?.string().toString())
                        val badgeDay = gson.fromJson(jsonObject.toString(), BadgeDay2::class.java)
                        val datum = badgeDay.getmData()
                        var newArrListBadgeDay = ArrayList<BadgeDay2.Datum>()
                        for (i in 0 until datum.size) {
                            for (j in 0 until (datum.get(i) as List<*>).size) {
                                newArrListBadgeDay.add((datum.get(i) as List<BadgeDay2.Datum>).get(j))
                            }
                        }
                        for (i in 0 until newArrListBadgeDay.size) {
                            if (Helper.isLog()) Log.e("tag", "===== noted: jsonobject mdata day" +newArrListBadgeDay.get(i).linkS3)
                        }
                        view?.setupDataBadgeDay(newArrListBadgeDay)
                    }
                }
            }

            // Failures are ignored here: there is no dialog to close and no call to the view.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

            }
        })
    }
}
