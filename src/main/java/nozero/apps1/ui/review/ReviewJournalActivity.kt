/*
 * Shows a rating and comment form for a journal or journey, built from the launching intent's
 * extras, and sends the review through ReviewJournalPresenter. onMain sets up the views, picks the
 * review type and asks the presenter for the last review of that type. The presenter answers
 * through the View callbacks, and setupId hands over the id that the save button later sends.
 * After finishReview, an analytics event is logged and the back handling closes the screen with a
 * result telling the caller where to go next.
 */
package nozero.apps1.ui.review

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.databinding.ActivityReviewJournalBinding
import nozero.apps1.utils.Helper
import java.util.Locale

class ReviewJournalActivity : BaseActivity(), ReviewJournalContract.View, View.OnClickListener {

    private lateinit var binding: ActivityReviewJournalBinding
    private lateinit var reviewPresenter: ReviewJournalPresenter

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityReviewJournalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Helper.setStatusBar(this, resources.getColor(R.color.colorWhite))

        binding.apply {
            btnClose.setOnClickListener(this@ReviewJournalActivity)
            btnSave.setOnClickListener(this@ReviewJournalActivity)
        }

        reviewPresenter = ReviewJournalPresenter(applicationContext, this, this)

        // type has to be settled before getLastReview below, and it is reused in sendReview and in
        // the analytics event name; a "journey" extra switches it whatever its value, since only
        // the key's presence is checked.
        type = "journal"
        binding.tvTitle.text = "Review Journal"
        binding.tvTanya.text = "Bagaimana kualitas konten Journal kali ini?"
        if (intent.hasExtra("journey")) {
            type = "journey"
            binding.tvTitle.text = "Review Journey"
            binding.tvTanya.text = "Bagaimana kualitas konten Journey kali ini?"
            binding.tvKategori.text = "Journey"
        }
        if (intent.hasExtra("total_pages")) {
            binding.tvKategori.text = "Journal • ${intent.getStringExtra("total_pages")} Halaman"
        } else {
            binding.tvKategori.text = "Journal"
        }
        reviewPresenter.getLastReview(type)


        binding.tvSesiNamakelas.text = intent.getStringExtra("title")
        Glide.with(applicationContext)
                .asBitmap()
                .load(intent.getStringExtra("cover"))
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {}

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // Cropping starts at width/2 and takes width/2 columns, so an
                        // 801-pixel-wide cover gives x = 400 and 400 columns; if the copy runs out
                        // of memory the logo is left unchanged.
                        try {
                            // Only the right half of the cover is shown
                            val newBitmap = Bitmap.createBitmap(resource, resource.width / 2, 0, resource.width / 2, resource.height);
                            binding.ivLogo.setImageBitmap(newBitmap)
                        } catch (e: OutOfMemoryError) {
                        }
                    }
                })

        binding.etSaran.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // This only displays the count against 2500 and does not limit the text; typing 12
                // characters shows 12/2500.
                binding.tvLength.text = "${s.toString().length}/2500"
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

        })

        // The save button's state follows the rating alone: any rating above zero enables it with
        // the secondary background, and zero disables it with the disabled background.
        binding.ivRating.setOnRatingChangeListener { ratingBar, rating, fromUser ->
            if (rating > 0) {
                binding.btnSave.isEnabled = true
                binding.btnSave.setBackgroundResource(R.drawable.bg_button_secondary)
            } else {
                binding.btnSave.isEnabled = false
                binding.btnSave.setBackgroundResource(R.drawable.bg_button_disable)
            }
        }
    }

    override fun showProgressDialog(show: Boolean) {
        if (show) showDialog()
        else hideDialog()
    }

    private var idProgram = ""
    private var type = ""
    /**
     * The presenter calls this with the id to review; onClick sends idProgram, so a save before
     * this call sends the field's initial value.
     */
    override fun setupId(idReview: String) {
        if (Helper.isLog()) Log.e("tag", "=========== noted: setupid " + idReview);
        idProgram = idReview
    }

    override fun finishReview() {
        Helper.showToast(applicationContext, "Success add review")
        // With type "journal" the event name becomes send_review_journal, while the readable name
        // stays Send Review journal.
        val methodName = "Send Review $type"
        Helper.logFirebaseEvent(applicationContext, methodName.lowercase(Locale.getDefault()).replace(" ", "_"), methodName)
        onBackPressed()
    }

    /**
     * Every path that finishes sets RESULT_OK with one boolean flag for the caller. A source extra
     * takes priority over the journal and journey extras; if source holds any other string, no
     * result is set and the activity stays open.
     */
    override fun onBackPressed() {
        if (intent.hasExtra("source")) {
            if (intent.extras!!.getString("source") == "journey") {
                val intent = Intent()
                intent.putExtra("wantJourney", true)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else if (intent.extras!!.getString("source") == "journal") {
                val intent = Intent()
                intent.putExtra("wantJournal", true)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        } else if (intent.hasExtra("journal")) {
            val intent = Intent()
            intent.putExtra("wantJournal", true)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else if (intent.hasExtra("journey") || intent.hasExtra("journeytojournal")) {
            val intent = Intent()
            intent.putExtra("wantJourney", true)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            val intent = Intent()
            intent.putExtra("wantHome", true)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private var selectedArr = arrayListOf<String>()
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_close -> {
                onBackPressed()
            }
            R.id.btn_save -> {
                // rating is a Float truncated here, so a rating of 0.5 enables the button through
                // the listener above yet sends nothing; the comment is trimmed and the counseling
                // category is passed as null.
                if (binding.ivRating.rating.toInt() > 0) {
                    if (Helper.isNetworkAvailable(applicationContext)) {
                        reviewPresenter.sendReview(type, idProgram, binding.ivRating.rating.toInt(), binding.etSaran.text.toString().trim(), selectedArr.joinToString(";"), null)
                    } else {
                        Helper.showToast(applicationContext, "Anda sedang offline")
                    }
                }
            }
        }
    }


}
