/*
 * Backs the meditation class detail screen by sending five authenticated requests through the
 * shared API client and passing the results to the view. Each request uses the token read from
 * Prefs and is enqueued, so its callback runs after the method has returned. Every callback
 * handles errors the same way. A 401 opens the logout alert. Any other failure status shows the
 * server's JSON error in a dialog, or falls back to a toast, plus a server dialog for 502 or 504.
 * A transport failure opens the internet dialog. All methods except getDataSesi show the progress
 * dialog before the call and hide it first thing in both callbacks.
 */
package nozero.apps1.ui.meditation

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pixplicity.easyprefs.library.Prefs

import java.util.HashMap

import nozero.apps1.R
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.model.meditation.ClassMeditation
import nozero.apps1.data.model.response.PostFavoriteClassResponse
import nozero.apps1.utils.Helper
import nozero.apps1.utils.Helper.Companion.isLog

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Connects the contract view to the API through the client that BasePresenter provides. When
 * mContext is null, initClientInterface is not called here, and every callback later dereferences
 * context and activity with !!.
 */
class DetailMeditationPresenter(
    mContext: Context?,
    mView: DetailMeditationContract.View,
    mActivity: Activity
) : BasePresenter(), DetailMeditationContract.UserActionListener {

    /**
     * These are assigned once in init and never cleared in this class, so callbacks that arrive
     * after the screen closes still reach the same objects.
     */
    private var context: Context?
    private var view: DetailMeditationContract.View?
    private var activity: Activity?
    private var gson: Gson


    init {
        context = mContext
        // The client is set up before any request method runs, because each one calls apiClient
        // right away.
        mContext?.let { initClientInterface(it) }
        view = mView
        activity = mActivity
        gson = Gson()
    }

    /**
     * Loads the classes of one category and shows the first one. The numeric id is sent as a
     * string through a template, so 5 becomes "5". No progress dialog is shown for this call.
     */
    override fun getDataSesi(id_category: Int) {
        apiClient
            .getMeditationClass(
                Prefs.getString("token", ""),
                "$id_category"
            )
            .enqueue(object : Callback<ResponseBody> {

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // isSuccessful covers every 2xx status, but only 200 is handled, so a 204, for
                    // example, leaves the view untouched.
                    if (response.isSuccessful) {
                        if (response.code() == 200) {
                            // The OkHttp body can be read only once. Its text is turned into a
                            // JSONObject and serialised again before Gson maps it onto
                            // ClassMeditation.
                            val jsonObject = JSONObject(response.body()?.string().toString())
                            try {
                                val meditation = gson.fromJson<ClassMeditation>(
                                    jsonObject.toString(),
                                    ClassMeditation::class.java
                                )
                                // Only element 0 of data is used. A null or empty list throws
                                // here, and the catch below shows response.message() as a toast.
                                view?.setupSesi(meditation.data!![0])
                            } catch (e: Exception) {
                                if (isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", "$e")
                                }
                                Helper.showToast(
                                    context!!,
                                    response.message()
                                )
                            }
                        }
                    } else {
                        // A 401 goes straight to the logout alert without reading the error body.
                        if (response.code() == 401) {
                            showLogoutAlert(activity!!)
                        } else {
                            if (isLog()) Log.e("Error Code", "" + response.code())
                            if (isLog()) Log.e("Error Body", "" + response.errorBody())

                            try {
                                // The error body is expected to be a JSON object. A non-JSON body,
                                // such as a gateway HTML page, throws and falls into the catch,
                                // which builds a fallback message.
                                val jObjError = JSONObject(response.errorBody()?.string().toString())
                                showErrorResponseDialog(
                                    activity!!,
                                    jObjError
                                )
                            } catch (e: Exception) {
                                if (isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", "$e")
                                }
                                // The fallback toast joins the error_proses string and the numeric
                                // status, for example the text followed by 500.
                                Helper.showToast(
                                    context!!,
                                    context!!.getString(R.string.error_proses) + response.code()
                                )

                                // The extra server dialog appears only for 502 or 504, and only
                                // when the error body could not be parsed as JSON.
                                if (response.code() == 502 || response.code() == 504) {
                                    showConnectionFailedServerDialog(activity!!)
                                }
                            }
                        }
                    }
                }

                // Reached when no HTTP response arrived, for example with no network or a timeout.
                // The view gets the internet dialog instead of a status-based message.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    view?.showInternetDialog()
                    if (isLog()) {
                        t.printStackTrace()
                        Log.e("Error Message", "$t")
                    }
                    call.cancel()
                }
            })
    }

    /**
     * Marks a class as a favourite by its id and shows a progress dialog until either callback
     * runs.
     */
    override fun postFavoriteClass(id: String) {
        view?.showProgressDialog(true)
        apiClient.postFavoriteClass(
            Prefs.getString("token", ""),
            id
        ).enqueue(object : Callback<ResponseBody> {

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                // The progress dialog is hidden before any branch, so every outcome, including a
                // non-200 2xx, dismisses it.
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        val jsonObject = JSONObject(response.body()?.string().toString())
                        try {
                            // The server can answer 200 and still refuse. The status field inside
                            // the body decides between the success path and the message path.
                            val postFavoriteClassResponse = gson.fromJson<PostFavoriteClassResponse>(
                                jsonObject.toString(),
                                PostFavoriteClassResponse::class.java
                            )
                            // A missing status, or a missing data or id on the success path,
                            // throws inside the try. That case is only logged, and the user sees
                            // no toast.
                            if (postFavoriteClassResponse.status!!) {
                                Helper.showToast(
                                    context!!,
                                    context!!.resources.getString(R.string.success_meditasi_favorite)
                                )
                                // The view receives the id of the record the server returned, not
                                // the class id that was sent.
                                view?.setFavorite(postFavoriteClassResponse.data!!.id!!)

                            } else {
                                // Shows the server's own rejection message when status is false.
                                Helper.showToast(
                                    context!!,
                                    postFavoriteClassResponse.message!!
                                )
                            }
                        } catch (e: Exception) {
                            if (isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", "$e")
                            }
                        }
                    }
                } else {
                    // Same error handling as getDataSesi: a 401 opens the logout alert, a JSON
                    // error body opens a dialog, and anything else gets a toast plus the server
                    // dialog for 502 or 504.
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else {
                        if (isLog()) Log.e("Error Code", "" + response.code())
                        if (isLog()) Log.e("Error Body", "" + response.errorBody())

                        try {
                            val jObjError = JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(
                                activity!!,
                                jObjError
                            )
                        } catch (e: Exception) {
                            if (isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", "$e")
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

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // The progress dialog must be hidden here as well, or it would stay on screen
                // after a transport failure.
                view?.showProgressDialog(false)
                view?.showInternetDialog()
                if (isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", "$t")
                }
                call.cancel()
            }
        })
    }

    /**
     * Removes a favourite. The record id goes as its own argument, while classId and categoryId
     * are sent as text/plain parts of a RequestBody map.
     */
    override fun removeFavoriteClass(id: String, classId: String, categoryId: String) {
        view?.showProgressDialog(true)
        val map: MutableMap<String, RequestBody> = HashMap()
        // These locals shadow the String parameters of the same names. From here on, classId and
        // categoryId refer to the RequestBody values.
        val classId = classId.toRequestBody("text/plain".toMediaTypeOrNull())
        val categoryId = categoryId.toRequestBody("text/plain".toMediaTypeOrNull())
        // The map keys are the part names the request sends, so they must stay "classId" and
        // "categoryId".
        map["classId"] = classId
        map["categoryId"] = categoryId

        apiClient.removeFavoriteClass(
            Prefs.getString("token", ""), id, map
        ).enqueue(object : Callback<ResponseBody> {

            override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
            ) {
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    // The success body is never read. A 200 alone unfavourites the class in the
                    // view and shows the confirmation toast.
                    if (response.code() == 200) {
                        view?.setUnFavorite()
                        Helper.showToast(
                                context!!,
                                context!!.resources.getString(R.string.success_remove_favorte)
                        )
                    }
                } else {
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else {
                        if (isLog()) Log.e("Error Code", "" + response.code())
                        if (isLog()) Log.e("Error Body", "" + response.errorBody())

                        try {
                            val jObjError = JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(
                                    activity!!,
                                    jObjError
                            )
                        } catch (e: Exception) {
                            if (isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", "$e")
                            }
                            // Unlike the other methods, this fallback uses the error_login string
                            // and shows no extra dialog for 502 or 504.
                            Helper.showToast(
                                    context!!,
                                    context!!.getString(R.string.error_login) + response.code()
                            )
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
                view?.showInternetDialog()
                if (isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", "$t")
                }
                call.cancel()
            }
        })
    }

    /**
     * Asks the server to record a download of a class and returns the new download id to the view.
     */
    override fun postDownloadClass(id: String) {
        view?.showProgressDialog(true)
        val jsonObject = JSONObject()

        // For id "12", the request body becomes {"classId":"12"}.
        jsonObject.put("classId", id)

        // The org.json object is parsed again into a Gson JsonObject, because that is the type
        // passed to postMeditationDownload.
        val gsonObject = JsonParser().parse(jsonObject.toString()) as JsonObject

        apiClient.postMeditationDownload(
            Prefs.getString("token", ""), gsonObject
        ).enqueue(object : Callback<ResponseBody> {

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        // The success body is read as {"data":{"id":...}}. For
                        // {"data":{"id":"7"}}, the view receives "7". A body without data or id
                        // throws a JSONException that no try here catches.
                        val jObjError = JSONObject(response.body()?.string().toString())
                        if (isLog()) Log.e("tag", "========== noted: jsonObject download meditas $jObjError")
                        view?.setIdDownload(jObjError.getJSONObject("data").getString("id"))
                    }
                } else {
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else {
                        if (isLog()) Log.e("Error Code", "" + response.code())
                        if (isLog()) Log.e("Error Body", "" + response.errorBody())

                        try {
                            val jObjError = JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(
                                activity!!,
                                jObjError
                            )
                        } catch (e: Exception) {
                            if (isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", "$e")
                            }
                            Helper.showToast(
                                context!!,
                                context!!.getString(R.string.error_proses) + response.code()
                            )

                            // A 502 or 504 also gets the server dialog, but only after the error
                            // body failed to parse as JSON.
                            if (response.code() == 502 || response.code() == 504) {
                                showConnectionFailedServerDialog(activity!!)
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
                view?.showInternetDialog()
                if (isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", "$t")
                }
                call.cancel()
            }
        })
    }

    /**
     * Deletes a download record by id. isTrash is not sent to the server and is only passed back
     * unchanged to removeClass.
     */
    override fun removeMeditationDownload(id: String, isTrash: Boolean) {
        view?.showProgressDialog(true)
        apiClient.deleteMeditationDownload(
            Prefs.getString("token", ""), id
        ).enqueue(object : Callback<ResponseBody> {

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        // The body is parsed only for logging. A non-JSON success body is
                        // skipped and the view is still told.
                        try {
                            val jObjError = JSONObject(response.body()?.string().toString())
                            if (isLog()) Log.e("tag", "$jObjError")
                        } catch (e: Exception) {
                            if (isLog()) e.printStackTrace()
                        }
                        // The view is told to remove the item using the id that was sent, so the
                        // result does not depend on what the body contains.
                        view?.removeClass(id, isTrash)
                    }
                } else {
                    if (response.code() == 401) {
                        // A 401 here also opens the logout alert instead of removing anything from
                        // the view.
                        showLogoutAlert(activity!!)
                    } else {
                        if (isLog()) Log.e("Error Code", "" + response.code())
                        if (isLog()) Log.e("Error Body", "" + response.errorBody())

                        try {
                            val jObjError = JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(
                                activity!!,
                                jObjError
                            )
                        } catch (e: Exception) {
                            if (isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", "$e")
                            }
                            // Like removeFavoriteClass, this fallback uses error_login followed by
                            // the status code and shows no server dialog.
                            Helper.showToast(
                                context!!,
                                context!!.getString(R.string.error_login) + response.code()
                            )
                        }
                    }
                }
            }

            // A transport failure hides the progress dialog and opens the internet dialog, leaving
            // the item in the view.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
                view?.showInternetDialog()
                if (isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", "$t")
                }
                call.cancel()
            }
        })
    }
}
