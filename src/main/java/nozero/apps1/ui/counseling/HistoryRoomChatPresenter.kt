/*
 * Loads finished counseling packages for one partner, from either the client side or the
 * psychologist side, and opens a session's chat room. Both loaders hide the placeholder, show the
 * progress bar and send the stored token and a filter map. When the reply comes, they hide the bar
 * and then give the view a list, show the empty placeholder on page 1, or show the error
 * placeholder. The client loader also sends an expired-status map to getUserPackage2, while the
 * psychologist loader asks getPsychologPackageList for ten items per page, sorted by updatedAt
 * descending. Both open methods read GlobalVar's isPeldavikLogin flag; when it is unset they pass
 * the login to MainActivity.getInstance().loginPeldavik with the tag "room", and otherwise they
 * ask the view for room info.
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
import nozero.apps1.ui.main.MainActivity
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * context may be null, and the API client is set up only when it is not; the toast paths unwrap
 * context with !!, so they expect a non-null context.
 */
class HistoryRoomChatPresenter(mContext: Context?, mView: HistoryRoomChatContract.View) : BasePresenter(), HistoryRoomChatContract.UserActionListener {

    private var context = mContext
    private var view: HistoryRoomChatContract.View? = mView

    init {
        if (mContext != null){
            this.initClientInterface(mContext)
        }
    }

