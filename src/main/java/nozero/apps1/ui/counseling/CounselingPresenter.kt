/*
 * Sends counseling requests to the server with Retrofit and passes the parsed results to a
 * CounselingContract.View. Each public method builds a request carrying the stored "token"
 * preference and enqueues it. Its callback then reads the body into an org.json JSONObject, maps
 * it with Gson to a model class and calls a setup method on the view; on errors it shows a toast,
 * placeholder or dialog instead. Opening a session chains several steps: counselingOpen may post a
 * session assessment first, then peldavikOpen either starts a Peldavik login through MainActivity
 * or asks the view for room info. The context, view and activity given to the constructor are
 * shared by every callback, and init sets up the client only when a context is supplied.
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
import nozero.apps1.data.model.SessionHistory
import nozero.apps1.data.model.assessment.AssessmentCheckModel
import nozero.apps1.data.model.auth.ErrorResponse
import nozero.apps1.data.model.counseling.CategoryCustomResponse
import nozero.apps1.data.model.counseling.ReviewCounseling
import nozero.apps1.data.model.payment.PaymentDetail
import nozero.apps1.data.model.response.CategoryCounselingResponse
import nozero.apps1.data.model.response.DetailSessionResponse
import nozero.apps1.data.model.response.ListUserPackageResponse
import nozero.apps1.ui.main.MainActivity
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Presenter for the counseling screen. The context is nullable here, but most callbacks read it
 * with !!, so every path that shows a toast or calls ApiUrl.getApi2 needs a non-null context.
 */
