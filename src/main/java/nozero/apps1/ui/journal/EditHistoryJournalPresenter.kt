/*
 * Loads and saves a user's reactions to a finished journal through two authenticated, asynchronous
 * HTTP calls, and reports the results to an EditHistoryJournalContract.View.
 * getHistoryFinishReaction fetches the stored reactions and passes the parsed data to
 * setupHistory. editHistoryReaction flattens edited details into parallel lists, sends them, and
 * passes the parsed reply to successEditHistory. Both calls read the token from Prefs and share
 * one error path: 401 shows the logout alert, other failures show an error dialog or a toast, and
 * transport failures show the internet dialog.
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
import nozero.apps1.data.model.journal.JournalEditReaction
import nozero.apps1.data.model.journal.JournalEditReactionPayload
import nozero.apps1.data.model.journal.JournalFinishReaction
import nozero.apps1.utils.Helper

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The context passed here must be non-null before either request runs, because both requests
 * dereference it with !!. The client interface is only initialized when a context is given.
 */
class EditHistoryJournalPresenter(
    mContext: Context?,
    mView: EditHistoryJournalContract.View,
    mActivity: Activity
) : BasePresenter(), EditHistoryJournalContract.UserActionListener {

    /**
     * One instance serves both callbacks and maps the validated JSON text onto model classes.
     */
    private var gson: Gson
    private var context: Context?
    private var view: EditHistoryJournalContract.View?
    private var activity: Activity?

    init {
        this.context = mContext
        this.view = mView
        this.activity = mActivity
        if (mContext != null) {
            initClientInterface(mContext)
        }

        gson = Gson()
    }

    override fun getHistoryFinishReaction(journalId: String) {
        val call = ApiUrl.getApi2(context!!).getHistoryFinishReaction(
            Prefs.getString("token", ""),
            journalId
        )
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    // Successful codes other than 200, such as 201 or 204, match no branch here,
                    // so the view gets no update and no message.
                    when (response.code()) {
                        200 -> {
                            // The body is parsed as JSONObject inside the try, so a body that is
                            // not a JSON object ends in the toast below.
                            try {
                                // The body is read once. If it is absent, the text becomes "null",
                                // which is not a JSON object, so control goes to the catch and
                                // shows the toast.
                                val objek = JSONObject(response.body()?.string().toString())
                                // The JSONObject step only checks that the body is an object. Gson
                                // then parses its re-serialized text.
                                val journalFinishReaction =
                                    gson.fromJson(objek.toString(), JournalFinishReaction::class.java)

                                val data = journalFinishReaction.data
                                // When the response has no data, nothing reaches the view and no
                                // message is shown.
                                if (data != null) {
                                    view?.setupHistory(data)
                                }
                            } catch (e: Exception) {
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }
                                Helper.showToast(
                                    context!!, response.message()
                                )
                            }
                        }
                    }
                } else {
                    when (response.code()) {
                        // A 401 is handled before the error body is read, so an expired session
                        // never reaches the error dialog.
                        401 -> showLogoutAlert(activity!!)
                        else -> {
                            if (Helper.isLog()) Log.e("Error Code", "" + response.code())
                            if (Helper.isLog()) Log.e("Error Body", "" + response.errorBody())

                            try {
                                // The error body must be a JSON object for
                                // showErrorResponseDialog. Any other body falls back to a toast of
                                // error_proses with the code appended, for example the message
                                // followed by 500.
                                val objek =
                                    JSONObject(response.errorBody()?.string().toString())
                                showErrorResponseDialog(activity!!, objek)
                            } catch (e: Exception) {
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }
                                Helper.showToast(
                                    context!!, context!!.getString(R.string.error_proses)
                                            + response.code()
                                )

                                // The 502 and 504 dialog is only reached when the error body
                                // failed to parse as JSON.
                                if (response.code() == 502 || response.code() == 504) {
                                    showConnectionFailedServerDialog(activity!!)
                                }
                            }
                        }
                    }
                }
            }

            // This runs when no HTTP response arrived at all, so there is no status code to report
            // and only the internet dialog is shown.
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
     * data must be non-empty and each detail must have non-null reactions, otherwise first() or !!
     * throws before any request is sent, and the progress dialog stays open. Index i of
     * journalDetailId, reactions and options always refers to the same detail.
     */
    override fun editHistoryReaction(data: ArrayList<JournalFinishReaction.Data.Detail>) {
        view?.showProgressDialog(true)

        var journalDetailId = ArrayList<String>()
        var reactions = ArrayList<List<String>>()
        var options = ArrayList<List<String>>()
        // Worked example with two details. The first has type "t" and reactions a and b. The
        // second has option ids 5 and null. The result is reactions [[a,b],[r1,r2]] and options
        // [["",""],["5",""]].
        for (item in data.indices) {
            var reaction = ArrayList<String>()
            var option = ArrayList<String>()
            journalDetailId.add(data[item].id.toString())

            for (obj in 0 until data[item].reactions?.size!!) {
                var objek = data[item].reactions?.get(obj)

                // Free-text ("t") details never carry an option id, so an empty string keeps each
                // inner options list the same length as its reactions list.
                if (data[item].journalDetail?.reactionType == "t") {
                    // toString turns a missing reaction into the text "null" instead of dropping
                    // it, so the positions stay aligned.
                    reaction.add(objek?.reaction.toString())
                    option.add("")
                } else {
                    reaction.add(objek?.reaction.toString())

                    // A null option id and an empty one are both sent as "".
                    if (objek?.journalOptionId == null || objek.journalOptionId == "") {
                        option.add("")
                    } else {
                        option.add(objek.journalOptionId.toString())
                    }
                }
            }
            reactions.add(reaction)
            options.add(option)
        }

        // Only the first detail's journalHistoryId is sent, so the others' history ids are never
        // read.
        val payload = JournalEditReactionPayload(
            data.first().journalHistoryId.toString(),
            journalDetailId,
            options,
            reactions
        )

        val call = ApiUrl.getApi2(context!!)
            .editHistoryReaction(Prefs.getString("token", ""), payload)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                // Any HTTP response closes the progress dialog before the code is examined.
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    when (response.code()) {
                        200 -> {
                            try {
                                val objek = JSONObject(response.body()?.string().toString())
                                val journalEditReaction =
                                    gson.fromJson(objek.toString(), JournalEditReaction::class.java)

                                // successEditHistory is only called after the body has parsed as a
                                // JSON object; any exception here ends in the message toast.
                                view?.successEditHistory(journalEditReaction!!)
                            } catch (e: Exception) {
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }
                                Helper.showToast(
                                    context!!, response.message()
                                )
                            }
                        }
                    }
                } else {
                    view?.showProgressDialog(false)
                    when (response.code()) {
                        401 -> showLogoutAlert(activity!!)
                        else -> {
                            if (Helper.isLog()) Log.e("Error Code", "" + response.code())
                            if (Helper.isLog()) Log.e("Error Body", "" + response.errorBody())

                            try {
                                val objek =
                                    JSONObject(response.errorBody()?.string().toString())
                                showErrorResponseDialog(activity!!, objek)
                            } catch (e: Exception) {
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }
                                Helper.showToast(
                                    context!!, context!!.getString(R.string.error_proses)
                                            + response.code()
                                )

                                if (response.code() == 502 || response.code() == 504) {
                                    showConnectionFailedServerDialog(activity!!)
                                }
                            }
                        }
                    }
                }
            }

            // The progress dialog is closed here too, so it never stays open after a network
            // failure.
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
}
