/*
 * Runs the company (business) sign-in flows for one login screen: password login, Google login,
 * fetching the signed-in user, two forgot-password requests and reading the meditation reminder.
 * Each method sends one asynchronous Retrofit call and usually shows the view's progress dialog
 * first. Every callback hides the dialog again. A 200 body is read as text, checked as JSON and
 * mapped by Gson into a model that goes to one view method. Error bodies go to the base class's
 * error dialog, and network failures go to the view's internet dialog. The Activity and Context
 * given to the constructor are kept for the whole life of the presenter and used for dialogs and
 * toasts.
 */
package nozero.apps1.ui.company

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs

import java.util.HashMap
import java.util.Locale

import nozero.apps1.R
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.model.ReminderMeditation
import nozero.apps1.data.model.auth.AuthResponse
import nozero.apps1.data.model.auth.UserResponse
import nozero.apps1.data.model.response.AuthSocialResponse
import nozero.apps1.utils.Helper

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The constructor only stores its arguments and sets up the API client in init, so a call may be
 * made right after construction.
 */
class CompanyLoginPresenter internal constructor(mContext: Context?, mView: CompanyLoginContract.View, mActivity: Activity) : BasePresenter(), CompanyLoginContract.UserActionListener {

    /**
     * This can be null, but every toast below uses context!!, so a toast with no context throws a
     * NullPointerException.
     */
    private var context: Context? = mContext
    /**
     * Every use is a safe call, so while this is null the results of the requests are dropped.
     */
    private var view: CompanyLoginContract.View? = mView
    /**
     * This is passed to showLogoutAlert and showErrorResponseDialog as the host for their dialogs.
     */
    private var activity: Activity = mActivity

    /**
     * This is set in init, but each callback below parses with its own local Gson.
     */
    private val gson: Gson

