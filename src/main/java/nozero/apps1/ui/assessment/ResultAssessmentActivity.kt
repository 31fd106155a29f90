/*
 * Shows an assessment result built only from the launching Intent's extras: an image loaded with
 * Glide, a headline whose closing phrase depends on "result" and is drawn in the "color" extra,
 * and a description rendered from HTML in "desc". The recommendation button starts
 * RecommendationAssessmentActivity with request code 1 and forwards "summary", "result" and
 * "zero". When the screen was opened with "waiting", the exit dialog's confirm button does the
 * same. A RESULT_OK answer with "wantUlang" or "wantHome" is passed upward as this activity's own
 * result, and then it finishes. isFromWaiting and isScoreZero are set in onMain and read later by
 * the click and back handlers.
 */
package nozero.apps1.ui.assessment

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.databinding.ActivityAssessmentResultBinding
import nozero.apps1.utils.Helper
import java.util.Locale

class ResultAssessmentActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityAssessmentResultBinding
    /**
     * Set from the presence of the "zero" key at the end of onMain, whatever its value, and
     * forwarded as "zero"=true to the recommendation screen.
     */
    private var isScoreZero = false
    /**
     * True when the launching Intent has a "waiting" key. It keeps the default back-button label
     * and makes a back press show a confirmation dialog instead of closing.
     */
    private var isFromWaiting = false

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityAssessmentResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        isFromWaiting = intent.hasExtra("waiting")

        if (!isFromWaiting) {
            binding.btnBack.text = "Kembali ke Halaman Riwayat"
        }

        Helper.setStatusBar(this, resources.getColor(R.color.colorPrimary))

        // toString on a missing extra yields the text "null", so the event is still sent with that
        // value.
        Helper.sendAmplitude(this, "view_test_score", "source", intent.getStringExtra("source_result").toString())
        Helper.sendAmplitude(this, "view_hasil_test", "score_class", intent.getStringExtra("result").toString())

        setOnClick()

        // Glide loads the "image" URL asynchronously into imgResult. Passing applicationContext
        // ties the request to the application rather than to this activity's lifecycle.
        val data =
            Glide.with(applicationContext).load(intent.getStringExtra("image"))
        data.into(binding.imgResult)


        val result = intent.getStringExtra("result")

        // Declared var because the "Baik"/"Cukup Baik" branch swaps in a prefix ending in "dalam".
        var prefix = "Kesehatan Mentalmu \n"
        // Worked cases: "Cukup Baik" gives "kondisi cukup baik", "Baik" gives "kondisi baik!",
        // "Biasa" gives "membutuhkan pemeriksaan profesional", and "Buruk" gives "membutuhkan
        // penanganan profesional". Null and any other value get the "segera" phrase.
        val suffix = when {
            result == null -> "membutuhkan penanganan segera dari profesional"
            result == "Baik" || result == "Cukup Baik" -> {
                prefix = "Kesehatan Mentalmu dalam \n"
                "kondisi ${result.lowercase(Locale.getDefault())}${if (result == "Baik") "!" else ""}"
            }
            result == "Biasa" || result == "Buruk" -> {
                "membutuhkan ${if (result == "Biasa") "pemeriksaan" else "penanganan"} profesional"
            }
            else -> "membutuhkan penanganan segera dari profesional"
        }

        // Used only for styling: the span makes the suffix bold, tinted and not underlined, and
        // its onClick does nothing.
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.typeface = Typeface.DEFAULT_BOLD
                // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB". The extra is
                // read again on every redraw of the span.
                ds.color = Color.parseColor(intent.getStringExtra("color"))
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {

            }

        }

        val span = SpannableString(prefix + suffix)
        // The suffix is appended right after the prefix, so indexOf finds it at prefix.length. For
        // example, "Kesehatan Mentalmu \n" is 20 characters, so the span runs from 20 to 20 +
        // suffix.length.
        span.setSpan(
            clickableSpan,
            span.indexOf(suffix),
            span.indexOf(suffix) + suffix.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tvDesc.text = span
        // Html.fromHtml turns the markup in "desc" into styled text.
        binding.tvResult.text = Html.fromHtml(intent.getStringExtra("desc"))

        isScoreZero = intent.hasExtra("zero")
    }

    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
        binding.btnRekomendasi.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_back -> {
                // Routes through onBackPressed so this button and the system back key share the
                // exit-dialog flow.
                onBackPressed()
            }
            R.id.btn_rekomendasi -> {
                Helper.sendAmplitude(this, "click_lihat_rekomendasi")

                // Request code 1 is the only code onActivityResult reacts to.
                val intent = Intent(this, RecommendationAssessmentActivity::class.java)
                intent.putExtra("summary", getIntent().getStringExtra("summary"))
                intent.putExtra("result", getIntent().getStringExtra("result"))
                if (isScoreZero) {
                    intent.putExtra("zero", true)
                }
                startActivityForResult(intent, 1)
            }
        }
    }

    override fun onBackPressed() {
        if (isFromWaiting) {
            // The dialog is not cancelable, so the user must pick one of its two buttons to leave
            // it.
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.custom_dialog)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val ivDialog: ImageView = dialog.findViewById(R.id.iv_dialog)
            ivDialog.visibility = View.GONE
            val btnNext: Button = dialog.findViewById(R.id.btn_next)
            val btnCancel: Button = dialog.findViewById(R.id.btn_cancel)
            val tvDetail: TextView = dialog.findViewById(R.id.tv_detail)
            val tvTitle: TextView = dialog.findViewById(R.id.tv_title)

            tvTitle.visibility = View.VISIBLE
            btnNext.text = "Lihat Rekomendasi"
            btnCancel.text = "Kembali ke Halaman Konseling"
            tvTitle.text = "Yakin ingin keluar dari halaman hasil tes ini?"
            tvDetail.text = Helper.toSpanned("Kamu tetap bisa melihat hasil tes ini kapanpun melalui menu riwayat, namun kamu akan melewatkan rekomendasi layanan yang sudah Kalmora siapkan untukmu")
            btnNext.background = resources.getDrawable(R.drawable.button_gradient_yellow_orange)
            btnNext.setTextColor(resources.getColor(R.color.colorWhite))
            btnCancel.background = resources.getDrawable(R.drawable.rounded_orange)
            btnCancel.setTextColor(resources.getColor(R.color.colorAccentLight))

            // Confirm leaves this screen on the stack so it can receive and relay the
            // recommendation screen's result.
            btnNext.setOnClickListener {
                dialog.dismiss()
                val intent = Intent(this, RecommendationAssessmentActivity::class.java)
                intent.putExtra("summary", getIntent().getStringExtra("summary"))
                intent.putExtra("result", getIntent().getStringExtra("result"))
                if (isScoreZero) {
                    intent.putExtra("zero", true)
                }
                startActivityForResult(intent, 1)
            }

            // Cancel returns "wantHome" with RESULT_OK. WaitingAssessmentActivity relays that flag
            // in turn.
            btnCancel.setOnClickListener {
                dialog.dismiss()

                Helper.sendAmplitude(this, "click_kembali_ke_halaman_konseling")

                val intent = Intent()
                intent.putExtra("wantHome", true)
                setResult(RESULT_OK, intent)
                finish()
            }

            dialog.show()
        } else {
            // Without "waiting", back closes the screen with no result set, so the caller receives
            // RESULT_CANCELED.
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or result code leaves this screen open.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                if (data.extras != null) {
                    // Each branch returns only its own flag. If both keys were present, the later
                    // setResult call for "wantHome" is the one delivered.
                    if (data.hasExtra("wantUlang")) {
                        val intent = Intent()
                        intent.putExtra("wantUlang", true)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                    if (data.hasExtra("wantHome") ) {
                        val intent = Intent()
                        intent.putExtra("wantHome", true)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }
            }
        }
    }
}
