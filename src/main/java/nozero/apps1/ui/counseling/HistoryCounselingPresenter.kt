/*
 * Loads a user's finished counseling packages page by page for one month, and opens a session's
 * chat room on request. getDataKonselingSelesai hides the placeholder, shows the progress dialog
 * and sends the token, a done-status filter map and an expired-status map to getUserPackage2. When
 * the reply comes, it hides the dialog and then either hands a non-empty list to the view, shows
 * the empty placeholder on page 1, or shows the error placeholder. counselingOpen and
 * loginPeldavikChat share GlobalVar's process-wide isPeldavikLogin flag: the first open logs in
 * and sets it, and later opens go straight to view.getRoomInfo.
 */
package nozero.apps1.ui.counseling

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs

import nozero.apps1.MyApplication
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.model.SessionHistory
import nozero.apps1.data.model.counseling.PsychologistProfile
import nozero.apps1.data.model.response.ListUserPackageResponse
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * context may be null, and the API client is set up only when it is not; the toast paths below
 * unwrap context with !!, so they expect a non-null context.
 */
class HistoryCounselingPresenter(mContext: Context?, mView: HistoryCounselingContract.View) : BasePresenter(), HistoryCounselingContract.UserActionListener {

    private var context = mContext
    private var view: HistoryCounselingContract.View? = mView

    init {
        if (mContext != null){
            this.initClientInterface(mContext)
        }
    }

    /**
     * page is sent as a string and month is passed unchanged in the same map; page also decides
     * the empty case, because only page 1 shows the empty placeholder.
     */
    override fun getDataKonselingSelesai(page: Int, month: String) {
        view?.showPlaceholder(false,false)
        view?.showProgressDialog(true)

        val status: MutableMap<String, String> = HashMap()
        status["status"] = "done"
        status["page"] = page.toString()
        status["month"] = month

        // This second map carries only status=expired and goes to getUserPackage2 as its own
        // argument, next to the done-status map.
        val statusExpired: MutableMap<String, String> = HashMap()
        statusExpired["status"] = "expired"

        if (Helper.isLog()){
            Log.e("tag", "========== noted: data status $status")
        }

        // The token is read from Prefs under the key token, with an empty string when it is
        // absent; enqueue runs the request asynchronously and later calls onFailure or onResponse.
        getApiClient().getUserPackage2(Prefs.getString("token", ""), status, statusExpired)
            .enqueue(object : Callback<ResponseBody> {
                // A network or conversion failure shows the error placeholder (isInet true)
                // together with the internet dialog.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    view?.showProgressDialog(false)
                    view?.showPlaceholder(true, true)
                    view?.showInternetDialog()
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    view?.showProgressDialog(false)
                    if (response.isSuccessful){
                        // isSuccessful accepts any 2xx code, but only 200 is parsed; for example a
                        // 204 falls to the else branch and shows the error placeholder.
                        when(response.code()){
                            200 ->{
                                val raw = response.body()?.string()
                                // JSONObject throws on a null or non-JSON body, and this sits
                                // inside the try, so such a body reaches the toast.
                                try {
                                    val jObjError = JSONObject(raw.toString())
                                    // Gson maps the re-serialised JSON text onto
                                    // ListUserPackageResponse, whose pagination holds the data
                                    // list and lastPage.
                                    val res = Gson().fromJson(jObjError.toString(), ListUserPackageResponse::class.java)
                                    // The list reaches the view only when data has at least one
                                    // item; lastPage is then forced non-null, so a reply without
                                    // it throws into the catch below.
                                    if (res.pagination?.data != null && !res.pagination.data.isNullOrEmpty()){
                                        val list = ArrayList(res.pagination.data)
                                        view?.setupKonselingSelesai(list, res.pagination.lastPage!!, page)
                                    }else{
                                        // An empty data list shows the empty placeholder only on
                                        // page 1; on later pages, or when pagination or data is
                                        // null, the view gets no call.
                                        if (res.pagination?.data != null && res.pagination.data.isNullOrEmpty() && page == 1){
                                            view?.showPlaceholder(true, false)
                                        }
                                    }
                                }catch (e: Exception){
                                    if (Helper.isLog()){
                                        e.printStackTrace()
                                        Log.e("Error Message", "${e.message}")
                                    }
                                    // The toast shows the HTTP reason phrase from the response,
                                    // not the exception message.
                                    Helper.showToast(context!!, response.message())
                                }
                            }
                            else ->{
                                // A successful code other than 200 shows the error placeholder
                                // without the internet dialog, just like a non-2xx reply below.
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
     * Opens a session's chat room, logging into Peldavik first when this process has not done so
     * yet.
     */
    override fun counselingOpen(session: SessionHistory, nama: String, image: String?, duration: Int, psi: String, psikologData: PsychologistProfile?) {
        // A session without a room id only gets a toast and returns before the progress dialog is
        // shown.
        if (session.peldavikRoomId == null){
            Helper.showToast(context!!,"Room konseling tidak ditemukan")
        }else{
            view?.showProgressDialog(true)
            // Neither branch hides the progress dialog here; within this presenter only the login
            // failure path hides it.
            if (!GlobalVar.getInstance().isPeldavikLogin){
                loginPeldavikChat(session, duration, psi, psikologData, nama, image)
            }else{
                view?.getRoomInfo(session, nama, image, duration, psi, psikologData)
            }
        }
    }

    /**
     * The login failure path clears the flag, hides the progress dialog shown by
     * counselingOpen and shows the error dialog.
     */
    private fun loginPeldavikChat( session: SessionHistory, duration: Int, psi: String, psikologData: PsychologistProfile?, nama: String, image: String?) {
        // Credentials are read from the keys email, user and peldavik_password through
        // Helper.getDecrypt.
        val email = Helper.getDecrypt("email")
        val name = Helper.getDecrypt("user")
        val password = Helper.getDecrypt("peldavik_password")
        // login takes a success lambda and a failure lambda; on success the flag is set before
        // getRoomInfo, so later opens skip the login.
        MyApplication.getInstance().component.userRepository.login(email, password, name, {
            GlobalVar.getInstance().isPeldavikLogin = true
            view?.getRoomInfo(session, nama, image, duration, psi, psikologData)
        }) { throwable ->
            if (Helper.isLog()){
                Log.e("Throwable", "" + throwable.message)
            }
            GlobalVar.getInstance().isPeldavikLogin = false
            view?.showProgressDialog(false)
            view?.showInternetDialog()
        }
    }

}
