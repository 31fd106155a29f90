/*
 * Talks to the backend for the GoPay linking screen: it loads a paged, name-sorted country list
 * and posts a code with a phone number, then hands the parsed JSON back to
 * HubungkanGopayContract.View. Both requests run asynchronously through Retrofit's enqueue, with
 * the auth token read from Prefs under "token" and defaulting to an empty string. The presenter
 * keeps the view, context and activity it was built with and null-checks the view before each
 * callback. Success bodies are parsed with org.json, and postGopay sends 401 responses to the
 * logout alert and other errors to the BasePresenter dialogs.
 */
package nozero.apps1.ui.payment

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pixplicity.easyprefs.library.Prefs

import nozero.apps1.R
import nozero.apps1.base.BasePresenter
import nozero.apps1.utils.Helper

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Callback

class HubungkanGopayPresenter: BasePresenter, HubungkanGopayContract.UserActionListener {

    private var context: Context? = null
    private var view: HubungkanGopayContract.View?= null
    private var activity: Activity?= null
    private var gson: Gson? = null

    /**
     * initClientInterface runs only for a non-null context. The error paths in the callbacks read
     * context and activity with !!, so both must be set by the time a response arrives.
     */
    constructor(context: Context?, view: HubungkanGopayContract.View, activity: Activity) {
        this.context = context
        this.view = view
        this.activity = activity
        if (context != null) {
            initClientInterface(context)
        }
        gson = Gson()
    }


    /**
     * Example: getNegara("ind", 2) sends search=ind, page=2, limit=30, sort=ASC and by=name. With
     * a null name the search key is left out, and isCari is false in setupNegara.
     */
    override fun getNegara(name: String?, page: Int) {
        val param: MutableMap<String, String> = (HashMap())
        if (name != null) {
            param.put("search", name.toString())
        }
        param.put("page", page.toString())
        param.put("limit", "30")
        param.put("sort", "ASC")
        param.put("by", "name")

        getApiClient().getCountry(Prefs.getString("token",""), param)
            .enqueue(
                object : Callback<ResponseBody?> {
                    override fun onResponse(call: retrofit2.Call<ResponseBody?>, response: retrofit2.Response<ResponseBody?>) {
                        if (response.isSuccessful) {
                            var array : JSONArray
                            // Only a successful 200 is handled. Other successful codes and all
                            // error responses produce no view callback.
                            when (response.code()) {
                                200 -> {
                                    try {
                                        // A null body becomes the text "null", which fails to
                                        // parse and lands in the catch below.
                                        val json = JSONObject(response.body()?.string().toString())
                                        val jsonArray = json.getJSONObject("data").getJSONArray("data")
                                        // Each entry is encoded as name;;;phoneCode;;;id
                                        array = JSONArray().apply{
                                            for (i in 0 until jsonArray.length()) {
                                                val item = jsonArray.get(i) as JSONObject
                                                // Example:
                                                // {"name":"Indonesia","phoneCode":"+62","id":"1"}
                                                // becomes "Indonesia;;;+62;;;1". getString throws on
                                                // a missing key, so the whole list is dropped and
                                                // the toast shows instead.
                                                this.put(item.getString("name")+ ";;;"+ item.getString("phoneCode") + ";;;"+item.getString("id"))
                                            }
                                        }

                                        // Copies the encoded strings into the ArrayList that
                                        // setupNegara takes.
                                        var list : ArrayList<String> = ArrayList()
                                        for (i in 0 until array.length()) {
                                            list.add(array.get(i).toString())
                                        }

                                        if(view != null){
                                            // isCari is true whenever a name was passed, even an
                                            // empty one.
                                            view?.setupNegara(list, name != null )
                                        }

                                    } catch (e: java.lang.Exception) {
                                        if (Helper.isLog()) {
                                            e.printStackTrace()
                                            Log.e("Error Message", Unit.toString())
                                        }
                                        Helper.showToast(context!!, response.message())
                                    }
                                }

                            }
                        }
                    }

                    // A transport failure is only logged and the call cancelled; the view gets no
                    // dialog here, unlike in postGopay.
                    override fun onFailure(call: retrofit2.Call<ResponseBody?>, t: Throwable) {
                        if (Helper.isLog()) {
                            t.printStackTrace()
                            Log.e("Error Message", Unit.toString())
                        }
                        call.cancel()
                    }
                }
            )
    }

