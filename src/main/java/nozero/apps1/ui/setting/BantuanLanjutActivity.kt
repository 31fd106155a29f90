/*
 * Lets the user write a support email. onMain inflates the layout, pre-fills the subject from the
 * launching intent and wires the two buttons. onClick checks both fields before handing the
 * message to an email app through a chooser. Each run of onMain also logs a Firebase analytics
 * event for this view.
 */
package nozero.apps1.ui.setting

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.databinding.ActivityEmailBinding
import nozero.apps1.utils.Helper

class BantuanLanjutActivity: BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityEmailBinding

    override fun onMain(savedInstanceState: Bundle?) {
        // binding must be assigned before setOnClick runs, because the lateinit property is read
        // there and in onClick.
        binding = ActivityEmailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The subject is taken from the EXTRA_SUBJECT extra of the intent that opened this screen.
        binding.edtSubject.setText(intent.getStringExtra(Intent.EXTRA_SUBJECT))
        setOnClick()

        Helper.logFirebaseEvent(applicationContext, "view_bantuan_lanjutan",
            "View Bantuan Lanjutan")
    }

    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
        binding.btnSave.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> {
                onBackPressed()
            }
            R.id.btn_save -> {
                // The subject is checked before the body, and both are trimmed. A subject of only
                // spaces fails here, and only the first empty field gets a toast.
                if (binding.edtSubject.text.toString().trim().isEmpty()) {
                    Helper.showToast(applicationContext, "Topik email harus diisi")
                } else if (binding.edtIsi.text.toString().trim().isEmpty()) {
                    Helper.showToast(applicationContext, "Isi email harus diisi")
                } else {
                    val intent = Intent(Intent.ACTION_SENDTO).apply {
                        type = "message/rfc822"
                        putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
                        putExtra(Intent.EXTRA_SUBJECT, binding.edtSubject.text.toString().trim())
                        putExtra(Intent.EXTRA_TEXT, binding.edtIsi.text.toString().trim())
                        data = Uri.parse("mailto:support@mail.example")
                    }
                    try {
                        startActivity(Intent.createChooser(intent, "Send mail..."))
                    } catch (exception: ActivityNotFoundException) {
                        Helper.showToast(applicationContext,"There are no email clients installed.")
                    }
                    // Both fields are cleared once the chooser has been started or the no-client
                    // toast has been shown.
                    binding.edtSubject.setText("")
                    binding.edtIsi.setText("")
                }
            }
        }
    }
}
