/*
 * Presents the referral reward screen: it hands a referral text to WhatsApp, Line, Twitter or the
 * system share sheet, and fetches the user's referral code, the list of used referrals and the
 * bonus expiry date from the API. Each fetch shows the view's progress dialog, enqueues an
 * asynchronous call with the token stored in Prefs (empty string when absent), hides the dialog in
 * both callbacks, then parses the body before calling back into the view. Context, view and
 * activity are captured in init and read by the other methods, and the toast and error-dialog
 * paths dereference context and activity with !!.
 */
package nozero.apps1.ui.reward

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log

import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs

import java.net.URLEncoder

import nozero.apps1.R
import nozero.apps1.base.BasePresenter
import nozero.apps1.data.model.referal.ExpiredDateBonus
import nozero.apps1.data.model.referal.RewardList
import nozero.apps1.utils.Helper

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReferralPresenter(
    mContext: Context?,
    mView: ReferralContract.View,
    mActivity: Activity,
) : BasePresenter(),
    ReferralContract.UserActionListener {
    /**
     * Nullable holders filled in init; the share and fetch error paths use context!!, so a null
     * context makes those paths throw.
     */
    private var context: Context? = null
    private var view: ReferralContract.View? = null
    private var activity: Activity? = null
    private var gson: Gson? = null

    /**
     * Builds a plain-text ACTION_SEND aimed at WhatsApp; the package lookup and startActivity
     * share one catch, so a missing app or a failed launch both end in the same toast.
     */
    override fun shareToWhatsapp(referral: String) {
        val pm = context?.packageManager
        try {
            val waIntent = Intent(Intent.ACTION_SEND)
            waIntent.setType("text/plain")
            // Throws when WhatsApp is not installed
            pm?.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA)
            waIntent.setPackage("com.whatsapp")
            waIntent.putExtra(Intent.EXTRA_TEXT, referral)
            // The chooser wraps an intent already pinned to one package, so it only offers
            // WhatsApp targets.
            context?.startActivity(Intent.createChooser(waIntent, "Share with"))
        } catch (e: java.lang.Exception) {
            Helper.showToast(context!!, "WhatsApp not Installed")
        }
    }

    /**
     * getApplicationInfo throws NameNotFoundException for an absent package, which the catch turns
     * into false.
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

    /**
     * Checks Line's package first and only then opens Line's message URL; any exception from
     * encoding or launching falls to the catch, which logs when Helper.isLog is set and shows a
     * toast.
     */
    override fun shareToLine(referral: String) {
        try {
            val lineAppPackage = "jp.naver.line.android"
            var isLineInstalled = false
            if (isAppAvailable(context!!, lineAppPackage)) {
                isLineInstalled = true
            }
            if (isLineInstalled) {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                // URLEncoder uses form encoding, so a referral text such as "use ABC" becomes
                // "use+ABC" in the query.
                intent.data = Uri.parse("https://line.me/R/msg/text/?" + URLEncoder.encode(referral, "UTF-8"))
                intent.setPackage(lineAppPackage)
                // NEW_TASK lets the launch work even when context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context?.startActivity(intent)
            } else {
                Helper.showToast(context!!, "Line not Installed")
            }
        } catch (e: java.lang.Exception) {
            if (Helper.isLog) {
                Log.e("ERROR LINE", e.toString())
            }
            Helper.showToast(context!!, "Line not installed in your device")
        }
    }

    /**
     * Opens the tweet web intent with ACTION_VIEW, so any handler of the URL, app or browser, may
     * take it; the toast shows only when the launch throws.
     */
    override fun shareToTwitter(referral: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(Uri.parse("https://twitter.com/intent/tweet?text=" + URLEncoder.encode(referral, "UTF-8")))
            context?.startActivity(intent)
        } catch (e: java.lang.Exception) {
            Helper.showToast(context!!, "Twitter not Installed")
        }
    }

    /**
     * Generic share sheet with no package filter; any exception is dropped with no feedback.
     */
    override fun shareToAll(referral: String) {
        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, referral)
            context?.startActivity(Intent.createChooser(shareIntent, "Share with"))
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Fetches the referral code: only a 200 response is parsed, so other 2xx codes just hide the
     * dialog and leave the view unchanged.
     */
    override fun getReferralCode() {
        if (view != null) {
            view!!.showProgressDialog(true)
        }
        val getPromo = apiClient.getReferralCode(
            Prefs.getString("token", "")
        )
        getPromo.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (view != null) view!!.showProgressDialog(false)
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        var jsonRESULTS: JSONObject? = null
                        try {
                            // A null body becomes the text "null", which JSONObject rejects,
                            // sending control to the catch and its toast of the HTTP message.
                            jsonRESULTS = JSONObject(response.body()?.string().toString())
                            // get throws JSONException when the key is absent, which also leads to
                            // the toast.
                            val referralCode = jsonRESULTS["referralCode"]
                            if (view != null) view!!.setReferralCode(referralCode.toString())
                        } catch (e: java.lang.Exception) {
                            if (Helper.isLog) {
                                Log.e(
                                    "Error Message",
                                    e.message.toString()
                                )
                            }
                            Helper.showToast(context!!, response.message())
                        }
                    }
                } else {
                    if (Helper.isLog) {
                        Log.e("Error Code", response.code().toString())
                    }
                    if (Helper.isLog) {
                        Log.e(
                            "Error Body",
                            response.errorBody().toString()
                        )
                    }
                    // Non-2xx path: the error body is parsed as JSON and passed with the activity
                    // to showErrorResponseDialog.
                    var jsonRESULTS: JSONObject? = null
                    try {
                        jsonRESULTS = JSONObject(response.errorBody()?.string().toString())
                        showErrorResponseDialog(activity!!, jsonRESULTS)
                    } catch (e: java.lang.Exception) {
                        if (Helper.isLog) {
                            Log.e(
                                "Error Message",
                                e.message.toString()
                            )
                        }
                        // Fallback when the error body is not JSON: the error_login text with the
                        // status code appended, for example ending in 500.
                        Helper.showToast(
                            context!!,
                            context!!.getString(R.string.error_login) + response.code()
                        )
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (view != null) view!!.showProgressDialog(false)
                if (Helper.isLog) {
                    Log.e("Error Message", t.message.toString())
                }
                // Called after a transport failure; the user sees only the dialog disappear.
                call.cancel()
            }
        })
    }

    /**
     * Fetches the referrals that used this user's code; non-2xx responses and parse errors only
     * hide the dialog.
     */
    override fun getReferralCodeUsed() {
        if (view != null) {
            view!!.showProgressDialog(true)
        }
        val getPromo = apiClient.getReferralCodeUsed(
            Prefs.getString("token", "")
        )
        getPromo.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (view != null) view!!.showProgressDialog(false)
                if (response.isSuccessful) {
                    var jsonRESULTS: JSONObject? = null
                    try {
                        jsonRESULTS = JSONObject(response.body()?.string().toString())
                        val data: RewardList
                        // The JSONObject is turned back into a string so Gson can map it onto
                        // RewardList.
                        data = Gson().fromJson<RewardList>(
                            jsonRESULTS.toString(),
                            RewardList::class.java
                        )
                        // An empty list leaves the view untouched; a null list reaches the else
                        // branch, where !! throws into the empty catch.
                        if (data.data?.size == 0){
                        } else {
                            if (view != null) view!!.ReferralCodeUsed(data.data!!)
                        }
                    } catch (e: java.lang.Exception) {
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (view != null) view!!.showProgressDialog(false)
            }
        })
    }

    /**
     * Fetches bonus expiry data and forwards only the endDate of the first entry to the view.
     */
    override fun getExpiredDateBonus() {
        if (view != null) {
            view!!.showProgressDialog(true)
        }
        val getPromo = apiClient.getExpiredDateBonus(
            Prefs.getString("token", "")
        )
        getPromo.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (view != null) view!!.showProgressDialog(false)
                if (response.isSuccessful) {
                    var jsonRESULTS: JSONObject? = null
                    try {
                        jsonRESULTS = JSONObject(response.body()?.string().toString())
                        val data: ExpiredDateBonus
                        data = Gson().fromJson<ExpiredDateBonus>(
                            jsonRESULTS.toString(),
                            ExpiredDateBonus::class.java
                        )
                        // Throws when the response carries no message
                        jsonRESULTS["message"]
                        if (data.data?.size == 0){
                        } else {
                            // For a non-empty list the first entry's endDate is converted with
                            // toString, so a null value arrives as the text "null".
                            if (view != null) view!!.ReferralExpired(data.data?.get(0)?.endDate.toString())
                        }
                    } catch (e: java.lang.Exception) {
                        // Parse errors and a missing message key end here, with the dialog already
                        // hidden and the view not updated.
                        println("Masuk sini")
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (view != null) view!!.showProgressDialog(false)
            }
        })
    }

    /**
     * Runs after the null property initializers, so these assignments stick; initClientInterface
     * is skipped when mContext is null.
     */
    init {
        context = mContext
        view = mView
        activity = mActivity
        if (mContext != null) {
            initClientInterface(mContext)
        }
        gson = Gson()
    }
}
