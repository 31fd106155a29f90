/*
 * Runs the counseling note screen's three server calls: saving a note's symptom, instruction and
 * recommendation, loading a saved note, and fetching a download value. Each call shows the view's
 * progress dialog, reads the token from Prefs, enqueues an asynchronous Retrofit call and hides
 * the dialog again when it returns. The outcomes are handled in the same way in all three calls. A
 * 200 reply goes to a view callback and a 401 opens the logout alert. Other error replies show a
 * server error dialog, with a toast as fallback, and transport failures show the internet dialog.
 * saveNote uses the client set up by initClientInterface in init, while the other two build their
 * client through ApiUrl.getApi2.
 */
package nozero.apps1.ui.counseling

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pixplicity.easyprefs.library.Prefs
import java.net.HttpURLConnection
import nozero.apps1.R
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.api.ApiUrl
import nozero.apps1.data.model.counseling.CounselingNoteResponse
import nozero.apps1.utils.Helper
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CounselingNotePresenter(
    mContext: Context?,
    mView: CounselingNoteContract.View,
    mActivity: Activity
) : BasePresenter(), CounselingNoteContract.UserActionListener {

    /**
     * Both context and view can be null. The error paths dereference context and activity with !!.
     */
    private var context: Context? = mContext
    private var view: CounselingNoteContract.View? = mView
    private var gson: Gson = Gson()
    private var activity: Activity? = null

    /**
     * The client for getApiClient is set up only when a context was given, so saveNote relies on a
     * non-null mContext.
     */
    init {
        context?.let { initClientInterface(it) }
        activity = mActivity
    }

    /**
     * Sends the four note fields for one session and calls doSuccessSave only when the reply code
     * is exactly 200.
     */
    override fun saveNote(
        sessionId: Int,
        symptom: String,
        instruction: String,
        recommendation: String
    ) {
        view?.showProgressDialog(true)
        // The body is built with org.json and then reparsed into a Gson JsonObject, which is the
        // type handed to reportCounseling.
        val jsonObj = JSONObject()
        jsonObj.put("sessionId", sessionId)
        jsonObj.put("symptom", symptom)
        jsonObj.put("instruction", instruction)
        jsonObj.put("recommendation", recommendation)

        val jsonElement = JsonParser().parse(jsonObj.toString())
        // Parsing the string of a JSONObject yields a JSON object, so this cast holds.
        val jsonObject = jsonElement as JsonObject

        // When no token is stored, an empty string is sent.
        val serverCall = getApiClient()
            .reportCounseling(Prefs.getString("token", ""), jsonObject)

        serverCall.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // The dialog is hidden before any branch runs, so every server reply clears it.
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    // isSuccessful covers the whole 2xx range, but only 200 leads to a callback; a
                    // 201 or 204 reply just hides the dialog.
                    if (response.code() == 200) {
                        try {
                            // Exceptions thrown by the view callback are caught and printed only
                            // when Helper.isLog() is on.
                            view?.doSuccessSave()
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                        }
                    }
                } else {
                    // 401 is treated as an expired login, and no error body is read.
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else {
                        if (Helper.isLog()) Log.e("Error Code", "${response.code()}")
                        // This logs the ResponseBody object itself rather than its text, so the
                        // body can still be read below.
                        if (Helper.isLog()) Log.e("Error Body", "${response.errorBody()}")
                        try {
                            // When errorBody() is null, the safe call and toString() produce the
                            // text "null". JSONObject rejects that text, so control moves to the
                            // catch block.
                            val jsonObjError =
                                JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(activity!!, jsonObjError)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            // Only reached when the error body is missing or is not a JSON object.
                            // The message is the error_proses string followed by the code, for
                            // example the string plus 500.
                            Helper.showToast(
                                context!!,
                                "${context!!.getString(R.string.error_proses)}${response.code()}"
                            )
                            // A 502 or 504 reply whose body was not JSON gets the
                            // connection-failed dialog in addition to the toast.
                            if (response.code() == HttpURLConnection.HTTP_BAD_GATEWAY || response.code() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT
                            ) {
                                showConnectionFailedServerDialog(activity!!)
                            }
                        }
                    }
                }
            }

            // Covers failures where no HTTP reply was received. The view shows the internet
            // dialog, and the call is cancelled.
            override fun onFailure(call: retrofit2.Call<ResponseBody>, t: Throwable) {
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
     * Loads the saved note for one session and passes the parsed data field to setupNote.
     */
    override fun getCounselingNote(sessionId: Int) {
        view?.showProgressDialog(true)
        // Builds its client from ApiUrl.getApi2 with the context instead of using getApiClient, so
        // a null context throws here.
        val serverCall = ApiUrl.getApi2(context!!)
            .getCounselingReport(Prefs.getString("token", ""), sessionId)

        serverCall.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        try {
                            // A null body becomes the text "null", which JSONObject rejects, and
                            // the outer catch logs it. The JSON is turned back into a string for
                            // Gson.
                            val jsonObj = JSONObject(response.body()?.string().toString())
                            try {
                                // The inner try catches failures from Gson mapping and from the
                                // view's setupNote. In either case nothing is shown beyond the
                                // hidden dialog.
                                val res =
                                    gson.fromJson(
                                        jsonObj.toString(),
                                        CounselingNoteResponse::class.java
                                    )
                                view?.setupNote(res.data)
                            } catch (e: Exception) {
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }
                            }
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                        }
                    }
                } else {
                    // Same error handling as saveNote: the logout alert for 401, otherwise the
                    // JSON error dialog with a fallback toast, plus the gateway dialog for 502 and
                    // 504.
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else {
                        if (Helper.isLog()) Log.e("Error Code", "${response.code()}")
                        if (Helper.isLog()) Log.e("Error Body", "${response.errorBody()}")
                        try {
                            val jsonObjError =
                                JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(activity!!, jsonObjError)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            Helper.showToast(
                                context!!,
                                "${context!!.getString(R.string.error_proses)}${response.code()}"
                            )
                            if (response.code() == HttpURLConnection.HTTP_BAD_GATEWAY || response.code() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT
                            ) {
                                showConnectionFailedServerDialog(activity!!)
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: retrofit2.Call<ResponseBody>, t: Throwable) {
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
     * Asks the server for a session's download value and passes the reply's "data" field to
     * setupDownload.
     */
    override fun getNoteDownload(sessionId: Int) {
        view?.showProgressDialog(true)
        val serverCall = ApiUrl.getApi2(context!!).getCounselingReportDownload(
            Prefs.getString("token", ""),
            sessionId
        )

        serverCall.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        try {
                            val jsonObj = JSONObject(response.body()?.string().toString())
                            try {
                                // getString throws when "data" is absent. The catch below only
                                // logs that, so setupDownload is not called.
                                val res = jsonObj.getString("data")
                                view?.setupDownload(res)
                            } catch (e: Exception) {
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }
                            }
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                        }
                    }
                } else {
                    // Same 401 handling and error-body handling as the other two calls.
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else {
                        if (Helper.isLog()) Log.e("Error Code", "${response.code()}")
                        if (Helper.isLog()) Log.e("Error Body", "${response.errorBody()}")
                        try {
                            val jsonObjError =
                                JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(activity!!, jsonObjError)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            Helper.showToast(
                                context!!,
                                "${context!!.getString(R.string.error_proses)}${response.code()}"
                            )
                            if (response.code() == HttpURLConnection.HTTP_BAD_GATEWAY || response.code() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT
                            ) {
                                showConnectionFailedServerDialog(activity!!)
                            }
                        }
                    }
                }
            }

            // Transport failure: the dialog is hidden, the internet dialog is shown and the call
            // is cancelled.
            override fun onFailure(call: retrofit2.Call<ResponseBody>, t: Throwable) {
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
