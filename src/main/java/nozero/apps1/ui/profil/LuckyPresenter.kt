/*
 * Presenter that sends three requests, each authenticated with the token stored in Prefs under
 * "token" (an empty string when none is stored), and hands the parsed results to the view.
 * getLucky sends the device timezone through the client from ApiUrl.getApi2 and passes an integer
 * from the reply. getDraw uses the base client and passes a JSON object, sending any failure
 * status through the base class's dialogs. getMindfullCard maps the reply with the shared Gson
 * instance. All callbacks reach the view only through the nullable view field.
 */
package nozero.apps1.ui.profil

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs

import java.util.HashMap
import java.util.TimeZone

import nozero.apps1.R
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.api.ApiUrl
import nozero.apps1.data.api.ClientInterface
import nozero.apps1.data.model.finishmeditation.MindfullCard
import nozero.apps1.utils.Helper

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The constructor arguments are copied into nullable fields, so callbacks use safe calls on view
 * and force-unwrap context and activity.
 */
class LuckyPresenter (mContext: Context?, mView: LuckyContract.View, mActivity: Activity) : BasePresenter(), LuckyContract.UserActionListener {

    private var context: Context? = mContext
    private var view: LuckyContract.View? = mView
    private var activity: Activity? = mActivity
    private var gson: Gson

    init {
        // initClientInterface runs only when a context was given.
        context?.apply {
            initClientInterface(this)
        }

        gson = Gson()
    }

    override fun getLucky() {
        view?.showProgressDialog(true)
        val myDataMap = HashMap<String, String>()
        // The timezone ID string, such as "Asia/Jakarta", goes into the request map.
        myDataMap["timezone"] = TimeZone.getDefault().id

        // This call uses the ApiUrl.getApi2 client instead of getApiClient(). It throws at once if
        // the presenter was built with a null context.
        ApiUrl.getApi2(context!!).getMeditationReward(Prefs.getString("token", ""), myDataMap).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // A failed request only hides the progress dialog, with no internet dialog as in
                // getDraw.
                view?.showProgressDialog(false)
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.showProgressDialog(false)

                if (response.isSuccessful && response.code() == 200) {
                    val responseObj = JSONObject(response.body()?.string().toString())
                    try {
                        // This expects data.luckyPoint to be an integer. A missing key or a wrong
                        // type goes to the catch, which logs only when Helper.isLog() is true.
                        view?.setLuckyShow(responseObj.getJSONObject("data").getInt("luckyPoint"))

                    } catch (e: Exception) {
                        if (Helper.isLog()) {
                            e.printStackTrace()
                            Log.e("tag", "======= noted: error${Unit}")
                        }
                    }
                }
            }
        })

    }

    override fun getDraw() {
        view?.showProgressDialog(true)
        getApiClient().getLuckyDraw(Prefs.getString("token", "")).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
                // A transport failure also shows the internet dialog.
                view?.showInternetDialog()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.showProgressDialog(false)

                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        val responseObj = JSONObject(response.body()?.string().toString())
                        // The whole data object is passed on, and the view reads its fields.
                        view?.setLuckyDraw(responseObj.getJSONObject("data"))
                    }
                } else {
                    if (response.code() == 401) {
                        // A 401 status shows the logout alert and no other message.
                        showLogoutAlert(activity!!)
                    } else {
                        if (Helper.isLog()) Log.e("Error Code", response.code().toString())
                        if (Helper.isLog()) Log.e("Error Body", response.errorBody().toString())

                        try {
                            // If the error body parses as JSON, it goes to the error dialog.
                            // Otherwise the catch shows a toast with error_proses followed by the
                            // status code, so a 503 appends "503".
                            val responseObj = JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(activity!!, responseObj)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code())

                            // Only gateway statuses 502 and 504 add the server-connection dialog
                            // after the toast.
                            if (response.code() == 502 || response.code() == 504) {
                                showConnectionFailedServerDialog(activity!!)
                            }
                        }
                    }
                }
            }
        })
    }

    override fun getMindfullCard() {
        val myDataMap = HashMap<String, String>()
        myDataMap["content"] = "card"

        getApiClient().getMindfullCard(Prefs.getString("token", ""), myDataMap).enqueue(object : Callback<ResponseBody> {
            // Failures are ignored here, and this call never shows or hides a progress dialog.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful && response.code() == 200) {
                    val responseObj = JSONObject(response.body()?.string().toString())

                    // The parsed object is turned back into a string for Gson, and only its data
                    // field reaches the view.
                    val mindfullCard = gson.fromJson(responseObj.toString(), MindfullCard::class.java)
                    view?.setupMindfull(mindfullCard.data)

                }
            }
        })
    }
}
