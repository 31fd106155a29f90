/*
 * Backs the journey screens with network calls. Each public method reads the token from Prefs,
 * enqueues one Retrofit request, and in its callback parses the raw body before handing the result
 * to a JourneyContract.View method. Parsing uses Gson into the journey models or org.json by hand.
 * Most methods share one error path: 401 opens the logout alert, other failing codes show the
 * server's JSON error or a toast, and network failures show the internet dialog. postJourneyDone
 * can lead into postJourneyStore, and getJourneyFinish grades progress before sending a second
 * request.
 */
package nozero.apps1.ui.journey

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pixplicity.easyprefs.library.Prefs

import java.util.TimeZone

import nozero.apps1.R
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.api.ApiUrl
import nozero.apps1.data.model.journey.JourneyActivity
import nozero.apps1.data.model.journey.JourneyContent
import nozero.apps1.data.model.journey.JourneyDetail
import nozero.apps1.data.model.journey.JourneyHistory
import nozero.apps1.data.model.journey.JourneyIndex
import nozero.apps1.data.model.journey.JourneyProgress
import nozero.apps1.data.model.journey.JourneyReminder
import nozero.apps1.data.model.mood.MoodToday2
import nozero.apps1.utils.Helper.Companion.isLog
import nozero.apps1.utils.Helper.Companion.sendAmplitude
import nozero.apps1.utils.Helper.Companion.showToast

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Takes the view that receives results and the activity that hosts dialogs. The context is
 * nullable: without it, initClientInterface is skipped, and any path that uses context!! throws.
 */
