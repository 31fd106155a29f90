/*
 * Runs the meditation search request and routes its outcome to the view or to dialogs. The term
 * goes in a "text" field along with the stored token, and the call is enqueued so callbacks arrive
 * later. A 200 body is parsed into SearchMeditation and its data list goes to
 * setupSearchMeditation. A 401 shows the logout alert. Other error codes show the server's JSON
 * error in a dialog, or a toast when the body is not JSON. Transport failures show the internet
 * dialog. The API client is set up in init only when a context is given, and getApiClient relies
 * on that setup.
 */
package nozero.apps1.ui.meditation

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import nozero.apps1.R
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.model.meditation.SearchMeditation
import nozero.apps1.utils.Helper
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import javax.net.ssl.HttpsURLConnection

class SearchMeditationPresenter(mContext: Context?, mView: SearchMeditationContract.View, mActivity: Activity) : BasePresenter(),
     SearchMeditationContract.UserActionListener {

     private val context: Context? = mContext
     private val view: SearchMeditationContract.View? = mView
     private val activity: Activity = mActivity
     private val gson: Gson = Gson()

     init {
          mContext?.let { initClientInterface(it) }
     }

     override fun getSearchMeditation(text: String) {
          val params: MutableMap<String, String> = HashMap()
          params["text"] = text

          // The token is read from Prefs on every search, so a newly saved token applies to the
          // next call.
          getApiClient().getMeditationSearch(Prefs.getString("token", ""), params)
               .enqueue(object : Callback<ResponseBody>{
                    override fun onResponse(
                         call: Call<ResponseBody>,
                         response: Response<ResponseBody>
                    ) {
                         // isSuccessful covers all 2xx codes, but only 200 is handled; other 2xx
                         // codes leave the view as it is, shimmer included.
                         if (response.isSuccessful){
                              when(response.code()){
                                   HttpsURLConnection.HTTP_OK -> {
                                        try {
                                             // The body is first parsed as a JSONObject, so a body
                                             // that is not a JSON object throws and lands in the
                                             // catch. A null body becomes the text "null", which
                                             // also throws there.
                                             val someObject = JSONObject(response.body()?.string().toString())
                                             val searchMeditation = gson.fromJson(
                                                  someObject.toString(),
                                                  SearchMeditation::class.java
                                             )

                                             view?.setupSearchMeditation(searchMeditation.data)
                                        } catch (e: Exception) {
                                             if (Helper.isLog()){
                                                  e.printStackTrace()
                                                  Log.e("Error Message", Unit.toString())
                                             }
                                             // On a parse failure the toast shows the HTTP status
                                             // message, not anything from the body.
                                             Helper.showToast(context!!, response.message())
                                        }
                                   }
                              }
                         } else {
                              when(response.code()){
                                   // A 401 is handled before any error body is read.
                                   HttpsURLConnection.HTTP_UNAUTHORIZED -> showLogoutAlert(activity)

                                   else -> {
                                        if (Helper.isLog()) Log.e("Error Code", "${response.code()}")
                                        if (Helper.isLog()) Log.e("Error Body", "${response.errorBody()}")
                                        try {
                                             // The error body can be read only once; it is parsed
                                             // here and handed to BasePresenter's error dialog.
                                             val someObject = JSONObject(response.errorBody()?.string().toString())
                                             showErrorResponseDialog(activity, someObject)
                                        } catch (e : Exception){
                                             if (Helper.isLog()){
                                                  e.printStackTrace()
                                                  Log.e("Error Message", Unit.toString())
                                             }
                                             // The toast text is the error_proses string with the
                                             // code appended, for example ending in 500 for an
                                             // HTTP 500.
                                             Helper.showToast(context!!, context.getString(R.string.error_proses)+response.code())

                                             // Only 502 and 504 with a non-JSON body also open the
                                             // server-failure dialog. For example, a 504 gateway
                                             // page gets the toast ending in 504 and then the
                                             // dialog.
                                             if (response.code() == HttpsURLConnection.HTTP_BAD_GATEWAY || response.code() == HttpsURLConnection.HTTP_GATEWAY_TIMEOUT){
                                                  showConnectionFailedServerDialog(activity)
                                             }
                                        }
                                   }
                              }
                         }
                    }

                    // Runs when no HTTP response arrived at all, such as a network error, so the
                    // view shows the connection dialog.
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                         view?.showInternetDialog()
                         if (Helper.isLog()){
                              t.printStackTrace()
                              Log.e("Error Message", Unit.toString())
                         }
                         call.cancel()
                    }
               })
     }


}
