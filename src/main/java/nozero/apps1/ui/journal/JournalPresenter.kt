/*
 * Fetches journal categories, the access key and the journal list for a screen, and hands the
 * parsed models to the view. Each request sends the token stored in preferences and runs
 * asynchronously. Its callback reads the body as text, checks that it is a JSON object and maps it
 * with Gson into a model before calling the matching view setup method. The category and
 * access-key callbacks handle errors the same way: 401 shows the logout alert, and other codes
 * show a dialog built from the error body or, if that body cannot be parsed, a toast with the
 * status code. The journal-list request ignores unsuccessful responses.
 */
package nozero.apps1.ui.journal

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs

import nozero.apps1.R
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.api.ApiUrl
import nozero.apps1.data.model.accesskey.AccessKey
import nozero.apps1.data.model.journal.JournalCategory
import nozero.apps1.data.model.journal.JournalIndex
import nozero.apps1.utils.Helper

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callbacks dereference context and activity with !!, so getDataCategoryJournal and getDataJournal
 * need a non-null context, and the error paths need the activity.
 */
class JournalPresenter(
    mContext: Context?,
    mView: JournalContract.View,
    mActivity: Activity
) : BasePresenter(), JournalContract.UserActionListener {


    private val gson = Gson()
    private var context: Context? = mContext
    private var view: JournalContract.View? = mView
    private var activity: Activity? = mActivity


    /**
     * The base presenter's client setup runs only for a non-null context; getDataAccessKey uses
     * getApiClient() from that base, while the other two requests build their client through
     * ApiUrl.getApi2.
     */
    init {
        if (mContext != null) {
            initClientInterface(mContext)
        }
    }


    /**
     * This request hides the progress dialog when a response arrives but never shows it, and
     * onFailure leaves it untouched, unlike getDataAccessKey.
     */
    override fun getDataCategoryJournal() {
        ApiUrl.getApi2(context!!).getJournalCategory(Prefs.getString("token", ""))
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    view?.showProgressDialog(false)

                    if (response.isSuccessful) {
                        // A successful code other than 200, such as 204, falls through without any
                        // view update or toast.
                        if (response.code() == 200) {

                            // A body that is not a JSON object throws inside the try and reaches
                            // the toast below; string() also consumes the body, so it can be read
                            // only once.
                            try {
                                val jsonObject = JSONObject(response.body()?.string().toString())
                                val dataModel = gson.fromJson(jsonObject.toString(), JournalCategory::class.java)

                                dataModel.data?.categories?.let {
                                    view?.setupCategoryJournal(it)
                                }

                                // When progress is present, the whole data object goes to the
                                // view; otherwise the view is told to remove any progress it
                                // shows.
                                if (dataModel.data?.progress != null) {
                                    view?.setupProgressJournal(dataModel.data)

                                } else {
                                    view?.setupRemoveProgressJournal()
                                }


                            } catch (e: Exception) {
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", "$e")
                                }
                                // The toast shows the HTTP reason phrase from the response, not
                                // the parsing exception.
                                Helper.showToast(context!!, response.message())
                            }
                        }
                    } else {
                        // A 401 is handled before the error body is read, so it always shows the
                        // logout alert and never the error dialog.
                        if (response.code() == 401) {
                            showLogoutAlert(activity!!)
                        } else {
                            if (Helper.isLog()) {
                                Log.e("Error Code", response.code().toString())
                            }
                            if (Helper.isLog()) {
                                Log.e("Error Body", response.errorBody().toString())
                            }

                            // A missing error body becomes the text "null", which, like an empty
                            // or non-JSON body, fails to parse and goes to the catch.
                            try {
                                val jsonObject =
                                    JSONObject(response.errorBody()?.string().toString())
                                showErrorResponseDialog(activity!!, jsonObject)
                            } catch (e: Exception) {
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", "$e")
                                }
                                Helper.showToast(
                                    context!!,
                                    context!!.getString(R.string.error_proses) + response.code()
                                )

                                // The connection dialog appears only when parsing failed: a 502
                                // with a JSON body shows the error dialog instead, and a 500 with
                                // a plain-text body shows only the toast ending in 500.
                                if (response.code() == 502 || response.code() == 504) {
                                    showConnectionFailedServerDialog(
                                        activity!!
                                    )
                                }

                            }
                        }
                    }
                }

                // A network failure shows the internet dialog; nothing else reaches the user.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

                    view?.showInternetDialog()

                    if (Helper.isLog()) {
                        t.printStackTrace()
                        Log.e("Error Message", "$t")
                    }

                    call.cancel()
                }
            })
    }

    /**
     * The progress dialog is shown before the request and hidden both on a response and on
     * failure.
     */
    override fun getDataAccessKey() {
        view?.showProgressDialog(true)

        getApiClient().getAccessKey(Prefs.getString("token", ""))
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    view?.showProgressDialog(false)

                    if (response.isSuccessful) {
                        if (response.code() == 200) {

                            try {
                                val jsonObject = JSONObject(response.body()?.string().toString())
                                val dataModel = gson.fromJson(jsonObject.toString(), AccessKey::class.java)

                                // The whole AccessKey model is passed on without checking its
                                // content.
                                view?.setupHistory(dataModel)


                            } catch (e: Exception) {
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", "$e")
                                }
                                Helper.showToast(context!!, response.message())
                            }
                        }
                    } else {
                        if (response.code() == 401) {
                            showLogoutAlert(activity!!)
                        } else {
                            if (Helper.isLog()) {
                                Log.e("Error Code", response.code().toString())
                            }
                            if (Helper.isLog()) {
                                Log.e("Error Body", response.errorBody().toString())
                            }

                            try {
                                val jsonObject =
                                    JSONObject(response.errorBody()?.string().toString())
                                showErrorResponseDialog(activity!!, jsonObject)
                            } catch (e: Exception) {
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", "$e")
                                }
                                Helper.showToast(
                                    context!!,
                                    context!!.getString(R.string.error_proses) + response.code()
                                )

                                if (response.code() == 502 || response.code() == 504) {
                                    showConnectionFailedServerDialog(
                                        activity!!
                                    )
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
                        Log.e("Error Message", "$t")
                    }

                    call.cancel()
                }
            })
    }

    /**
     * This request shows no progress dialog and reports only success to the view; unsuccessful
     * codes and network failures produce only logs, and only when logging is enabled.
     */
    override fun getDataJournal() {

        ApiUrl.getApi2(context!!).getJournalAll(Prefs.getString("token", ""))
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {

                    if (response.isSuccessful) {
                        if (response.code() == 200) {

                            try {
                                val jsonObject = JSONObject(response.body()?.string().toString())
                                val dataModel = gson.fromJson(jsonObject.toString(), JournalIndex::class.java)

                                // When the parsed model has no data, setupJournal is skipped and
                                // the view keeps whatever it showed before.
                                dataModel.data?.let {
                                    view?.setupJournal(it)
                                }


                            } catch (e: Exception) {
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", "$e")
                                }
                                Helper.showToast(context!!, response.message())
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    if (Helper.isLog()) {
                        t.printStackTrace()
                        Log.e("Error Message", "$t")
                    }

                    call.cancel()
                }
            })
    }


}
