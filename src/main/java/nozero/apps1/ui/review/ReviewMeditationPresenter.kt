/*
 * Turns the contract's three actions into asynchronous Retrofit calls and reports results back to
 * the view. sendReview and sendRating show a progress dialog, send the token read from Prefs, and
 * hide the dialog in both callbacks. Their error branches share one pattern: a 401 opens the
 * logout alert, other codes try to show the JSON error body, and fall back to a toast, plus a
 * connection dialog for 502 or 504. getLastReview picks an endpoint by type and hands the newest
 * review's id to setupId.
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

/**
 * The context must be non-null, since init and several callbacks force-unwrap it; activity is what
 * the logout, error and connection dialog helpers receive.
 */
class ReviewMeditationPresenter(mContext: Context?, mView: ReviewMeditationContract.View, mActivity: Activity) : BasePresenter(), ReviewMeditationContract.UserActionListener{

    private val context = mContext
    private var view: ReviewMeditationContract.View? = mView
    private val activity = mActivity
    private val gson = Gson()


    /**
     * The inherited apiClient comes from ApiUrl.getApi and is what sendRating uses; sendReview and
     * getLastReview build clients from getApi2 instead.
     */
    init {
        apiClient = ApiUrl.getApi(context!!)
    }

    override fun sendReview(
        type: String,
        id: String,
        star: Int,
        comment: String?,
        pills: String?,
        counselingCategory: String?
    ) {
        view?.showProgressDialog(true)
        // Builds multipart text parts; star goes as its decimal string, so 4 becomes "4".
        val param = HashMap<String, RequestBody>()
        param["featureType"] = type.toRequestBody("text/plain".toMediaTypeOrNull())
        param["featureId"] = id.toRequestBody("text/plain".toMediaTypeOrNull())
        param["star"] = star.toString().toRequestBody("text/plain".toMediaTypeOrNull())

        // Optional fields are added only when non-null, so a null comment, pills or category
        // leaves that part out rather than sending an empty value.
        comment?.let {
            param["review"] = it.toRequestBody("text/plain".toMediaTypeOrNull())
        }
        pills?.let {
            param["pills"] = it.toRequestBody("text/plain".toMediaTypeOrNull())
        }
        counselingCategory?.let {
            param["counselingCategory"] = it.toRequestBody("text/plain".toMediaTypeOrNull())
        }

        // This local client shadows the inherited one, so the review goes through the getApi2
        // client.
        val apiClient = ApiUrl.getApi2(context!!)
        val token = Prefs.getString("token", "")
        apiClient.postReview(token, param).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    // isSuccessful covers all 2xx codes, but only 200 finishes the review; a 201
                    // or 204 just closes the dialog and leaves the screen open.
                    if (response.code() == 200) {
                        view?.finishReview()
                    }
                } else {
                    when {
                        // A 401 goes straight to the logout alert with no error parsing.
                        response.code() == 401 -> {
                            showLogoutAlert(activity)
                        }
                        else -> {
                            if (Helper.isLog()) Log.e("Error Code", response.code().toString())
                            if (Helper.isLog()) Log.e("Error Body", response.errorBody().toString())
                            try {
                                // A missing body becomes the text "null", and that or any non-JSON
                                // body makes JSONObject throw, sending control to the catch below.
                                val jObjError = JSONObject(response.errorBody()?.string().toString())
                                showErrorResponseDialog(activity, jObjError)
                            } catch (e: Exception) {
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", e.message.toString())
                                }
                                // Fallback when the body cannot be shown: a toast of the
                                // error_proses string followed by the code, e.g. ending in 500;
                                // 502 and 504 also get the connection-failed dialog.
                                Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code().toString())
                                when {
                                    response.code() == 502 || response.code() == 504 -> {
                                        showConnectionFailedServerDialog(activity)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", t.message.toString())
                }
                // Cancelling marks the failed call as cancelled; no retry is made and the view
                // gets no result.
                call.cancel()
            }

        })
    }

    override fun getLastReview(type: String) {
        // The meditation call is the default; journal or journey replace it, so any other type
        // fetches meditation reviews.
        var call = ApiUrl.getApi2(context!!).getReviewMeditation(Prefs.getString("token", ""))
        if (type == "journal") call = ApiUrl.getApi2(context!!).getReviewJournal(Prefs.getString("token", ""))
        if (type == "journey") call = ApiUrl.getApi2(context!!).getReviewJourney(Prefs.getString("token", ""))
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        // Only a 200 reply is parsed; other codes and failures leave setupId
                        // uncalled.
                        val jsonData = JSONObject(response.body()?.string().toString())
                        try {
                            val array = jsonData.getJSONArray("data")
                            val reviews = ArrayList<JSONObject>()
                            for (i in 0 until array.length()) {
                                reviews.add(array.getJSONObject(i))
                            }
                            // newest review first
                            reviews.sortWith(Comparator {
                                    // Compares updatedAt strings in reverse lexical order, so the
                                    // largest string comes first; this matches time order only
                                    // when all timestamps share one sortable format.
                                    a, b -> b.getString("updatedAt").compareTo(a.getString("updatedAt")) })
                            // An empty data array makes reviews[0] throw, as does a missing data
                            // or updatedAt field; the catch only logs, so the view gets no id.
                            view?.setupId(reviews[0].get("id").toString())
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", e.message.toString())
                            }
                        }
                    }
                }
            }
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", t.message.toString())
                }
                call.cancel()
            }
        })
    }

    override fun sendRating(star: Float, feedback: String) {
        // Builds the body with org.json and reparses its text into the Gson JsonObject that
        // ratingAplikasi takes; a rating of 4.5 serializes as 4.5.
        val obj = JSONObject()
        obj.put("rating", star)
        obj.put("comment", feedback)
        val jsonParser = JsonParser()
        val objBody = jsonParser.parse(obj.toString()) as JsonObject
        view?.showProgressDialog(true)
        apiClient.ratingAplikasi(Prefs.getString("token", ""), objBody).enqueue(object :
            Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        // Success only shows a toast; unlike sendReview, the view is not told to
                        // finish.
                        Helper.showToast(context!!, "Success")
                    }
                } else {
                    when {
                        response.code() == 401 -> {
                            showLogoutAlert(activity)
                        }
                        else -> {
                            if (Helper.isLog()) Log.e("Error Code", response.code().toString())
                            if (Helper.isLog()) Log.e("Error Body", response.errorBody().toString())
                            try {
                                val jObjError = JSONObject(response.errorBody()?.string().toString())
                                val error = Gson().fromJson(jObjError.toString(), ErrorResponse::class.java)
                                // The dialog is suppressed when the server message equals the
                                // dialog_fail_response_payment string; a null message makes the !!
                                // throw, landing in the toast fallback below.
                                if (error.message!! != context!!.resources.getString(R.string.dialog_fail_response_payment)) {
                                    showErrorResponseDialog(activity, jObjError)
                                }
                            } catch (e: Exception) {
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", e.message.toString())
                                }
                                Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code().toString())
                                when {
                                    response.code() == 502 || response.code() == 504 -> {
                                        showConnectionFailedServerDialog(activity)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", t.message.toString())
                }
                call.cancel()
            }

        })
    }
}
