/*
 * Shows a pending counseling-package payment and counts down to its expiry. onMain wires the
 * buttons, builds the presenter with this activity as its View and asks it for payment details,
 * which come back through setupPaymentDetail. That callback cancels expired payments and fills the
 * screen from the last unexpired payment of a counseling-type package. It also schedules
 * ThankYouService and starts a CountDownTimer that cancels the payment when time runs out. The
 * buttons open the payment URL in WebViewActivity, copy the code or price, or cancel the order,
 * and finishPage returns a wantHome result to the caller.
 */
package nozero.apps1.ui.setting

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.payment.PaymentDetail
import nozero.apps1.data.model.view.UserPackage
import nozero.apps1.databinding.ActivityWaitingKonselingBinding
import nozero.apps1.service.ThankYouService
import nozero.apps1.ui.payment.WebViewActivity
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class WaitingKonselingActivity : BaseActivity(), View.OnClickListener,
        BerlangganKonselingContract2.View {
    /**
     * Set only when setupPaymentDetail finds a matching payment; while it is null, the cancel
     * dialog's Yes does nothing.
     */
    private var idPayment: String? = null
    /**
     * Stays null until a matching payment is loaded, which is why btn_next checks it before
     * opening the web view.
     */
    private var midtransUrl: String? = null
    private lateinit var berlangganKonselingPresenter2: BerlangganKonselingPresenter2
    private lateinit var binding: ActivityWaitingKonselingBinding
    /**
     * Kept in a field so onDestroy can stop it; otherwise ticks would keep writing to views of a
     * destroyed activity and onFinish could still cancel the payment.
     */
    private var timer2: CountDownTimer? = null

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityWaitingKonselingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        GlobalVar.getInstance().isActive = false //diassign false pada awal
        //initialize
        setOnClick()

        //constructor presenter
        berlangganKonselingPresenter2 = BerlangganKonselingPresenter2(
                applicationContext,
                this, this)
        // The presenter replies through the View callbacks below, mainly setupPaymentDetail,
        // showProgressDialog and finishPage.
        berlangganKonselingPresenter2.paymentDetail()
    }

    override fun onDestroy() {
        // The timer is cancelled before super.onDestroy so no tick or finish callback runs after
        // teardown.
        timer2?.cancel()
        timer2 = null
        super.onDestroy()
    }

    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
        binding.ivCopyKodePembayaran.setOnClickListener(this)
        binding.ivCopyPrice.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> onBackPressed()
            R.id.iv_copy_kode_pembayaran -> Helper.copyToClipboard(
                    binding.tvKodePembayaran.text.toString(), applicationContext)
            R.id.iv_copy_price -> Helper.copyToClipboard(
                    binding.tvPrice.text.toString(), applicationContext)
            R.id.btn_next -> if (midtransUrl != null) {
                startThankYouService()
                val intent = Intent(applicationContext, WebViewActivity::class.java)
                intent.putExtra("url", midtransUrl)
                // Request code 9 identifies the return from the payment web view; the job is
                // scheduled first so ThankYouService is pending while the user pays.
                startActivityForResult(intent, 9)
            } else {
                Helper.showToast(applicationContext, "Url tidak ditemukan")
            }
            R.id.btn_cancel -> showCancelDialog()
            else -> {
            }
        }
    }

    /**
     * Walks the whole list, so several payments can be cancelled in one call, and a later match
     * overwrites an earlier one; i works as a found flag.
     */
    override fun setupPaymentDetail(list: List<PaymentDetail.PaymentData>) {
        if (list.isNotEmpty()) {
            var i = 0
            var expiredDate: Long = 0
            var mPaymentData: PaymentDetail.PaymentData? = null
            for (next in list) {
                val datePayment = Helper.getDateServer(next.expiredPayment)
                val currentDate = Date()
                // Remaining time in milliseconds; an expiry two hours ahead gives about 7,200,000,
                // and zero or less counts as expired.
                val timeLeft = datePayment.time - currentDate.time
                if (timeLeft > 0) {
                    if (next.packagePayment.packageType == "konseling" ||
                        next.packagePayment.packageType == "bundle" ||
                        next.packagePayment.packageType == "call" ||
                        next.packagePayment.packageType == "video") {
                        i = 1
                        mPaymentData = next
                        expiredDate = timeLeft
                    }
                } else {
                    if (Helper.isLog()) Log.e("tag", "======== noted: cancel payment " + next.id)
                    // Each expired entry gets its own cancel request, whatever its package type.
                    berlangganKonselingPresenter2.cancelPayment("" + next.id)
                }
            }
            // i is 1 only after a match was assigned, so mPaymentData is non-null here and the !!
            // below holds.
            if (i == 1) {
                startThankYouService()
                idPayment = mPaymentData!!.id.toString() + ""
                binding.tvTitle.text = mPaymentData.packagePayment.name
                binding.tvPrice.text = Helper.getFormatPrice(mPaymentData.grandTotal)
                val currentPackage = mPaymentData.packagePayment.description
                // Only the text before the first ';' of the description is shown.
                val desc = currentPackage.split(";").toTypedArray()[0] +
                        ", paket berlaku hingga "
                if (Helper.isLog()) {
                    val type1: Long = (mPaymentData.packagePayment.expiredDays.toInt() / 30).toLong()
                    val type2: Long = (mPaymentData.packagePayment.expiredDays.toInt() / 365).toLong()
                    Log.e("tag", "======== type $type1=======$type2")
                }
                // Picks the largest unit whose integer quotient is non-zero and truncates the
                // rest: 400 days gives "1 tahun", 60 gives "2 bulan", 20 gives "2 minggu" and 5
                // gives "5 Hari"; 45 days shows as "1 bulan".
                binding.tvDesc.text = if (mPaymentData.packagePayment.expiredDays.toInt() / 365 > 0) {
                    desc+mPaymentData.packagePayment.expiredDays.toInt()/365+" tahun"
                } else if (mPaymentData.packagePayment.expiredDays.toInt()/30 >0) {
                    desc + mPaymentData.packagePayment.expiredDays.toInt()/30+" bulan"
                } else if (mPaymentData.packagePayment.expiredDays.toInt()/7 >0) {
                    desc + mPaymentData.packagePayment.expiredDays.toInt()/7+" minggu"
                } else desc+mPaymentData.packagePayment.expiredDays+" Hari"
                binding.tvKodePembayaran.text = mPaymentData.midtransOrderId
                midtransUrl = mPaymentData.midtransUrl
                binding.tvBottom.text = Helper.toSpanned("<b>Jangan tekan \"Batalkan Pesanan\"</b> " +
                        "apabila sudah melakukan pembayaran. Silahkan email ke info@support.example " +
                        "untuk konfirmasi pembayaran manual jika paket tidak kunjung aktif.")
                if (Helper.isLog()) {
                    Log.e("tag", "=========== noted: expireddate long konseling " + expiredDate / 1000)
                }
                // Counts down the exact remaining milliseconds with a tick every second, so the
                // display is correct from the first tick.
                timer2 = object : CountDownTimer(expiredDate, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        try {
                            // Total hours, not wrapped at 24, so 30 hours left shows "30".
                            binding.tvJam.text = String.format(Locale.getDefault(),
                                    "%02d",
                                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished))
                            // Minutes left after whole hours: 3,725,000 ms gives 62 total minutes
                            // minus 60, so "02"; the seconds field below gives 3725 − 62·60 = 5,
                            // so "05", and hours show "01".
                            binding.tvMenit.text = String.format(Locale.getDefault(),
                                    "%02d",
                                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                            TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(
                                                    millisUntilFinished
                                            ))
                            )
                            binding.tvDetik.text = String.format(Locale.getDefault(),
                                    "%02d",
                                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(
                                                    millisUntilFinished
                                            ))
                            )
                        } catch (e: Exception) {
                        }
                    }

                    // Runs when the countdown reaches zero and cancels the same payment the screen
                    // shows, using the mPaymentData captured when the timer was built.
                    override fun onFinish() {
                        try {
                            berlangganKonselingPresenter2.cancelPayment("" + mPaymentData!!.id + "")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                (timer2 as CountDownTimer).start()
            } else {
                if (Helper.isLog()) Log.e("tag", "========== data is empty")
            }
        } else {
            if (Helper.isLog()) Log.e("tag", "========== data is empty")
        }
    }

    override fun setupUserPackage(data: List<UserPackage>) {}
    override fun showProgressDialog(show: Boolean) {
        if (show) showDialog()
        else hideDialog()
    }

    /**
     * Hands wantHome = true back with RESULT_OK so the calling screen can react before this one
     * closes.
     */
    override fun finishPage() {
        val intent = Intent()
        intent.putExtra("wantHome", true)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * The dialog is not cancelable, so only Yes or No closes it; Yes cancels the payment held in
     * idPayment.
     */
    private fun showCancelDialog() {
        MaterialDialog.Builder(this)
            .title("Batalkan Pesanan")
            .content("Apakah anda yakin ingin membatalkan pemesanan")
            .cancelable(false)
            .positiveText("Yes")
            .onPositive { _, _ ->
                idPayment?.let { berlangganKonselingPresenter2.cancelPayment(it) } }
            .negativeText("No")
            .onNegative { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    /**
     * Called both when a payment is loaded and before opening the web view; the isJobServiceOn
     * check on id 1 keeps the two calls from scheduling the job twice.
     */
    fun startThankYouService() {
        GlobalVar.getInstance().isPending = true
        // Initialize JobScheduler component, ThankYouService for the jobInfo
        val jobScheduler = getSystemService(JOB_SCHEDULER_SERVICE) as JobScheduler
        if (!Helper.isJobServiceOn(applicationContext, 1)) {
            val componentName = ComponentName(applicationContext, ThankYouService::class.java)
            // A minimum latency and an override deadline of 1 ms ask the scheduler to run the job
            // almost at once on any network.
            val jobInfo = JobInfo.Builder(1, componentName)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setMinimumLatency(1)
                .setOverrideDeadline(1)
                .build()
            // The schedule result is only logged; a failed schedule is not retried here.
            val resultCode = jobScheduler.schedule(jobInfo)
            if (resultCode == JobScheduler.RESULT_SUCCESS) {
                if (Helper.isLog()) Log.e("tag", "Job scheduled!")
            } else {
                if (Helper.isLog()) Log.e("tag", "Job not scheduled")
            }
        }
    }

}
