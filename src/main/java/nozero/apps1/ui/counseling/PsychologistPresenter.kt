/*
 * Loads the user's psychologist packages from the API in two modes. Active packages are fetched
 * page by page for the main list. Finished packages are filtered by day, month and year, sorted
 * newest-updated first, ten per page. Each response body is parsed as JSON and then mapped by Gson
 * to ListUserPackageResponse, and the view gets the list, the server's lastPage and the requested
 * page. counselingOpen checks that the session has a room id, then either asks MainActivity to log
 * in to Peldavik or lets the view fetch the room info. Every view call uses a safe call, so
 * nothing is shown once the view is null.
 */
package nozero.apps1.ui.counseling

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import java.util.Date
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.model.SessionHistory
import nozero.apps1.data.model.auth.User
import nozero.apps1.data.model.response.ListUserPackageResponse
import nozero.apps1.data.model.view.UserPackage
import nozero.apps1.ui.main.MainActivity
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PsychologistPresenter(mContext: Context?, mView: PsychologistContract.View, mActivity: Activity) :
    BasePresenter(),
    PsychologistContract.UserActionListener {
    private var context: Context? = mContext
    private var view: PsychologistContract.View? = mView
    private var gson: Gson = Gson()
    private var activity: Activity = mActivity

    /**
     * The API client is set up here, before any request method runs; with a null context this step
     * is skipped.
     */
    init {
        context?.let { initClientInterface(it) }
    }

    /**
     * The placeholder is cleared and the spinner shown before the request; both callbacks hide the
     * spinner again.
     */
    override fun getDataCounselingClient(page: Int, isRefresh: Boolean) {
        view?.showPlaceholder(false, false)
        view?.showProgressBar(true)

        val param = HashMap<String, String>()
        param["page"] = page.toString()
        param["status"] = "active"

        // The stored token is sent as-is, or an empty string if none is saved.
        getApiClient()
            .getPsychologPackageList(Prefs.getString("token", ""), param)
            .enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    view?.showProgressBar(false)
                    view?.showPlaceholder(true, true)
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    view?.showProgressBar(false)
                    if (response.isSuccessful) {
                        // isSuccessful accepts any 2xx code, but only exactly 200 is parsed; a
                        // 204, for example, shows the error placeholder.
                        if (response.code() == 200) {
                            try {
                                // A null body becomes the text "null", which JSONObject rejects;
                                // the catch below then shows a toast.
                                val jsonRes =
                                    JSONObject(response.body()?.string().toString())
                                val listUserPackageResponse = Gson().fromJson(
                                    jsonRes.toString(),
                                    ListUserPackageResponse::class.java
                                )

                                // An empty first page shows the empty-state placeholder and
                                // returns early, but an empty later page still goes to the view.
                                if (page == 1) {
                                    listUserPackageResponse.pagination?.let {
                                        if (it.data?.isEmpty() == true) {
                                            view?.showPlaceholder(true, false)
                                            return
                                        }
                                    }
                                }

                                // A missing data list or lastPage throws here, and the catch below
                                // turns that into a toast.
                                view?.setupCounselingClient(
                                    listUserPackageResponse?.pagination?.data!!,
                                    listUserPackageResponse.pagination.lastPage!!,
                                    page, isRefresh
                                )
                            } catch (e: Exception) {
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }
                                // The toast shows the HTTP status message of the response, not the
                                // exception text.
                                Helper.showToast(context!!, response.message())
                            }
                        } else {
                            view?.showPlaceholder(true, true)
                        }
                    } else {
                        view?.showPlaceholder(true, true)
                    }
                }
            })
    }

    override fun counselingOpen(
        session: SessionHistory, user: User,
        duration: Int, psi: String
    ) {
        // When the room id is missing, the method returns before the progress dialog is shown, so
        // nothing needs closing.
        if (session.peldavikRoomId == null) {
            Helper.showToast(context!!, "Room konseling tidak ditemukan")
            return
        }
        view?.showProgressDialog(true)
        // When the user is not logged in to Peldavik, MainActivity starts the login with the same
        // arguments. The progress dialog is not closed here.
        if (!GlobalVar.getInstance().isPeldavikLogin) {
            MainActivity.getInstance().loginPeldavik(
                session, user, duration, psi, null, null, null,
                "psikolog"
            )
        } else {
            view?.getRoomInfo(session, user, duration, psi)
        }
    }

    /**
     * This mode has no spinner or placeholder; every path, including failure, non-200 and parse
     * errors, ends in showBottom().
     */
    override fun getDataSesiSelesai(page: Int, year: String, month: String, day: String, dateHistory: Date) {
        val param = HashMap<String, String>()
        param["page"] = page.toString()
        param["status"] = "done"
        param["sort"] = "desc"
        // Ten per page, newest updatedAt first; year, month and day are passed through exactly as
        // given.
        param["limit"] = "10"
        param["by"] = "updatedAt"
        param["month"] = month
        param["year"] = year
        param["day"] = day

        getApiClient()
                .getPsychologPackageList(Prefs.getString("token", ""), param)
                .enqueue(object : Callback<ResponseBody> {
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        view?.showBottom()
                    }

                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        if (response.isSuccessful && response.code() == 200) {
                            try {
                                val jsonRes = JSONObject(response.body()?.string().toString())
                                val res = Gson().fromJson(jsonRes.toString(), ListUserPackageResponse::class.java)

                                // An empty first page sends nothing to the view. An empty later
                                // page falls to the else branch and passes an empty list.
                                if (res?.pagination?.data?.isEmpty() == true && page == 1) {
                                    //belum pernah konseling selesai
                                } else {
                                    // A null data list fails this cast and is caught below. The
                                    // copy gives the ArrayList that setupKonselingSelesai
                                    // requires.
                                    val list: ArrayList<UserPackage> =
                                        ArrayList(res?.pagination?.data as List<UserPackage>)

                                    view?.setupKonselingSelesai(list, res.pagination?.lastPage!!, page, dateHistory)
                                }
                            } catch (e: Exception) {
                                if (Helper.isLog()) {
                                    e.printStackTrace()
                                    Log.e("Error Message", Unit.toString())
                                }
                            }
                        }
                        // This runs after both branches and after a caught parse error, so the
                        // view is always told the load has ended.
                        view?.showBottom()
                    }
                })
    }
}
