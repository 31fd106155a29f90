/*
 * Fetches one page of MeditationLatihan data and hands it to a LatihanAllContract.View. The
 * constructor calls initClientInterface only when a context is supplied, then creates a Gson
 * instance. Each getLatihan call shows the progress dialog and enqueues an asynchronous request
 * carrying the stored token. The dialog is hidden on any outcome, and parsed data is delivered
 * only on an HTTP 200 reply.
 */
package nozero.apps1.ui.home

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import java.util.HashMap
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.model.meditation.MeditationLatihan
import nozero.apps1.utils.Helper
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LatihanAllPresenter(mContext: Context?, mView: LatihanAllContract.View, mActivity: Activity) : BasePresenter(),
    LatihanAllContract.UserActionListener {

    private var context: Context? = mContext
    private var view: LatihanAllContract.View? = mView
    private var activity: Activity? = mActivity
    private var gson: Gson

    init {
        if (context != null) {
            initClientInterface(context!!)
        }
        gson = Gson()
    }

    override fun getLatihan(page: String) {
        view?.showProgressDialog(true)
        val fds = HashMap<String, String>()
        fds["page"] = page
        // Page size is fixed at 10 items per request.
        fds["limit"] = "10"
        getApiClient().getMeditationLatihan(
            Prefs.getString("token", ""), fds).enqueue(object : Callback<ResponseBody> {
            // Transport-level failures, such as having no connection, are the only path that shows
            // the internet dialog.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
                view?.showInternetDialog()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.showProgressDialog(false)
                // isSuccessful accepts any 2xx code, but this also requires exactly 200. A 201 or
                // 204 only hides the dialog, as does any error status.
                if (response.isSuccessful && response.code() == 200) {
                    try {
                        // A null body turns into the text "null", which JSONObject rejects, so
                        // that case falls into the catch below.
                        val json = JSONObject(response.body()?.string().toString())
                        val latihan = gson.fromJson(json.toString(), MeditationLatihan::class.java)
                        view?.setupDataLatihan(latihan.data)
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

}
