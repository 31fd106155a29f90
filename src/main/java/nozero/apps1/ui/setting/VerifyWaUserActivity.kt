/*
 * Shows an entry field for a four-digit code sent by WhatsApp and submits it automatically once
 * four characters are typed. Network calls go to VerifyWaUserPresenter, which reports back through
 * the VerifyWaUserContract.View callbacks implemented here. A countdown runs in tvBottom first;
 * when it ends, the text turns into a link that asks the presenter to resend the code, and a
 * successful resend restarts the countdown. A successful verification returns RESULT_OK to the
 * starting activity and closes this screen.
 */
package nozero.apps1.ui.setting

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager
import com.pixplicity.easyprefs.library.Prefs
import java.util.Locale
import java.util.concurrent.TimeUnit
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.databinding.ActivityVerifyWaUserBinding

class VerifyWaUserActivity : BaseActivity(), View.OnClickListener, VerifyWaUserContract.View {

    /**
     * Assigned first in onMain; every view access afterwards goes through it.
     */
    private lateinit var binding: ActivityVerifyWaUserBinding
    lateinit var VerifyWaUserPresenter: VerifyWaUserPresenter

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityVerifyWaUserBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //PREVENT SCREEN RECORD
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        // The activity is passed as context, view and activity at once. The presenter must exist
        // before the text watcher or the timer can call it.
        VerifyWaUserPresenter = VerifyWaUserPresenter(this, this, this)
        setOnClick()
        setOnChangePin()
        setRefreshText(180) //3Menit
        initUI()
    }

    private fun initUI() {
        // Only the wording of the instruction differs between the two branches; the instruction
        // itself stays the same.
        val isMember = Prefs.getBoolean("is_member",false)
        if (isMember) {
            binding.descSukses.text = "Cek WhatsApp kamu dan masukkan kode yang kamu terima di sini."
        }
        else {
            binding.descSukses.text = "Cek WhatsApp Anda dan masukkan kode yang Anda terima di sini."
        }
    }

    private fun setOnChangePin() {
        binding.txtPinEntry.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Clearing the field in failedVerify or successForgot also lands here with length 0,
            // which disables the submit button again.
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // A complete 4-digit code is submitted automatically
                if (charSequence != null && charSequence.length == 4) {
                    binding.btnSubmit.setBackgroundResource(R.drawable.bg_button_secondary)
                    binding.btnSubmit.isEnabled = true
                    // Reads the field rather than charSequence; both hold the same four characters
                    // at this point.
                    VerifyWaUserPresenter.verifyWa(binding.txtPinEntry.text.toString())
                }
                else {
                    binding.btnSubmit.setBackgroundResource(R.drawable.bg_button_disable)
                    binding.btnSubmit.isEnabled = false
                }

            }
        })

    }

    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this@VerifyWaUserActivity)
        binding.btnSubmit.setOnClickListener(this@VerifyWaUserActivity)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_submit -> {
                // Sends whatever the field holds; the watcher enables this button only while the
                // field has four characters.
                VerifyWaUserPresenter.verifyWa(binding.txtPinEntry.text.toString())
            }
            R.id.btn_back -> {
                this@VerifyWaUserActivity.onBackPressed()
            }
        }
    }

    override fun showProgressDialog(show: Boolean) {
        if (show) {
            showDialog()
        }
        else {
            hideDialog()
        }
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    /**
     * The presenter calls this after a resend returns 200. It restarts the countdown at 180
     * seconds and clears the previous entry.
     */
    override fun successForgot() {
        setRefreshText(180) //3Menit
        binding.txtPinEntry.text?.clear()
    }

    /**
     * Hands a verifyWa=true extra with RESULT_OK back to the activity that started this one, then
     * closes this screen.
     */
    override fun successVerify() {
        val intent = Intent()
        intent.putExtra("verifyWa", true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * The presenter calls this on any non-401 error reply to a verify request, so the user can
     * type a new code.
     */
    override fun failedVerify() {
        binding.txtPinEntry.text?.clear()
    }

    /**
     * Each call starts a new CountDownTimer that ticks once a second; 180 becomes 180000 ms.
     */
    private fun setRefreshText(secondToken: Int) {
        object : CountDownTimer((1000 * secondToken).toLong(), 1000) {
            override fun onTick(l: Long) {
                // Splits the remaining milliseconds into minutes and seconds: 125000 ms gives 2
                // minutes and 125 % 60 = 5 seconds, shown as 02:05.
                val text = String.format(
                    Locale.getDefault(), "Kirim ulang kode dalam %02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(l) % 60L,
                    TimeUnit.MILLISECONDS.toSeconds(l) % 60L)
                binding.tvBottom.text = text
            }

            override fun onFinish() {
                //Btn Get New OTP
                val spannableString = SpannableString("Belum menerima kode? Kirim ulang")
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Asks for a new code. The link stays until a 200 reply makes
                        // successForgot restart the countdown.
                        VerifyWaUserPresenter.forgotPassword()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.typeface = Typeface.DEFAULT_BOLD
                        ds.color = resources.getColor(R.color.primary_main)
                        ds.isUnderlineText = false
                    }
                }
                // The span runs from offset 22 to the end of the text, so only the tail of the
                // sentence acts as the resend link.
                spannableString.setSpan(clickableSpan, 22, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.tvBottom.text = spannableString
                // Without LinkMovementMethod the ClickableSpan would not receive taps.
                binding.tvBottom.movementMethod = LinkMovementMethod.getInstance()
            }
        }.start()
    }
}
