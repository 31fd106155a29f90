/*
 * Drives the counseling schedule screen by calling a remote API and passing parsed results or
 * error dialogs to the view. Fetching a psychologist's schedule, rechecking whether a chosen hour
 * is still free, and storing the booking are each one asynchronous Retrofit call authorized with
 * the token kept in Prefs. The availability check leads either to storing the schedule or, when
 * the slot is gone, to a notice plus a reload of the schedule so the view can offer current hours.
 * All three calls handle responses the same way: a 200 body is parsed with the shared Gson, 401
 * raises a logout alert, and other errors show the server's error JSON or a fallback toast.
 */
package nozero.apps1.ui.counseling

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs

import nozero.apps1.R
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.api.ApiUrl
import nozero.apps1.data.model.counseling.CheckAvailablePsychologistResponse
import nozero.apps1.data.model.counseling.CounselingPlusPsychologistSetScheduleResponse
import nozero.apps1.data.model.counseling.CounselingPlusSetScheduleResponse
import nozero.apps1.data.model.counseling.StoreSchedulePayload
import nozero.apps1.utils.Helper

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps nullable references to context, view and activity, but the request and callback paths
 * unwrap context and activity with !!, so both must be non-null whenever a request is started or a
 * callback runs; the view is always reached with ?., so a null view just drops UI updates.
 */
