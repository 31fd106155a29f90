/*
 * Drives the profile screen by sending network requests and passing the decoded results to
 * ProfileContract.View. Each public method enqueues one asynchronous call with the token read from
 * Prefs and handles the reply in its callback. getBadgeLastDay chains into getBadgeDay, passing
 * along the number of claimed badges so the view gets the day list together with that count. Only
 * the photo upload shows a progress dialog and splits errors into a logout alert for 401, a server
 * error dialog, and a connection dialog for 502/504. Context, view and activity are set once in
 * the constructor and read later from the callbacks.
 */
package nozero.apps1.ui.profil

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import java.io.File
import java.util.HashMap
import java.util.TimeZone
import nozero.apps1.R
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.api.ApiUrl
import nozero.apps1.data.model.finishmeditation.BadgeClaim
import nozero.apps1.data.model.finishmeditation.BadgeDay2
import nozero.apps1.data.model.finishmeditation.MindfullCard
import nozero.apps1.data.model.profil.UpdateFotoResponse
import nozero.apps1.utils.Helper
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfilePresenter(mContext: Context?, mView: ProfileContract.View, mActivity: Activity) : BasePresenter(),
    ProfileContract.UserActionListener {
    private var context: Context? = null
    private var view: ProfileContract.View? = null
    private var activity: Activity? = null

    private var gson: Gson

    init{
        view = mView
        context = mContext
        activity = mActivity

        // The client setup is skipped when the context is null. Almost every method and callback
        // here dereferences context or activity with !!, so in practice both must be non-null.
        if (mContext != null){
            initClientInterface(mContext)
        }

        gson = Gson()
    }
    override fun postPhotoProfile(file: File) {
        view?.showProgressDialog(true)

        // The file is streamed as the request body with a wildcard image media type. It is then
        // wrapped as the multipart form field "images" under the file's own name, e.g. avatar.jpg.
        val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("images", file.name, requestFile)

        // The token is read from preferences on every request rather than cached, so a token saved
        // after this presenter was built is still used.
        apiClient.postEditPhoto(Prefs.getString("token",""), body).enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                // The dialog is closed before any branch runs, so it goes away whatever the
                // outcome.
                view?.showProgressDialog(false)

                if (response.isSuccessful) {
                    // A successful reply with another 2xx code, e.g. 201, matches neither branch,
                    // so nothing updates and no message is shown.
                    if (response.code() == 200) {
                        // The body can be read only once. It is parsed as a JSON object and then
                        // turned back into text for Gson.
                        val jsonObject = JSONObject(response.body()?.string().toString())
                        try {
                            val data = gson.fromJson(
                                jsonObject.toString(),
                                UpdateFotoResponse::class.java
                            )
                            // If updateFoto is missing, the !! throws, and the catch turns that
                            // into a toast of the HTTP reason phrase.
                            view?.setupPhotoProfile(data.updateFoto!!)
                        } catch (e: java.lang.Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            Helper.showToast(context!!, response.message())
                        }
                    }
                } else if (response.code() == 401) {
                    // For a 401 the user is offered a logout instead of an error message.
                    showLogoutAlert(activity!!)
                } else {
                    if (Helper.isLog()) {
                        Log.e("Error Code", response.code().toString())

                    }

                    if (Helper.isLog()) {
                        Log.e("Error Body", response.errorBody().toString())
                    }
                    try {
                        // get error message from server
                        val jsonObject = JSONObject(response.errorBody()?.string().toString())
                        // The server's error JSON goes to the shared dialog. If the error body is
                        // not a JSON object, the catch shows the generic error text with the
                        // status code appended, e.g. the text followed by 500.
                        showErrorResponseDialog(activity!!, jsonObject)
                    } catch (e: java.lang.Exception) {
                        if (Helper.isLog()) {
                            e.printStackTrace()
                            Log.e("Error Message", Unit.toString())
                        }
                        Helper.showToast(context!!, context!!.resources.getString(R.string.error_proses)+response.code())
                        if (response.code()==502||response.code()==504){
                            // Gateway errors 502 and 504 show this dialog in addition to the toast
                            // above.
                            showConnectionFailedServerDialog(activity!!)
                        }

                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                // This path means no HTTP response arrived at all, so it is reported as an
                // internet problem after the progress dialog is closed.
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

    override fun getStatistic() {
        val params: MutableMap<String, String> = HashMap()
        // The device's time zone ID, e.g. Asia/Jakarta, is sent as the timezone parameter.
        params["timezone"] = TimeZone.getDefault().id

        // This call and both badge calls use ApiUrl.getApi2 rather than apiClient. Failures only
        // toast the throwable's message, and non-200 replies are dropped without any message.
        val call = ApiUrl.getApi2(context!!).getMeditationReward(Prefs.getString("token",""), params)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Helper.showToast(context!!, t.message.toString())
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful && response.code() == 200) {
                    val jsonObject = JSONObject(response.body()?.string().toString())
                    // When "data" is absent or not an object, the view is not updated.
                    jsonObject.optJSONObject("data")?.let { view?.setStatistic(it) }
                }
            }

        })
    }

    override fun getBadgeLastDay(){
        val call = ApiUrl.getApi2(context!!).getBadgeLastDay(Prefs.getString("token",""))
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Helper.showToast(context!!, t.message.toString())
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful && response.code() == 200) {
                    val jsonObject = JSONObject(response.body()?.string().toString())

                    try {
                        val data = gson.fromJson(jsonObject.toString(), BadgeClaim::class.java)
                        // The view gets the claimed badges before the day list is requested.
                        view?.setLastBadge(data.data)

                        if (Helper.isLog()) {
                            Log.e("tag", "======== resp data " + data.data.size)
                        }

                        // The second request starts only after this reply has parsed, and it
                        // carries the claim count, e.g. 3 claimed badges gives getBadgeDay(3).
                        getBadgeDay(data.data.size)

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
     * Fetches the per-day badge data and hands it to the view as one flat list, together with the
     * count from getBadgeLastDay. Its only caller is that callback.
     */
    private fun getBadgeDay(claimCount: Int) {
        // A new list is made for each call and filled only inside its callback, so separate
        // requests never share entries.
        val listprinc = ArrayList<BadgeDay2.Datum>()
        val call = ApiUrl.getApi2(context!!).getBadgeDay(Prefs.getString("token",""))
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Helper.showToast(context!!, t.message.toString())
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful && response.code() == 200) {
                    val jsonObject = JSONObject(response.body()?.string().toString())

                    val data = gson.fromJson(jsonObject.toString(), BadgeDay2::class.java)

                    // flatten the nested day lists into one list
                    for (i in 0 until data.getmData().size) {
                        // The outer and inner lists are walked in order, so e.g. [[a, b], [c]]
                        // becomes a, b, c.
                        for (j in 0 until (data.getmData()[i] as List<Any>).size) {
                            listprinc.add(data.getmData()[i][j])

                        }
                    }
                    view?.setupDataBadgeDay(listprinc, claimCount)
                }
            }
        })
    }

    override fun getMindfullCard() {
        val params: MutableMap<String, String> = HashMap()
        params["content"] = "card"
        params["limit"] = "3"

        // Unlike the statistic and badge calls, this one goes through apiClient, so it depends on
        // initClientInterface having run in the constructor with a non-null context.
        apiClient.getMindfullCard(Prefs.getString("token",""), params).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Helper.showToast(context!!, t.message.toString())
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful && response.code() == 200) {
                    val jsonObject = JSONObject(response.body()?.string().toString())

                    val data = gson.fromJson(jsonObject.toString(), MindfullCard::class.java)
                    view?.setupMindfull(data.data)
                }
            }
        })
    }
}
