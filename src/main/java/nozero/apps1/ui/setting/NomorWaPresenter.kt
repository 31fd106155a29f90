/*
 * Loads a paged country list for a phone-number settings screen, sends the user's profile with a
 * new phone number, and then asks the server to start verification. The view calls getNegara to
 * fill its country list and postUpdateWa to submit the number. After a 200 update, postUpdateWa
 * saves the returned phone and calls getVerifyWa. A 200 from that call sends the view to the
 * verification step. Every request reads the token from Prefs, and the callbacks reach the screen
 * through the context, view and activity fields set in init.
 */
package nozero.apps1.ui.setting

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs

import nozero.apps1.R
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.model.profil.UpdateFotoResponse
import nozero.apps1.utils.Helper

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NomorWaPresenter(
    mContext: Context?,
    mView: NomorWaContract.View,
    mActivity: Activity
) : BasePresenter(), NomorWaContract.UserActionListener {

    /**
     * Nullable because the constructor accepts a null Context; the callbacks below use context!!
     * in their error paths.
     */
    private var context: Context? = null
    private var view: NomorWaContract.View? = null
    private var activity: Activity? = null
    private lateinit var gson: Gson

    init {
        this.context = mContext
        this.view = mView
        this.activity = mActivity
        // initClientInterface runs only when mContext is non-null, and it runs before any
        // getApiClient call made by the methods below.
        context?.let { initClientInterface(it) }
        gson = Gson()
    }

    /**
     * Builds the query map for one page of countries: page comes from the caller, and limit, sort
     * and by are fixed at 30, ASC and name. For example, getNegara(null, 2) sends page=2,
     * limit=30, sort=ASC, by=name and no search key.
     */
    override fun getNegara(name: String?, page: Int) {
        val params = HashMap<String, String>()
        name?.let {
            params["search"] = it
        }
        params["page"] = page.toString()
        params["limit"] = "30"
        params["sort"] = "ASC"
        params["by"] = "name"

        getApiClient().getCountry(
            Prefs.getString("token", ""),
            params
        ).enqueue(object : Callback<ResponseBody> {

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                when {
                    response.isSuccessful -> {
                        // Only a 200 is handled. Other successful codes, and any response that is
                        // not successful, fall through with no action and leave the view
                        // untouched.
                        when (response.code()) {
                            200 -> {
                                try {
                                    val res = response.body()
                                    // The body is read once as a string and is expected to hold a
                                    // "data" object with its own "data" array of country objects.
                                    val responses = JSONObject(res?.string().toString())
                                    val data = responses.getJSONObject("data")
                                    val items = data.getJSONArray("data")

                                    // Each entry is "name;;;phoneCode;;;id"
                                    val countryArrayList: ArrayList<String> = ArrayList()
                                    // Each country is flattened with ";;;" as separator. For
                                    // example, name "Aland", phoneCode "+358" and id 3 become
                                    // "Aland;;;+358;;;3". getString throws if any of the three
                                    // keys is missing, which jumps to the catch below.
                                    for (i in 0 until items.length()) {
                                        val country = items[i] as JSONObject
                                        countryArrayList.add(
                                            country.getString("name") + ";;;" + country.getString("phoneCode") + ";;;" + country.getString(
                                                "id"
                                            )
                                        )
                                    }

                                    // The flag is true whenever a search name was passed and false
                                    // for plain paging, so the view can tell the two cases apart.
                                    view?.setupNegara(countryArrayList, name != null)


                                } catch (ex: Exception) {
                                    if (Helper.isLog()) {
                                        ex.printStackTrace()
                                        Log.e("Error Message", Unit.toString())
                                    }

                                    // The toast shows the HTTP status message from a successful
                                    // response, because the failure here is in reading the body or its items.
                                    context!!.let {
                                        Helper.showToast(it, response.message())
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // A network failure here is only logged and cancelled; the view gets no dialog or
            // callback.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }
        })
    }

    /**
     * The update endpoint receives the whole profile. Every field except phone is read back from
     * encrypted storage under the keys shown, so only the number changes.
     */
    override fun postUpdateWa(phone: String) {
        view?.showProgressDialog(true)

        val name = Helper.getDecrypt("user").toString()
        val email = Helper.getDecrypt("email").toString()
        val domisili = Helper.getDecrypt("address").toString()
        val bornday = Helper.getDecrypt("born_day").toString()
        val gender = Helper.getDecrypt("gender").toString()

        // Each value becomes a text/plain RequestBody keyed by the server's field name. Note that
        // the stored "address" is sent as "domisili" and "born_day" as "bornday".
        val params = HashMap<String, RequestBody>()
        params["name"] = name.toRequestBody(
            "text/plain".toMediaTypeOrNull()
        )

        params["email"] = email.toRequestBody(
            "text/plain".toMediaTypeOrNull()
        )
        params["phone"] = phone.toRequestBody(
            "text/plain".toMediaTypeOrNull()
        )
        params["domisili"] = domisili.toRequestBody(
            "text/plain".toMediaTypeOrNull()
        )
        params["gender"] = gender.toRequestBody(
            "text/plain".toMediaTypeOrNull()
        )

        params["bornday"] = bornday.toRequestBody(
            "text/plain".toMediaTypeOrNull()
        )

        getApiClient().postUpdateProfile(
            Prefs.getString("token", ""),
            params
        ).enqueue(object : Callback<ResponseBody> {

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // The dialog is hidden as soon as any response arrives; getVerifyWa shows it again
                // when the update succeeds.
                view?.showProgressDialog(false)
                when {
                    response.isSuccessful -> {
                        when (response.code()) {
                            200 -> {
                                try {
                                    val res = response.body()
                                    val responses = JSONObject(res?.string().toString())

                                    // The JSONObject is turned back into a string so Gson can map
                                    // it onto UpdateFotoResponse. This local response is declared
                                    // inside try, so the catch block's response.message() still
                                    // refers to the Retrofit response.
                                    val response = gson.fromJson(
                                        responses.toString(),
                                        UpdateFotoResponse::class.java
                                    )

                                    val update = response.updateFoto

                                    // The phone returned by the server is stored, which may differ
                                    // in format from what was typed. If updateFoto is absent, null
                                    // is passed.
                                    Helper.saveEncrypt("phone", update?.phone)

                                    // Verification is requested only after parsing and saving
                                    // succeed; a parse error goes to the catch and no verification
                                    // call is made.
                                    getVerifyWa()
                                } catch (ex: Exception) {
                                    if (Helper.isLog()) {
                                        ex.printStackTrace()
                                        Log.e("Error Message", Unit.toString())
                                    }

                                    context!!.let {
                                        Helper.showToast(it, response.message())
                                    }
                                }
                            }
                        }
                    }

                    // A 401 is never isSuccessful, so it reaches this branch and shows the logout
                    // alert instead of an error dialog.
                    response.code() == 401 -> {
                        activity?.let {
                            showLogoutAlert(it)
                        }
                    }

                    else -> {
                        if (Helper.isLog()) {
                            Log.e("Error Code", "${response.code()}")
                        }

                        if (Helper.isLog()) {
                            Log.e("Error Body", "${response.errorBody()}")
                        }

                        // The error body is expected to be JSON for showErrorResponseDialog. If it
                        // is not, a toast shows R.string.error_proses followed by the code, for
                        // example the text plus "500". A 502 or 504 also opens the
                        // server-connection dialog.
                        try {
                            val error = response.errorBody()
                            val responseError = JSONObject(error?.string().toString())
                            activity?.let { showErrorResponseDialog(it, responseError) }
                        } catch (ex: Exception) {
                            if (Helper.isLog()) {
                                ex.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }

                            context!!.let {
                                Helper.showToast(it, context!!.resources.getString(R.string.error_proses) + response.code())

                                if (response.code() == 502 || response.code() == 504) activity?.let {
                                    showConnectionFailedServerDialog(it)
                                }
                            }
                        }
                    }
                }
            }

            // Transport failures such as no network or a timeout close the progress dialog and
            // show the internet dialog instead of a server error.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
                view?.showInternetDialog()

                if (Helper.isLog()) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }
        })
    }

    /**
     * Called only from postUpdateWa after the new phone is saved. It reopens the progress dialog
     * for its own request and closes it in each response branch and on failure.
     */
    private fun getVerifyWa() {
        view?.showProgressDialog(true)

        getApiClient().getVerifyWa(
            Prefs.getString("token", "")
        ).enqueue(object : Callback<ResponseBody> {

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                when {
                    response.isSuccessful -> {
                        view?.showProgressDialog(false)
                        // Only a 200 moves the view on; another successful code just closes the
                        // dialog.
                        when (response.code()) {
                            200 -> {
                                view?.goToVerifyWa()
                            }
                        }
                    }
                    else -> {
                        view?.showProgressDialog(false)
                        when {
                            // Error handling mirrors postUpdateWa: 401 leads to the logout alert,
                            // a JSON error body to the error dialog, and anything else to a toast
                            // with the code.
                            response.code() == 401 -> {
                                activity?.let {
                                    showLogoutAlert(it)
                                }
                            }
                            else -> {
                                if (Helper.isLog()) {
                                    Log.e("Error Code", "${response.code()}")
                                }

                                if (Helper.isLog()) {
                                    Log.e("Error Body", "${response.errorBody()}")
                                }

                                try {
                                    val error = response.errorBody()
                                    val responseError = JSONObject(error?.string().toString())
                                    activity?.let { act -> showErrorResponseDialog(act, responseError) }
                                } catch (ex: Exception) {
                                    if (Helper.isLog()) {
                                        ex.printStackTrace()
                                        Log.e("Error Message", Unit.toString())
                                    }

                                    context!!.let {
                                        Helper.showToast(
                                            it,
                                            it.getString(R.string.error_proses) + response.code()
                                        )

                                        // Gateway codes 502 and 504 show the server-connection
                                        // dialog in addition to the toast.
                                        if (response.code() == 502 || response.code() == 504) activity?.let { act -> showConnectionFailedServerDialog(act) }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // As in postUpdateWa, a transport failure closes the progress dialog and shows the
            // internet dialog, and the verification step is not reached.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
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
