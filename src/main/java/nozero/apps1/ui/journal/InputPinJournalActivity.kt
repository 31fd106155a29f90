/*
 * Shows a six-digit PIN pad for the journal and passes the finished entry to the presenter for
 * checking. Pad buttons rebuild the text of etInputPin, and a TextWatcher clears the error styling
 * on every change and calls checkPin when a six-character replacement arrives. The presenter
 * answers through the Contract.View callbacks. A match opens the history screen, a mismatch shows
 * the red failure state, and a forgot-PIN reply opens email verification.
 */
package nozero.apps1.ui.journal

import android.os.Bundle
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.pixplicity.easyprefs.library.Prefs
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.accesskey.AccessKey
import nozero.apps1.data.model.accesskey.AccessKeyForgot
import nozero.apps1.databinding.ActivityInputPinJournalBinding
import nozero.apps1.utils.Helper

class InputPinJournalActivity : BaseActivity(), View.OnClickListener, InputPinJournalContract.View {

    private lateinit var binding : ActivityInputPinJournalBinding

    private lateinit var inputPinJournalPresenter: InputPinJournalPresenter

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityInputPinJournalBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // FLAG_SECURE keeps this screen out of screenshots and recent-app thumbnails.
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        // The presenter is created before the listeners are attached, because both the watcher and
        // the click handlers call it.
        inputPinJournalPresenter = InputPinJournalPresenter(this, this, this)

        this.setOnClick()
        this.setOnChangePin()
        this.initUI()
    }

    private fun initUI(){
        // Reads is_member, which defaults to false when unset, to choose one of two wordings for
        // the forgot-PIN label.
        if (Prefs.getBoolean("is_member",false)) {
            binding.tvForgotPin.text = "Lupa kode keamananmu?"
        } else {
            binding.tvForgotPin.text = "Lupa kode keamanan Anda?"
        }
    }

    private fun setOnChangePin() {
        binding.etInputPin.requestFocus()
        // The field keeps focus but the system keyboard is suppressed, so digits come only from
        // the pad buttons.
        binding.etInputPin.showSoftInputOnFocus = false
        binding.etInputPin.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Each pad press calls setText, so count is the whole new length rather than 1. Going
            // from "12345" to "123456" gives count 6 and triggers checkPin, while deleting back to
            // five gives count 5 and triggers nothing.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.etInputPin.setPinLineColors(ContextCompat.getColorStateList(applicationContext, R.color.bg_pin_journal));
                binding.viewFailedPin.visibility = View.GONE

                if (count == 6) {
                    inputPinJournalPresenter.checkPin(s.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    private fun setOnClick(){
        binding.btnBack.setOnClickListener(this)
        binding.tvForgotPin.setOnClickListener(this)
        binding.tvPin1.setOnClickListener(this)
        binding.tvPin2.setOnClickListener(this)
        binding.tvPin3.setOnClickListener(this)
        binding.tvPin4.setOnClickListener(this)
        binding.tvPin5.setOnClickListener(this)
        binding.tvPin6.setOnClickListener(this)
        binding.tvPin7.setOnClickListener(this)
        binding.tvPin8.setOnClickListener(this)
        binding.tvPin9.setOnClickListener(this)
        binding.tvPin0.setOnClickListener(this)
        binding.tvPinDelete.setOnClickListener(this)
    }

    override fun onClick(v: View?) {

        when(v?.id) {
            R.id.btn_back -> {
                onBackPressed()
            }

            R.id.tv_forgot_pin -> {
                // Sends the result of Helper.getDecrypt("email") as a string for the reset
                // request, and the presenter replies in successForgot.
                inputPinJournalPresenter.forgotPassword(Helper.getDecrypt("email").toString())
            }

            R.id.tv_pin_1 -> {
                // Each digit is appended by replacing the whole text, which the watcher sees as a
                // full-length change.
                binding.etInputPin.setText(binding.etInputPin.text.toString() + "1")
            }

            R.id.tv_pin_2 -> {
                binding.etInputPin.setText(binding.etInputPin.text.toString() + "2")
            }

            R.id.tv_pin_3 -> {
                binding.etInputPin.setText(binding.etInputPin.text.toString() + "3")
            }

            R.id.tv_pin_4 -> {
                binding.etInputPin.setText(binding.etInputPin.text.toString() + "4")
            }

            R.id.tv_pin_5 -> {
                binding.etInputPin.setText(binding.etInputPin.text.toString() + "5")
            }

            R.id.tv_pin_6 -> {
                binding.etInputPin.setText(binding.etInputPin.text.toString() + "6")
            }

            R.id.tv_pin_7 -> {
                binding.etInputPin.setText(binding.etInputPin.text.toString() + "7")
            }

            R.id.tv_pin_8 -> {
                binding.etInputPin.setText(binding.etInputPin.text.toString() + "8")
            }


            R.id.tv_pin_9 -> {
                binding.etInputPin.setText(binding.etInputPin.text.toString() + "9")
            }

            R.id.tv_pin_0 -> {
                binding.etInputPin.setText(binding.etInputPin.text.toString() + "0")
            }

            R.id.tv_pin_delete -> {
                var text = binding.etInputPin.text.toString()
                // On an empty field the empty text is simply set again.
                if (text.isNotEmpty()) text = text.dropLast(1)

                binding.etInputPin.setText(text)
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

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    /**
     * Runs when the PIN is accepted. It closes this screen, logs click_history_journal and opens
     * HistoryJournalActivity with data.data under "dataPin".
     */
    override fun successCheckPin(data: AccessKey) {
        finish()
        Helper.sendAmplitude(this,"click_history_journal")

        val intent = Intent(this, HistoryJournalActivity::class.java)
        intent.putExtra("dataPin",data.data)
        startActivityForResult(intent, 1)
    }

    /**
     * The red lines and failure view stay until the next text change resets them in onTextChanged.
     */
    override fun failedCheckPin() {
        binding.etInputPin.setPinLineColors(ContextCompat.getColorStateList(applicationContext, R.color.custom_red_main));
        binding.viewFailedPin.visibility = View.VISIBLE
    }

    /**
     * Clears the entered digits, then opens VerifyEmailPinJournalActivity with the email under
     * request code 200.
     */
    override fun successForgot(data: AccessKeyForgot, email: String) {
        binding.etInputPin.text?.clear()
        val intent = Intent(this, VerifyEmailPinJournalActivity::class.java)
        intent.putExtra("email",email)
        startActivityForResult(intent, 200)
    }
}
