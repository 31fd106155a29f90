/*
 * Runs the register screen's network calls (Google sign-in, account creation, fetching the current
 * user and fetching the meditation reminder), each sent asynchronously through getApiClient().
 * Every request method enqueues a Retrofit call. Its callback reads the raw ResponseBody, turns a
 * 200 body into a model with Gson and hands the model to the view. Error bodies are parsed as JSON
 * and passed to showErrorResponseDialog. The first three methods show the view's progress dialog
 * while the call runs and show an internet dialog on transport failure, while getReminder gives
 * the user no feedback. The user and reminder requests send the token saved under the "token"
 * preference key, so that token must be stored before they are called.
 */
package nozero.apps1.ui.register

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs

import java.util.HashMap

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
 * Toasts and string lookups go through the context, and dialogs go through the activity. Every use
 * of the nullable view is guarded by a null check.
 */
class RegisterPresenter(mContext: Context?, mView: RegisterContract.View, mActivity: Activity):
    BasePresenter(), RegisterContract.UserActionListener {

    private var context: Context? = mContext
    private var view: RegisterContract.View? = mView
    private var activity: Activity = mActivity

    private val gson: Gson

    init {
        // The client interface is set up only when a context is given. All four request methods
        // call getApiClient() after this point.
        if (mContext != null) initClientInterface(mContext)
        gson = Gson()
    }

    /**
     * Sends a Google token. On a 200 response it passes an AuthSocialResponse to setupTokenGoogle,
     * and otherwise it reports the error with a dialog or a toast.
     */
    override fun postLoginGoogle(token: String) {
        if (view != null) view!!.showProgressDialog(true)

        getApiClient().postGoogle(token)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    // The progress dialog is hidden before any branch, so it closes whatever the
                    // status code is.
                    if (view != null) view!!.showProgressDialog(false)
                    if (response.isSuccessful) {
                        // Only 200 is handled among successful codes. A 201 or 204 response hides
                        // the progress dialog and does nothing else.
                        when (response.code()) {
                            200 -> {
                                // The body stream can be read only once. Its text is parsed into a
                                // JSONObject, and that object is turned back into a string for
                                // Gson.
                                val responseRaw = JSONObject(response.body()?.string().toString())
                                val gson = Gson()

                                // This toast is shown before parsing, so a parse failure produces
                                // it followed by a second toast holding the HTTP status message.
                                Helper.showToast(context!!, "Sukses")

                                try {
                                    val model = gson.fromJson(responseRaw.toString(), AuthSocialResponse::class.java)
                                    if (view != null) view!!.setupTokenGoogle(model!!)
                                } catch (e: Exception) {
                                    if (Helper.isLog()) {
                                        e.printStackTrace()
                                        Log.e("Error Message", Unit.toString())
                                    }
                                    // Shows the HTTP status message as the fallback when the body
                                    // does not map onto the model.
                                    Helper.showToast(context!!, response.message())
                                }
                            }
                        }
                    } else {
                        //Error response from server
                        if (Helper.isLog()) Log.e("Error Code", "${response.code()}")
                        if (Helper.isLog()) Log.e("Error Body", "${response.errorBody()}")
                        try {
                            // An error body that is not valid JSON makes the JSONObject
                            // constructor throw, which moves control to the toast fallback below.
                            val errorSignupModel = JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(activity, errorSignupModel)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            // For example, a 500 response whose error body is an HTML page shows
                            // the error_login text followed by "500".
                            Helper.showToast(context!!, "${context!!.getString(R.string.error_login)}${response.code()}")
                        }
                    }
                }

                // Runs when no HTTP response arrived, such as with no network or a timeout, so
                // there is no status code to report.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    if (view != null) view!!.showProgressDialog(false)
                    if (view != null) view!!.showInternetDialog()

                    if (Helper.isLog()) {
                        t.printStackTrace()
                        Log.e("Error Message", Unit.toString())
                    }

                    call.cancel()
                }
            })
    }

    /**
     * Creates an account and passes the resulting AuthResponse to setupToken.
     */
    override fun postRegister(name: String, email: String, password: String) {
        if (view != null) view!!.showProgressDialog(true)

        // Each field is sent as a text/plain part. The map keys are the field names the register
        // endpoint receives.
        val fields = HashMap<String, RequestBody>()
        fields["fullname"] = name.toRequestBody("text/plain".toMediaTypeOrNull())
        fields["email"] = email.toRequestBody("text/plain".toMediaTypeOrNull())
        fields["password"] = password.toRequestBody("text/plain".toMediaTypeOrNull())
        // The same password is sent as both password and confirm_password, so any confirmation
        // check has to happen on the screen before this call.
        fields["confirm_password"] = password.toRequestBody("text/plain".toMediaTypeOrNull())

        getApiClient().postRegister(fields)
            .enqueue(object : Callback<ResponseBody> {
                // A 200 response is parsed into an AuthResponse for setupToken. A 401 shows the
                // logout alert without reading the error body. Any other failing status goes to
                // the error dialog or toast path.
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (view != null) view!!.showProgressDialog(false)
                    if (response.isSuccessful) {
                        when (response.code()) {
                            200 -> {
                                val responseRaw = JSONObject(response.body()?.string().toString())
                                val gson = Gson()

                                try {
                                    val model = gson.fromJson(responseRaw.toString(), AuthResponse::class.java)
                                    if (view != null) view!!.setupToken(model!!)
                                } catch (e: Exception) {
                                    if (Helper.isLog()) {
                                        e.printStackTrace()
                                        Log.e("Error Message", Unit.toString())
                                    }
                                    Helper.showToast(context!!, response.message())
                                }
                            }
                        }
                    } else if (response.code() == 401){
                        //Unauthorized : Logout
                        showLogoutAlert(activity)
                    } else {
                        //Error response from server
                        if (Helper.isLog()) Log.e("Error Code", "${response.code()}")
                        if (Helper.isLog()) Log.e("Error Body", "${response.errorBody()}")
                        try {
                            val errorSignupModel = JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(activity, errorSignupModel)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            // The fallback toast appends the status code to the error_register
                            // text, for example that text followed by "422".
                            Helper.showToast(context!!, "${context!!.getString(R.string.error_register)}${response.code()}")
                        }
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    if (view != null) view!!.showProgressDialog(false)
                    if (view != null) view!!.showInternetDialog()

                    if (Helper.isLog()) {
                        t.printStackTrace()
                        Log.e("Error Message", Unit.toString())
                    }

                    call.cancel()
                }
            })

    }

    /**
     * Loads the signed-in user and passes the user field of the UserResponse to setupUser. A 401
     * leads to the logout alert, as in postRegister.
     */
    override fun getUserByToken() {
        if (view != null) view!!.showProgressDialog(true)
        // When nothing has been saved under "token", an empty string is sent as the token.
        val token: String = Prefs.getString("token", "")
        getApiClient().getCurrentUser(token)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (view != null) view!!.showProgressDialog(false)
                    if (response.isSuccessful) {
                        when (response.code()) {
                            200 -> {
                                val responseRaw = JSONObject(response.body()?.string().toString())
                                val gson = Gson()

                                try {
                                    val model = gson.fromJson(responseRaw.toString(), UserResponse::class.java)
                                    if (view != null) view!!.setupUser(model.user)
                                } catch (e: Exception) {
                                    if (Helper.isLog()) {
                                        e.printStackTrace()
                                        Log.e("Error Message", Unit.toString())
                                    }
                                    Helper.showToast(context!!, response.message())
                                }
                            }
                        }
                    } else if (response.code() == 401){
                        //Unauthorized : Logout
                        showLogoutAlert(activity)
                    } else {
                        //Error response from server
                        if (Helper.isLog()) Log.e("Error Code", "${response.code()}")
                        if (Helper.isLog()) Log.e("Error Body", "${response.errorBody()}")
                        try {
                            val errorSignupModel = JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(activity, errorSignupModel)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            Helper.showToast(context!!, "${context!!.getString(R.string.error_proses)}${response.code()}")
                            // This check runs only inside the catch. A 502 or 504 with a non-JSON
                            // body shows the toast and then the server connection dialog, while a
                            // 504 with a JSON body shows only the error response dialog.
                            if (response.code() == 502 || response.code() == 504) showConnectionFailedServerDialog(activity)
                        }
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    if (view != null) view!!.showProgressDialog(false)
                    if (view != null) view!!.showInternetDialog()

                    if (Helper.isLog()) {
                        t.printStackTrace()
                        Log.e("Error Message", Unit.toString())
                    }

                    call.cancel()
                }
            })
    }

    /**
     * Fetches reminder settings in the background, with no progress dialog and no error feedback.
     * Only a 200 response with a parseable body reaches the view.
     */
    override fun getReminder() {
        val token: String = Prefs.getString("token", "")
        getApiClient().getReminder(token)
            .enqueue(object : Callback<ResponseBody>{
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if(response.isSuccessful){
                        when(response.code()){
                            200 -> {
                                val responseRaw = JSONObject(response.body()?.string().toString())
                                val gson = Gson()

                                try {
                                    val model = gson.fromJson(responseRaw.toString(), ReminderMeditation::class.java)
                                    // Only the data part of ReminderMeditation is handed to
                                    // setupReminder.
                                    if (view != null) view!!.setupReminder(model.data)
                                } catch (e: Exception) {
                                    // Parse failures are ignored silently
                                }
                            }
                        }
                    }

                }

                // A transport failure just cancels the call, leaving the view unchanged.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    call.cancel()
                }
            })
    }
}
