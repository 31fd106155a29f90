/*
 * Loads the instant-counseling counselor schedule list and checks whether a chosen schedule slot
 * is free, forwarding the parsed results to the view. Both requests follow the same path: show the
 * progress dialog, enqueue an authenticated Retrofit call, hide the dialog, then branch on the
 * HTTP result. A 200 body is parsed with Gson and passed to a view setup method. A 401 triggers
 * the logout alert, and other errors go to a server error dialog or a toast. A transport failure
 * shows the internet dialog.
 */
package nozero.apps1.ui.counseling

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs

import java.util.HashMap

import nozero.apps1.R
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.api.ApiUrl
import nozero.apps1.data.model.counseling.CheckAvailableCounselorResponse
import nozero.apps1.data.model.counseling.ListCounselorResponse
import nozero.apps1.utils.Helper

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CounselingInstantPsychologistSwipePresenter(mContext: Context?, mView: CounselingInstantPsychologistSwipeContract.View, mActivity: Activity) : BasePresenter(), CounselingInstantPsychologistSwipeContract.UserActionListener {
    private val context: Context? = mContext
    private val view: CounselingInstantPsychologistSwipeContract.View? = mView
    private val activity: Activity = mActivity
    private val gson = Gson()

    /**
     * The client interface is set up only for a non-null context, yet both request methods
     * dereference context with !!, so a null context fails when a request is made, not at
     * construction.
     */
    init {
        if (context != null)
            initClientInterface(context)
    }

    /**
     * The call is asynchronous, so this returns at once and the outcome reaches the view only
     * through the callback below.
     */
    override fun getDataListCounselor() {
        view?.showProgressDialog(true)
        // The token comes from Prefs under "token" and falls back to an empty string when unset.
        ApiUrl.getApi2(context!!).getCounselorSchedule(Prefs.getString("token", "")).enqueue(object :
            Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.showProgressDialog(false)
                // isSuccessful covers every 2xx code, but only 200 is handled; a 204, for example,
                // just hides the progress dialog and leaves the view unchanged.
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        // The JSONObject parse sits inside the try, so a body that is not valid
                        // JSON reaches the toast fallback below. A null body becomes the text
                        // "null", which also fails to parse.
                        try {
                            val jsonResult = JSONObject(response.body()?.string().toString())
                            // The body is parsed into a JSONObject first and then serialised again
                            // for Gson, so only well-formed JSON reaches the model mapping.
                            val result = gson.fromJson(jsonResult.toString(), ListCounselorResponse::class.java)
                            view?.setupListCounselor(result!!)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            // On a parse failure the toast shows the HTTP reason phrase, not the
                            // exception text.
                            Helper.showToast(context!!, response.message())
                        }
                    }
                } else {
                    // 401 is checked before any error-body parsing, so an unauthorised response
                    // always ends in the logout alert.
                    if (response.code() == 401) {
                        showLogoutAlert(activity)
                    } else {
                        if (Helper.isLog())
                            Log.e("Error Code", response.code().toString())
                        if (Helper.isLog())
                            Log.e("Error Body", response.errorBody().toString())
                        try {
                            // A JSON error body goes to showErrorResponseDialog; a body that is
                            // missing or not JSON drops into the catch.
                            val jObjError = JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(activity, jObjError)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            // The toast appends the numeric code to the error string, so a 500
                            // shows that string followed by "500".
                            Helper.showToast(context!!, context.getString(R.string.error_proses) + response.code())
                            // Gateway codes 502 and 504 also open the server connection dialog, on
                            // top of the toast already shown.
                            if (response.code() == 502 || response.code() == 504) {
                                showConnectionFailedServerDialog(activity)
                            }
                        }
                    }
                }
            }

            // Retrofit calls this for network or conversion failures, where no HTTP response
            // exists; the progress dialog is closed before the internet dialog opens.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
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
     * dataSchedule and dataPackage are not sent as a whole; both are handed back unchanged to
     * setupCheckAvailableCounselor, so the view receives the slot it asked about.
     */
    override fun getCheckAvailableCounselor(dataSchedule: ListCounselorResponse.Data.Schedule, dataPackage: ListCounselorResponse.Data.Package) {
        view?.showProgressDialog(true)
        val param = HashMap<String, String>()
        // Each value is turned into a string with toString, so a null field is sent as the text
        // "null".
        param["counselorId"] = dataSchedule.counselorId.toString()
        param["day"] = dataSchedule.day.toString()
        param["shiftId"] = dataSchedule.shiftId.toString()

        // This uses the same saved token as getDataListCounselor and adds the three slot fields as
        // the request parameters.
        ApiUrl.getApi2(context!!).getCounselorCheckAvailable(Prefs.getString("token", ""), param).enqueue(object :
            Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        try {
                            val jsonResult = JSONObject(response.body()?.string().toString())
                            val result = gson.fromJson(jsonResult.toString(), CheckAvailableCounselorResponse::class.java)
                            view?.setupCheckAvailableCounselor(result!!, dataSchedule, dataPackage)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            Helper.showToast(context!!, response.message())
                        }
                    }
                } else {
                    // The error handling below mirrors getDataListCounselor: 401 logs out, JSON
                    // error bodies open the dialog, and anything else shows a toast.
                    if (response.code() == 401) {
                        showLogoutAlert(activity)
                    } else {
                        if (Helper.isLog())
                            Log.e("Error Code", response.code().toString())
                        if (Helper.isLog())
                            Log.e("Error Body", response.errorBody().toString())
                        try {
                            val jObjError = JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(activity, jObjError)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            Helper.showToast(context!!, context.getString(R.string.error_proses) + response.code())
                            if (response.code() == 502 || response.code() == 504) {
                                showConnectionFailedServerDialog(activity)
                            }
                        }
                    }
                }
            }

            // Same failure handling as the schedule request: hide the progress dialog, show the
            // internet dialog, then cancel the call.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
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
