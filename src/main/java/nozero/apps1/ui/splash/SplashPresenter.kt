package nozero.apps1.ui.splash

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.model.AppInfoResponse
import nozero.apps1.utils.Helper
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Loads the app info (colours, banners, version) as soon as the splash creates it. Failures are
 * silent: the splash routes on its timer whatever the reply.
 */
class SplashPresenter(mContext: Context, mView: SplashContract.View) : BasePresenter(),
    SplashContract.UserActionListener {

    private var view: SplashContract.View? = mView

    init {
        initClientInterface(mContext)
        getAppInfo()
    }

    override fun getAppInfo() {
        getApiClient().getAppInfo().enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful && response.code() == 200) {
                    try {
                        val json = JSONObject(response.body()?.string().toString())
                        val model = Gson().fromJson(json.toString(), AppInfoResponse::class.java)
                        if (model.data != null) view?.setupInfo(model.data!!)
                    } catch (e: Exception) {
                        if (Helper.isLog()) Log.e("Error Message", e.message.toString())
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (Helper.isLog()) Log.e("Error Message", t.message.toString())
                call.cancel()
            }
        })
    }
}
