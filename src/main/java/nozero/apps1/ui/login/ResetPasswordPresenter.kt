/*
 * Sends a password-reset request and passes the outcome to the view. The constructor keeps the
 * context, view and activity, sets up the inherited apiClient only when a context is given, and
 * creates one Gson. postReset builds text/plain parts, picks which stored email to send based on
 * the flow, and enqueues the call. On a reply it hides the progress dialog, then maps a 200 body
 * to AuthResponse for setupReset, shows the server's error dialog or a toast for failures, or
 * shows the internet dialog when the call cannot complete.
 */
package nozero.apps1.ui.login

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.gson.Gson

import nozero.apps1.R
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.model.auth.AuthResponse
import nozero.apps1.utils.Helper

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResetPasswordPresenter(
        mContext: Context?,
        mView: ResetPasswordContract.View,
        mActivity: Activity
) : BasePresenter(), ResetPasswordContract.UserActionListener {

    private var context: Context? = null
    private var view: ResetPasswordContract.View? = null
    private var activity: Activity? = null
    private var gson: Gson? = null

    init {
        context = mContext
        view = mView
        activity = mActivity
        // apiClient is set up here only for a non-null context, and postReset calls it without a
        // check.
        mContext?.let { initClientInterface(it) }
        gson = Gson()
    }

    override fun postReset(token: String, password: String, isForgot: Boolean) {
        view?.showProgressDialog(true)
        val map: MutableMap<String, RequestBody> = HashMap()
        // The same password value fills both password and confirmPassword, so the two fields sent
        // always match.
        map["forgotToken"] = token.toRequestBody("text/plain".toMediaTypeOrNull())
        map["password"] = password.toRequestBody("text/plain".toMediaTypeOrNull())
        map["confirmPassword"] = password.toRequestBody("text/plain".toMediaTypeOrNull())

        // isForgot selects the stored key, forgot_email for the forgot-password flow and email
        // otherwise; a null decrypt result is sent as the text "null" because of toString().
        if (isForgot) {
            map["email"] = Helper.getDecrypt("forgot_email").toString().toRequestBody("text/plain".toMediaTypeOrNull())
        } else {
            map["email"] = Helper.getDecrypt("email").toString().toRequestBody("text/plain".toMediaTypeOrNull())
        }

        apiClient
                .postResetPassword(map)
                .enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                    ) {
                        view?.showProgressDialog(false)
                        if (response.isSuccessful) {
                            // A successful reply with any code other than 200, such as 201 or 204,
                            // only hides the progress dialog.
                            if (response.code() == 200) {
                                val reset = gson!!

                                try {
                                    // A missing body turns into the string "null", which
                                    // JSONObject rejects, so control goes to the catch and the
                                    // HTTP message is shown as a toast.
                                    val jsonRESULTS = JSONObject(response.body()?.string().toString())
                                    val auth = reset.fromJson(jsonRESULTS.toString(), AuthResponse::class.java)
                                    view?.setupReset(auth)
                                } catch (e: Exception) {
                                    if (Helper.isLog()) {
                                        e.printStackTrace()
                                        Log.e("Error Message", Unit.toString())
                                    }
                                    Helper.showToast(context!!, response.message())
                                }

                            }
                        } else {
                            if (Helper.isLog()) Log.e("Error Code", response.code().toString())
                            if (Helper.isLog()) Log.e("Error Body", response.errorBody().toString())
                            try {
                                // A non-JSON error body lands in the catch, which shows
                                // error_login followed by the status code; for example, code 500
                                // gives the message with 500 appended.
                                val jsonRESULTS = JSONObject(response.errorBody()?.string().toString())
                                showErrorResponseDialog(activity!!, jsonRESULTS)
                            } catch (e: Exception) {
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }
                                Helper.showToast(context!!, context!!.getString(R.string.error_login) + response.code())
                            }
                        }
                    }

                    override fun onFailure(
                            call: Call<ResponseBody>,
                            t: Throwable
                    ) {
                        view?.showProgressDialog(false)
                        view?.showInternetDialog()
                        if (Helper.isLog()) {
                            t.printStackTrace()
                            Log.e("Error Message", Unit.toString())
                        }
                        call.cancel()
                    }
                })
    }
}
