/*
 * Runs the server calls behind the assessment screen: it loads counseling categories, submits an
 * assessment, and fetches country and city lists for the view. Each method reads the stored token,
 * enqueues a Retrofit call and, in the callback, parses the raw body with org.json and passes a
 * model or a list of strings to the view. getCounselingCategory and postSubmitAssessment share one
 * error path. A 401 brings up the logout alert. Other failures show an error dialog built from the
 * JSON error body, or a toast with the status code when that body is not JSON. The context, view
 * and activity given at construction are used inside every callback, so they must still be usable
 * when a response arrives.
 */
package nozero.apps1.ui.assessment

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import nozero.apps1.R
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.api.ApiUrl
import nozero.apps1.data.model.assessment.AssessmentSubmitPayloadModel
import nozero.apps1.data.model.assessment.HistoryAssessmentSession
import nozero.apps1.data.model.response.CategoryCounselingResponse
import nozero.apps1.utils.Helper
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The view is held as a nullable field, so each view call is skipped once it is null. context and
 * activity are force-unwrapped in the callbacks and throw if they are null there.
 */
class QuestionAssessmentPresenter(mContext: Context?, mView: QuestionAssessmentContract.View, mActivity: Activity) : BasePresenter(), QuestionAssessmentContract.UserActionListener {

    private var context: Context? = mContext
    private var view: QuestionAssessmentContract.View? = mView
    private var activity: Activity? = mActivity
    private var gson: Gson? = null

    /**
     * The client interface is set up only when a context is given. getCountry and getCity use
     * apiClient, so they depend on this step. The other two methods build a client from ApiUrl on
     * each call.
     */
    init {
        if (mContext != null) initClientInterface(mContext)
        gson = Gson()
    }

