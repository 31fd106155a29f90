/*
 * Loads and saves a user's notification channel settings through authenticated API calls and hands
 * the results to the view. getNotificationChannel fetches the settings and, when the server holds
 * none, posts a default payload whose response then fills the view just as a fetch would.
 * getVerifyEmail and getDataUser are gates in front of postNotificationChannel. The first saves
 * only when a 422 carries the already-verified message, and on a 200 routes to e-mail
 * verification; the second saves only when the user's WhatsApp is verified, and otherwise routes
 * to WhatsApp verification. The calls share the Prefs token and, for most of them, the same
 * handling of 401, error bodies and network failures.
 */
package nozero.apps1.ui.setting

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs

import nozero.apps1.R
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.model.setting.NotificationCounselingPayload
import nozero.apps1.data.model.setting.NotificationCounselingResponse
import nozero.apps1.data.model.setting.VerifyUserResponse
import nozero.apps1.data.model.view.UserRating
import nozero.apps1.utils.Helper

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Built with the context, view and activity it reports to; the activity is used for the logout,
 * error and server dialogs, the context for toasts and string resources.
 */
class NotificationCounselingPresenter(
    mContext: Context?,
    mView: NotificationCounselingContract.View,
    mActivity: Activity
) : BasePresenter(), NotificationCounselingContract.UserActionListener {

    /**
     * Nullable, yet the toast paths below dereference it with !!, so those paths need a presenter
     * created with a non-null context.
     */
    private val context: Context?
    private val view: NotificationCounselingContract.View?
    private var activity: Activity
    /**
     * One Gson instance, reused by the callbacks of getNotificationChannel,
     * postNotificationChannel and getVerifyEmail to map response JSON into models.
     */
    private var gson: Gson

    init {
        this.context = mContext
        this.view = mView
        this.activity = mActivity
        mContext?.let { initClientInterface(it) }
        this.gson = Gson()
    }

    /**
     * Fetches the stored channel settings; the progress dialog shown here is hidden in every
     * callback branch, including onFailure.
     */
    override fun getNotificationChannel() {
        view?.showProgressDialog(true)
        // The session token comes from Prefs under the key "token"; an absent token is sent as an
        // empty string.
        val client = getApiClient().getNotificationChannel(Prefs.getString("token",""))
        // enqueue is asynchronous: the method returns at once and the outcome is handled only
        // inside the callback object below.
        client.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {

                if (response.isSuccessful) {
                    view?.showProgressDialog(false)
                    // Only status 200 is acted on; any other 2xx code just hides the progress
                    // dialog and leaves the view unchanged.
                    when (response.code()) {
                        200 -> {
                            // The body stream is read once into a string, parsed to a JSONObject
                            // and turned back into a string for Gson; reading the body a second
                            // time would find it already consumed.
                            val responseJsonObject =
                                JSONObject(response.body()?.string().toString())

                            try {
                                val getData: NotificationCounselingResponse = gson.fromJson(
                                    responseJsonObject.toString(),
                                    NotificationCounselingResponse::class.java
                                )

                                // No channel settings stored yet: create them with both disabled
                                if (getData.data == null){
                                    val payload = NotificationCounselingPayload(0,0)
                                    // The POST callback passes its response to
                                    // setupNotificationChannel, so the view is still filled, with
                                    // the newly created values.
                                    postNotificationChannel(payload)
                                }else {
                                    view?.setupNotificationChannel(getData)
                                }

                            } catch (e: Exception) {
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }
                                // A mapping failure shows the HTTP reason phrase of the response,
                                // for example "OK" for a 200.
                                Helper.showToast(context!!, response.message())
                            }

                        }
                    }
                }else{
                    view?.showProgressDialog(false)
                    when (response.code()) {
                        401 -> {
                            // A 401 is handled only by the logout alert, without reading the error
                            // body.
                            showLogoutAlert(activity)
                        }
                        else -> {
                            if (Helper.isLog()) {
                                Log.e("Error Code", response.code().toString())
                            }
                            if (Helper.isLog()) {
                                Log.e("Error Body", response.errorBody().toString())
                            }

                            // Error bodies that are JSON go to showErrorResponseDialog; a body
                            // that is not JSON, or an absent one, which becomes the text "null",
                            // fails parsing and falls through to the catch.
                            try {
                                val responseJsonObject =
                                    JSONObject(response.errorBody()?.string().toString())
                                showErrorResponseDialog(activity, responseJsonObject)
                            } catch (e: Exception) {
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }

                                // The toast joins the error_proses string with the status code,
                                // e.g. that text followed by 503.
                                Helper.showToast(
                                    context!!,
                                    context!!.getString(R.string.error_proses) + response.code()
                                )

                                // Only 502 and 504 add the server-connection dialog on top of the
                                // toast; e.g. a 500 with an HTML body shows the toast alone.
                                if (response.code() == 502 || response.code() == 504) {
                                    showConnectionFailedServerDialog(activity)
                                }
                            }
                        }
                    }
                }
            }

            // Reached when no HTTP response arrived at all, such as no connectivity or a timeout,
            // so the internet dialog is shown instead of a server error.
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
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

    /**
     * Saves the given settings and passes the server's reply, not the local payload, to
     * setupNotificationChannel; it is called directly by the view and also by
     * getNotificationChannel, getVerifyEmail and getDataUser.
     */
    override fun postNotificationChannel(payload: NotificationCounselingPayload) {
        view?.showProgressDialog(true)

        val client = getApiClient().postNotificationChannel(Prefs.getString("token",""),payload)
        client.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {

                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    when (response.code()) {
                        200 -> {
                            val responseJsonObject =
                                JSONObject(response.body()?.string().toString())

                            try {
                                val getData: NotificationCounselingResponse = gson.fromJson(
                                    responseJsonObject.toString(),
                                    NotificationCounselingResponse::class.java
                                )

                                    // Unlike the fetch path, data is not checked for null here, so
                                    // the view receives the response whatever its data field
                                    // holds.
                                    view?.setupNotificationChannel(getData)


                            } catch (e: Exception) {
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }
                                Helper.showToast(context!!, response.message())
                            }

                        }
                    }
                }else{
                    view?.showProgressDialog(false)
                    when (response.code()) {
                        401 -> {
                            showLogoutAlert(activity)
                        }
                        else -> {
                            if (Helper.isLog()) {
                                Log.e("Error Code", response.code().toString())
                            }
                            if (Helper.isLog()) {
                                Log.e("Error Body", response.errorBody().toString())
                            }

                            try {
                                val responseJsonObject =
                                    JSONObject(response.errorBody()?.string().toString())
                                showErrorResponseDialog(activity, responseJsonObject)
                            } catch (e: Exception) {
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }

                                Helper.showToast(
                                    context!!,
                                    context!!.getString(R.string.error_proses) + response.code()
                                )

                                if (response.code() == 502 || response.code() == 504) {
                                    showConnectionFailedServerDialog(activity)
                                }
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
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

    /**
     * The payload is not sent with the verification request; it is kept only so it can be saved if
     * the server reports the e-mail as already verified.
     */
    override fun getVerifyEmail(payload: NotificationCounselingPayload) {
        view?.showProgressDialog(true)
        val client = getApiClient().getVerifyEmail(Prefs.getString("token",""))
        client.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                if (response.isSuccessful) {
                    view?.showProgressDialog(false)
                    when (response.code()) {
                        200 -> {
                            // On a 200 nothing is saved; the view is sent to e-mail verification
                            // instead.
                            view?.goToVerifyEmail()
                        }
                    }
                } else {
                    when (response.code()) {
                        // 422 is read as an answer rather than a failure: its body is parsed
                        // outside any try, and the message decides between saving and showing an
                        // error dialog.
                        422 -> {
                            view?.showProgressDialog(false)

                            val responseJsonObject =
                                JSONObject(response.errorBody()?.string().toString())

                            val verifyMessage: VerifyUserResponse = gson.fromJson(
                                responseJsonObject.toString(),
                                VerifyUserResponse::class.java
                            )

                            // An already verified e-mail is not an error: save the settings directly
                            if (verifyMessage.message == "User email is already verified"){
                                postNotificationChannel(payload)
                            }
                            else {
                                // Any other 422 message is shown through the error dialog built
                                // from the same JSON.
                                showErrorResponseDialog(activity, responseJsonObject)
                            }
                        }
                        else -> {
                            view?.showProgressDialog(false)
                            // The nested when repeats the shared handling: 401 goes to the logout
                            // alert, everything else to the error dialog or toast.
                            when (response.code()) {
                                401 -> {
                                    showLogoutAlert(activity)
                                }
                                else -> {
                                    if (Helper.isLog()) {
                                        Log.e("Error Code", response.code().toString())
                                    }
                                    if (Helper.isLog()) {
                                        Log.e("Error Body", response.errorBody().toString())
                                    }

                                    try {
                                        val responseJsonObject =
                                            JSONObject(response.errorBody()?.string().toString())
                                        showErrorResponseDialog(activity, responseJsonObject)
                                    } catch (e: Exception) {
                                        if (Helper.isLog()) {
                                            e.printStackTrace()
                                            Log.e("Error Message", Unit.toString())
                                        }

                                        Helper.showToast(
                                            context!!,
                                            context!!.getString(R.string.error_proses) + response.code()
                                        )

                                        if (response.code() == 502 || response.code() == 504) {
                                            showConnectionFailedServerDialog(activity)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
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

    /**
     * Loads the current user and saves the payload only when the user's WhatsApp is verified;
     * otherwise the view is routed to WhatsApp verification.
     */
    override fun getDataUser(payload: NotificationCounselingPayload)
   {
        view?.showProgressDialog(true)
        var client = getApiClient().getCurrentUser(Prefs.getString("token",""))
        client.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                view?.showProgressDialog(false)

                // A 401 shows the logout alert and any other failed status shows an error toast.
                if (response.isSuccessful && response.code() == 200  ){
                    val result = JSONObject(response.body()?.string().toString())
                    // This local Gson shadows the presenter's field for the rest of the block.
                    val gson = Gson()

                    try {
                        // The user sits under the top-level "data" key; if that key is missing or
                        // does not map to UserRating, the exception is caught and only logged, so
                        // the screen gets no feedback.
                        val userRating = gson.fromJson(result.get("data").toString(), UserRating::class.java)
                        // WhatsApp must be verified before the settings can be saved
                        if (userRating.waVerified) {
                            postNotificationChannel(payload)
                        }else{
                            view?.goToVerifyWa()
                        }
                    }catch (e:Exception){
                        if (Helper.isLog()) Log.e("Error Message", e.message.toString())
                    }
                } else if (response.code() == 401) {
                    showLogoutAlert(activity)
                } else if (!response.isSuccessful) {
                    Helper.showToast(
                        context!!,
                        context!!.getString(R.string.error_proses) + response.code()
                    )
                }

            }

            // On a network failure this method only hides the progress dialog; unlike the other
            // requests it shows no internet dialog.
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                if (Helper.isLog()) Log.e("Error Message", t.message.toString())
                call.cancel()
                view?.showProgressDialog(false)


            }
        })
    }

}
