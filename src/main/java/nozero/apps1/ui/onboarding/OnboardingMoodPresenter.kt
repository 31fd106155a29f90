/*
 * Drives the onboarding mood screen: it loads paged lists of moods and factors, saves the chosen
 * mood for today, and reports a journey step. A save takes two requests. postSave first asks the
 * server whether a mood already exists for today in the device time zone. It then calls
 * postFixSave, which sends either a POST or a PUT, and on a 200 reply the view moves to
 * statistics. Every request reads the token from Prefs. Except in postJourney, results reach the
 * view through the contract, with a progress dialog opened before each request and closed in its
 * callbacks.
 */
package nozero.apps1.ui.onboarding

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pixplicity.easyprefs.library.Prefs
import java.util.Date
import java.util.HashMap
import java.util.TimeZone
import nozero.apps1.R
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.api.ApiUrl
import nozero.apps1.data.model.mood.MoodAll
import nozero.apps1.data.model.mood.MoodFactor
import nozero.apps1.data.model.mood.MoodToday2
import nozero.apps1.utils.Helper
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements the contract's user actions and reports results back to the view through
 * setupMoodAll, setupFactorAll, gotoStatistic and the dialog helpers.
 */
class OnboardingMoodPresenter : BasePresenter, OnboardingMoodContract.UserActionListener {
    /**
     * Nullable, but the toasts and ApiUrl.getApi2 use it with !!, so those paths need a non-null
     * context.
     */
    private var context: Context? = null
    private var view: OnboardingMoodContract.View? = null
    private var activity: Activity? = null
    private var gson: Gson? = null

    constructor(mContext: Context?, mView: OnboardingMoodContract.View, mActivity: Activity) {
        this.context = mContext
        this.view = mView
        this.activity = mActivity
        // The BasePresenter client is set up only for a non-null context. getMoodPage,
        // getFactorPage and postJourney use getApiClient, while postSave and postFixSave get their
        // client from ApiUrl.getApi2 instead.
        if (mContext != null) initClientInterface(mContext)
        gson = Gson()
    }

