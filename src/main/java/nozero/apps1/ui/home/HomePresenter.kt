/*
 * Drives the home screen by sending asynchronous Retrofit requests and pushing the parsed results
 * into a HomeContract.View. Each request method builds its query map or body, reads the token
 * stored under "token" through Prefs, and enqueues a call on either getApiClient() or
 * ApiUrl.getApi2(context). Its callback decodes the body with Gson into a model and passes that to
 * one setup or navigation method on the view. Most callbacks act only on HTTP 200; several also
 * send 401 to showLogoutAlert and other error bodies to showErrorResponseDialog. A few calls
 * chain: getDataUser leads to getAssessmentCheck, postMigrate leads to getMoodToday, and
 * redeemVoucher may continue into redeemVoucherFree, all sharing the context, view and activity
 * given to the constructor.
 */
package nozero.apps1.ui.home

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pixplicity.easyprefs.library.Prefs

import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

import nozero.apps1.R
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.api.ApiUrl
import nozero.apps1.data.model.Promotion
import nozero.apps1.data.model.SessionHistory
import nozero.apps1.data.model.assessment.AssessmentCheckModel
import nozero.apps1.data.model.auth.ErrorResponse
import nozero.apps1.data.model.journal.JournalIndex
import nozero.apps1.data.model.meditation.ClassMeditation2
import nozero.apps1.data.model.meditation.MeditationLatihan2
import nozero.apps1.data.model.meditation.MeditationRecent
import nozero.apps1.data.model.meditation.MeditationTime
import nozero.apps1.data.model.mood.MoodAll
import nozero.apps1.data.model.mood.MoodToday2
import nozero.apps1.data.model.payment.PaymentDetail
import nozero.apps1.data.model.payment.Voucher
import nozero.apps1.data.model.response.ListUserPackageResponse
import nozero.apps1.data.model.response.ListUserPackageSessionResponse
import nozero.apps1.data.model.story.StoryResponse
import nozero.apps1.data.model.view.UserRating
import nozero.apps1.utils.GlobalVar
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
 * The constructor copies its arguments into the nullable fields below. The callbacks later
 * dereference context and activity with !!, so any callback that reaches a toast, getApi2 or a
 * dialog needs both to still be non-null when it runs.
 */
class HomePresenter(mContext: Context?, mView: HomeContract.View, mActivity: Activity) : BasePresenter(), HomeContract.UserActionListener {

    /**
     * This is nullable only because the constructor accepts a nullable context. When it is null,
     * initClientInterface is skipped, and every later context!! throws NullPointerException.
     */
    private var context: Context? = null
    /**
     * This receives every result. Calls go through ?., so a null view just drops the result; the
     * one exception is the view!! in the failed-payment branch of redeemVoucher.
     */
    private var view: HomeContract.View? = null
    /**
     * Each BasePresenter dialog used here (logout alert, error response, server failure) is passed
     * activity!!, so these paths need a live, non-null activity.
     */
    private var activity: Activity? = null

    /**
     * This shared instance is used by getStory, getActiveUserPackage, getMeditasiExpired,
     * redeemVoucher, getDataJurnal, paymentDetail and getAssessmentCheck. The other callbacks
     * either declare a local val gson that shadows it or create a new Gson() inline.
     */
    private var gson: Gson

    init {
        this.context = mContext
        this.view = mView
        this.activity = mActivity
        // initClientInterface runs only with a non-null context, and it runs here before any
        // getApiClient() call below can be made.
        this.context?.let { initClientInterface(it) }
        gson = Gson()
    }

