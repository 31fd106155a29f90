/*
 * Presenter for a voucher and payment screen: each method sends one asynchronous Retrofit call
 * carrying the token stored in Prefs under "token", parses the JSON body in the callback and
 * pushes the result into the view. All methods share the view, context, activity and a single Gson
 * instance. Calls go through either getApiClient() or ApiUrl.getApi2(context!!). The methods that
 * use the progress dialog open it before enqueueing and close it first in both callbacks. For
 * postVoucher and redeemVoucherFree, 401 opens the logout alert and other non-2xx codes show an
 * error dialog built from the error body JSON, falling back to a toast, plus a connection dialog
 * for 502 or 504.
 */
package nozero.apps1.ui.payment

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import java.util.HashMap
import java.util.Locale
import nozero.apps1.R
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.api.ApiUrl
import nozero.apps1.data.api.ClientInterface
import nozero.apps1.data.model.finishmeditation.Reward
import nozero.apps1.data.model.payment.PaymentDetail
import nozero.apps1.data.model.payment.Voucher
import nozero.apps1.data.model.response.CategoryCounselingResponse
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
 * The constructor accepts a nullable context, but most callbacks dereference it with !!, so those
 * paths need a non-null context to run.
 */
class VoucherPresenter(mContext:Context?, mView:VoucherContract.View, mActivity:Activity):BasePresenter(), VoucherContract.UserActionListener {
    private var context = mContext
    private var view: VoucherContract.View? = mView
    private var activity = mActivity
    /**
     * Assigned in init, so it is set before any method can use it.
     */
    private lateinit var gson:Gson

    init {
        gson = Gson()
        // initClientInterface runs only when a context is given; with null it is skipped.
        if (mContext != null) {
            initClientInterface(mContext)
        }
    }

