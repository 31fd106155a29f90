/*
 * Fetches payment-method data from the API and passes the parsed results to a view. Each public
 * method builds a Retrofit call carrying the "token" string from Prefs (an empty string when none
 * is stored), enqueues it, and on a 200 response parses the body with org.json or Gson before
 * calling a view setter. getPricingMethod, saveCreditCard and getBalanceGopay handle non-2xx codes
 * the same way: 401 shows a logout alert, and any other code shows the server's JSON error dialog.
 * If that error body does not parse, the user gets a toast instead, plus a connection dialog for
 * 502 or 504. getGopay only chains into getBalanceGopay, and other failures are logged only when
 * Helper.isLog() allows.
 */
package nozero.apps1.ui.payment

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pixplicity.easyprefs.library.Prefs

import java.util.HashMap

import nozero.apps1.R
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.api.ApiUrl
import nozero.apps1.data.model.payment.PricingMethod
import nozero.apps1.utils.Helper

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * mContext may be null, but getPricingMethod, getEnviCard and every error path dereference context
 * or activity with !!, so a null here fails once those paths run.
 */
class PricingMethodPresenter(
    mContext: Context?,
    mView: PricingMethodContract.View,
    mActivity: Activity
) : BasePresenter(), PricingMethodContract.UserActionListener {

    private var context: Context? = mContext
    private var view: PricingMethodContract.View? = mView
    private var activity: Activity? = mActivity
    /**
     * Has no initializer, so it must be assigned in the init block; only getPricingMethod reads
     * it.
     */
    private val gson: Gson
    /**
     * The progress dialog shown here is hidden on both the response and the failure path. The
     * request goes through ApiUrl.getApi2 rather than apiClient.
     */
    override fun getPricingMethod(isSubscription: Boolean) {
        view?.showProgressDialog(true)
        val param: MutableMap<String, String> = HashMap()
        // The flag travels as text; for example, isSubscription = true gives the map
        // {"subscription": "true"}.
        param["subscription"] = isSubscription.toString()
        val api = ApiUrl.getApi2(context!!)
        val call = api.getPricingMethod(Prefs.getString("token", ""), param)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                // Hidden before any branching so that every response code, including unhandled
                // ones, clears the dialog.
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    // isSuccessful accepts any 2xx code, but only 200 is parsed; a 204, for
                    // example, leaves the view untouched.
                    if (response.code() == 200) {
                        try {
                            // When the body is null, the text "null" is parsed and JSONObject throws;
                            // this sits inside the try, so that exception is caught and logged here.
                            val json = JSONObject(response.body()?.string().toString()).toString()
                            // The JSONObject round trip above only checks that the body is JSON;
                            // Gson then maps that text onto PricingMethod and its data goes to
                            // setupMethod.
                            val result = gson.fromJson(
                                json,
                                PricingMethod::class.java
                            )
                            view?.setupMethod(result.data)
                        } catch (ex: Exception) {
                            if (Helper.isLog()) {
                                ex.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                        }
                    }
                } else {
                    // A 401 skips error-body parsing entirely and goes straight to the logout
                    // alert.
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else {
                        if (Helper.isLog()) Log.e("Error Code", response.code().toString())
                        if (Helper.isLog()) Log.e(
                            "Error Body",
                            response.errorBody().toString()
                        )
                        try {
                            // Parsing a null error body yields the text "null", which throws and
                            // falls through to the toast branch below.
                            val json = JSONObject(response.errorBody()?.string().toString()).toString()
                            // Used only when the server's error body is a JSON object.
                            showErrorResponseDialog(activity!!, JSONObject(json))
                        } catch (ex: Exception) {
                            if (Helper.isLog()) {
                                ex.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            // The toast shows the error_proses string followed by the bare code; a
                            // 500 with a non-JSON body, for example, appends "500".
                            Helper.showToast(
                                context!!,
                                context!!.getString(R.string.error_proses) +
                                        response.code()
                            )
                            // A 502 or 504 gets the connection dialog in addition to the toast,
                            // but only when its body failed to parse as JSON.
                            if (response.code() == 502 || response.code() == 504) {
                                showConnectionFailedServerDialog(
                                    activity!!
                                )
                            }
                        }
                    }
                }
            }

            // Runs on transport-level failures, where there is no HTTP response. It clears the
            // progress dialog and shows the internet dialog instead.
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

    /**
     * Uses apiClient from BasePresenter. Only a 200 is acted on: non-2xx responses and failures
     * give the user no feedback. A body without a "data" object throws JSONException, which is
     * caught and logged.
     */
    override fun getCreditCard() {
        val api = apiClient
        val call = api.getCC(Prefs.getString("token", ""))
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        try {
                            val jsonObject = JSONObject(response.body()?.string().toString())
                            view?.setupCC(jsonObject.getJSONObject("data"))
                        } catch (ex: Exception) {
                            if (Helper.isLog()) {
                                ex.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                        }
                    }
                }
            }

            override fun onFailure(
                call: Call<ResponseBody>,
                t: Throwable
            ) {
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }
        })
    }

    /**
     * The card fields are sent as given, without validation. The org.json object is re-parsed into
     * a Gson JsonObject because postCC takes that type. JSONException is declared because
     * JSONObject.put can throw it.
     */
    @Throws(JSONException::class)
    override fun saveCreditCard(cardNumber: String, month: String, year: String) {
        val param = JSONObject()
        param.put("cardNumber", cardNumber)
        param.put("month", month)
        param.put("year", year)
        val parser = JsonParser()
        val gsonObject = parser.parse(param.toString()) as JsonObject
        val api = apiClient
        val call = api.postCC(Prefs.getString("token", ""), gsonObject)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                // A successful save does not notify the view.
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        // The body is only checked for being valid JSON
                        try {
                            JSONObject(response.body()?.string().toString())
                        } catch (ex: Exception) {
                            if (Helper.isLog()) {
                                ex.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                        }
                    }
                } else {
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else {
                        if (Helper.isLog()) Log.e("Error Code", response.code().toString())
                        if (Helper.isLog()) Log.e(
                            "Error Body",
                            response.errorBody().toString()
                        )
                        try {
                            val json = JSONObject(response.errorBody()?.string().toString()).toString()
                            showErrorResponseDialog(activity!!, JSONObject(json))
                        } catch (ex: Exception) {
                            if (Helper.isLog()) {
                                ex.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            Helper.showToast(
                                context!!,
                                context!!.getString(R.string.error_proses) +
                                        response.code()
                            )
                            if (response.code() == 502 || response.code() == 504) {
                                showConnectionFailedServerDialog(activity!!)
                            }
                        }
                    }
                }
            }

            // Shows the internet dialog, but there is no progress dialog to hide because this
            // method never shows one.
            override fun onFailure(
                call: Call<ResponseBody>,
                t: Throwable
            ) {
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
     * Like getCreditCard, except it goes through ApiUrl.getApi2 and hands the "data" object to
     * setupCCToken. Non-2xx responses are ignored silently.
     */
    override fun getEnviCard() {
        val api = ApiUrl.getApi2(context!!)
        val call = api.getCCToken(Prefs.getString("token", ""))
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        try {
                            val jsonObject = JSONObject(response.body()?.string().toString())
                            view?.setupCCToken(jsonObject.getJSONObject("data"))
                        } catch (ex: Exception) {
                            if (Helper.isLog()) {
                                ex.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                        }
                    }
                }
            }

            override fun onFailure(
                call: Call<ResponseBody>,
                t: Throwable
            ) {
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }
        })
    }

    /**
     * The response content never reaches the view; it only decides whether getBalanceGopay runs.
     * isNull is true both for a missing key and for a JSON null.
     */
    override fun getGopay() {
        val api = apiClient
        val call = api.getGopay(Prefs.getString("token", ""))
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        try {
                            val jsonObject = JSONObject(response.body()?.string().toString())
                            // The balance is only fetched when the response carries data
                            if (!jsonObject.isNull("data")) {
                                getBalanceGopay()
                            }
                        } catch (ex: Exception) {
                            if (Helper.isLog()) {
                                ex.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                        }
                    }
                }
            }

            override fun onFailure(
                call: Call<ResponseBody>,
                t: Throwable
            ) {
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }
        })
    }

    /**
     * Called only from getGopay once data is present. It passes "data" to setupBalance and, unlike
     * getGopay, handles 401 and other error codes with the shared dialog and toast logic.
     */
    private fun getBalanceGopay() {
        val api = apiClient
        val call = api.getGopayBalance(Prefs.getString("token", ""))
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        try {
                            val jsonObject = JSONObject(response.body()?.string().toString())
                            view?.setupBalance(jsonObject.getJSONObject("data"))
                        } catch (ex: Exception) {
                            if (Helper.isLog()) {
                                ex.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                        }
                    }
                } else {
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else {
                        if (Helper.isLog()) Log.e("Error Code", response.code().toString())
                        if (Helper.isLog()) Log.e(
                            "Error Body",
                            response.errorBody().toString()
                        )
                        try {
                            val json = JSONObject(response.errorBody()?.string().toString()).toString()
                            showErrorResponseDialog(activity!!, JSONObject(json))
                        } catch (ex: Exception) {
                            if (Helper.isLog()) {
                                ex.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            Helper.showToast(
                                context!!,
                                context!!.getString(R.string.error_proses) +
                                        response.code()
                            )
                            if (response.code() == 502 || response.code() == 504) {
                                showConnectionFailedServerDialog(activity!!)
                            }
                        }
                    }
                }
            }

            override fun onFailure(
                call: Call<ResponseBody>,
                t: Throwable
            ) {
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }
        })
    }

    /**
     * Runs after the field initializers, so context, view and activity are already set.
     * initClientInterface is skipped when mContext is null.
     */
    init {
        if (mContext != null) {
            initClientInterface(mContext)
        }
        // Assigned after initClientInterface; no method reads gson before construction finishes.
        gson = Gson()
    }
}