    /**
     * Posts a star rating and a free-text comment while a progress dialog is shown. On 200 it
     * shows a "Success" toast, and on 401 it opens the logout alert. Any other error code goes
     * through the error-body handling further down.
     */
    override fun sendRating(star: Float, feedback: String) {
        val json = JSONObject()
        json.put("rating", star)
        json.put("comment", feedback)

        // The body is built with org.json first and then re-parsed into a Gson JsonObject, which
        // is the type handed to ratingAplikasi. For example, star 4.0 and feedback "ok" produce an
        // object with rating 4.0 and comment "ok".
        val jsonParser = JsonParser()
        val gsonObject = jsonParser.parse(json.toString()) as JsonObject
        // Both callback paths below, onResponse and onFailure, hide this dialog again as their
        // first step, so it never stays up after the call ends.
        view?.showProgressDialog(true)
        getApiClient().ratingAplikasi(Prefs.getString("token", ""), gsonObject).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    // isSuccessful is true for every 2xx code. A 201 or 204 therefore passes the
                    // outer check but reaches neither this toast nor the error branch.
                    if (response.code() == 200) {
                        Helper.showToast(context!!, "Success")
                    }
                } else {
                    // 401 is split off before the error body is read, so an expired session leads
                    // to the logout alert instead of a generic error dialog.
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else {
                        if (Helper.isLog()) Log.e("Error Code", response.code().toString())
                        if (Helper.isLog()) Log.e("Error Body", response.errorBody().toString())
                        try {
                            // The error body can be read only once, so its text is taken here. If
                            // errorBody() is null, the text is "null", which JSONObject rejects as
                            // not an object, and control falls into the catch below.
                            val jsonData = JSONObject(response.errorBody()?.string().toString())
                            // If the error body has no message, the !! throws
                            // NullPointerException. That also lands in the catch, so the user gets
                            // the toast with the status code instead of a dialog.
                            val message = Gson().fromJson(jsonData.toString(), ErrorResponse::class.java).message!!
                            // A message equal to the dialog_fail_response_payment string is
                            // swallowed here with no dialog at all. In redeemVoucher, the same
                            // message opens the failed-payment dialog instead.
                            if (message != context!!.resources.getString(R.string.dialog_fail_response_payment)) {
                                showErrorResponseDialog(activity!!, jsonData)
                            }
                        } catch (ex: Exception) {
                            if (Helper.isLog()) {
                                ex.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            // The toast appends the raw status code to the error_proses text; for
                            // example, a 500 shows that text followed directly by 500. Only 502
                            // and 504 also open the server-failure dialog on top of the toast.
                            Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
                            if (response.code() == 502 || response.code() == 504) {
                                showConnectionFailedServerDialog(activity!!)
                            }
                        }

                    }
                }
            }