    /**
     * Checks a voucher code with the server; isList decides whether the returned voucher field is
     * replaced by the entered code.
     */
    override fun postVoucher(code:String,isList:Boolean){
        view?.showProgressDialog(true)
        // Each value is sent as a text/plain request part under its form field name.
        val map = HashMap<String, RequestBody>()
        map["code"]= code.toRequestBody("text/plain".toMediaTypeOrNull())
        map["platform"]= "adr".toRequestBody("text/plain".toMediaTypeOrNull())
        println("postVoucher$map")
        // Prefs returns an empty string when no token is stored, so the request is still sent.
        val call = getApiClient().postVoucher( Prefs.getString("token",""),map)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Hiding the dialog first means every branch below, including errors, leaves it
                // closed.
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    // isSuccessful covers all 2xx codes, but only 200 is parsed; another 2xx code
                    // just closes the dialog and updates nothing.
                    if (response.code() == 200) {
                        try {
                            // A null body becomes the text "null", which JSONObject rejects, so
                            // the catch below shows the error toast.
                            val  jResult = JSONObject(response.body()?.string().toString())
                            val voucherReponse = this@VoucherPresenter.gson.fromJson<Voucher>(jResult.toString(), Voucher::class.java)
                            if(Helper.isLog())Log.e("voucherReponse",voucherReponse.toString())
                            // In list mode a "free" voucher keeps the voucher value the server
                            // sent; any other type, or non-list mode, gets the entered code.
                            // Example: code "ABC" with type "paid" reaches setupVoucher with
                            // voucher "ABC".
                            if(isList){
                                 if (voucherReponse.type == "free") {
                                     view?.setupVoucher(voucherReponse)
                                } else {
                                     voucherReponse.voucher = code
                                     view?.setupVoucher(voucherReponse)
                                }
                            } else {
                                voucherReponse.voucher = code
                                view?.setupVoucher(voucherReponse)
                            }
                        } catch (e: Exception) {
                            if(Helper.isLog()){
                                Log.e("Error Message", e.printStackTrace().toString())
                            }
                            Helper.showToast(context!!, context!!.getString(R.string.error_proses))
                            if (response.code() == 502 || response.code() == 504) {
                                showConnectionFailedServerDialog(activity)
                            }
                        }
                    }
                } else if (response.code() == 401) {
                    showLogoutAlert(activity!!)
                } else if (response.code() == 903 || response.code() == 904) {
                    if(Helper.isLog())Log.e("tag","====== noted: 903 904")
                    view?.showDialogFailPayment()
                } else if (response.code() == 400) {
                    view?.showVoucherNotValid("expired")
                } else if (response.code() == 404) {
                    view?.showVoucherNotValid("notfound")
                } else if (response.code() == 422) {
                    view?.showVoucherNotValid("havepackage")
                } else {
                    if(Helper.isLog())Log.e("Error Code",response.code().toString() +"")
                    if(Helper.isLog())Log.e("Error Body",response.errorBody().toString() +"")
                    try {
                        // If the error body is not valid JSON the catch runs instead, and the
                        // toast appends the status code, e.g. 500 gives the error_proses text
                        // followed by "500".
                        val jResults = JSONObject(response.errorBody()?.string().toString())
                        showErrorResponseDialog(activity,jResults)
                    } catch (e: Exception) {
                        if(Helper.isLog()) {
                            Log.e("Error Message", e.printStackTrace().toString())
                        }

                        Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
                        // A 502 or 504 also gets the connection-failed dialog after the toast.
                        if (response.code() == 502 || response.code() == 504) {
                            showConnectionFailedServerDialog(activity)
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Covers network failures where no HTTP response arrived.
                view?.showProgressDialog(false)
                view?.showInternetDialog()
                if(Helper.isLog()){
                    Log.e("Error Message", t.printStackTrace().toString())
                }
                call.cancel()
            }
        })
    }

    /**
     * Redeems a voucher through ApiUrl.getApi2, which needs a non-null context here. The outcome
     * decides between opening a payment page, the subscription screen and an error dialog.
     */
    override fun redeemVoucherFree(code:String) {
        view?.showProgressDialog(true)
        val map = HashMap<String, RequestBody>()
        map["code"]= code.toRequestBody("text/plain".toMediaTypeOrNull())
        map["platform"]= "adr".toRequestBody("text/plain".toMediaTypeOrNull())
        println("redeemVoucher$map")
        val call = ApiUrl.getApi2(context!!).redeemVoucher(Prefs.getString("token",""),map)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        try {
                            val jResult = JSONObject(response.body()?.string().toString())
                            if(Helper.isLog())Log.e("tag","=========== noted: redeemvoucher "+jResult)
                            // "success" is matched case-insensitively and needs redirect_url as well.
                            // A missing start_time is passed on as an empty string.
                            if(jResult.getString("message").lowercase(Locale.getDefault()) == "success" && jResult.has("redirect_url")){
                                view?.gotoPayment(jResult.getString("redirect_url"),code,jResult.optString("start_time"))
                            } else if(jResult.getString("message") == "Paket sudah aktif" || jResult.getString("message") == "Package is successfully activated"){
                                view?.goToBerlangganan()
                            } else {
                                // Any other message is shown through the same JSON that was
                                // received.
                                showErrorResponseDialog(activity,jResult)
                            }
                        } catch (e: Exception) {
                            if(Helper.isLog()){
                                Log.e("Error Message", e.printStackTrace().toString())
                            }
                            Helper.showToast(context!!, context!!.getString(R.string.error_proses))
                        }
                       // Logged after every 200 response, even when parsing failed. The name is
                       // lowercased with the default locale and spaces become underscores: code
                       // "ABC1" gives "redeem_voucher_abc1", with "Redeem Voucher ABC1" as the
                       // label.
                       val event = "Redeem Voucher $code"
                        Helper.logFirebaseEvent(context!!,event.lowercase(Locale.getDefault()).replace(" ","_"),event)
                    }
                } else if (response.code() == 401) {
                    showLogoutAlert(activity)
                } else {
                    if(Helper.isLog())Log.e("Error Code",response.code().toString() +"")
                    if(Helper.isLog())Log.e("Error Body",response.errorBody().toString() +"")
                    try {
                        val jResults = JSONObject(response.errorBody()?.string().toString())
                        showErrorResponseDialog(activity,jResults)
                    } catch (e: Exception) {
                        if(Helper.isLog()) {
                            Log.e("Error Message", e.printStackTrace().toString())
                        }

                        Helper.showToast(context!!, context!!.getString(R.string.error_proses) + response.code())
                        if (response.code() == 502 || response.code() == 504) {
                            showConnectionFailedServerDialog(activity)
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
                view?.showInternetDialog()
                if(Helper.isLog()){
                    Log.e("Error Message", t.printStackTrace().toString())
                }
                call.cancel()
            }
        })
    }

    /**
     * Loads payment details filtered by status "pending". Only a 200 reply updates the view; other
     * HTTP codes just close the progress dialog.
     */
    override fun paymentDetail(){
        view?.showProgressDialog(true)
        val map = HashMap<String, String>()
        map["status"] = "pending"
        val call = ApiUrl.getApi2(context!!).getPaymentDetail(Prefs.getString("token",""),map)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                view?.showProgressDialog(false)
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        try {
                            val jResult = JSONObject(response.body()?.string().toString())
                            if(Helper.isLog())Log.e("tag","========== noted: cancelPayment "+jResult)
                            val detailPayment = this@VoucherPresenter.gson.fromJson<PaymentDetail>(jResult.toString(), PaymentDetail::class.java)
                            view?.setupPaymentDetail(detailPayment.data)
                        } catch (e: Exception) {
                            if(Helper.isLog()){
                                Log.e("Error Message", e.printStackTrace().toString())
                            }
                            // The toast shows the HTTP reason phrase from response.message(), not
                            // a string resource.
                            Helper.showToast(context!!,response.message())
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showProgressDialog(false)
                view?.showInternetDialog()
                if(Helper.isLog()){
                    Log.e("Error Message", t.printStackTrace().toString())
                }
                call.cancel()
            }
        })

    }

    /**
     * Sends the cancel request without a progress dialog or any view callback; the reply body is
     * parsed only for logging.
     */
    override fun cancelPayment(id:String){
        val call = getApiClient().cancelPayment(Prefs.getString("token",""),id)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        try {
                            val jResult = JSONObject(response.body()?.string().toString())
                            if(Helper.isLog()) Log.e("tag","========== noted: cancelPayment "+jResult)
                        } catch (e: Exception) {
                            if(Helper.isLog()){
                                Log.e("Error Message", e.printStackTrace().toString())
                            }
                            // Reached when the body is not valid JSON; the HTTP reason phrase is
                            // toasted.
                            Helper.showToast(context!!,response.message())
                        }
                    }
                }
            }
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if(Helper.isLog()){
                    Log.e("Error Message", t.printStackTrace().toString())
                }
                call.cancel()
            }
        })

    }

    /**
     * Loads voucher rewards through getMindfullCard with content set to "voucher". setupReward is
     * called only when data is non-null; parse errors are only logged.
     */
    override fun getVoucher() {
        val map = HashMap<String, String>()
        map["content"] = "voucher"
        val call = getApiClient().getMindfullCard( Prefs.getString("token",""), map)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        try {
                            val jResult = JSONObject(response.body()?.string().toString())
                            val reward = this@VoucherPresenter.gson.fromJson<Reward>(jResult.toString(), Reward::class.java)
                            reward.data?.let { view?.setupReward(it) }
                        } catch (e: Exception) {
                            if(Helper.isLog()){
                                Log.e("Error Message", e.printStackTrace().toString())
                            }
                        }
                    }
                }
            }

            // Network failures are ignored here: no dialog, log or cancel.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            }
        })
    }

    /**
     * Passes type straight to the endpoint and hands the parsed category list to the view.
     */
    override fun getCategoryConseling(type:String) {
        val call = ApiUrl.getApi2(context!!).getCategoryCounseling( Prefs.getString("token",""),type)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        try {
                            val jResult = JSONObject(response.body()?.string().toString())
                            val categoryCounselingResponse = this@VoucherPresenter.gson.fromJson<CategoryCounselingResponse>(jResult.toString(), CategoryCounselingResponse::class.java)
                            // If data is absent, the !! throws, the catch below handles it, and
                            // the HTTP reason phrase is toasted instead.
                            view?.setupCategoryConselling(categoryCounselingResponse.data!!)
                        } catch (e: Exception) {
                            if(Helper.isLog()){
                                Log.e("Error Message", e.printStackTrace().toString())
                            }
                            Helper.showToast(context!!,response.message())
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if(Helper.isLog()){
                    Log.e("Error Message", t.printStackTrace().toString())
                }
                call.cancel()
            }
        })
    }
}
