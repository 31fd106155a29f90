package nozero.apps1.ui.login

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
import nozero.apps1.databinding.ActivityLoginBinding
import nozero.apps1.ui.register.RegisterActivity
import nozero.apps1.utils.Helper

/**
 * Individual login with e-mail and password or Google, and the way into the forgot-password flow;
 * it works as CompanyLoginActivity does, without a company code.
 */
class LoginActivity : BaseActivity(), View.OnClickListener, LoginContract.View {

    private lateinit var binding: ActivityLoginBinding
    private lateinit var loginPresenter: LoginPresenter
    private var mGoogleApiClient: GoogleApiClient? = null
    /**
     * Request code for the Google sign-in result. onActivityResult tells it apart from 1 (e-mail
     * form) and 9 (verify screen).
     */
    private val rCSignIn = 9001
    /**
     * True while the password is masked. The pass_layout click picks the new transformation and
     * icon from the old value, then flips it.
     */
    private var isHide = true

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // FLAG_SECURE keeps this screen out of screenshots and the recent-apps preview while the
        // password field is on it.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        Helper.setStatusBar(this, resources.getColor(R.color.colorWhite))

        loginPresenter = LoginPresenter(applicationContext, this, this)
        binding.btnBack.setOnClickListener(this)
        binding.btnLogin.setOnClickListener(this)
        binding.btnGoogle.setOnClickListener(this)
        binding.passLayout.setOnClickListener(this)
        binding.tvForgotPassword.setOnClickListener(this)
        binding.tvRegister.setOnClickListener(this)
        Helper.sendAmplitude(applicationContext, "view_login")
        Helper.logFirebaseEvent(applicationContext, "view_login", null)
        initGoogle()

        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Validation runs while typing only once both fields hold text, so a field not yet
                // touched shows no error before the first login tap.
                if (!Helper.isEmptyEditText(binding.etEmail) && !Helper.isEmptyEditText(binding.etPassword)) isValidate()
            }
        }
        binding.etEmail.addTextChangedListener(watcher)
        binding.etPassword.addTextChangedListener(watcher)
    }

    /** Empty e-mail, malformed e-mail, then empty password; only the first failure shows. */
    private fun isValidate(): Boolean {
        binding.tvErrorEmail.visibility = View.GONE
        binding.tvErrorPassword.visibility = View.GONE
        val error = when {
            Helper.isEmptyEditText(binding.etEmail) -> binding.tvErrorEmail to resources.getString(R.string.error_input_email)
            !isValidEmail(binding.etEmail.text) -> binding.tvErrorEmail to "Alamat email tidak valid"
            Helper.isEmptyEditText(binding.etPassword) -> binding.tvErrorPassword to resources.getString(R.string.error_input_password)
            else -> null
        }
        if (error != null) {
            error.first.visibility = View.VISIBLE
            error.first.text = error.second
            binding.btnLogin.background = resources.getDrawable(R.drawable.bg_button_disable)
            return false
        }
        binding.btnLogin.background = resources.getDrawable(R.drawable.bg_button_secondary)
        return true
    }

    private fun isValidEmail(target: CharSequence?): Boolean =
        !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target!!).matches()

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> onBackPressed()
            R.id.btn_login -> if (isValidate()) {
                // The password is sent exactly as typed; the e-mail is read through
                // Helper.getTextEditText instead.
                loginPresenter.postLogin(Helper.getTextEditText(binding.etEmail), binding.etPassword.text.toString())
            }
            R.id.btn_google -> {
                Helper.sendAmplitude(applicationContext, "click_login", "login_type", "google")
                // initGoogle runs in onMain before any click can arrive, so the client is set
                // here.
                startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient!!), rCSignIn)
            }
            R.id.tv_register -> {
                startActivity(Intent(applicationContext, RegisterActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                finish()
            }
            R.id.tv_forgot_password -> {
                Helper.sendAmplitude(this, "lupa_password", "source", "login")
                // A reset already asked for (its e-mail kept) is checked again; otherwise the
                // e-mail form opens.
                val email = Helper.getDecrypt("forgot_email")
                if (email.isNullOrEmpty()) startActivityForResult(Intent(applicationContext, ForgotPasswordActivity::class.java), 1)
                else loginPresenter.getRefresh(email)
            }
            R.id.pass_layout -> {
                // A null transformation shows plain text. setSelection puts the cursor back at the
                // end after the swap.
                binding.etPassword.transformationMethod = if (isHide) null else Helper.AsteriskPasswordTransformationMethod()
                binding.etPassword.setSelection(binding.etPassword.text.length)
                binding.ivTogglePassword.background =
                    resources.getDrawable(if (isHide) R.drawable.ic_pass_show else R.drawable.ic_pass_hide)
                isHide = !isHide
            }
        }
    }

    override fun showProgressDialog(show: Boolean) {
        if (show) showDialog() else hideDialog()
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    /** A new code was sent: the verify screen starts with the full wait. */
    override fun setupForgot(data: AuthResponse) {
        startActivityForResult(Intent(applicationContext, ForgotPasswordVerifyActivity::class.java)
            .putExtra("refresh", 180).putExtra("new", true), 9)
    }

    /** The last code has expired: ask for a new one; else enter the code still valid. */
    override fun setupForgotCheck(data: AuthResponse) {
        // Reached only after getRefresh was called with a non-empty stored forgot_email, which the
        // !! relies on.
        if (data.data.expiry <= 0) loginPresenter.postForgot(Helper.getDecrypt("forgot_email")!!)
        else startActivityForResult(Intent(applicationContext, ForgotPasswordVerifyActivity::class.java)
            .putExtra("refresh", data.data.refresh), 9)
    }

    override fun setupToken(data: AuthResponse) {
        Helper.showToast(applicationContext, data.message)
        // The token is saved before the user lookup, which is given no token of its own.
        Prefs.putString("token", data.token)
        loginPresenter.getUserByToken()
    }

    override fun setupTokenGoogle(data: AuthSocialResponse) {
        Prefs.putString("token", data.data!!.tokens)
        loginPresenter.getUserByToken()
    }

    override fun setupUser(data: User?) {
        // With no user, the screen stays on login and no session data is written.
        if (data == null) return
        // The reminder request starts before LoginSession finishes this activity. setupReminder
        // uses the application context, which outlives it.
        loginPresenter.getReminder()
        Helper.sendAmplitude(applicationContext, "click_login", "login_type", "email")
        LoginSession.setupUser(this, data)
    }

    override fun setupReminder(data: List<ReminderMeditation.Data>) {
        LoginSession.setupReminder(applicationContext, data)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result carrying "wantEmail" reopens the e-mail form; any other result from the
        // verify screen is ignored.
        if (requestCode == 9 && resultCode == RESULT_OK && data != null && data.hasExtra("wantEmail")) {
            // The verify screen's "send again" asks for the e-mail form.
            startActivityForResult(Intent(applicationContext, ForgotPasswordActivity::class.java), 1)
        } else if (requestCode == rCSignIn) {
            // A null result Intent counts as a failed sign-in and ends in the "Login gagal" toast.
            val result = if (data == null) null else Auth.GoogleSignInApi.getSignInResultFromIntent(data)
            val account = result?.signInAccount
            if (result != null && result.isSuccess && account?.idToken != null) {
                loginPresenter.postLoginGoogle(account.idToken!!)
                // The Google session is signed out once the id token is taken. The token call goes
                // ahead whether or not the client is connected.
                if (mGoogleApiClient!!.isConnected) Auth.GoogleSignInApi.signOut(mGoogleApiClient!!)
            } else {
                Helper.showToast(applicationContext, "Login gagal")
            }
        }
    }

    private fun initGoogle() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        // enableAutoManage ties connect and disconnect to this activity's lifecycle. The failure
        // callback only logs.
        mGoogleApiClient = GoogleApiClient.Builder(this).enableAutoManage(this) {
            setLog("GOOGLE onConnectionFailed")
        }.addApi(Auth.GOOGLE_SIGN_IN_API, gso).build()
    }
}
