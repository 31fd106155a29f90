/*
 * Drives the settings screen. It loads the signed-in user's rating and submits a new app rating
 * through the API client that initClientInterface prepares, then reports the results back to the
 * SettingContract view. Each request shows the view's progress dialog and runs asynchronously with
 * Retrofit's enqueue. Both onResponse and onFailure hide that dialog before doing anything else.
 * Both calls send the token stored in Prefs under "token", or an empty string if none is stored.
 * Error bodies are parsed as JSON and passed to the inherited dialogs, and a parse failure falls
 * back to a toast with the HTTP code.
 */
package nozero.apps1.ui.setting

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pixplicity.easyprefs.library.Prefs

import nozero.apps1.MyApplication
import nozero.apps1.R
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.model.auth.ErrorResponse
import nozero.apps1.data.model.view.UserRating
import nozero.apps1.utils.Helper

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SettingPresenter(
   mContext: Context?,
   mView: SettingContract.View,
   mActivity: Activity
) : BasePresenter(), SettingContract.UserActionListener  {

    private var context: Context? = null
    private var view: SettingContract.View? = null
    private var activity: Activity? = null
    private var gson: Gson? = null

    init {
        context = mContext
        view = mView
        activity = mActivity
        // The client is initialised only when a context is given. The request methods call
        // getApiClient and dereference context with !!, so they rely on a non-null context having
        // been passed here.
        if (mContext != null) {
            initClientInterface(mContext)
        }
        gson = Gson()
    }

    /**
     * Delegates entirely to the application's user repository and does not update the view.
     */
    override fun logoutPeldavik() {
        MyApplication.getInstance().component.userRepository.logout()
    }

    override fun getDataRating() {
        view?.showProgressDialog(true)
        getApiClient().getCurrentUser(
            Prefs.getString("token","")
        ).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    // A successful code other than 200 does nothing beyond hiding the progress
                    // dialog.
                    if (response.code() == 200) {
                        val gson = Gson()
                        try {
                            // The body is read once as a string. The rating user sits under the
                            // top-level "data" key, which Gson deserialises into a single
                            // UserRating.
                            val responseString = JSONObject(response.body()?.string().toString())
                            val user = ArrayList<UserRating>()
                            user.add(gson.fromJson(responseString.get("data").toString(), UserRating::class.java))
                            // The view always receives a string: the literal "null" when
                            // userRating is missing, and otherwise the rating's string form.
                            view?.getRatingValue("${if(user[0].userRating == null) "null" else user[0].userRating.rating}")

                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                Log.e("Error Message", e.message.toString())
                            }
                            // Any parse failure, including a missing "data" key, shows the HTTP
                            // status message as a toast.
                            Helper.showToast(context!!, response.message())
                        }
                    }
                } else {
                    if (Helper.isLog()) {
                        Log.e("Error Code", response.code().toString())
                    }
                    if (Helper.isLog()) {
                        Log.e("Error Body", response.errorBody().toString())
                    }
                    // For non-2xx replies the error body is parsed as JSON and shown in the base
                    // error dialog. If the body is not JSON, the toast shows error_login followed
                    // by the code, e.g. the text then "500".
                    try {
                        val responseString =
                            JSONObject(response.errorBody()?.string().toString())
                        showErrorResponseDialog(activity!!, responseString)
                    } catch (e: Exception) {
                        if (Helper.isLog()) {
                            Log.e("Error Message", e.message.toString())
                        }
                        Helper.showToast(context!!, context!!.getString(R.string.error_login) + response.code())
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                view?.showProgressDialog(false)
                view?.showInternetDialog()
                if (Helper.isLog()) {
                    Log.e("Error Message", t.message.toString())
                }
                call.cancel()
            }
        })
    }


    override fun sendRating(star: Float, feedback: String) {
        // For example, star 4.5 and feedback "ok" give {"rating":4.5,"comment":"ok"}, which is
        // then re-parsed into the Gson JsonObject passed to ratingAplikasi.
        val param = JSONObject()
        param.put("rating",star)
        param.put("comment", feedback)
        val jsonParser = JsonParser()
        val gsonObject = jsonParser.parse(param.toString()) as JsonObject

        view?.showProgressDialog(true)

        getApiClient().ratingAplikasi(Prefs.getString("token",""),gsonObject)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                    view?.showProgressDialog(false)
                    if (response.isSuccessful) {
                        if (response.code() == 200) {
                            Helper.showToast(context!!,"Success add rating")
                        }
                    } else {
                        // A 401 skips error-body parsing entirely and shows the logout alert.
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
                                val responseString = JSONObject(response.errorBody()?.string().toString())
                                val gson = Gson()
                                val errorData =
                                    gson.fromJson(responseString.toString(), ErrorResponse::class.java)
                                // A null message throws here and ends in the catch branch, just
                                // like an unparseable body.
                                val message = errorData.message!!
                                // The payment-failure message is not shown as an error dialog
                                if (message != context!!.resources.getString(R.string.dialog_fail_response_payment)) {
                                    showErrorResponseDialog(activity!!, responseString)
                                }
                            } catch (e: Exception) {
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }
                                Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
                                // Codes 502 and 504 get the extra server dialog only on this
                                // fallback path, that is, when the error body could not yield an
                                // ErrorResponse message.
                                if (response.code() == 502 || response.code() == 504) {
                                    showConnectionFailedServerDialog(activity!!)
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
}
