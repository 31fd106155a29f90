/*
 * Runs the settings screen: every button sends its click to one handler, which opens another
 * screen, shows a toast, starts the rating flow or asks to confirm logout. SettingPresenter is
 * built in onMain and does the logout and rating work. It reports back through the
 * SettingContract.View methods: showProgressDialog, showInternetDialog, getRatingValue and
 * setupLogout. A confirmed logout unsubscribes from the push topic and calls the presenter's
 * logout. It then cancels scheduled jobs for members, removes downloads and wipes local rows
 * before setupLogout clears preferences and finishes with "wantLogout". A "wantMeditasi" result
 * from the download screen is passed back to the caller in the same way.
 */
package nozero.apps1.ui.setting

import android.app.Activity
import android.app.Dialog
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.exoplayer2.offline.DownloadService
import com.google.firebase.messaging.FirebaseMessaging
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.pixplicity.easyprefs.library.Prefs
import me.leolin.shortcutbadger.ShortcutBadger
import nozero.apps1.R
import nozero.apps1.R.id as ViewIds
import nozero.apps1.base.BaseActivity
import nozero.apps1.databinding.ActivitySettingBinding
import nozero.apps1.service.AudioDownloadService
import nozero.apps1.sqlite.AppDatabase
import nozero.apps1.sqlite.AppExecutors
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper

class SettingActivity : BaseActivity(), View.OnClickListener, SettingContract.View {

    private lateinit var binding: ActivitySettingBinding
    /**
     * Assigned in onMain; the click handlers and the logout dialog use it, so they must not run
     * before onMain.
     */
    private lateinit var settingPresenter: SettingPresenter
    /**
     * Used only by launchMarket to build the store links.
     */
    private var appPackageName = "nozero.apps1"

    override fun onMain(savedInstanceState: Bundle?) {
        binding =  ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The presenter gets this activity as its view and answers through the
        // SettingContract.View overrides below.
        settingPresenter = SettingPresenter(applicationContext, this, this)

        setOnClick()
    }

