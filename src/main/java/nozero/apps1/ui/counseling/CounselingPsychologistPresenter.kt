/*
 * Lists psychologist schedules for a counseling search, checks whether a chosen schedule hour is
 * still available, and posts a booking for it. Each request sends the token from Prefs through the
 * Retrofit client from ApiUrl.getApi2 and returns right after enqueue. Its callback then drives
 * the view: it hides the progress dialog and passes parsed data to the view. On a 401 it shows the
 * logout alert. Other error bodies that are JSON go to an error dialog; otherwise a toast is
 * shown, plus a server dialog for 502 or 504. Network failures show the internet dialog. The
 * shared context must be non-null before any request, because every request method dereferences it
 * with !!.
 */
package nozero.apps1.ui.counseling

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
import nozero.apps1.data.model.counseling.CheckAvailablePsychologistResponse
import nozero.apps1.data.model.counseling.CounselingPsychologistResponse
import nozero.apps1.utils.Helper

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CounselingPsychologistPresenter(mContext: Context?, mView: CounselingPsychologistContract.View, mActivity: Activity)
    : BasePresenter(), CounselingPsychologistContract.UserActionListener {

    private var context: Context? = mContext
    /**
     * The view is given non-null but held as nullable, and every callback reaches it only through
     * safe calls.
     */
    private var view: CounselingPsychologistContract.View? = mView
    private var activity: Activity = mActivity
    /**
     * Set once in init and reused by the callbacks to map response JSON onto the response model
     * classes.
     */
    private var gson: Gson

    init {
        // The client interface is set up only for a non-null context; a request method called with
        // a null context throws a NullPointerException at its first context!!.
        if (context != null) {
            initClientInterface(context!!)
        }

        gson = Gson()
    }

    /**
     * Builds the query map and passes typeCounseling separately to the API method; for example
     * clusterId "3", date, topicId "5" and a null querySearch give a map with exactly three keys
     * and no "search".
     */
    override fun getCounselingPsychologist(date: String, clusterId: String, topicId: String, querySearch: String?, typeCounseling: String) {
        view?.showProgressDialog(true)

        val params: MutableMap<String, String> = HashMap()
        params.set("clusterId", clusterId)
        params.set("date", date)
        params.set("topicId", topicId)
        // Only null drops the key; an empty string is still sent as search with an empty value.
        if (querySearch != null)
            params.set("search", querySearch)

        ApiUrl.getApi2(context!!).getPsychologistScheduleAll(Prefs.getString("token", "")!!, typeCounseling, params).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    // The progress dialog is hidden here on a successful response and at the
                    // start of the error branch below.
                    view?.showProgressDialog(false)

                    // isSuccessful covers every 2xx code but only 200 is parsed, so a 204 just
                    // closes the progress dialog and leaves the view unchanged.
                    if (response.code() == 200) {
                        // This JSONObject is built inside the try, so a body that is not valid
                        // JSON reaches the toast below; an empty body becomes the text "null"
                        // here and also fails to parse.
                        try {
                            val jsonRESULTS = JSONObject(response.body()?.string().toString())
                            // The body is parsed by org.json, turned back into text and then
                            // mapped by Gson. A NullPointerException from the !! below would also
                            // land in the catch.
                            val counselingPsychologistResponse: CounselingPsychologistResponse? = gson.fromJson(jsonRESULTS.toString(), CounselingPsychologistResponse::class.java)

                            view?.setupCounselingPsychologist(counselingPsychologistResponse!!, date)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }

                            // Because this branch only runs for a 200, the toast shows that
                            // response's status message.
                            Helper.showToast(context!!, response.message())
                        }

                    }
                } else {
                    view?.showProgressDialog(false)
                    // A 401 goes straight to the logout alert and skips reading the error body.
                    if (response.code() == 401) {
                        showLogoutAlert(activity)
                    } else {
                        if (Helper.isLog()) {
                            Log.e("Error Code", response.code().toString())
                        }
                        if (Helper.isLog()) {
                            Log.e("Error Body", response.errorBody().toString())
                        }
                        try {
                            // string() reads the error body stream, which can be read only once. A
                            // null error body becomes the text "null", fails to parse and falls to
                            // the catch.
                            val jsonRESULTS = JSONObject(response.errorBody()?.string().toString())

                            showErrorResponseDialog(activity, jsonRESULTS)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }

                            // The toast text is the error_proses string with the code appended, so
                            // a 500 shows that string followed by "500".
                            Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
                            // Reached only when the error body is not JSON: a 502 with an HTML
                            // body gives the toast and the server dialog, while a 502 with a JSON
                            // body gives only the error dialog.
                            if (response.code() == 502 || response.code() == 504) {
                                showConnectionFailedServerDialog(activity)
                            }
                        }

                    }
                }
            }

            // Runs when no HTTP response was received, so no status code is available here.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)

                view?.showInternetDialog()

                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }


                // Cancels the call that has just failed, so no further callback follows it.
                call.cancel()
            }
        })
    }


    /**
     * Sends the schedule's id as operationalId and the hour's id as hourId, both converted with
     * toString. For example, ids 12 and 4 become "12" and "4".
     */
    override fun getCheckAvailablePsychologist(dataSchedule: CounselingPsychologistResponse.Data.DataSchedule, dataScheduleTime: CounselingPsychologistResponse.Data.DataSchedule.Hour, typeCounseling: String) {
        var params: MutableMap<String, String> = HashMap()
        params["operationalId"] = dataSchedule.id.toString()
        params["hourId"] = dataScheduleTime.id.toString()

        view?.showProgressDialog(true)
        ApiUrl.getApi2(context!!).getPsychologistCheckAvailable(Prefs.getString("token", "")!!, typeCounseling, params).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Hiding the dialog before any branch closes it on every response, including 2xx
                // codes other than 200.
                view?.showProgressDialog(false)

                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        // Parsed inside the try, so a non-JSON body shows the toast in the catch.
                        try {
                            val jsonRESULTS = JSONObject(response.body()?.string().toString())
                            val checkAvailablePsychologistResponse: CheckAvailablePsychologistResponse? = gson.fromJson(jsonRESULTS.toString(), CheckAvailablePsychologistResponse::class.java)

                            // A null parsed object or a null data field both mean the slot is
                            // taken, so the not-available dialog is shown. Otherwise the view gets
                            // the result together with the chosen hour.
                            if (checkAvailablePsychologistResponse?.data == null) {
                                view?.showDialogPsychologistNotAvailable(true)
                            } else {
                                view?.setupCheckAvailablePsychologist(checkAvailablePsychologistResponse, dataScheduleTime)
                            }
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }

                            Helper.showToast(context!!, response.message())
                        }

                    }
                } else {
                    // Error handling follows the same order as getCounselingPsychologist: a 401
                    // shows the logout alert, a JSON error body goes to the error dialog, and any
                    // other body shows the toast plus the server dialog for 502 or 504.
                    if (response.code() == 401) {
                        showLogoutAlert(activity)
                    } else {
                        if (Helper.isLog()) {
                            Log.e("Error Code", response.code().toString())
                        }
                        if (Helper.isLog()) {
                            Log.e("Error Body", response.errorBody().toString())
                        }
                        try {
                            val jsonRESULTS = JSONObject(response.errorBody()?.string().toString())

                            showErrorResponseDialog(activity, jsonRESULTS)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }

                            Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
                            if (response.code() == 502 || response.code() == 504) {
                                showConnectionFailedServerDialog(activity)
                            }
                        }

                    }
                }
            }

            // As in getCounselingPsychologist, the progress dialog is hidden on network
            // failure before the internet dialog is shown.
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
     * All six ids are sent as string values. The org.json object is re-parsed into a Gson
     * JsonObject because postRequestSchedule takes that type.
     */
    @Throws(JSONException::class)
    override fun postSchedulePsycholog(
            userPackageId: String
            , sessionId: String
            , topicId: String
            , psychologId: String
            , scheduleOpId: String
            , scheduleOpHourId: String
    ) {
        var jSon = JSONObject()
        jSon.put("userPackageId", userPackageId)
        jSon.put("sessionId", sessionId)
        jSon.put("topicId", topicId)
        jSon.put("psychologId", psychologId)
        jSon.put("scheduleOpId", scheduleOpId)
        jSon.put("scheduleOpHourId", scheduleOpHourId)
        val jsonParser = JsonParser()

        // The cast holds because the parsed text is always a JSON object built just above.
        val gsonObject = jsonParser.parse(jSon.toString()) as JsonObject

        // The progress dialog is shown only after the body is built, so an exception thrown while
        // building it leaves no dialog open.
        view?.showProgressDialog(true)

        ApiUrl.getApi2(context!!).postRequestSchedule(Prefs.getString("token", "")!!, gsonObject).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.showProgressDialog(false)

                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        // The body is only checked to be valid JSON
                        try {
                            JSONObject(response.body()?.string().toString())
                            // The app moves to the counseling screen only after the 200 body
                            // parses. A non-JSON body shows the toast instead and the user stays
                            // on this screen.
                            view?.goToKonseling()
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }

                            Helper.showToast(context!!, response.message())
                        }

                    }
                } else {
                    // As in the other two requests, a 401 shows the logout alert, and other codes
                    // go to the error dialog or the toast.
                    if (response.code() == 401) {
                        showLogoutAlert(activity)
                    } else {
                        if (Helper.isLog()) {
                            Log.e("Error Code", response.code().toString())
                        }
                        if (Helper.isLog()) {
                            Log.e("Error Body", response.errorBody().toString())
                        }
                        try {
                            val jsonRESULTS = JSONObject(response.errorBody()?.string().toString())

                            showErrorResponseDialog(activity, jsonRESULTS)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }

                            Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
                            if (response.code() == 502 || response.code() == 504) {
                                showConnectionFailedServerDialog(activity)
                            }
                        }

                    }
                }
            }

            // As in getCheckAvailablePsychologist, the progress dialog shown before the request is
            // hidden on failure.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
                view?.showInternetDialog()

                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }

                // Cancels the failed call after the dialogs are shown, as in the other two
                // requests.
                call.cancel()
            }
        })
    }
}
