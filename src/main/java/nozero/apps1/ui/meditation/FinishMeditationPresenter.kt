/*
 * Drives the finish-meditation screen by issuing three asynchronous Retrofit requests and pushing
 * their parsed results into the view: claiming badges, fetching meditation reward statistics for
 * the device time zone, and loading quotes unless GlobalVar already holds them. Each request turns
 * the progress bar on before it starts and off on failure. Raw ResponseBody text is parsed to
 * JSONObject and then mapped with the shared Gson instance. The presenter must be built with a
 * non-null context before claim or getStatistic is called.
 */
package nozero.apps1.ui.meditation

import android.app.Activity
import android.content.Context

import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs

import java.util.ArrayList
import java.util.HashMap
import java.util.TimeZone

import nozero.apps1.base.BasePresenter
import nozero.apps1.data.api.ApiUrl
import nozero.apps1.data.model.finishmeditation.BadgeClaim
import nozero.apps1.data.model.finishmeditation.QuoteMeditation
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FinishMeditationPresenter(mContext: Context?, mView: FinishMeditationContract.View, mActivity: Activity) :
    BasePresenter(), FinishMeditationContract.UserActionListener {

    private var context: Context? = null
    private var activity: Activity? = null
    private var view: FinishMeditationContract.View? = null

    /**
     * One Gson instance is reused by the callbacks to map JSON into BadgeClaim and
     * QuoteMeditation.
     */
    private val gson = Gson()

    init {
        this.context = mContext
        this.activity = mActivity
        this.view = mView
        // A null context skips client setup here, and claim, getStatistic and the quote error
        // toast all dereference context with !!.
        if (mContext != null) {
            initClientInterface(mContext)
        }
    }

    override fun claim() {
        if (view != null)
            view!!.showProgressBar(true)
        // Filled inside the callback once the request completes: one badge per entry of the
        // response's data array, in array order, and empty when data is empty.
        val badges = ArrayList<BadgeClaim.Badge>()
        // The token is read from Prefs on every call, so a token saved later is picked up without
        // rebuilding the presenter.
        ApiUrl.getApi2(context!!).claimBadge(Prefs.getString("token", ""))
            .enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    if (view != null)
                        view!!.showProgressBar(false)
                    // The view receives no badges on failure, only the hidden progress bar.
                    call.cancel()
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    if (response.isSuccessful) {
                        // isSuccessful accepts any 2xx code, but only exactly 200 is parsed.
                        if (response.code() == 200) {
                            val jsonObject = JSONObject(response.body()?.string().toString())
                            // Mapping errors, including a data entry that fails the cast to
                            // BadgeClaim.Datum, land in the catch and only stop the progress bar.
                            try {
                                val statistic =
                                    gson.fromJson(jsonObject.toString(), BadgeClaim::class.java)
                                if (statistic.data.size != 0) {
                                    for (i in statistic.data.indices) {
                                        badges.add((statistic.data[i] as BadgeClaim.Datum).badge)
                                    }
                                }
                                if (view != null)
                                    view!!.getBadge(badges)
                            } catch (e: Exception) {
                                if (view != null)
                                    view!!.showProgressBar(false)
                            }
                        }
                    } else {
                        if (view != null)
                            view!!.showProgressBar(false)
                    }
                }

            })
    }

    override fun getStatistic() {
        if (view != null)
            view!!.showProgressBar(true)
        val data = HashMap<String, String>()
        // The only form field is the device's time zone ID, such as "Europe/Berlin", taken at call
        // time.
        data["timezone"] = TimeZone.getDefault().id
        ApiUrl.getApi2(context!!).getMeditationReward(Prefs.getString("token", ""), data)
            .enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    if (view != null)
                        view!!.showProgressBar(false)
                    call.cancel()
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // Progress is hidden before the result is examined, so every response,
                    // successful or not, ends the spinner even when nothing reaches the view.
                    if (view != null)
                        view!!.showProgressBar(false)
                    if (response.isSuccessful) {
                        if (response.code() == 200) {
                            val jsonObject = JSONObject(response.body()?.string().toString())
                            if (view != null)
                                // Only the "data" object reaches the view, and only when it is
                                // there.
                                jsonObject.optJSONObject("data")?.let { view!!.setStatistic(it) }
                        }
                    }
                }

            })
    }

    override fun getDataQuote() {
        // A non-null quoteData short-circuits the network call; the fetched result below goes only
        // to the view and is not written back to quoteData here.
        if (GlobalVar.getInstance().quoteData == null) {
            if (view != null)
                view!!.showProgressBar(true)

            // Unlike claim and getStatistic, this request goes through getApiClient() and sends no
            // token.
            getApiClient().getQuoteMeditation().enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    if (view != null) {
                        view!!.showProgressBar(false)
                    }
                    if (response.isSuccessful) {
                        if (response.code() == 200) {
                            val jsonDataRespond = JSONObject(response.body()?.string().toString())
                            try {
                                val quoteMeditation =
                                    gson.fromJson(
                                        jsonDataRespond.toString(),
                                        QuoteMeditation::class.java
                                    )
                                if (view != null)
                                    // A missing data field makes the !! throw, which the catch
                                    // turns into a toast.
                                    view!!.setupQuote(quoteMeditation.data!!)
                            } catch (e: Exception) {
                                // The toast shows the response's HTTP status message, not the
                                // parsing error.
                                Helper.showToast(context!!, response.message())
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    if (view != null) {
                        view!!.showProgressBar(false)
                    }
                    call.cancel()
                }
            })
        } else {
            // The cached path still hides the progress bar, ending in the same state as the
            // network path.
            if (view != null)
                view!!.showProgressBar(false)
            if (view != null)
                view!!.setupQuote(GlobalVar.getInstance().quoteData)
        }
    }

}
