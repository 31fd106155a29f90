/*
 * Lets the user set a new six-digit journal PIN after forgetting the old one, typed on an
 * on-screen keypad instead of the system keyboard. Each keypad tap rewrites the whole field text,
 * and a text watcher turns on the save button only when exactly six digits are present. Save sends
 * the old PIN from the launching intent and the new PIN to the presenter. The presenter answers
 * through the contract callbacks: it shows or hides progress, reports a connection failure, or
 * reports success, which opens a confirmation dialog and finishes with an OK result.
 */
package nozero.apps1.ui.journal

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.pixplicity.easyprefs.library.Prefs

import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.accesskey.AccessKeyForgot
import nozero.apps1.databinding.ActivityChangeForgotPinJournalBinding
import nozero.apps1.utils.Helper

class ChangeForgotPinJournalActivity : BaseActivity(), View.OnClickListener,
    ChangeForgotPinJournalContract.View {

    /**
     * Assigned in onMain; onClick uses it when save is tapped, which can only happen after onMain
     * has attached the listeners.
     */
    private lateinit var changeForgotPinJournalPresenter: ChangeForgotPinJournalPresenter
    private lateinit var binding: ActivityChangeForgotPinJournalBinding

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityChangeForgotPinJournalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // FLAG_SECURE keeps the PIN screen out of screenshots and off non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        changeForgotPinJournalPresenter = ChangeForgotPinJournalPresenter(this, this, this)
        setOnClick()
        setOnChangePin()
    }

    private fun setOnChangePin() {
        // Save stays disabled until the text watcher sees six digits, so an empty or partial PIN
        // cannot be sent.
        binding.btnSave.setBackgroundResource(R.drawable.bg_button_disable)
        binding.btnSave.isEnabled = false
        binding.etSetPin.requestFocus()
        // Focus stays on the field, but the system keyboard is kept from opening, so digits arrive
        // only through the keypad views.
        binding.etSetPin.showSoftInputOnFocus = false
        binding.etSetPin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every keypad change calls setText with the full string, so count here equals the
                // new total length. For example, "12345" plus a tap on 6 gives count 6 and enables
                // save, while a seventh digit gives count 7 and disables it again.
                if (count == 6) {
                    binding.btnSave.setBackgroundResource(R.drawable.bg_button_secondary)
                    binding.btnSave.isEnabled = true
                } else {
                    binding.btnSave.setBackgroundResource(R.drawable.bg_button_disable)
                    binding.btnSave.isEnabled = false
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
        binding.btnSave.setOnClickListener(this)
        binding.tvShowPin.setOnClickListener(this)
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
        when (v?.id) {
            R.id.btn_save -> {
                // The old PIN comes from the "oldPin" extra set by the launching screen and is
                // sent with the six-digit field text.
                val oldPin = intent.getStringExtra("oldPin").toString()
                changeForgotPinJournalPresenter.changePin(oldPin, binding.etSetPin.text.toString())
            }
            R.id.btn_back -> onBackPressed()
            R.id.tv_show_pin -> {
                // A plain TYPE_CLASS_NUMBER means the digits are visible, so this branch masks
                // them with the password variation. Any other type unmasks them, and the label
                // text is swapped to match.
                if (binding.etSetPin.inputType == InputType.TYPE_CLASS_NUMBER) {
                    binding.tvShowPin.text = "Tampilkan Kode"
                    binding.etSetPin.inputType =
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                } else {
                    binding.tvShowPin.text = "Sembunyikan Kode"
                    binding.etSetPin.inputType = InputType.TYPE_CLASS_NUMBER
                }
            }
            R.id.tv_pin_1 -> {
                binding.etSetPin.setText(binding.etSetPin.text.toString() + "1")
            }
            R.id.tv_pin_2 -> {
                binding.etSetPin.setText(binding.etSetPin.text.toString() + "2")
            }
            R.id.tv_pin_3 -> {
                binding.etSetPin.setText(binding.etSetPin.text.toString() + "3")
            }
            R.id.tv_pin_4 -> {
                binding.etSetPin.setText(binding.etSetPin.text.toString() + "4")
            }
            R.id.tv_pin_5 -> {
                binding.etSetPin.setText(binding.etSetPin.text.toString() + "5")
            }
            R.id.tv_pin_6 -> {
                binding.etSetPin.setText(binding.etSetPin.text.toString() + "6")
            }
            R.id.tv_pin_7 -> {
                binding.etSetPin.setText(binding.etSetPin.text.toString() + "7")
            }
            R.id.tv_pin_8 -> {
                binding.etSetPin.setText(binding.etSetPin.text.toString() + "8")
            }
            R.id.tv_pin_9 -> {
                binding.etSetPin.setText(binding.etSetPin.text.toString() + "9")
            }
            R.id.tv_pin_0 -> {
                binding.etSetPin.setText(binding.etSetPin.text.toString() + "0")
            }
            R.id.tv_pin_delete -> {
                // Delete trims one character only when there is one, so tapping it on an empty
                // field is harmless. The setText call still fires the watcher, so save is turned
                // off again once fewer than six digits remain.
                var text = binding.etSetPin.text.toString()
                if (text.isNotEmpty()) text = text.dropLast(1)
                binding.etSetPin.setText(text)
            }
        }
    }

    override fun showProgressDialog(show: Boolean) {
        if (show) showDialog() else hideDialog()
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    @SuppressLint("MissingInflatedId")
    override fun successChangePin(data: AccessKeyForgot) {
        val dialog = Dialog(this@ChangeForgotPinJournalActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog cannot be cancelled, so only the "Oke" button closes it and returns the
        // result.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialog_yes_no_vertical)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val ivHeader: ImageView = dialog.findViewById(R.id.iv_header)
        val tvTitle: TextView = dialog.findViewById(R.id.tv_title)
        val tvDesc: TextView = dialog.findViewById(R.id.tv_desc)
        val btnYes: Button = dialog.findViewById(R.id.btn_yes)
        val btnNo: Button = dialog.findViewById(R.id.btn_no)

        ivHeader.visibility = View.VISIBLE
        btnNo.visibility = View.GONE

        ivHeader.setImageResource(R.drawable.ic_pin_journal_success)
        btnYes.text = "Oke"

        tvTitle.text = "Berhasil Membuat Kode Keamanan Terbaru!"
        // The "is_member" preference, which defaults to false when unset, picks which of the two
        // description wordings is shown.
        if (Prefs.getBoolean("is_member", false)) tvDesc.text =
            "Gunakan kode ini untuk kembali membuka Catatan Journal kamu, ya" else tvDesc.text =
            "Gunakan kode ini untuk kembali membuka Catatan Journal Anda, ya"

        btnYes.setOnClickListener {
            Helper.sendAmplitude(
                this@ChangeForgotPinJournalActivity,
                "success_save_keamanan",
                "status",
                "forget"
            )
            dialog.dismiss()
            // The caller gets RESULT_OK with "forgotPin" set to true, then this screen finishes.
            // This happens only after the analytics event has been sent and the dialog dismissed.
            val intent = Intent()
            intent.putExtra("forgotPin", true)
            setResult(RESULT_OK, intent)
            finish()
        }

        dialog.show()
    }

}
