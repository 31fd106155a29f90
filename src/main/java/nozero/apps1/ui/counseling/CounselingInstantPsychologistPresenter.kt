/*
 * Presenter for the instant psychologist screen that makes two asynchronous Retrofit calls and
 * turns each reply into a view update. Both calls send the saved token, read the body as raw text,
 * parse it into a JSONObject and then into a Gson model before handing it to the view. Error
 * handling is the same in both: a 401 opens the logout alert, and other failures show the server's
 * JSON error in a dialog or fall back to a toast. Only the availability check shows a progress
 * dialog, and it closes that dialog on every reply or failure. Callbacks reach the view through
 * nullable fields, so a cleared view simply gets no update.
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
import nozero.apps1.data.model.counseling.CheckAvailableCounselorResponse
import nozero.apps1.data.model.counseling.ListCounselorResponse
import nozero.apps1.utils.Helper
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The constructor arguments are copied into nullable fields, but both request methods dereference
 * context, and the error paths dereference activity, with !!, so both must be non-null when those
 * run.
 */
class CounselingInstantPsychologistPresenter(
    mContext: Context?, mView: CounselingInstantPsychologistContract.View,
    mActivity: Activity,
) : BasePresenter(), CounselingInstantPsychologistContract.UserActionListener {

    private var context: Context? = mContext
    private var view: CounselingInstantPsychologistContract.View? = mView
    private var activity: Activity? = mActivity
    private var gson = Gson()

    /**
     * The client interface is set up only when a context is given.
     */
    init {
        if (mContext != null) {
            initClientInterface(mContext)
        }
    }

    override fun getDataListCounselor() {
        // The token comes from shared preferences and defaults to an empty string when none is
        // saved; enqueue runs the request off the main thread and returns at once.
        val service = ApiUrl.getApi2(context!!).getCounselorSchedule(Prefs.getString("token", ""))
        service.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>, response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    // Other 2xx codes pass isSuccessful but fail this check, so they produce no
                    // view update and no message.
                    if (response.code() == 200) {
                        val json = response.body()
                        // A body that is not a JSON object throws inside the try and shows a
                        // toast.
                        try {
                            // The body is parsed to a JSONObject and back to text before Gson
                            // reads it; a null body becomes the text "null", which JSONObject
                            // rejects.
                            val jsonObj = JSONObject(json?.string().toString())
                            val dataObj = gson.fromJson(jsonObj.toString(),
                                ListCounselorResponse::class.java)
                            view?.setupListCounselor(dataObj!!)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", "$e")
                            }
                            Helper.showToast(context!!, response.message())
                        }
                    }
                } else {
                    // A 401 is handled before the error body is read, so an expired token always
                    // leads to the logout alert and never to the error dialog.
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else {
                        if (Helper.isLog()) {
                            Log.e("Error Code", response.code().toString())
                        }
                        if (Helper.isLog()) {
                            Log.e("Error Body", response.errorBody().toString())
                        }
                        // The error body is expected to be a JSON object for
                        // showErrorResponseDialog. For example, a 504 with an HTML body fails to
                        // parse, shows the error_proses text followed by "504", and then opens the
                        // connection-failed dialog.
                        try {
                            val json = response.errorBody()
                            val jsonObject = JSONObject(json?.string().toString())
                            showErrorResponseDialog(activity!!, jsonObject)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", "$e")
                            }
                            Helper.showToast(context!!,
                                context!!.getString(R.string.error_proses) + response.code())


                            if (response.code() == 502 || response.code() == 504) {
                                showConnectionFailedServerDialog(activity!!)
                            }
                        }
                    }
                }
            }

            // No progress dialog is open for the list request, so this path only shows the
            // internet dialog.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showInternetDialog()
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", "$t")
                }
                call.cancel()
            }
        })
    }

    override fun getCheckAvailableCounselor(
        dataSchedule: ListCounselorResponse.Data.Schedule,
        dataPackage: ListCounselorResponse.Data.Package,
    ) {
        // The progress dialog is closed first in onResponse, before any branch. onFailure also
        // closes it.
        view?.showProgressDialog(true)
        // The availability check sends only the schedule's counselorId, day and shiftId, each as
        // its toString() text; the package is used only when the result is passed back.
        val map = HashMap<String, String>()
        map["counselorId"] = dataSchedule.counselorId.toString()
        map["day"] = dataSchedule.day.toString()
        map["shiftId"] = dataSchedule.shiftId.toString()

        val service = ApiUrl.getApi2(context!!)
            .getCounselorCheckAvailable(Prefs.getString("token", ""), map)
        service.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>, response: Response<ResponseBody>
            ) {
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        val json = response.body()
                        try {
                            val jsonObj = JSONObject(json?.string().toString())
                            val dataObj = gson.fromJson(jsonObj.toString(),
                                CheckAvailableCounselorResponse::class.java)
                            // The original schedule and package are passed through unchanged
                            // alongside the parsed response.
                            view?.setupCheckAvailableCounselor(dataObj!!, dataSchedule, dataPackage)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", "$e")
                            }
                            Helper.showToast(context!!, response.message())
                        }
                    }
                } else {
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
                            val json = response.errorBody()
                            val jsonObject = JSONObject(json?.string().toString())
                            showErrorResponseDialog(activity!!, jsonObject)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", "$e")
                            }
                            Helper.showToast(context!!,
                                context!!.getString(R.string.error_proses) + response.code())


                            if (response.code() == 502 || response.code() == 504) {
                                showConnectionFailedServerDialog(activity!!)
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // The dialog opened before the request is closed here too, so a network failure
                // does not leave it spinning.
                view?.showProgressDialog(false)
                view?.showInternetDialog()
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", "$t")
                }
                call.cancel()
            }
        })
    }
}
