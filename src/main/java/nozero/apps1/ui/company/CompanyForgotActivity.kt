/*
 * A forgot-password screen for a company account. It takes the company code from the "code" extra
 * and validates the email on each keystroke. Submit sends both values with postForgot. When
 * setupForgot reports success, the screen asks for getRefresh with the same values. When the
 * presenter calls setupForgotCheck, the email is saved encrypted and ForgotPasswordVerifyActivity
 * opens with the refresh value under request code 9. FLAG_SECURE keeps the window out of
 * screenshots and non-secure displays.
 */
package nozero.apps1.ui.company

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
import nozero.apps1.databinding.ActivityCompanyForgotBinding
import nozero.apps1.ui.login.ForgotPasswordVerifyActivity
import nozero.apps1.utils.Helper

class CompanyForgotActivity : BaseActivity(), View.OnClickListener, CompanyForgotContract.View {
    private lateinit var forgotPresenter: CompanyForgotPresenter
    private lateinit var binding: ActivityCompanyForgotBinding
    /**
     * This stays "" when the intent has no "code" extra, and it is sent to the presenter in that
     * state.
     */
    private var code = ""

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityCompanyForgotBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if(intent.hasExtra("code")) {
            val i = intent.extras!!
            // If the extra is present but holds no String, getString returns null and toString
            // stores the text "null".
            code = i.getString("code").toString()
        }

        binding.etCode.setText(code)

        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE)

        forgotPresenter = CompanyForgotPresenter(applicationContext, this, this)
        setOnClick()

        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Validation runs on every change, so the error text and button look follow the
                // email as it is typed.
                if(s != null) {
                    isValidate()
                }
            }

        })

        Helper.logFirebaseEvent(applicationContext, "view_lupa_password", "View Lupa Password")
    }

    private fun isValidEmail(target: CharSequence?): Boolean {
        return (!TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches())
    }

    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
    }

    /**
     * Despite its name, errorValidate is true only when the email passed. Empty input gives
     * error_input_email, "abc" gives the invalid-address text, and both return false.
     */
    private fun isValidate(): Boolean{
        var errorValidate = false
        if(Helper.isEmptyEditText(binding.etEmail)){
            binding.tvErrorEmail.visibility = View.VISIBLE
            binding.tvErrorEmail.text = resources.getString(R.string.error_input_email)
            binding.btnSubmit.background = resources.getDrawable(R.drawable.bg_button_disable)
        }else{
            if(!isValidEmail(binding.etEmail.text)){
                binding.tvErrorEmail.visibility = View.VISIBLE
                binding.tvErrorEmail.text = "Alamat email tidak valid"
                binding.btnSubmit.background = resources.getDrawable(R.drawable.bg_button_disable)
            }else {
                errorValidate = true
                binding.tvErrorEmail.visibility = View.GONE

                binding.btnSubmit.background = resources.getDrawable(R.drawable.bg_button_secondary)
            }
        }
        return errorValidate
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.btn_back -> {
                onBackPressed()
            }
            R.id.btn_submit -> {
                // This validates again on submit, so an untouched empty field shows its error and
                // sends nothing.
                if(isValidate()){
                    forgotPresenter.postForgot(Helper.getTextEditText(binding.etEmail), code)
                }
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
        if(data.isSuccess){
            // When isSuccess is false, this does nothing and the user stays on the screen with no
            // message.
            forgotPresenter.getRefresh(Helper.getTextEditText(binding.etEmail), code)
        }
    }

    override fun setupRefresh() {
    }

    override fun setupReset(data: AuthResponse) {
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 9 is the request code used in setupForgotCheck, so only the verify screen's result is
        // handled here.
        if (requestCode == 9) {
            if (resultCode == Activity.RESULT_OK) {
                if(data != null){
                    if(data.extras != null) {
                        // Only whether "wantDaftar" is present matters, not its value. The flag is
                        // passed on to this screen's caller and the screen closes.
                        if(data.hasExtra("wantDaftar")){
                            val intent = Intent()
                            intent.putExtra("wantDaftar", true)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }
                }
            }
        }
    }

    override fun setupForgotCheck(data: AuthResponse) {
        Helper.saveEncrypt("forgot_email", binding.etEmail.text.toString())
        val intent = Intent(applicationContext, ForgotPasswordVerifyActivity::class.java)
        // data!! throws when the response has no data object.
        intent.putExtra("refresh", data.data!!.refresh)
        intent.putExtra("new", true)
        startActivityForResult(intent, 9)
    }
}
