/*
 * Loads counseling filter data from the server and hands it to a view, and it can also send a
 * custom category name. getTierField and getCounselingPackage share one flow. Each shows a
 * progress dialog and sends an async Retrofit call with the token stored in Prefs. On success it
 * parses the body into a model with the shared Gson and passes the model to the view. A 401
 * response triggers the logout alert, and other errors show a dialog built from the error body, or
 * a toast when that body is not JSON. postCounselingCategoryCustom sends its request without
 * touching the view.
 */
package nozero.apps1.ui.counseling

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pixplicity.easyprefs.library.Prefs

import nozero.apps1.R
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.api.ApiUrl
import nozero.apps1.data.model.counseling.CategoryCustomResponse
import nozero.apps1.data.model.counseling.CounselingTierFieldResponse
import nozero.apps1.data.model.counseling.PackageResponse
import nozero.apps1.utils.Helper

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements the contract's user actions, and uses BasePresenter helpers for the logout, error and
 * server dialogs.
 */
class CounselingPsychologistFilterPresenter(
    mContext: Context?,
    mView: CounselingPsychologistFilterContract.View,
    mActivity: Activity
) : BasePresenter(),
    CounselingPsychologistFilterContract.UserActionListener {
    private var context: Context? = mContext
    /**
     * Nullable, and every view call goes through ?., so UI updates are skipped once this is null.
     */
    private var view: CounselingPsychologistFilterContract.View? = mView
    /**
     * Passed to the BasePresenter dialog helpers, which need an Activity rather than a plain
     * Context.
     */
    private var activity: Activity = mActivity
    private var gson: Gson
    init {
        // initClientInterface runs only when a context was given; the later requests still
        // dereference context with !!.
        mContext?.let {
            initClientInterface(it)
        }
        // One Gson instance is reused by all three callbacks to map response JSON onto the model
        // classes.
        gson = Gson()
    }
    /**
     * Sends tier and counselingType unchanged with the saved token, where a missing token becomes
     * an empty string. The parsed result goes to setupTierField.
     */
    override fun getTierField(tier: String, counselingType: String) {
        view?.showProgressDialog(true)
        val call = ApiUrl.getApi2(this.context!!)
            .getTierField(Prefs.getString("token", ""),tier,counselingType)
        // enqueue returns at once, and the outcome arrives later in onResponse or onFailure.
        call.enqueue(object : Callback<ResponseBody>{
            // Reached when no HTTP response came back at all, so an internet dialog is shown
            // instead of a server error.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
                view?.showInternetDialog()
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", t.toString())
                }
                call.cancel()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // The progress dialog is hidden before any branching, so every response path
                // clears it.
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    // isSuccessful covers codes 200 to 299, but only 200 is handled. A 204, for
                    // example, hides the progress dialog and shows nothing else.
                    if (response.code() == 200) {
                        // JSONObject throws on a body that is not a JSON object, and this parse
                        // sits inside the try below, so a malformed 200 body is caught here.
                        // A null body becomes the text "null" before parsing.
                        try {
                            val mRawValue = JSONObject(response.body()?.string().toString())
                            val data = gson.fromJson(mRawValue.toString(), CounselingTierFieldResponse::class.java)
                            view?.setupTierField(data)
                        }catch (e : Exception){
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", e.toString())
                            }
                            // response.message() is the HTTP reason phrase of a 200 response,
                            // shown when the body could not be parsed.
                            Helper.showToast(context!!, response.message())
                        }
                    }
                } else {
                    // A 401 response skips error-body parsing and goes straight to the logout
                    // alert.
                    if (response.code() == 401)
                        showLogoutAlert(this@CounselingPsychologistFilterPresenter.activity)
                    else {
                        if (Helper.isLog())
                            Log.e("Error Code", "" + response.code())
                        if (Helper.isLog())
                            Log.e("Error Body", response.errorBody().toString())
                        try {
                            // A gateway page that is not a JSON object, such as HTML, throws here
                            // and falls to the catch below.
                            val errorResponse = JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(this@CounselingPsychologistFilterPresenter.activity, errorResponse)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", e.toString())
                            }
                            // The toast joins the error_proses string with the numeric code. A 500
                            // response, for example, shows that text followed by "500".
                            Helper.showToast(
                                context!!,
                                context!!.resources.getString(R.string.error_proses) + response.code()
                            )
                            // The extra server dialog appears only when the error body was not
                            // JSON and the code is 502 or 504.
                            if (response.code() == 502 || response.code() == 504) {
                                showConnectionFailedServerDialog(activity)
                            }
                        }
                    }
                }
            }

        })

    }
    /**
     * Passes the four selections in the order type, package type, tier, duration. The result goes
     * to setupCounselingPackage.
     */
    override fun getCounselingPackage(selectedType: String, selectedTypePackageCounseling: String, selectedTier: String, selectedDuration: String) {
        view?.showProgressDialog(true)
        val call = ApiUrl.getApi2(this.context!!)
            .getCounselingPackage(Prefs.getString("token", ""),selectedType,selectedTypePackageCounseling, selectedTier, selectedDuration)
        call.enqueue(object : Callback<ResponseBody>{
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
                view?.showInternetDialog()
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", t.toString())
                }
                call.cancel()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    // The same 200-only check applies here, so other 2xx codes end with just the
                    // progress dialog hidden.
                    if (response.code() == 200) {
                        try {
                            val mRawValue = JSONObject(response.body()?.string().toString())
                            val data = gson.fromJson(mRawValue.toString(), PackageResponse::class.java)
                            view?.setupCounselingPackage(data)
                        }catch (e : Exception){
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", e.toString())
                            }
                            Helper.showToast(context!!, response.message())
                        }
                    }
                } else {
                    // Error handling matches getTierField: a 401 triggers the logout alert, and
                    // any other code tries a JSON error dialog before falling back to a toast.
                    if (response.code() == 401)
                        showLogoutAlert(this@CounselingPsychologistFilterPresenter.activity)
                    else {
                        if (Helper.isLog())
                            Log.e("Error Code", "" + response.code())
                        if (Helper.isLog())
                            Log.e("Error Body", response.errorBody().toString())
                        try {
                            val errorResponse = JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(this@CounselingPsychologistFilterPresenter.activity, errorResponse)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", e.toString())
                            }
                            Helper.showToast(
                                context!!,
                                context!!.resources.getString(R.string.error_proses) + response.code()
                            )
                            if (response.code() == 502 || response.code() == 504) {
                                showConnectionFailedServerDialog(activity)
                            }
                        }
                    }
                }
            }

        })
    }
    /**
     * Builds the body {"name": name} with org.json and then reparses it into a Gson JsonObject,
     * which is the type the API method takes. No progress dialog is shown.
     */
    override fun postCounselingCategoryCustom(name: String) {
        val param = JSONObject()
        param.put("name", name)
        val parser = JsonParser()
        // The cast holds because the text always comes from serializing a JSONObject.
        val json = parser.parse(param.toString()) as JsonObject

        val call = ApiUrl.getApi2(this.context!!).postCounselingCategoryCustom(Prefs.getString("token", ""),json)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Non-success responses, 401 included, take no branch here, so the user sees
                // nothing.
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        try {
                            val mRawValue = JSONObject(response.body()?.string().toString())
                            var data = gson.fromJson(mRawValue.toString(), CategoryCustomResponse::class.java)
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                e.printStackTrace()
                                Log.e("Error Message", e.toString())
                            }
                        }
                    }
                }
            }

            // Failures are only logged when logging is on; no dialog or toast is shown.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", t.toString())
                }
                call.cancel()
            }
        })
    }
}
