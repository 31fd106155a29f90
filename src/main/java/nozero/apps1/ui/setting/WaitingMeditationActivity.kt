/*
 * Shows one pending meditation package payment and lets the user pay or cancel it. On start it
 * clears the premium flag, wires the click handlers and asks BerlangganMeditasiPresenter2 for
 * payment details. The presenter answers through setupPaymentDetail, which picks a still-running
 * payment, fills the views and starts a countdown that cancels the payment when time runs out. The
 * Next button schedules ThankYouService and opens WebViewActivity with the payment URL, and the
 * cancel button asks for confirmation before cancelling through the presenter. onDestroy stops the
 * countdown.
 */
package nozero.apps1.ui.setting

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.payment.PaymentDetail
import nozero.apps1.data.model.view.UserPackage
import nozero.apps1.databinding.ActivityWaitingMeditationBinding
import nozero.apps1.service.ThankYouService
import nozero.apps1.ui.payment.WebViewActivity
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper

class WaitingMeditationActivity : BaseActivity(), View.OnClickListener, BerlangganMeditasiContract2.View {
    private lateinit var binding: ActivityWaitingMeditationBinding
    /**
     * Set only when setupPaymentDetail finds a running payment; while it is null, confirming the
     * cancel dialog does nothing.
     */
    private var idPayment: String? = null
    /**
     * Stays null until a running payment is shown, so pressing Next before that only shows a
     * toast.
     */
    private var midtransUrl: String? = null
    /**
     * Kept in a field so onDestroy can stop it; a timer left running would still call onFinish and
     * cancel the payment after the screen is gone.
     */
    private var timer: CountDownTimer? = null
    private lateinit var berlangganMeditasiPresenter2: BerlangganMeditasiPresenter2

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityWaitingMeditationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The premium flag is reset every time this screen opens.
        GlobalVar.getInstance().setPremium(false)
        setOnClick()
        berlangganMeditasiPresenter2 = BerlangganMeditasiPresenter2(applicationContext, this, this)
        berlangganMeditasiPresenter2.paymentDetail()
    }

    override fun onDestroy() {
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.ivCopyKodePembayaran.setOnClickListener(this)
        binding.ivCopyPrice.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> onBackPressed()
            R.id.iv_copy_kode_pembayaran -> Helper.copyToClipboard(binding.tvKodePembayaran.text.toString(), applicationContext)
            R.id.iv_copy_price -> Helper.copyToClipboard(binding.tvPrice.text.toString(), applicationContext)
            // The job is scheduled before the web view opens, using request code 9.
            R.id.btn_next -> if (midtransUrl != null) {
                startThankYouService()
                val intent = Intent(applicationContext, WebViewActivity::class.java)
                intent.putExtra("url", midtransUrl)
                startActivityForResult(intent, 9)
            } else {
                Helper.showToast(applicationContext, "Url tidak ditemukan")
            }
            R.id.btn_cancel -> showCancelDialog()
        }
    }

    override fun showProgressDialog(show: Boolean) {
        if (show) showDialog() else hideDialog()
    }

    /**
     * Runs through every payment the presenter returned. Expired payments of any type are
     * cancelled. Among running ones, only the "meditasi" type is kept, and the last match in list
     * order wins. Running payments of other types are neither shown nor cancelled.
     */
    override fun setupPaymentDetail(list: List<PaymentDetail.PaymentData>) {
        if (list.isNotEmpty()) {
            var paymentDetail: PaymentDetail.PaymentData? = null
            var isAvailable = false
            var prosesSisaExpiredDate: Long? = null
            var log = ""
            // keep the last still-running meditation payment, cancel the expired ones
            list.forEach { item ->
                val expireDate: Long = Helper.getDateServer(item.expiredPayment).time - Date().time
                if (expireDate > 0) {
                    if (item.packagePayment.packageType == "meditasi") {
                        prosesSisaExpiredDate = expireDate
                        isAvailable = true
                        paymentDetail = item
                    }
                } else {
                    if (Helper.isLog()) Log.e("tag", "======== noted: cancel payment ${item.id}")
                    // Each expired payment triggers its own cancelPayment request.
                    berlangganMeditasiPresenter2.cancelPayment("${item.id}")
                }
            }

            // The same debug log is used both when no running meditation payment exists and when
            // the list is empty.
            if (!isAvailable) {
                if (Helper.isLog()) Log.e("tag", "========== data is empty")
            } else {
                // Scheduled again here so the job is running even if the user never presses Next.
                startThankYouService()
                idPayment = "${paymentDetail!!.id}"
                binding.tvTitle.setText(paymentDetail!!.packagePayment.name)
                binding.tvPrice.setText(Helper.getFormatPrice(paymentDetail!!.grandTotal))
                if (paymentDetail!!.packagePayment.description != null) {
                    // Only the first ";"-separated part of the description is shown.
                    log = "${paymentDetail!!.packagePayment.description.split(";")[0]}, paket berlaku hingga "
                }
                // The package length is shown in the largest whole unit, using integer division.
                // For example, 400 days gives "1 tahun", 90 days gives 3 "bulan", 14 days gives 2
                // "minggu", and 5 days falls through to "5 Hari".
                val cYear = paymentDetail!!.packagePayment.expiredDays / 365
                if (cYear!! > 0) {
                    log += "$cYear tahun"
                } else {
                    val cMonth = paymentDetail!!.packagePayment.expiredDays / 30
                    if (cMonth!! > 0) {
                        log += "$cMonth bulan"
                    } else {
                        val cWeek = paymentDetail!!.packagePayment.expiredDays / 7
                        if (cWeek!! > 0) {
                            log += "$cWeek minggu"
                        } else {
                            log += "${paymentDetail!!.packagePayment.expiredDays} Hari"
                        }
                    }
                }

                binding.tvDesc.setText(log)
                binding.tvKodePembayaran.setText(paymentDetail!!.midtransOrderId)
                midtransUrl = paymentDetail!!.midtransUrl
                binding.tvBottom.setText(Helper.toSpanned("<b>Jangan tekan \"Batalkan Pesanan\"</b> apabila sudah melakukan pembayaran. Silahkan email ke info@company.example untuk konfirmasi pembayaran manual jika paket tidak kunjung aktif."))

                if (Helper.isLog()) Log.e("tag", "=========== noted: expireddate long meditasi ${prosesSisaExpiredDate!! / 1000}")
                // show the remaining payment time; cancel the payment once it runs out
                timer = object : CountDownTimer(prosesSisaExpiredDate!!, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        try {
                            // Hours are total hours, not wrapped at 24, while minutes and seconds
                            // are the remainders. For example, 90,061,000 ms shows 25, 01 and 01.
                            binding.tvJam.setText(String.format(Locale.getDefault(), "%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished)))
                            binding.tvMenit.setText(String.format(Locale.getDefault(), "%02d",
                                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished))))
                            binding.tvDetik.setText(String.format(Locale.getDefault(), "%02d",
                                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))))
                        } catch (e: Exception) {

                        }
                    }

                    override fun onFinish() {
                        try {
                            // When the countdown reaches zero, the payment it shows is cancelled
                            // through the presenter.
                            berlangganMeditasiPresenter2.cancelPayment("${paymentDetail!!.id}")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                (timer as CountDownTimer).start()
            }
        } else {
            if (Helper.isLog()) Log.e("tag", "========== data is empty")
        }
    }

    override fun setupUserPackageMeditasi(data: List<UserPackage>) {
    }

    /**
     * Returns RESULT_OK with "wantHome" set to true so the caller can tell it should go home.
     */
    override fun finishPage() {
        val iData = Intent()
        iData.putExtra("wantHome", true)
        setResult(RESULT_OK, iData)
        finish()
    }

    private fun showCancelDialog() {
        // The dialog cannot be dismissed by tapping outside it, so the user must pick Yes or No.
        MaterialDialog.Builder(this)
                .title("Batalkan Pesanan")
                .content("Apakah anda yakin ingin membatalkan pemesanan")
                .cancelable(false)
                .positiveText("Yes")
                .onPositive { _, _ -> idPayment?.let { berlangganMeditasiPresenter2.cancelPayment(it) } }
                .negativeText("No")
                .onNegative { dialog, _ -> dialog.dismiss() }
                .show()
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    /**
     * Marks a payment as pending, then schedules ThankYouService as job 1 unless Helper reports
     * that job is already on. The minimum latency and the override deadline are both 1 ms and any
     * network type is accepted, so the job may run almost at once. A failed schedule is only
     * logged.
     */
    fun startThankYouService() {
        GlobalVar.getInstance().setPending(true)
        val mJobScheduler = getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        if (!Helper.isJobServiceOn(applicationContext, 1)) {
            val serviceComponent = ComponentName(applicationContext, ThankYouService::class.java)
            val builder = JobInfo.Builder(1, serviceComponent)
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            builder.setMinimumLatency(1L)
            builder.setOverrideDeadline(1L)
            if (mJobScheduler.schedule(builder.build()) == JobScheduler.RESULT_SUCCESS) {
                if (Helper.isLog()) Log.e("tag", "Job scheduled!")
            } else {
                if (Helper.isLog()) Log.e("tag", "Job not scheduled")
            }
        }
    }
}
