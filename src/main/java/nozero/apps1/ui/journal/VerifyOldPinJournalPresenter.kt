/*
 * Sends a PIN to the server to unlock an access key, or asks the server to reset a forgotten key
 * by email, and turns each HTTP outcome into a view callback, dialog or toast. Both operations
 * follow the same path: show progress, build a JSON body with org.json, convert it into a Gson
 * tree, send it through Retrofit with the stored token, then hide progress and branch on the
 * status code. The view, activity, nullable context and one Gson instance are shared by both
 * callbacks. Server errors are shown through dialogs from the base presenter, using the activity
 * as host.
 */
package nozero.apps1.ui.journal

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pixplicity.easyprefs.library.Prefs

import nozero.apps1.R
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.model.accesskey.AccessKey
import nozero.apps1.data.model.accesskey.AccessKeyForgot
import nozero.apps1.utils.Helper

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity hosts the logout, error-response and server-failure dialogs, while the context is
 * used for toasts and for setting up the API client.
 */
class VerifyOldPinJournalPresenter(mContext:Context?, mView:VerifyOldPinJournalContract.View, mActivity: Activity): BasePresenter(), VerifyOldPinJournalContract.UserActionListener{

    private var view:VerifyOldPinJournalContract.View
    private var gson = Gson()
    private var activity: Activity = mActivity
    private var context:Context ? = null

    init {
        this.context = mContext
        this.view = mView

        // The API client is set up only when a context is given, so a null context leaves it
        // uninitialised.
        mContext?.let { initClientInterface(it) }
    }

