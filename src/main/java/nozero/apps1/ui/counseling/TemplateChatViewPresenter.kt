/*
 * Sends template edits and deletions to the server and reports the outcome to a
 * TemplateChatViewContract.View. Each action first shows the view's progress dialog. It then
 * builds a payload and enqueues an asynchronous call carrying the token stored in preferences.
 * Every response hides the progress dialog, and only a successful reply with status 200 triggers
 * the view's success callback. A network failure also asks the view to show its connection dialog.
 */
package nozero.apps1.ui.counseling

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs

import nozero.apps1.base.BasePresenter
import nozero.apps1.data.model.counseling.TemplateChatDeletePayload
import nozero.apps1.data.model.counseling.TemplateChatUpdatePayload
import nozero.apps1.utils.Helper

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TemplateChatViewPresenter(
    mContext: Context?,
    mView: TemplateChatViewContract.View,
    mActivity: Activity
) : BasePresenter(), TemplateChatViewContract.UserActionListener {

    private var context: Context? = mContext
    private var view: TemplateChatViewContract.View? = mView
    private var activity: Activity? = null
    private val gson = Gson()

    init {
        // The client is initialised only for a non-null context; the activity in this package
        // always passes itself.
        context?.let { initClientInterface(it) }
        this.activity = mActivity
    }

    override fun updateTemplateChat(id: String, message: String) {
        this.view?.showProgressDialog(true)
        val templateChatUpdatePayload = TemplateChatUpdatePayload(
            message = message
        )

        // The id travels as a separate argument while the payload carries only the new message
        // text.
        getApiClient().updateTemplateChat(
            Prefs.getString("token", ""),
            id,
            templateChatUpdatePayload
        )
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    view?.showProgressDialog(false)
                    // A successful status other than 200, such as 204, hides the progress dialog
                    // but calls no view method, so the screen stays open.
                    if (response.isSuccessful && response.code() == 200) {
                        // An exception thrown by the view's callback is caught here and printed
                        // only when Helper.isLog() is true.
                        try {
                            view?.templateChatUpdated()
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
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

    override fun deleteTemplateChat(id: String) {
        this.view?.showProgressDialog(true)
        // The delete endpoint takes a list of ids, so the single id is wrapped; e.g. "17" becomes
        // a one-element list holding "17".
        val templateChatDeletePayload = TemplateChatDeletePayload(
            id = listOf(id)
        )

        getApiClient().deleteTemplateChat(
            Prefs.getString("token", ""),
            templateChatDeletePayload
        )
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    view?.showProgressDialog(false)
                    if (response.isSuccessful && response.code() == 200) {
                        try {
                            view?.templateChatDeleted()
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                        }
                    }
                }

                // Failure is handled as in the update call: progress off, connection dialog,
                // optional log, then the call is cancelled.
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
