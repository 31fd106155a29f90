/*
 * Lets the user enter a new six-digit journal security code on an on-screen keypad, with the
 * current code taken from the launching intent. Each keypad tap rewrites the whole text of the
 * code field. A text watcher enables the save button only when that text is six characters long.
 * Saving rejects a code equal to the old one and otherwise passes both codes to
 * ChangePinJournalPresenter. The presenter reports back through the contract callbacks at the end
 * of the class, and the success callback returns RESULT_OK with a "changePin" extra to the caller.
 */
package nozero.apps1.ui.journal

import android.app.Activity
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
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.pixplicity.easyprefs.library.Prefs
import nozero.apps1.R
import nozero.apps1.R.id as ViewId
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.accesskey.AccessKeyForgot
import nozero.apps1.databinding.ActivitySetPinJournalBinding
import nozero.apps1.utils.Helper

class ChangePinJournalActivity  : BaseActivity(),View.OnClickListener,ChangePinJournalContract.View {

    private lateinit var binding : ActivitySetPinJournalBinding
    private lateinit var changePinJournalPresenter:ChangePinJournalPresenter
    /**
     * Holds the code to be replaced, read once from the "oldPin" extra in onMain; the save handler
     * compares the new entry against it.
     */
    private var oldPin:String = ""

    override fun onMain(savedInstanceState: Bundle?) {
        // The binding must be inflated before setOnClick and setOnChangePin run, because both
        // reach views through it.
        binding = ActivitySetPinJournalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        oldPin = "${intent.getStringExtra("oldPin")}"
        Helper.sendAmplitude(this,"view_ubah_kode_keamanan")
        changePinJournalPresenter = ChangePinJournalPresenter(this,this,this)
        setOnClick()
        setOnChangePin()
    }

    private fun setOnChangePin() {
        binding.tvTitleSetPin.text = "Buat Kode Keamanan Baru"
        binding.btnSave.text = "Simpan Perubahan"

        binding.btnSave.setBackgroundResource(R.drawable.bg_button_disable)
        binding.btnSave.isEnabled = false

        // Keeps the system keyboard from opening, so digits can only come from the keypad views
        // handled in onClick.
        binding.etSetPin.showSoftInputOnFocus = false
        binding.etSetPin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Here count is the number of characters inserted by this change. appendPin and
                // the delete key both replace the full text with setText, so count matches the new
                // length. For example, "12345" plus '6' gives count 6 and enables saving. A delete
                // back to "12345" gives 5, and a seventh digit gives 7; both disable it.
                if (count == 6){
                    binding.btnSave.setBackgroundResource(R.drawable.bg_button_secondary)
                    binding.btnSave.isEnabled = true
                }else{
                    binding.btnSave.setBackgroundResource(R.drawable.bg_button_disable)
                    binding.btnSave.isEnabled = false
                }
            }

            override fun afterTextChanged(editable: Editable) {}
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
        when(v?.id){
            ViewId.btn_back -> onBackPressed()
            ViewId.tv_show_pin -> {
                // A plain number input type means the code is currently visible, so this branch
                // hides it and relabels the toggle to offer showing it. The other branch does the
                // reverse.
                if (binding.etSetPin.inputType == InputType.TYPE_CLASS_NUMBER){
                    binding.tvShowPin.text = "Tampilkan Kode"
                    binding.etSetPin.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                }else{
                    binding.tvShowPin.text = "Sembunyikan Kode"
                    binding.etSetPin.inputType = InputType.TYPE_CLASS_NUMBER
                }
            }
            ViewId.tv_pin_1 -> { appendPin('1') }
            ViewId.tv_pin_2 -> { appendPin('2') }
            ViewId.tv_pin_3 -> { appendPin('3') }
            ViewId.tv_pin_4 -> { appendPin('4') }
            ViewId.tv_pin_5 -> { appendPin('5') }
            ViewId.tv_pin_6 -> { appendPin('6') }
            ViewId.tv_pin_7 -> { appendPin('7') }
            ViewId.tv_pin_8 -> { appendPin('8') }
            ViewId.tv_pin_9 -> { appendPin('9') }
            ViewId.tv_pin_0 -> { appendPin('0') }

            ViewId.tv_pin_delete -> {
                // On an empty field nothing is dropped, but setText still runs, so the watcher
                // sees count 0 and keeps the save button disabled.
                var current = binding.etSetPin.text.toString()
                if (current.isNotEmpty()){
                    current = current.dropLast(1)
                }
                binding.etSetPin.setText(current)
            }
            ViewId.btn_save -> {
                // A new code equal to the old one only shows a toast, and the presenter is not
                // called.
                if (oldPin == binding.etSetPin.text.toString()){
                    Helper.showToast(applicationContext,"Kode Keamanan Baru tidak boleh sama dengan Kode Keamanan Lama")
                }else{
                    changePinJournalPresenter.changePin(oldPin,binding.etSetPin.text.toString())
                }

            }
        }
    }

    /**
     * Rewrites the full text instead of inserting one character, which keeps the watcher's count
     * equal to the total length.
     */
    private fun appendPin(digit: Char){
        binding.etSetPin.setText("${binding.etSetPin.text}$digit")
    }

    /**
     * Shows or hides the progress dialog through the BaseActivity dialog helpers.
     */
    override fun showProgressDialog(isShow: Boolean) {
        if (isShow){
            showDialog()
        }else{
            hideDialog()
        }
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    /**
     * The dialog is not cancelable, so the only way out is the Oke button. That button logs the
     * analytics event, closes the dialog and finishes this screen with RESULT_OK and "changePin"
     * set to true. The description wording depends on the "is_member" preference, which defaults
     * to false.
     */
    override fun successChangePin(data: AccessKeyForgot) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialog_yes_no_vertical)
        val window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val imgHeader = dialog.findViewById<ImageView>(ViewId.iv_header)
        val tvTitle = dialog.findViewById<TextView>(ViewId.tv_title)
        val tvDesc = dialog.findViewById<TextView>(ViewId.tv_desc)
        val btnYes = dialog.findViewById<Button>(ViewId.btn_yes)
        val btnNo = dialog.findViewById<Button>(ViewId.btn_no)
        imgHeader.visibility = View.VISIBLE
        btnNo.visibility = View.GONE
        imgHeader.setImageResource(R.drawable.ic_pin_journal_success)
        btnYes.text = "Oke"
        tvTitle.text = "Berhasil Mengubah Kode Keamanan Journal!"

        if (Prefs.getBoolean("is_member",false)){
            tvDesc.text = "Gunakan kode ini untuk membuka Catatan Journal kamu, ya"
        }else{
            tvDesc.text = "Gunakan kode ini untuk membuka Catatan Journal Anda, ya"
        }

        btnYes.setOnClickListener {
            Helper.sendAmplitude(this,"success_save_keamanan","status","edit")
            dialog.dismiss()
            val intent: Intent = Intent().apply {
                putExtra("changePin",true)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        dialog.show()
    }

}
