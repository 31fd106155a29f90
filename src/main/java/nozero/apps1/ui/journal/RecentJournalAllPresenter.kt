/*
 * Fetches the journal list with the token stored in Prefs and hands its data list to the view. The
 * constructor stores context, view and activity, and calls initClientInterface only when the
 * context is non-null; getRecentJournal still needs a non-null context, as context!! throws. The
 * progress dialog is shown before enqueueing and hidden first in both callbacks, so it closes on
 * every outcome.
 */
package nozero.apps1.ui.journal

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.api.ApiUrl
import nozero.apps1.data.model.journal.JournalIndex
import nozero.apps1.utils.Helper
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RecentJournalAllPresenter(
    mContext: Context?,
    mView: RecentJournalAllContract.View,
    mActivity : Activity
) : BasePresenter(), RecentJournalAllContract.UserActionListener {
    private var context: Context? = null
    private var view: RecentJournalAllContract.View? = null
    private var activity : Activity? = null
    private val gson = Gson()

    init {
        context = mContext
        view = mView
        activity = mActivity
        if (mContext != null) {
            initClientInterface(mContext)
        }
    }

    override fun getRecentJournal() {
        view?.showProgressDialog(true)
        ApiUrl.getApi2(context!!).getJournalAll(Prefs.getString("token", "")).enqueue(object :
            Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    // isSuccessful covers every 2xx code, but only 200 is parsed; a 204, for
                    // instance, just closes the dialog.
                    if (response.code() == 200) {
                        val responseBody = response.body()
                        try {
                            // A body that is not valid JSON throws here and ends in the toast.
                            val jsonObject = JSONObject(responseBody?.string().toString())
                            // The JSONObject is turned back into text for Gson; when data is null
                            // the view is never called.
                            val results = gson.fromJson(jsonObject.toString(), JournalIndex::class.java).data
                            results?.let {
                                view?.setupRecentJournal(it)
                            }
                        } catch (e: java.lang.Exception) {
                            if (Helper.isLog) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                            // Shown only when parsing fails; non-2xx responses show nothing.
                            Helper.showToast(context!!, response.message())
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                view?.showProgressDialog(false)
                if (Helper.isLog) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                // onFailure only logs, when Helper.isLog is set, and cancels the call; the view
                // gets no further notice.
                call.cancel()
            }
        })
    }


}