    /**
     * Sends the credentials as multipart text fields together with the company code, and hands the
     * parsed AuthResponse to view.setupToken.
     */
    override fun postLogin(email: String, password: String, code : String) {
        view?.showProgressDialog(true)
        val builder = HashMap<String, RequestBody>()
        val stringBody : String = email.lowercase(Locale.getDefault())
        builder["email"] = stringBody.toRequestBody("text/plain".toMediaTypeOrNull())
        builder["password"] = password.toRequestBody("text/plain".toMediaTypeOrNull())
        // The fixed "as" value marks the request as a company login; getRefresh and postForgot
        // send the same value.
        builder["as"] = "b2b".toRequestBody("text/plain".toMediaTypeOrNull())
        builder["companyCode"] = code.toRequestBody("text/plain".toMediaTypeOrNull())

        // enqueue returns at once, and on Android Retrofit runs these callbacks on the main
        // thread, so they may call the view directly.
        getApiClient().postLogin(builder).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.showProgressDialog(false)
                // An isSuccessful response that is not a 200, such as 204, only hides the dialog;
                // no view method or toast follows.
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        val gson = Gson()
                        try {
                            // If the body is null, toString() yields the text "null", which
                            // JSONObject rejects, so the code falls through to the toast below.
                            val json = JSONObject(response.body()?.string().toString())
                            val authResponse = gson.fromJson(json.toString(), AuthResponse::class.java)

                            view?.setupToken(authResponse)
                        } catch (e: Exception) {
                            if (Helper.isLog) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }

                            // This toast shows the HTTP reason phrase, not text from the body.
                            Helper.showToast(context!!, response.message())
                        }

                    }

                } else if (response.code() == 401) {
                    // Only postLogin treats 401 on its own. The other methods send a 401 through
                    // the generic error-body path.
                    showLogoutAlert(activity)
                } else {

                    // The code and the error body are logged only when Helper.isLog is true; the
                    // UI path below runs either way.
                    if (Helper.isLog) {
                        Log.e("Error Code", response.code().toString())
                    }

                    if (Helper.isLog) {
                        Log.e("Error Body", response.errorBody().toString())
                    }

                    try {
                        // A JSON error body opens the base class's error dialog. A body that is
                        // not JSON, or is empty, throws and falls to the toast.
                        val json = JSONObject(response.errorBody()?.string().toString())
                        showErrorResponseDialog(activity, json)
                    } catch (e: Exception) {
                        if (Helper.isLog) {
                            e.printStackTrace()
                            Log.e("Error Message", Unit.toString())
                        }

                        // The fallback text is the error_login string followed directly by the
                        // status code, for example the string plus "500".
                        Helper.showToast(context!!, "" + context!!.getString(R.string.error_login) + response.code())
                    }

                }
            }

            // This is reached when no HTTP response arrived at all, such as on a timeout or a lost
            // connection, so the user sees the internet dialog and not an error message.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)

                view?.showInternetDialog()

                if (Helper.isLog) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                // The call has already failed, so cancelling it here only marks it as cancelled;
                // it has no further effect on this presenter.
                call.cancel()
            }
        })
    }

    /**
     * Sends the Google token, the "b2b" marker and the company code as plain arguments, not as
     * multipart parts, and passes an AuthSocialResponse to view.setupTokenGoogle.
     */
    override fun postLoginGoogle(token: String, code : String) {
        view?.showProgressDialog(true)

        getApiClient().postGoogleCompany(token, "b2b", code).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        val gson = Gson()

                        // This toast appears before parsing, so it still shows when the parse then
                        // fails and the message toast follows.
                        Helper.showToast(context!!, "Sukses")

                        try {
                            val json = JSONObject(response.body()?.string().toString())
                            val authResponse = gson.fromJson(json.toString(), AuthSocialResponse::class.java)

                            view?.setupTokenGoogle(authResponse)
                        } catch (e: Exception) {
                            if (Helper.isLog) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }

                            Helper.showToast(context!!, response.message())
                        }

                    }

                } else {

                    // Unlike postLogin, there is no 401 branch here, so an unauthorised reply ends
                    // in the error dialog or the error_login toast.
                    if (Helper.isLog) {
                        Log.e("Error Code", response.code().toString())
                    }

                    if (Helper.isLog) {
                        Log.e("Error Body", response.errorBody().toString())
                    }

                    try {
                        val json = JSONObject(response.errorBody()?.string().toString())
                        showErrorResponseDialog(activity, json)
                    } catch (e: Exception) {
                        if (Helper.isLog) {
                            e.printStackTrace()
                            Log.e("Error Message", Unit.toString())
                        }

                        Helper.showToast(context!!, "" + context!!.getString(R.string.error_login) + response.code())
                    }

                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)

                view?.showInternetDialog()

                if (Helper.isLog) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }
        })
    }

    /**
     * Fetches the current user with the stored token and passes only the user object inside
     * UserResponse to view.setupUser.
     */
    override fun getUserByToken() {
        view?.showProgressDialog(true)
        // The token is read from Prefs when the call is made, so it must have been saved first,
        // for example after setupToken.
        getApiClient().getCurrentUser(Prefs.getString("token", "")).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        val gson = Gson()
                        try {
                            val json = JSONObject(response.body()?.string().toString())
                            val userResponse = gson.fromJson(json.toString(), UserResponse::class.java)

                            // If the response has no user field, null is passed to setupUser and
                            // no exception is raised.
                            view?.setupUser(userResponse.user)
                        } catch (e: Exception) {
                            if (Helper.isLog) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }

                            Helper.showToast(context!!, response.message())
                        }

                    }

                } else {

                    if (Helper.isLog) {
                        Log.e("Error Code", response.code().toString())
                    }

                    if (Helper.isLog) {
                        Log.e("Error Body", response.errorBody().toString())
                    }

                    try {
                        val json = JSONObject(response.errorBody()?.string().toString())
                        showErrorResponseDialog(activity, json)
                    } catch (e: Exception) {
                        if (Helper.isLog) {
                            e.printStackTrace()
                            Log.e("Error Message", Unit.toString())
                        }

                        Helper.showToast(context!!, "" + context!!.getString(R.string.error_login) + response.code())
                    }

                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)

                view?.showInternetDialog()

                if (Helper.isLog) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }
        })
    }

    /**
     * Sends the same three fields as postForgot, lowercased email included, but to
     * postForgotPassword2. The result goes to view.setupForgotCheck, so the view can tell this
     * reply apart from the one for postForgot.
     */
    override fun getRefresh(email: String, code: String) {
        view?.showProgressDialog(true)
        val builder = HashMap<String, RequestBody>()
        val stringBody : String = email.lowercase(Locale.getDefault())
        builder["email"] = stringBody.toRequestBody("text/plain".toMediaTypeOrNull())
        builder["as"] = "b2b".toRequestBody("text/plain".toMediaTypeOrNull())
        builder["companyCode"] = code.toRequestBody("text/plain".toMediaTypeOrNull())

        // The error handling matches postForgot; only the endpoint and the view callback differ.
        getApiClient().postForgotPassword2(builder).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        val gson = Gson()
                        try {
                            val json = JSONObject(response.body()?.string().toString())
                            val authResponse = gson.fromJson(json.toString(), AuthResponse::class.java)

                            // The reply is parsed as an AuthResponse, the same model that the
                            // login uses.
                            view?.setupForgotCheck(authResponse)
                        } catch (e: Exception) {
                            if (Helper.isLog) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }

                            Helper.showToast(context!!, response.message())
                        }

                    }

                } else {

                    if (Helper.isLog) {
                        Log.e("Error Code", response.code().toString())
                    }

                    if (Helper.isLog) {
                        Log.e("Error Body", response.errorBody().toString())
                    }

                    try {
                        val json = JSONObject(response.errorBody()?.string().toString())
                        showErrorResponseDialog(activity, json)
                    } catch (e: Exception) {
                        if (Helper.isLog) {
                            e.printStackTrace()
                            Log.e("Error Message", Unit.toString())
                        }

                        Helper.showToast(context!!, "" + context!!.getString(R.string.error_login) + response.code())
                    }

                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)

                view?.showInternetDialog()

                if (Helper.isLog) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }
        })
    }

    /**
     * Asks the server for the forgot-password step of a company account and passes the parsed
     * AuthResponse to view.setupForgot.
     */
    override fun postForgot(email: String, code: String) {
        view?.showProgressDialog(true)
        val builder = HashMap<String, RequestBody>()
        val stringBody : String = email.lowercase(Locale.getDefault())
        builder["email"] = stringBody.toRequestBody("text/plain".toMediaTypeOrNull())
        builder["as"] = "b2b".toRequestBody("text/plain".toMediaTypeOrNull())
        builder["companyCode"] = code.toRequestBody("text/plain".toMediaTypeOrNull())

        // Success, error-body and network-failure handling are the same as in getRefresh.
        getApiClient().postForgotPassword(builder).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        val gson = Gson()
                        try {
                            val json = JSONObject(response.body()?.string().toString())
                            val authResponse = gson.fromJson(json.toString(), AuthResponse::class.java)

                            view?.setupForgot(authResponse)
                        } catch (e: Exception) {
                            if (Helper.isLog) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }

                            Helper.showToast(context!!, response.message())
                        }

                    }

                } else {

                    if (Helper.isLog) {
                        Log.e("Error Code", response.code().toString())
                    }

                    if (Helper.isLog) {
                        Log.e("Error Body", response.errorBody().toString())
                    }

                    try {
                        val json = JSONObject(response.errorBody()?.string().toString())
                        showErrorResponseDialog(activity, json)
                    } catch (e: Exception) {
                        if (Helper.isLog) {
                            e.printStackTrace()
                            Log.e("Error Message", Unit.toString())
                        }

                        Helper.showToast(context!!, "" + context!!.getString(R.string.error_login) + response.code())
                    }

                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)

                view?.showInternetDialog()

                if (Helper.isLog) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }
        })
    }

    /**
     * Loads the reminder without a progress dialog and reports nothing on failure, so it can run
     * in the background while other calls show the dialog.
     */
    override fun getReminder() {
        // Like getUserByToken, this needs the token saved in Prefs under "token".
        getApiClient().getReminder(Prefs.getString("token", "")).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {

                    if (response.code() == 200) {
                        val gson = Gson()
                        try {
                            val json = JSONObject(response.body()?.string().toString())

                            val reminderMeditation = gson.fromJson(json.toString(), ReminderMeditation::class.java)

                            // Only the data part of ReminderMeditation reaches the view; the rest
                            // of the wrapper is discarded.
                            view?.setupReminder(reminderMeditation.data)

                        } catch (e: Exception) {
                            // Parsing failures are ignored.
                        }

                    }

                }
            }

            // Network failures are dropped without a dialog or a log entry, and error responses
            // are ignored the same way.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                call.cancel()
            }
        })
    }

    /**
     * All API methods above call getApiClient(), so they depend on the client set up here.
     */
    init {

        // With a null context the client is not set up here, and a later call then relies on
        // whatever state BasePresenter already holds.
        if (context != null) {
            initClientInterface(context!!)
        }
        // This single instance is ready before any request runs, although the callbacks create
        // their own Gson instances.
        this.gson = Gson()
    }
}
