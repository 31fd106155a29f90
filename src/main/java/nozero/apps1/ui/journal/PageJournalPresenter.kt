/*
 * Runs the network calls behind a journal page and reports each result to the view. postHistory
 * records a page visit and then, depending on its arguments, chains into postReaction and
 * postHistoryFinish; the chain ends with view.setupPage on success. getJournalReactions loads
 * stored answers into view.setupAnswer, and postJourney sends a store id and only logs the reply.
 * The calls share the context, view, activity and Gson fields, and every call dereferences context
 * with !!, so it must be non-null. Most error branches follow one pattern: 401 shows a logout
 * alert, and other errors show a dialog built from a JSON error body, or a toast when that body is
 * not JSON.
 */
package nozero.apps1.ui.journal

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
import nozero.apps1.data.model.journal.JournalReaction
import nozero.apps1.data.model.journal.JournalStore
import nozero.apps1.utils.Helper

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Calls arrive from the view through PageJournalContract.UserActionListener, and results go back
 * through PageJournalContract.View callbacks, which run inside Retrofit callbacks.
 */
class PageJournalPresenter(mContext: Context?, mView: PageJournalContract.View, mActivity: Activity) : BasePresenter(), PageJournalContract.UserActionListener {
    /**
     * These fields hold the constructor arguments; the view is called with ?., so calls are
     * skipped while it is null, but context and activity are used with !! and throw if null.
     */
    private var context: Context? = mContext
    private var view: PageJournalContract.View? = mView
    private var activity: Activity? = mActivity
    /**
     * One Gson instance parses both the JournalStore and the JournalReaction responses.
     */
    private val gson = Gson()

    init {
        // The client interface is set up only for a non-null context; with a null context the
        // later context!! calls would throw before any request is sent.
        if (mContext != null) {
            initClientInterface(mContext)
        }
    }

