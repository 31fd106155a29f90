package nozero.apps1.ui.journey

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import com.pixplicity.easyprefs.library.Prefs
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.databinding.ActivityFinishJourneyBinding
import nozero.apps1.ui.review.ReviewJourneyActivity
import nozero.apps1.utils.Helper

class FinishJourneyActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityFinishJourneyBinding
    var progress: Double = 0.0
    /**
     * Set only in onMain when progress reaches 40; it decides whether Next opens the letter screen
     * or leaves.
     */
    private var isSurat = false

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityFinishJourneyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setOnClick()

        // Greets the user by the first space-separated word of the decrypted "user" value.
        val nama = (Helper.getDecrypt("user")?.split(" "))!![0]
        val done = intent.getIntExtra("done", 0)
        val todo = intent.getIntExtra("todo", 0)
        val donePro = if (todo > 0) done.toDouble() / todo else 0.0
        progress = if (todo > 0) donePro * 100 else 0.0

        if (Helper.isLog()) Log.e("tag", "============ noted: progress done/todo $progress=======${(if (todo > 0) done / todo else 0).toDouble()}======${donePro * 100}======${if (todo > 0) (done / todo) * 100 else 0}")
        // The boundary counts as a pass: 2 of 5 gives 40.0 and takes this branch, while 1 of 3
        // gives 33.3 and does not.
        if (progress >= 40) {
            binding.imgFinish.setImageDrawable(resources.getDrawable(R.drawable.ic_journey_finish2))
            binding.btnNext.text = "Baca Surat"
            binding.btnReviewJourney.visibility = View.GONE
            isSurat = true

            // The "is_member" preference picks between the informal and the formal form of address
            // in the same message.
            if (Prefs.getBoolean("is_member", false))
                binding.tvDetail.text =
                    "Selamat, $nama! Kamu hebat telah menyelesaikan perjalanan Journey ini sampai akhir. Sampai jumpa di Journey selanjutnya, ya!"
            else
                binding.tvDetail.text =
                    "Selamat, $nama! Anda hebat telah menyelesaikan perjalanan Journey ini sampai akhir. Sampai jumpa di Journey selanjutnya, ya!"

        } else {
            binding.imgFinish.setImageDrawable(resources.getDrawable(R.drawable.ic_journey_finish))
            if (Prefs.getBoolean("is_member", false))
                binding.tvDetail.text = Html.fromHtml("Coba kembali yuk, $nama! Sayang sekali, kamu belum melengkapi journeymu saat waktunya habis. Tidak masalah, kamu bisa mengulang journey ini kembali dengan menekan tombol \"Ulang Journey\". Semangat mencoba kembali ya!")
            else
                binding.tvDetail.text = Html.fromHtml("Coba kembali yuk, $nama! Sayang sekali, Anda belum melengkapi journey Anda saat waktunya habis. Tidak masalah, Anda bisa mengulang journey ini kembali dengan menekan tombol \"Ulang Journey\". Semangat mencoba kembali ya!")
        }

        // Set on both branches, every time the screen opens.
        Prefs.putBoolean("is_show_rating", true)
    }

    private fun setOnClick() {
        binding.btnClose.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.btnReviewJourney.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_close -> onBackPressed()
            R.id.btn_next -> {
                if (isSurat){
                    val intent = Intent(applicationContext, SuratJourneyActivity::class.java)
                    // The launching intent must carry extras, or the !! throws; "journey", "title"
                    // and "link" are forwarded under the same keys.
                    intent.putExtra("journey", this.intent.extras!!.getString("journey"))
                    // Truncated, so 66.67 becomes 66.
                    intent.putExtra("rate", progress.toInt())
                    intent.putExtra("title", this.intent.extras!!.getString("title"))
                    intent.putExtra("link", this.intent.extras!!.getString("link"))
                    // Request code 1 is the one onActivityResult checks.
                    startActivityForResult(intent, 1)
                }else{
                    onBackPressed()
                }
            }
            R.id.btn_review_journey -> {
                val intent = Intent(applicationContext, ReviewJourneyActivity::class.java)
                intent.putExtra("journey", true)
                // The review screen gets this screen's "link" as "cover" and its "journey" as
                // "id_program".
                intent.putExtra("cover", this.intent.extras!!.getString("link"))
                intent.putExtra("title", this.intent.extras!!.getString("title"))
                intent.putExtra("id_program", this.intent.extras!!.getString("journey"))
                startActivityForResult(intent, 1)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result that carries "wantJourney" closes this screen; any other result leaves
        // it open.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            if (data.extras != null && data.hasExtra("wantJourney")) {
                val i = Intent()
                i.putExtra("wantJourney", true)
                setResult(RESULT_OK, i)
                finish()
            }
        }
    }

    /**
     * Always reports RESULT_OK with "wantJourney" true, so close, back and a forwarded child
     * result look the same to the caller.
     */
    override fun onBackPressed() {
        val i = Intent()
        i.putExtra("wantJourney", true)
        setResult(RESULT_OK, i)
        finish()
    }
}
