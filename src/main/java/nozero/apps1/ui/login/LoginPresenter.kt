/*
 * Drives the login screen's network calls: email/password login, Google token login, fetching the
 * current user, two password-reset requests and a reminder fetch. Each is sent asynchronously
 * through getApiClient() and answered in a Retrofit callback. Every callback except the reminder
 * ones first closes the progress dialog opened before the request. On a 200 reply, the callback
 * turns the body into a JSONObject, maps it with Gson into a model and passes it to one view
 * method. Non-2xx replies go to showErrorResponseDialog when the error body is a JSON object, with
 * a toast as fallback, and transport failures show the internet dialog.
 */
package nozero.apps1.ui.login

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs

import java.net.HttpURLConnection
import java.util.HashMap
import java.util.Locale

import nozero.apps1.R
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.model.ReminderMeditation
import nozero.apps1.data.model.auth.AuthResponse
import nozero.apps1.data.model.auth.UserResponse
import nozero.apps1.data.model.response.AuthSocialResponse
import nozero.apps1.utils.Helper.Companion.isLog
import nozero.apps1.utils.Helper.Companion.showToast

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * initClientInterface runs and context is stored only when mContext is non-null. The toast paths
 * later dereference context with !!, so a non-null mContext is a precondition for any request
 * whose outcome ends in a toast.
 */