    /**
     * Shows the progress dialog, then hides it first thing in either callback, so every outcome
     * closes it.
     */
    override fun getCounselingCategory() {
        view?.showProgressDialog(true)

        // This uses getApi2, while postSubmitAssessment uses getApi. The two methods may therefore
        // reach different clients.
        val clientInterface = ApiUrl.getApi2(context!!)

        // The token falls back to the empty default when none is stored. The second argument is a
        // fixed filter value passed to the endpoint.
        val call = clientInterface.getCategoryCounseling(Prefs.getString("token", ""), "plus")
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.showProgressDialog(false)

                if (response.isSuccessful) {
                    val responseModel: CategoryCounselingResponse?
                    val statusCode = response.code()
                    // Only 200 is parsed. Any other 2xx code, such as 204, ends here with the
                    // dialog hidden and nothing shown.
                    if (statusCode == 200) {
                        val responseString = response.body()?.string()
                        try {
                            // This parse sits inside the try, so a body that is not JSON, or a null
                            // body read as the text "null", ends in the catch.
                            val lJsonObject = JSONObject(responseString.toString())
                            // The body is parsed to a JSONObject and written back to a string
                            // before Gson maps it. A body that is valid JSON but not an object
                            // fails at the JSONObject step.
                            responseModel = gson?.fromJson(lJsonObject.toString(), CategoryCounselingResponse::class.java)
                            // If data is missing or null, the view is not called and no error is
                            // shown.
                            responseModel?.data?.let { view?.setupCounselingCategory(it) }
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            // On a parse failure the toast shows the HTTP reason phrase from the
                            // response, not the exception.
                            Helper.showToast(context!!, response.message())
                        }
                    }
                } else {
                    // A 401 is treated as an expired session and shows only the logout alert. No
                    // toast or error dialog follows.
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else {
                        if (Helper.isLog()) Log.e("Error Code", response.code().toString())
                        if (Helper.isLog()) Log.e("Error Body", response.errorBody().toString())
                        try {
                            val errorResponseString = response.errorBody()?.string()
                            // Reading the error body as text and parsing it as an object lets
                            // showErrorResponseDialog build its message from the server's JSON. An
                            // HTML or empty error page ends in the catch.
                            val jsonObject = JSONObject(errorResponseString.toString())
                            showErrorResponseDialog(activity!!, jsonObject)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }

                            // The status code is appended to the generic error text. For example,
                            // a 503 with a non-JSON body gives that text followed by 503.
                            Helper.showToast(context!!, context!!.resources.getString(R.string.error_proses) + response.code())

                            // Only 502 and 504 also get the server connection dialog. A 503 falls
                            // through to the toast alone.
                            if (response.code() == 502 || response.code() == 504) showConnectionFailedServerDialog(activity!!)
                        }
                    }
                }
            }

            // Runs when no HTTP response arrives, for example a network error. The user is pointed
            // to the internet dialog rather than a server message.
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
     * Follows the same response handling as getCounselingCategory, except that a parse failure
     * here also shows the internet dialog.
     */
    override fun postSubmitAssessment(payload: AssessmentSubmitPayloadModel) {
        view?.showProgressDialog(true)

        val clientInterface = ApiUrl.getApi(context!!)

        val call = clientInterface.postSubmitAssessment(Prefs.getString("token", ""), payload)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.showProgressDialog(false)

                if (response.isSuccessful) {
                    val responseModel: HistoryAssessmentSession?
                    val statusCode = response.code()
                    if (statusCode == 200) {
                        val responseString = response.body()?.string()
                        try {
                            val lJsonObject = JSONObject(responseString.toString())
                            responseModel = gson?.fromJson(lJsonObject.toString(), HistoryAssessmentSession::class.java)
                            // A null model from Gson throws on the force-unwrap and lands in the
                            // catch below, like a parse error.
                            view?.setupSubmitAssessment(responseModel!!)
                        } catch (e: Exception) {
                            // The progress dialog was already hidden at the top of onResponse.
                            // This second call repeats that before the internet dialog is shown.
                            view?.showProgressDialog(false)
                            view?.showInternetDialog()
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            Helper.showToast(context!!, response.message())
                        }
                    }
                } else {
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else {
                        if (Helper.isLog()) Log.e("Error Code", response.code().toString())
                        if (Helper.isLog()) Log.e("Error Body", response.errorBody().toString())
                        try {
                            val errorResponseString = response.errorBody()?.string()
                            val jsonObject = JSONObject(errorResponseString.toString())
                            showErrorResponseDialog(activity!!, jsonObject)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }

                            Helper.showToast(context!!, context!!.resources.getString(R.string.error_proses) + response.code())

                            if (response.code() == 502 || response.code() == 504) showConnectionFailedServerDialog(activity!!)
                        }
                    }
                }
            }

            // A failed submit hides the progress dialog and shows the internet dialog.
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
     * A null name fetches the whole list without a search term. The flag passed to setupCountry
     * tells the view whether the result came from a search.
     */
    override fun getCountry(name: String?) {
        view?.showProgressDialog(true)

        val params = HashMap<String, String>()

        if (name != null) {
            params["search"] = name
        }

        // The request asks for up to 300 countries, sorted by name in ascending order, in a single
        // page.
        params["limit"] = "300"
        params["sort"] = "ASC"
        params["by"] = "name"

        val call = apiClient.getCountry(Prefs.getString("token", ""), params)

        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // When the request fails, the progress dialog is hidden and the status code is
                // shown before returning.
                if (!response.isSuccessful) {
                    // This path has no 401 check, so an expired session gives the same toast as
                    // any other failed status.
                    view?.showProgressDialog(false)
                    Helper.showToast(context!!, context!!.resources.getString(R.string.error_proses) + response.code())
                    return
                }

                view?.showProgressDialog(false)

                val statusCode = response.code()
                if (statusCode == 200) {
                    val responseString = response.body()?.string()
                    try {
                        // The list is nested as data.data. A missing key ends in the catch.
                        val lJsonObject = JSONObject(responseString.toString()).getJSONObject("data")
                        val lJsonArray = lJsonObject.getJSONArray("data")
                        // Each entry is "name;;;phoneCode;;;id"
                        val model = arrayListOf<String>()
                        for (i in 0 until lJsonArray.length()) {
                            val explrObject = lJsonArray.get(i) as JSONObject
                            // For example, name A, phoneCode 1 and id 7 give "A;;;1;;;7". A
                            // missing key throws and sends the whole list to the catch.
                            model.add(explrObject.getString("name") + ";;;" + explrObject.getString("phoneCode") + ";;;" + explrObject.getString("id"))
                        }

                        // The view receives the list only after every entry is built. One bad
                        // entry means no list at all.
                        view?.setupCountry(model, name != null)
                    } catch (e: Exception) {
                        view?.showProgressDialog(false)
                        view?.showInternetDialog()
                        if (Helper.isLog()) {
                            e.printStackTrace()
                            Log.e("Error Message", Unit.toString())
                        }
                        Helper.showToast(context!!, response.message())
                    }
                }
            }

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
     * No progress dialog is shown here. Cities are paged 30 at a time, and page is passed through
     * as given.
     */
    override fun getCity(search: String, page: Int, countryId: String) {
        val params = HashMap<String, String>()
        params["name"] = search
        params["page"] = "$page"
        params["limit"] = "30"
        // countryId is expected to match an id from the country entries, the third ";;;" field.
        params["countryId"] = "$countryId"
        params["sort"] = "ASC"
        params["by"] = "name"

        val call = apiClient.getCity(Prefs.getString("token", ""), params)

        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // An unsuccessful or non-200 response is ignored silently. The view gets neither a
                // list nor errorCity.
                if (response.isSuccessful){
                    val statusCode = response.code()
                    if (statusCode == 200) {
                        val responseString = response.body()?.string()
                        try {
                            val lJsonObject = JSONObject(responseString.toString()).getJSONObject("data")
                            val lJsonArray = lJsonObject.getJSONArray("data")
                            val model = arrayListOf<String>()
                            for (i in 0 until lJsonArray.length()) {
                                val explrObject: JSONObject = lJsonArray.get(i) as JSONObject
                                // Each entry reads "type name, province". For example, type T,
                                // name N and province P give "T N, P".
                                model.add(explrObject.getString("type") + " " + explrObject.getString("name") + ", " + explrObject.getString("province"))
                            }

                            view?.setupCity(model)
                        } catch (e: Exception) {
                            // A parse failure is only logged, and only when logging is on. The
                            // view is not told.
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("tag", "======= noted: " + "error" + Unit)
                            }
                        }
                    }
                }
            }

            // Only a transport failure reaches errorCity. HTTP and parse errors do not.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.errorCity()
            }
        })
    }
}
