/*
 * Loads the saved template messages and deletes selected ones, reporting each outcome to
 * TemplateChatContract.View. Both methods show the progress dialog, queue a request with the Prefs
 * token, and hide the dialog in every callback. getTemplateChat parses a 200 body through
 * JSONObject and Gson and passes it to templateChat. deleteTemplateChat ignores the body and calls
 * templateChatDeleted on 200. Network failures show the connection dialog, while non-success
 * responses only hide the dialog.
 */
package nozero.apps1.ui.counseling

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.model.counseling.TemplateChatDeletePayload
import nozero.apps1.data.model.counseling.TemplateChatResponse
import nozero.apps1.utils.Helper
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TemplateChatPresenter(
    mContext: Context?,
    mView: TemplateChatContract.View,
    mActivity: Activity
) : BasePresenter(), TemplateChatContract.UserActionListener {

  private var context: Context? = mContext
  private var view: TemplateChatContract.View? = mView
  private var gson: Gson? = null
  private var activity: Activity? = mActivity

  init {
    gson = Gson()
    // apiClient is prepared here from the context. It is skipped when the context is null.
    context?.let { initClientInterface(it) }
  }

  override fun getTemplateChat() {
    view?.showProgressDialog(true)

    apiClient.getTemplateChat(
        Prefs.getString("token", "")
    )
        .enqueue(object : Callback<ResponseBody?> {
          override fun onResponse(
              call: Call<ResponseBody?>,
              response: Response<ResponseBody?>
          ) {
            view?.showProgressDialog(false)
            // There is no else branch, so a 4xx or 5xx response hides the dialog and shows nothing
            // else.
            when {
              response.isSuccessful -> {
                when (response.code()) {
                  // Only 200 reaches the view. Another success code such as 204 leaves the list as
                  // it was.
                  200 -> {
                    // A null body becomes "null", which makes JSONObject throw inside the try, so
                    // that error is caught here.
                    val gson = Gson()
                    try {
                      // A body that is missing or is not a JSON object throws here and is caught
                      // below, so templateChat is not called.
                      val json = JSONObject(response.body()?.string().toString())
                      val resp = gson.fromJson(
                          json.toString(),
                          TemplateChatResponse::class.java
                      )

                      // If Gson yields null, resp!! throws into the catch below rather than
                      // passing null to the view.
                      view?.templateChat(resp!!)
                    } catch (e: Exception) {
                      // A failed parse is logged only when Helper.isLog() is true, and the user
                      // sees no message.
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

  override fun deleteTemplateChat(ids: List<String>) {
    view?.showProgressDialog(true)
    // The ids go into the payload as given. An empty list is still sent, because nothing here
    // checks it.
    val payload = TemplateChatDeletePayload(ids)

    apiClient.deleteTemplateChat(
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
                  200 -> {
                    // The try guards only the view callback, so an exception thrown inside
                    // templateChatDeleted is caught and logged here.
                    try {

                      view?.templateChatDeleted()
                    } catch (e: Exception) {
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
            }
          }

          // Network errors reach this callback. It hides the dialog, shows the connection dialog
          // and cancels the call, which is the same handling as getTemplateChat.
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
