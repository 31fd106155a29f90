/*
 * Sends company ("b2b") forgot-password requests and reports each outcome to a view. Both request
 * methods build the same map of text/plain bodies (lowercased email, the fixed "as" value and the
 * company code) and enqueue it on the client from BasePresenter, each on a different endpoint. A
 * 200 body is parsed by Gson into AuthResponse and passed to setupForgot or setupForgotCheck. An
 * error body goes to showErrorResponseDialog, and a transport failure shows the internet dialog.
 * The progress dialog is shown before each call and hidden first in every callback.
 */
package nozero.apps1.ui.company

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.gson.Gson

import java.util.HashMap
import java.util.Locale

import nozero.apps1.R
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.model.auth.AuthResponse
import nozero.apps1.utils.Helper

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The constructor arguments are kept as nullable fields, and every view call goes through ?., so a
 * null view quietly skips all UI updates.
 */
class CompanyForgotPresenter(mContext: Context?, mView: CompanyForgotContract.View, mActivity: Activity) : BasePresenter(), CompanyForgotContract.UserActionListener{
    
    private val context : Context? = mContext
    
    private val view : CompanyForgotContract.View? = mView
    
    private val activity : Activity? = mActivity
    
    private val gson : Gson
    
    init{
        // initClientInterface runs only when a context is passed; with a null context this step is
        // skipped entirely.
        mContext?.let {context ->
            initClientInterface(context)
        }
        gson = Gson()
    }
    
    override fun postForgot(email: String, code: String) {
        
        // Shown before the request is built; onResponse and onFailure both hide it as their first
        // step.
        view?.showProgressDialog(true)
        
        val body : MutableMap<String, RequestBody> = HashMap()
        
        body["email"] = email.lowercase(Locale.getDefault()).toRequestBody("text/plain".toMediaTypeOrNull())
        
        // The "as" part is always the literal b2b, and companyCode is sent exactly as given.
        body["as"] = "b2b".toRequestBody("text/plain".toMediaTypeOrNull())
        
        body["companyCode"] = code.toRequestBody("text/plain".toMediaTypeOrNull())
    
        // enqueue runs the request off the calling thread, and Retrofit on Android delivers these
        // callbacks on the main thread, so the view can be touched directly.
        getApiClient().postForgotPassword(body).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                
                view?.showProgressDialog(false)
                
                if (response.isSuccessful) {
                    // Only 200 is handled, so any other success code such as 204 hides the
                    // progress dialog and nothing else happens.
                    when (response.code()) {
                        200 -> {
                            
                            // string() reads and consumes the body, so it can be read only once;
                            // the JSONObject is turned back into text for Gson.
                            val json = JSONObject(response.body()?.string().toString())
                            
                            val gson = Gson()
                            
                            try {
                                // If Gson fails to map the JSON into AuthResponse, the catch below
                                // shows the HTTP reason phrase as a toast instead.
                                val data = gson.fromJson<AuthResponse>(json.toString(), AuthResponse::class.java)
                                view?.setupForgot(data!!)
                            } catch (ex: Exception) {
                                if (Helper.isLog()) {
                                    ex.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }
                                Helper.showToast(context!!, response.message())
                            }
                            
                        }
                    }
                } else {
                    // Error path for any status outside 200–299; the code and error body are
                    // logged only when Helper.isLog() allows it.
                    if (Helper.isLog()) Log.e("Error Code", response.code().toString())
                    
                    if (Helper.isLog()) Log.e("Error Body", response.errorBody().toString())
                    
                    try {
                        // An error body that is JSON is shown through showErrorResponseDialog.
                        // Otherwise the catch shows the error_login text with the code appended,
                        // e.g. ending in "500".
                        val json = JSONObject(response.errorBody()?.string().toString())
                        showErrorResponseDialog(activity!!, json)
                    } catch (ex: Exception) {
                        if (Helper.isLog()) {
                            ex.printStackTrace()
                            Log.e("Error Message", Unit.toString())
                        }
                        Helper.showToast(context!!, context.getString(R.string.error_login) + response.code())
                    }
                }
            }
            
            // Called when no HTTP response arrived at all; the user sees the internet dialog
            // rather than a server message.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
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
    
    /**
     * Sends the same three parts as postForgot but to postForgotPassword2, and a parsed 200 result
     * goes to setupForgotCheck instead of setupForgot.
     */
    override fun getRefresh(email: String, code: String) {
        view?.showProgressDialog(true)
    
        val body : MutableMap<String, RequestBody> = HashMap()
    
        body["email"] = email.lowercase(Locale.getDefault()).toRequestBody("text/plain".toMediaTypeOrNull())
    
        body["as"] = "b2b".toRequestBody("text/plain".toMediaTypeOrNull())
    
        body["companyCode"] = code.toRequestBody("text/plain".toMediaTypeOrNull())
    
        getApiClient().postForgotPassword2(body).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        
                view?.showProgressDialog(false)
        
                if (response.isSuccessful) {
                    when (response.code()) {
                        200 -> {
                    
                            val json = JSONObject(response.body()?.string().toString())
                    
                            val gson = Gson()
                    
                            try {
                                val data = gson.fromJson<AuthResponse>(json.toString(), AuthResponse::class.java)
                                // Same parse-and-deliver step as in postForgot, with the same
                                // toast fallback when mapping fails.
                                view?.setupForgotCheck(data!!)
                            } catch (ex: Exception) {
                                if (Helper.isLog()) {
                                    ex.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }
                                Helper.showToast(context!!, response.message())
                            }
                    
                        }
                    }
                } else {
                    if (Helper.isLog()) Log.e("Error Code", response.code().toString())
            
                    if (Helper.isLog()) Log.e("Error Body", response.errorBody().toString())
            
                    try {
                        val json = JSONObject(response.errorBody()?.string().toString())
                        showErrorResponseDialog(activity!!, json)
                    } catch (ex: Exception) {
                        if (Helper.isLog()) {
                            ex.printStackTrace()
                            Log.e("Error Message", Unit.toString())
                        }
                        Helper.showToast(context!!, context.getString(R.string.error_login) + response.code())
                    }
                }
            }
    
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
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
