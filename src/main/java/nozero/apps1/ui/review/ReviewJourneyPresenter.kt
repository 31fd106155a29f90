/*
 * Sends a user's review or app rating to the server and finds the id of the user's most recently
 * updated review of a given type. Each public method builds a request, enqueues it on Retrofit,
 * and reports back through the view: progress dialog on and off, finishReview, setupId or a toast.
 * Failure handling goes through BasePresenter helpers: a logout alert on 401, an error dialog from
 * the JSON error body, and a server-failure dialog on 502 or 504. sendReview and getLastReview
 * call ApiUrl.getApi2 each time, while sendRating uses the apiClient set once in init.
 */
package nozero.apps1.ui.review

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pixplicity.easyprefs.library.Prefs

import java.util.ArrayList
import java.util.HashMap

import nozero.apps1.R
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.api.ApiUrl
import nozero.apps1.data.model.auth.ErrorResponse
import nozero.apps1.utils.Helper

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReviewJourneyPresenter(mContext: Context?, mView: ReviewJourneyContract.View, mActivity: Activity
) : BasePresenter(), ReviewJourneyContract.UserActionListener{

    private var context: Context? = mContext
    private var view: ReviewJourneyContract.View? = mView
    private var activity: Activity? = mActivity
    private var gson: Gson = Gson()

    /**
     * Dereferences context at construction, so a null mContext throws here before any method can
     * run. Of this class's methods, only sendRating uses the resulting apiClient.
     */
    init {
        setApiClient(ApiUrl.getApi(context!!))
    }

    /**
     * Each field is sent as a separate text/plain part. Star 4 becomes the part "4". A null
     * comment, pills or counselingCategory leaves that key out of the map entirely rather than
     * sending an empty value.
     */
    override fun sendReview(type: String, id:String, star: Int, comment: String?, pills: String?, counselingCategory: String?) {
        view?.showProgressDialog(true)

        val params = HashMap<String, RequestBody>()
        params["featureType"] = type.toRequestBody("text/plain".toMediaTypeOrNull())
        params["featureId"] = id.toRequestBody("text/plain".toMediaTypeOrNull())
        params["star"] = star.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        comment?.let {
            params["review"] = comment.toRequestBody("text/plain".toMediaTypeOrNull())
        }
        pills?.let {
            params["pills"] = pills.toRequestBody("text/plain".toMediaTypeOrNull())
        }
        counselingCategory?.let {
            params["counselingCategory"] = counselingCategory.toRequestBody("text/plain".toMediaTypeOrNull())
        }

        // The token is read from Prefs on every call. If none is stored, an empty string is sent
        // as the header value.
        ApiUrl.getApi2(context!!)
            .postReview(Prefs.getString("token", ""), params)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    view?.showProgressDialog(false)
                    // Only an exact 200 closes the review screen. Any other 2xx code hides the
                    // progress dialog and returns without calling finishReview.
                    if (response.isSuccessful){
                        when {
                            response.code() == 200 -> {
                                view?.finishReview()
                            }
                        }
                        return
                    }
                    // A 401 only shows the logout alert. Every other error code goes on to parse
                    // the error body.
                    if (response.code() == 401){
                        showLogoutAlert(activity!!)
                    }else{
                        if (Helper.isLog()) {
                            Log.e("Error Code", response.code().toString())
                            Log.e("Error Body", response.errorBody().toString())
                        }
                        try {
                            val jsObj =
                                JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(activity!!, jsObj)
                        } catch (e: Exception) {
                            if (Helper.isLog()){
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            // The toast text is the error_proses string followed by the status
                            // code, for example the message plus "500". Codes 502 and 504 also
                            // open the server-failure dialog after the toast.
                            Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code().toString())
                            if (response.code() == 502 || response.code() == 504) {
                                showConnectionFailedServerDialog(activity!!)
                            }
                        }
                    }
                }
                // Network or conversion failures only hide the progress dialog and log when
                // Helper.isLog() is true. The user sees no message.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    view?.showProgressDialog(false)
                    if (Helper.isLog()){
                        t.printStackTrace()
                        Log.e("Error Message", Unit.toString())
                    }
                    call.cancel()
                }
            })
    }

    /**
     * The endpoint is chosen by exact string match. "journal" and "journey" pick their own
     * endpoints, and any other value, including an unexpected one, falls back to the meditation
     * review endpoint.
     */
    override fun getLastReview(type: String) {
        var call = ApiUrl.getApi2(context!!).getReviewMeditation( Prefs.getString("token", ""))
        if (type == "journal")
            call = ApiUrl.getApi2(context!!).getReviewJournal( Prefs.getString("token", ""))
        else if (type == "journey")
            call = ApiUrl.getApi2(context!!).getReviewJourney( Prefs.getString("token", ""))

        call.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (response.isSuccessful){
                        when {
                            response.code() == 200 -> {
                                try {
                                    // The body is read once as a string. The "data" array is
                                    // copied into a list so it can be sorted.
                                    val obj = JSONObject(response.body()?.string().toString())
                                    val array = obj.getJSONArray("data")
                                    val list = ArrayList<JSONObject>()
                                    for (i in 0 until array.length()) {
                                        list.add(array.getJSONObject(i))
                                    }
                                    // most recently updated first
                                    list.sortWith { o1, o2 ->
                                        o2.getString("updatedAt").compareTo(o1.getString("updatedAt")) }

                                    // An empty data array makes list[0] throw. The catch swallows
                                    // it, so setupId is not called. Non-200 responses are also
                                    // ignored silently, and no progress dialog is shown at any
                                    // point in this method.
                                    view?.setupId(list[0]["id"].toString())
                                } catch (e: Exception) {
                                    if (Helper.isLog()){
                                        e.printStackTrace()
                                        Log.e("Error Message", Unit.toString())
                                    }
                                }
                            }
                        }
                    }
                }
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    if (Helper.isLog()){
                        t.printStackTrace()
                        Log.e("Error Message", Unit.toString())
                    }
                    call.cancel()
                }
            })
    }

    /**
     * Builds the payload with org.json, then reparses its text into a Gson JsonObject, because
     * that is the type ratingAplikasi takes. A star of 4.5f becomes "rating":4.5.
     */
    override fun sendRating(star: Float, feedback: String) {
        val paramRating = JSONObject()
        paramRating.put("rating", star)
        paramRating.put("comment", feedback)
        val gsonObject = JsonParser().parse(paramRating.toString()) as JsonObject
        view?.showProgressDialog(true)
        apiClient.ratingAplikasi(Prefs.getString("token", ""), gsonObject)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    view?.showProgressDialog(false)
                    if (response.isSuccessful){
                        when (response.code()){
                            200 -> {
                                // Success only shows a toast; the view is not told anything else.
                                Helper.showToast(context!!, "Success")
                            }
                        }
                    }else{

                        if (response.code() == 401){
                            showLogoutAlert(activity!!)
                        }else{
                            if (Helper.isLog()) {
                                Log.e("Error Code", response.code().toString())
                                Log.e("Error Body", response.errorBody().toString())
                            }
                            try {
                                val jsObj =
                                    JSONObject(response.errorBody()?.string().toString())
                                // The error body is mapped to ErrorResponse. When its message
                                // equals the dialog_fail_response_payment string, no dialog is
                                // shown. A null message makes the !! throw, which leads to the
                                // catch and its toast.
                                val error = gson.fromJson(jsObj.toString(), ErrorResponse::class.java)
                                if (error.message!! != context!!.resources.getString(R.string.dialog_fail_response_payment)){
                                    showErrorResponseDialog(activity!!, jsObj)
                                }
                            } catch (e: Exception) {
                                if (Helper.isLog()){
                                    e.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }
                                Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code().toString())
                                // As in sendReview, 502 and 504 add the server-failure dialog on
                                // top of the toast.
                                if (response.code() == 502 || response.code() == 504) {
                                    showConnectionFailedServerDialog(activity!!)
                                }
                            }
                        }
                    }
                }
                // Same handling as sendReview's onFailure: hide the progress dialog, log when
                // enabled, cancel the call.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    view?.showProgressDialog(false)
                    if (Helper.isLog()){
                        t.printStackTrace()
                        Log.e("Error Message", Unit.toString())
                    }
                    call.cancel()
                }
            })
    }
}
