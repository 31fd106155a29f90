/*
 * Shows a pending payment taken from the intent extras and counts down five minutes on screen.
 * onMain parses the "payment" JSON string and the "method" parcelable, fills the views with the
 * method logo, the method name, the payment name and the formatted amount, then starts the timer.
 * Each tick writes hours, minutes and seconds into three separate fields. The back button and the
 * timer's end both go through onBackPressed, so the screen always closes with the same result. The
 * copy buttons put the payment name or the raw total on the clipboard, and onDestroy stops the
 * timer.
 */
package nozero.apps1.ui.payment

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.bumptech.glide.Glide
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.payment.PricingMethod
import nozero.apps1.databinding.ActivityWaitingSubsBinding
import nozero.apps1.utils.Helper
import org.json.JSONObject
import java.util.Locale
import java.util.concurrent.TimeUnit

class WaitingSubsriptionActivity: BaseActivity(),View.OnClickListener {

    private lateinit var binding: ActivityWaitingSubsBinding
    private lateinit var pendingPayment: JSONObject
    private lateinit var method: PricingMethod.DataMethod
    private lateinit var timer: CountDownTimer
    /**
     * Kept as the unformatted amount so the copy-total button puts plain digits on the clipboard,
     * not the price text built by Helper.getFormatPrice.
     */
    private var grandTotal:Int = 0

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityWaitingSubsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        pendingPayment =
            JSONObject("${intent.getStringExtra("payment")}")
        method =
            intent.getParcelableExtra<PricingMethod.DataMethod>("method")!!

        Glide
            .with(applicationContext)
            .load(method.logoLink)
            .into(binding.imgMethod)
        binding.tvMethod.text = method.name
        binding.tvPesanan.text = pendingPayment.getString("name")
        grandTotal = pendingPayment.getInt("amount")
        binding.tvHarga.text = Helper.getFormatPrice(grandTotal)
        timer = object : CountDownTimer(300000, 1000) { // 5 menit
            override fun onTick(millisUntilFinished: Long) {
                try {
                    binding.tvJam.text =
                        String.format(
                            Locale.getDefault(), "%02d",

                            TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                        )
                    // Minutes left after whole hours are removed: at 299000 ms, toMinutes gives 4
                    // and toHours gives 0, so the field shows "04".
                    binding.tvMenit.text =
                        String.format(
                            Locale.getDefault(), "%02d",
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                    TimeUnit.HOURS.toMinutes(
                                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                                    )
                        )
                    // Seconds left after whole minutes are removed: 299 - 4*60 = 59. Together with
                    // the fields above, the screen reads 00:04:59.
                    binding.tvDetik.text = String.format(
                        Locale.getDefault(), "%02d",
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(
                                    TimeUnit.MILLISECONDS.toMinutes(
                                        millisUntilFinished
                                    )
                                )
                    )
                } catch (e: Exception) {
                }
            }



            override fun onFinish() {
                try {
                    onBackPressed()
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        }
        timer.start()
        binding.btnBack.setOnClickListener(this)
        binding.btnSalinPesanan.setOnClickListener(this)
        binding.btnSalinTotal.setOnClickListener(this)
    }

    override fun onDestroy() {
        // Checks the lateinit field first, because onDestroy can run after onMain stopped before
        // assigning the timer.
        if (::timer.isInitialized) timer.cancel()
        super.onDestroy()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> {
                onBackPressed()
            }
            R.id.btn_salin_pesanan -> {
                // Copies the displayed text, which is the payment's "name" field set in onMain.
                val codePayment = binding.tvPesanan.text.toString()
                Helper.copyToClipboard(
                    "$codePayment",
                    applicationContext
                )
            }
            R.id.btn_salin_total -> {
                Helper.copyToClipboard(
                    "${grandTotal}",
                    applicationContext
                )
            }

        }
    }


    /**
     * Sends RESULT_OK with "wantHome" set to true whenever the screen closes this way, whether
     * from the back button or the timer's end.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("wantHome",true)
        setResult(RESULT_OK, intent)
        finish()
    }




}