    override fun postGopay(code: String, phone: String) {
        if (view != null){
            view?.showProgressDialog(true)
        }
        // The payload {"code": ..., "phone": ...} is re-parsed into a Gson JsonObject because the
        // API client's postGopay takes that type; the cast holds since the text is always a JSON
        // object.
        val obj = JSONObject()
        obj.put("code",  code)
        obj.put("phone",  phone)


        val jsonParse = JsonParser().parse(obj.toString())
        val requestJSONApi = jsonParse as JsonObject

        getApiClient().postGopay(Prefs.getString("token",""),  requestJSONApi)
            .enqueue(
                object : Callback<ResponseBody?> {
                    override fun onResponse(call: retrofit2.Call<ResponseBody?>, response: retrofit2.Response<ResponseBody?>) {
                        // The progress dialog opened above closes first on every response, whether
                        // it succeeded or failed.
                        if (view != null){
                            view?.showProgressDialog(false)
                        }

                        if (response.isSuccessful) {
                            when (response.code()) {
                                200 -> {
                                    try {
                                        var json = JSONObject(response.body()?.string().toString())
                                        if (Helper.isLog()) {
                                            Log.e("tag", "========== noted: postgopay $json")
                                        }
                                        // getJSONObject throws when "data" is missing or not an
                                        // object, and the toast below then shows the HTTP status
                                        // message.
                                        view?.setupGopay( json.getJSONObject("data"))

                                    } catch (e: java.lang.Exception) {
                                        if (Helper.isLog()) {
                                            e.printStackTrace()
                                            Log.e("Error Message", Unit.toString())
                                        }
                                        Helper.showToast(context!!, response.message())
                                    }
                                }
                            }
                        } else {
                            when (response.code()) {
                                401 -> {
                                    // An unauthorized response goes to the logout alert and skips
                                    // error-body parsing.
                                    showLogoutAlert(activity!!)
                                }
                                else -> {
                                    if (Helper.isLog()) {
                                        Log.e("Error Code", "" + response.code())
                                    }
                                    if (Helper.isLog()) {
                                        Log.e("Error Body", "" + response.errorBody())
                                    }
                                    try {
                                        // The error body must be JSON for showErrorResponseDialog;
                                        // an empty or non-JSON body falls through to the catch.
                                        val json: JSONObject = JSONObject(response.errorBody()?.string().toString())
                                        showErrorResponseDialog(activity!!, json)
                                    } catch (e: java.lang.Exception) {
                                        if (Helper.isLog()) {
                                            e.printStackTrace()
                                            Log.e("Error Message", Unit.toString())
                                        }
                                        // Example: a 503 with an HTML body shows the error_proses
                                        // text followed by 503, while 502 and 504 also open the
                                        // server-connection dialog.
                                        Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
                                        if (response.code() == 502 || response.code() == 504) {
                                            showConnectionFailedServerDialog(activity!!)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    override fun onFailure(call: retrofit2.Call<ResponseBody?>, t: Throwable) {
                        // With no response at all, the progress dialog closes and the no-internet
                        // dialog shows.
                        if (view != null){
                            view?.showProgressDialog(false)
                        }
                        if (view != null){
                            view?.showInternetDialog()
                        }
                        if (Helper.isLog()) {
                            t.printStackTrace()
                            Log.e("Error Message", Unit.toString())
                        }
                        call.cancel()
                    }
                }
            )
    }
}
