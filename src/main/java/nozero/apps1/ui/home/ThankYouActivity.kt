package nozero.apps1.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.databinding.ActivityThankYouBinding
import nozero.apps1.ui.main.MainActivity
import nozero.apps1.ui.setting.LanggananActivity
import nozero.apps1.utils.Helper

/**
 * Opened by ThankYouService once a payment is paid (non-instant packages): names the package that
 * is now active and leads to the subscriptions screen or home.
 */
class ThankYouActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityThankYouBinding

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityThankYouBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing list is empty, and then neither extra sentence is added.
        val types = intent.getStringArrayListExtra("type").orEmpty()
        binding.defaultLayout.visibility = View.VISIBLE
        binding.btnReviewMeditation.visibility = View.GONE
        binding.tvSelamat.text = "Pembayaran Berhasil!"
        val detail = StringBuilder("Paket ${intent.getStringExtra("name")} sudah aktif.")
        // expiredDays is 0 when the extra is missing.
        if (types.contains("meditasi")) detail.append(" Akses semua meditasi selama ${intent.getIntExtra("expiredDays", 0)} hari.")
        // Any of the three counseling kinds adds the sentence once. totalSession is 0 when the
        // extra is missing.
        if (types.any { it == "konseling" || it == "call" || it == "video" }) detail.append(" ${intent.getIntExtra("totalSession", 0)} sesi konseling siap digunakan.")
        binding.tvDetail.text = detail
        binding.btnNext.setOnClickListener(this)
        binding.btnClose.setOnClickListener(this)
        Helper.sendAmplitude(this, "view_thank_you_page")
    }

    override fun onClick(v: View) {
        if (v.id == R.id.btn_next) {
            startActivity(Intent(applicationContext, LanggananActivity::class.java).putExtra("thank", true))
            finish()
        } else if (v.id == R.id.btn_close) {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        // Both the close button and back reset the task to MainActivity, dropping this screen and
        // everything below it.
        startActivity(Intent(applicationContext, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }
}