    /**
     * Requests one page of moods. The page number goes out as a string query value (page 2 becomes
     * page="2") and is passed back unchanged to setupMoodAll with the parsed list.
     */
    override fun getMoodPage(page: Int) {
        view?.showProgressDialog(true)
        val mapQuery = HashMap<String, String>()
        mapQuery["page"] = page.toString()

        getApiClient().getMoodPage(Prefs.getString("token", ""), mapQuery).enqueue(object :
            Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
                view?.showInternetDialog()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.showProgressDialog(false)
                // Only a successful 200 reply is handled; any other reply just closes the progress
                // dialog.
                if (response.isSuccessful && response.code() == 200) {
                    // The body is parsed into a JSONObject before the try and then serialised
                    // again for Gson, so only Gson mapping errors reach the catch below.
                    val jsonObject = JSONObject(response.body()?.string().toString())
                    val gson = Gson()
                    try {
                        val moodAll = gson.fromJson(jsonObject.toString(), MoodAll::class.java)
                        view?.setupMoodAll(moodAll.data, page)
                    } catch (e: Exception) {
                        if (Helper.isLog()) {
                            e.printStackTrace()
                            Log.e("Error Message", Unit.toString())
                        }
                        // On a mapping failure the toast shows the HTTP reason phrase of the
                        // response, not the exception text.
                        Helper.showToast(context!!, response.message())
                    }
                }
            }
        })
    }

    /**
     * Same flow as getMoodPage, but for the factor list: it calls getFaktorPage, maps the reply to
     * MoodFactor and hands the data to setupFactorAll.
     */
    override fun getFactorPage(page: Int) {
        view?.showProgressDialog(true)
        val mapQuery = HashMap<String, String>()
        mapQuery["page"] = page.toString()

        getApiClient().getFaktorPage(Prefs.getString("token", ""), mapQuery).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
                view?.showInternetDialog()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.showProgressDialog(false)
                if (response.isSuccessful && response.code() == 200) {
                    val jsonObject = JSONObject(response.body()?.string().toString())
                    val gson = Gson()
                    try {
                        val moodFactor = gson.fromJson(jsonObject.toString(), MoodFactor::class.java)
                        view?.setupFactorAll(moodFactor.data, page)
                    } catch (e: Exception) {
                        if (Helper.isLog()) {
                            e.printStackTrace()
                            Log.e("Error Message", Unit.toString())
                        }
                        Helper.showToast(context!!, response.message())
                    }
                }
            }
        })
    }

    /**
     * First step of a save; it only looks up today's entry. The progress dialog opened here is not
     * closed on the success path, so it stays open until postFixSave closes it in its own
     * callbacks.
     */
    override fun postSave(mood: String, emotionalArr: List<Int>, factorArr: List<Int>) {
        view?.showProgressDialog(true)
        val paramQuery = HashMap<String, String>()
        // The device zone id, for example "Asia/Jakarta", so that "today" is judged in the user's
        // local time.
        paramQuery["timezone"] = TimeZone.getDefault().id

        ApiUrl.getApi2(context!!).getMoodToday(Prefs.getString("token", ""), paramQuery).enqueue(object :
            Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
                view?.showInternetDialog()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {

                        val jsonObject = JSONObject(response.body()?.string() ?: null.toString())
                        val gson = Gson()
                        try {
                            val data = gson.fromJson(jsonObject.toString(), MoodToday2::class.java)
                            // A non-null data field means an entry already exists for today, so
                            // isSave=false selects the PUT update. Null selects the POST create.
                            // Both lists are deduplicated in first-seen order, so [3, 1, 3] is
                            // sent as [3, 1].
                            if (data.data != null) { //update
                                postFixSave(mood, emotionalArr.distinct().toMutableList(), factorArr.distinct().toMutableList(), false)

                            } else { //save
                                postFixSave(mood, emotionalArr.distinct().toMutableList(), factorArr.distinct().toMutableList(), true)
                            }

                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }

                        }
                    }
                } else {
                    view?.showProgressDialog(false)
                    // A 401 shows the BasePresenter logout alert instead of an error dialog.
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)

                    } else {
                        if (Helper.isLog()) Log.e("Error Code", response.code().toString())
                        if (Helper.isLog()) Log.e("Error Body", response.errorBody().toString())
                        try {
                            // The error body is expected to be a JSON object for
                            // showErrorResponseDialog. A missing body becomes the string "null",
                            // which JSONObject rejects, so control falls into the catch.
                            val jObjError = JSONObject(response.errorBody()?.string() ?: null.toString())
                            showErrorResponseDialog(activity!!, jObjError)

                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            // Toast text is the error_proses string with the status code appended;
                            // for a 500 reply it ends in "500".
                            Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
                            // Gateway errors (502 and 504) also show the server connection dialog,
                            // on top of the toast.
                            if (response.code() == 502 || response.code() == 504) {
                                showConnectionFailedServerDialog(activity!!)
                            }
                        }

                    }
                }
            }
        })
    }

    /**
     * Second step of a save. It builds the JSON body and sends it with POST when isSave is true or
     * PUT when it is false. On a 200 reply it closes the progress dialog and moves the view to
     * statistics.
     */
    fun postFixSave(mood: String, emotionalArr: MutableList<Int>, factorArr: MutableList<Int>, isSave: Boolean) {
        val paramQuery = JSONObject()
        paramQuery.put("feeling", mood)
        paramQuery.put("moods", JSONArray(emotionalArr))
        paramQuery.put("factors", JSONArray(factorArr))
        // The date is taken from the current moment when this request is built, not when postSave
        // started.
        paramQuery.put("date", Helper.getFullDateFromDate3(Date()))
        paramQuery.put("timezone", TimeZone.getDefault().id)
        // The org.json object is reparsed into a Gson JsonObject because postMood and
        // putMoodUpdate take that type as the request body.
        val gsonObj = JsonParser().parse(paramQuery.toString()) as JsonObject
        if (Helper.isLog()) Log.e("tag", "====== noted: postsave gsonObj" + gsonObj)

        var call: Call<ResponseBody>? = null
        if (isSave) {
            call = ApiUrl.getApi2(context!!).postMood(Prefs.getString("token", ""), gsonObj)
        } else {
            call = ApiUrl.getApi2(context!!).putMoodUpdate(Prefs.getString("token", ""), gsonObj)
        }
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
                view?.showInternetDialog()
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                // Cancels the failed call after the error dialog is shown.
                call.cancel()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    // Only 200 leads to gotoStatistic; the body is read just for logging.
                    if (response.code() == 200) {
                        val jsonObject = JSONObject(response.body()?.string() ?: null.toString())
                        if (Helper.isLog()) Log.e("tag", "====== noted: postsave jsonObject" + jsonObject)
                        view?.gotoStatistic()
                    }
                } else {

                    // The error handling is the same as in postSave: 401 logs out, a JSON error
                    // body opens a dialog, anything else shows a toast plus the gateway dialog.
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)

                    } else {
                        if (Helper.isLog()) Log.e("Error Code", response.code().toString())
                        if (Helper.isLog()) Log.e("Error Body", response.errorBody().toString())
                        try {
                            val jObjError = JSONObject(response.errorBody()?.string() ?: null.toString())
                            showErrorResponseDialog(activity!!, jObjError)

                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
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
        })
    }

    /**
     * A background report with no progress dialog and no view callbacks. Success and failure are
     * only logged, so the screen never waits on it.
     */
    override fun postJourney(storeId: String) {
        getApiClient().putJourney(Prefs.getString("token", ""), storeId).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // The reply body is parsed inside the try, so a non-JSON body is only logged and
                // never shown.
                if (response.isSuccessful && response.code() == 200) {
                    try {
                        val jsonObject = JSONObject(response.body()?.string().toString())
                        if (Helper.isLog()) Log.e("tag", "====== noted: jsonObject postJourney" + jsonObject)
                    } catch (e: Exception) {
                        if (Helper.isLog()) e.printStackTrace()
                    }

                }
            }
        })
    }
}
