/*
 * Loads the stories of one category from the backend and passes them to a RilivStoryContract.View.
 * getStory runs only while a view is attached. It shows progress, sends the Prefs token and the
 * category as a query parameter, and enqueues a Retrofit call. The callback hides progress, and on
 * a 200 reply it parses the body into StoryResponse with Gson and delivers pagination.data. A
 * network failure shows the connection dialog instead.
 */
package nozero.apps1.ui.home

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import java.util.HashMap
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.api.ApiUrl
import nozero.apps1.data.model.story.StoryResponse
import nozero.apps1.utils.Helper
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RilivStoryPresenter :BasePresenter,RilivStoryContract.UserActionListener{


    private var context: Context? = null
    private var view: RilivStoryContract.View? = null
    private var activity: Activity? = null
    private var gson = Gson()
    constructor(
        mContext: Context?,
        mView: RilivStoryContract.View,
        mActivity: Activity
    ) : super() {
        context = mContext
        view = mView
        activity = mActivity
    }
    override fun getStory(category: String) {
        // The callbacks use this captured view reference rather than re-reading the view field.
        view?.let {
            it.showProgressDialog(true)
            val queryMap = HashMap<String, String>()
            // The code is sent as given, for example "tu" from the activity.
            queryMap["category"] = category
            // Requires a non-null context because of !!.
            ApiUrl.getApi2(context!!)
                .getAllStoryNew(Prefs.getString("token",""),queryMap)
                .enqueue(object : Callback<ResponseBody>{
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        it.showProgressDialog(false)
                        if (response.isSuccessful&& response.code()==200){
                        // string() consumes the body, so it can be read only this once.
                        val json = JSONObject(response?.body()?.string().toString())

                        try {
                            val storyResponse = gson.fromJson(
                                json.toString(),
                                StoryResponse::class.java
                            )

                                // If pagination or its data is absent, !! throws into the catch
                                // below and the list is left as it was.
                                it.setupStory(
                                    storyResponse.pagination!!.data!!
                                )
                            }catch (e: Exception) {
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message",Unit.toString())
                                }
                            }
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        // Progress is hidden before the connection dialog appears.
                        it.showProgressDialog(false)
                        it.showInternetDialog()
                    }
                })
        }
    }
}
