/*
 * Runs a screen where the user types a new password twice, checks it as they type and submits it
 * through ResetPasswordPresenter. Each change in either field reruns isValidate, which shows or
 * hides the two error labels and switches the save button's background between a disabled and an
 * enabled drawable. The background is only visual: clicks still reach onClick, where save runs
 * isValidate again and, only if it passes, calls postReset with the token from the launching
 * intent, the first password and isForgot. The presenter answers through the
 * ResetPasswordContract.View callbacks, and a successful setupReset ends the screen with
 * RESULT_OK. The isHide and isHide2 flags track whether each field currently shows its text.
 */
package nozero.apps1.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import com.pixplicity.easyprefs.library.Prefs
import nozero.apps1.R
import nozero.apps1.R.id as ViewIds
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.auth.AuthResponse
import nozero.apps1.databinding.ActivityResetPasswordBinding
import nozero.apps1.utils.Helper

class ResetPasswordActivity:BaseActivity(), View.OnClickListener, ResetPasswordContract.View {

    private lateinit var binding : ActivityResetPasswordBinding
    private  var isHide = true
    private  var isHide2 = true
    /**
     * Read from the launching intent in onMain; it picks the success toast text and is passed on
     * to postReset.
     */
    private  var isForgot = true
    private lateinit var resetPresenter : ResetPasswordPresenter

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityResetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // FLAG_SECURE blocks screenshots and hides the window contents in the recent-apps preview
        // while passwords are on screen.
        this.window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        // The activity must be started with extras, or the !! throws; getBoolean returns false
        // when the "isForgot" key is absent.
        val extras = intent.extras!!
        isForgot = extras.getBoolean("isForgot")
        resetPresenter = ResetPasswordPresenter(applicationContext, this, this)

        // All four views share this activity as listener, and onClick tells them apart by view id.
        binding.btnBack.setOnClickListener(this)
        binding.btnSave.setOnClickListener(this)
        binding.passLayout.setOnClickListener(this)
        binding.passLayout2.setOnClickListener(this)

        Helper.logFirebaseEvent(applicationContext, "view_resbinding.etPassword", "View Reset Password")

