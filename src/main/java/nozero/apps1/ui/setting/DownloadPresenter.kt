/*
 * Loads, fetches per-category classes for, and deletes the user's downloaded meditation data
 * through the API client, then hands the results to a DownloadContract.View. Each public method
 * reads the token from Prefs, enqueues an asynchronous Retrofit call and does all of its work in
 * the callback. Download, class and delete requests open the view's progress dialog before the
 * call, and every callback closes it. A successful 200 body is read into a JSONObject, then mapped
 * with Gson into a model whose data goes to one view method. A 401 leads to the logout alert, and
 * other HTTP errors go to an error dialog or a toast. The context, activity and view given at
 * construction are shared by every callback, and the error paths force-unwrap context and
 * activity.
 */
package nozero.apps1.ui.setting

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs

import nozero.apps1.R
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.model.meditation.ClassMeditation
import nozero.apps1.data.model.meditation.DownloadMeditation
import nozero.apps1.data.model.meditation.MeditationAll
import nozero.apps1.utils.Helper

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * mContext may be null, while mActivity is always given and is the target of the logout, error and
 * server dialogs.
 */
class DownloadPresenter(
    mContext: Context?,
    mView: DownloadContract.View,
    mActivity: Activity
) : BasePresenter(),
    DownloadContract.UserActionListener {

    /**
     * Nullable fields let the callbacks use safe calls on view, while context and activity are
     * unwrapped with !! wherever a toast or dialog needs them.
     */
    private var context: Context?
    private var activity: Activity?
    private var view: DownloadContract.View?
    private var gson: Gson

    init {
        context = mContext
        view = mView
        activity = mActivity
        // The API client interface is set up here only when a context is supplied; getApiClient in
        // the methods below is called without a further check.
        if (context != null) {
            initClientInterface(context!!)
        }
        // One Gson instance is shared by every response parse in this presenter.
        gson = Gson()
    }

    /**
     * Requests the list of downloaded meditations; on a 200 the DownloadMeditation model's data is
     * passed to setupDownload.
     */
    override fun getMeditationDownload() {
        view?.showProgressDialog(true)
        val clientService = getApiClient()
        // The token is read on each call, so a token saved after this presenter was built is still
        // used.
        val token = Prefs.getString("token", "")
        clientService.getMeditationDownload(token)
            .enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    // Progress is hidden before any branching, so every HTTP outcome closes the
                    // dialog opened above.
                    view?.showProgressDialog(false)
                    if (response.isSuccessful) {
                        // isSuccessful accepts any 2xx code, but only 200 is handled; a 204, for
                        // example, just closes the progress dialog.
                        if (response.code() == 200) {
                            // ResponseBody.string() consumes the stream, so the body is read once
                            // here and then re-serialised from the JSONObject for Gson.
                            val res = JSONObject(response.body()?.string().toString())
                            try {
                                // A Gson mapping error or an exception thrown by setupDownload
                                // lands in the catch, which shows the HTTP status message as a
                                // toast.
                                val res1 =
                                    gson.fromJson(res.toString(), DownloadMeditation::class.java)
                                view?.setupDownload(res1.data)
                            } catch (e: Exception) {
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }
                                Helper.showToast(context!!, response.message())
                            }
                        }
                    } else {
                        // A 401 goes straight to the logout alert, and the error body is not read.
                        if (response.code() == 401) {
                            showLogoutAlert(activity!!)
                        } else {
                            if (Helper.isLog()) Log.e("Error Code", response.code().toString())
                            if (Helper.isLog()) Log.e("Error Body", response.errorBody().toString())

                            try {
                                // If the error body parses as JSON, the dialog shows it; a body
                                // that is not JSON falls through to the catch.
                                val error = JSONObject(response.errorBody()?.string().toString())
                                showErrorResponseDialog(activity!!, error)
                            } catch (e: Exception) {
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }
                                // The toast appends the numeric status code to the string
                                // resource, so a 500 produces that text followed by "500".
                                Helper.showToast(
                                    context!!,
                                    context!!.getString(R.string.error_proses) + response.code()
                                )

                                // Because this check sits inside the catch, a 502 or 504 shows the
                                // server dialog only when the error body could not be parsed as
                                // JSON.
                                if (response.code() == 502 || response.code() == 504) {
                                    showConnectionFailedServerDialog(activity!!)
                                }
                            }
                        }
                    }
                }

                // Retrofit calls this when no HTTP response was obtained, for example a connection
                // error or timeout, so the view shows its internet dialog rather than an error
                // dialog.
                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    view?.showProgressDialog(false)
                    view?.showInternetDialog()

                    if (Helper.isLog()) {
                        t.printStackTrace()
                        Log.e("Error Message", Unit.toString())
                    }
                    call?.cancel()
                }
            })
    }

    /**
     * Fetches the classes of one category; id_category is sent as a string, and idServer is not
     * used in the request but is handed back unchanged to setupSesi.
     */
    override fun getDataSesi(id_category: Int, idServer: String) {
        view?.showProgressDialog(true)
        val clientService = getApiClient()
        val token = Prefs.getString("token", "")
        clientService.getMeditationClass(token, id_category.toString())
            .enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    view?.showProgressDialog(false)
                    if (response.isSuccessful) {
                        if (response.code() == 200) {
                            val res = JSONObject(response.body()?.string().toString())
                            try {
                                val res1 =
                                    gson.fromJson(res.toString(), ClassMeditation::class.java)
                                val classes = res1.data
                                // Only the first class in the list is shown; null data or an empty
                                // list throws inside the try, and the catch shows the
                                // status-message toast.
                                view?.setupSesi(classes!![0], idServer)
                            } catch (e: Exception) {
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }
                                Helper.showToast(context!!, response.message())
                            }
                        }
                    } else {
                        if (response.code() == 401) {
                            showLogoutAlert(activity!!)
                        } else {
                            if (Helper.isLog()) Log.e("Error Code", response.code().toString())
                            if (Helper.isLog()) Log.e("Error Body", response.errorBody().toString())

                            try {
                                val error = JSONObject(response.errorBody()?.string().toString())
                                showErrorResponseDialog(activity!!, error)
                            } catch (e: Exception) {
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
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

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    view?.showProgressDialog(false)
                    view?.showInternetDialog()

                    if (Helper.isLog()) {
                        t.printStackTrace()
                        Log.e("Error Message", Unit.toString())
                    }
                    call?.cancel()
                }
            })
    }

    /**
     * Deletes the download with this id on the server; classId is used only on success, to tell
     * the view which item to drop.
     */
    override fun removeMeditasiDownload(id: String, classId: Int) {
        view?.showProgressDialog(true)
        val clientService = getApiClient()
        val token = Prefs.getString("token", "")
        clientService.deleteMeditationDownload(token, id)
            .enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    view?.showProgressDialog(false)
                    if (response.isSuccessful) {
                        if (response.code() == 200) {
                            // The body is parsed for the log line only; a non-JSON body is
                            // skipped and removeClass still runs.
                            try {
                                val res = JSONObject(response.body()?.string().toString())
                                if (Helper.isLog()) Log.e("tag", res.toString())
                            } catch (e: Exception) {
                                if (Helper.isLog()) e.printStackTrace()
                            }
                            view?.removeClass(classId)
                        }
                    } else {
                        if (response.code() == 401) {
                            showLogoutAlert(activity!!)
                        } else {
                            if (Helper.isLog()) Log.e("Error Code", response.code().toString())
                            if (Helper.isLog()) Log.e("Error Body", response.errorBody().toString())

                            try {
                                val error = JSONObject(response.errorBody()?.string().toString())
                                showErrorResponseDialog(activity!!, error)
                            } catch (e: Exception) {
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }
                                // This toast uses a different string resource from the fetch
                                // methods, and no server-connection dialog follows for 502 or 504.
                                Helper.showToast(
                                    context!!,
                                    context!!.getString(R.string.error_login) + response.code()
                                )
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    view?.showProgressDialog(false)
                    view?.showInternetDialog()

                    if (Helper.isLog()) {
                        t.printStackTrace()
                        Log.e("Error Message", Unit.toString())
                    }
                    call?.cancel()
                }
            })
    }

    /**
     * Loads all meditation categories for setupCategories; no progress dialog is opened here,
     * although the response still closes it.
     */
    override fun getDataKategori() {
        val clientService = getApiClient()
        val token = Prefs.getString("token", "")
        clientService.getAllMeditation(token)
            .enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    view?.showProgressDialog(false)
                    // Non-200 and unsuccessful responses are ignored without any dialog or toast,
                    // and failures below are only logged, so the screen gives no feedback when
                    // this request fails.
                    if (response.isSuccessful) {
                        if (response.code() == 200) {
                            val res = JSONObject(response.body()?.string().toString())
                            val res1 =
                                gson.fromJson(res.toString(), MeditationAll::class.java)
                            view?.setupCategories(res1.data!!)
                        }
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    if (Helper.isLog()) {
                        t.printStackTrace()
                        Log.e("Error Message", Unit.toString())
                    }
                    call?.cancel()
                }
            })
    }
}
