/*
 * Congratulates the user after they finish a journal, logs analytics for it, and then either opens
 * the review screen or returns to the caller. onMain requires the "journal" parcelable extra; the
 * click handlers and analytics read selectedJournal from it. Every exit sets RESULT_OK with a
 * wantJournal or wantJourney flag. The flag is chosen by the "journey" extra or forwarded from the
 * review screen's result, so the caller can tell which list to return to.
 */
package nozero.apps1.ui.journal

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.pixplicity.easyprefs.library.Prefs

import java.util.Locale

import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.journal.JournalIndex
import nozero.apps1.databinding.ActivityFinishJournalBinding
import nozero.apps1.ui.review.ReviewJournalActivity
import nozero.apps1.utils.Helper

class FinishJournalActivity : BaseActivity(),
    View.OnClickListener {

    private lateinit var binding: ActivityFinishJournalBinding

    /**
     * Set once in onMain from the "journal" extra and read later by the next button.
     */
    private var selectedJournal: JournalIndex.DataResult? = null

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityFinishJournalBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setOnClick()

        // Member status picks the informal "Kamu" or the formal "Anda" wording. The greeting uses
        // the first space-separated word of the decrypted "user" value, which must be non-null.
        if (Prefs.getBoolean("is_member", false)) {
            binding.tvSelamat.text = "Hebat, "+ Helper.getDecrypt("user")!!.split(" ")[0] + "! Kamu Berhasil \nMenyelesaikan Journal Ini!"
            binding.tvDesc.text = "Kegiatan journal ini dapat membantumu untuk menjernihkan pikiran dan meluapkan segala emosi yang ada. Jangan berhenti di sini, ya!"
        } else {
            binding.tvSelamat.text = "Hebat, "+ Helper.getDecrypt("user")!!.split(" ")[0] + "! Anda Berhasil \nMenyelesaikan Journal Ini!"
            binding.tvDesc.text = "Kegiatan journal ini dapat membantu Anda untuk menjernihkan pikiran dan meluapkan segala emosi yang ada. Jangan berhenti di sini, ya!"
        }

        // The activity crashes here if it was started without extras or without the "journal"
        // parcelable.
        selectedJournal = intent.extras!!.getParcelable("journal")!!

        // For a title "Daily Mood", the event name becomes "finish_jurnal_daily_mood", while the
        // second argument keeps the original spacing and case.
        Helper.logFirebaseEvent(
            applicationContext,
            "Finish Jurnal ${selectedJournal!!.title}".lowercase(Locale.getDefault()).replace(" ", "_"),
            "Finish Jurnal ${selectedJournal!!.title}"
        )

        // When a "source" extra was passed, it is sent as a second property alongside the topic
        // name.
        if (intent.hasExtra("source")) {
            Helper.sendAmplitude(
                applicationContext,
                "view_finish_journal",
                "topic_name",
                "source",
                "${selectedJournal?.title}".lowercase(Locale.getDefault()).replace(" ", "_"),
                intent.getStringExtra("source").toString()
            )
        } else {
            Helper.sendAmplitude(
                applicationContext,
                "view_finish_journal",
                "topic_name",
                "${selectedJournal?.title}".lowercase(Locale.getDefault()).replace(" ", "_")
            )
        }

        // The rating flag is only set when the journal was not opened from a journey.
        if (!intent.hasExtra("journey")) {
            Prefs.putBoolean("is_show_rating", true)
        }
    }

    private fun setOnClick() {
        binding.btnDone.setOnClickListener(this)
        binding.btnClose.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
    }

    /**
     * The done and close buttons both go through onBackPressed, so they return the same result as
     * the system back action.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_done -> {
                onBackPressed()
            }

            R.id.btn_close -> {
                onBackPressed()
            }

            R.id.btn_next -> {
                val intent = Intent(applicationContext, ReviewJournalActivity::class.java)
                // The review screen receives journeytojournal or journal, depending on how this
                // screen was opened.
                if (getIntent().hasExtra("journey")) {
                    intent.putExtra("journeytojournal", true)
                } else {
                    intent.putExtra("journal", true)
                }
                intent.putExtra("cover", selectedJournal?.bannerLink)
                intent.putExtra("title", selectedJournal?.title)
                intent.putExtra("id_program", selectedJournal?.id)
                // A missing totalPages is sent as the text "null".
                intent.putExtra("total_pages", selectedJournal?.totalPages.toString())
                if (getIntent().hasExtra("source")) {
                    intent.putExtra("source", getIntent().getStringExtra("source"))
                }

                // Request code 1 is the only code onActivityResult acts on.
                startActivityForResult(intent, 1)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Other request codes, cancelled results, and results without extras are ignored, and this
        // screen stays open.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null && data.extras != null) {
                if (data.hasExtra("wantJournal")) {
                    val return_intent = Intent()
                    return_intent.putExtra("wantJournal", true)
                    setResult(RESULT_OK, return_intent)
                    finish()
                }

                if (data.hasExtra("wantJourney")) {
                    val return_intent = Intent()
                    return_intent.putExtra("wantJourney", true)
                    setResult(RESULT_OK, return_intent)
                    finish()
                }
            }
        }
    }

    /**
     * Back always finishes with RESULT_OK. wantJourney is set when a "journey" extra exists,
     * otherwise wantJournal.
     */
    override fun onBackPressed() {
        val return_intent = Intent()
        if (getIntent().hasExtra("journey")) {
            return_intent.putExtra("wantJourney", true)
        } else {
            return_intent.putExtra("wantJournal", true)
        }

        setResult(RESULT_OK, return_intent)
        finish()
    }
}
