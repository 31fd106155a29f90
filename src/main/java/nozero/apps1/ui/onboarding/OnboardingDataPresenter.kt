package nozero.apps1.ui.onboarding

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

/**
 * Country and city lists, the biodata save and the WhatsApp code request. During the first login
 * (Prefs is_first_login) the biodata goes to onboarding/biodata/save, afterwards to
 * users/change/profile.
 */
class OnboardingDataPresenter(mContext: Context?, mView: OnboardingDataContract.View, mActivity: Activity) :
    BasePresenter(), OnboardingDataContract.UserActionListener {

    private var context: Context? = mContext
    private var view: OnboardingDataContract.View? = mView
    private var activity: Activity? = mActivity
    private val gson = Gson()

    init {
        // The API client is set up only when a context is given.
        context?.let { initClientInterface(it) }
    }

    /** 30 countries a page by name; the search term is sent only when a name is given. */
    override fun getCountry(name: String?, page: Int) {
        val params = HashMap<String, String>()
        // The "search" key is left out for a null name. An empty name is still sent as an empty
        // search.
        name?.let { params["search"] = it }
        params["page"] = page.toString()
        params["limit"] = "30"
        params["sort"] = "ASC"
        params["by"] = "name"

        getApiClient().getCountry(Prefs.getString("token", ""), params).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Only a 200 is parsed. Any other response, like a parse error, only logs and
                // leaves the view as it was.
                if (response.isSuccessful && response.code() == 200) {
                    try {
                        val items = JSONObject(response.body()?.string().toString()).getJSONObject("data").getJSONArray("data")
                        val list = ArrayList<String>()
                        for (i in 0 until items.length()) {
                            val country = items.getJSONObject(i)
                            // The field order must match what setupCountry expects: name, phone
                            // code, id.
                            list.add(country.getString("name") + ";;;" + country.getString("phoneCode") + ";;;" + country.getString("id"))
                        }
                        // name != null marks the page as a search result, even for an empty name.
                        view?.setupCountry(list, name != null)
                    } catch (e: Exception) {
                        if (Helper.isLog()) Log.e("Error Message", e.message.toString())
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (Helper.isLog()) Log.e("Error Message", t.message.toString())
                call.cancel()
            }
        })
    }

    override fun getCity(search: String, page: Int, countryId: String) {
        val params = HashMap<String, String>()
        // The city filter is always sent, even when empty.
        params["name"] = search
        params["page"] = "$page"
        params["limit"] = "30"
        params["countryId"] = countryId
        params["sort"] = "ASC"
        params["by"] = "name"

        getApiClient().getCity(Prefs.getString("token", ""), params).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful && response.code() == 200) {
                    try {
                        val items = JSONObject(response.body()?.string().toString()).getJSONObject("data").getJSONArray("data")
                        val list = ArrayList<String>()
                        for (i in 0 until items.length()) {
                            val city = items.getJSONObject(i)
                            list.add(city.getString("type") + " " + city.getString("name") + ", " + city.getString("province"))
                        }
                        view?.setupCity(list)
                    } catch (e: Exception) {
                        // A malformed body only logs; errorCity is not called, so the view keeps
                        // its old list.
                        if (Helper.isLog()) Log.e("Error Message", e.message.toString())
                    }
                } else {
                    view?.errorCity()
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.errorCity()
                call.cancel()
            }
        })
    }

    /** Asks the server to send a WhatsApp code to the saved number, then opens its screen. */
    override fun getVerifyWa() {
        // Progress is shown here and hidden first thing in both callbacks.
        view?.showProgressDialog(true)
        getApiClient().getVerifyWa(Prefs.getString("token", "")).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    // A success code other than 200 hides progress and does nothing else.
                    if (response.code() == 200) view?.verifWa()
                } else showError(response, R.string.error_proses)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
                view?.showInternetDialog()
                call.cancel()
            }
        })
    }

    /** address is "Country;City" (city only for Indonesia), phone "62-812...", bornDay yyyy-MM-dd. */
    override fun postPhotoProfile(name: String, email: String, phone: String, address: String, bornDay: String, gender: String, isVerif: Boolean) {
        view?.showProgressDialog(true)
        val params = HashMap<String, RequestBody>()
        params["name"] = name.toRequestBody("text/plain".toMediaTypeOrNull())
        params["email"] = email.toRequestBody("text/plain".toMediaTypeOrNull())
        params["phone"] = phone.toRequestBody("text/plain".toMediaTypeOrNull())
        params["domisili"] = address.toRequestBody("text/plain".toMediaTypeOrNull())
        params["gender"] = gender.toRequestBody("text/plain".toMediaTypeOrNull())
        params["bornday"] = bornDay.toRequestBody("text/plain".toMediaTypeOrNull())

        val token = Prefs.getString("token", "")
        // The flag is read at call time. LoginSession sets it at each login, so the first-login
        // endpoint is used until the next login clears it.
        val call = if (Prefs.getBoolean("is_first_login", false)) getApiClient().postUpdateOnboarding(token, params)
        else getApiClient().postUpdateProfile(token, params)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        try {
                            val model = gson.fromJson(response.body()?.string().toString(), UpdateFotoResponse::class.java)
                            // A body without updateFoto throws here and ends in the toast with the
                            // HTTP reason phrase.
                            view?.setupProfile(model.updateFoto!!, isVerif)
                        } catch (e: Exception) {
                            if (Helper.isLog()) Log.e("Error Message", e.message.toString())
                            Helper.showToast(context, response.message())
                        }
                    }
                } else showError(response, R.string.error_proses)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
                view?.showInternetDialog()
                call.cancel()
            }
        })
    }

    /** 401 logs out; a JSON error body is shown in a dialog, anything else as a toast with the code. */
    private fun showError(response: Response<ResponseBody>, message: Int) {
        // 401 shows only the logout alert.
        if (response.code() == 401) {
            activity?.let { showLogoutAlert(it) }
            return
        }
        try {
            // The error body must be JSON for the dialog. Anything else throws into the toast
            // branch.
            activity?.let { showErrorResponseDialog(it, JSONObject(response.errorBody()?.string().toString())) }
        } catch (e: Exception) {
            // The code is appended straight after the message text, with nothing between them.
            Helper.showToast(context, context?.getString(message) + response.code())
            // 502 and 504 also show the server-connection dialog after the toast.
            if (response.code() == 502 || response.code() == 504) activity?.let { showConnectionFailedServerDialog(it) }
        }
    }
}