    /**
     * The outcome depends on the status: 200 gives successCheckPin with the parsed AccessKey, 400
     * gives failedCheckPin, and 401 shows the logout alert. Any other failing status shows the
     * server's error body in a dialog, or a toast if that body is not JSON.
     */
    override fun checkPin(pin: String) {
        view.showProgressDialog(true)

        // The body is built as an org.json object and then re-parsed into a Gson JsonObject,
        // because the API method takes the Gson type; for example, PIN "1234" becomes
        // {"key":"1234"}.
        val parameter = JSONObject()
        parameter.put("key", pin)
        val jsonParser = JsonParser()
        val gsonObject = jsonParser.parse(parameter.toString()) as JsonObject

        // The token is read from Prefs on every call, and an empty string is sent if none is
        // stored.
        getApiClient().unlockAccessKey(
                Prefs.getString("token", ""),
                gsonObject)
                .enqueue(object : Callback<ResponseBody> {

                    override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                    ) {
                        // Progress is hidden before any branching, so every response path closes
                        // the dialog.
                        view.showProgressDialog(false)

                        // isSuccessful covers the whole 200 to 299 range, so the 400 and 401
                        // checks can only be reached in the else branches.
                        if (response.isSuccessful) {
                            if (response.code() == 200) {

                                // A 2xx other than 200 falls through with no callback, so the
                                // progress dialog closes and nothing else happens. The body can be
                                // read only once, so it is buffered into a JSONObject first.
                                try {
                                    val jsonObject = JSONObject(
                                            response.body()?.string().toString())
                                    // The buffered JSON is serialised again and mapped onto
                                    // AccessKey by Gson. A body that is not JSON fails in the
                                    // constructor above and lands in the catch.
                                    val responseAccessKey = gson.fromJson(
                                            jsonObject.toString(),
                                            AccessKey::class.java)

                                    view.successCheckPin(responseAccessKey)
                                } catch (e: Exception) {
                                    if (Helper.isLog()){
                                        e.printStackTrace()
                                        Log.e(
                                                "Error Message",
                                                Unit.toString()
                                        )
                                    }
                                    // When parsing fails, the toast shows the HTTP reason phrase,
                                    // not anything from the body.
                                    Helper.showToast(context!!, response.message())

                                }

                            }

                        } else if (response.code() == 400){
                            // Only this method maps 400 to a wrong-PIN callback. In
                            // forgotPassword, a 400 falls through to the generic error path.
                            view.failedCheckPin()

                        }else if (response.code() == 401) {
                            showLogoutAlert(activity)
                        } else {
                            if (Helper.isLog()) Log.e(
                                    "Error Code",
                                    response.code().toString()
                            )
                            // This logs the ResponseBody object's own toString, not its content,
                            // so the body is still unread for the parse below.
                            if (Helper.isLog()) Log.e(
                                    "Error Body",
                                    response.errorBody().toString()
                            )

                            try {
                                // A missing error body becomes the text "null", which JSONObject
                                // rejects, so that case also reaches the catch.
                                val eroRes = JSONObject(response.errorBody()?.string().toString())
                                showErrorResponseDialog(activity, eroRes)
                            } catch (e: Exception) {
                                if (Helper.isLog()){
                                    e.printStackTrace()
                                    Log.e(
                                            "Error Message",
                                            Unit.toString()
                                    )
                                }
                                // The status code is appended to the generic error text, so a 500
                                // shows that text followed by "500".
                                Helper.showToast(
                                        context!!, context!!.getString(R.string.error_proses)
                                        + response.code()
                                )
                                // The server-connection dialog appears for 502 or 504 only when
                                // the error body could not be parsed as JSON.
                                if (response.code() == 502 || response.code() == 504) showConnectionFailedServerDialog(activity)
                            }
                        }
                    }

                    override fun onFailure(
                            call: Call<ResponseBody>,
                            t: Throwable
                    ) {
                        // This runs when no HTTP response arrived at all, so the view is told to
                        // show its internet dialog, not a server error.
                        view.showProgressDialog(false)
                        view.showInternetDialog()
                        if (Helper.isLog()){
                            t.printStackTrace()
                            Log.e(
                                    "Error Message",
                                    Unit.toString()
                            )
                        }
                        call.cancel()
                    }
                })
    }

    /**
     * The flow matches checkPin, but there is no 400 branch, and on 200 the parsed AccessKeyForgot
     * is passed to the view together with the email that was submitted.
     */
    override fun forgotPassword(email: String) {
        view.showProgressDialog(true)

        val parameter = JSONObject()
        parameter.put("email", email)
        parameter.put("digit", "4")
        val jsonParser = JsonParser()
        val gsonObject = jsonParser.parse(parameter.toString()) as JsonObject

        // This call uses the same stored token as checkPin, even though the user has forgotten
        // their key.
        getApiClient()
                .forgotAccessKey(Prefs.getString("token", ""), gsonObject)
                .enqueue(object : Callback<ResponseBody> {

                    override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                    ) {
                        view.showProgressDialog(false)

                        if (response.isSuccessful) {
                            // As in checkPin, a 2xx status other than 200 only closes the progress
                            // dialog.
                            if (response.code() == 200) {

                                try {
                                    val jsonObject = JSONObject(
                                            response.body()?.string().toString())
                                    val responseForgot = gson.fromJson(
                                            jsonObject.toString(),
                                            AccessKeyForgot::class.java)

                                    // The email is passed back so the view can show or reuse the
                                    // address the reset was sent to.
                                    view.successForgot(responseForgot, email)
                                } catch (e: Exception) {
                                    if (Helper.isLog()){
                                        e.printStackTrace()
                                        Log.e(
                                                "Error Message",
                                                Unit.toString()
                                        )
                                    }
                                    Helper.showToast(context!!, response.message())

                                }

                            }

                        } else if (response.code() == 401) {
                            // A 401 shows the logout alert here as well, ahead of the generic
                            // error handling.
                            showLogoutAlert(activity)
                        } else {
                            if (Helper.isLog()) Log.e(
                                    "Error Code",
                                    response.code().toString()
                            )
                            if (Helper.isLog()) Log.e(
                                    "Error Body",
                                    response.errorBody().toString()
                            )

                            try {
                                // The error body is read only here, so the dialog gets the
                                // server's actual JSON message.
                                val eroRes = JSONObject(response.errorBody()?.string().toString())
                                showErrorResponseDialog(activity, eroRes)
                            } catch (e: Exception) {
                                if (Helper.isLog()){
                                    e.printStackTrace()
                                    Log.e(
                                            "Error Message",
                                            Unit.toString()
                                    )
                                }
                                Helper.showToast(
                                        context!!, context!!.getString(R.string.error_proses)
                                        + response.code()
                                )
                                // As in checkPin, 502 and 504 add the server-connection dialog
                                // only after a failed parse.
                                if (response.code() == 502 || response.code() == 504) showConnectionFailedServerDialog(activity)
                            }
                        }
                    }

                    override fun onFailure(
                            call: Call<ResponseBody>,
                            t: Throwable
                    ) {
                        view.showProgressDialog(false)
                        // Network failures are reported with the same internet dialog in both
                        // operations.
                        view.showInternetDialog()
                        if (Helper.isLog()){
                            t.printStackTrace()
                            Log.e(
                                    "Error Message",
                                    Unit.toString()
                            )
                        }
                        call.cancel()
                    }
                })
    }

}
