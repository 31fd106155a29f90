/*
 * Fetches one page of the user's favorite meditations over Retrofit and routes the outcome either
 * to the view or to dialogs. getFavoriteMeditation sends the page number with the stored "token"
 * preference. Its asynchronous callback parses a 200 body with Gson and hands the data list and
 * lastPage to setupFavoriteMeditation, leaving the view to decide whether to fetch more.
 * Non-success codes are handled by status: 401 shows a logout alert, and others show a dialog
 * built from the JSON error body. Network failures ask the view to show its connection dialog.
 */
package nozero.apps1.ui.meditation

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs

import nozero.apps1.R
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.model.response.FavoriteMeditationResponse
import nozero.apps1.utils.Helper

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MeditationFavoritePresenter(
    mContext: Context?,
    mView: MeditationFavoriteContract.View,
    mActivity: Activity
):BasePresenter(), MeditationFavoriteContract.UserActionListener{

    private var context: Context? = mContext
    private var view: MeditationFavoriteContract.View? = mView
    private var activity: Activity? = mActivity

    private var gson: Gson? = null

    init {
        if(context != null){
            initClientInterface(context!!)
        }
        gson = Gson()
    }

    override fun getFavoriteMeditation(page: Int) {
        val paramsGetMeditationFavorite = HashMap<String, String>()
        // The page travels as a string parameter, for example page 2 becomes "2".
        paramsGetMeditationFavorite["page"] = "" + page
        // When no token is stored, the request is sent with an empty string.
        apiClient.getClassFavorite(Prefs.getString("token", ""), paramsGetMeditationFavorite)
            .enqueue(object :
                Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    if (response.isSuccessful) {
                        // Only 200 is parsed; any other success code, such as 204, produces no
                        // view callback at all.
                        if (response.code() == 200) {
                            try {
                                // The body can be read only once; a null body becomes the text
                                // "null", which JSONObject rejects, so the catch below shows a
                                // toast.
                                val jsonResponse = JSONObject(response.body()?.string().toString())
                                val listMeditationFavoriteResponse = gson!!.fromJson(
                                    jsonResponse.toString(), FavoriteMeditationResponse::class.java
                                )
                                view?.apply {
                                    // A missing pagination, data list or lastPage makes a !! throw
                                    // inside the try, which ends in a toast with the HTTP message
                                    // instead of a view update.
                                    setupFavoriteMeditation(listMeditationFavoriteResponse.pagination!!.data!!, listMeditationFavoriteResponse.pagination!!.lastPage!!)
                                }
                            } catch (e: Exception) {
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }
                                Helper.showToast(context!!, response.message())
                            }
                        }
                    } else {
                        // A 401 only shows the logout alert; the view receives nothing.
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
                                // When the error body is not JSON, the catch shows an error_proses
                                // toast with the code appended; for 502 or 504 it also shows the
                                // server connection dialog, so a 504 with an HTML body shows both.
                                val jsonObject = JSONObject(response.errorBody()?.string().toString())
                                showErrorResponseDialog(activity!!, jsonObject)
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

                // Transport failures, such as no connection or a timeout, reach here instead of
                // onResponse, and the view decides how to present them.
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
}
