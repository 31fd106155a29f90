/*
 * A company login screen that signs a user in with email and password or with Google, then stores
 * the session and opens either onboarding or the main screen. A company code taken from the
 * starting intent goes with every login and forgot-password call to the presenter. Presenter
 * callbacks form a chain: setupToken or setupTokenGoogle saves the token and asks for the user,
 * setupUser saves the profile, asks for reminders and leaves the screen, and setupReminder
 * schedules a daily alarm. Results from started screens come back through onActivityResult, which
 * acts on request codes 9 and 9001.
 */
package nozero.apps1.ui.company

import android.app.AlarmManager
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.WindowManager
import com.amplitude.api.Amplitude
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.api.GoogleApiClient
import com.pixplicity.easyprefs.library.Prefs
import nozero.apps1.R
import nozero.apps1.alarm.AlarmReceiver
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.ReminderMeditation
import nozero.apps1.data.model.auth.AuthResponse
import nozero.apps1.data.model.auth.User
import nozero.apps1.data.model.response.AuthSocialResponse
import nozero.apps1.databinding.ActivityCompanyLoginBinding
import nozero.apps1.ui.login.ForgotPasswordVerifyActivity
import nozero.apps1.ui.main.MainActivity
import nozero.apps1.ui.onboarding.OnboardingActivity
import nozero.apps1.utils.Helper
import nozero.apps1.utils.Helper.AsteriskPasswordTransformationMethod
import nozero.apps1.utils.Helper.Companion.getDecrypt
import nozero.apps1.utils.Helper.Companion.getTextEditText
import nozero.apps1.utils.Helper.Companion.isEmptyEditText
import nozero.apps1.utils.Helper.Companion.isLog
import nozero.apps1.utils.Helper.Companion.sendAmplitude
import nozero.apps1.utils.Helper.Companion.setStatusBar
import nozero.apps1.utils.Helper.Companion.showToast

/**
 * Acts as its own click listener and as the presenter's view, so presenter results land in the
 * override methods below.
 */
class CompanyLoginActivity: BaseActivity(), View.OnClickListener, CompanyLoginContract.View{

    /**
     * The binding must be inflated before the code field is filled. initGoogle must run here
     * because the Google button handler dereferences the client with !!.
     */
    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityCompanyLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This runs before the hasExtra check, so it must allow the screen to start with no extras
        // at all.
        Log.e("error", "======= code extras ${intent.extras?.getString("company_code")}")
        if(intent.hasExtra("company_code")){
            // getString returns a nullable value and toString turns null into the text "null", so
            // an extra that is present but not a string leaves code as "null".
            code = intent.extras!!.getString("company_code").toString()
        }
        binding.etCode.setText(code)

        // FLAG_SECURE blocks screenshots and blanks this screen in the recent-apps view.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE)

        // The white is passed to the status bar helper in place of a theme color.
        setStatusBar(this, resources.getColor(R.color.colorWhite))

        loginPresenter = CompanyLoginPresenter(applicationContext, this, this)
        setOnClick()
        Amplitude.getInstance().logEvent("view_login", null)
        Helper.logFirebaseEvent(applicationContext, "view_login", null)
        initGoogle()

