/*
 * Loads finished counseling packages page by page for a given date, and opens the room of a chosen
 * session. getDataSesiSelesai builds the query, sends it with the stored token, and drives the
 * view's progress bar and placeholder from the result. counselingOpen checks the session's room
 * id, then either logs in first through MainActivity or asks the view for room info.
 */
package nozero.apps1.ui.counseling

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs

import nozero.apps1.base.BasePresenter
import nozero.apps1.data.model.SessionHistory
import nozero.apps1.data.model.auth.User
import nozero.apps1.data.model.counseling.PsychologistProfile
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

class FinishCounselingPresenter : BasePresenter, FinishCounselingContract.UserActionListener {
    /**
     * The property initializers below run before this body, so the values assigned here are not
     * overwritten by their null defaults.
     */
    constructor(
        mContext: Context?,
        mView: FinishCounselingContract.View
    ) {
        this.context = mContext
        this.view = mView
        if (mContext != null) {
            initClientInterface(mContext)
        }
    }

    private var context: Context? = null
    private var view: FinishCounselingContract.View? = null
    override fun getDataSesiSelesai(
        page: Int,
        year: String,
        month: String,
        day: String
    ) {
        // Any earlier placeholder is hidden and the bar is shown before the request. Every
        // callback path hides the bar again.
        view?.showPlaceholder(false, false)
        view?.showProgressBar(true)
        // The query is fixed: status done, newest updatedAt first, 10 items per page, filtered by
        // the given year, month and day strings.
        val params: MutableMap<String, String> = HashMap()
        params["page"] = page.toString()
        params["status"] = "done"
        params["sort"] = "desc"
        params["limit"] = "10"
        params["by"] = "updatedAt"
        params["month"] = month
        params["year"] = year
        params["day"] = day
        getApiClient().getPsychologPackageList(
            Prefs.getString("token", ""), params
        ).enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                view?.showProgressBar(false)
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        val gson = Gson()
                        try {
                            val js = JSONObject(response.body()?.string().toString())
                            val responseBody = gson.fromJson(
                                js.toString(),
                                ListUserPackageResponse::class.java
                            )
                            // An empty list is treated as "no data" only on page 1. An empty later
                            // page still goes to setupKonselingSelesai, so the view gets an empty
                            // list and the last page number. A null data list makes the ArrayList
                            // constructor throw, and a null lastPage throws at the !!. Both end in
                            // the catch, which shows the response message as a toast.
                            if (responseBody.pagination?.data != null &&
                                responseBody.pagination?.data!!.isEmpty() && page == 1
                            ) {
                                view?.showPlaceholder(true, false)
                            } else {
                                val list: ArrayList<UserPackage> = ArrayList(
                                    responseBody.pagination?.data
                                )
                                view?.setupKonselingSelesai(
                                    list,
                                    responseBody.pagination?.lastPage!!, page
                                )
                            }
                        } catch (e: Exception) {
                            if (Helper.isLog()) {
                                Log.e("Error Message", e.printStackTrace().toString())
                            }
                            Helper.showToast(context!!, response.message())
                        }
                    } else {
                        // Non-200 success codes and unsuccessful responses both show the
                        // placeholder with isInet true, with no dialog or toast.
                        view?.showPlaceholder(true, true)
                    }
                } else {
                    view?.showPlaceholder(true, true)
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                view?.showProgressBar(false)
                view?.showPlaceholder(true, true)
                view?.showInternetDialog()
            }
        })
    }

    override fun counselingOpen(
        session: SessionHistory, user: User?, duration: Int,
        psi: String,
        psikologData: PsychologistProfile?
    ) {
        // A session without a room id cannot be opened. A fixed toast is shown and nothing else
        // happens.
        if (session.peldavikRoomId == null) {
            Helper.showToast(context!!, "Room konseling tidak ditemukan")
        } else {
            view?.showProgressDialog(true)
            // The progress dialog is shown here but this method never hides it. Without a login,
            // loginPeldavik receives the same session data, two nulls and the tag "finish".
            // Otherwise the view's getRoomInfo is called directly.
            if (!GlobalVar.getInstance().isPeldavikLogin) {
                MainActivity.getInstance().loginPeldavik(
                    session, user, duration, psi, psikologData, null, null,
                    "finish"
                )
            } else {
                view?.getRoomInfo(session, user, duration, psi, psikologData)
            }
        }
    }
}
