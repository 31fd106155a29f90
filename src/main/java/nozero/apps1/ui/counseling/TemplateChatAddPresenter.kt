/*
 * Sends a new template message to the server and reports the outcome to
 * TemplateChatAddContract.View. addTemplateChat shows the progress dialog, wraps the message in a
 * payload and queues the request with the token stored in Prefs. Every callback hides the dialog
 * first. A 200 response is parsed through JSONObject and Gson and passed to templateChatAdded, a
 * non-success response shows a toast ending in the status code, and a network failure shows the
 * connection dialog.
 */
package nozero.apps1.ui.counseling

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import nozero.apps1.R
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.model.counseling.TemplateChatAddPayload
import nozero.apps1.data.model.counseling.TemplateChatAddResponse
import nozero.apps1.utils.Helper
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TemplateChatAddPresenter(
    mContext: Context?,
    mView: TemplateChatAddContract.View,
    mActivity: Activity
) : BasePresenter(), TemplateChatAddContract.UserActionListener {

    private var context: Context? = mContext
    private var view: TemplateChatAddContract.View? = mView
    private var gson: Gson? = null
    private var activity: Activity? = mActivity

    init {
        gson = Gson()
        // apiClient comes from BasePresenter and is used in addTemplateChat. With a null context
        // this setup call is skipped.
        context?.let { initClientInterface(it) }
    }

    override fun addTemplateChat(message: String) {
        view?.showProgressDialog(true)
        val payload = TemplateChatAddPayload(message)

        // The token is read from Prefs on each call, so a token stored later is used without
        // rebuilding the presenter.
        apiClient.postTemplateChat(
            Prefs.getString("token", ""),
            payload
        )
            .enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    view?.showProgressDialog(false)
                    when {
                        response.isSuccessful -> {
                            when (response.code()) {
                                // Only 200 is handled. Another success code such as 201 falls
                                // through with the dialog hidden and no callback, so the screen
                                // stays open.
                                200 -> {
                                    // A missing body becomes the text "null", which JSONObject
                                    // rejects with a JSONException; that happens inside the try
                                    // below and is caught there.
                                    val gson = Gson()
                                    try {
                                        // Parsing into a JSONObject first means a body that is not
                                        // a JSON object, such as an array, throws here and is
                                        // caught below.
                                        val json = JSONObject(response.body()?.string().toString())
                                        val resp = gson.fromJson(
                                            json.toString(),
                                            TemplateChatAddResponse::class.java
                                        )

                                        // If Gson returns null, resp!! throws and is caught below,
                                        // so templateChatAdded never receives null.
                                        view?.templateChatAdded(resp!!)
                                    } catch (e: Exception) {
                                        // On any parse error the user sees no message and the
                                        // screen stays open. The stack trace is printed only when
                                        // Helper.isLog() is true.
                                        if (Helper.isLog()) {
                                            e.printStackTrace()
                                            Log.e(
                                                "Error Message",
                                                Unit.toString()
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        else -> Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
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
