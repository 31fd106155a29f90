/*
 * Drives the email-code step of a password change: it sends the stored decrypted email to
 * ForgotPasswordPresenter and reacts to the presenter's callbacks through
 * ForgotPasswordContract.View. After setupForgotCheck, a resend countdown shows in tvBottom and
 * the code input is wired up. A 4-digit code, or a tap on submit, calls getReset. A successful
 * reset opens ResetPasswordActivity with the code as its token. A "wantDaftar" result from that
 * screen is passed back to this activity's caller.
 */
package nozero.apps1.ui.setting

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.graphics.Typeface
import android.view.View
import android.view.WindowManager

import com.pixplicity.easyprefs.library.Prefs

import java.util.Locale
import java.util.concurrent.TimeUnit

import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.auth.AuthResponse
import nozero.apps1.databinding.ActivityChangePasswordBinding
import nozero.apps1.ui.login.ForgotPasswordContract
import nozero.apps1.ui.login.ForgotPasswordPresenter
import nozero.apps1.ui.login.ResetPasswordActivity
import nozero.apps1.utils.Helper

class ChangePasswordActivity : BaseActivity(), View.OnClickListener, ForgotPasswordContract.View {

    private lateinit var binding: ActivityChangePasswordBinding
    /**
     * Created in onMain with this activity as both context-bound view and callback target, so
     * every presenter call happens after onMain.
     */
    lateinit var forgotPresenter: ForgotPasswordPresenter
    /**
     * Holds the one live resend countdown so setRefreshText can cancel it before starting another.
     */
    private var refreshTimer: CountDownTimer? = null

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // FLAG_SECURE stops screenshots and screen recording of this window while the code is
        // entered.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        binding.btnBack.setOnClickListener(this)
        forgotPresenter = ForgotPasswordPresenter(applicationContext, this, this)
        // The code request is sent as soon as the screen opens, using the email stored in
        // encrypted form.
        forgotPresenter.postForgot(Helper.getDecrypt("email").toString())
        initUI()

    }

    private fun initUI() {
        // The "is_member" preference, defaulting to false, chooses between two wordings of the
        // same instruction.
        if (Prefs.getBoolean("is_member", false)) {
            binding.descSukses.setText("Yuk, cek emailmu dan masukkan kode verifikasi yang kamu terima di sini ya!")
        } else {
            binding.descSukses.setText("Silakan cek email dan masukkan kode verifikasi yang Anda terima di sini:")
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> {
                onBackPressed()
            }
            // This branch only fires once setupForgotCheck has registered the submit button's
            // listener.
            R.id.btn_submit -> {
                forgotPresenter.getReset(
                    binding.txtPinEntry.text.toString(),
                    Helper.getDecrypt("email").toString()
                )
            }
        }
    }

    override fun showProgressDialog(show: Boolean) {
        if (show) {
            showDialog()
        } else {
            hideDialog()
        }
    }

    override fun setupForgot(data: AuthResponse) {
        // Only a successful response triggers getRefresh for the same email; failures leave the
        // screen unchanged.
        if (data.isSuccess) {
            forgotPresenter.getRefresh(Helper.getDecrypt("email").toString())
        }
    }

    /**
     * Intentionally does nothing on this screen.
     */
    override fun setupRefresh() {
    }

    override fun setupReset(data: AuthResponse) {
        if (data.isSuccess) {
            // Request code 9 must match the check in onActivityResult, and the typed code is
            // passed as "token".
            startActivityForResult(
                Intent(
                    applicationContext,
                    ResetPasswordActivity::class.java
                ).putExtra("isForgot", false)
                    .putExtra("token", binding.txtPinEntry.text.toString()),
                9
            )
        }

    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All five checks must hold; any other result, including a cancel, leaves this screen
        // open.
        if (requestCode == 9
            && resultCode == RESULT_OK
            && data != null
            && data.extras != null
            && data.hasExtra("wantDaftar")
        ) {
            val intent = Intent()
            intent.putExtra("wantDaftar", true)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun setupForgotCheck(data: AuthResponse) {
        Helper.showToast(applicationContext, "Email berhasil dikirim")
        binding.btnSubmit.setOnClickListener(this)
        // Starts a 180-second countdown by default; a server refresh value replaces it with its
        // own timer, so only one timer writes to the text view.
        setRefreshText(
            180
        )

        if (data.data != null)
            // The server's refresh value restarts the countdown with that many seconds, replacing
            // the 180-second default.
            setRefreshText(data.data!!.refresh)


        // A complete 4-digit code enables the submit button and requests the reset right away
        binding.txtPinEntry.setOnPinEnteredListener { str ->
            if (str.length == 4) {
                binding.btnSubmit.setEnabled(true)
                binding.btnSubmit.setBackground(resources.getDrawable(R.drawable.bg_button_secondary))
                forgotPresenter.getReset(str.toString(), Helper.getDecrypt("email").toString())
            } else {
                binding.btnSubmit.setEnabled(false)
                binding.btnSubmit.setBackground(resources.getDrawable(R.drawable.bg_button_disable))
            }
        }
    }

    private fun setRefreshText(secondToken: Int) {
        refreshTimer?.cancel()
        // Multiplying by a Long keeps the millisecond total in Long range; for example, 180 gives
        // 180000 ms with one tick per second.
        refreshTimer = object : CountDownTimer(secondToken * 1000.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Minutes and seconds are each taken modulo 60, so 125000 ms shows as 02:05.
                val hms = String.format(
                    Locale.getDefault(),
                    "Kirim ulang email dalam %02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
                )
                binding.tvBottom.setText(hms)

            }

            override fun onFinish() {
                val refresh = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Tapping the link sends the code email again, which restarts the flow
                        // through the presenter's callbacks.
                        forgotPresenter.postForgot(Helper.getDecrypt("email").toString())
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.typeface = Typeface.DEFAULT_BOLD
                        ds.color = resources.getColor(R.color.primary_main)
                        ds.isUnderlineText = false
                    }
                }
                val str = "Belum menerima email? Kirim ulang"
                val ss = SpannableString(str)
                // Index 22 is where "Kirim ulang" begins, so only those last two words are
                // clickable.
                ss.setSpan(refresh, 22, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.tvBottom.setText(ss)
                // Without LinkMovementMethod the TextView would not pass taps to the
                // ClickableSpan.
                binding.tvBottom.setMovementMethod(LinkMovementMethod.getInstance())
            }
        }.start()
    }
}
