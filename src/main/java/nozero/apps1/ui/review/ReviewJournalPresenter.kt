/*
 * Sends a feature review, looks up the id of the latest review and submits an app rating over
 * Retrofit, reporting results through the view contract. Each request sends the token stored in
 * Prefs, or "" when none is stored. sendReview and sendRating show a progress dialog before
 * enqueueing and hide it in both callbacks. On an error response, 401 opens the logout alert, a
 * JSON error body opens an error dialog, and an unreadable body shows a toast, plus a server
 * dialog for 502 or 504.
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
import nozero.apps1.utils.Helper.Companion.isLog
import nozero.apps1.utils.Helper.Companion.showToast

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The view is null-checked before each use, but context is force-unwrapped throughout, so a null
 * context throws.
 */
class ReviewJournalPresenter(
    mContext: Context?,
    mView: ReviewJournalContract.View,
    mActivity: Activity
):BasePresenter(), ReviewJournalContract.UserActionListener {
    private var context: Context? = mContext
    private var view: ReviewJournalContract.View? = mView
    private var activity: Activity = mActivity
    private var gson: Gson = Gson()
    init {
        // apiClient comes from BasePresenter and is used only by sendRating; the other two calls
        // build a client from getApi2 on every request.
        apiClient = ApiUrl.getApi(context!!)
    }
    /**
     * Builds one text/plain part per field. A null comment, pills or counselingCategory is left
     * out of the map rather than sent as an empty part.
     */
    override fun sendReview(
        type: String,
        id: String,
        star: Int,
        comment: String?,
        pills: String?,
        counselingCategory: String?
    ) {
        if (view != null)view!!.showProgressDialog(true)

        val map = HashMap<String, RequestBody>()

        map["featureType"] = type.toRequestBody("text/plain".toMediaTypeOrNull())
        map["featureId"] = id.toRequestBody("text/plain".toMediaTypeOrNull())
        // The Int is turned into text by string concatenation, so a star of 4 is sent as "4".
        map["star"] = ("" + star).toRequestBody("text/plain".toMediaTypeOrNull())
        if (comment != null)map["review"] = comment.toRequestBody("text/plain".toMediaTypeOrNull())
        if (pills != null) map["pills"] = pills.toRequestBody("text/plain".toMediaTypeOrNull())
        if (counselingCategory != null) map["counselingCategory"] = counselingCategory.toRequestBody("text/plain".toMediaTypeOrNull())

        ApiUrl.getApi2(context!!).postReview(Prefs.getString("token", ""),map).enqueue(object:
            Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (view != null)view!!.showProgressDialog(false)
                if (response.isSuccessful){
                    // Only exactly 200 calls finishReview; any other 2xx code hides the dialog and
                    // does nothing else.
                    when (response.code()) {
                        200 -> {
                            if (view != null)view!!.finishReview()
                        }
                    }
                }
                else {
                    if (response.code() == 401) {
                        showLogoutAlert(activity)
                    }
                    else {
                        if (isLog())Log.e("Error Code", response.code().toString())
                        if (isLog())Log.e("Error Body", response.errorBody().toString())
                        try {
                            val errorBody = response.errorBody()
                            // A body that is not a JSON object, or a null error body, throws and
                            // falls into the catch below.
                            val jObjError =
                                JSONObject(errorBody!!.string())
                            showErrorResponseDialog(activity, jObjError)
                        } catch (e: Exception) {
                            if (isLog()){
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            // The numeric code is appended directly to the error_proses text, so a
                            // 500 shows that message followed by "500".
                            showToast(context!!, "${context!!.getString(R.string.error_proses)}${response.code()}")
                            if (response.code() == 502 || response.code() == 504) {
                                showConnectionFailedServerDialog(activity)
                            }
                        }

                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (view != null)view!!.showProgressDialog(false)
                if (isLog()){
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                // The request is cancelled after a failure, and no message is shown to the user.
                call.cancel()
            }

        })

    }

    /**
     * Any type other than "journal" or "journey" uses the meditation endpoint. This call shows no
     * progress dialog and reports no errors to the user.
     */
    override fun getLastReview(type: String) {
        // The meditation Call is built first and replaced for the other types; only the Call that
        // ends up in getReviewAPi is enqueued.
        var getReviewAPi = ApiUrl.getApi2(context!!).getReviewMeditation(Prefs.getString("token", ""))
        if (type == "journal") {
            getReviewAPi = ApiUrl.getApi2(context!!).getReviewJournal(Prefs.getString("token", ""))
        }
        else if (type == "journey") {
            getReviewAPi = ApiUrl.getApi2(context!!).getReviewJourney(Prefs.getString("token", ""))
        }
        getReviewAPi.enqueue(object:
            Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful){
                    when (response.code()) {
                        200 -> {
                            val response1: ResponseBody? = response.body()
                            try {
                                // A null body turns into the text "null", which JSONObject
                                // rejects, so the catch below handles it.
                                val jsRes = JSONObject(response1?.string().toString())
                                val dataArray: JSONArray = jsRes.getJSONArray("data")

                                // The objects are copied out of the JSONArray into a list so they
                                // can be sorted. The sort compares updatedAt as plain strings, so
                                // it is newest-first only when those strings sort lexically by
                                // time.
                                val listJsonObject: ArrayList<JSONObject> = ArrayList()
                                for (i in 0 until dataArray.length()){
                                    listJsonObject.add(dataArray.getJSONObject(i))
                                }

                                // Newest review first
                                listJsonObject.sortWith(Comparator { jsonObject, jsonObject2 ->
                                    jsonObject2.getString("updatedAt").compareTo(jsonObject.getString("updatedAt"))
                                })

                                // If "data" is empty, index 0 throws and setupId is never called.
                                // A missing "id" key throws the same way.
                                if (view != null)view!!.setupId(listJsonObject[0]["id"].toString())
                            } catch (e: Exception) {
                                if (isLog()){
                                    e.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }
                            }

                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (isLog()){
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }

                call.cancel()
            }

        })
    }

    /**
     * The body is built with org.json and then parsed again into a Gson JsonObject, which is the
     * type ratingAplikasi takes.
     */
    @Throws(JSONException::class)
    override fun sendRating(star: Float, feedback: String) {
        val jsonObject = JSONObject()
        // The rating is stored as a Float, so 4.5 is sent as 4.5 and not rounded.
        jsonObject.put("rating", star)
        jsonObject.put("comment", feedback)
        val gsonObject = JsonParser().parse(jsonObject.toString()) as JsonObject

        if (view != null)view!!.showProgressDialog(true)
        apiClient.ratingAplikasi(Prefs.getString("token", ""), gsonObject).enqueue(object: Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>)  {
                if (view != null)view!!.showProgressDialog(false)
                if (response.isSuccessful) {
                    when (response.code()) {
                        200-> {
                            // Only a 200 gives user feedback; any other success code just closes
                            // the progress dialog.
                            showToast(context!!, "Success")
                        }
                    }
                } else {
                    if (response.code() == 401) {
                        showLogoutAlert(activity)
                    }else {
                        if (isLog())Log.e("Error Code", response.code().toString())
                        if (isLog())Log.e("Error Body", response.errorBody().toString())
                        try {
                            val responseBody = response.errorBody()
                            val jObjError =
                                JSONObject(responseBody!!.string())
                            // The error dialog is skipped when the server message equals the
                            // dialog_fail_response_payment string. A null message throws, which
                            // ends in the toast path.
                            val errorResponse: ErrorResponse =
                                Gson().fromJson(jObjError.toString(), ErrorResponse::class.java)
                            if (errorResponse.message!! != context!!.resources.getString(R.string.dialog_fail_response_payment))showErrorResponseDialog(
                                activity,
                                jObjError
                            )
                        } catch (e: Exception) {
                            if (isLog()){
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            showToast(
                                context!!,
                                (context!!.getString(R.string.error_proses) + response.code())
                            )
                            // 502 and 504 also get the server-connection dialog, after the toast.
                            if (response.code() == 502 || response.code() == 504) {
                                showConnectionFailedServerDialog(activity)
                            }
                        }
                    }
                }
            }

            // As in sendReview, the dialog is hidden and the call is cancelled after a failure,
            // with nothing shown to the user.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (view != null)view!!.showProgressDialog(false)
                if (isLog()){
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }

                call.cancel()
            }

        })
    }
}
