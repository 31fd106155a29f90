/*
 * Runs the screen where the user enters a 4-digit code sent by email. The activity inflates its
 * binding and builds a VerifyEmailUserPresenter, passing itself as context, view and activity. It
 * forwards code checks and resend requests to that presenter and reacts to the results through the
 * contract's View callbacks. A countdown holds back the resend link, and a confirmed code closes
 * the screen with RESULT_OK. The binding and presenter must exist before any listener or timer
 * callback runs, which onMain ensures through its call order.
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
import nozero.apps1.databinding.ActivityVerifyEmailUserBinding

class VerifyEmailUserActivity : BaseActivity(), View.OnClickListener, VerifyEmailUserContract.View {

    private lateinit var binding: ActivityVerifyEmailUserBinding
    /**
     * Assigned in onMain before any listener or timer is attached, so every callback that uses it
     * sees an initialised value.
     */
    lateinit var VerifyEmailUserPresenter: VerifyEmailUserPresenter

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityVerifyEmailUserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // FLAG_SECURE keeps this window out of screenshots and off non-secure displays while the
        // code is on screen.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // Must come before setOnChangePin and setRefreshText, because their callbacks call into
        // the presenter.
        VerifyEmailUserPresenter = VerifyEmailUserPresenter(this, this, this)
        setOnClick()
        setOnChangePin()
        // The resend link stays hidden for 180 seconds after the screen opens.
        setRefreshText(180)
        initUI()
    }

    private fun initUI() {
        // A missing "is_member" preference counts as false, so the second wording is shown.
        val isMember = Prefs.getBoolean("is_member", false)
        if (isMember) binding.descSukses.text = "Cek email kamu dan masukkan kode yang kamu terima di sini." else binding.descSukses.text = "Cek email Anda dan masukkan kode yang Anda terima di sini."
    }

    private fun setOnChangePin() {
        binding.txtPinEntry.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Fires on every edit, including programmatic clears. When failedVerify or
            // successForgot empties the field, the length drops to 0 and this branch disables the
            // submit button again.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A complete 4-digit code is submitted right away
                if (s?.length == 4) {
                    binding.btnSubmit.setBackgroundResource(R.drawable.bg_button_secondary)
                    binding.btnSubmit.isEnabled = true
                    VerifyEmailUserPresenter.verifyEmail(binding.txtPinEntry.text.toString())
                } else {
                    binding.btnSubmit.setBackgroundResource(R.drawable.bg_button_disable)
                    binding.btnSubmit.isEnabled = false
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_submit -> {
                // Submit is enabled only when the field holds exactly 4 characters. By then the
                // watcher has already sent the same code once, so a tap sends it again.
                VerifyEmailUserPresenter.verifyEmail(binding.txtPinEntry.text.toString())
            }
            R.id.btn_back -> {
                onBackPressed()
            }
        }
    }

    override fun showProgressDialog(show: Boolean) {
        if (show) showDialog()
        else hideDialog()
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    /**
     * Called after a resend succeeds: the countdown restarts at 180 seconds and the old entry is
     * cleared.
     */
    override fun successForgot() {
        setRefreshText(180)
        binding.txtPinEntry.text?.clear()
    }

    /**
     * Hands the caller an Intent with "verifyEmail" set to true under RESULT_OK and closes the
     * screen.
     */
    override fun successVerify() {
        val returnIntent = Intent()
        returnIntent.putExtra("verifyEmail", true)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    /**
     * Clearing the field runs the TextWatcher, which greys out and disables the submit button.
     */
    override fun failedVerify() {
        binding.txtPinEntry.text?.clear()
    }

    /**
     * Counts down secondToken seconds, ticking once per second. For example, 125000 ms left gives
     * 2 minutes and 125 % 60 = 5 seconds, so the text ends in "02:05". Each call creates and
     * starts a new timer.
     */
    private fun setRefreshText(secondToken: Int) {
        val timer = object: CountDownTimer(secondToken * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvBottom.text =
                    String.format(Locale.getDefault(), "Kirim ulang email dalam %02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60)
            }

            // Replaces the countdown text with a resend prompt. "Belum menerima email? " is 22
            // characters long, so the span from index 22 to the end covers only the last two
            // words.
            override fun onFinish() {
                val ss = SpannableString("Belum menerima email? Kirim ulang")
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // A successful resend comes back through successForgot, which starts the
                        // countdown again.
                        VerifyEmailUserPresenter.forgotPassword()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.typeface = Typeface.DEFAULT_BOLD
                        // Draws the link bold in the primary colour and without the default
                        // underline.
                        ds.color = resources.getColor(R.color.primary_main)
                        ds.isUnderlineText = false
                    }
                }
                // Only the trailing "Kirim ulang" part is clickable
                ss.setSpan(clickableSpan, 22, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.tvBottom.text = ss
                // Without LinkMovementMethod the TextView would not pass taps to the
                // ClickableSpan.
                binding.tvBottom.movementMethod = LinkMovementMethod.getInstance()
            }
        }
        timer.start()
    }
}