    /**
     * All buttons share this activity as their listener, and onClick tells them apart by view id.
     */
    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
        binding.btnAkunPersonal.setOnClickListener(this)
        binding.btnUbahKataSandi.setOnClickListener(this)
        binding.btnGantiBahasa.setOnClickListener(this)
        binding.btnBantuan.setOnClickListener(this)
        binding.btnFeedback.setOnClickListener(this)
        binding.btnLogout.setOnClickListener(this)
        binding.btnNotifikasi.setOnClickListener(this)
        binding.btnDownload.setOnClickListener(this)
        binding.btnKontak.setOnClickListener(this)
    }

    private fun showLogOutDialog() {

        val activity = this

        MaterialDialog.Builder(this)
                .title("Logout")
                .content("Are you sure want to logout ?")
                .cancelable(false)

                .positiveText("Yes")
                .onPositive { dialog, which ->

                    // a missing e-mail yields the topic "null"
                    var topic = Helper.getDecrypt("email").toString()
                    topic = topic.replace("@", "")
                    // Unsubscribing is asynchronous, and its listener only logs the outcome, so
                    // logout goes on whether or not it succeeds.
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
                            .addOnCompleteListener { task ->

                                var msg = "$topic Unsubscribed"
                                if (!task.isSuccessful) {
                                    msg = "$topic Unsubscribe failed"
                                }

                                Log.d("FirebaseMessaging", msg)
                            }

                    // auth logout
                    settingPresenter.logoutPeldavik()

                    // delete job scheduler
                    if (Prefs.getBoolean("is_member", false)) {
                        // Jobs are cancelled only when the "is_member" preference is true; any
                        // exception is printed and logout continues.
                        try {
                            val scheduler = activity.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
                            scheduler.cancelAll()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // remove downloads and clear the local database
                    val context: Context? = activity.application
                    if (context != null) {
                        // Removes every download handled by AudioDownloadService; the final true
                        // starts the service in the foreground.
                        DownloadService.sendRemoveAllDownloads(context, AudioDownloadService::class.java, true)
                    }
                    val db = AppDatabase.getInstance(activity.applicationContext)
                    // The deletes run on the disk IO executor, off the main thread, and remove
                    // rows one at a time for classes, sessions and finishes.
                    AppExecutors.getInstance().diskIO().execute {
                        val classes = db.classMeditasiDao().loadAllClass()
                        for (d in classes) {
                            db.classMeditasiDao().delete(d)
                        }
                        val sessions = db.sessionDao().loadAllSession()
                        for (d in sessions) {
                            db.sessionDao().delete(d)
                        }
                        val finishes = db.finishDao().loadAllFinish()
                        for (d in finishes) {
                            db.finishDao().delete(d)
                        }
                    }

                   // Called straight away instead of waiting for the Peldavik logout result or the
                   // database cleanup.
                   setupLogout()
                }

                .negativeText("No")

                .onNegative { dialog, which -> dialog.dismiss() }
                .show()

    }

    override fun showProgressDialog(show: Boolean) {
        if (show) {
            showDialog()
        } else {
            hideDialog()
        }
    }

    /**
     * Prefs.clear wipes every key, "envi" included, so the read on the next line always returns
     * Helper.defaultEnvi and the environment resets to the default.
     */
    override fun setupLogout() {
        Helper.logFirebaseEvent(applicationContext, "click_logout", "Click Logout")
        Prefs.clear()
        val envi = Prefs.getString("envi", Helper.defaultEnvi)
        Helper.setEnvironment(envi)
        GlobalVar.getInstance().clearAll()
        Helper.showToast(applicationContext, "Berhasil Logout")
        // Written after the clear, so the badge count reads 0 on next use rather than missing.
        Prefs.putInt("riliv_badge", 0)
        ShortcutBadger.removeCount(applicationContext)
        val returnIntent = Intent()
        returnIntent.putExtra("wantLogout", true)
        // The caller finds "wantLogout" = true in the result extras once this activity finishes.
        setResult(Activity.RESULT_OK, returnIntent)
        finish()


    }

    override fun onClick(v: View) {
        when (v.id) {
            ViewIds.btn_back -> onBackPressed()
            ViewIds.btn_akun_personal -> startActivity(Intent(applicationContext, AkunPersonalActivity::class.java))
            ViewIds.btn_ubah_kata_sandi -> {
                Helper.sendAmplitude(this, "lupa_password", "source", "ganti_password_profile")
                startActivity(Intent(applicationContext, ChangePasswordActivity::class.java))
            }
            ViewIds.btn_ganti_bahasa -> {
                Helper.showToast(applicationContext, "Coming soon")
            }
            ViewIds.btn_bantuan -> {
                startActivity(Intent(applicationContext, BantuanActivity::class.java))
            }

            ViewIds.btn_feedback -> {
                // The presenter looks up the earlier rating and answers through getRatingValue.
                settingPresenter.getDataRating()
            }

            ViewIds.btn_logout -> showLogOutDialog()

            ViewIds.btn_notifikasi -> startActivity(Intent(applicationContext,NotificationActivity::class.java))

            ViewIds.btn_download -> {
                val intent = Intent(applicationContext, DownloadActivity::class.java)
                intent.putExtra("source", "menu_setting")
                // Request code 1 is the one onActivityResult checks for the "wantMeditasi" reply.
                startActivityForResult(intent, 1)
            }
            ViewIds.btn_kontak -> startActivity(Intent(applicationContext,KontakAdminActivity::class.java))
        }
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    /**
     * The value arrives as text, and "null" means no rating yet; "null" or "3" opens the rating
     * dialog, while "4" or "5" shows a thank-you dialog. Any other non-numeric text makes toInt
     * throw.
     */
    override fun getRatingValue(data: String) {
        if (data == "null") {
            Helper.logFirebaseEvent(applicationContext, "click_feedback", "Click Feedback")
            showRatingDialog()
        } else if (data.toInt() < 4) {
            Helper.logFirebaseEvent(applicationContext, "click_feedback", "Click Feedback")
            showRatingDialog()
        } else {
            val dialog1 = Dialog(this)
            dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog1.setCancelable(false)
            dialog1.setContentView(R.layout.dialog_error)
            // The !! throws if the dialog has no window.
            dialog1.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val btnNext = dialog1.findViewById<Button>(ViewIds.btn_next)
            val tvDetail = dialog1.findViewById<TextView>(ViewIds.tv_detail)

            tvDetail.text = Helper.toSpanned("Terima kasih kamu telah memberi rating dan feedback untuk Serenia")
            btnNext.setOnClickListener { dialog1.dismiss() }

            dialog1.show()
        }
    }


    private fun showRatingDialog() {

        val dialog1 = Dialog(this)
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog1.setCancelable(false)
        dialog1.setContentView(R.layout.dialog_pop_up_rating_konseling)

        val window = dialog1.getWindow()
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val btnBeriRating = dialog1.findViewById<Button>(ViewIds.btn_beri_rating)
        val btnRemindMe = dialog1.findViewById<Button>(ViewIds.btn_ingatkan_nanti)
        val ratingBar = dialog1.findViewById<SimpleRatingBar>(ViewIds.iv_respon)

        // Only the tint changes: grey at zero stars, none above zero. The button stays clickable,
        // so its click handler checks the rating again.
        ratingBar.setOnRatingBarChangeListener { simpleRatingBar, rating, fromUser ->
            if (rating > 0f) {
                btnBeriRating.backgroundTintList = null
            } else {
                btnBeriRating.backgroundTintList = ContextCompat.getColorStateList(applicationContext, R.color.disableColor)

            }
        }

        val activity = this
        btnRemindMe.setOnClickListener {
            //Remind me Later
            dialog1.dismiss()
        }

        btnBeriRating.setOnClickListener {

            if (ratingBar.rating > 0f) {

                // A rating of 3.0 or less opens FeedbackActivity with the rating as an extra and
                // leaves this dialog open. A higher rating, for example 4.0, is sent with empty
                // feedback, closes the dialog and opens the store.
                if (ratingBar.rating <= 3f) {
                    Helper.logFirebaseEvent(applicationContext, "rating_under_3", "Rating Under 3")

                    val bundle = Bundle()
                    bundle.putFloat("rating", ratingBar.rating)

                    val i = Intent(applicationContext, FeedbackActivity::class.java)
                    i.putExtras(bundle)
                    activity.startActivity(i)
                } else {
                    Helper.logFirebaseEvent(applicationContext, "rating_up_3", "Rating Up 3")
                    settingPresenter.sendRating(ratingBar.rating, "")

                    dialog1.dismiss()

                    launchMarket()
                }
            }
        }

        dialog1.show()

    }

    private fun launchMarket() {
        try {
            val uri = Uri.parse("market://details?id=$appPackageName")
            val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, uri)
            startActivity(myAppLinkToMarket)
        } catch (e: Exception) {
            val uri = Uri.parse("http://play.google.com/store/apps/details?id=$appPackageName")
            val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, uri)
            startActivity(myAppLinkToMarket)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on request 1 with RESULT_OK and an intent that carries "wantMeditasi". It then
        // passes that flag up to its own caller and closes this screen.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            if (data.extras != null && data.hasExtra("wantMeditasi")) {
                val returnIntent = Intent()
                returnIntent.putExtra("wantMeditasi", true)
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
            }
        }

    }
}
