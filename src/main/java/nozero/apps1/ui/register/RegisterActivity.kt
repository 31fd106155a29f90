package nozero.apps1.ui.register

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.view.WindowManager
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.GoogleApiClient
import com.pixplicity.easyprefs.library.Prefs
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.ReminderMeditation
import nozero.apps1.data.model.auth.AuthResponse
import nozero.apps1.data.model.auth.User
import nozero.apps1.data.model.response.AuthSocialResponse
import nozero.apps1.databinding.ActivityRegisterBinding
import nozero.apps1.ui.login.LoginActivity
import nozero.apps1.ui.login.LoginSession
import nozero.apps1.utils.Helper

/**
 * Individual sign-up with name, e-mail and password, or with Google. On success the new account
 * is signed in and goes to onboarding; "Masuk" opens the login screen for an existing account.
 */
class RegisterActivity : BaseActivity(), View.OnClickListener, RegisterContract.View {

    private lateinit var binding: ActivityRegisterBinding
    private lateinit var registerPresenter: RegisterPresenter
    private var mGoogleApiClient: GoogleApiClient? = null
    /**
     * Request code for the Google sign-in result, checked in onActivityResult.
     */
    private val rCSignIn = 9001
    /**
     * True while the password is masked. The pass_layout click flips it.
     */
    private var isHide = true

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // FLAG_SECURE keeps this screen, password included, out of screenshots and the recent-apps
        // preview.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        Helper.setStatusBar(this, resources.getColor(R.color.colorWhite))

