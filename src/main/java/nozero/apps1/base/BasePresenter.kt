/*
 * Holds the API client used by presenters and builds dialogs shown on an Activity that the caller
 * passes in. The client is set either by initClientInterface from ApiUrl or through setApiClient.
 * Error JSON is parsed with Gson into one of two response types, and its message is shown in a
 * plain OK dialog. The logout alert clears stored and in-memory state, resets the app badge and
 * restarts at the splash screen in a new task. The server-failure dialog is built again on each
 * call from the connection-failed layout, with its texts replaced.
 */
package nozero.apps1.base

import android.app.Activity
import android.app.Dialog
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import me.leolin.shortcutbadger.ShortcutBadger
import nozero.apps1.R
import nozero.apps1.R.id as ViewId
import nozero.apps1.data.api.ApiUrl
import nozero.apps1.data.api.ClientInterface
import nozero.apps1.data.model.auth.ErrorResponse
import nozero.apps1.data.model.auth.ErrorResponseV2
import nozero.apps1.ui.splash.SplashScreenActivity
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper
import org.json.JSONObject

open class BasePresenter {
    /**
     * The JVM accessor names are changed so the explicit getApiClient and setApiClient below do
     * not clash with the generated ones. Reading the field before either setter runs throws.
     */
    @get:JvmName("apiClient") @set:JvmName("apiClient")
    lateinit var apiClient: ClientInterface

    fun getApiClient() = apiClient
    fun setApiClient(client: ClientInterface) { apiClient = client }

    private lateinit var connectionFailedServerDialog: Dialog

    fun showDialog(activity: Activity, message: String) {
        MaterialDialog.Builder(activity)
            .title(activity.resources.getString(R.string.app_name))
            .content(message)
            .positiveText("OK")
            .show()
    }

    /**
     * The type is chosen by key. {"message":"m","errors":{}} is parsed as ErrorResponseV2, while
     * {"message":"m"} is parsed as ErrorResponse. Either way, only the message reaches the dialog.
     */
    fun showErrorResponseDialog(activity: Activity, jsonObject: JSONObject){
        val gson = Gson()
        if (jsonObject.has("errors")) {
            val errorResponse = gson.fromJson(jsonObject.toString(), ErrorResponseV2::class.java)
            showDialog(activity, errorResponse.message.toString())
        } else {
            val errorResponse = gson.fromJson(jsonObject.toString(), ErrorResponse::class.java)
            showDialog(activity, errorResponse.message.toString())
        }
    }

    /**
     * The dialog cannot be dismissed, and all logout work happens in the positive callback.
     * Failures while building or showing the dialog are printed, not thrown.
     */
    fun showLogoutAlert(activity: Activity) {
        try {
            MaterialDialog.Builder(activity)
                .title(activity.resources.getString(R.string.dialog_logout_title))
                .content(activity.resources.getString(R.string.dialog_logout_message))
                .cancelable(false)
                .positiveText(activity.resources.getString(R.string.dialog_logout))
                .onPositive {
                        _,
                    _,
                    ->
                    try {
                        // Scheduled jobs are cancelled only for members. The inner try keeps a
                        // failure here from stopping the rest of logout.
                        if (Prefs.getBoolean("is_member", false)) {
                            val jobScheduler =
                                activity.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
                            jobScheduler.cancelAll()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Preferences are cleared before the environment value is read and applied to
                    // Helper.
                    Prefs.clear()
                    val envi = Prefs.getString("envi", Helper.defaultEnvi)
                    Helper.setEnvironment(envi)
                    GlobalVar.getInstance().clearAll()
                    // The badge key is written after the clear and set to zero, and the launcher
                    // icon count is removed.
                    Prefs.putInt("riliv_badge", 0)
                    ShortcutBadger.removeCount(activity)
                    val intent = Intent(activity, SplashScreenActivity::class.java)
                    // NEW_TASK together with CLEAR_TASK drops the existing back stack, so Back
                    // cannot return to screens from the logged-in session.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    activity.startActivity(intent)
                }
                .show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun initClientInterface(context: Context) {
        apiClient = ApiUrl.getApi(context)
    }

    fun showConnectionFailedServerDialog(activity: Activity) {
        // A new Dialog is made on every call. The field keeps only the latest one, which is the
        // one the button dismisses.
        connectionFailedServerDialog = Dialog(activity)
        connectionFailedServerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        connectionFailedServerDialog.setCancelable(false)
        connectionFailedServerDialog.setContentView(R.layout.connection_failed_dialog)
        connectionFailedServerDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val tvTitle = connectionFailedServerDialog.findViewById<TextView>(ViewId.tv_title)
        tvTitle.text = ("Ada Sedikit Gangguan, nih")
        val tvDetail = connectionFailedServerDialog.findViewById<TextView>(ViewId.tv_detail)
        tvDetail.text = ("Sistem sedang kami perbaiki. Tunggu sebentar atau coba lagi nanti, ya")
        val btnDialog = connectionFailedServerDialog.findViewById<Button>(ViewId.btn_dialog)
        btnDialog.text = "Coba Lagi"
        btnDialog.setOnClickListener {
            connectionFailedServerDialog.dismiss()
        }
        // Errors from showing the dialog, for example on a finishing activity, are ignored.
        try {
            if (!connectionFailedServerDialog.isShowing) {
                connectionFailedServerDialog.show()
            }
        } catch (e: Exception) {
        }
    }
}
