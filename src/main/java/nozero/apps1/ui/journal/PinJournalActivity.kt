package nozero.apps1.ui.journal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import com.pixplicity.easyprefs.library.Prefs

import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.accesskey.AccessKey
import nozero.apps1.databinding.ActivityPinJournalBinding
import nozero.apps1.utils.Helper

/**
 * Journal PIN settings, opened from HistoryJournalActivity with the current key as "dataPin" (absent
 * when no PIN was made yet): make a PIN, switch it on or off, change it. The key as it ends up goes
 * back to the caller as "isPinActive".
 */
class PinJournalActivity : BaseActivity(), View.OnClickListener, PinJournalContract.View {

    private lateinit var binding: ActivityPinJournalBinding
    private lateinit var pinPresenter: PinJournalPresenter
    private var dataPin: AccessKey.Data? = null

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityPinJournalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // FLAG_SECURE blocks screenshots and hides the content in recent apps.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        dataPin = intent.getParcelableExtra("dataPin")
        pinPresenter = PinJournalPresenter(this, this, this)

        binding.btnBack.setOnClickListener(this)
        binding.viewSetPin.setOnClickListener(this)
        binding.viewChangePin.setOnClickListener(this)
        binding.switchActivatePin.setOnClickListener(this)

        // Members are addressed as "kamu", everyone else as "Anda".
        val you = if (Prefs.getBoolean("is_member", false)) "kamu" else "Anda"
        binding.tvTitleSetPin.text = "Buat Kode Keamanan"
        binding.tvDescSetPin.text = "Lindungi catatan journal $you dengan 6 digit kode"
        binding.tvTitleActivatePin.text = "Aktifkan Kode Keamanan"
        binding.tvDescActivatePin.text = "Kode diminta setiap membuka catatan journal"
        binding.tvTitleChangePin.text = "Ubah Kode Keamanan"
        binding.tvDescChangePin.text = "Masukkan kode lama, lalu buat kode baru"
        setupView()
    }

    private fun setupView() {
        // Whether a key exists decides between "make a PIN" and the activate/change rows.
        val hasPin = dataPin != null
        binding.viewSetPin.visibility = if (hasPin) View.GONE else View.VISIBLE
        binding.viewActivatePin.visibility = if (hasPin) View.VISIBLE else View.GONE
        binding.viewChangePin.visibility = if (hasPin) View.VISIBLE else View.GONE
        binding.switchActivatePin.isChecked = dataPin?.isActive == true
        binding.tvInfoPin.text = when {
            !hasPin -> "Kode keamanan belum dibuat"
            dataPin?.isActive == true -> "Kode Keamanan Aktif"
            else -> "Kode Keamanan Tidak Aktif"
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> onBackPressed()
            R.id.view_set_pin -> startActivityForResult(Intent(this, SetPinJournalActivity::class.java), 1)
            R.id.view_change_pin -> startActivityForResult(Intent(this, VerifyOldPinJournalActivity::class.java), 2)
            // The click has already flipped the switch, so the new state is sent. setupView later
            // sets the switch from the key actually held.
            R.id.switch_activate_pin -> pinPresenter.setActivePin(binding.switchActivatePin.isChecked)
        }
    }

    override fun showProgressDialog(show: Boolean) {
        if (show) showDialog() else hideDialog()
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    override fun setupActivePin(data: AccessKey.Data?) {
        if (data != null) {
            // A null key keeps the old one. setupView still runs, so the switch returns to that
            // key's state.
            dataPin = data
            Helper.showToast(this, if (data.isActive == true) "Kode keamanan diaktifkan" else "Kode keamanan dinonaktifkan")
        }
        setupView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled screen or an empty result leaves everything as it was.
        if (resultCode != Activity.RESULT_OK || data == null) return
        if (requestCode == 1 && data.hasExtra("setPin")) {
            dataPin = data.getParcelableExtra("setPin")
            setupView()
        } else if (requestCode == 2 && data.hasExtra("changePin")) {
            // Changing the PIN does not alter dataPin. The key's active state stays the same.
            Helper.showToast(this, "Kode keamanan berhasil diubah")
        }
    }

    override fun onBackPressed() {
        // A result goes back only when a key exists. Otherwise the caller gets the default
        // cancelled result.
        dataPin?.let { setResult(Activity.RESULT_OK, Intent().putExtra("isPinActive", it)) }
        super.onBackPressed()
    }
}