class LoginPresenter(
    mContext: Context?,
    mView: LoginContract.View,
    mActivity: Activity
) : BasePresenter(), LoginContract.UserActionListener {

    /**
     * Receives every result; calls go through ?. so a null view just drops the update.
     */
    private var view: LoginContract.View? = null
    private var context: Context? = null
    private var gson: Gson
    /**
     * Dereferenced with !! as the host for the logout alert and the error-response dialog.
     */
    private var activity: Activity? = null

    init {
        this.view = mView
        if (mContext != null) {
            this.context = mContext
            initClientInterface(mContext)
        }
        this.activity = mActivity
        gson = Gson()
    }

    override fun postLogin(email: String, password: String){
        view?.showProgressDialog(true)

        val map = HashMap<String, RequestBody>()
        map["email"] = email.lowercase(Locale.getDefault()).toRequestBody("text/plain".toMediaTypeOrNull())
        map["password"] = password.toRequestBody("text/plain".toMediaTypeOrNull())

        getApiClient().postLogin(map).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    // isSuccessful covers all 2xx codes, but only 200 is handled here, so a 201 or
                    // 204 reply closes the dialog and does nothing else.
                    if (response.code() == HttpURLConnection.HTTP_OK) { // Success
                        val gson = Gson()

                        try {
                            // A missing body makes the safe call yield null, which toString turns
                            // into the text "null". JSONObject rejects that, as it rejects an
                            // array or malformed text, and the catch shows the HTTP status message
                            // as a toast. Passing through JSONObject first means Gson only ever
                            // sees an object.
                            val json = JSONObject(response.body()?.string().toString())
                            val authResponse = gson.fromJson(json.toString(), AuthResponse::class.java)
                            view?.setupToken(authResponse)

                        } catch (e: Exception) {
                            if (isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            showToast(context!!, response.message())
                        }
                    }
                } else {
                    // Only the email login treats 401 specially, showing the logout alert instead
                    // of the server's error body.
                    if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) { // Unauthorized

                        showLogoutAlert(activity!!)

                    } else { // Another error
                        if (isLog()) {
                            Log.e("Error Code", "${response.code()}")
                        }
                        if (isLog()) {
                            // This logs the ResponseBody object itself rather than its content, so
                            // the stream is still unread when the next step consumes it with
                            // string().
                            Log.e("Error Body", "${response.errorBody()}")
                        }
                        try {
                            // The error dialog is used only when the error body parses as a JSON
                            // object. Anything else, including an empty body, falls to a toast of
                            // the error_login text with the status code appended directly; for
                            // example, a 500 reply appends "500".
                            val json = JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(activity!!, json)

                        } catch (e: Exception) {
                            if (isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            showToast(context!!, context!!.getString(R.string.error_login) + response.code())
                        }
                    }
                }
            }

            // Runs when no HTTP response was obtained; the dialog is closed and the internet
            // dialog shown whatever the Throwable was.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
                view?.showInternetDialog()
                if (isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }
        })
    }

    /**
     * Sends the Google token as the only argument and hands an AuthSocialResponse, not an
     * AuthResponse, to setupTokenGoogle.
     */
    override fun postLoginGoogle(token: String){
        view?.showProgressDialog(true)
        getApiClient().postGoogle(token).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    if (response.code() == HttpURLConnection.HTTP_OK) { // Success
                        val gson = Gson()

                        try {
                            val json = JSONObject(response.body()?.string().toString())
                            // The success toast appears once the body is known to be a JSON
                            // object, before Gson maps it.
                            showToast(context!!, "Sukses")
                            val authResponse = gson.fromJson(json.toString(), AuthSocialResponse::class.java)
                            view?.setupTokenGoogle(authResponse)

                        } catch (e: Exception) {
                            if (isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            showToast(context!!, response.message())
                        }
                    }
                } else {
                    // Unlike postLogin, every non-2xx code here, 401 included, goes to the
                    // error-body dialog or the toast.
                    if (isLog()) {
                        Log.e("Error Code", "${response.code()}")
                    }
                    if (isLog()) {
                        Log.e("Error Body", "${response.errorBody()}")
                    }
                    try {
                        val json = JSONObject(response.errorBody()?.string().toString())
                        showErrorResponseDialog(activity!!, json)

                    } catch (e: Exception) {
                        if (isLog()) {
                            e.printStackTrace()
                            Log.e("Error Message", Unit.toString())
                        }
                        showToast(context!!, context!!.getString(R.string.error_login) + response.code())
                    }
                }

            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
                view?.showInternetDialog()
                if (isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }
        })

    }
    /**
     * Reads the saved "token" preference, defaulting to an empty string when none is stored, and
     * passes it unchanged to getCurrentUser.
     */
    override fun getUserByToken() {
        view?.showProgressDialog(true)
        getApiClient().getCurrentUser(Prefs.getString("token", "")).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    if (response.code() == HttpURLConnection.HTTP_OK) { // Success
                        val gson = Gson()


                        try {
                            val json = JSONObject(response.body()?.string().toString())
                            val user = gson.fromJson(json.toString(), UserResponse::class.java)
                            // Only the nested user field of the parsed UserResponse reaches the
                            // view.
                            view?.setupUser(user.user)



                        } catch (e: Exception) {
                            if (isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            showToast(context!!, response.message())
                        }

                    }
                } else {
                    if (isLog()) {
                        Log.e("Error Code", "${response.code()}")
                    }
                    if (isLog()) {
                        Log.e("Error Body", "${response.errorBody()}")
                    }
                    try {
                        val json = JSONObject(response.errorBody()?.string().toString())
                        showErrorResponseDialog(activity!!, json)

                    } catch (e: Exception) {
                        if (isLog()) {
                            e.printStackTrace()
                            Log.e("Error Message", Unit.toString())
                        }
                        showToast(context!!, context!!.getString(R.string.error_login) + response.code())
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
                view?.showInternetDialog()
                if (isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }
        })
    }
    /**
     * Posts only the lowercased email to postForgotPassword2 and reports the parsed AuthResponse
     * through setupForgotCheck. Apart from that endpoint and view method, it follows the same flow
     * as postForgot.
     */
    override fun getRefresh(email: String){
        view?.showProgressDialog(true)

        val map = HashMap<String, RequestBody>()
        map["email"] = email.lowercase(Locale.getDefault()).toRequestBody("text/plain".toMediaTypeOrNull())


        getApiClient().postForgotPassword2(map).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    if (response.code() == HttpURLConnection.HTTP_OK) { // Success
                        val gson = Gson()

                        try {
                            val json = JSONObject(response.body()?.string().toString())
                            val authResponse = gson.fromJson(json.toString(), AuthResponse::class.java)
                            view?.setupForgotCheck(authResponse)

                        } catch (e: Exception) {
                            if (isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            showToast(context!!, response.message())
                        }
                    }
                } else {
                    if (isLog()) {
                        Log.e("Error Code", "${response.code()}")
                    }
                    if (isLog()) {
                        Log.e("Error Body", "${response.errorBody()}")
                    }
                    try {
                        val json = JSONObject(response.errorBody()?.string().toString())
                        showErrorResponseDialog(activity!!, json)

                    } catch (e: Exception) {
                        if (isLog()) {
                            e.printStackTrace()
                            Log.e("Error Message", Unit.toString())
                        }
                        showToast(context!!, context!!.getString(R.string.error_login) + response.code())
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
                view?.showInternetDialog()
                if (isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }
        })

    }

    /**
     * Same request shape as getRefresh, but sent to postForgotPassword, with the result delivered
     * to setupForgot.
     */
    override fun postForgot(email: String){
        view?.showProgressDialog(true)

        val map = HashMap<String, RequestBody>()
        map["email"] = email.lowercase(Locale.getDefault()).toRequestBody("text/plain".toMediaTypeOrNull())


        getApiClient().postForgotPassword(map).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    if (response.code() == HttpURLConnection.HTTP_OK) { // Success
                        val gson = Gson()

                        try {
                            val json = JSONObject(response.body()?.string().toString())
                            val authResponse = gson.fromJson(json.toString(), AuthResponse::class.java)
                            view?.setupForgot(authResponse)

                        } catch (e: Exception) {
                            if (isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            showToast(context!!, response.message())
                        }
                    }
                } else {
                    if (isLog()) {
                        Log.e("Error Code", "${response.code()}")
                    }
                    if (isLog()) {
                        Log.e("Error Body", "${response.errorBody()}")
                    }
                    try {
                        val json = JSONObject(response.errorBody()?.string().toString())
                        showErrorResponseDialog(activity!!, json)

                    } catch (e: Exception) {
                        if (isLog()) {
                            e.printStackTrace()
                            Log.e("Error Message", Unit.toString())
                        }
                        showToast(context!!, context!!.getString(R.string.error_login) + response.code())
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
                view?.showInternetDialog()
                if (isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }
        })

    }


    /**
     * Runs without the progress dialog and reports nothing on failure: a non-200 reply, an
     * unparsable body or a transport failure leaves the view untouched.
     */
    override fun getReminder() {

        getApiClient().getReminder(Prefs.getString("token", "")).enqueue(object :
            Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    if (response.code() == 200) { // Get Success

                        val gson = Gson()

                        try {
                            val json = JSONObject(response.body()?.string().toString())
                            // This local shadows the callback's response parameter, so from here
                            // on the name refers to the parsed ReminderMeditation.
                            val response = gson.fromJson(json.toString(), ReminderMeditation::class.java)

                            if (view != null) {
                                // Only the data field of the model is handed to setupReminder, and
                                // only while a view is attached.
                                view!!.setupReminder(response.data)
                            }

                        } catch (e: Exception) {
                        }
                    }
                }
            }
            // Unlike the other requests, a transport failure here shows no dialog at all.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                call.cancel()
            }
        })
    }
}
