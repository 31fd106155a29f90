/*
 * Drives the referral screen. Each fetch shows the view's progress indicator and enqueues an
 * asynchronous request carrying the stored "token" preference. Its callback hides the indicator,
 * parses the body as JSON, and reports one of three things to the view: the referral code, the
 * rewards from used codes, or a bonus expiry date. The share methods build intents that hand the
 * referral text to one app, to a web intent or to the system chooser, and some report failures
 * with toasts. The context may be null, and each view call is guarded by a null check.
 */
package nozero.apps1.ui.reward

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs

import java.net.URLEncoder

import nozero.apps1.R
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.model.referal.ExpiredDateBonus
import nozero.apps1.data.model.referal.RewardList
import nozero.apps1.ui.reward.ListReferralContract.UserActionListener
import nozero.apps1.ui.reward.ListReferralContract.View
import nozero.apps1.utils.Helper.Companion.isLog
import nozero.apps1.utils.Helper.Companion.showToast

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The context is optional while the view and activity are required; in this class the activity is
 * used only for the error dialog.
 */
class ListReferralPresenter(
    mContext: Context?, mView: View,
    mActivity: Activity
) : BasePresenter(), UserActionListener {

    private var view: View? = null
    private var context: Context? = null
    private var activity: Activity? = null
    private val gson: Gson


    /**
     * setPackage limits the chooser to that one app; if starting it throws, a toast reports the
     * app as not installed.
     */
    override fun shareToWhatsapp(referral: String) {
        try {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.type = "text/plain"
            sendIntent.setPackage("com.whatsapp")
            sendIntent.putExtra(Intent.EXTRA_TEXT, referral)
            context?.startActivity(Intent.createChooser(sendIntent, "Share with"))
        } catch (e: Exception) {
            showToast(context!!, "WhatsApp not Installed")
        }
    }

    /**
     * Returns true when the package manager knows the package; getApplicationInfo throws for
     * unknown names, and any exception counts as absent.
     */
    fun isAppAvailable(context: Context, packageName: String): Boolean {
        return try {
            val pm = context.packageManager
            pm.getApplicationInfo(packageName, 0)
            true
        } catch (e: Exception) {
            false
        }
    }

    override fun shareToLine(referral: String) {
        try {
            if (isAppAvailable(context!!, "jp.naver.line.android")) {
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_VIEW
                // The text is URL-encoded into the query, so "AB 12" becomes "AB+12";
                // FLAG_ACTIVITY_NEW_TASK lets the start work from a non-activity context.
                sendIntent.data = Uri.parse("https://line.me/R/msg/text/?" + URLEncoder.encode(referral, "UTF-8"))
                sendIntent.setPackage("jp.naver.line.android")
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context?.startActivity(sendIntent)
            }
            else{
                showToast(context!!, "Line not Installed")
            }
        } catch (e: Exception) {

            if(isLog())     Log.e("ERROR LINE", e.toString())
            showToast(context!!, "Line not installed in your device")
        }
    }

    override fun shareToTwitter(referral: String) {
        try{
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_VIEW
            // Opens the tweet web intent with the referral as the text parameter, handled by
            // whichever app claims the URL.
            sendIntent.data = Uri.parse("https://twitter.com/intent/tweet?text=$referral")
            context?.startActivity(sendIntent)
        }
        catch (e:Exception){
            showToast(context!!, "Twitter not Installed")
        }
    }

    /**
     * Sends plain text to the system chooser with no target package; any exception is ignored.
     */
    override fun shareToAll(referral: String) {
        try {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.type = "text/plain"
            sendIntent.putExtra(Intent.EXTRA_TEXT, referral)
            context?.startActivity(Intent.createChooser(sendIntent, "Share with"))
        }
        catch (e: Exception){

        }


    }


    /**
     * Without a context initClientInterface is skipped, while each fetch below still calls
     * getApiClient.
     */
    init {
        context = mContext
        view = mView
        activity = mActivity
        if(mContext!=null) initClientInterface(mContext)
        gson = Gson()
    }



    /**
     * Fetches the user's referral code and passes its "referralCode" value to setReferralCode as a
     * string.
     */
    override fun getReferralCode() {
        if (view != null) view!!.showProgressDialog(true)
        // The token is read from preferences on every call and defaults to an empty string when
        // none is stored.
        val callCall: Call<ResponseBody> = getApiClient().getReferralCode(Prefs.getString("token",""))
        callCall.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                // Hiding the indicator first means every response, successful or not, clears it.
                if (view != null) view!!.showProgressDialog(false)
                if (response.isSuccessful) {
                    // A success code other than 200, such as 201, only hides the indicator.
                    if (response.code() == 200) {
                        try {
                            // A null body becomes the text "null", which is not a JSON object and
                            // falls to the catch.
                            val jsonObj = JSONObject(
                                response.body()
                                    ?.string().toString()
                            )
                            // Indexing a missing key throws, which also ends in the toast showing
                            // the HTTP status message.
                            val referralCode = jsonObj["referralCode"]
                            if (view != null)
                                view!!.setReferralCode(referralCode.toString())
                        } catch (jse: Exception) {
                            if(isLog())   Log.e("Error Message", jse.message.toString())
                            showToast(context!!, response.message())
                        }
                    }
                } else {
                    if(isLog())   Log.e("Error Code", response.code().toString())
                    if(isLog()) Log.e("Error Body", response.errorBody().toString())
                    // The error body is parsed as JSON for showErrorResponseDialog; if parsing
                    // fails, the toast appends the status code to the error_login string, for
                    // example that text followed by 500.
                    try {
                        val jsonObj = JSONObject(
                            response.errorBody()
                                ?.string().toString()
                        )
                        showErrorResponseDialog(activity!!, jsonObj)
                    } catch (jse: Exception) {
                        if(isLog()) Log.e("Error Message", jse.message.toString())
                        showToast(
                            context!!, context!!.getString(R.string.error_login) +
                                    response.code()
                        )
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                if (view != null) view!!.showProgressDialog(false)
                if(isLog())  Log.e("Error Message", t.message.toString())
                // On transport failure the indicator is hidden and the call is cancelled; the view
                // gets no outcome.
                call.cancel()
            }
        })
    }

    /**
     * Fetches rewards tied to used referral codes and deserialises the whole JSON into RewardList.
     */
    override fun getReferralCodeUsed() {
        if (view != null) view!!.showProgressDialog(true)
        val callCall: Call<ResponseBody> = getApiClient().getReferralCodeUsed(Prefs.getString("token",""))
        callCall.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                if (view != null) view!!.showProgressDialog(false)
                // Non-success responses, like transport failures, only hide the indicator.
                if (response.isSuccessful) {
                    try {
                        val jsonObj = JSONObject(
                            response.body()
                                ?.string().toString()
                        )
                        val dataList = Gson().fromJson(jsonObj.toString(), RewardList::class.java)
                        // An empty list calls nothing on the view; a null data field throws on the
                        // !! and is reported as ReferralCodeNotUsed, as is any parse failure.
                        if(dataList.data!!.size!=0) {
                            if (view != null) {
                                view!!.ReferralCodeUsed(dataList.data!!)
                            }
                        }

                    } catch (jse: Exception) {
                        if (view != null) {
                            view!!.ReferralCodeNotUsed()
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                if (view != null) view!!.showProgressDialog(false)
            }
        })
    }

    /**
     * Fetches the bonus expiry and maps the parsed ExpiredDateBonus to one of two view outcomes.
     */
    override fun getExpiredDateBonus() {
        if (view != null) view!!.showProgressDialog(true)
        val callCall: Call<ResponseBody> = getApiClient().getExpiredDateBonus(Prefs.getString("token",""))
        callCall.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                if (view != null) view!!.showProgressDialog(false)
                if (response.isSuccessful) {
                    try {
                        val jsonObj = JSONObject(
                            response.body()
                                ?.string().toString()
                        )
                        val dataList = Gson().fromJson(jsonObj.toString(), ExpiredDateBonus::class.java)
                        // throws when the response has no "message" field
                        jsonObj["message"]
                        // An empty data list means not used; otherwise the first item's endDate is
                        // sent, and a null data field reaches the else branch, where the safe
                        // calls yield the text "null".
                        if(dataList.data!=null && dataList.data!!.size==0 ){
                            if (view != null) {
                                view!!.ReferralCodeNotUsed()
                            }
                        }
                        else{
                            if (view != null) {
                                view!!.ReferralExpired(dataList.data?.get(0)?.endDate.toString())
                            }
                        }


                    } catch (jse: Exception) {
                        // Parse errors and a missing "message" field both end here and report the
                        // code as not used.
                        println("Masuk sini")
                        if (view != null) {
                            view!!.ReferralCodeNotUsed()
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                if (view != null) view!!.showProgressDialog(false)
            }
        })
    }






}