        initEditText()
    }

    /**
     * Both watchers validate only when both fields hold text, so no error shows while the first
     * field is still being filled. Emptying a field later skips validation, which leaves the
     * previous error and button state until the login button is tapped.
     */
    private fun initEditText() {
        binding.etEmail.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (!isEmptyEditText(binding.etEmail) && !isEmptyEditText(binding.etPassword)) isValidate()
            }
        })

        binding.etPassword.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (!isEmptyEditText(binding.etEmail) && !isEmptyEditText(binding.etPassword)) isValidate()
            }
        })
    }

    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
        binding.btnLogin.setOnClickListener(this)
        binding.tvForgotPassword.setOnClickListener(this)
        binding.passLayout.setOnClickListener(this)
        binding.btnGoogle.setOnClickListener(this)
    }

    /**
     * The checks run in a fixed order and stop at the first failure: empty email, badly formed
     * email, empty password, then success. For example, "user@" with any password fails the format
     * check and disables the button look. The password error is hidden only in the success branch.
     * The button background is only visual, so a login tap calls this again before posting.
     */
    private fun isValidate(): Boolean{
        var valid = false
        if (isEmptyEditText(binding.etEmail)){
            binding.tvErrorEmail.visibility = View.VISIBLE
            binding.tvErrorEmail.text = resources.getString(R.string.error_input_email)
            binding.btnLogin.background = resources.getDrawable(R.drawable.bg_button_disable)
        }
        else if (!isValidEmail(binding.etEmail.text)){
            binding.tvErrorEmail.visibility = View.VISIBLE
            binding.tvErrorEmail.text = "Alamat email tidak valid"
            binding.btnLogin.background = resources.getDrawable(R.drawable.bg_button_disable)
        }
        else if (isEmptyEditText(binding.etPassword)){
            binding.tvErrorEmail.visibility = View.GONE
            binding.tvErrorPassword.visibility = View.VISIBLE
            binding.tvErrorPassword.text = resources.getString(R.string.error_input_password)
            binding.btnLogin.background = resources.getDrawable(R.drawable.bg_button_disable)
        }
        else {
            binding.tvErrorEmail.visibility = View.GONE
            binding.tvErrorPassword.visibility = View.GONE
            binding.btnLogin.background = resources.getDrawable(R.drawable.bg_button_secondary)
            valid = true
        }

        return valid
    }

    /**
     * Sends each tap to its handler by view id. Ids not listed are ignored.
     */
    override fun onClick(v: View) {
        when (v.id){
            R.id.btn_back -> onBackPressed()

            R.id.btn_google -> {
                sendAmplitude(applicationContext, "click_login", "login_type", "google")
                // The client is built in initGoogle, and the result returns to onActivityResult
                // under rCSignIn.
                var signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient!!)

                startActivityForResult(signInIntent, rCSignIn)
            }

            R.id.btn_login -> if (isValidate()) {
                loginPresenter.postLogin(getTextEditText(binding.etEmail), getTextEditText(binding.etPassword), code)
            }

            R.id.tv_forgot_password -> {
                sendAmplitude(this, "lupa_password", "source", "login")
                // A stored forgot email that is null or empty opens the forgot form with the
                // company code under request 1. Any other value is sent straight to the
                // presenter's refresh call.
                if (getDecrypt("forgot_email") == null){
                    val intent =  Intent(applicationContext, CompanyForgotActivity::class.java)
                    intent.putExtra("code", code)
                    startActivityForResult(intent, 1)
                }
                else {
                    if (getDecrypt("forgot_email")!!.equals("")){
                        val intent =  Intent(applicationContext, CompanyForgotActivity::class.java)
                        intent.putExtra("code", code)
                        startActivityForResult(intent, 1)
                    }
                    else{
                        loginPresenter.getRefresh(getDecrypt("forgot_email")!!, code)
                    }
                }
            }

            // isHide starts true, so the first tap reveals the password. Changing the
            // transformation method moves the cursor, so it is put back at the end each time.
            R.id.pass_layout -> if (isHide) {
                binding.etPassword.transformationMethod = null
                binding.etPassword.setSelection(binding.etPassword.text.length)
                binding.ivTogglePassword.background = resources.getDrawable(R.drawable.ic_pass_show)
                isHide = false
            } else {
                binding.etPassword.transformationMethod = AsteriskPasswordTransformationMethod()
                binding.etPassword.setSelection(binding.etPassword.text.length)
                binding.ivTogglePassword.background = resources.getDrawable(R.drawable.ic_pass_hide)
                isHide = true
            }
        }
    }

    override fun showProgressDialog(show: Boolean) {
        if (show) showDialog()
        else hideDialog()
    }

    /**
     * The token goes into Prefs under "token" before the user is requested, and the chain
     * continues in setupUser.
     */
    override fun setupToken(data: AuthResponse) {
        showToast(applicationContext, data.message)
        Prefs.putString("token", data.token)

        loginPresenter.getUserByToken()
    }

    override fun setupTokenGoogle(data: AuthSocialResponse) {
        showToast(applicationContext, data.message)
        // data and its tokens are force-unwrapped, so a response without data throws here.
        Prefs.putString("token", data.data!!.tokens)
        loginPresenter.getUserByToken()
    }

    /**
     * Reminders are requested before the profile is saved. roleId and role are force-unwrapped, so
     * a user missing either throws partway through the saves.
     */
    override fun setupUser(data: User?) {
        loginPresenter.getReminder()

        Helper.saveEncrypt("user_id", data?.id.toString())
        Helper.saveEncrypt("user", data!!.name)
        Helper.saveEncrypt("email", data.email)
        Helper.saveEncrypt("phone", data.phone)
        Helper.saveEncrypt("avatar", data.link)
        Helper.saveEncrypt("address", data.address)
        Helper.saveEncrypt("born_day", data.bornDay)
        Helper.saveEncrypt("gender", data.gender)
        Helper.saveEncrypt("peldavik_password", data.peldavikSecret)

        Prefs.putInt("role_id", data.roleId!!)

        // Only a role named exactly "member" sets is_member to true. Every other role name sets it
        // to false.
        if (data.role!!.name.equals("member")){
            Prefs.putBoolean("is_member", true)
        }
        else{
            Prefs.putBoolean("is_member", false)
        }
        Prefs.putBoolean("is_login", true)

        var intent: Intent
        // true sends the user to onboarding, with is_first_login and all seven tooltip flags set
        // true. false or null sends the user to the main screen with the tooltip flags false, and
        // is_first_login is left as it was.
        if (data.showPenggunaanAplikasi == true) {
            Prefs.putBoolean("is_first_login", true)

            Prefs.putBoolean("tooltip_home", true)
            Prefs.putBoolean("tooltip_meditasi", true)
            Prefs.putBoolean("tooltip_konseling", true)
            Prefs.putBoolean("tooltip_profile", true)
            Prefs.putBoolean("tooltip_reward", true)
            Prefs.putBoolean("tooltip_journal", true)
            Prefs.putBoolean("tooltip_journey", true)

            intent = Intent(applicationContext, OnboardingActivity::class.java)
        }
        else {
            Prefs.putBoolean("tooltip_home", false)
            Prefs.putBoolean("tooltip_meditasi", false)
            Prefs.putBoolean("tooltip_konseling", false)
            Prefs.putBoolean("tooltip_profile", false)
            Prefs.putBoolean("tooltip_reward", false)
            Prefs.putBoolean("tooltip_journal", false)
            Prefs.putBoolean("tooltip_journey", false)

            intent = Intent(applicationContext, MainActivity::class.java)
        }
        // Clearing the task means back from the next screen cannot return to this login screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra("source_type", "success_login")
        startActivity(intent)

        sendAmplitude(applicationContext, "click_login", "login_type", "email")
        Prefs.putString("user_as", "b2b")

        finish()
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    /**
     * An expiry of 0 or less asks the presenter to send a new forgot request for the stored email.
     * For example, an expiry of 45 instead opens the verify screen with the server's refresh value
     * under request 9. The stored email is force-unwrapped.
     */
    override fun setupForgotCheck(data: AuthResponse) {
        if (data.data!!.expiry <=0){
            loginPresenter.postForgot(getDecrypt("forgot_email")!!, code)
        }
        else{
            val intent = Intent(applicationContext, ForgotPasswordVerifyActivity::class.java)
            intent.putExtra("refresh", data.data!!.refresh)
            startActivityForResult(intent, 9)
        }
    }

    /**
     * Null or empty input fails before the platform email pattern is used.
     */
    private fun isValidEmail(target: CharSequence?): Boolean {
        return if (TextUtils.isEmpty(target)) {
            false
        } else {
            Patterns.EMAIL_ADDRESS.matcher(target).matches()
        }
    }

    /**
     * The verify screen gets a fixed refresh of 180 and the new flag, with nothing read from data.
     */
    override fun setupForgot(data: AuthResponse) {
        val intent = Intent(applicationContext, ForgotPasswordVerifyActivity::class.java)
        intent.putExtra("refresh", 180)
        intent.putExtra("new", true)
        startActivityForResult(intent, 9)
    }

    /**
     * For request 9, only RESULT_OK with a wantEmail extra opens the forgot form again. Other
     * request-9 outcomes do nothing. For Google sign-in, a missing intent or result shows the
     * failure toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 9) {
            if (resultCode == RESULT_OK) {
                if (data != null && data.extras != null && data.hasExtra("wantEmail")){
                    val intent =  Intent(applicationContext, CompanyForgotActivity::class.java)
                    intent.putExtra("code", code)
                    startActivityForResult(intent, 1)
                }
            }
        } else {
            if (requestCode == rCSignIn) {
                if (data == null)
                    showToast(applicationContext, "Login gagal")
                else {
                    val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data)
                    if (result != null) googleResult(result)
                    else showToast(applicationContext, "Login gagal")
                }
            }
        }
    }

    /**
     * On success the account's ID token goes to the presenter with the company code. A null token
     * throws, and the inner catch swallows it with no message to the user. Signing out of the
     * client afterwards means the next Google tap starts without a remembered account.
     */
    private fun googleResult(result: GoogleSignInResult) {
        try {
            setLog("Result is " + result.status)
            if (result.isSuccess) {
                try {
                    val acct = result.signInAccount
                    if (acct != null) {
                        loginPresenter.postLoginGoogle(acct.idToken!!, code)

                        setLog("email = " + acct.email!!)
                        setLog("displayName = " + acct.displayName)
                        setLog("familyName = " + acct.familyName)
                        setLog("givenName = " + acct.givenName)
                        setLog("id = " + acct.id)
                        setLog("serverAuthCode = " + acct.serverAuthCode)
                        setLog("expired = " + acct.isExpired)
                        setLog("photoUrl = " + acct.photoUrl)

                        if (mGoogleApiClient!!.isConnected) {
                            Auth.GoogleSignInApi.signOut(mGoogleApiClient!!)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else {
                showToast(applicationContext, "Sorry. Please try again or use another account")

                setLog("LOGIN GOOGLE onFailed: " + result.signInAccount)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only the last reminder in the list is used. It sets a repeating alarm at one-day intervals
     * and is saved as "types===time===id===false===true", for example
     * "x===07:00===3===false===true" for types x, time 07:00 and id 3. An empty list clears the
     * preference by writing null.
     */
    override fun setupReminder(data: List<ReminderMeditation.Data>) {
        if (isLog()) {
            Log.e("tag", "================== setupreminder $data")
        }
        if (data.isNotEmpty()) {
            val alarmReceiver = AlarmReceiver()
            alarmReceiver.setRepeatingAlarm(applicationContext,
                data[data.size - 1].types!!,
                data[data.size - 1].time!!, AlarmManager.INTERVAL_DAY)
            Prefs.putString("reminder_time",  data[data.size - 1].types.toString() + "===" + data[data.size - 1].time.toString() + "===" + data[data.size - 1].id.toString() + "===false===true")
        }
        else{
            Prefs.putString("reminder_time",  null)
        }
    }

    private fun initGoogle() {
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()

        // enableAutoManage ties the client's connection to this activity's lifecycle, and the
        // lambda handles connection failures that cannot be resolved.
        mGoogleApiClient = GoogleApiClient.Builder(this).enableAutoManage(this@CompanyLoginActivity) {
            if (isLog()) Log.d("GOOGLE", "onConnectionFailed: ")
        }
            .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
            .build()
    }

    private lateinit var binding: ActivityCompanyLoginBinding
    /**
     * Tracks whether the password is currently masked. It is flipped on each tap of the password
     * layout.
     */
    private var isHide = true
    private lateinit var loginPresenter: CompanyLoginPresenter
    /**
     * Stays null until initGoogle runs in onMain.
     */
    private var mGoogleApiClient: GoogleApiClient? = null
    /**
     * The request code for Google sign-in, kept apart from the 1 and 9 used by the forgot-password
     * screens.
     */
    private val rCSignIn = 9001
    /**
     * Stays empty unless the starting intent carries company_code. It is sent with every login and
     * forgot request.
     */
    private var code = ""
}
