/*
 * Loads one meditation category from the API and hands its class list to the view. The request is
 * queued asynchronously with the stored token. A 200 response is parsed with Gson. A 401 shows the
 * logout alert, other error codes show a dialog or toast, and transport failures show the internet
 * dialog.
 */
package nozero.apps1.ui.meditation

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import nozero.apps1.R
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.model.meditation.CategoryMeditationResponse
import nozero.apps1.data.model.view.DetailMeditation
import nozero.apps1.utils.Helper
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DetailCategoryMeditationPresenter(mContext: Context?, mView: DetailCategoryMeditationContract.View, mActivity: Activity) : BasePresenter(), DetailCategoryMeditationContract.UserActionListener {
    /**
     * The view is nullable so callbacks can reach it through safe calls.
     */
    private var view: DetailCategoryMeditationContract.View? = mView
    private var gson: Gson
    private var context: Context? = mContext
    private var activity : Activity = mActivity

    init {
        // The API client is set up only when a context is given, but gson is always created.
        if (mContext != null){
            initClientInterface(mContext)
        }

        gson = Gson()
    }

    override fun getDataDetailCategoryMeditation(category: String) {
        // The token is read from Prefs and defaults to an empty string when none is saved.
        val call: Call<ResponseBody> =
            getApiClient().getMeditationCategory(Prefs.getString("token",""), "$category")
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        try {
                            // A null body becomes the string "null", so JSONObject throws and the
                            // catch below swallows it.
                            val jsonObject = JSONObject(response.body()?.string().toString())
                            // The parsed object is serialized back to a string before Gson maps it
                            // to CategoryMeditationResponse.
                            val detailCategoryMeditation = gson.fromJson(jsonObject.toString(), CategoryMeditationResponse::class.java)

                            // The same class list feeds both the regular and the recommendation sections
                            val regularmeditation: List<DetailMeditation> = detailCategoryMeditation.data!![0].classesMeditasi
                            // Gson builds List fields as ArrayList, so this cast normally holds;
                            // any failure is silently caught.
                            view?.setRegularMeditation(regularmeditation as ArrayList<DetailMeditation>)

                            val recommendationmeditation: List<DetailMeditation> = detailCategoryMeditation.data!![0].classesMeditasi
                            view?.setRecommendationMeditation(recommendationmeditation as ArrayList<DetailMeditation>)

                        }catch (ex : Exception){}
                    }
                } else {

                    // A 401 is handled before the error body is read, so it never reaches the
                    // toast path.
                    if (response.code() == 401) {
                        showLogoutAlert(activity)
                    } else {

                        if (Helper.isLog())Log.e("Error Code", "${response.code()}")
                        if (Helper.isLog())Log.e("Error Body", "${response.errorBody()}")
                        try {
                            // A JSON error body goes to the error dialog. A body that is not JSON
                            // falls through to the toast with the code appended.
                            val jsonObj = JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(activity,jsonObj)
                        } catch (e: Exception) {
                            if (Helper.isLog()){
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            Helper.showToast(context!!,context!!.getString(R.string.error_proses)+"${response.code()}")
                            // For example, a 504 with an HTML body first shows the toast ending in
                            // 504 and then the server connection dialog.
                            if (response.code() == 502 || response.code() == 504){
                                showConnectionFailedServerDialog(activity)
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // This runs only for transport failures, not for HTTP error codes.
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