class CounselingSetSchedulePresenter(
    mContext: Context?,
    mView: CounselingSetScheduleContract.View,
    mActivity: Activity
) : BasePresenter(), CounselingSetScheduleContract.UserActionListener {

    private var context: Context? = mContext
    private var view: CounselingSetScheduleContract.View? = mView
    private var activity: Activity? = mActivity
    private var gson: Gson

    init {
        if (mContext != null) {
            // Client setup from BasePresenter is skipped when no context is given.
            initClientInterface(mContext)
        }

        // One Gson instance serves the parsing in all three callbacks.
        gson = Gson()
    }

    /**
     * Loads the psychologist's schedule for one date and cluster and hands the parsed model to
     * setupCounselingPlusPsychologist; getCheckAvailablePsychologist also calls it to refresh the
     * hours after a slot turns out to be taken.
     */
    override fun getCounselingPlusPsychologist(
        psychologistId: String,
        date: String,
        clusterId: String,
        typeCounseling: String
    ) {
        view?.showProgressDialog(true)

        // Only clusterId and date go into this map; psychologistId and typeCounseling are passed
        // to getPsychologistSchedule as separate arguments.
        val body: MutableMap<String, String> = HashMap()
        body["clusterId"] = clusterId
        body["date"] = date
        // The stored token defaults to an empty string when none is saved, and the request is
        // still sent.
        val getApi2 = ApiUrl.getApi2(context!!)
        val getJadwal = getApi2.getPsychologistSchedule(
            Prefs.getString("token", ""), psychologistId, typeCounseling, body
        )
        // enqueue returns at once, so the progress dialog shown above stays up until one of the
        // callbacks hides it.
        getJadwal.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                // isSuccessful is true for any 2xx code, but only 200 is parsed, so for example a
                // 204 hides the dialog and nothing else happens.
                if (response.isSuccessful) {
                    view?.showProgressDialog(false)
                    if (response.code() == 200) {
                        // The body is parsed inside the try, so an empty or non-JSON body shows
                        // the toast.
                        try {
                            // A null body turns into the text "null" through toString(), which
                            // JSONObject rejects, so that case also ends in the catch.
                            val jsonObject = JSONObject(response.body()?.string().toString())
                            // The JSONObject is turned back into a string and Gson maps that onto
                            // the schedule response model.
                            val responseParse = gson.fromJson(
                                jsonObject.toString(),
                                CounselingPlusPsychologistSetScheduleResponse::class.java
                            )
                            view?.setupCounselingPlusPsychologist(responseParse)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            // The toast shows the HTTP reason phrase of the response, not the
                            // exception.
                            Helper.showToast(context!!, response.message())
                        }
                    }
                } else {
                    view?.showProgressDialog(false)
                    // A 401 is treated as a rejected session and skips the error body entirely.
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else {
                        if (Helper.isLog()) Log.e("Error Code", "" + response.code())
                        if (Helper.isLog()) Log.e("Error Body", "" + response.errorBody())
                        try {
                            // The error body is expected to be a JSON object for
                            // showErrorResponseDialog; anything else goes to the catch below.
                            val jsonObject = JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(activity!!, jsonObject)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            // The message is the error_proses string with the status code
                            // appended, so a 500 ends in "500".
                            Helper.showToast(
                                context!!,
                                context!!.getString(R.string.error_proses) + response.code()
                            )
                            // Gateway errors 502 and 504 add the connection-failed dialog, but
                            // only when the error body could not be read as JSON.
                            if (response.code() == 502 || response.code() == 504) {
                                showConnectionFailedServerDialog(activity!!)
                            }
                        }
                    }
                }
            }

            // Any transport failure, whatever its cause, is shown to the user as the same internet
            // dialog.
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
     * Rechecks one slot before booking: dataSchedule.id and dataScheduleTime.id name the slot,
     * dataScheduleTime.hour is compared with the server's answer, payload is sent only if the slot
     * is free, and psychologistId, date and clusterId serve only to reload the schedule otherwise.
     */
    override fun getCheckAvailablePsychologist(
        dataSchedule: CounselingPlusPsychologistSetScheduleResponse.Data.PsychologSchedule,
        dataScheduleTime: CounselingPlusPsychologistSetScheduleResponse.Data.PsychologSchedule.Hour,
        payload: StoreSchedulePayload,
        psychologistId: String,
        date: String,
        clusterId: String,
        typeCounseling: String
    ) {
        view?.showProgressDialog(true)

        val body: MutableMap<String, String> = HashMap()
        body["operationalId"] = dataSchedule.id
        body["hourId"] = dataScheduleTime.id
        val getApi2 = ApiUrl.getApi2(context!!)
        val getJadwal = getApi2.getPsychologistCheckAvailable(
            Prefs.getString("token", ""), typeCounseling, body
        )
        getJadwal.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                // Here the dialog is hidden before any branch, so every response hides it;
                // setCounselingPlusSchedule or the reload shows it again if another request
                // follows.
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        try {
                            val jsonObject = JSONObject(response.body()?.string().toString())
                            val responseParse = gson.fromJson(
                                jsonObject.toString(),
                                CheckAvailablePsychologistResponse::class.java
                            )
                            // A missing result or a different hour means the slot was taken meanwhile
                            if (responseParse != null && responseParse.data != null &&
                                responseParse.data.hour == dataScheduleTime.hour
                            ) {
                                // Only the exact lowercase status "available" books the slot; any
                                // other value counts as taken.
                                if (responseParse.data.status == "available") {
                                    setCounselingPlusSchedule(payload, typeCounseling)
                                } else {
                                    // The view gets false when the hour matched but is not
                                    // available, and true below when the result is missing or
                                    // names another hour.
                                    view?.showDialogPsychologistNotAvailable(false)
                                    // Reloading replaces the stale hours in the view; this starts
                                    // a new request with its own progress dialog.
                                    getCounselingPlusPsychologist(
                                        psychologistId,
                                        date,
                                        clusterId,
                                        typeCounseling
                                    )
                                }
                            } else {
                                view?.showDialogPsychologistNotAvailable(true)
                                getCounselingPlusPsychologist(
                                    psychologistId,
                                    date,
                                    clusterId,
                                    typeCounseling
                                )
                            }
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            // As in the schedule fetch, a body that cannot be parsed or compared
                            // ends in a toast of the reason phrase, with no reload.
                            Helper.showToast(context!!, response.message())
                        }
                    }
                } else {
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else {
                        if (Helper.isLog()) Log.e("Error Code", "" + response.code())
                        if (Helper.isLog()) Log.e("Error Body", "" + response.errorBody())
                        try {
                            val jsonObject = JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(activity!!, jsonObject)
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
                                showConnectionFailedServerDialog(activity!!)
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                view?.showInternetDialog()
                view?.showProgressDialog(false)
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }
        })
    }

    /**
     * Posts the booking payload for the counseling type and hands the parsed result to
     * setupSetCounselingPlusSchedule; unlike the other two requests it is not an override of the
     * contract.
     */
    fun setCounselingPlusSchedule(payload: StoreSchedulePayload, typeCounseling: String) {
        view?.showProgressDialog(true)

        val getApi2 = ApiUrl.getApi2(context!!)
        val setJadwal = getApi2.postPsychologistSetSchedule(
            Prefs.getString("token", ""), typeCounseling, payload
        )
        setJadwal.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                if (response.isSuccessful) {
                    // The dialog is hidden inside each branch, so a successful response hides it
                    // whatever its code.
                    view?.showProgressDialog(false)
                    if (response.code() == 200) {
                        try {
                            val jsonObject = JSONObject(response.body()?.string().toString())
                            val responseParse = gson.fromJson(
                                jsonObject.toString(),
                                CounselingPlusSetScheduleResponse::class.java
                            )
                            view?.setupSetCounselingPlusSchedule(responseParse)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            Helper.showToast(context!!, response.message())
                        }
                    }
                } else {
                    view?.showProgressDialog(false)
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else {
                        if (Helper.isLog()) Log.e("Error Code", "" + response.code())
                        if (Helper.isLog()) Log.e("Error Body", "" + response.errorBody())
                        try {
                            // A readable error body is shown as the server's own message; the
                            // code-based toast and the gateway dialog appear only when it cannot
                            // be parsed.
                            val jsonObject = JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(activity!!, jsonObject)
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