            // This runs when no HTTP response arrived at all. It hides the progress dialog and
            // shows the internet dialog, then marks the failed call as cancelled.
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
     * Fetches the current user while a progress dialog is shown and reports the user's app rating
     * to the view as a string. It also raises the global referralFrom flag when the user record
     * has a referral.
     */
    override fun getDataRating() {
        view?.showProgressDialog(true)
        getApiClient().getCurrentUser(Prefs.getString("token", "")).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        // The success body is consumed as one string here and rebuilt as a
                        // JSONObject. Only its "data" member is decoded below.
                        val jsonRES = JSONObject(response.body()?.string().toString())
                        val gson = Gson()
                        try {
                            // The decoded "data" object is wrapped in a one-element list, and
                            // index 0 is read back. Inside this try, the name shadows the Retrofit
                            // response.
                            val response = ArrayList<UserRating>()
                            response.add(gson.fromJson(jsonRES.get("data").toString(), UserRating::class.java))
                            // The view always gets text. If userRating is absent, it gets the
                            // literal "null"; otherwise it gets the rating concatenated onto "",
                            // so a rating of 4.5 arrives as its string form.
                            view?.getRatingValue(if (response[0].userRating == null) "null" else "" + response[0].userRating!!.rating)
                            // This method only ever sets the flag to true and never clears it, so
                            // once one fetch sees a referral, it stays set on that GlobalVar
                            // instance.
                            if (response[0].referralFrom != null) GlobalVar.getInstance().referralFrom = true
                        } catch (ex: Exception) {
                            if (Helper.isLog()) Log.e("Error Message", ex.message.toString())
                        }

                    }
                } else {
                    // Unlike most methods here, this one does not separate out 401. Every non-2xx
                    // body goes to the error dialog, and an unreadable body falls back to a toast
                    // of error_login followed by the status code.
                    if (Helper.isLog()) Log.e("Error Code", response.code().toString())
                    if (Helper.isLog()) Log.e("Error Body", response.errorBody().toString())
                    try {
                        val jsonRES = JSONObject(response.errorBody()?.string().toString())
                        showErrorResponseDialog(activity!!, jsonRES)

                    } catch (e: Exception) {
                        if (Helper.isLog()) Log.e("Error Message", e.message.toString())
                        Helper.showToast(context!!, context!!.getString(R.string.error_login) + response.code())
                    }

                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
                view?.showInternetDialog()
                if (Helper.isLog()) Log.e("Error Message", t.message.toString())
                call.cancel()
            }
        })
    }

    /**
     * Fetches the user without a progress dialog in order to store the birthday locally, and then
     * chains into getAssessmentCheck. Non-2xx responses are ignored without any feedback.
     */
    override fun getDataUser() {
        getApiClient().getCurrentUser(Prefs.getString("token", "")).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        val jsonRES = JSONObject(response.body()?.string().toString())
                        val gson = Gson()
                        try {
                            val ratingResponse = gson.fromJson(jsonRES.get("data").toString(), UserRating::class.java)
                            // born_day is written only when the stored encrypted value reads back
                            // as "" and the server sent a non-null bornday. This method therefore
                            // never replaces a value that is already stored.
                            if (Helper.getDecrypt("born_day") == "" && ratingResponse.bornday != null) {
                                if (Helper.isLog()) Log.e("tag", "========== noted: masuk sini born day " + ratingResponse.bornday)
                                Helper.saveEncrypt("born_day", ratingResponse.bornday)
                            }
                            // This chained call runs only if the user record decoded without
                            // throwing. A Gson failure above skips the assessment check
                            // completely, and so does a non-2xx response.
                            getAssessmentCheck()
                        } catch (ex: Exception) {
                            if (Helper.isLog()) Log.e("Error Message", ex.message.toString())
                        }

                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // A network failure also means getAssessmentCheck never runs, because it is
                // started only from onResponse.
                if (Helper.isLog()) Log.e("Error Message", t.message.toString())
                call.cancel()
            }
        })
    }

    /**
     * Loads all stories. This is the only request here that is sent without the stored token. The
     * paginated list goes to setupStory.
     */
    override fun getStory() {
        getApiClient().getAllStory().enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        val jsonData = JSONObject(response.body()?.string().toString())
                        try {
                            val responseStory = gson.fromJson(jsonData.toString(), StoryResponse::class.java)
                            // If pagination or its data is null, the !! throws inside the try. The
                            // error is only logged, and the view is not updated.
                            view?.setupStory(responseStory.pagination!!.data!!)
                        } catch (ex: Exception) {
                            if (Helper.isLog()) {
                                ex.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                        }
                    }
                } else {
                    // 401 goes to the logout alert. Other codes reach the error dialog, and a body
                    // that is not a JSON object falls back to a toast of error_login plus the
                    // code.
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else {
                        if (Helper.isLog()) Log.e("Error Code", response.code().toString())
                        if (Helper.isLog()) Log.e("Error Body", response.errorBody().toString())
                        try {
                            val jsonData = JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(activity!!, jsonData)
                        } catch (ex: Exception) {
                            if (Helper.isLog()) {
                                ex.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            Helper.showToast(context!!, context!!.getString(R.string.error_login) + response.code())
                        }

                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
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
     * Requests the user's packages with status active and status pending together. Two separate
     * maps are built because one HashMap cannot hold two values for the single key "status".
     */
    override fun getActiveUserPackage() {
        val paramsActive: HashMap<String, String> = HashMap()
        paramsActive["status"] = "active"

        val paramsPending: HashMap<String, String> = HashMap()
        paramsPending["status"] = "pending"
        if (Helper.isLog()) Log.e("tag", "============= noted: masuk sini home presenter")
        // The token and both filter maps go to getUserPackage2 in one call, so the view receives a
        // single combined list.
        getApiClient().getUserPackage2(Prefs.getString("token", ""), paramsActive, paramsPending).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        val jsonData = JSONObject(response.body()?.string().toString())
                        try {
                            val responseUserPackageResponse = gson.fromJson(jsonData.toString(), ListUserPackageResponse::class.java)
                            // The combined list goes to setupUserPackage. A null pagination or
                            // data throws on !! and is only logged.
                            view?.setupUserPackage(responseUserPackageResponse.pagination?.data!!)
                        } catch (ex: Exception) {
                            if (Helper.isLog()) {
                                ex.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                        }
                    }
                } else {
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else {
                        if (Helper.isLog()) Log.e("Error Code", response.code().toString())
                        if (Helper.isLog()) Log.e("Error Body", response.errorBody().toString())
                        try {
                            val jsonData = JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(activity!!, jsonData)
                        } catch (ex: Exception) {
                            if (Helper.isLog()) {
                                ex.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            // The fallback uses the same shape as sendRating: a toast of
                            // error_proses plus the code, and the server-failure dialog only for
                            // 502 and 504.
                            Helper.showToast(context!!, context!!.resources.getString(R.string.error_proses) + response.code())
                            if (response.code() == 502 || response.code() == 504) {
                                showConnectionFailedServerDialog(activity!!)
                            }
                        }

                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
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
     * Follows the same flow as getActiveUserPackage, but with one map that asks for expired
     * packages whose packageType is "meditasi". The result goes to setupMeditasiExpired.
     */
    override fun getMeditasiExpired() {
        val params: HashMap<String, String> = HashMap()
        params["status"] = "expired"
        params["packageType"] = "meditasi"
        getApiClient().getUserPackage(Prefs.getString("token", ""), params).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        val jsonData = JSONObject(response.body()?.string().toString())
                        try {
                            val responseUserPackageResponse = gson.fromJson(jsonData.toString(), ListUserPackageResponse::class.java)
                            view?.setupMeditasiExpired(responseUserPackageResponse.pagination?.data!!)
                        } catch (ex: Exception) {
                            if (Helper.isLog()) {
                                ex.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                        }
                    }
                } else {
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else {
                        if (Helper.isLog()) Log.e("Error Code", response.code().toString())
                        if (Helper.isLog()) Log.e("Error Body", response.errorBody().toString())
                        try {
                            val jsonData = JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(activity!!, jsonData)
                        } catch (ex: Exception) {
                            if (Helper.isLog()) {
                                ex.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            Helper.showToast(context!!, context!!.resources.getString(R.string.error_proses) + response.code())
                            if (response.code() == 502 || response.code() == 504) {
                                showConnectionFailedServerDialog(activity!!)
                            }
                        }

                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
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
     * Fetches recent meditations. Only a 200 body reaches setupRecent; other status codes are
     * dropped without feedback, and a transport failure shows the internet dialog.
     */
    override fun getDataRecent() {
        getApiClient().getMeditationRecent(Prefs.getString("token", "")).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        val jsonRES = JSONObject(response.body()?.string().toString())
                        val gson = Gson()
                        try {
                            val response = gson.fromJson(jsonRES.toString(), MeditationRecent::class.java)
                            // The decoded model shadows the Retrofit response inside this try, and
                            // its data field is handed to the view as it is.
                            view?.setupRecent(response.data)
                        } catch (ex: Exception) {
                            if (Helper.isLog()) {
                                ex.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                        }

                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showInternetDialog()
            }
        })
    }

    /**
     * Loads every mood entry. Non-2xx responses, decoding errors and network failures are all
     * discarded without logging, so the view hears from this method only after a 200 that decodes.
     */
    override fun getMoodAll() {
        getApiClient().getMoodAll(Prefs.getString("token", "")).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        val jsonRES = JSONObject(response.body()?.string().toString())
                        val gson = Gson()
                        try {
                            val response = gson.fromJson(jsonRES.toString(), MoodAll::class.java)
                            view?.setupMoodAll(response.data)
                        } catch (ex: Exception) {
                        }

                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            }
        })
    }

    /**
     * Asks the second API client for today's mood, sending the device's default time-zone ID (an
     * ID such as Asia/Jakarta) under "timezone". postMigrate also calls this again after a
     * successful migration.
     */
    override fun getMoodToday() {
        val param: HashMap<String, String> = HashMap()
        param["timezone"] = TimeZone.getDefault().id
        // This uses ApiUrl.getApi2(context!!) instead of getApiClient(), so it throws
        // NullPointerException if context is null when it is called.
        ApiUrl.getApi2(context!!).getMoodToday(Prefs.getString("token", ""), param).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        val jsonRES = JSONObject(response.body()?.string().toString())
                        val gson = Gson()
                        try {
                            val response = gson.fromJson(jsonRES.toString(), MoodToday2::class.java)
                            view?.setupMood(response!!)
                        } catch (ex: Exception) {
                            if (Helper.isLog()) {
                                ex.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showInternetDialog()
            }
        })
    }

    /**
     * Fetches mood-based meditation recommendations. sleep is sent under sleepContent as the
     * string "true" or "false" and is passed back unchanged to setupRekomMood together with the
     * result.
     */
    override fun getDataMood(sleep: Boolean) {
        val param: HashMap<String, String> = HashMap()
        param["timezone"] = TimeZone.getDefault().id
        param["sleepContent"] = if (sleep) "true" else "false"
        ApiUrl.getApi2(context!!).getRekomMood(Prefs.getString("token", ""), param).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        val jsonRES = JSONObject(response.body()?.string().toString())
                        val gson = Gson()
                        try {
                            val response = gson.fromJson(jsonRES.toString(), ClassMeditation2::class.java)
                            // The flag given to the view is the captured parameter, not anything
                            // read from the response. A null data field throws on !! and is only
                            // logged.
                            view?.setupRekomMood(response.data!!, sleep)
                        } catch (ex: Exception) {
                            if (Helper.isLog()) {
                                ex.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                        }

                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            }
        })
    }

    /**
     * Loads the mood journal through getMoodJournal on getApiClient() and feeds setupMoodJournal.
     * getDataJurnal below instead calls getJournalAll on the second client and feeds setupJurnal.
     */
    override fun getDataJournal() {
        getApiClient().getMoodJournal(Prefs.getString("token", "")).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        val jsonRES = JSONObject(response.body()?.string().toString())
                        val gson = Gson()
                        try {
                            val res = gson.fromJson(jsonRES.toString(), JournalIndex::class.java)
                            // If data is null, the view is left unchanged instead of being handed
                            // an empty value.
                            if (res.data != null) {
                                view?.setupMoodJournal(res.data!!)
                            }
                        } catch (ex: Exception) {
                            if (Helper.isLog()) {
                                ex.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                        }

                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            }
        })
    }

    /**
     * Loads promotions and passes the decoded data to setupPromo. A non-2xx code, a decoding error
     * or a network failure never reaches the user.
     */
    override fun getDataPromo() {
        getApiClient().getPromo(Prefs.getString("token", "")).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        val jsonRES = JSONObject(response.body()?.string().toString())
                        val gson = Gson()
                        try {
                            val response = gson.fromJson(jsonRES.toString(), Promotion::class.java)
                            view?.setupPromo(response.data)
                        } catch (ex: Exception) {
                            if (Helper.isLog()) {
                                ex.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                        }

                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            }
        })
    }

    /**
     * Checks a voucher code and routes it by its contents. A voucher with any non-meditation
     * package opens the counseling flow; a free meditation voucher is redeemed at once through
     * redeemVoucherFree; any other voucher opens the voucher screen.
     */
    override fun redeemVoucher(code: String) {
        view?.showProgressDialog(true)
        val params: HashMap<String, RequestBody> = HashMap()
        // The fields go as text/plain RequestBody parts keyed "code" and "platform". This same map
        // is handed on unchanged to redeemVoucherFree.
        params["code"] = code.toRequestBody("text/plain".toMediaTypeOrNull())
        params["platform"] = "adr".toRequestBody("text/plain".toMediaTypeOrNull())
        println("redeemVoucher" + params.toString())
        getApiClient().postVoucher(Prefs.getString("token", ""), params).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // The dialog is hidden as soon as this answer arrives, even when a free voucher
                // then triggers a second request; redeemVoucherFree hides it again on its own
                // response.
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        val jsonData = JSONObject(response.body()?.string().toString())
                        try {
                            val responseVoucher = gson.fromJson(jsonData.toString(), Voucher::class.java)
                            if (Helper.isLog()) Log.e("voucherReponse", responseVoucher.toString())
                            // Any non-meditation package in the voucher makes it a counseling voucher
                            var counseling: Boolean = false
                            // If contents is null, or an entry's package is null, counseling stays
                            // false. A package whose packageType is null counts as counseling,
                            // because null is not equal to "meditasi".
                            responseVoucher.contents?.let {
                                for (content in it) {
                                    if (content.`package` != null) {
                                        if (Helper.isLog()) Log.e("tag", "======= noted: packagetype " + content.`package`?.packageType)
                                        if (content.`package`?.packageType != "meditasi") {
                                            counseling = true
                                        }
                                    }
                                }
                            }

                            // For example, two contents that are both "meditasi" leave counseling
                            // false, so type alone decides between free redemption and goVoucher.
                            // Adding a third content of any other type sends the voucher to
                            // goVoucherKonseling instead.
                            if (counseling) {
                                // The entered code is copied onto the model before it is handed to
                                // the view. The boolean passed along is true only when type is
                                // exactly "free".
                                responseVoucher.voucher = code
                                view?.goVoucherKonseling(responseVoucher, responseVoucher.type == "free")
                            } else {
                                if (responseVoucher.type == "free") {
                                    // A free meditation voucher skips the view and goes straight
                                    // to a second request that carries the same code and platform
                                    // parts.
                                    redeemVoucherFree(code, params)
                                } else {
                                    if (Helper.isLog()) Log.e("tag", "======= noted: govoucher " + jsonData)
                                    responseVoucher.voucher = code
                                    view?.goVoucher(responseVoucher)
                                }
                            }
                        } catch (ex: Exception) {
                            if (Helper.isLog()) {
                                ex.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            // If decoding fails on a 200, the toast shows error_proses alone,
                            // without a status code.
                            Helper.showToast(context!!, context!!.getString(R.string.error_proses))
                            if (response.code() == 502 || response.code() == 504) {
                                showConnectionFailedServerDialog(activity!!)
                            }
                        }

                    }
                } else {
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else if (response.code() == 903 || response.code() == 904) {
                        view?.showDialogFailPayment()
                    } else {
                        if (Helper.isLog()) Log.e("Error Code", response.code().toString())
                        if (Helper.isLog()) Log.e("Error Body", response.errorBody().toString())
                        try {
                            val jsonData = JSONObject(response.errorBody()?.string().toString())
                            val message = Gson().fromJson(jsonData.toString(), ErrorResponse::class.java).message!!
                            // The failed-payment dialog also opens when the error body's message
                            // equals the dialog_fail_response_payment string. Any other message
                            // goes to the generic error dialog, and a missing message throws into
                            // the catch.
                            if (message == context!!.resources.getString(R.string.dialog_fail_response_payment)) {
                                view!!.showDialogFailPayment()
                            } else showErrorResponseDialog(activity!!, jsonData)

                        } catch (ex: Exception) {
                            if (Helper.isLog()) {
                                ex.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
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
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }
        })
    }

    /**
     * Redeems a free voucher on the second API client, reusing the code and platform parts built
     * in redeemVoucher. It chooses between payment, subscription and error outcomes from the JSON
     * "message" field.
     */
    fun redeemVoucherFree(code: String, params: HashMap<String, RequestBody>) {
        ApiUrl.getApi2(context!!).redeemVoucher(Prefs.getString("token", ""), params).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        // The body is parsed straight into a JSONObject with no model class. The
                        // fields message, redirect_url and start_time are read by name below.
                        val jsonRES = JSONObject(response.body()?.string().toString())
                        if (Helper.isLog()) Log.e("tag", "========= redeemVoucher2 home " + jsonRES)
                        // Success is matched case-insensitively and also requires redirect_url.
                        // A missing start_time is passed on as an empty string.
                        if (jsonRES.getString("message").lowercase(Locale.getDefault()).equals("success") && jsonRES.has("redirect_url")) {
                            view?.gotoPayment(jsonRES.getString("redirect_url"), code, jsonRES.optString("start_time"))
                        } else if (jsonRES.getString("message").equals("Paket sudah aktif")) {
                            view?.goToBerlangganan()
                        } else {
                            showErrorResponseDialog(activity!!, jsonRES)
                        }
                        // The analytics event is logged after every 200 outcome, including the
                        // error dialog case. Its name is the phrase lowercased with spaces turned
                        // into underscores, so code AB12 gives redeem_voucher_ab12, while the
                        // original phrase is passed as the second value.
                        val event = "Redeem Voucher $code"
                        Helper.logFirebaseEvent(context!!, event.lowercase(Locale.getDefault()).replace(" ", "_"), event)

                    }
                } else {
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else {
                        if (Helper.isLog()) Log.e("Error Code", response.code().toString())
                        if (Helper.isLog()) Log.e("Error Body", response.errorBody().toString())
                        try {
                            val jsonData = JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(activity!!, jsonData)
                        } catch (ex: Exception) {
                            if (Helper.isLog()) {
                                ex.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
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
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }
        })
    }

    /**
     * Loads one page of the user's counseling sessions. The requested page number is passed back
     * to setupCurrentCounseling together with lastPage from the response.
     */
    override fun getDataCurrentCounseling(page: Int) {
        val param: HashMap<String, String> = HashMap()
        param["page"] = page.toString()
        getApiClient().getUserPackageSessionAll(Prefs.getString("token", ""), param).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        val jsonRES = JSONObject(response.body()?.string().toString())
                        try {
                            val response = Gson().fromJson(jsonRES.toString(), ListUserPackageSessionResponse::class.java)
                            // The cast to ArrayList<SessionHistory?> throws if data is null or not
                            // an ArrayList, and lastPage!! throws if lastPage is absent. In every
                            // one of these cases control lands in the catch.
                            view?.setupCurrentCounseling(response.pagination?.data as ArrayList<SessionHistory?>, response.pagination?.lastPage!!, page)
                        } catch (ex: Exception) {
                            if (Helper.isLog()) {
                                ex.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            // The decoded model is scoped to the try, so response here is the
                            // Retrofit response again, and the toast shows its HTTP status
                            // message.
                            Helper.showToast(context!!, response.message())
                        }

                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            }
        })
    }

    /**
     * Loads one page of psychologist packages with status "active". The list, lastPage and the
     * same page number go to setupCounselingClient.
     */
    override fun getDataCounselingClient(page: Int) {
        val params: HashMap<String, String> = HashMap()
        params["page"] = page.toString()
        params["status"] = "active"
        getApiClient().getPsychologPackageList(Prefs.getString("token", ""), params).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        val jsonRES = JSONObject(response.body()?.string().toString())
                        try {
                            val response = Gson().fromJson(jsonRES.toString(), ListUserPackageResponse::class.java)
                            view?.setupCounselingClient(response.pagination?.data!!, response.pagination?.lastPage!!, page)
                        } catch (ex: Exception) {
                            if (Helper.isLog()) {
                                ex.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            // As in getDataCurrentCounseling, this toast shows the Retrofit status
                            // message, because the decoded model is not in scope inside the catch.
                            Helper.showToast(context!!, response.message())
                        }

                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            }
        })
    }

    /**
     * Asks for meditation recommendations for the given time string, and passes that same string
     * back to setupRekomTime alongside the data.
     */
    override fun getRecomTime(time: String) {
        val param: HashMap<String, String> = HashMap()
        param["time"] = time
        getApiClient().getMeditationTime(Prefs.getString("token", ""), param).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        val jsonRES = JSONObject(response.body()?.string().toString())
                        val gson = Gson()
                        try {
                            val response = gson.fromJson(jsonRES.toString(), MeditationTime::class.java)
                            view?.setupRekomTime(response.data!!, time)
                        } catch (ex: Exception) {
                            if (Helper.isLog()) {
                                ex.printStackTrace()
                                Log.e("Error Message", "====== noted: setuprekomtime " + Unit + "===" + jsonRES + "===" + response)
                            }
                        }

                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            }
        })
    }

    /**
     * Loads all journal entries through getJournalAll on the second API client and hands them to
     * setupJurnal when data is present.
     */
    override fun getDataJurnal() {
        ApiUrl.getApi2(context!!).getJournalAll(Prefs.getString("token", "")).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        val jsonData = JSONObject(response.body()?.string().toString())
                        try {
                            val responseJournalIndex = gson.fromJson(jsonData.toString(), JournalIndex::class.java)
                            if (responseJournalIndex.data != null) {
                                view?.setupJurnal(responseJournalIndex.data!!)
                            }
                        } catch (ex: Exception) {
                            if (Helper.isLog()) {
                                ex.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            // Only decoding errors surface here, as a toast of the HTTP status
                            // message. Non-2xx codes are ignored.
                            Helper.showToast(context!!, response.message())
                        }

                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }
        })
    }

    /**
     * Posts the default time-zone ID to the migration endpoint. After a 200 it records
     * migrate_mood as "true" with Helper.saveEncrypt and reloads today's mood.
     */
    override fun postMigrate() {
        val param: HashMap<String, String> = HashMap()
        param["timezone"] = TimeZone.getDefault().id
        ApiUrl.getApi2(context!!).postMigrate(Prefs.getString("token", ""), param).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        val jsonData = JSONObject(response.body()?.string().toString())
                        try {
                            if (Helper.isLog()) Log.e("tag", "======= noted: postmigrate " + jsonData)
                            // The flag is saved before getMoodToday is called, so it is stored
                            // even if that reload fails later. Nothing is saved for a non-2xx
                            // response or a network failure.
                            Helper.saveEncrypt("migrate_mood", "true")
                            getMoodToday()
                        } catch (ex: Exception) {
                            if (Helper.isLog()) {
                                ex.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }
        })
    }

    /**
     * Loads practice meditations and passes the decoded data to setupDataLatihan. A network
     * failure shows the internet dialog, and non-2xx codes are ignored.
     */
    override fun getDataLatihan() {
        getApiClient().getMeditationLatihan(Prefs.getString("token", "")).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        val jsonRES = JSONObject(response.body()?.string().toString())
                        val gson = Gson()
                        try {
                            val response = gson.fromJson(jsonRES.toString(), MeditationLatihan2::class.java)
                            view?.setupDataLatihan(response.data)
                        } catch (ex: Exception) {
                            if (Helper.isLog()) {
                                ex.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                        }

                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showInternetDialog()
            }
        })
    }

    /**
     * Looks up payment details filtered by status "pending" on the second API client, and hands
     * the decoded data to setupPaymentDetail.
     */
    override fun paymentDetail() {
        val param: HashMap<String, String> = HashMap()
        param["status"] = "pending"

        ApiUrl.getApi2(context!!).getPaymentDetail(Prefs.getString("token", ""), param).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        val jsonRES = JSONObject(response.body()?.string().toString())
                        try {
                            if (Helper.isLog()) Log.e("tag", "========== noted: cancelPayment " + jsonRES)
                            val response = gson.fromJson(jsonRES.toString(), PaymentDetail::class.java)
                            view?.setupPaymentDetail(response.data)
                        } catch (ex: Exception) {
                            if (Helper.isLog()) {
                                ex.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            // Inside this catch, response refers to the Retrofit response, so the
                            // toast carries the HTTP status message.
                            Helper.showToast(context!!, response.message())
                        }

                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }
        })
    }

    /**
     * Sends a cancel request for the given payment id. After a 200 the body is parsed and, when
     * logging is on, written to the log; no branch calls the view.
     */
    override fun cancelPayment(id: String) {
        getApiClient().cancelPayment(Prefs.getString("token", ""), id).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        val jsonRES = JSONObject(response.body()?.string().toString())
                        try {
                            if (Helper.isLog()) Log.e("tag", "========== noted: cancelPayment " + jsonRES)
                        } catch (ex: Exception) {
                            if (Helper.isLog()) {
                                ex.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            Helper.showToast(context!!, response.message())
                        }

                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }
        })
    }

    /**
     * Fetches meditation reward statistics for the device's default time zone. The raw "data"
     * JSONObject goes to setStatistic without any model class.
     */
    override fun getStatistic() {
        val param: HashMap<String, String> = HashMap()
        param["timezone"] = TimeZone.getDefault().id

        ApiUrl.getApi2(context!!).getMeditationReward(Prefs.getString("token", ""), param).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        val jsonRES = JSONObject(response.body()?.string().toString())
                        // When "data" is missing or not an object, the view is not updated.
                        jsonRES.optJSONObject("data")?.let { view?.setStatistic(it) }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            }
        })
    }

    /**
     * Posts a prepared Gson JsonObject of meditation data. Only a 200 calls setSync; any other
     * outcome leaves the view uninformed, and a failure is logged only when logging is on.
     */
    override fun postSync(gsonObj: JsonObject) {
        getApiClient().postMeditationSync(Prefs.getString("token", ""), gsonObj).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    if (response.code() == 200) view?.setSync()
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }
        })
    }

    override fun getBalanceGopay() {
        getApiClient().getGopayBalance(Prefs.getString("token", "")).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            }
        })
    }

    /**
     * Checks the user's assessment status and passes the decoded AssessmentCheckModel to
     * setupAssessment. getDataUser calls it after a user record decodes, and because it is public
     * it can also be called directly.
     */
    fun getAssessmentCheck() {
        getApiClient().getCheckAssessment(Prefs.getString("token", "")).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        val jsonRES = JSONObject(response.body()?.string().toString())
                        try {
                            val responseAssessment = gson.fromJson(jsonRES.toString(), AssessmentCheckModel::class.java)
                            view?.setupAssessment(responseAssessment)
                        } catch (ex: Exception) {
                            if (Helper.isLog()) {
                                ex.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            Helper.showToast(context!!, response.message())
                        }
                    }
                } else {
                    // Any non-2xx response, including 401, reports null to setupAssessment instead
                    // of opening a dialog. A transport failure does not call the view at all.
                    view?.setupAssessment(null)
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }
        })
    }
}
