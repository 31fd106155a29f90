/*
 * Fetches psychologist schedules for the search screen. getCounselingPsychologist shows progress,
 * builds a query map and sends an asynchronous Retrofit request with the stored token and
 * counseling type. The callback first hides progress. It then does one of three things: hands a
 * parsed 200 body to the view, shows the logout alert on 401, or shows the server's error JSON. If
 * that error JSON cannot be read, it falls back to a toast, plus a server connection dialog for
 * 502 or 504. Context and activity are dereferenced with !! in the request and callbacks, so both
 * must be non-null by then.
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
import nozero.apps1.data.model.counseling.CounselingPsychologistResponse
import nozero.apps1.utils.Helper
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CounselingPsychologistSearchPresenter(
    mContext: Context?,
    mView: CounselingPsychologistSearchContract.View,
    mActivity: Activity
) : BasePresenter(), CounselingPsychologistSearchContract.UserActionListener {

    private var context: Context? = null
    private var view: CounselingPsychologistSearchContract.View? = null
    private var activity: Activity? = null

    /**
     * A single Gson instance is reused to parse every response.
     */
    private var gson: Gson

    init {
        context = mContext
        view = mView
        activity = mActivity
        // initClientInterface runs only for a non-null context, but getCounselingPsychologist also
        // needs one for ApiUrl.getApi2.
        if (context != null) {
            initClientInterface(context!!)
        }
        gson = Gson()
    }

    override fun getCounselingPsychologist(
        date: String,
        clusterId: String,
        topicId: String,
        querySearch: String?,
        typeCounseling: String
    ) {
        view?.showProgressDialog(true)
        // For example, cluster "5", a date, topic "2" and query "anna" give four entries; a null
        // query leaves three.
        val params: MutableMap<String, String> = HashMap()
        params["clusterId"] = clusterId
        params["date"] = date
        params["topicId"] = topicId
        if (querySearch != null) {
            params["search"] = querySearch
        }
        // The token comes from Prefs, with "" as the default when none is stored. The counseling
        // type travels as its own argument, outside the query map.
        ApiUrl.getApi2(context!!).getPsychologistScheduleAll(
            Prefs.getString("token", ""),
            typeCounseling,
            params
        )
            .enqueue(object : Callback<ResponseBody> {
                // Network errors and exceptions end here: progress is hidden and the connection
                // dialog is shown in place of any result.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    view?.showProgressDialog(false)
                    view?.showInternetDialog()
                    if (Helper.isLog()) t.printStackTrace()
                    if (Helper.isLog()) Log.e("Error Message", Unit.toString())
                    call.cancel()
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // The progress dialog is hidden before any branching, so the 401 and
                    // error-body branches below hide it too.
                    view?.showProgressDialog(false)
                    if (response.isSuccessful) {
                        // A successful code other than 200, such as 201, only hides the dialog and
                        // leaves the screen unchanged.
                        if (response.code() == 200) {
                            // This line is inside the try, so a body that is not a JSON object
                            // shows the toast.
                            try {
                                // The body stream can be read only once, so it is turned into a
                                // string a single time here and then re-serialised for Gson.
                                val jsonRESULTS = JSONObject(response.body()?.string().toString())
                                val resp = gson.fromJson(
                                    jsonRESULTS.toString(),
                                    CounselingPsychologistResponse::class.java
                                )
                                view?.setupCounselingPsychologist(resp, date)
                            } catch (e: Exception) {
                                if (Helper.isLog()) e.printStackTrace()
                                if (Helper.isLog()) Log.e("Error Message", Unit.toString())
                                // The toast shows the HTTP reason phrase from the response, not
                                // any text from the body.
                                Helper.showToast(context!!, response.message())
                            }
                        }
                    } else if (response.code() == 401) {
                        // A 401 is handled separately and never reaches the error-body dialog.
                        showLogoutAlert(activity!!)
                    } else {
                        if (Helper.isLog()) Log.e("Error Code", response.code().toString())
                        if (Helper.isLog()) Log.e("Error Body", response.errorBody().toString())
                        try {
                            // The error body must be a JSON object for showErrorResponseDialog;
                            // anything else, such as a gateway page, lands in the catch below.
                            val jsonObject = JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(activity!!, jsonObject)
                        } catch (e: Exception) {
                            if (Helper.isLog()) e.printStackTrace()
                            if (Helper.isLog()) Log.e("Error Message", Unit.toString())
                            // For example, code 503 shows the error_proses text followed by "503".
                            // Codes 502 and 504 also show the server connection dialog after the
                            // toast.
                            Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
                            if (response.code() == 502 || response.code() == 504) {
                                showConnectionFailedServerDialog(activity!!)
                            }
                        }
                    }
                }
            })
    }
}
