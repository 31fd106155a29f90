/*
 * Sends a referral code to the backend with the stored token and turns the reply into calls on the
 * view. The presenter keeps the context, view and activity it is given, and sets up the API client
 * only when the context is not null, which postReferalCode relies on. Each request shows the
 * progress dialog, and both the response and failure paths hide it first. A parsed success opens
 * the result dialog with reason 0, a 401 opens the logout alert, and other errors are matched by
 * message to reasons 1 to 4 or end in a toast.
 */
package nozero.apps1.ui.reward

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs

import nozero.apps1.R
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.model.auth.ErrorResponse
import nozero.apps1.data.model.referal.ReferalCodeResponse
import nozero.apps1.utils.Helper

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RedeemReferralPresenter(
    mContext: Context?,
    mView: RedeemReferralContract.View,
    mActivity: Activity
) :
    BasePresenter(), RedeemReferralContract.UserActionListener {
    private var context: Context?
    private var view: RedeemReferralContract.View?
    private var activity: Activity?
    private var gson: Gson

    /**
     * initClientInterface is skipped for a null context, so getApiClient in postReferalCode
     * depends on a context having been supplied here.
     */
    init {
        context = mContext
        view = mView
        activity = mActivity
        if (mContext != null) {
            initClientInterface(mContext)
        }
        gson = Gson()
    }


    override fun postReferalCode(code: String) {
        view?.showProgressDialog(true)
        // The token is read from preferences with an empty-string default, so the request is still
        // sent when no token is stored; the reply arrives later through the callback.
        getApiClient().postReferralCode(token = Prefs.getString("token", ""),code = code)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    view?.showProgressDialog(false)
                    if (response.isSuccessful) {
                        // Only 200 is handled among successful codes, so a 201 or 204 hides the
                        // dialog and shows nothing else.
                        when (response.code()) {
                            200 -> {
                                val gson = Gson()

                                try {
                                    // The body is read as a string and run through JSONObject
                                    // before Gson, so a body that is not a JSON object throws here
                                    // and lands in the catch, which toasts the HTTP reason phrase;
                                    // a null body becomes the text "null" and fails the same way.
                                    val jsonRESULTS = JSONObject(response.body()?.string().toString())
                                    val result = gson.fromJson(
                                        jsonRESULTS.toString(),
                                        ReferalCodeResponse::class.java
                                    )
                                    // When isSuccess is false, nothing happens beyond hiding the
                                    // dialog.
                                    if (result.isSuccess()) {
                                        view?.showDialog(true,reason = 0)
                                    }

                                } catch (ex: Exception) {
                                    if (Helper.isLog()) {
                                        ex.printStackTrace()
                                        Log.e("Error Message", Unit.toString())
                                    }
                                    Helper.showToast(context!!, response.message())
                                }

                            }


                        }
                    } else {

                        // 401 is checked before any parsing of the error body and goes straight to
                        // the logout alert.
                        if (response.code() == 401) {
                            showLogoutAlert(activity!!)


                        } else {
                            if (Helper.isLog()) {
                                Log.e("Error Code", response.code().toString())
                            }

                            if (Helper.isLog()) {
                                Log.e("Error Body", response.errorBody().toString())
                            }


                            try {
                                val jObjError =
                                    JSONObject(response.errorBody()?.string().toString())
                                val gson = Gson()

                                try {
                                    val error =
                                        gson.fromJson(
                                            jObjError.toString(),
                                            ErrorResponse::class.java
                                        )
                                    // The message must equal one of the four texts exactly, case
                                    // included; for example a message ending in [ER-03] gives
                                    // reason 3, while any other message opens no dialog.
                                    if (error.message.equals("Invalid referral code.[ER-01]",ignoreCase = false)){
                                        view?.showDialog(false,reason = 1)
                                    } else if (error.message.equals("Invalid referral code.[ER-02]",ignoreCase = false)){
                                        view?.showDialog(false,reason = 2)
                                    } else if (error.message.equals("Invalid referral code.[ER-03]",ignoreCase = false)){
                                        view?.showDialog(false,reason = 3)
                                    } else if (error.message.equals("Invalid referral code.[ER-04]",ignoreCase = false)){
                                        view?.showDialog(false,reason = 4)
                                    }

                                } catch (ex: Exception) {

                                }

                            } catch (ex: Exception) {
                                // Reached when the error body is not a JSON object: the toast
                                // shows the error_proses text with the status code appended, so a
                                // 500 ends in "500", and 502 or 504 also open the server
                                // connection dialog.
                                if (Helper.isLog()) {
                                    ex.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }
                                Helper.showToast(
                                    context!!,
                                    context!!.getString(R.string.error_proses) + response.code()
                                )


                                if (response.code() == 502 || response.code() == 504) {
                                    showConnectionFailedServerDialog(activity!!)
                                }

                            }


                        }
                    }
                }

                // Transport failures such as no connection only hide the dialog and log, so the
                // user sees no message.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    view?.showProgressDialog(false)
                    if (Helper.isLog()) {
                        t.printStackTrace()
                        Log.e("Error Message", Unit.toString())
                    }
                    call.cancel()
                }
            })

    }

}
