/*
 * Screen where the user types a four-digit code received by email during password recovery. It
 * works through ForgotPasswordPresenter, which calls back the setup methods of
 * ForgotPasswordContract.View. A complete code is sent together with the email read from Helper's
 * encrypted store. On success, the code is passed as a token to ResetPasswordActivity with request
 * code 9. A countdown in tvBottom runs first and then turns into a tappable resend link that
 * clears the stored email and returns wantEmail. A back press, or a reset that finishes with
 * wantDaftar, returns RESULT_OK carrying wantDaftar.
 */
package nozero.apps1.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager
import android.graphics.Typeface
import java.util.Locale
import java.util.concurrent.TimeUnit

import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.auth.AuthResponse
import nozero.apps1.databinding.ActivityForgotPasswordVerifyBinding
import nozero.apps1.utils.Helper

class ForgotPasswordVerifyActivity : BaseActivity(), View.OnClickListener,
    ForgotPasswordContract.View {

    private lateinit var binding : ActivityForgotPasswordVerifyBinding
    private lateinit var forgotPresenter: ForgotPasswordPresenter
    /**
     * Countdown length in seconds, taken from the refresh extra when present and 180 otherwise.
     */
    private var refreshToken = 0

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityForgotPasswordVerifyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // FLAG_SECURE keeps the code screen out of screenshots and shows it blank in the
        // recent-apps list.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        forgotPresenter = ForgotPasswordPresenter(applicationContext, this, this)

        setOnClick()

        refreshToken = if(intent.hasExtra("refresh")){
            intent.extras!!.getInt("refresh")
        }else{
            180
        }
        setRefreshText(refreshToken)

        // The reset request is sent as soon as four digits are in, and any other length disables
        // submit again; the !! on the stored email throws if nothing is saved under forgot_email.
        binding.txtPinEntry.setOnPinEnteredListener { pin ->
            if (pin.length == 4){
                binding.btnSubmit.isEnabled = true
                binding.btnSubmit.background = resources.getDrawable(R.drawable.bg_button_secondary)
                forgotPresenter.getReset(pin.toString(), Helper.getDecrypt("forgot_email")!!)
            }else{
                binding.btnSubmit.isEnabled = false
                binding.btnSubmit.background = resources.getDrawable(R.drawable.bg_button_disable)
            }
        }

    }

    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.btn_back){
            onBackPressed()
        }else if(v.id == R.id.btn_submit){
            // Sends the same request the pin listener already fires automatically, using whatever
            // the field currently holds.
            forgotPresenter.getReset( binding.txtPinEntry.text.toString(), Helper.getDecrypt("forgot_email")!!)
        }
    }

    override fun showProgressDialog(show: Boolean) {
        if (show){
            showDialog()
        }else{
            hideDialog()
        }
    }

    override fun setupForgot(data: AuthResponse) {
        if (data.isSuccess){
            // A successful resend restarts the countdown at 180 seconds.
            setRefreshText(180)
            Helper.showToast(applicationContext, "Email berhasil dikirim")
        }
    }

    override fun setupForgotCheck(data: AuthResponse) {

    }

    override fun setupReset(data: AuthResponse) {
        if (data.isSuccess){
            Helper.sendAmplitude(this, "verifikasi_lupa_password")
            val i = Intent(applicationContext, ResetPasswordActivity::class.java)
            // The entered code becomes the token ResetPasswordActivity works with; request code 9
            // is the one matched in onActivityResult.
            i.putExtra("token", binding.txtPinEntry.text.toString())
            i.putExtra("isForgot", true)
            startActivityForResult(i, 9)
        }
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    override fun setupRefresh() {
        // Clears the code field and returns submit to the same disabled look used for an
        // incomplete code.
        binding.txtPinEntry.setText("")
        binding.btnSubmit.isEnabled = false
        binding.btnSubmit.background = resources.getDrawable(R.drawable.bg_button_disable)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 9 && resultCode == Activity.RESULT_OK){
            // Only a reset result carrying wantDaftar is passed on to the caller; any other result
            // leaves this screen open.
            if (data != null && data.extras != null && data.hasExtra("wantDaftar")) {
                val i = Intent()
                i.putExtra("wantDaftar", true)
                setResult(Activity.RESULT_OK, i)
                finish()
            }
        }
    }

    private fun setRefreshText(second: Int) {
        // For 180 seconds the timer lasts 180000 ms with a tick every 1000 ms; a tick at 125000 ms
        // shows 2 minutes and 125 % 60 = 5 seconds, so 02:05.
        object : CountDownTimer((second * 1000).toLong(), 1000) {
            // 1000 = 1 second interval
            override fun onTick(millisUntilFinished: Long) {
                val text = String.format(
                    Locale.getDefault(), "Kirim ulang email dalam %02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
                )
                binding.tvBottom.text = text
            }

            override fun onFinish() {
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        Helper.sendAmplitude(this@ForgotPasswordVerifyActivity, "kirim_kode_verifikasi_lupa_pasword")
                        // Clearing the stored email and returning wantEmail sends the user back to
                        // enter an address again.
                        Helper.saveEncrypt("forgot_email", "")
                        val i = Intent()
                        i.putExtra("wantEmail", true)
                        setResult(Activity.RESULT_OK, i)
                        finish()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.typeface = Typeface.DEFAULT_BOLD
                        ds.color = resources.getColor(R.color.primary_main)
                        ds.isUnderlineText = false
                    }
                }

                val s = "Belum menerima email? Kirim ulang"
                val spannableString = SpannableString(s)
                // Offset 22 is the length of the text up to and including the space after the
                // question mark, so only the final two words are clickable.
                spannableString.setSpan(clickableSpan, 22, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.tvBottom.text = spannableString
                // Without LinkMovementMethod, taps on the span would not reach its onClick.
                binding.tvBottom.movementMethod = LinkMovementMethod.getInstance()
            }
        }.start()
    }

    /**
     * Back always ends the screen with RESULT_OK and wantDaftar rather than a cancelled result.
     */
    override fun onBackPressed() {
        val i = Intent()
        i.putExtra("wantDaftar", true)
        setResult(Activity.RESULT_OK, i)
        finish()
    }

}
