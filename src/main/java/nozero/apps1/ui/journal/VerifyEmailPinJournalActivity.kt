/*
 * Screen where the user types a four-character code sent by email during PIN recovery. onMain
 * builds the layout, creates the presenter with this activity as its context, view and activity,
 * wires the listeners and starts a 180-second resend countdown. When the countdown ends, the
 * bottom text becomes a resend link. Entering the fourth character triggers verification through
 * the presenter, and the results come back through the contract callbacks. A successful check
 * opens the change-PIN screen, and its forgotPin result is passed back to this screen's caller.
 */
package nozero.apps1.ui.journal

import android.annotation.SuppressLint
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
import android.view.View.OnClickListener
import android.view.WindowManager

import com.pixplicity.easyprefs.library.Prefs

import java.util.Locale
import java.util.concurrent.TimeUnit

import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.accesskey.AccessKeyForgot
import nozero.apps1.databinding.ActivityVerifyEmailPinJournalBinding
import nozero.apps1.utils.Helper

class VerifyEmailPinJournalActivity: BaseActivity(), OnClickListener,
    VerifyEmailPinJournalContract.View {

    private lateinit var binding : ActivityVerifyEmailPinJournalBinding
    lateinit var verifyEmailPinJournalPresenter: VerifyEmailPinJournalPresenter

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityVerifyEmailPinJournalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // FLAG_SECURE keeps this window out of screenshots and screen recordings while the code is
        // shown.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        verifyEmailPinJournalPresenter = VerifyEmailPinJournalPresenter(this, this, this)

        setOnClick()
        setOnChangePin()
        // The resend link stays hidden for the first 180 seconds.
        setRefreshText(180)
        initUI()
    }

    @SuppressLint("SetTextI18n")
    private fun initUI() {
        // is_member only chooses between two wordings of the same instruction.
        val isMember = Prefs.getBoolean("is_member", false)
        if (isMember){
            binding.descSukses.text = "Yuk, cek emailmu dan masukkan kode verifikasi yang kamu terima di sini ya!"
        }else {
            binding.descSukses.text = "Yuk, cek email Anda dan masukkan kode verifikasi yang Anda terima di sini ya!"
        }

    }

    private fun setOnChangePin() {
        binding.txtPinEntry.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reaching exactly four characters enables submit and sends the code at once, so
                // pressing submit afterwards sends the same value again. Any other length disables
                // the button.
                if (s != null && s.length == 4) {
                    binding.btnSubmit.setBackgroundResource(R.drawable.bg_button_secondary)
                    binding.btnSubmit.isEnabled = true
                    verifyEmailPinJournalPresenter.verifyEmail(binding.txtPinEntry.text.toString())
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
        when(v?.id) {
            R.id.btn_back -> {
                onBackPressed()
            }
            R.id.btn_submit -> {
                verifyEmailPinJournalPresenter.verifyEmail(binding.txtPinEntry.text.toString())
            }
        }
    }

    override fun showProgressDialog(show: Boolean) {
        if (show) showDialog() else hideDialog()
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    override fun successForgot(data: AccessKeyForgot) {
        // A new email was sent, so the countdown restarts. Clearing the old entry also makes the
        // watcher disable submit again.
        setRefreshText(180)
        binding.txtPinEntry.text?.clear()
    }

    override fun successVerify(data: AccessKeyForgot) {
        val intent = Intent(this, ChangeForgotPinJournalActivity::class.java)
        // The trimmed code is passed on as oldPin for the change-PIN screen.
        intent.putExtra("oldPin", binding.txtPinEntry.text.toString().trim())
        // onActivityResult checks for request code 200.
        startActivityForResult(intent, 200)
    }

    override fun failedVerify() {
        // Clearing the field lets the user retype the code; at length zero the watcher disables
        // submit.
        binding.txtPinEntry.text?.clear()
    }

    private fun setRefreshText(second: Int) {
        // Counts down second*1000 ms in 1-second ticks, so 180 gives 180000 ms.
        val countDownTimer = object: CountDownTimer((second*1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Shows the remaining time as mm:ss, so 125000 ms shows as 02:05.
                val text = String.format(
                    Locale.getDefault(), "Kirim ulang email dalam %02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
                )
                binding.tvBottom.text = text
            }

            override fun onFinish() {
                val ssb = SpannableString("Belum menerima email? Kirim ulang")

                // Initialize a new clickable span instance
                val clickableSpan: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(textView: View) {
                        // The resend uses the stored email as returned by Helper.getDecrypt. A
                        // successful send comes back through successForgot.
                        verifyEmailPinJournalPresenter.forgotPassword(Helper.getDecrypt("email").toString())
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.typeface = Typeface.DEFAULT_BOLD
                        ds.color = resources.getColor(R.color.primary_main)
                        ds.isUnderlineText = false
                    }
                }
                // Apply the clickable span
                ssb.setSpan(clickableSpan, 22, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                binding.tvBottom.text = ssb
                // The ClickableSpan only receives taps when LinkMovementMethod is set.
                binding.tvBottom.movementMethod = LinkMovementMethod.getInstance()
            }
        }
        countDownTimer.start()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the change-PIN screen that carries forgotPin is passed on. It is
        // re-sent as forgotPin true whatever its original value, and this screen then closes.
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                if (data!=null && data.extras!=null) {
                    if (data.hasExtra("forgotPin")) {
                        val i = Intent()
                        i.putExtra("forgotPin", true)
                        setResult(Activity.RESULT_OK, i)
                        finish()
                    }
                }
            }
        }
    }

}
