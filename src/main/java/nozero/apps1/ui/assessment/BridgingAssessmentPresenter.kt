/*
 * Fetches the assessment questions for the bridging screen and hands them to its view.
 * getQuestionAssessment shows progress and calls the API with the stored token. On HTTP 200 it
 * parses the body into AssessmentQuestionModel and passes its data to setupQuestionAssessment. A
 * body that fails to parse brings up the connection dialog and a toast, while transport failures
 * only hide the progress.
 */
package nozero.apps1.ui.assessment

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.model.assessment.AssessmentQuestionModel
import nozero.apps1.utils.Helper
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BridgingAssessmentPresenter(
    mContext: Context?,
    mView: BridgingAssessmentContract.View,
    mActivity: Activity
) : BasePresenter(), BridgingAssessmentContract.UserActionListener {

    private var context: Context? = mContext
    private var view: BridgingAssessmentContract.View? = mView
    private var activity: Activity? = mActivity
    private val gson = Gson()

    init {
        // The API client is set up only when a context is given.
        mContext?.let { initClientInterface(it) }
    }

    override fun getQuestionAssessment() {

        view?.showProgressDialog(true)
        // The token is read from Prefs and falls back to an empty string when none is stored.
        val apiService = getApiClient().getQuestionAssessment(Prefs.getString("token",""))
        apiService.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    view?.showProgressDialog(false)
                    when(response.code()){
                        200 -> {

                            // A null body turns into the text "null" here, which JSONObject
                            // rejects, so it lands in the catch below.
                            val responsesString = response.body()?.string().toString()
                            try {
                                // Parsing into JSONObject first makes any body that is not a JSON
                                // object throw before Gson sees it.
                                val responses = JSONObject(responsesString)
                                val model = gson.fromJson(responses.toString(), AssessmentQuestionModel::class.java)
                                view?.setupQuestionAssessment(model.data)

                            } catch (e: Exception) {
                                // The progress was already hidden above; the view then shows the
                                // connection dialog and a toast with the HTTP reason phrase.
                                view?.showProgressDialog(false)
                                view?.showInternetDialog()
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }
                                Helper.showToast(context!!, response.message())
                            }
                        }
                    }
                } else {
                    view?.showProgressDialog(false)
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }
        })
    }
}
