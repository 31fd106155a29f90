/*
 * Loads meditation categories, the sessions of one category and pending payment details, and posts
 * payment cancellation and meditation sync requests. Each request is an asynchronous Retrofit call
 * authorized with the token stored in Prefs under "token". A successful body is read as a string,
 * checked by building a JSONObject, and then mapped by the shared Gson instance into a model class
 * before being handed to the view. For failed responses, the two meditation requests share one
 * path: 401 opens the logout alert, and any other code tries to show the server's JSON error,
 * falling back to a toast.
 */
package nozero.apps1.ui.meditation

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.pixplicity.easyprefs.library.Prefs

import nozero.apps1.R
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.api.ApiUrl
import nozero.apps1.data.model.meditation.CategoryMeditation
import nozero.apps1.data.model.meditation.CategoryMeditationResponse
import nozero.apps1.data.model.meditation.MeditationAll
import nozero.apps1.data.model.payment.PaymentDetail
import nozero.apps1.data.model.view.DetailMeditation
import nozero.apps1.utils.Helper

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callbacks run only after a request completes, and many of them dereference context and activity
 * with !!, so both references must still be set when a response or failure arrives.
 */
class MeditationPresenter(mContext: Context?, mView: MeditationContract.View, mActivity: Activity) : BasePresenter(),
        MeditationContract.UserActionListener {
    private var view: MeditationContract.View? = mView
    private var gson: Gson = Gson()
    private var context: Context? = mContext
    private var activity: Activity? = mActivity

    init {
        // The API client is initialized only when a context is given; the request methods below
        // call getApiClient() without checking this.
        if (context != null) initClientInterface(context!!)
    }

    /**
     * Requests all meditations and passes the data list of the parsed MeditationAll to
     * setupCategories; unlike the per-category request, it shows no progress dialog first.
     */
    override fun getDataKategori() {
        getApiClient()
                .getAllMeditation(Prefs.getString("token", ""))
                .enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        if (response.isSuccessful) {
                            when {
                                // Only 200 is handled, so another 2xx code such as 204 ends here
                                // without any view update.
                                response.code() == 200 -> {
                                    try {
                                        // A missing body becomes the text "null" through
                                        // toString(), which JSONObject rejects, so that case lands
                                        // in the catch; the body stream can be read only once, so
                                        // it is read a single time here.
                                        val jsonRESULTS = JSONObject(response.body()?.string().toString())
                                        val item = gson.fromJson(jsonRESULTS.toString(), MeditationAll::class.java)
                                        // A response without data throws on !! and is reported by
                                        // the toast below instead of reaching the view.
                                        view?.setupCategories(item.data!!)
                                    } catch (e: Exception) {
                                        if (Helper.isLog()) {
                                            Log.e("Error Message", "${e.printStackTrace()}")
                                        }
                                        Helper.showToast(context!!, response.message())
                                    }
                                }
                            }
                        } else {
                            when {
                                // A 401 goes straight to the logout alert and the error body is
                                // not parsed.
                                response.code() == 401 -> {
                                    showLogoutAlert(activity!!)
                                }
                                else -> {
                                    if (Helper.isLog()) {
                                        Log.e("Error Code", "" + response.code())
                                    }
                                    if (Helper.isLog()) {
                                        // This logs the errorBody object rather than its text, so
                                        // the stream stays unread for the JSON parse that follows.
                                        Log.e("Error Body", response.errorBody().toString())
                                    }
                                    try {
                                        // An error body that is not a JSON object, such as an HTML
                                        // gateway page, throws here and falls through to the
                                        // toast.
                                        val jsonRESULTS = JSONObject(response.errorBody()?.string().toString())
                                        showErrorResponseDialog(activity!!, jsonRESULTS)
                                    } catch (e: Exception) {
                                        if (Helper.isLog()) {
                                            Log.e("Error Message", "${e.printStackTrace()}")
                                        }
                                        // The toast text is the error_proses string followed by
                                        // the code, for example the message followed by 500.
                                        Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code())

                                        // Only 502 and 504 add the server-connection dialog after
                                        // the toast; other codes such as 500 get the toast alone.
                                        if (response.code() == 502 || response.code() == 504) {
                                            showConnectionFailedServerDialog(activity!!)
                                        }
                                    }

                                }
                            }
                        }

                    }

                    // Runs when no HTTP response was received; it hides the progress dialog even
                    // though this request never shows it, so the same handler suits both
                    // meditation calls.
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        view?.showProgressDialog(false)
                        view?.showInternetDialog()
                        if (Helper.isLog()) {
                            Log.e("Error Message", "${t.printStackTrace()}")
                        }
                        call.cancel()
                    }
                })
    }

    /**
     * Shows the progress dialog before the call; onResponse hides it before any branching and
     * onFailure hides it too, so every outcome closes it.
     */
    override fun getDataMeditationByCategory(item: CategoryMeditation) {
        view?.showProgressDialog(true)
        getApiClient()
                .getMeditationCategory(Prefs.getString("token", ""),item.id.toString())
                .enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        view?.showProgressDialog(false)
                        if (response.isSuccessful) {
                            when {
                                response.code() == 200 -> {
                                    try {
                                        val jsonRESULTS = JSONObject(response.body()?.string().toString())
                                        val itemOne = gson.fromJson(jsonRESULTS.toString(), CategoryMeditationResponse::class.java)
                                        // Only the first entry of data is used: with data
                                        // [{classesMeditasi:[a,b]},{...}] the view receives [a,b].
                                        // An empty or null data list throws here.
                                        val meditationByIds = itemOne.data!![0].classesMeditasi
                                        // Gson builds List fields as ArrayList by default, so this
                                        // cast normally succeeds; if it fails, the exception goes
                                        // to the catch below.
                                        view?.setupMeditationById(meditationByIds as ArrayList<DetailMeditation>, item)
                                    } catch (e: Exception) {
                                        // parse failures are silently ignored
                                    }
                                }
                            }
                        } else {
                            // Error handling matches getDataKategori: 401 opens the logout alert,
                            // and other codes try the JSON error dialog, falling back to a toast
                            // and, for 502 or 504, the server dialog.
                            when {
                                response.code() == 401 -> {
                                    showLogoutAlert(activity!!)
                                }
                                else -> {
                                    if (Helper.isLog()) {
                                        Log.e("Error Code", "" + response.code())
                                    }
                                    if (Helper.isLog()) {
                                        Log.e("Error Body", response.errorBody().toString())
                                    }
                                    try {
                                        val jsonRESULTS = JSONObject(response.errorBody()?.string().toString())
                                        showErrorResponseDialog(activity!!, jsonRESULTS)
                                    } catch (e: Exception) {
                                        if (Helper.isLog()) {
                                            Log.e("Error Message", "${e.printStackTrace()}")
                                        }
                                        Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code())

                                        if (response.code() == 502 || response.code() == 504) {
                                            showConnectionFailedServerDialog(activity!!)
                                        }
                                    }

                                }
                            }
                        }

                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        view?.showProgressDialog(false)
                        view?.showInternetDialog()
                        if (Helper.isLog()) {
                            Log.e("Error Message", "${t.printStackTrace()}")
                        }
                        call.cancel()
                    }
                })
    }

    /**
     * Uses the client from ApiUrl.getApi2 rather than getApiClient(), and sends a query map whose
     * status filter is "pending".
     */
    override fun paymentDetail() {
        val param:MutableMap<String,String> = HashMap()
        param["status"] = "pending"

        ApiUrl.getApi2(context!!)
                .getPaymentDetail(Prefs.getString("token", ""),param)
                .enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        // Non-success responses have no branch here, so an error code produces
                        // neither a dialog nor a view update.
                        if (response.isSuccessful) {
                            when {
                                response.code() == 200 -> {
                                    // The JSONObject is built before the try, so the catch covers
                                    // only the logging, the Gson mapping and the data check.
                                    val jsonRESULTS = JSONObject(response.body()?.string().toString())
                                    try {
                                        if (Helper.isLog()) {
                                            Log.e("tag", "========== noted: cancelPayment " + jsonRESULTS)
                                        }
                                        var items = gson.fromJson(jsonRESULTS.toString(), PaymentDetail::class.java)
                                        // The view receives the data of the parsed PaymentDetail;
                                        // a missing data field throws on !! and shows the toast.
                                        view?.setupPaymentDetail(items.data!!)
                                    } catch (e: Exception) {
                                        if (Helper.isLog()) {
                                            Log.e("Error Message", "${e.printStackTrace()}")
                                        }
                                        Helper.showToast(context!!, response.message())
                                    }
                                }
                            }
                        }

                    }

                    // Failures of this request are only logged; the view gets no dialog.
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        if (Helper.isLog()) {
                            Log.e("Error Message", "${t.printStackTrace()}")
                        }
                        call.cancel()
                    }
                })
    }

    /**
     * Sends the cancel request for the given id; on 200 the body is parsed and logged, but the
     * view is not called.
     */
    override fun cancelPayment(id:String) {
        getApiClient()
                .cancelPayment(Prefs.getString("token", ""), id)
                .enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        if (response.isSuccessful) {
                            when {
                                response.code() == 200 -> {
                                    try {
                                        val jsonRESULTS = JSONObject(response.body()?.string().toString())
                                        if (Helper.isLog()) {
                                            Log.e("tag", "========== noted: cancelPayment " + jsonRESULTS)
                                        }
                                    } catch (e: Exception) {
                                        if (Helper.isLog()) {
                                            Log.e("Error Message", "${e.printStackTrace()}")
                                        }
                                        // This is reached when the 200 body cannot be parsed as a
                                        // JSON object; the toast shows the HTTP reason phrase.
                                        Helper.showToast(context!!, response.message())
                                    }
                                }
                            }
                        }

                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        if (Helper.isLog()) {
                            Log.e("Error Message", "${t.printStackTrace()}")
                        }
                        call.cancel()
                    }
                })
    }

    /**
     * Posts the caller-built JsonObject as the request body; the view is notified through setSync
     * only on a 200 response.
     */
    override fun postSync(gsonObj:JsonObject) {
        getApiClient()
                .postMeditationSync(Prefs.getString("token", ""), gsonObj)
                .enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        if (response.isSuccessful) {
                            when {
                                response.code() == 200 -> {
                                    view?.setSync()
                                }
                            }
                        }
                    }

                    // A failed sync is only logged, so the view keeps its unsynced state until
                    // another postSync succeeds.
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        if (Helper.isLog()) {
                            Log.e("Error Message", "${t.printStackTrace()}")
                        }
                        call.cancel()
                    }
                })
    }
}
