/*
 * Screen where the user creates a six-digit journal security code with an on-screen keypad instead
 * of the system keyboard. onMain inflates the layout, blocks screen capture, logs a view event,
 * builds the presenter, wires the keypad and save button, and picks the title wording. Keypad taps
 * rebuild the field's text, and a text watcher enables Save only while the field holds six
 * characters. Save hands the code to the presenter, which reports back through the contract
 * callbacks for progress, connection failure and success. On success a confirmation dialog returns
 * the created key to the caller and closes the screen.
 */
package nozero.apps1.ui.journal

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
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
import nozero.apps1.data.model.accesskey.AccessKey
import nozero.apps1.databinding.ActivitySetPinJournalBinding
import nozero.apps1.utils.Helper

class SetPinJournalActivity : BaseActivity(), View.OnClickListener, SetPinJournalContract.View {

    private lateinit var setPinJournalPresenter: SetPinJournalPresenter
    private lateinit var binding: ActivitySetPinJournalBinding
    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivitySetPinJournalBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // FLAG_SECURE stops screenshots and hides the window content in the recent-apps view, so
        // the code being typed is not captured.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        Helper.sendAmplitude(this, "view_buat_kode_keamanan")

        // The presenter must be assigned before the Save button can be tapped, because reading an
        // unassigned lateinit property throws.
        setPinJournalPresenter = SetPinJournalPresenter(this, this, this)
        setOnClick()
        setOnChangePin()
        initUI()
    }

    private fun initUI() {
        // The "is_member" preference, false when absent, chooses between the member and non-member
        // title wording; the success dialog repeats the same choice.
        if (Prefs.getBoolean("is_member", false)) {
            binding.tvTitleSetPin.text = "Buat Kode Keamanan Kamu"
        } else {
            binding.tvTitleSetPin.text = "Buat Kode Keamanan Anda"
        }
    }

    private fun setOnChangePin() {
        // Save starts disabled and stays so until the watcher sees a six-character text.
        binding.btnSave.setBackgroundResource(R.drawable.bg_button_disable)
        binding.btnSave.isEnabled = false
        binding.etSetPin.requestFocus()
        // Focus stays on the field, but the system keyboard is not shown, so digits arrive only
        // through the keypad views.
        binding.etSetPin.setShowSoftInputOnFocus(false)

        binding.etSetPin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // count is the number of characters inserted by this change. The keypad always
                // replaces the whole text with setText, so count equals the new length: "12345"
                // plus "6" gives count 6 and enables Save, a seventh digit gives count 7, and
                // deleting back to "12345" gives count 5, both of which disable it.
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

        //Click pin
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
        // A click with no view is ignored.
        val id = v?.id ?: return
        when (id) {
            R.id.btn_save -> {
                // The full field text is sent; the watcher only enables this button at six
                // characters.
                setPinJournalPresenter.setPin(binding.etSetPin.text.toString())
            }
            R.id.btn_back -> {
                onBackPressed()
            }
            R.id.tv_show_pin -> {
                // Only a plain numeric input type counts as visible. Any other type, including the
                // masked password variation, is treated as hidden, so the first tap reveals the
                // code unless the field already starts as plain numeric.
                if (binding.etSetPin.inputType == InputType.TYPE_CLASS_NUMBER) {
                    binding.tvShowPin.setText("Tampilkan Kode")
                    binding.etSetPin.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                }

                else {
                    binding.tvShowPin.setText("Sembunyikan Kode")
                    binding.etSetPin.inputType = InputType.TYPE_CLASS_NUMBER
                }
            }
            R.id.tv_pin_1 -> {
                // Each digit appends to the current string and replaces the field text, which
                // fires the watcher once with the new length.
                binding.etSetPin.setText(binding.etSetPin.text.toString()+"1")
            }
            R.id.tv_pin_2 -> {
                binding.etSetPin.setText(binding.etSetPin.text.toString()+"2")
            }
            R.id.tv_pin_3 -> {
                binding.etSetPin.setText(binding.etSetPin.text.toString()+"3")
            }
            R.id.tv_pin_4 -> {
                binding.etSetPin.setText(binding.etSetPin.text.toString()+"4")
            }
            R.id.tv_pin_5 -> {
                binding.etSetPin.setText(binding.etSetPin.text.toString()+"5")
            }
            R.id.tv_pin_6 -> {
                binding.etSetPin.setText(binding.etSetPin.text.toString()+"6")
            }
            R.id.tv_pin_7 -> {
                binding.etSetPin.setText(binding.etSetPin.text.toString()+"7")
            }
            R.id.tv_pin_8 -> {
                binding.etSetPin.setText(binding.etSetPin.text.toString()+"8")
            }
            R.id.tv_pin_9 -> {
                binding.etSetPin.setText(binding.etSetPin.text.toString()+"9")
            }
            R.id.tv_pin_0 -> {
                binding.etSetPin.setText(binding.etSetPin.text.toString()+"0")
            }
            R.id.tv_pin_delete -> {
                var value = binding.etSetPin.text.toString()
                // On an empty field the text stays empty, yet setText still runs and fires the
                // watcher with count 0, so Save stays disabled.
                if (value.isNotEmpty()){
                    value = value.dropLast(1)
                }
                binding.etSetPin.setText(value)
                binding.etSetPin.isSelected = true
            }
        }
    }

    /**
     * Called by the presenter around the save request to show or hide the shared loading dialog.
     */
    override fun showProgressDialog(show: Boolean) {
        if (show)
            showDialog()
        else
            hideDialog()
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    /**
     * Built from the shared yes/no layout with the No button hidden. Because it cannot be
     * cancelled, back presses and outside taps do not close it, so Oke is the only way to leave.
     */
    override fun successSetPin(data: AccessKey.Data) {
        val yesNoDialog = Dialog(this)
        yesNoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        yesNoDialog.setCancelable(false)
        yesNoDialog.setContentView(R.layout.custom_dialog_yes_no_vertical)
        val window: Window = yesNoDialog.window!!
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));

        //set view
        val ivHeader: ImageView = yesNoDialog.findViewById(R.id.iv_header)
        val tvTitle: TextView = yesNoDialog.findViewById(R.id.tv_title)
        val tvDesc: TextView = yesNoDialog.findViewById(R.id.tv_desc)
        val btnYes : Button = yesNoDialog.findViewById(R.id.btn_yes)
        val btnNo : Button = yesNoDialog.findViewById(R.id.btn_no)

        ivHeader.visibility = View.VISIBLE
        btnNo.visibility = View.GONE

        //set data
        ivHeader.setImageResource(R.drawable.ic_pin_journal_success)
        btnYes.setText("Oke")
        tvTitle.setText("Berhasil Membuat Kode Keamanan Journal!")
        if (Prefs.getBoolean("is_member", false)) {
            tvDesc.text = "Kode ini akan kamu gunakan setiap ingin membuka catatan journal kamu"
        } else {
            tvDesc.text = "Kode ini akan Anda gunakan setiap ingin membuka catatan journal Anda"
        }


        btnYes.setOnClickListener {
            // The analytics event carries status "new", which marks that a code was created rather
            // than changed.
            Helper.sendAmplitude(this, "success_save_keamanan", "status", "new")
            yesNoDialog.dismiss()

            val resultIntent = Intent()
            // The key data goes back to the calling screen under "setPin" with RESULT_OK. finish()
            // then closes this screen, so the caller receives the result.
            resultIntent.putExtra("setPin", data as Parcelable)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }


        yesNoDialog.show()
    }
}
