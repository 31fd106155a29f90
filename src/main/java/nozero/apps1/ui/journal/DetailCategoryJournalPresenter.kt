/*
 * Fetches the journals of one category and reports the outcome to its view. The constructor keeps
 * the context, view and activity, and the init block sets up the client only when a context is
 * given. Each request still needs that context to be non-null. A 200 body is parsed into
 * JournalIndex, and its data list is sent to both view setters in turn. Error codes lead to a
 * logout alert, an error dialog or a toast, and transport failures lead to the view's internet
 * dialog.
 */
package nozero.apps1.ui.journal

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import nozero.apps1.R
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.api.ApiUrl
import nozero.apps1.data.model.journal.JournalIndex
import nozero.apps1.utils.Helper
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DetailCategoryJournalPresenter(mContext: Context?, mView: DetailCategoryJournalContract.View, mActivity: Activity): BasePresenter(),
    DetailCategoryJournalContract.UserActionListener {
    private var context: Context? = mContext

    private var view: DetailCategoryJournalContract.View? = mView

    private var activity: Activity? = mActivity

    init {
        if (mContext != null) {
            initClientInterface(mContext)
        }
    }

    private val gson = Gson()


    override fun getDataDetailCategoryJournal(category: String) {
        val params: HashMap<String, String> = HashMap()
        params["category"] = category

        // The request sends the stored token and a single "category" parameter; the callback runs
        // asynchronously after this method returns.
        ApiUrl.getApi2(context!!).getDetailCategoryCategory(Prefs.getString("token", ""), params)
            .enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                    if (response.isSuccessful) {
                        // Any other 2xx code, such as 204, is ignored, and the view receives no
                        // callback at all.
                        if (response.code() == 200) {
                            // A null body becomes the text "null", and JSONObject throws on that
                            // inside the try, so the catch shows a toast.
                            try {
                                val jsonObject = JSONObject(response.body()?.string().toString())
                                val dataJournal =
                                    gson.fromJson(jsonObject.toString(), JournalIndex::class.java)

                                // Both setters get the same list; the recommendation setter
                                // filters it, and the regular one shows all of it. A null data
                                // field calls neither setter.
                                dataJournal.data?.let { view?.setRecommendationJournal(it) }

                                dataJournal.data?.let { view?.setRegularJournal(it) }
                            } catch (e: Exception) {
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }
                                // The HTTP reason phrase is shown, because the success body could
                                // not be parsed.
                                Helper.showToast(context!!, response.message())
                            }
                        }
                    } else {
                        if (response.code() == 401) {
                            // A 401 shows the logout alert without reading the error body.
                            showLogoutAlert(activity!!)
                        } else {
                            if (Helper.isLog()) {
                                Log.e("Error Code", response.code().toString())
                            }
                            if (Helper.isLog()) {
                                Log.e("Error Body", response.errorBody().toString())
                            }
                            try {
                                // The error body is expected to be JSON for the error dialog; a
                                // missing or non-JSON body falls through to the catch.
                                val jsonObject = JSONObject(response.errorBody()?.string().toString())
                                showErrorResponseDialog(activity!!, jsonObject)
                            } catch (e: Exception) {
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }
                                // The toast appends the status code to the generic error text, so
                                // a 500 reads as that text followed by 500.
                                Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code())

                                // Gateway errors 502 and 504 also get the server-connection
                                // dialog, but only when their body was not JSON.
                                if (response.code() == 502 || response.code() == 504) {
                                    showConnectionFailedServerDialog(activity!!)
                                }
                            }
                        }
                    }
                }

                // Reached when no HTTP response arrived at all; the view shows its internet dialog
                // instead of a toast.
                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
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
