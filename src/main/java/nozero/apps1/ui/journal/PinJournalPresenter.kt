package nozero.apps1.ui.journal

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs

import nozero.apps1.R
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.model.accesskey.AccessKey
import nozero.apps1.utils.Helper

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PinJournalPresenter(mContext: Context?, mView: PinJournalContract.View, mActivity: Activity) :
    BasePresenter(), PinJournalContract.UserActionListener {
    private var context: Context? = mContext
    private var view: PinJournalContract.View? = mView
    private var activity: Activity? = mActivity
    private val gson = Gson()

    init {
        // The API client is set up only when a context is given.
        if (mContext != null) {
            initClientInterface(mContext)
        }
    }

    override fun setActivePin(active: Boolean) {
        view?.showProgressDialog(true)
        // The token is an empty string when none is stored.
        val token = Prefs.getString("token", "")
        val call = if (active) getApiClient().activateAccessKey(token) else getApiClient().inactiveAccessKey(token)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.showProgressDialog(false)
                // Only status 200 counts. Any other status, 2xx included, takes the error branch.
                if (response.isSuccessful && response.code() == 200) {
                    try {
                        // If the body cannot be parsed, only the HTTP message is shown and
                        // setupActivePin is not called.
                        val data = gson.fromJson(response.body()?.string().toString(), AccessKey::class.java)
                        view?.setupActivePin(data.data)
                    } catch (e: Exception) {
                        if (Helper.isLog()) Log.e("Error Message", "$e")
                        Helper.showToast(context!!, response.message())
                    }
                } else {
                    // Null makes the view redraw from the key it holds, undoing the switch.
                    view?.setupActivePin(null)
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else {
                        try {
                            // The error body is read as JSON. When it is not JSON, the generic
                            // message plus the status code is shown.
                            showErrorResponseDialog(activity!!, JSONObject(response.errorBody()?.string().toString()))
                        } catch (e: Exception) {
                            Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
                // Same on a network failure: the switch goes back to the held key before the
                // dialog.
                view?.setupActivePin(null)
                view?.showInternetDialog()
                call.cancel()
            }
        })
    }
}
