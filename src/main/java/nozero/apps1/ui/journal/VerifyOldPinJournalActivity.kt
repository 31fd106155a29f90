/*
 * Collects a six-digit code from on-screen digit buttons and hands it to the presenter as the
 * first step of changing that code. Digit taps rebuild the text of etInputPin. The text watcher
 * then clears any error styling and calls checkPin once a change inserts six characters. The
 * presenter answers through the contract's View callbacks: a match opens ChangePinJournalActivity
 * with the entered code, a mismatch shows red lines and the failure view, and the forgot link
 * leads to VerifyEmailPinJournalActivity. Both follow-up screens use request code 200, and their
 * changePin result is passed on to this screen's caller.
 */
package nozero.apps1.ui.journal

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.pixplicity.easyprefs.library.Prefs
import nozero.apps1.R
import nozero.apps1.R.id as ViewId
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.accesskey.AccessKey
import nozero.apps1.data.model.accesskey.AccessKeyForgot
import nozero.apps1.databinding.ActivityInputPinJournalBinding
import nozero.apps1.utils.Helper

class VerifyOldPinJournalActivity : BaseActivity(), View.OnClickListener ,
    VerifyOldPinJournalContract.View {

    private lateinit var binding : ActivityInputPinJournalBinding
    private lateinit var verifyOldPinJournalPresenter: VerifyOldPinJournalPresenter

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityInputPinJournalBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The presenter is created before the listeners are attached, since the text watcher and
        // the forgot-link handler call into it.
        verifyOldPinJournalPresenter = VerifyOldPinJournalPresenter(this, this, this)

        setOnClick()
        setOnChangePin()

        binding.apply {
            tvHeader.text = "Ubah Kode Keamanan"
            tvTitleInputPin.text = "Masukkan Kode Keamanan Saat Ini"
        }

        initUI()
    }

    private fun initUI() {
        val isMember = Prefs.getBoolean("is_member", false)
        val text = if (isMember) {
            "Lupa kode keamananmu?"
        } else {
            "Lupa kode keamanan Anda?"
        }
        binding.tvForgotPin.text = text
    }

    private fun setOnChangePin() = with(binding) {

        etInputPin.requestFocus()
        // The system keyboard stays hidden on focus, so the digit buttons below are the input
        // path.
        etInputPin.showSoftInputOnFocus = false

        etInputPin.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Every edit restores the normal line colours and hides the failure view, so an
                // error from failedCheckPin lasts only until the next digit or delete.
                binding.etInputPin.setPinLineColors(
                    ContextCompat.getColorStateList(
                        applicationContext,
                        R.color.bg_pin_journal
                    )
                )

                binding.viewFailedPin.visibility = View.GONE

                // Count is the number of characters this change inserted. The buttons replace the
                // whole text through setText, so count equals the new length: "12345" plus '6'
                // becomes setText("123456") with count 6 and triggers the check. Deleting back to
                // "12345" gives count 5, and no check runs.
                if (count == 6) {
                    // checkPin
                    verifyOldPinJournalPresenter.checkPin(s.toString())
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })

    }

    private fun setOnClick() = with(binding) {
        btnBack.setOnClickListener(this@VerifyOldPinJournalActivity)
        tvForgotPin.setOnClickListener(this@VerifyOldPinJournalActivity)
        tvPin1.setOnClickListener(this@VerifyOldPinJournalActivity)
        tvPin2.setOnClickListener(this@VerifyOldPinJournalActivity)
        tvPin3.setOnClickListener(this@VerifyOldPinJournalActivity)
        tvPin4.setOnClickListener(this@VerifyOldPinJournalActivity)
        tvPin5.setOnClickListener(this@VerifyOldPinJournalActivity)
        tvPin6.setOnClickListener(this@VerifyOldPinJournalActivity)
        tvPin7.setOnClickListener(this@VerifyOldPinJournalActivity)
        tvPin8.setOnClickListener(this@VerifyOldPinJournalActivity)
        tvPin9.setOnClickListener(this@VerifyOldPinJournalActivity)
        tvPin0.setOnClickListener(this@VerifyOldPinJournalActivity)
        tvPinDelete.setOnClickListener(this@VerifyOldPinJournalActivity)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            ViewId.btn_back -> {
                onBackPressed()
            }
            ViewId.tv_forgot_pin ->{
                // The stored email goes to forgotPassword. A success arrives in successForgot
                // along with an email string.
                val email = Helper.getDecrypt("email").toString()
                verifyOldPinJournalPresenter.forgotPassword(email)
            }
            // Each digit button appends one character and sets the whole text again, which runs
            // the watcher above.
            ViewId.tv_pin_1 ->{
                binding.etInputPin.setText((binding.etInputPin.text).toString() + '1')
            }
            ViewId.tv_pin_2 ->{
                binding.etInputPin.setText((binding.etInputPin.text).toString() + '2')
            }
            ViewId.tv_pin_3 ->{
                binding.etInputPin.setText((binding.etInputPin.text).toString() + '3')
            }
            ViewId.tv_pin_4 ->{
                binding.etInputPin.setText((binding.etInputPin.text).toString() + '4')
            }
            ViewId.tv_pin_5 ->{
                binding.etInputPin.setText((binding.etInputPin.text).toString() + '5')
            }
            ViewId.tv_pin_6 ->{
                binding.etInputPin.setText((binding.etInputPin.text).toString() + '6')
            }
            ViewId.tv_pin_7 ->{
                binding.etInputPin.setText((binding.etInputPin.text).toString() + '7')
            }
            ViewId.tv_pin_8 ->{
                binding.etInputPin.setText((binding.etInputPin.text).toString() + '8')
            }
            ViewId.tv_pin_9 ->{
                binding.etInputPin.setText((binding.etInputPin.text).toString() + '9')
            }
            ViewId.tv_pin_0 ->{
                binding.etInputPin.setText((binding.etInputPin.text).toString() + '0')
            }
            ViewId.tv_pin_delete ->{
                // Delete removes the last character. On empty input the text is set to empty
                // again.
                var pin : String = binding.etInputPin.text.toString()

                if(pin.isNotEmpty()){
                    pin = pin.dropLast(1)
                }

                binding.etInputPin.setText(pin)

            }
        }
    }

    /**
     * Maps the presenter's show flag onto BaseActivity's dialog helpers.
     */
    override fun showProgressDialog(show: Boolean) {
        if(show){
            showDialog()
        } else {
            hideDialog()
        }
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    override fun successCheckPin(data: AccessKey) {
        val intent =  Intent(this, ChangePinJournalActivity::class.java)
        // The code is read before the field is cleared below. The next screen gets it as oldPin.
        intent.putExtra("oldPin", binding.etInputPin.text.toString().trim())
        startActivityForResult(intent, 200)
        // Clearing leaves an empty field if the user comes back without finishing the change.
        binding.etInputPin.text?.clear()
    }

    override fun failedCheckPin(){
        binding. etInputPin.setPinLineColors(ContextCompat.getColorStateList(
            applicationContext, R.color.custom_red_main))

        // The failure view stays visible until the watcher hides it on the next text change.
        binding.viewFailedPin.visibility = View.VISIBLE
    }

    override fun successForgot(data: AccessKeyForgot, email:String){
        val intent = Intent(this, VerifyEmailPinJournalActivity::class.java)
        intent.putExtra("email", email)
        startActivityForResult(intent, 200)
    }


    /**
     * Both child screens share request code 200. Only a RESULT_OK result whose extras hold a
     * changePin key is forwarded; its value is not read, and true is sent upward before this
     * screen finishes. Any other result leaves this screen open for another try.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if(requestCode == 200 && resultCode == RESULT_OK){

            if(data != null) {
                if (data.extras != null && data.hasExtra("changePin")) {

                    val intent = Intent()
                    intent.putExtra("changePin",true)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

}