        registerPresenter = RegisterPresenter(applicationContext, this, this)
        binding.btnBack.setOnClickListener(this)
        binding.btnRegister.setOnClickListener(this)
        binding.btnGoogle.setOnClickListener(this)
        binding.passLayout.setOnClickListener(this)
        binding.tvLogin.setOnClickListener(this)
        Helper.sendAmplitude(applicationContext, "view_register")
        initGoogle()

        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Errors show only once every field has text, as on the login screens.
            override fun afterTextChanged(s: Editable) {
                if (!Helper.isEmptyEditText(binding.etFullName) && !Helper.isEmptyEditText(binding.etEmail) &&
                    !Helper.isEmptyEditText(binding.etPassword)) isValidate()
            }
        }
        binding.etFullName.addTextChangedListener(watcher)
        binding.etEmail.addTextChangedListener(watcher)
        binding.etPassword.addTextChangedListener(watcher)
    }

    /**
     * Name, then e-mail (filled and well formed), then password (at least 6 characters); only the
     * first failure is shown and the button looks disabled until all pass.
     */
    private fun isValidate(): Boolean {
        // All three labels are hidden first, so only the current first failure stays visible.
        binding.tvErrorFullName.visibility = View.GONE
        binding.tvErrorEmail.visibility = View.GONE
        binding.tvErrorPassword.visibility = View.GONE
        // The order of the branches decides which single error shows. An empty name with a bad
        // e-mail shows only the name error.
        val error = when {
            Helper.isEmptyEditText(binding.etFullName) -> binding.tvErrorFullName to resources.getString(R.string.error_input_name)
            Helper.isEmptyEditText(binding.etEmail) -> binding.tvErrorEmail to resources.getString(R.string.error_input_email)
            !isValidEmail(binding.etEmail.text) -> binding.tvErrorEmail to "Alamat email tidak valid"
            Helper.isEmptyEditText(binding.etPassword) -> binding.tvErrorPassword to resources.getString(R.string.error_input_password)
            // "abcde" (5 characters) fails and "abcdef" (6) passes. The length is taken from the
            // text exactly as typed.
            binding.etPassword.text.toString().length < 6 -> binding.tvErrorPassword to "Password min 6 karakter"
            else -> null
        }
        if (error != null) {
            error.first.visibility = View.VISIBLE
            error.first.text = error.second
            binding.btnRegister.background = resources.getDrawable(R.drawable.bg_button_disable)
            return false
        }
        binding.btnRegister.background = resources.getDrawable(R.drawable.bg_button_secondary)
        return true
    }

    /**
     * Null or empty returns false before the matcher runs, so the !! never meets null.
     */
    private fun isValidEmail(target: CharSequence?): Boolean =
        !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target!!).matches()

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> onBackPressed()
            // The disabled look does not block taps, so validation runs again on click.
            R.id.btn_register -> if (isValidate()) {
                Helper.sendAmplitude(applicationContext, "click_register", "register_type", "email")
                registerPresenter.postRegister(Helper.getTextEditText(binding.etFullName),
                    Helper.getTextEditText(binding.etEmail), binding.etPassword.text.toString())
            }
            R.id.btn_google -> {
                Helper.sendAmplitude(applicationContext, "click_register", "register_type", "google")
                // mGoogleApiClient is built in initGoogle during onMain, so it is set before any
                // tap.
                startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient!!), rCSignIn)
            }
            R.id.tv_login -> startActivity(Intent(applicationContext, LoginActivity::class.java))
            R.id.pass_layout -> {
                // While masked (isHide), a null transformation shows plain text. Otherwise the
                // asterisk mask goes back on.
                binding.etPassword.transformationMethod = if (isHide) null else Helper.AsteriskPasswordTransformationMethod()
                // Puts the cursor back at the end of the password after the display changes.
                binding.etPassword.setSelection(binding.etPassword.text.length)
                binding.ivTogglePassword.background =
                    resources.getDrawable(if (isHide) R.drawable.ic_pass_show else R.drawable.ic_pass_hide)
                // Flipped last, so the two choices above both read the old state.
                isHide = !isHide
            }
        }
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    override fun showProgressDialog(show: Boolean) {
        if (show) showDialog() else hideDialog()
    }

    override fun setupToken(data: AuthResponse) {
        Helper.showToast(applicationContext, data.message)
        // The token is stored before getUserByToken is called, so it is in Prefs when the user is
        // fetched.
        Prefs.putString("token", data.token)
        registerPresenter.getUserByToken()
    }

    override fun setupTokenGoogle(data: AuthSocialResponse) {
        Prefs.putString("token", data.data!!.tokens)
        registerPresenter.getUserByToken()
    }

    override fun setupUser(data: User) {
        // The reminder request starts before the session is set up for this user.
        registerPresenter.getReminder()
        LoginSession.setupUser(this, data)
    }

    override fun setupReminder(data: List<ReminderMeditation.Data>) {
        LoginSession.setupReminder(applicationContext, data)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == rCSignIn) {
            // A null intent, as when the picker is closed, counts as a failure and shows the
            // toast.
            val result = if (data == null) null else Auth.GoogleSignInApi.getSignInResultFromIntent(data)
            val account = result?.signInAccount
            // The Google id token stands for the account; the server makes or finds the user.
            if (result != null && result.isSuccess && account?.idToken != null) {
                registerPresenter.postLoginGoogle(account.idToken!!)
                // Signing the client out after handing over the token makes the next Google tap
                // offer the account chooser again. signOut needs a connected client.
                if (mGoogleApiClient!!.isConnected) Auth.GoogleSignInApi.signOut(mGoogleApiClient!!)
            } else {
                Helper.showToast(applicationContext, "Login gagal")
            }
        }
    }

    private fun initGoogle() {
        // requestIdToken with the web client id is what fills account.idToken. Without it the
        // check in onActivityResult always fails.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        // enableAutoManage ties connecting and disconnecting to this activity's lifecycle.
        // Connection failures are only logged.
        mGoogleApiClient = GoogleApiClient.Builder(this).enableAutoManage(this) {
            setLog("GOOGLE onConnectionFailed")
        }.addApi(Auth.GOOGLE_SIGN_IN_API, gso).build()
    }
}
