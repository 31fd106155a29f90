/*
 * Runs three password-recovery requests through the API client from BasePresenter and reports each
 * result to the view: getReset sends a token with an email, and postForgot and getRefresh each
 * send a lowercased email. Every request shows the progress dialog first and hides it at the start
 * of each callback. On HTTP 200 the body is parsed as JSON and mapped by Gson into an AuthResponse
 * for the view. Error bodies that parse as JSON go to showErrorResponseDialog, while other
 * failures fall back to toasts or the internet dialog. Only getReset also calls setupRefresh after
 * its error paths.
 */
package nozero.apps1.ui.login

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

class ForgotPasswordPresenter(
  mContext: Context?,
  mView: ForgotPasswordContract.View,
  private var activity: Activity,
) : BasePresenter(), ForgotPasswordContract.UserActionListener {

  private var context: Context? = mContext
  private var view: ForgotPasswordContract.View? = mView

  init {
    // The client interface is set up only when a context is given; with a null context this block
    // skips initClientInterface.
    mContext?.also { initClientInterface(it) }
  }

  private var gson = Gson()

  override fun getReset(token: String, email: String) {
    view?.showProgressDialog(true)

    // Values are sent as plain strings, whereas postForgot and getRefresh wrap the email as a
    // text/plain RequestBody.
    val params = HashMap<String, String>()
    params["forgotToken"] = token
    params["email"] = email

    getApiClient().getResetPassword(params).enqueue(object : Callback<ResponseBody> {

      override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        view?.showProgressDialog(false)
        if (response.isSuccessful) {
          if (response.code() == 200) {
            // A non-200 success code such as 204 skips this branch, so the progress dialog closes
            // with no callback to the view.
            val gson = Gson()
            try {
              // With a null body, the safe call yields null and toString() turns it into the text
              // "null", which JSONObject rejects with an exception, so control goes to the catch
              // below. A valid body is parsed once and then re-serialized, so that Gson maps it
              // into AuthResponse.
              val dataObj = JSONObject(response.body()?.string().toString())
              val mResponse = gson.fromJson(dataObj.toString(), AuthResponse::class.java)
              view?.setupReset(mResponse!!)
            } catch (e: Exception) {
              if (Helper.isLog()) {
                e.printStackTrace()
                Log.e("Error Message", Unit.toString())
              }
              // Shows the HTTP reason phrase, for example "OK" for a 200 whose body failed to
              // parse. Then setupRefresh lets the view recover.
              Helper.showToast(context!!, response.message())
              view?.setupRefresh()
            }
          }
        } else {
          if (Helper.isLog()) {
            Log.e("Error Code", response.code().toString())
            Log.e("Error Body", response.errorBody().toString())
          }
          try {
            // A JSON error body such as a 4xx payload is shown through showErrorResponseDialog. A
            // non-JSON body, such as an HTML error page, throws here instead and takes the toast
            // path.
            val dataObj = JSONObject(response.errorBody()?.string().toString())
            showErrorResponseDialog(activity, dataObj)
            view?.setupRefresh()
          } catch (e: Exception) {
            if (Helper.isLog()) {
              e.printStackTrace()
              Log.e("Error Message", Unit.toString())
            }
            // Appends the status code to the error_login text, so a 500 shows that text followed
            // by "500".
            Helper.showToast(
              context!!,
              context!!.getString(R.string.error_login) + response.code().toString()
            )
            view?.setupRefresh()
          }
        }
      }

      // This runs on network or I/O failures that produce no HTTP response, and it always shows
      // the internet dialog whatever the cause. Unlike the error paths in onResponse, it does not
      // call setupRefresh.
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

  override fun postForgot(email: String) {
    view?.showProgressDialog(true)

    val params = HashMap<String, RequestBody>()
    // Lowercasing uses the device's default locale, so the sent text depends on it; under a
    // Turkish locale, for example, "I" becomes dotless "ı".
    params["email"] = email.lowercase(Locale.getDefault()).toRequestBody("text/plain".toMediaTypeOrNull())

    getApiClient().postForgotPassword(params).enqueue(object : Callback<ResponseBody> {

      override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        view?.showProgressDialog(false)
        if (response.isSuccessful) {
          if (response.code() == 200) {
            val gson = Gson()
            try {
              val dataObj = JSONObject(response.body()?.string().toString())
              val mResponse = gson.fromJson(dataObj.toString(), AuthResponse::class.java)
              // A parsed 200 response goes to setupForgot, while parse failures below only toast
              // and, unlike getReset, do not call setupRefresh.
              view?.setupForgot(mResponse!!)
            } catch (e: Exception) {
              if (Helper.isLog()) {
                e.printStackTrace()
                Log.e("Error Message", Unit.toString())
              }
              Helper.showToast(context!!, response.message())
            }
          }
        } else {
          if (Helper.isLog()) {
            Log.e("Error Code", response.code().toString())
            Log.e("Error Body", response.errorBody().toString())
          }
          try {
            val dataObj = JSONObject(response.errorBody()?.string().toString())
            showErrorResponseDialog(activity, dataObj)
          } catch (e: Exception) {
            if (Helper.isLog()) {
              e.printStackTrace()
              Log.e("Error Message", Unit.toString())
            }
            Helper.showToast(
              context!!,
              context!!.getString(R.string.error_login) + response.code().toString()
            )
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

  override fun getRefresh(email: String) {
    view?.showProgressDialog(true)

    val params = HashMap<String, RequestBody>()
    params["email"] = email.lowercase(Locale.getDefault()).toRequestBody("text/plain".toMediaTypeOrNull())

    // This sends the same email part as postForgot but to postForgotPassword2, and a 200 result is
    // delivered to setupForgotCheck instead of setupForgot.
    getApiClient().postForgotPassword2(params).enqueue(object : Callback<ResponseBody> {

      override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        view?.showProgressDialog(false)
        if (response.isSuccessful) {
          if (response.code() == 200) {
            val gson = Gson()
            try {
              val dataObj = JSONObject(response.body()?.string().toString())
              val mResponse = gson.fromJson(dataObj.toString(), AuthResponse::class.java)
              // If Gson returns null here, the non-null assertion throws, and the catch below
              // turns that into a toast of the reason phrase.
              view?.setupForgotCheck(mResponse!!)
            } catch (e: Exception) {
              if (Helper.isLog()) {
                e.printStackTrace()
                Log.e("Error Message", Unit.toString())
              }
              Helper.showToast(context!!, response.message())
            }
          }
        } else {
          if (Helper.isLog()) {
            Log.e("Error Code", response.code().toString())
            Log.e("Error Body", response.errorBody().toString())
          }
          try {
            val dataObj = JSONObject(response.errorBody()?.string().toString())
            showErrorResponseDialog(activity, dataObj)
          } catch (e: Exception) {
            if (Helper.isLog()) {
              e.printStackTrace()
              Log.e("Error Message", Unit.toString())
            }
            Helper.showToast(
              context!!,
              context!!.getString(R.string.error_login) + response.code().toString()
            )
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
        // Cancels the call that has already failed before returning; no retry is attempted.
        call.cancel()
      }

    })

  }

}