class CounselingPresenter(
    mContext: Context?,
    mView: CounselingContract.View,
    mActivity: Activity
) : BasePresenter(), CounselingContract.UserActionListener {

    private var context: Context? = mContext
    /**
     * Every call on the view goes through ?., so a callback that arrives while this is null
     * touches no UI.
     */
    private var view: CounselingContract.View? = mView
    /**
     * Shared by most callbacks. getActiveUserPackage, counselingBegin and the error path of
     * counselingBegin create their own Gson instead.
     */
    private var gson: Gson = Gson()
    /**
     * Cast with `as Activity` when counselingOpen shows the logout, error and connection dialogs.
     */
    private var activity: Activity? = mActivity

    /**
     * With a null context the client is not set up here, so the methods that use getApiClient
     * depend on a context having been given.
     */
    init {
        if (context != null) initClientInterface(context!!)
    }

    /**
     * Loads one page of the user's active packages. The request params are the page number as text
     * and status "active", so page 2 sends {"page":"2","status":"active"}. The placeholder is
     * hidden and the progress bar shown before the request is sent.
     */
    override fun getActiveUserPackage(page: Int, isRefresh: Boolean) {
        view?.showPlaceholder(false)
        view?.showProgressBar(true)
        val params = HashMap<String, String>()
        params["page"] = page.toString()
        params["status"] = "active"
        val call = getApiClient().getUserPackage(Prefs.getString("token", ""), params)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                // The progress bar is hidden before any branch, so it ends up off on every
                // response path.
                view?.showProgressBar(false)
                val jsResponse: JSONObject
                if (response.isSuccessful) {
                    // Only 200 is parsed. Any other successful code, such as 204, falls to the
                    // else branch and shows the placeholder, just as an unsuccessful response
                    // does.
                    when (response.code()) {
                        200 -> {
                            // The body is read once here; string() consumes the stream, so it
                            // cannot be read again later in this callback. A null body becomes the
                            // text "null", which JSONObject rejects inside the try below, so that
                            // case ends in the toast.
                            try {
                                jsResponse = JSONObject(response.body()?.string().toString())
                                // The JSONObject is turned back into text so that Gson can map it
                                // into ListUserPackageResponse.
                                val data = Gson().fromJson(
                                    jsResponse.toString(),
                                    ListUserPackageResponse::class.java
                                )

                                // check if first page and array is empty
                                if (page == 1 && data.pagination?.data != null) {
                                    // An empty first page returns before setupUserPackage, so the
                                    // list is left as it was and the no-package view is shown (not
                                    // the offline one). An empty later page still goes to the view
                                    // so paging can end.
                                    if (data.pagination?.data!!.isEmpty()) {
                                        // no data
                                        view?.showPlaceholder(false)
                                        return
                                    }
                                }

                                // Both data and lastPage are read with !!, so a response without
                                // pagination throws inside the try and ends in the toast. For
                                // example, page 3 with a non-empty list and lastPage 5 calls
                                // setupUserPackage(list, 5, 3, isRefresh).
                                view?.apply {
                                    setupUserPackage(
                                        response = data.pagination?.data!!,
                                        lastPage = data.pagination?.lastPage!!,
                                        page,
                                        isRefresh = isRefresh
                                    )
                                }
                            } catch (e: Exception) {
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", "" + Unit)
                                }

                                // The toast shows the HTTP reason phrase from response.message(),
                                // not anything from the body.
                                Helper.showToast(context!!, response.message())
                            }
                        }
                        else -> {
                            view?.showPlaceholder(true)
                        }
                    }
                } else {
                    view?.showPlaceholder(true)
                }
            }

            // On a network failure the placeholder is shown and no toast appears.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressBar(false)
                view?.showPlaceholder(true)
            }
        })
    }

    /**
     * Opens the chat for a session. Without a room id it shows a toast and returns before the
     * progress dialog appears, so no dialog is left open in that case.
     */
    override fun counselingOpen(session: SessionHistory) {
        if (session.peldavikRoomId == null) {
            Helper.showToast(context!!, "Room konseling tidak ditemukan")
            return
        }

        // Only the error and failure branches below hide this dialog. The 200 path goes on to
        // peldavikOpen with the dialog still showing.
        view?.showProgressDialog(true)

        // Both comparisons are case-sensitive: "ongoing" or "starting" first posts a session
        // assessment. Any other value, including "Ongoing", goes straight to peldavikOpen.
        if (session.status.equals("ongoing", ignoreCase = false) || session.status.equals("starting", ignoreCase = false)) {
            // panggil session assessment
            val json = JSONObject()
            // The body {"sessionId": id} is built with org.json and then parsed again into a Gson
            // JsonObject, because the Retrofit call takes a Gson JsonObject.
            json.put("sessionId", session.id)
            val jsonParser = JsonParser()
            val gsonObject = jsonParser.parse(json.toString()) as JsonObject

            getApiClient().postSessionAssessment(Prefs.getString("token", ""), gsonObject)
                .enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        // The chat is opened only after the assessment post returns 200. That
                        // keeps the assessment step ahead of the room for ongoing and starting
                        // sessions.
                        if (response.isSuccessful) {
                            if (response.code() == 200) {
                                // open chat
                                peldavikOpen(session)
                            }
                        } else {
                            view?.showProgressDialog(false)
                            // A 401 goes to the logout alert. Any other error code tries to show
                            // the server's JSON error in a dialog. If the error body is not JSON,
                            // a toast with the code appears instead, and 502 or 504 also open the
                            // connection-failed dialog. For example, 504 with an HTML body gives
                            // the toast plus that dialog, while 500 with a JSON body gives the
                            // error dialog only.
                            if (response.code() == 401) {
                                showLogoutAlert(activity as Activity)
                            } else {
                                if (Helper.isLog()) Log.e("Error Code", response.code().toString())
                                // This logs the body object's description rather than its text, so
                                // the stream stays unread for the JSONObject parse below.
                                if (Helper.isLog()) Log.e(
                                    "Error Body",
                                    response.errorBody().toString()
                                )
                                try {
                                    val jsResponse =
                                        JSONObject(response.errorBody()?.string().toString())
                                    showErrorResponseDialog(activity as Activity, jsResponse)
                                } catch (e: Exception) {
                                    if (Helper.isLog()) {
                                        e.printStackTrace()
                                        Log.e("Error Message", "" + Unit)
                                    }
                                    Helper.showToast(
                                        context!!,
                                        context!!.getString(R.string.error_proses) + response.code()
                                    )

                                    if (response.code() == 502 || response.code() == 504) {
                                        // failed connect to server
                                        showConnectionFailedServerDialog(activity as Activity)
                                    }
                                }
                            }
                        }
                    }

                    // A network failure hides the dialog and cancels the call, with no message to
                    // the user.
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        view?.showProgressDialog(false)
                        if (Helper.isLog()) {
                            t.printStackTrace()
                            Log.e("Error Message", "" + Unit)
                        }
                        call.cancel()
                    }
                })
        } else {
            peldavikOpen(session)
        }
    }

    private fun peldavikOpen(session: SessionHistory) {
        // When not logged in to Peldavik, the login goes through MainActivity with the session and
        // the "member" role. Otherwise the room details are fetched through the view.
        if (!GlobalVar.getInstance().isPeldavikLogin()) {
            MainActivity.getInstance().loginPeldavik(session, null, null, null, null, null, null, "member")
        } else {
            // get detail room from peldavik
            view?.getRoomInfo(session)
        }
    }

    /**
     * Asks the server to begin the session through the ApiUrl.getApi2 client. The session must be
     * non-null, because its id is sent as text with !!.
     */
    override fun counselingBegin(session: SessionHistory?) {
        view?.showProgressDialog(true)
        ApiUrl.getApi2(context!!)
            .counselingBegin(Prefs.getString("token", ""), session!!.id.toString())
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // The dialog is hidden first, so every response path leaves it closed.
                    view?.showProgressDialog(false)
                    if (response.isSuccessful) {
                        if (response.code() == 200) {
                            // Unlike the other callbacks, this one gives the body text straight to
                            // Gson and keeps only the data field of DetailSessionResponse.
                            val responseData = Gson().fromJson(
                                response.body()!!.string(),
                                DetailSessionResponse::class.java
                            ).data

                            // The Peldavik login is started only once the server reports a room id
                            // for the session. Without one the user sees a toast and nothing more
                            // happens.
                            if (responseData?.peldavikRoomId != null) {
                                view?.loginPeldavik()
                            } else {
                                Helper.showToast(
                                    context!!,
                                    "Room tidak berhasil dibuat"
                                )
                            }

                            if (session.status == "open") {
                                session.psikolog
                            }
                        }
                    } else {
                        // An error body that is not JSON falls to the catch, which shows a
                        // generic toast with the status code.
                        try {
                            // The error body is mapped to ErrorResponse, and its message field is
                            // what the toast shows.
                            val jsError = JSONObject(response.errorBody()?.string().toString())
                            val err: ErrorResponse =
                                Gson().fromJson(jsError.toString(), ErrorResponse::class.java)
                            Helper.showToast(context!!, err.message)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", "" + Unit)
                            }
                            Helper.showToast(
                                context!!,
                                context!!.getString(R.string.error_proses) + response.code()
                            )
                        }
                    }
                }

                // On failure the dialog is hidden and nothing else is shown.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    view?.showProgressDialog(false)
                }
            })
    }

    /**
     * Fetches the pending payment detail using the param status "pending". Only a 200 response
     * reaches the view, through setupPaymentDetail with the model's data field. Other successful
     * codes and unsuccessful responses do nothing.
     */
    override fun paymentDetail() {
        var params = HashMap<String, String>()
        params["status"] = "pending"
        ApiUrl.getApi2(context!!)
            .getPaymentDetail(Prefs.getString("token", ""), params)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    if (response.isSuccessful) {
                        if (response.code() == 200) {
                            try {
                                val js = JSONObject(response.body()?.string().toString())
                                if (Helper.isLog()) Log.e("tag", "========== noted: cancelPayment " + js)
                                // PaymentDetail is mapped from the same JSON text that was just
                                // logged.
                                val res = gson.fromJson(js.toString(), PaymentDetail::class.java)

                                view?.setupPaymentDetail(res.data)
                            } catch (e: Exception) {
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", "" + Unit)
                                }
                                Helper.showToast(context!!, response.message())
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    if (Helper.isLog()) {
                        t.printStackTrace()
                        Log.e("Error Message", "" + Unit)
                    }
                    call.cancel()
                }
            })
    }

    /**
     * Sends a cancel request for the payment with the given id. On 200 the body is only parsed and
     * logged, and the view is not told about the result. A body that is not JSON gives a toast
     * with the reason phrase.
     */
    override fun cancelPayment(id: String) {
        getApiClient().cancelPayment(Prefs.getString("token", ""), id)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    if (response.isSuccessful) {
                        if (response.code() == 200) {
                            try {
                                val js = JSONObject(response.body()?.string().toString())
                                if (Helper.isLog()) Log.e("tag", "========== noted: cancelPayment " + js)
                            } catch (e: Exception) {
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", "" + Unit)
                                }
                                Helper.showToast(context!!, response.message())
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    if (Helper.isLog()) {
                        t.printStackTrace()
                        Log.e("Error Message", "" + Unit)
                    }
                    call.cancel()
                }
            })
    }

    /**
     * Loads review data and hands it to setupReview. Parse errors are only logged, so the user
     * sees nothing when the body cannot be read.
     */
    override fun getReviewCounseling() {
        ApiUrl.getApi2(context!!)
            .getReviewKonseling(Prefs.getString("token", ""))
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    if (response.isSuccessful) {
                        if (response.code() == 200) {
                            try {
                                val js = JSONObject(response.body()?.string().toString())
                                // This local named response shadows the callback parameter from
                                // here to the end of the try. It holds ReviewCounseling.data, not
                                // the HTTP response.
                                val response = gson.fromJson(
                                    js.toString(),
                                    ReviewCounseling::class.java
                                ).data

                                view?.setupReview(response)
                            } catch (e: Exception) {
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", "" + Unit)
                                }
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    if (Helper.isLog()) {
                        t.printStackTrace()
                        Log.e("Error Message", "" + Unit)
                    }
                    call.cancel()
                }
            })
    }

    /**
     * Loads the categories for a package type. isOpenDialog, typePackage and session are not used
     * in the request except typePackage; they are passed back unchanged to setupCategoryCounseling
     * so the view knows what to do with the list.
     */
    override fun getCategoryCounseling(
        isOpenDialog: Boolean,
        typePackage: String,
        session: SessionHistory?
    ) {
        view?.showProgressDialog(true)
        ApiUrl.getApi2(context!!)
            .getCategoryCounseling(
                Prefs.getString("token", ""),
                type = typePackage
            )
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // The progress dialog is hidden for every response and on failure.
                    view?.showProgressDialog(false)
                    if (response.isSuccessful) {

                        if (response.code() == 200) {
                            try {
                                val js = JSONObject(response.body()?.string().toString())
                                val data = gson.fromJson(
                                    js.toString(),
                                    CategoryCounselingResponse::class.java
                                )

                                // data!! throws inside the try when the body has no data field,
                                // which ends in the toast rather than a view update.
                                view?.setupCategoryCounseling(
                                    data = data.data!!,
                                    isOpenDialog = isOpenDialog,
                                    typePackage = typePackage,
                                    detailSession = session
                                )
                            } catch (e: Exception) {
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", "" + Unit)
                                }
                                Helper.showToast(context!!, response.message())
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    view?.showProgressDialog(false)
                    if (Helper.isLog()) {
                        t.printStackTrace()
                        Log.e("Error Message", "" + Unit)
                    }
                    call.cancel()
                }
            })
    }

    /**
     * Checks the assessment state. A 200 response passes the parsed AssessmentCheckModel to the
     * view. An unsuccessful response passes null, so the view gets a call in both cases. A network
     * failure or a body that cannot be parsed reaches the view not at all.
     */
    override fun getAssessmentCheck() {
        val call = getApiClient().getCheckAssessment(Prefs.getString("token", ""))
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        try {
                            val js = JSONObject(response.body()?.string().toString())
                            val res =
                                gson.fromJson(js.toString(), AssessmentCheckModel::class.java)

                            view?.setupAssessment(res)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", "" + Unit)
                            }
                        }
                    }
                } else {
                    view?.setupAssessment(null)
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", "" + Unit)
                }
                call.cancel()
            }
        })
    }

    /**
     * Posts a custom category with the body {"name": name}. The response is mapped to
     * CategoryCustomResponse but the result is not kept, and the view is not called on any path,
     * so the caller gets no feedback from this method.
     */
    override fun postCounselingCategoryCustom(name: String) {
        val json = JSONObject()
        json.put("name", name)

        val jsonParser = JsonParser()
        val jsonObject = jsonParser.parse((json.toString())) as JsonObject

        ApiUrl.getApi2(context!!).postCounselingCategoryCustom(
            Prefs.getString("token", ""),
            jsonObject
        ).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        try {
                            val js = JSONObject(response.body()?.string().toString())
                            gson.fromJson(js.toString(), CategoryCustomResponse::class.java)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", "" + Unit)
                            }

                        }
                    }
                }
            }

            // A failed request is only logged and cancelled.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", "" + Unit)
                }
                call.cancel()
            }
        })
    }
}
