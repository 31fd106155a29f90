/*
 * Checks a company code against the B2B API and turns the reply into one of the View's callbacks.
 * postCheck shows progress and then queues the request. Each reply or failure hides progress
 * before it calls anything else. A 200 reply whose JSON has an object under "data" leads to
 * codeSuccess. An unsuccessful status or a body that is not JSON leads to codeError, and a network
 * failure leads to showInternetDialog.
 */
package nozero.apps1.ui.company

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.gson.Gson
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.api.ApiUrl
import nozero.apps1.utils.Helper
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CompanyCodePresenter(mContext: Context?, mView: CompanyCodeContract.View, mActivity: Activity) : BasePresenter(),CompanyCodeContract.UserActionListener{
    private var context: Context? = null
    private var view: CompanyCodeContract.View? = null
    private var activity: Activity? = null
    private var gson: Gson? = null

    init {
        context = mContext
        view = mView
        activity = mActivity

        // With a null context the client is not set up, and postCheck's context!! then throws
        // NullPointerException.
        if (mContext != null) {
            initClientInterface(mContext)
        }

        gson = Gson()
    }

    override fun postCheck(code: String) {
        view?.showProgressDialog(true)

        val params: MutableMap<String,String> = HashMap()
        params["code"] = code

        ApiUrl.getApiB2B(context!!).getCheckCompanyCode(params).enqueue(object : Callback<ResponseBody>{
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.showProgressDialog(false)
                if(response.isSuccessful){
                    // A successful status other than 200, such as 204, only hides progress and
                    // calls neither codeSuccess nor codeError.
                    if(response.code() == 200){
                        val body = response.body()
                        // A null body becomes the text "null", which JSONObject cannot parse, so
                        // it reaches codeError like any other unparsable body.
                        val result = try {
                            JSONObject(body?.string().toString())
                        } catch (e: JSONException) {
                            view?.codeError()
                            return
                        }
                        if(Helper.isLog()){
                            Log.e("JSONObject Code", result.toString())
                        }
                        // a missing or null "data" means the code is unknown
                        if(result.optJSONObject("data") != null){

                            view?.codeSuccess()
                        }else{
                            view?.codeError()
                        }

                    }
                }else{
                    view?.codeError()
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
                // The progress dialog is hidden first, so it never stays on screen behind the
                // connection dialog.
                view?.showInternetDialog()
                if(Helper.isLog()){
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }

        })

    }
}