    /**
     * partnerId is sent under the key partnerId, together with status=done and the page number as
     * a string.
     */
    override fun getDataCounselingClient(page: Int, partnerId: String) {
        view?.showPlaceholder(false,false)
        view?.showProgressBar(true)

        val status: MutableMap<String, String> = HashMap()
        status["status"] = "done"
        status["page"] = page.toString()
        status["partnerId"] = partnerId

        val statusExpired: MutableMap<String, String> = HashMap()
        statusExpired["status"] = "expired"

        if (Helper.isLog()){
            Log.e("tag", "========== noted: data status $status")
        }

        // The token comes from Prefs under the key token, with an empty string when it is absent;
        // the expired map goes as a separate argument.
        getApiClient().getUserPackage2(Prefs.getString("token", ""), status, statusExpired)
            .enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    view?.showProgressBar(false)
                    view?.showPlaceholder(true, true)
                    view?.showInternetDialog()
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    view?.showProgressBar(false)
                    if (response.isSuccessful){
                        // Only a 200 reply is parsed; any other 2xx code falls to the else branch
                        // and shows the error placeholder.
                        when(response.code()){
                            200 ->{
                                val raw = response.body()?.string()
                                // Parsing happens inside the try, so a null or non-JSON body is
                                // handled by the toast path.
                                try {
                                    val jObjError = JSONObject(raw.toString())
                                    val res = Gson().fromJson(jObjError.toString(), ListUserPackageResponse::class.java)
                                    // The list reaches the view only when it has at least one
                                    // item; lastPage is forced non-null, so a reply without it
                                    // ends in the catch.
                                    if (res.pagination?.data != null && !res.pagination.data.isNullOrEmpty()){
                                        val list = ArrayList(res.pagination.data)
                                        view?.setupDataCounselingClient(list, res.pagination.lastPage!!, page)
                                    }else{
                                        // An empty list shows the empty placeholder only on page
                                        // 1; on a later page, or when pagination or data is null,
                                        // the view gets no call.
                                        if (res.pagination?.data != null && res.pagination.data.isNullOrEmpty() && page == 1){
                                            view?.showPlaceholder(true, false)
                                        }
                                    }
                                }catch (e: Exception){
                                    if (Helper.isLog()){
                                        e.printStackTrace()
                                        Log.e("Error Message", "${e.message}")
                                    }
                                    // The toast shows the HTTP reason phrase, not the exception
                                    // message.
                                    Helper.showToast(context!!, response.message())
                                }
                            }
                            else ->{
                                view?.showPlaceholder(true, true)
                            }
                        }
                    }else{
                        view?.showPlaceholder(true, true)
                    }
                }
            })
    }

    /**
     * A session without a room id only gets a toast and returns before the progress bar is shown.
     */
    override fun clientOpenRoom( session: SessionHistory, name: String, image: String?, duration: Int, psi: String, psychologistData: PsychologistProfile?) {
        if (session.peldavikRoomId == null){
            Helper.showToast(context!!,"Room konseling tidak ditemukan")
        }else{
            view?.showProgressBar(true)
            if (!GlobalVar.getInstance().isPeldavikLogin){
                // Login is passed to the MainActivity singleton with a null user; this presenter
                // neither sets the flag nor hides the progress bar on this branch.
                MainActivity.getInstance().loginPeldavik(session, null,  duration, psi, psychologistData, name, image, "room")
            }else{
                view?.getRoomInfoClient(session, name, image, duration, psi, psychologistData)
            }
        }
    }

    /**
     * Unlike the client loader, this one sends no expired map and adds sort=desc, limit=10 and
     * by=updatedAt, so each page holds at most ten items ordered by updatedAt descending.
     */
    override fun getDataCounselingPsychologist(page: Int, partnerId: String) {
        view?.showPlaceholder(false,false)
        view?.showProgressBar(true)

        val status: MutableMap<String, String> = HashMap()
        status["page"] = page.toString()
        status["status"] = "done"
        status["sort"] = "desc"
        status["limit"] = "10"
        status["by"] = "updatedAt"
        status["partnerId"] = partnerId

        getApiClient().getPsychologPackageList(Prefs.getString("token", ""), status)
            .enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    view?.showProgressBar(false)
                    view?.showPlaceholder(true, true)
                    view?.showInternetDialog()
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    view?.showProgressBar(false)
                    if (response.isSuccessful) {
                        when (response.code()) {
                            200 -> {
                                val raw = response.body()?.string()
                                try {
                                    val jObjError = JSONObject(raw.toString())
                                    val res = Gson().fromJson(jObjError.toString(), ListUserPackageResponse::class.java)
                                    // The checks run the other way round from the client loader:
                                    // only an empty list on page 1 shows the empty placeholder,
                                    // and everything else goes to the view; for example page 3
                                    // with data [] hands the view an empty list.
                                    if (res.pagination?.data?.isEmpty() == true && page == 1){
                                        view?.showPlaceholder(true, false)
                                    }else{
                                        // a missing pagination or data list fails here and ends in the catch below
                                        val list = ArrayList(res.pagination?.data)
                                        // lastPage is forced non-null as well, so a reply that has
                                        // data but no lastPage also ends in the catch.
                                        view?.setupDataCounselingPsychologist(list, res.pagination?.lastPage!!, page)
                                    }
                                }catch (e: Exception){
                                    if (Helper.isLog()){
                                        e.printStackTrace()
                                        Log.e("Error Message", "${e.message}")
                                    }
                                    Helper.showToast(context!!, response.message())
                                }
                            }
                            else ->{
                                // Non-200 success codes and non-2xx replies both show the error
                                // placeholder, without the internet dialog.
                                view?.showPlaceholder(true, true)
                            }
                        }
                    }else{
                        view?.showPlaceholder(true, true)
                    }
                }
            })
    }

    /**
     * Without a room id the method only toasts, and the progress bar is never shown.
     */
    override fun psychologistOpenRoom( session: SessionHistory, user: User?, duration: Int, psi: String, psychologistData: PsychologistProfile?) {
        if (session.peldavikRoomId == null){
            Helper.showToast(context!!,"Room konseling tidak ditemukan")
        }else{
            view?.showProgressBar(true)
            if (!GlobalVar.getInstance().isPeldavikLogin){
                // user is forced non-null only on this login branch, and its name goes through
                // toString, so a null name arrives as the text "null".
                MainActivity.getInstance().loginPeldavik(session, user!!, duration, psi, psychologistData, user.name.toString(), user.image,"room")
            }else{
                // Once logged in, the view receives user exactly as passed, even when it is null.
                view?.getRoomInfoPsychologist(session, user, duration, psi, psychologistData)
            }
        }
    }

}
