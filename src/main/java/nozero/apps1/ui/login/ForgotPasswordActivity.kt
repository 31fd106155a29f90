/*
 * Screen where a user enters an email to start a password reset. The email is checked on every
 * text change and again on submit, and a valid one goes to the presenter's postForgot. A success
 * answer makes the screen ask the presenter for a refresh with the same email. When the presenter
 * answers through setupForgotCheck, the email is stored encrypted and ForgotPasswordVerifyActivity
 * starts for result with request code 9. If it comes back with wantDaftar, this screen passes the
 * flag to its own caller and finishes.
 */
package nozero.apps1.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.view.WindowManager
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.auth.AuthResponse
import nozero.apps1.databinding.ActivityForgotPasswordBinding
import nozero.apps1.utils.Helper

class ForgotPasswordActivity : BaseActivity(), View.OnClickListener, ForgotPasswordContract.View {
    private lateinit var binding: ActivityForgotPasswordBinding
    private lateinit var forgotPresenter: ForgotPasswordPresenter
    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // FLAG_SECURE keeps the window out of screenshots and hides its content in the recent-apps
        // view.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        // Built before any listener is attached, since onClick and the presenter callbacks use
        // this lateinit field.
        forgotPresenter = ForgotPasswordPresenter(applicationContext, this, this)
        setOnClick()
        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Running validation on each change keeps the error text and submit button look in
                // step with the input as it is typed.
                if (s != null)
                    isValidate()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        Helper.logFirebaseEvent(
            applicationContext,
            "view_lupa_password", "View Lupa Password"
        )
    }

    private fun isValidEmail(target: CharSequence): Boolean {
        return if (TextUtils.isEmpty(target)) {
            false
        } else {
            Patterns.EMAIL_ADDRESS.matcher(target).matches()
        }
    }

    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
    }

    /**
     * Returns true only for a non-empty email that matches the pattern. It also updates the UI:
     * error text and the disabled background for both failing cases, error hidden and the
     * secondary background when valid. The button keeps its click listener in every case; only its
     * background changes.
     */
    private fun isValidate(): Boolean {
        var isValid = false
        if (Helper.isEmptyEditText(binding.etEmail)) {
            binding.tvErrorEmail.visibility = View.VISIBLE
            binding.tvErrorEmail.text = getResources()
                .getString(R.string.error_input_email)
            binding.btnSubmit.background = getResources()
                .getDrawable(R.drawable.bg_button_disable)
        } else {
            if (!isValidEmail(binding.etEmail.text)) {
                binding.tvErrorEmail.visibility = View.VISIBLE
                binding.tvErrorEmail.text = "Alamat email tidak valid"
                binding.btnSubmit.background = getResources()
                    .getDrawable(R.drawable.bg_button_disable)
            } else {
                binding.tvErrorEmail.visibility = View.GONE
                binding.btnSubmit.background = getResources()
                    .getDrawable(R.drawable.bg_button_secondary)
                isValid = true
            }
        }
        return isValid
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.btn_back) {
            onBackPressed()
        } else if (id == R.id.btn_submit) {
            // Validating again here blocks a submit of text that never raised a change event, such
            // as the field left empty from the start.
            if (isValidate()) forgotPresenter.postForgot(Helper.getTextEditText(binding.etEmail))
        }
    }

    override fun showProgressDialog(show: Boolean) {
        if (show) showDialog() else hideDialog()
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    override fun setupForgot(data: AuthResponse) {
        if (data.isSuccess)
            // Only a success answer moves on; otherwise the user stays on the form with no message
            // from this method.
            forgotPresenter.getRefresh(Helper.getTextEditText(binding.etEmail))
    }

    override fun setupRefresh() {
    }

    override fun setupForgotCheck(data: AuthResponse) {
        // The email is saved under "forgot_email" before the verify screen opens; data.data must
        // be present, or the !! below throws.
        Helper.saveEncrypt("forgot_email", binding.etEmail.text.toString())
        val intent =
            Intent(applicationContext, ForgotPasswordVerifyActivity::class.java)
        intent.putExtra("refresh", data.data!!.refresh)
        intent.putExtra("new", true)
        startActivityForResult(intent, 9)
    }

    override fun setupReset(data: AuthResponse) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK from request 9 with a wantDaftar extra finishes this screen, and it
        // always forwards true whatever value came back; any other result leaves the user on the
        // form.
        if (requestCode == 9 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.extras != null && data.hasExtra("wantDaftar")) {
                val i = Intent()
                i.putExtra("wantDaftar", true)
                setResult(RESULT_OK, i)
                finish()
            }
        }
    }
}
