package nozero.apps1.ui.setting

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pixplicity.easyprefs.library.Prefs

import nozero.apps1.R
import nozero.apps1.base.BasePresenter
import nozero.apps1.utils.Helper

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Presenter for the feedback screen: sends the stars with the typed feedback as the app rating.
 */
class FeedbackPresenter(
    mContext: Context,
    mView: FeedbackContract.View,
    mActivity: Activity
) : BasePresenter(), FeedbackContract.UserActionListener {

    private var context: Context? = mContext
    private var view: FeedbackContract.View? = mView
    private var activity: Activity? = mActivity

    init {
        initClientInterface(mContext)
    }

    override fun sendRating(star: Float, feedback: String) {
        val param = JSONObject()
        param.put("rating", star)
        param.put("comment", feedback)
        val gsonObject = JsonParser().parse(param.toString()) as JsonObject

        view?.showProgressDialog(true)
        getApiClient().ratingAplikasi(Prefs.getString("token", ""), gsonObject)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                    view?.showProgressDialog(false)
                    if (response.isSuccessful) {
                        view?.finishFeedback()
                    } else if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else {
                        try {
                            showErrorResponseDialog(activity!!, JSONObject(response.errorBody()?.string().toString()))
                        } catch (e: Exception) {
                            Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
                        }
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    view?.showProgressDialog(false)
                    view?.showInternetDialog()
                    if (Helper.isLog()) {
                        Log.e("Error Message", t.toString())
                    }
                    call.cancel()
                }
            })
    }
}
