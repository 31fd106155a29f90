/*
 * Fetches the field data for one counseling tier and type, parses it into
 * CounselingTierFieldResponse and hands it to the view, turning each failure into a dialog, toast
 * or logout. getTierField shows a progress dialog and queues the request. Its callback hides the
 * dialog first and then branches on the HTTP result. The constructor's context, view and activity
 * are kept as nullable fields and read again inside that callback.
 */
package nozero.apps1.ui.counseling

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs

import nozero.apps1.R
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.api.ApiUrl
import nozero.apps1.data.model.counseling.CounselingTierFieldResponse
import nozero.apps1.utils.Helper

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CounselingTierPresenter(
    mContext: Context?, mView: CounselingTierContract.View,
    mActivity: Activity
) : BasePresenter(), CounselingTierContract.UserActionListener {
    private var context: Context? = mContext
    private var view: CounselingTierContract.View? = mView
    /**
     * Passed to the logout and error dialogs, while context serves the toasts, string resources
     * and the API call.
     */
    private var activity: Activity? = mActivity
    private val gson: Gson
    /**
     * The token is read from Prefs under "token", and is an empty string when none is saved.
     * onResponse and onFailure both hide the progress dialog, so every outcome of the call closes
     * it.
     */
    override fun getTierField(tier: String, counselingType: String) {
        view?.showProgressDialog(true)
        ApiUrl.getApi2(context!!).getTierField(
            Prefs.getString("token", ""),
            tier, counselingType
        ).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    // Only 200 is parsed. Any other 2xx code leaves the screen with the dialog
                    // hidden and nothing else shown.
                    if (response.code() == 200) {
                        // This sits inside the try, so a body that is not a JSON object shows
                        // the toast below.
                        try {
                            val jObj = JSONObject(response.body()?.string().toString())
                            val responseBody =
                                gson.fromJson(
                                    jObj.toString(),
                                    CounselingTierFieldResponse::class.java
                                )
                            view?.setupTierField(responseBody!!)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                Log.e("Error Message", e.printStackTrace().toString())
                            }
                            Helper.showToast(context!!, response.message())
                        }
                    }
                } else if (response.code() == 401) {
                    showLogoutAlert(activity!!)
                } else {
                    if (Helper.isLog()) Log.e("Error Code", response.code().toString())
                    if (Helper.isLog()) Log.e("Error Body", response.errorBody().toString())
                    // A JSON error body goes to showErrorResponseDialog. If it cannot be parsed, a
                    // toast shows the error_proses text with the status code appended, and a 502
                    // or 504 also opens the server connection dialog.
                    try {
                        val jObj = JSONObject(response.errorBody()?.string().toString())
                        showErrorResponseDialog(activity!!, jObj)
                    } catch (e: Exception) {
                        if (Helper.isLog()) {
                            Log.e("Error Message", e.printStackTrace().toString())
                        }
                        Helper.showToast(
                            context!!,
                            context!!.resources.getString(R.string.error_proses) + response.code()
                        )
                        if (response.code() == 502 || response.code() == 504) {
                            showConnectionFailedServerDialog(activity!!)
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
                view?.showInternetDialog()
                if (Helper.isLog()) {
                    Log.e("Error Message", t.printStackTrace().toString())
                }
                call.cancel()
            }
        })
    }

    /**
     * The API client is set up only when a context was given. gson is assigned here because its
     * property has no initializer.
     */
    init {
        if (mContext != null) {
            initClientInterface(mContext)
        }
        gson = Gson()
    }
}