        initEditText()
        initUI()
    }

    private fun initUI() {
        // The "is_member" preference chooses between two wordings of the header; isValidate reads
        // the same key for its messages.
        val isMember = Prefs.getBoolean("is_member", false)
        if (isMember) {
            binding.tvHeaderResetPassword.setText("Masukkan Password Baru Kamu di Sini:")
        } else {
            binding.tvHeaderResetPassword.setText("Masukkan Password Baru Anda di Sini:")
        }
    }

    private fun initEditText() {
        // Both watchers call isValidate on every text change so the labels and button follow the
        // input; the Boolean result is ignored here.
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null){
                    isValidate()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.etPasswordConfirm.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null){
                    isValidate()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    /**
     * Checks run in order and the first match wins. Both fields empty: errors hidden, disabled
     * background, then the final return false. First field "abc": length 3 < 6, so the
     * minimum-length error and false. "abcdef" with an empty confirmation: the confirm prompt and
     * false. "abcdef" against "abcdeg": the mismatch message and false. Only the last branch
     * returns true.
     */
    private fun isValidate(): Boolean {
        if (Helper.isEmptyEditText(binding.etPassword) && Helper.isEmptyEditText(binding.etPasswordConfirm)){
            binding.tvError.setVisibility(View.GONE)
            binding.tvError2.setVisibility(View.GONE)
            binding.btnSave.setBackground(getResources().getDrawable(R.drawable.bg_button_disable))
        } else if (binding.etPassword.text.toString().length < 6) {
            binding.tvError.setVisibility(View.VISIBLE)
            binding.tvError.setText("Password min 6 karakter")
            binding.btnSave.setBackground(getResources().getDrawable(R.drawable.bg_button_disable))
            return false;
        } else if ( !Helper.isEmptyEditText(binding.etPassword) && Helper.isEmptyEditText(binding.etPasswordConfirm)){
            binding.tvError.setVisibility(View.GONE)
            binding.tvError2.setVisibility(View.VISIBLE)

            val text2 =
                if (Prefs.getBoolean("is_member", false)) {
                    "Isi kembali passwordmu di sini untuk konfirmasi"
                } else {
                    "Isi kembali password Anda di sini untuk konfirmasi"
                }
            binding.tvError2.setText(text2)

            binding.btnSave.setBackground(getResources().getDrawable(R.drawable.bg_button_disable))
            return false;
        } else if (Helper.getTextEditText(binding.etPassword) != Helper.getTextEditText(binding.etPasswordConfirm) &&
            !Helper.isEmptyEditText(binding.etPassword) && !Helper.isEmptyEditText(binding.etPasswordConfirm) ) {
            binding.tvError.setVisibility(View.GONE)
            binding.tvError2.setVisibility(View.VISIBLE)

            var text2 =
                if (Prefs.getBoolean("is_member", false)) {
                    "Password yang kamu masukkan harus sama"
                } else {
                    "Password yang Anda masukkan harus sama"
                }

            binding.tvError2.setText(text2)

            binding.btnSave.setBackground(getResources().getDrawable(R.drawable.bg_button_disable))
            return false;
        } else {
            binding.tvError.setVisibility(View.GONE)
            binding.tvError2.setVisibility(View.GONE)

        binding.btnSave.setBackground(getResources().getDrawable(R.drawable.bg_button_secondary))
            return true;
        }
        return false
    }

    override fun onClick(v: View) {

        when (v.id) {
            ViewIds.btn_back -> {
                onBackPressed()
            }
            ViewIds.btn_save ->{
                // Save is checked again here because the disabled background does not stop the
                // click.
                if (isValidate()){

                    val token = intent.extras?.getString("token").toString()
                    resetPresenter.postReset(token, Helper.getTextEditText(binding.etPassword), isForgot)
                }
            }
            ViewIds.pass_layout -> {
                // A null transformation shows the plain text, and
                // AsteriskPasswordTransformationMethod masks it again. setSelection puts the
                // cursor back at the end of the text after each switch, and the icon and flag flip
                // together so the next tap reverses the state.
                if (isHide){
                    binding.etPassword.setTransformationMethod(null)
                    binding.etPassword.setSelection(binding.etPassword.text.length)

                    binding.ivTogglePassword.setBackground(
                        getResources().getDrawable(
                            R.drawable.ic_password_show
                        )
                    )
                    isHide = false
                }else{
                    binding.etPassword.setTransformationMethod(Helper.AsteriskPasswordTransformationMethod())
                    binding.etPassword.setSelection(binding.etPassword.text.length)

                    binding.ivTogglePassword.setBackground(
                        getResources().getDrawable(
                            R.drawable.ic_password_hide
                        )
                    )
                    isHide = true
                }
            }
            // Same toggle for the confirmation field, using isHide2 and its own icon.
            ViewIds.pass_layout2 -> {
                if (isHide2){
                    binding.etPasswordConfirm.setTransformationMethod(null)
                    binding.etPasswordConfirm.setSelection(binding.etPasswordConfirm.text.length)

                    binding.ivTogglePassword2.setBackground(
                        getResources().getDrawable(
                            R.drawable.ic_password_show
                        )
                    )
                    isHide2 = false
                }else{
                    binding.etPasswordConfirm.setTransformationMethod(Helper.AsteriskPasswordTransformationMethod())
                    binding.etPasswordConfirm.setSelection(binding.etPasswordConfirm.text.length)

                    binding.ivTogglePassword2.setBackground(
                        getResources().getDrawable(
                            R.drawable.ic_password_hide
                        )
                    )
                    isHide2 = true
                }
            }
        }
    }

    /**
     * Maps the presenter's progress signal onto BaseActivity's showDialog and hideDialog.
     */
    override fun showProgressDialog(show: Boolean) {
        if (show) {
            showDialog()
        } else {
            hideDialog()
        }

    }

    /**
     * Acts only when isSuccess is true; a failed response leaves the screen open with no message
     * from this method.
     */
    override fun setupReset(data: AuthResponse) {
        if (data.isSuccess){
            Helper.sendAmplitude(this, "success_atur_ulang_password")

            if (isForgot){
                Helper.showToast(applicationContext, "Password berhasil di atur ulang, silahkan login kembali dengan email dan password baru")
            } else {
                Helper.showToast(applicationContext, "Password berhasil di ubah")
            }


            // This local Intent shadows the activity's own intent. It is returned to the caller
            // with wantDaftar set to true, and finish closes the screen.
            val intent = Intent()
            intent.putExtra("wantDaftar", true)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

    }

    /**
     * Hands connection failures reported by the presenter to BaseActivity's dialog.
     */
    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

}