class JourneyPresenter(mContext: Context?, mView: JourneyContract.View, mActivity: Activity) :
    BasePresenter(), JourneyContract.UserActionListener {

    /**
     * Used for toasts, string resources, the getApi2 client in getMoodToday and analytics. Every
     * use dereferences it with !!, so it must be non-null whenever a callback that touches it
     * runs.
     */
    var context: Context? = mContext
    /**
     * Receives every result. Calls go through ?., so after the view is set to null, callbacks drop
     * their data without error.
     */
    var view: JourneyContract.View? = mView
    /**
     * Hosts the logout, error and connection-failed dialogs. Each error branch uses it with !!.
     */
    var activity: Activity? = mActivity
    /**
     * A single Gson instance maps response bodies onto the journey model classes. It is assigned
     * in init, so it can be a non-null var without an initializer.
     */
    var gson: Gson

    /**
     * Runs before any request method can be called. initClientInterface is inherited from
     * BasePresenter, and the request methods call getApiClient() only after this block.
     */
    init {
        if (context != null) {
            initClientInterface(context!!)
        }

        gson = Gson()
    }

    /**
     * Fetches the journey history and passes its data field to setupHistory. The progress flag
     * decides whether a progress dialog is opened. Both callbacks check the same flag, so the
     * dialog is hidden only if this call opened it.
     */
    override fun getDataHistory(progress: Boolean) {
        if (progress) {
            view?.showProgressDialog(true)
        }

        // The token is read from EasyPrefs under the key "token". enqueue returns at once, and the
        // callbacks below run when the answer or the failure arrives.
        val service = getApiClient().getJourneyHistory(Prefs.getString("token", ""))
        service.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (progress) {
                    view?.showProgressDialog(false)
                }

                // isSuccessful is true for every 2xx code, but only 200 has a branch. Another 2xx
                // code such as 204 reaches no branch, and the view is not called.
                if (response.isSuccessful) {
                    when (response.code()) {
                        200 -> {
                            // ResponseBody.string() consumes the one-shot body, so it is read only
                            // here. A null body turns into the text "null", which JSONObject
                            // rejects. This parse sits before the try, so a JSONException from it
                            // is not handled by the catch below.
                            val json = JSONObject(response.body()?.string().toString())
                            try {
                                // The object is turned back into text for Gson. A Gson mapping
                                // error, or an exception thrown by the view, lands in the catch,
                                // which shows the response's HTTP message as a toast.
                                val data = gson.fromJson(json.toString(), JourneyHistory::class.java)
                                view?.setupHistory(data.data)
                            } catch (e: Exception) {
                                if (isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }
                                showToast(context!!, response.message())
                            }
                        }
                    }
                } else {
                    // Most methods share this error branch. 401 asks the user to log out. Any
                    // other failing code first tries to show the server's JSON error body in a
                    // dialog.
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else {
                        if (isLog()) {
                            Log.e("Error Code", response.code().toString())
                        }
                        if (isLog()) Log.e("Error Body", response.errorBody().toString())
                        try {
                            // errorBody() may be null. The !! then throws and falls into the
                            // catch, just as an error body that is not a JSON object does.
                            // Example: a 504 whose body is an HTML page gives a toast of the
                            // error_proses text followed by "504", plus the connection-failed
                            // dialog.
                            val jsonError = JSONObject(response.errorBody()!!.string())
                            showErrorResponseDialog(activity!!, jsonError)
                        } catch (e: Exception) {
                            if (isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
                            // Only the gateway codes 502 and 504 add the connection-failed dialog
                            // on top of the toast. A 500 without a JSON body gets the toast alone.
                            if (response.code() == 502 || response.code() == 504) {
                                showConnectionFailedServerDialog(activity!!)
                            }
                        }

                    }
                }

            }

            // The failure callback hides the dialog only if this call opened it, then reports the
            // problem. cancel() runs on a call that has already ended.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (progress) {
                    view?.showProgressDialog(false)
                }

                // The same internet dialog is shown for every failure, whatever the Throwable is.
                view?.showInternetDialog()
                if (isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }
        })
    }

    /**
     * Loads the full journey list for setupJourney without any progress dialog. isNext plays no
     * part in the request and is only handed to the view along with the data.
     */
    override fun getDataJourney(isNext: Boolean) {
        val service = getApiClient().getJourneyAll(Prefs.getString("token", ""))
        service.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {

                if (response.isSuccessful) {
                    when (response.code()) {
                        200 -> {
                            val json = JSONObject(response.body()?.string().toString())
                            try {
                                val data =
                                    gson.fromJson(json.toString(), JourneyIndex::class.java)
                                view?.setupJourney(data.data, isNext)
                            } catch (e: Exception) {
                                if (isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }
                                showToast(context!!, response.message())
                            }
                        }
                    }
                } else {
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else {
                        if (isLog()) {
                            Log.e("Error Code", response.code().toString())
                        }
                        if (isLog()) Log.e("Error Body", response.errorBody().toString())
                        try {
                            val jsonError = JSONObject(response.errorBody()!!.string())
                            showErrorResponseDialog(activity!!, jsonError)
                        } catch (e: Exception) {
                            if (isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
                            if (response.code() == 502 || response.code() == 504) {
                                showConnectionFailedServerDialog(activity!!)
                            }
                        }

                    }
                }

            }

            // With no dialog to hide, a failure only shows the internet dialog.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showInternetDialog()
                if (isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }
        })
    }

    /**
     * Loads one journey by id. isNext has two roles here: it gates the progress dialog and is also
     * passed to setupDetailJourney. A call with isNext false therefore loads without any dialog.
     */
    override fun getDetailJourney(idJourney: String, isNext: Boolean) {
        if (isNext) {
            view?.showProgressDialog(true)
        }
        val service = getApiClient().getJourneyDetail(Prefs.getString("token",""),idJourney)
        service.enqueue(object : Callback<ResponseBody>{
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                // The dialog is hidden before any parsing, so it closes even when the body later
                // fails to map.
                if (isNext) {
                    view?.showProgressDialog(false)
                }
                if (response.isSuccessful) {
                    when (response.code()) {
                        200 -> {
                            val json = JSONObject(response.body()?.string().toString())
                            try {
                                val dataRes = gson.fromJson(json.toString(), JourneyDetail::class.java)

                                view?.setupDetailJourney(dataRes.data, isNext)
                            } catch (e: Exception) {
                                if (isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }
                                showToast(context!!, response.message())
                            }
                        }
                    }
                } else {
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else {
                        if (isLog()) {
                            Log.e("Error Code", response.code().toString())
                        }
                        if (isLog()) Log.e("Error Body", response.errorBody().toString())
                        try {
                            val jsonError = JSONObject(response.errorBody()!!.string())
                            showErrorResponseDialog(activity!!, jsonError)
                        } catch (e: Exception) {
                            if (isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
                            if (response.code() == 502 || response.code() == 504) {
                                showConnectionFailedServerDialog(activity!!)
                            }
                        }

                    }
                }
            }
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (isNext) {
                    view?.showProgressDialog(false)
                }
                view?.showInternetDialog()
                if (isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }
        })
    }

    /**
     * Loads the activities of one journey, sending its id under the map key journeyId. The
     * progress dialog is shown at the start and hidden in both callbacks.
     */
    override fun getDataActivity(idJourney: String) {
        view?.showProgressDialog(true)
        val params: HashMap<String, String> = HashMap()
        params["journeyId"] = idJourney
        val service = getApiClient().getJourneyActivity(Prefs.getString("token",""),params)
        service.enqueue(object : Callback<ResponseBody>{
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    when(response.code()){
                        200 -> {
                            val json = JSONObject(response.body()?.string().toString())
                            try {
                                val dataRes = gson.fromJson(json.toString(), JourneyActivity::class.java)

                                // If data is null, the view is not called and no message is shown.
                                // A mapping error, by contrast, ends in a toast.
                                if (dataRes.data != null) {
                                    view?.setupActivity(dataRes.data!!)
                                }

                            } catch (e: Exception) {
                                if (isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }
                                showToast(context!!, response.message())
                            }
                        }
                    }
                } else {
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else {
                        if (isLog()) {
                            Log.e("Error Code", response.code().toString())
                        }
                        if (isLog()) Log.e("Error Body", response.errorBody().toString())
                        try {
                            val jsonError = JSONObject(response.errorBody()!!.string())
                            showErrorResponseDialog(activity!!, jsonError)
                        } catch (e: Exception) {
                            if (isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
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
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }

        })
    }

    /**
     * Loads reminder data quietly. There is no dialog, failing HTTP codes have no else branch, and
     * onFailure does nothing, so the view only hears about a 200 answer.
     */
    override fun getDataReminder() {
        val service = getApiClient().getJourneyReminder(Prefs.getString("token",""))
        service.enqueue(object : Callback<ResponseBody>{
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    when (response.code()) {
                        200 -> {
                            val json = JSONObject(response.body()?.string().toString())
                            try {
                                val dataRes = gson.fromJson(json.toString(), JourneyReminder::class.java)

                                view?.setupReminder(dataRes.data)

                            } catch (e: Exception) {
                                if (isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }
                                showToast(context!!, response.message())
                            }
                        }
                    }
                }
            }
            // A network failure produces no message and no view call.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {}

        })
    }

    /**
     * Deletes a journey whose id is sent under journeyId, then notifies the view through
     * setupDeleteJourney, which takes no data.
     */
    override fun deleteJourney(idJourney: String) {
        view?.showProgressDialog(true)
        val params: HashMap<String, String> = HashMap()
        params["journeyId"] = idJourney
        val service = getApiClient().deleteJourney(Prefs.getString("token",""),params)
        service.enqueue(object : Callback<ResponseBody>{
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    when(response.code()){
                        200 -> {
                            // The body is parsed before the view is notified. A 200 whose body is
                            // not a JSON object throws here, outside the try, and
                            // setupDeleteJourney is not called.
                            val json = JSONObject(response.body()?.string().toString())
                            try {
                                view?.setupDeleteJourney()
                            } catch (e: Exception) {
                                if (isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }
                                showToast(context!!, response.message())
                            }
                        }
                    }
                } else {
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else {
                        if (isLog()) {
                            Log.e("Error Code", response.code().toString())
                        }
                        if (isLog()) Log.e("Error Body", response.errorBody().toString())
                        try {
                            val jsonError = JSONObject(response.errorBody()!!.string())
                            showErrorResponseDialog(activity!!, jsonError)
                        } catch (e: Exception) {
                            if (isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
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
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }
        })
    }

    /**
     * Fetches content for one activity detail. Only idDetail is sent. color and idActivity travel
     * unchanged to setupJourneyContent together with data.content.
     */
    override fun getJourneyContent(idDetail: String, color: String, idActivity: String) {
        view?.showProgressDialog(true)
        val service =
            getApiClient().getJourneyContent(Prefs.getString("token",""),idDetail)
        service.enqueue(object : Callback<ResponseBody>{
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    when(response.code()){
                        200 -> {
                            val json = JSONObject(response.body()?.string().toString())
                            try {
                                val dataRes = gson.fromJson(json.toString(), JourneyContent::class.java)
                                // data.content is read directly. If Gson leaves data null, this
                                // throws, the catch below handles it, and the response message is
                                // shown as a toast.
                                view?.setupJourneyContent(dataRes.data.content, color, idActivity)
                            } catch (e: Exception) {
                                if (isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }
                                showToast(context!!, response.message())
                            }
                        }
                    }
                } else {
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else {
                        if (isLog()) {
                            Log.e("Error Code", response.code().toString())
                        }
                        if (isLog()) Log.e("Error Body", response.errorBody().toString())
                        try {
                            val jsonError = JSONObject(response.errorBody()!!.string())
                            showErrorResponseDialog(activity!!, jsonError)
                        } catch (e: Exception) {
                            if (isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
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
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }

        })
    }

    /**
     * Records a pop for one content item, sending the journey, activity and content ids in the
     * request body. The response body is never read; the view only learns that a 200 arrived.
     */
    override fun postJourneyPop(idJourney: String, idActivity: String, idContent: String) {
        view?.showProgressDialog(true)
        val json = JSONObject()
        json.put("journeyId", idJourney)
        json.put("activityId", idActivity)
        json.put("contentId", idContent)

        // The body is built with org.json, then reparsed by Gson's JsonParser and cast to
        // JsonObject, the type the API method takes. The cast holds because the text always comes
        // from a JSONObject.
        val parser = JsonParser()
        val elemen = parser.parse(json.toString())
        val obj = elemen as JsonObject
        val service = getApiClient().postJourneyPop(Prefs.getString("token", ""),obj)
        service.enqueue(object : Callback<ResponseBody>{
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    when(response.code()){
                        200 -> {
                            try {
                                // Only the view call sits inside this try, so the catch covers
                                // exceptions thrown by setupPopJourney.
                                view?.setupPopJourney()
                            } catch (e: Exception) {
                                if (isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }
                                showToast(context!!, response.message())
                            }
                        }
                    }
                } else {
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else {
                        if (isLog()) {
                            Log.e("Error Code", response.code().toString())
                        }
                        if (isLog()) Log.e("Error Body", response.errorBody().toString())
                        try {
                            val jsonError = JSONObject(response.errorBody()!!.string())
                            showErrorResponseDialog(activity!!, jsonError)
                        } catch (e: Exception) {
                            if (isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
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
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }
        })
    }

    /**
     * Asks whether a pop exists for an activity detail, sent under activityDetailId. setupPopCheck
     * receives a yes or no together with idDetail, color and idActivity unchanged.
     */
    override fun getJourneyPopCheck(idDetail: String, color: String, idActivity: String) {
        val params: HashMap<String, String> = HashMap()
        params["activityDetailId"] = idDetail
        val service = getApiClient().getJourneyPopCheck(Prefs.getString("token", ""),params)
        service.enqueue(object : Callback<ResponseBody>{
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    when (response.code()) {
                        200 -> {
                            val json = JSONObject(response.body()?.string().toString())
                            try {
                                // A JSON null in "data" prints as "null". So {"data":null} gives
                                // false, and {"data":{"id":1}} gives true. A missing data key
                                // makes get throw, which ends in the toast instead of a false
                                // result.
                                val isPop = json.get("data").toString() != "null"
                                view?.setupPopCheck(isPop, idDetail, color, idActivity )
                            } catch (e: Exception) {
                                if (isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }
                                showToast(context!!, response.message())
                            }
                        }
                    }
                } else {
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else {
                        if (isLog()) {
                            Log.e("Error Code", response.code().toString())
                        }
                        if (isLog()) Log.e("Error Body", response.errorBody().toString())
                        try {
                            val jsonError = JSONObject(response.errorBody()!!.string())
                            showErrorResponseDialog(activity!!, jsonError)
                        } catch (e: Exception) {
                            if (isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
                            if (response.code() == 502 || response.code() == 504) {
                                showConnectionFailedServerDialog(activity!!)
                            }
                        }

                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showInternetDialog()
                if (isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }

        })
    }

    /**
     * Finds or creates the store record for a journey activity on a date. It first asks
     * getJourneyToday with journeyId and activityId. If the answer holds a data object, its id
     * goes to setupJourneyStore. Otherwise the catch sends postJourneyStore with the body built
     * here and reports the new id. Failing codes and network failures on this path are only
     * logged.
     */
    @Throws(JSONException::class)
    override fun postJourneyStore(idJourney: String, idActivity: String,date: String,isToday: Boolean) {
        if (isLog()) {
            Log.e("tag", "============= noted: post journeystore " )
        }
        // The create body is built before the lookup so the nested callback can reuse it. timezone
        // is the device default id, for example "Asia/Jakarta".
        val json = JSONObject()
        json.put("journeyId", idJourney)
        json.put("activityId", idActivity)
        json.put("date", date)
        json.put("timezone", TimeZone.getDefault().id)

        val parser = JsonParser()
        val elemen = parser.parse(json.toString())
        val obj = elemen as JsonObject

        // The lookup sends only the two ids. date and timezone reach the server only when a store
        // has to be created.
        val params : HashMap<String, String> = HashMap()
        params["journeyId"] = idJourney
        params["activityId"] = idActivity
        val service = getApiClient().getJourneyToday(Prefs.getString("token", ""),params)
        service.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    when(response.code()){
                        200 -> {
                            // The lookup body is read once here and logged along with the params
                            // before the data check.
                            val jsonData = JSONObject(response.body()?.string().toString())
                            if (isLog()) Log.e("tag", "======== noted: postJourneyStore json " + jsonData+ "===== paramss " + params)

                            try {
                                // getJSONObject throws when data is missing, is JSON null or is
                                // not an object. That exception is what sends control into the
                                // create request in the catch. Any other exception in this block,
                                // including one from setupJourneyStore, takes the same route.
                                if (jsonData.getJSONObject("data")!= null) {
                                    if (isLog()) Log.e("tag", "======== noted: postJourneyStore ada " + params + "=======" + jsonData.getJSONObject("data").getString("id"))
                                    view?.setupJourneyStore(jsonData.getJSONObject("data").getString("id"), date, isToday)

                                }
                            }
                            catch (e: Exception) {
                                if (isLog()) {
                                    Log.e("tag", "======== noted: postJourneyStore null "  )
                                }

                                // No store found for today: create one
                                val service = getApiClient().postJourneyStore(Prefs.getString("token", ""),obj)
                                // This nested request shadows the outer service, call and response
                                // names. Its callback reports the id of the newly created store
                                // with the same date and isToday values.
                                service.enqueue(object : Callback<ResponseBody>{
                                    override fun onResponse(
                                        call: Call<ResponseBody>,
                                        response: Response<ResponseBody>
                                    ) {
                                        if (response.isSuccessful) {
                                            when(response.code()){
                                                200 -> {
                                                    val jsonStore = JSONObject(response.body()?.string().toString())
                                                    try {
                                                        if (isLog()) {
                                                            Log.e("tag", "======== noted: postJourneyStore null " + json.toString() + "=======" + jsonStore.getJSONObject("data").getString("id")+ "=======" + params )
                                                        }

                                                        // If the created store has no data.id, this line
                                                        // throws, and the catch shows the create response's
                                                        // message as a toast.
                                                        view?.setupJourneyStore(jsonStore.getJSONObject("data").getString("id"), date,isToday)
                                                    } catch (e: Exception) {
                                                        if (isLog()) {
                                                            e.printStackTrace()
                                                            Log.e("Error Message", Unit.toString())
                                                        }
                                                        showToast(context!!, response.message())
                                                    }
                                                }
                                            }
                                        } else {
                                            // A failing create is only logged. The view gets no
                                            // call and no dialog is shown.
                                            if (isLog()) {
                                                Log.e("tag", "======== noted: postJourneyStore error " + response.body().toString()+ "=======" + response.errorBody())
                                            }
                                        }
                                    }
                                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                                        if (isLog()) {
                                            Log.e("tag", "======== noted: postJourneyStore error failure" )
                                        }
                                    }
                                })
                            }
                        }
                    }
                }
            }
            // A failed lookup is only logged, and no create is attempted, so the store is neither
            // found nor made.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (isLog()) {
                    Log.e("tag", "======== noted: postJourneyStore error double " )
                }
            }

        })
    }

    /**
     * Loads progress for one store id and hands data, isHari and isToday unchanged to
     * setupJourneyProgress. It shows no progress dialog but uses the shared error branch.
     */
    override fun getJourneyProgress(idStore: String, isHari: String, isToday: Boolean) {
        val service = getApiClient().getJourneyProgress(Prefs.getString("token", ""), idStore)
        service.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    when(response.code()){
                        200 -> {
                            val json = JSONObject(response.body()?.string().toString())
                            try {
                                if (isLog()) Log.e("tag", "====== noted: getJourneyProgress " + idStore + "=======" + json )
                                val data = gson.fromJson(json.toString(), JourneyProgress::class.java)
                                view?.setupJourneyProgress(data.data, isHari, isToday)
                            } catch (e: Exception) {
                                if (isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }
                                showToast(context!!, response.message())
                            }
                        }
                    }
                } else {
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else {
                        if (isLog()) {
                            Log.e("Error Code", response.code().toString())
                        }
                        if (isLog()) Log.e("Error Body", response.errorBody().toString())
                        try {
                            val jsonError = JSONObject(response.errorBody()!!.string())
                            showErrorResponseDialog(activity!!, jsonError)
                        } catch (e: Exception) {
                            if (isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
                            if (response.code() == 502 || response.code() == 504) {
                                showConnectionFailedServerDialog(activity!!)
                            }
                        }

                    }
                }
            }
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showInternetDialog()
                if (isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }
        })
    }

    /**
     * Marks a store done through putJourney with storeId. On a 200 with isLempar true, it calls
     * postJourneyStore with the same journey, activity and date, passing isLempar as isToday, so
     * isToday is always true on that path. With isLempar false, or on any other code, nothing
     * follows the request.
     */
    override fun postJourneyDone(storeId: String, idHistory: String, idJourney: String, idActivity: String,date: String, isLempar: Boolean) {
        if (isLog()) {
            Log.e("tag", "========= noted: postJourneyDone")
        }
        val service = getApiClient().putJourney(Prefs.getString("token", ""), storeId )
        service.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    when(response.code()){
                        200 -> {
                            // Parsing is wrapped so that a body which is not a JSON object yields
                            // null. The result is only logged, and the follow-up call does not
                            // depend on it.
                            val json = try { JSONObject(response.body()?.string().toString()) } catch (e: Exception) { null }
                            if (isLog()) Log.e("tag", "====== noted: jsonObject postJourney" + json )
                            if (isLempar) {
                                postJourneyStore(idJourney, idActivity, date,isLempar)

                            }

                        }
                    }
                }
            }
            // A failure is logged only; the view is not told and no dialog appears.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

                if (isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }
        })

    }

    /**
     * Fetches today's mood from the client returned by ApiUrl.getApi2 rather than from
     * getApiClient(), sending the device timezone. It hands data, actId and detail to setupMood.
     * Only a 200 reaches the view; other codes are dropped without a message.
     */
    override fun getMoodToday(actId: String, detail: JourneyActivity.DataResult.Detail) {
        val params : HashMap<String, String> = HashMap()
        params["timezone"]= TimeZone.getDefault().id
        // getApi2 needs the context, so this method throws at once when context is null, before
        // any request is made.
        val service = ApiUrl.getApi2(context!!).getMoodToday(Prefs.getString("token",""), params)
        service.enqueue(object : Callback<ResponseBody>{
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showInternetDialog()
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {

                if (response.isSuccessful && response.code() == 200) {
                    val json = JSONObject(response.body()?.string().toString())
                    // This local Gson shadows the field. Both are default instances, so the
                    // mapping is the same.
                    val gson = Gson()
                    try {
                        val data = gson.fromJson(json.toString(), MoodToday2::class.java)
                        view?.setupMood(data.data,  actId, detail)

                    } catch (e: Exception) {
                        if (isLog()) {
                            e.printStackTrace()
                            Log.e("Error Message", Unit.toString())
                        }
                    }

                }
            }

        })
    }

    override fun getJourneyFinish(idJourney: String, topicName: String?) {
        view?.showProgressDialog(true)
        val params: HashMap<String, String> = HashMap()
        params["journeyId"] = idJourney
        val service = getApiClient().getJourneyFinish(Prefs.getString("token",""),params)
        service.enqueue(object : Callback<ResponseBody>{
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    when(response.code()){
                        200 -> {
                            val json = JSONObject(response.body()?.string().toString())
                            try {
                                val jsonData = json.getJSONObject("data")
                                var presentase = 0.0

                                if (jsonData.getInt("todo") > 0) presentase = jsonData.getInt("done").toDouble() / jsonData.getInt("todo")
                                if (jsonData.getInt("todo") > 0) presentase *= 100

                                val status = if (presentase>70.0) {
                                    "great"
                                }else if(presentase > 40.0 && presentase <= 70.0){
                                    "good"
                                }else{
                                    "least"
                                }
                                // The event is skipped when topicName is null, but the grade is
                                // still sent to the server.
                                if (topicName != null) sendEvent("view_finish_journey", topicName ,status)

                                // This json shadows the outer response object. jsonData remains
                                // captured so the nested callback can pass the counts to
                                // setupFinish.
                                val json = JSONObject()
                                json.put("journeyId", idJourney)
                                json.put("progressType", status)

                                val parser = JsonParser()
                                val elemen = parser.parse(json.toString())
                                val obj = elemen as JsonObject
                                // The put is sent from inside the first callback, so it is only
                                // ever made after a 200 that carried the counts.
                                val service = getApiClient().putJourneyFinish(Prefs.getString("token", ""),obj)
                                service.enqueue(object : Callback<ResponseBody>{
                                    override fun onResponse(
                                        call: Call<ResponseBody>,
                                        response: Response<ResponseBody>
                                    ) {
                                        // On this path the dialog from the start of
                                        // getJourneyFinish is hidden here, once the second answer
                                        // arrives, whatever its code.
                                        view?.showProgressDialog(false)
                                        if (response.isSuccessful && response.code() == 200) {
                                            val json = JSONObject(response.body()?.string().toString())
                                            if (isLog()) Log.e("tag", "====== noted: jsonObject putJourneyFinish" + json )

                                            // setupFinish gets the counts from the first response.
                                            // This put's body is only logged.
                                            view?.setupFinish(jsonData.getInt("done"), jsonData.getInt("todo"))
                                        }
                                    }
                                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                                        view?.showProgressDialog(false)
                                        view?.showInternetDialog()
                                        if (isLog()) {
                                            t.printStackTrace()
                                            Log.e("Error Message", Unit.toString())
                                        }
                                        call.cancel()
                                    }
                                })

                            } catch (e: Exception) {
                                if (isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }
                                showToast(context!!, response.message())
                            }
                        }
                    }
                } else {
                    // When the first request fails with an HTTP code, the dialog is hidden before
                    // the usual 401 and error-body handling.
                    view?.showProgressDialog(false)
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else {
                        if (isLog()) {
                            Log.e("Error Code", response.code().toString())
                        }
                        if (isLog()) Log.e("Error Body", response.errorBody().toString())
                        try {
                            val jsonError = JSONObject(response.errorBody()!!.string())
                            showErrorResponseDialog(activity!!, jsonError)
                        } catch (e: Exception) {
                            if (isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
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
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }
        })
    }

    /**
     * Builds two lists matched by index, property names and their values, so topic_name pairs with
     * topicName and progress_type with progresType. It passes both lists with the event name to
     * sendAmplitude. Reordering one list without the other would pair a name with the wrong value.
     */
    fun sendEvent(event: String, topicName: String, progresType: String) {
        val p : ArrayList<String> = ArrayList()
        p.add("topic_name")
        p.add("progress_type")
        val v : ArrayList<String> = ArrayList()
        v.add(topicName)
        v.add(progresType)
        sendAmplitude(context!!,event,p,v)
    }
}
