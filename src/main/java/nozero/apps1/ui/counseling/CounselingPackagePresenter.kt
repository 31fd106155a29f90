/*
 * Loads counseling packages for the chosen filters and reports the outcome to the view.
 * getCounselingPackage shows progress and sends the request asynchronously. Each callback path
 * hides progress first, then branches. A 200 response is parsed into PackageResponse. A 401
 * triggers the logout alert. Other error codes show a dialog built from the JSON error body, or
 * fall back to a toast. Network failure shows the internet dialog. The context, view and activity
 * references are kept for use inside those callbacks.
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
import nozero.apps1.data.model.counseling.PackageResponse
import nozero.apps1.utils.Helper

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CounselingPackagePresenter(
        mContext: Context?,
        mView: CounselingPackageContract.View, mActivity: Activity) : BasePresenter(), CounselingPackageContract.UserActionListener {
    /**
     * getCounselingPackage needs a non-null context, and the error branches need a non-null
     * activity, because both are dereferenced with !!.
     */
    private var context: Context? = mContext
    private var view: CounselingPackageContract.View? = mView
    private var activity: Activity? = mActivity

    init {
        // The API client is set up only when a context is given.
        if (mContext != null) {
            initClientInterface(mContext)
        }
    }

    override fun getCounselingPackage(selectedType: String, selectedTypePackageCounseling: String, selectedTier: String, selectedDuration: String) {
        // Progress opens before the call is queued. onResponse and onFailure each close it as
        // their first step, so no outcome leaves it showing.
        view?.showProgressDialog(true)
        ApiUrl.getApi2(context!!).getCounselingPackage(
                Prefs.getString("token", ""),
                selectedType,
                selectedTypePackageCounseling,
                selectedTier,
                selectedDuration
        ).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    // isSuccessful covers every 2xx code, but only 200 is parsed. A 204, for
                    // example, just hides progress and updates nothing else.
                    if (response.code() == 200) {
                        // This parse is inside the try, so a body that is not JSON shows the
                        // toast.
                        try {
                            // A missing body becomes the text "null", which JSONObject rejects, so
                            // that case also ends in the catch below. The text goes through
                            // JSONObject and back to a string before Gson maps it.
                            val jsonObject = JSONObject(response.body()?.string().toString())
                            val result = gson.fromJson(jsonObject.toString(), PackageResponse::class.java)
                            view?.setupCounselingPackage(result!!)
                        } catch (ex: Exception) {
                            if (Helper.isLog()) {
                                ex.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            Helper.showToast(context!!, response.message())
                        }
                    }
                } else {
                    if (response.code() == 401) {
                        // Any 401 goes straight to the logout alert without reading the error
                        // body.
                        showLogoutAlert(activity!!)
                    } else {
                        if (Helper.isLog()) {
                            Log.e("Error Code", response.code().toString())
                        }
                        if (Helper.isLog()) {
                            Log.e("Error Body", response.errorBody().toString())
                        }
                        try {
                            // The error body is expected to be a JSON object for
                            // showErrorResponseDialog to display. Anything else, including a
                            // missing body, goes to the catch.
                            val jsonObject = JSONObject(response.errorBody()?.string().toString())
                            showErrorResponseDialog(activity!!, jsonObject)
                        } catch (ex: Exception) {
                            if (Helper.isLog()) {
                                ex.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            // For example, a 500 with an HTML body shows the error_proses text
                            // followed by "500" and nothing more. A 502 or 504 also opens the
                            // server connection dialog.
                            Helper.showToast(context!!, context!!.resources.getString(R.string.error_proses) + response.code())
                            if (response.code() == 502 || response.code() == 504) {
                                showConnectionFailedServerDialog(activity!!)
                            }
                        }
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
                // Cancels the call after a transport failure. The dialogs above are already shown
                // by then.
                call.cancel()
            }
        })
    }

    /**
     * Initializers and init blocks run in textual order, so this is assigned after the init block.
     * It is first read only in onResponse, which runs after construction.
     */
    private val gson: Gson = Gson()
}
