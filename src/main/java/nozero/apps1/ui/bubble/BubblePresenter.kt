/*
 * Sends the bubble screen's network calls through the shared API client and reports results back
 * to the view. Each call reads the saved "token" preference and runs asynchronously with
 * Retrofit's enqueue. postEnd, postJourney and postSound only parse the reply and log it when
 * logging is on. getBacksound loads the list of back sounds, then sends one detail request per
 * entry to fill in its audio link, and hands the list to the view once every detail request has
 * answered. The progress dialog shown at the start of getBacksound is hidden on its error and
 * empty paths, or after the last detail reply.
 */
package nozero.apps1.ui.bubble

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pixplicity.easyprefs.library.Prefs

import nozero.apps1.base.BasePresenter
import nozero.apps1.data.model.Backsound
import nozero.apps1.utils.Helper

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Suppress("DEPRECATION")
class BubblePresenter(mContext : Context?, mView: BubbleContract.View, mActivity: Activity) : BasePresenter(), BubbleContract.UserActionListener {

  private var context : Context? = mContext
  private var view: BubbleContract.View? = mView
  private var activity: Activity = mActivity

  init {
    // The API client is set up only when a context is passed, and every method below calls
    // getApiClient.
    if(mContext != null) initClientInterface(mContext)
  }

  private var gson: Gson = Gson()

  override fun postEnd(status: String, duration: Int) {

    var jsonRequest = JSONObject()
    jsonRequest.put("status", status)
    jsonRequest.put("duration", duration)

    // The JSONObject is turned into text and parsed back as a Gson JsonObject, the type passed to
    // bubbleBreath; for example, status "done" and duration 30 become
    // {"status":"done","duration":30}.
    val gsonObject = JsonParser()
    val objectRequest = gsonObject.parse(jsonRequest.toString()) as JsonObject

    getApiClient().bubbleBreath(Prefs.getString("token", ""), objectRequest).enqueue(object : Callback<ResponseBody> {
      override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.isSuccessful && response.code() == 200) {
          // A null body becomes the string "null", which JSONObject rejects; json is then null.
          val json = try { JSONObject(response.body()?.string().toString()) } catch (e: Exception) { null }
          if(Helper.isLog()) Log.e("tag", "=========== noted post end"  + json)
        }
      }

      override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        if(Helper.isLog()) {
          t.printStackTrace()
          Log.e("Error Message", "=========== noted post begin" + Unit)
        }
        call.cancel()
      }
    })
  }

  override fun postJourney(storeId: String) {
    getApiClient().putJourney(Prefs.getString("token", ""), storeId).enqueue(object : Callback<ResponseBody> {
      override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.isSuccessful && response.code() == 200) {
          val json = try { JSONObject(response.body()?.string().toString()) } catch (e: Exception) { null }
          if(Helper.isLog()) Log.e("tag", "====== noted: jsonObject postJourney" + json)
        }
      }

      override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        if(Helper.isLog()) {
          t.printStackTrace()
          Log.e("Error Message", Unit.toString())
        }
        call.cancel()
      }
    })
  }

  override fun getBacksound() {
    // Shown here and hidden later by whichever callback ends the load.
    view?.showProgressDialog(true)
    getApiClient().getBacksoundAll(Prefs.getString("token", "")).enqueue(object : Callback<ResponseBody> {
      override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.isSuccessful) {
          if (response.code() == 200) {
            try {
              val json = JSONObject(response.body()?.string().toString())
              // The whole body is mapped onto Backsound, whose data list holds the entries; a
              // parse or mapping failure falls to the catch below, which hides the dialog.
              val list = gson.fromJson(json.toString(), Backsound::class.java)

              // With an empty list no detail requests go out, so the dialog is hidden here instead
              // of by a last reply.
              if(list.data.size > 0) {
                // counts finished detail requests so the list is handed over once all are done
                var count : Int = 0
                for (e : Backsound.Data in list.data) {

                  // All detail requests are in flight at once, and each callback captures its own
                  // entry e, so a reply writes only into that entry; with three entries, whichever
                  // reply arrives third triggers setupBacksound.
                  getApiClient().getBacksoundDetail(Prefs.getString("token", ""), e.id.toString()).enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                      // Counted before the success check, so a non-200 or failed detail still
                      // counts toward the total and the last one to arrive hands over the list.
                      count++
                      if (response.isSuccessful && response.code() == 200) {
                        try {
                          val json = JSONObject(response.body()?.string().toString())
                          // If this lookup throws, the entry keeps whatever audioLink it already
                          // had and still goes to the view.
                          e.audioLink = json.getJSONObject("data").getString("audioLink")
                        } catch (e : Exception){
                          if(Helper.isLog()) {
                            e.printStackTrace()
                            Log.e("Error Message", Unit.toString())
                          }
                        }
                      }

                      // Any response can finish the batch here, a non-200 one included.
                      if (count == list.data.size) {
                        view?.showProgressDialog(false)
                        view?.setupBacksound(list.data)
                      }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                      // A network failure also counts, so one failed detail request cannot hold
                      // back the hand-over of the list.
                      count++
                      if(Helper.isLog()) {
                        t.printStackTrace()
                        Log.e("Error Message", Unit.toString())
                      }
                      call.cancel()

                      if (count == list.data.size) {
                        view?.showProgressDialog(false)
                        view?.setupBacksound(list.data)
                      }
                    }
                  })
                }
              } else {
                view?.showProgressDialog(false)
              }
            } catch (e: Exception) {
              // Hides the dialog when the list body cannot be read or mapped.
              view?.showProgressDialog(false)
              if(Helper.isLog()) {
                e.printStackTrace()
                Log.e("Error Message", Unit.toString())
              }
            }
          }
        } else {
          // An unsuccessful list response ends the load without calling setupBacksound.
          view?.showProgressDialog(false)
        }
      }

      override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        if(Helper.isLog()) {
          t.printStackTrace()
          Log.e("Error Message", Unit.toString())
        }
        call.cancel()
        view?.showProgressDialog(false)
      }
    })
  }

  override fun postSound(idOne: Int?, idTwo: Int?, idTre: Int?) {
    // Builds the multipart parts for postBacksound, one per non-null id.
    val param = HashMap<String, RequestBody>()

    // Null ids are skipped without shifting the others: postSound(4, null, 9) sends sounds[0]=4
    // and sounds[2]=9, with no sounds[1].
    idOne?.let {
      // Each id goes as a text/plain part holding its decimal string.
      param["sounds[0]"] = ("$it").toRequestBody("text/plain".toMediaTypeOrNull())
    }
    idTwo?.let {
      param["sounds[1]"] = ("$it").toRequestBody("text/plain".toMediaTypeOrNull())
    }
    idTre?.let {
      param["sounds[2]"] = ("$it").toRequestBody("text/plain".toMediaTypeOrNull())
    }

    getApiClient().postBacksound(Prefs.getString("token", ""), param).enqueue(object : Callback<ResponseBody> {
      override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.isSuccessful && response.code() == 200) {
          // The parsed reply is used only for logging; a body that fails to parse leaves json
          // null.
          val json = try { JSONObject(response.body()?.string().toString()) } catch (e: Exception) { null }
          if(Helper.isLog()) Log.e("tag", "====== noted: jsonObject postSound" + json)
        }
      }

      override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        if(Helper.isLog()) {
          t.printStackTrace()
          Log.e("Error Message", Unit.toString())
        }
        call.cancel()
      }
    })
  }

}
