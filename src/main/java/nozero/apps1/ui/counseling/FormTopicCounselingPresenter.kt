/*
 * Loads the counseling categories of one type from the API and passes them to the view, turning
 * each kind of failure into a toast, a dialog or a logout prompt. The constructor sets up the
 * client interface only when a context is given, and getCategoryCounseling needs that context
 * again when it builds the request. Each request shows the progress dialog first, and every
 * callback path hides it before doing anything else. The view is held as nullable, so any view
 * call is skipped while it is null.
 */
package nozero.apps1.ui.counseling

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs

import nozero.apps1.R
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.api.ApiUrl
import nozero.apps1.data.model.response.CategoryCounselingResponse
import nozero.apps1.utils.Helper.Companion.isLog
import nozero.apps1.utils.Helper.Companion.showToast

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FormTopicCounselingPresenter(
    mContext: Context?, mView: FormTopicCounselingContract.View,
    private val mActivity: Activity
) : BasePresenter(),
    FormTopicCounselingContract.UserActionListener {

    private var context: Context? = mContext
    private var view: FormTopicCounselingContract.View? = mView
    private val gson = Gson()


    init {
        if (mContext != null) {
            initClientInterface(mContext)
        }
    }

    override fun getCategoryCounseling(type: String) {
        view?.showProgressDialog(true)
        // The token is read from Prefs on each call and is an empty string when none is stored;
        // context!! throws if the presenter was built with a null context.
        ApiUrl.getApi2(context!!).getCategoryCounseling(Prefs.getString("token", ""), type)
            .enqueue(object :
                Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>, response: Response<ResponseBody>
                ) {
                    view?.showProgressDialog(false)
                    if (response.isSuccessful) {
                        // A successful reply with any code other than 200, such as 204, only hides
                        // the progress dialog and shows nothing else.
                        if (response.code() == 200) {
                            // A null body gives the text "null", which JSONObject rejects inside
                            // the try, so that exception is caught here.
                            try {
                                val responObject = JSONObject(response.body()?.string().toString())
                                val categoryCoun = gson.fromJson(
                                    responObject.toString(),
                                    CategoryCounselingResponse::class.java
                                )

                                // A reply whose data is null throws on !!, and the catch below
                                // turns that into a toast of the HTTP status message.
                                view?.setupCategoryCounseling(categoryCoun.data!!)
                            } catch (e: Exception) {
                                if (isLog()) {
                                    e.printStackTrace()
                                    Log.e(
                                        "Error Message",
                                        Unit.toString()
                                    )
                                }

                                context!!.showToast(response.message())
                            }
                        }
                    } else if (response.code() == 401) {
                        // 401 is not a successful code, so it reaches this branch after
                        // isSuccessful fails and asks the user to log in again instead of showing
                        // an error.
                        showLogoutAlert(mActivity)
                    } else {
                        if (isLog()) Log.e("Error Code", response.code().toString())
                        if (isLog()) Log.e("Error Body", response.errorBody().toString())

                        try {
                            // This is the one read of the error body; a missing or non-JSON body
                            // sends control to the catch below.
                            val errObject = JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(mActivity, errObject)
                        } catch (e: Exception) {
                            if (isLog()) {
                                e.printStackTrace()
                                Log.e(
                                    "Error Message",
                                    Unit.toString()
                                )
                            }

                            // The code is appended right after the resource string, so a 500 reply
                            // shows that string followed by "500".
                            context!!.showToast(context!!.resources.getString(R.string.error_proses) + "${response.code()}")

                            // Gateway errors 502 and 504 also show the server connection dialog,
                            // but only when the error body could not be parsed.
                            if (response.code() == 502 || response.code() == 504) {
                                showConnectionFailedServerDialog(mActivity)
                            }
                        }
                    }
                }

                override fun onFailure(
                    call: Call<ResponseBody>, t: Throwable
                ) {
                    // A transport failure, such as no network, has no response code, so it always
                    // ends in the internet dialog.
                    view?.showProgressDialog(false)
                    view?.showInternetDialog()
                    if (isLog()) t.printStackTrace()
                    if (isLog()) Log.e(
                        "Error Message",
                        Unit.toString()
                    )
                    call.cancel()
                }
            })
    }
}
