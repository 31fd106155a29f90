/*
 * Loads paged lists of user packages filtered by two or three status values, and cancels a payment
 * subscription, reporting each outcome to a UserPackageContract.View. Each public method shows a
 * progress dialog, enqueues a Retrofit call with the token stored in Prefs under "token", and
 * hides the dialog first thing in every callback. A 200 response is parsed into view updates. A
 * 401 opens the logout alert. Other error responses go to an error dialog when their body is a
 * JSON object, and otherwise to a toast. Transport failures show the internet dialog.
 */
package nozero.apps1.ui.setting

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pixplicity.easyprefs.library.Prefs
import nozero.apps1.R
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.api.ApiUrl
import nozero.apps1.data.model.response.ListUserPackageResponse
import nozero.apps1.utils.Helper
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection

/**
 * Keeps the view, activity and context for the lifetime of the presenter. The activity hosts the
 * logout and error dialogs, and the context supplies toasts and string resources.
 */
class UserPackagePresenter(
    mContext: Context?, mView: UserPackageContract.View,
    mActivity: Activity
) : BasePresenter(), UserPackageContract.UserActionListener {

    private var context: Context? = mContext
    private var view: UserPackageContract.View = mView
    private var activity: Activity = mActivity
    init {
        // The two list methods call apiClient, which is prepared here only when a context is
        // given. cancelSubscriptionPackage builds its own client from the context instead.
        if (mContext != null)
            initClientInterface(mContext)
    }

    /**
     * One Gson instance is shared by both list callbacks to map the parsed body onto
     * ListUserPackageResponse.
     */
    private val gson = Gson()

    /**
     * Both status filters use the key "status", and a HashMap keeps only one value per key, so
     * each goes in its own map. For example, page 3 with "active" and "pending" gives {page=3,
     * status=active} and {status=pending}.
     */
    override fun getUserPackage2(status1: String, status2: String, page: Int) {

        view?.showProgressDialog(true)

        val payload = HashMap<String, String>()
        payload["page"] = page.toString()
        payload["status"] = status1

        val payload2 = HashMap<String, String>()
        payload2["status"] = status2

        apiClient.getUserPackage2(Prefs.getString("token", ""),payload,payload2)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    view?.showProgressDialog(false)
                    // isSuccessful is true for any 2xx code, but only 200 is handled. A 201 or 204
                    // hides the progress dialog and nothing else reaches the view.
                    if (response.isSuccessful) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // This parse runs inside the try, so a body that is not a JSON object
                            // reaches the catch below.
                            try {
                                // A missing body makes body()?.string() null, and toString() turns
                                // that into the text "null". That text is not a JSON object, so
                                // the parse throws and the toast below is shown. The body can be
                                // read only once, so it is read here and nowhere else.
                                val stringObject = JSONObject(response.body()?.string().toString())
                                // The JSONObject is written back to a string because Gson maps
                                // from text.
                                var data: ListUserPackageResponse =
                                    gson.fromJson(stringObject.toString(), ListUserPackageResponse::class.java)
                                // There are three outcomes. Null pagination shows the empty state,
                                // and so does a null or empty data list. A non-empty list goes to
                                // setupUserPackage together with lastPage and the requested page.
                                // When lastPage is null, the view receives neither call.
                                if (data.pagination == null) {
                                    view?.setupEmpty()
                                } else {
                                    if (!data.pagination!!.data.isNullOrEmpty()) {
                                        val listData = data.pagination!!.data
                                        val lastPage = data.pagination!!.lastPage
                                        if (lastPage != null) {
                                            view?.setupUserPackage(listData, lastPage, page)
                                        }
                                    } else {
                                        view?.setupEmpty()
                                    }
                                }
                            } catch (ex: Exception) {
                                if (Helper.isLog()) {
                                    ex.printStackTrace()
                                    Log.e("Error Message", "" + Unit)
                                }
                                // Shown when the body is not JSON or did not map onto
                                // ListUserPackageResponse; the HTTP reason phrase can be empty,
                                // giving an empty toast.
                                Helper.showToast(context!!, "" + response.message())
                            }
                        }
                    } else {
                        // An expired or rejected token gets the logout alert alone: no toast, and
                        // the error body is not read.
                        if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            showLogoutAlert(activity)
                        } else {
                            if (Helper.isLog()) {
                                Log.e("Error Code", "" + response.code())
                            }
                            if (Helper.isLog()) {
                                Log.e("Error Body", "" + response.errorBody())
                            }
                            // Error bodies that parse as a JSON object go to
                            // showErrorResponseDialog. Any other body, including a missing one
                            // read as "null", falls through to the toast.
                            try {
                                val stringObject = JSONObject(response.errorBody()?.string().toString())
                                showErrorResponseDialog(activity, stringObject)
                            } catch (ex: Exception) {
                                if (Helper.isLog()) {
                                    ex.printStackTrace()
                                    Log.e("Error Message", "" + Unit)
                                }
                                // The toast is the error_proses text with the status code
                                // appended, so a 500 response ends the message in "500".
                                Helper.showToast(context!!, context!!.resources.getString(R.string.error_proses) + response.code())
                                // Gateway errors (502 and 504) also get the server-connection
                                // dialog, after the toast. This happens only when the error body
                                // was not a JSON object.
                                if (response.code() == HttpURLConnection.HTTP_BAD_GATEWAY || response.code() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                                    showConnectionFailedServerDialog(activity)
                                }
                            }
                        }
                    }
                }

                // This runs when the request never produced an HTTP response, for example because
                // there was no connection or a timeout. Status-code errors arrive in onResponse
                // instead.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    view?.showProgressDialog(false)
                    view?.showInternetDialog()
                    if (Helper.isLog()) {
                        t.printStackTrace()
                        Log.e("Error Message", "" + Unit)
                    }
                    call.cancel()
                }
            })
    }

    /**
     * Same flow as getUserPackage2, with a third status sent in its own map for the same
     * duplicate-key reason. The response handling matches line for line.
     */
    override fun getUserPackage3(status1: String, status2: String, status3: String, page: Int) {
        view?.showProgressDialog(true)

        val payload = HashMap<String, String>()
        payload["page"] = page.toString()
        payload["status"] = status1

        val payload2 = HashMap<String, String>()
        payload2["status"] = status2

        val payload3 = HashMap<String, String>()
        payload3["status"] = status3

        // Passes the page map and the three single-entry status maps in that order, after the
        // stored token.
        apiClient.getUserPackage3(Prefs.getString("token", ""),payload,payload2,payload3)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    view?.showProgressDialog(false)
                    if (response.isSuccessful) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            try {
                                // As above, a null body becomes "null" and lands in the catch,
                                // which toasts the HTTP reason phrase.
                                val stringObject = JSONObject(response.body()?.string().toString())
                                var data: ListUserPackageResponse =
                                    gson.fromJson(stringObject.toString(), ListUserPackageResponse::class.java)
                                // The same three outcomes apply: empty state, a page of packages,
                                // or no call when lastPage is null.
                                if (data.pagination == null) {
                                    view?.setupEmpty()
                                } else {
                                    if (!data.pagination!!.data.isNullOrEmpty()) {
                                        val listData = data.pagination!!.data
                                        val lastPage = data.pagination!!.lastPage
                                        if (lastPage != null) {
                                            view?.setupUserPackage(listData, lastPage, page)
                                        }
                                    } else {
                                        view?.setupEmpty()
                                    }
                                }
                            } catch (ex: Exception) {
                                if (Helper.isLog()) {
                                    ex.printStackTrace()
                                    Log.e("Error Message", "" + Unit)
                                }
                                Helper.showToast(context!!, "" + response.message())
                            }
                        }
                    } else {
                        // A 401 goes straight to the logout alert, as in the two-status variant.
                        if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            showLogoutAlert(activity)
                        } else {
                            if (Helper.isLog()) {
                                Log.e("Error Code", "" + response.code())
                            }
                            if (Helper.isLog()) {
                                Log.e("Error Body", "" + response.errorBody())
                            }
                            try {
                                val stringObject = JSONObject(response.errorBody()?.string().toString())
                                showErrorResponseDialog(activity, stringObject)
                            } catch (ex: Exception) {
                                if (Helper.isLog()) {
                                    ex.printStackTrace()
                                    Log.e("Error Message", "" + Unit)
                                }
                                // For example, a 503 with an HTML error page would toast
                                // error_proses plus "503". It would not get the server dialog,
                                // because only 502 and 504 do.
                                Helper.showToast(context!!, context!!.resources.getString(R.string.error_proses) + response.code())
                                if (response.code() == HttpURLConnection.HTTP_BAD_GATEWAY || response.code() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                                    showConnectionFailedServerDialog(activity)
                                }
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    view?.showProgressDialog(false)
                    view?.showInternetDialog()
                    if (Helper.isLog()) {
                        t.printStackTrace()
                        Log.e("Error Message", "" + Unit)
                    }
                    call.cancel()
                }
            })
    }

    /**
     * Builds the request body {"subscriptionId": subscriptionId} with org.json and converts it
     * into a Gson JsonObject for the call. An id of "42" becomes {"subscriptionId":"42"}.
     */
    override fun cancelSubscriptionPackage(subscriptionId: String) {
        view?.showProgressDialog(true)

        val json = JSONObject()

        json.put("subscriptionId", subscriptionId)

        val jsonParser = JsonParser()
        // Serializing to a string and reparsing is how the org.json object becomes a Gson tree.
        // The cast holds because the text always starts as a JSON object.
        val gsonObject = jsonParser.parse(json.toString()) as JsonObject

        // Uses the client from ApiUrl.getApi2 rather than apiClient, so this call works whether or
        // not init set apiClient up. It requires a non-null context, because of the !!.
        val api2 = ApiUrl.getApi2(context!!)

        val callback = api2.cancelPaymentSubscription(Prefs.getString("token", ""),gsonObject)
        callback.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        // The body is parsed only to reject a malformed response
                        try {
                            val stringObject = JSONObject(response.body()?.string().toString())
                            // The view is told only after the body parses as a JSON object. If
                            // parsing fails, the exception is just logged: no toast and no view
                            // call, unlike the list methods.
                            view?.successCancelHistory()
                        } catch (ex: Exception) {
                            if (Helper.isLog()) {
                                ex.printStackTrace()
                                Log.e("Error Message", "" + Unit)
                            }
                        }
                    }
                } else {
                    // Cancellation shares the list methods' error handling: logout alert on 401,
                    // then a JSON error dialog, then the toast with the code as the last fallback.
                    if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        showLogoutAlert(activity)
                    } else {
                        if (Helper.isLog()) {
                            Log.e("Error Code", "" + response.code())
                        }
                        if (Helper.isLog()) {
                            Log.e("Error Body", "" + response.errorBody())
                        }
                        try {
                            val stringObject = JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(activity, stringObject)
                        } catch (ex: Exception) {
                            if (Helper.isLog()) {
                                ex.printStackTrace()
                                Log.e("Error Message", "" + Unit)
                            }
                            Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
                            // The 502/504 server dialog is shown only after the toast, and only
                            // when the error body was not parseable JSON.
                            if (response.code() == HttpURLConnection.HTTP_BAD_GATEWAY || response.code() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                                showConnectionFailedServerDialog(activity)
                            }
                        }
                    }
                }
            }

            // Hides progress and shows the internet dialog exactly as the list requests do, so the
            // view cannot tell which request failed.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
                view?.showInternetDialog()
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", "" + Unit)
                }
                call.cancel()
            }
        })
    }
}