    /**
     * Saves a journal page visit, then chains up to two more calls: postReaction when reaction is
     * non-empty, and postHistoryFinish when isFinish is true. The progress dialog opened here is
     * closed when the chain stops, by this callback or by postReaction.
     */
    override fun postHistory(jurnalId: String, jurnalDetailId: String, reaction: List<String>, option: List<String>, isFinish: Boolean) {
        view?.showProgressDialog(true)

        val json = JSONObject()
        json.put("journalId", jurnalId)
        json.put("journalDetailId", jurnalDetailId)
        // The org.json object is re-parsed into a Gson JsonObject because that is the type passed
        // to postJournalHistory; for ids "5" and "9" the body holds journalId "5" and
        // journalDetailId "9".
        val jsonObject = JsonParser().parse(json.toString()) as JsonObject

        // The token comes from Prefs on every call, with an empty string when none is stored.
        ApiUrl.getApi2(context!!).postJournalHistory(Prefs.getString("token", ""), jsonObject).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    // Only 200 is handled; another success code such as 204 leaves the progress
                    // dialog open and the page unchanged.
                    if (response.code() == 200) {
                        try {
                            // The body is read once into a string. A null body becomes the text
                            // "null", which makes this constructor throw, so that case reaches the
                            // toast below.
                            val jsonObject = JSONObject(response.body()?.string().toString())

                            // history.data.id!! below sits inside the try, so a reply without an
                            // id throws and ends at the toast in the catch.
                            val history = gson.fromJson(jsonObject.toString(), JournalStore::class.java)
                            // With a non-empty reaction list the dialog stays open and
                            // postReaction takes over closing it. For example, reaction ["a"] with
                            // isFinish true runs postHistory, then postReaction, then
                            // postHistoryFinish, then setupPage.
                            if (reaction.isNotEmpty()) {
                                postReaction(history.data.id!!, reaction, option, isFinish, jurnalId, jurnalDetailId)
                            } else {
                                // The dialog is closed before postHistoryFinish is called, because
                                // that call opens no dialog of its own.
                                view?.showProgressDialog(false)
                                if (isFinish) {
                                    postHistoryFinish(jurnalId, jurnalDetailId)
                                } else {
                                    view?.setupPage()
                                }
                            }

                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            view?.showProgressDialog(false)
                            // The toast shows the HTTP status message of the response, since the
                            // body could not be used.
                            Helper.showToast(context!!, response.message())
                        }

                    }
                } else {
                    view?.showProgressDialog(false)
                    // A 401 response stops here with a logout alert; its error body is not read.
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else {
                        if (Helper.isLog()) Log.e("Error Code", "" + response.code())
                        if (Helper.isLog()) Log.e("Error Body", "" + response.errorBody().toString())
                        try {
                            // The error body can be read only once, so it is parsed here for
                            // showErrorResponseDialog; a body that is not JSON, such as an HTML
                            // gateway page, throws and falls to the catch.
                            val jsonObject = JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(activity!!, jsonObject)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            // The toast text is the error_proses string with the status code
                            // appended, for example the string followed by 500.
                            Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
                            // 502 and 504 also get the server dialog, but only when their body was
                            // not JSON.
                            if (response.code() == 502 || response.code() == 504) {
                                showConnectionFailedServerDialog(activity!!)
                            }
                        }
                    }
                }
            }

            // onFailure covers requests that got no HTTP response, such as a network error, so the
            // dialog is closed and the internet dialog shown.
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
     * jurnalHistoryId is the id returned by postHistory and is sent as journalHistoryDetailId. The
     * dialog opened by postHistory is closed in every branch except a success code other than 200.
     */
    private fun postReaction(jurnalHistoryId: String, reaction: List<String>, option: List<String>, isFinish: Boolean, jurnalId: String, jurnalDetailId: String) {

        val jsonObject = JSONObject()
        jsonObject.put("journalHistoryDetailId", jurnalHistoryId)

        // JSONArray keeps the list order; an empty list becomes [], so the body is e.g. reaction
        // ["a","b"] and journalOptions [].
        val reactionArray = JSONArray(reaction)
        jsonObject.put("reaction", reactionArray)

        val optionArray = JSONArray(option)
        jsonObject.put("journalOptions", optionArray)

        val jsonObjectGson = JsonParser().parse(jsonObject.toString()) as JsonObject
        ApiUrl.getApi2(context!!).postReaction(Prefs.getString("token", ""), jsonObjectGson).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        view?.showProgressDialog(false)
                        // The response body is read only when logging is on; nothing else uses it.
                        if (Helper.isLog()) Log.e("tag", "========= noted: postReaction " + response.body()?.string() + "====" + jsonObject + "=======" + reactionArray)
                        // isFinish and both ids are carried through from postHistory so the chain
                        // can continue to postHistoryFinish.
                        if (isFinish) {
                            postHistoryFinish(jurnalId, jurnalDetailId)
                        } else {
                            view?.setupPage()
                        }
                    }
                } else {
                    view?.showProgressDialog(false)
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else {
                        if (Helper.isLog()) Log.e("Error Code", "" + response.code())
                        if (Helper.isLog()) Log.e("Error Body", "" + response.errorBody().toString())
                        try {
                            val jsonObject = JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(activity!!, jsonObject)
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

            // Unlike postHistory's onFailure, this closes the dialog without showing the internet
            // dialog.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }

        })
    }

    /**
     * Sends journalId and journalDetailId as a map, through getApiClient rather than
     * ApiUrl.getApi2, and shows no progress dialog. On parse errors the view is not updated and
     * nothing is shown.
     */
    override fun getJournalReactions(idJurnal: String, idDetail: String) {
        val hashMap = HashMap<String, String>()
        hashMap["journalId"] = idJurnal
        hashMap["journalDetailId"] = idDetail

        getApiClient().getJournalReactions(Prefs.getString("token", ""), hashMap).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        try {
                            val jsonObject = JSONObject(response.body()?.string().toString())
                            val reaction = gson.fromJson(jsonObject.toString(), JournalReaction::class.java)
                            // A reply whose data is null leaves the view unchanged.
                            reaction.data?.let { view?.setupAnswer(it) }
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                        }
                    }
                } else {
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else {
                        if (Helper.isLog()) Log.e("Error Code", "" + response.code())
                        if (Helper.isLog()) Log.e("Error Body", "" + response.errorBody().toString())
                        try {
                            val jsonObject = JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(activity!!, jsonObject)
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
     * Sends storeId through getApiClient; a successful body is only parsed for logging, no view
     * callback is made, and non-success responses are ignored.
     */
    override fun postJourney(storeId: String) {
        getApiClient().putJourney(Prefs.getString("token", ""), storeId).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        try {
                            // A body that is not JSON throws here and is only logged when logging
                            // is on.
                            val jsonObject = JSONObject(response.body()?.string().toString())
                            if (Helper.isLog()) Log.e("tag", "====== noted: jsonObject postJourney" + jsonObject)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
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
     * Marks the journal detail as finished with the same two ids postHistory sends. It is called
     * from the postHistory chain but is public too; it opens and closes no dialog and ends with
     * setupPage on a 200 reply.
     */
    fun postHistoryFinish(jurnalId: String, jurnalDetailId: String) {

        val jsonObjectFinish = JSONObject()
        jsonObjectFinish.put("journalId", jurnalId)
        jsonObjectFinish.put("journalDetailId", jurnalDetailId)

        val jsonObjectGson = JsonParser().parse(jsonObjectFinish.toString()) as JsonObject
        ApiUrl.getApi2(context!!).postJournalFinish(Prefs.getString("token", ""), jsonObjectGson).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        // The body is read only for the log line, and setupPage runs whether or
                        // not logging is on.
                        if (Helper.isLog()) Log.e("tag", "========= noted: postHistoryFinish " + response.body()?.string() + "====" + jsonObjectFinish)
                        view?.setupPage()
                    }
                } else {
                    if (response.code() == 401) {
                        showLogoutAlert(activity!!)
                    } else {
                        if (Helper.isLog()) Log.e("Error Code", "" + response.code())
                        if (Helper.isLog()) Log.e("Error Body", "" + response.errorBody().toString())
                        try {
                            val jsonObject = JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(activity!!, jsonObject)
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

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // As in the other calls, a request with no HTTP response shows the internet
                // dialog; the page is not set up again.
                view?.showInternetDialog()
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }

        })
    }
}
