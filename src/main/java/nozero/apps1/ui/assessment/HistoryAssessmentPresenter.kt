/*
 * Fetches the user's assessment history and tells the history view what to show.
 * getHistoryAssessmentList hides the placeholder, shows progress and calls the API with the stored
 * token. A non-empty list goes to setupList and an empty one shows the plain placeholder. Failed
 * or non-200 calls show the placeholder with the isInet flag set, while a body that cannot be
 * parsed only produces a toast.
 */
package nozero.apps1.ui.assessment

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.model.assessment.HistoryAssessment
import nozero.apps1.utils.Helper
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HistoryAssessmentPresenter(
    mContext: Context?,
    mView: HistoryAssessmentContract.View) : BasePresenter(), HistoryAssessmentContract.UserActionListener {

    private var context: Context? = mContext
    private var view: HistoryAssessmentContract.View? = mView

    init {
        mContext?.let { initClientInterface(it) }
    }

    override fun getHistoryAssessmentList() {

        // Hiding the placeholder first clears one left from an earlier attempt.
        view?.showPlaceholder(false, false)
        view?.showProgressDialog(true)
        val apiService = getApiClient().getHistoryAssessment(Prefs.getString("token",""))
        apiService.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

                // A transport failure sets the failure message and also opens the connection
                // dialog.
                view?.showProgressDialog(false)
                view?.showPlaceholder(true, true)
                view?.showInternetDialog()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Progress is hidden for every response before its code is checked.
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    when(response.code()){
                        200 -> {
                            val responsesString = response.body()?.string().toString()
                            try {
                                // A null body arrives as the text "null", which JSONObject
                                // rejects, so it goes to the catch.
                                val responses = JSONObject(responsesString)
                                val gson = Gson()
                                val model = gson.fromJson(responses.toString(), HistoryAssessment::class.java)

                                if (model.data.isNotEmpty()) {
                                    view?.setupList(model.data)
                                } else {
                                    // isInet false keeps the placeholder's existing message text.
                                    view?.showPlaceholder(true, false)
                                }
                            } catch (e: Exception) {
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }
                                Helper.showToast(context!!, response.message())
                            }
                        }
                        else -> {
                            view?.showPlaceholder(true, true)
                        }
                    }
                } else {
                    view?.showPlaceholder(true, true)
                }
            }
        })
    }
}
