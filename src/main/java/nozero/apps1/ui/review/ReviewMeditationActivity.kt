/*
 * Shows a rating form for a meditation session, a journal or a journey, choosing the mode from
 * which intent extras are present, and sends the review through ReviewMeditationPresenter. onMain
 * fills in the texts and the cover image, asks the presenter for the last review, and builds the
 * reason chips and rating listeners. The presenter then calls back through the View methods:
 * setupId stores the id that the send call uses, showProgressDialog toggles the dialog, and
 * finishReview closes the screen. The fields type, idProgram and selectedArr are filled during
 * setup and by taps, and read when Kirim is pressed. onBackPressed hands a result flag back to the
 * caller.
 */
package nozero.apps1.ui.review

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.flexbox.FlexboxLayout
import java.util.Locale
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.databinding.ActivityReviewMeditationBinding
import nozero.apps1.utils.Helper

/**
 * Acts as the contract's View for the presenter and as the click listener for the close and send
 * buttons.
 */
class ReviewMeditationActivity : BaseActivity(), ReviewMeditationContract.View, View.OnClickListener {

    private lateinit var binding: ActivityReviewMeditationBinding
    private lateinit var reviewPresenter: ReviewMeditationPresenter

    /**
     * Labels for the reason chips: meditasiArr is used for meditation and journeyArr for journey,
     * while journal reviews get no chips.
     */
    private val meditasiArr = arrayOf("Kualitas Audio", "Kualitas Narator", "Konten/Isi", "Lainnya")
    private val journeyArr = arrayOf("Kualitas Program", "Durasi", "Manfaat", "Lainnya")
    /**
     * Labels of the chips that are currently selected, kept in tap order with no duplicates; for
     * example, tapping "Durasi" and then "Manfaat" is sent as "Durasi;Manfaat".
     */
    private val selectedArr = ArrayList<String>()
    /**
     * Stays empty until onMain sets it to "mindfull", "journal" or "journey"; it is passed to
     * sendReview and to the finishReview event name.
     */
    private var type = ""
    /**
     * Empty until the presenter calls setupId; sendReview receives whatever value it holds at that
     * moment.
     */
    private var idProgram = ""

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityReviewMeditationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnCloseMeditasi.setOnClickListener(this)
        binding.btnKirim.setOnClickListener(this)

        // Must be created before either getLastReview call below.
        reviewPresenter = ReviewMeditationPresenter(applicationContext, this, this)

        if (intent.hasExtra("meditasi")) {
            type = "mindfull"
            binding.tvTitle.text = "Review Meditasi"
            binding.tvTanya.text = "Apakah kamu menyukai sesi meditasi ini?"
            binding.tvSesiNamakelas.text = intent.getStringExtra("name_meditasi")
            binding.tvKategori.text =
                "Sesi ${intent.getIntExtra("index", 0).plus(1)} . ${intent.getStringExtra("kategori")}"
            Glide.with(applicationContext).load(intent.getStringExtra("cover_kategori"))
                .into(binding.ivLogo)

            reviewPresenter.getLastReview("meditasi")
        }

        // This block runs after the meditation block, so when both extras are present the journal
        // or journey texts and type win; "journeytojournal" without "journey" is treated as a
        // journal.
        if (intent.hasExtra("journal") || intent.hasExtra("journey") || intent.hasExtra("journeytojournal")) {
            type = "journal"
            binding.tvTitle.text = "Review Journal"
            binding.tvTanya.text = "Apakah kamu menyukai Journal ini?"
            binding.tvKategori.text = "Journal"

            if (intent.hasExtra("journey")) {
                type = "journey"
                binding.tvTitle.text = "Review Journey"
                binding.tvTanya.text = "Apakah kamu menyukai Journey ini?"
                binding.tvKategori.text = "Journey"
            }
            // Called after the nested journey check, so the presenter receives "journal" or
            // "journey", never "journeytojournal".
            reviewPresenter.getLastReview(type)
            binding.tvSesiNamakelas.text = intent.getStringExtra("title")
            // Loaded as a Bitmap with the disk cache off so the image can be cropped in the target
            // below.
            Glide.with(applicationContext).asBitmap().load(intent.getStringExtra("cover"))
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        if (Helper.isLog()) Log.e(
                            "tag",
                            "========= noted: bitmap length " + resource.width + "=======" + resource.height
                        )
                        // The crop starts at width / 2 with width / 2 pixels: a 1080x540 cover
                        // starts at x=540 and is 540 wide. On OutOfMemoryError the view keeps its
                        // previous image.
                        try {
                            // Only the right half of the cover is shown
                            val bitmap = Bitmap.createBitmap(
                                resource,
                                resource.width / 2,
                                0,
                                resource.width / 2,
                                resource.height
                            )
                            binding.ivLogo.setImageBitmap(bitmap)
                        } catch (e: OutOfMemoryError) {
                        }
                    }

                    // Nothing to release here; the cropped bitmap stays set on ivLogo.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
        val title = binding.tvTitle.text
        // The event name is the title in lower case with spaces replaced by underscores, so
        // "Review Journey" is logged as "review_journey".
        Helper.logFirebaseEvent(
            applicationContext,
            title.toString().lowercase(Locale.getDefault()).replace(" ", "_"),
            binding.tvTitle.text.toString()
        )
        // Chips are built only for meditation and journey; journeyArr is used when both extras are
        // present.
        if (intent.hasExtra("meditasi") || intent.hasExtra("journey")) {
            var dataArr = meditasiArr
            if (intent.hasExtra("journey")) dataArr = journeyArr

            for (data in dataArr) {
                val rb = RadioButton(applicationContext)
                rb.text = data
                // A transparent button drawable hides the radio circle, so only the background
                // shows the state.
                rb.buttonDrawable = resources.getDrawable(R.color.transparent)
                rb.background = resources.getDrawable(R.drawable.review_radio_button)
                rb.setTextColor(resources.getColor(R.color.textColor))
                // setTextAppearance(int) exists only from API 23 on; older versions need the
                // Context overload.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    rb.setTextAppearance(
                        applicationContext,
                        R.style.TextViewVerySmallOpenRegular
                    )
                } else {
                    rb.setTextAppearance(R.style.TextViewVerySmallOpenRegular)
                }
                val params = FlexboxLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(
                    0, 0,
                    resources.getDimension(R.dimen.margin_very_small).toInt(),
                    resources.getDimension(R.dimen.margin_very_small).toInt()
                )
                rb.layoutParams = params
                rb.setPadding(
                    resources.getDimension(R.dimen.margin_normal).toInt(),
                    resources.getDimension(R.dimen.margin_small).toInt(),
                    resources.getDimension(R.dimen.margin_normal).toInt(),
                    resources.getDimension(R.dimen.margin_small).toInt()
                )
                // A click on its own cannot uncheck a RadioButton, so isSelected tracks the toggle
                // and isChecked is set by hand in both directions, which keeps selectedArr in step
                // with the chip's look.
                rb.setOnClickListener {
                    if (!rb.isSelected) {
                        if (!selectedArr.contains(data)) selectedArr.add(data)
                        rb.isChecked = true
                        rb.isSelected = true
                    } else {
                        selectedArr.remove(data)
                        rb.isChecked = false
                        rb.isSelected = false
                    }
                }

                // Restyles the chip whenever isChecked changes, including the changes made by the
                // click listener above.
                rb.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) {
                        rb.setTextColor(resources.getColor(R.color.colorWhite))
                        rb.background = resources.getDrawable(R.drawable.selected_rb)
                    } else {
                        rb.setTextColor(resources.getColor(R.color.textColor))
                        rb.background = resources.getDrawable(R.drawable.unselected_rb)
                    }
                }

                binding.flLayout.addView(rb)
            }
        }

        // Only whole values change the texts, and a rating that matches none of them keeps the
        // previous label. Ratings 0 to 3 ask what was disliked and 4 to 5 ask what was liked.
        binding.ivRating.setOnRatingChangeListener { ratingBar, rating, fromUser ->
            if (rating == 0f || rating == 1f) {
                binding.tvKeteranganReview.text = "Sangat Tidak Suka"
                binding.textSuka.text = "Apa yang tidak kamu suka?"
            } else if (rating == 2f) {
                binding.tvKeteranganReview.text = "Tidak Suka"
                binding.textSuka.text = "Apa yang tidak kamu suka?"
            } else if (rating == 3f) {
                binding.tvKeteranganReview.text = "Biasa"
                binding.textSuka.text = "Apa yang tidak kamu suka?"
            } else if (rating == 4f) {
                binding.tvKeteranganReview.text = "Suka"
                binding.textSuka.text = "Apa yang kamu suka?"
            } else if (rating == 5f) {
                binding.tvKeteranganReview.text = "Sangat Suka"
                binding.textSuka.text = "Apa yang kamu suka?"
            }

            // The grey tint only marks the button; onClick makes its own rating check before
            // sending.
            if (rating == 0f)
                binding.btnKirim.backgroundTintList = ContextCompat.getColorStateList(
                    applicationContext,
                    R.color.disableColor
                )
            else binding.btnKirim.backgroundTintList = null
        }

        binding.etSaran.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Shows the current length against 2500, e.g. "12/2500"; this watcher does not
                // stop longer input.
                binding.tvLength.text = "${s.toString().length.toString()}/2500"
            }

        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_close_meditasi -> {
                onBackPressed()
            }

            R.id.btn_kirim -> {
                // toInt() truncates, so a rating of 0.5 counts as 0, and pressing the button with
                // no rating does nothing and shows no message.
                if (binding.ivRating.rating.toInt() > 0) {
                    if (Helper.isNetworkAvailable(applicationContext)) {
                        // The suggestion text is trimmed and the chip labels are joined with ";"
                        // before sending.
                        reviewPresenter.sendReview(
                            type,
                            idProgram,
                            binding.ivRating.rating.toInt(),
                            binding.etSaran.text.toString().trim(),
                            selectedArr.joinToString(separator = ";"),
                            null
                        )
                    } else {
                        Helper.showToast(applicationContext, "Anda sedang offline")
                    }

                }
            }
        }
    }

    override fun showProgressDialog(show: Boolean) {
        // Delegates to the dialog helpers that come from BaseActivity.
        if (show) showDialog() else hideDialog()
    }

    /**
     * Called after a successful send; it logs e.g. "send_review_journey" and then leaves through
     * onBackPressed so the caller still gets its result flag.
     */
    override fun finishReview() {
        Helper.showToast(applicationContext, "Success add review")
        val title1 = "Send Review $type"
        Helper.logFirebaseEvent(
            applicationContext,
            title1.lowercase(Locale.getDefault()).replace(" ", "_"),
            title1
        )
        onBackPressed()
    }

    /**
     * A "source" extra takes precedence, and any source other than "journey" or "journal" yields
     * wantMeditasi. Without it, "journal" is checked before "journey", so "journeytojournal"
     * yields wantJourney even though onMain treated it as a journal. Every branch finishes with
     * RESULT_OK, and super is never called.
     */
    override fun onBackPressed() {
        if (intent.hasExtra("source")) {
            if (intent.extras!!.getString("source") == "journey") {
                val i = Intent()
                i.putExtra("wantJourney", true)
                setResult(RESULT_OK, i)
                finish()
            } else if (intent.extras!!.getString("source") == "journal") {
                val i = Intent()
                i.putExtra("wantJournal", true)
                setResult(RESULT_OK, i)
                finish()
            } else {
                val i = Intent()
                i.putExtra("wantMeditasi", true)
                setResult(RESULT_OK, i)
                finish()
            }

        } else if (intent.hasExtra("journal")) {
            val journalIntent = Intent()
            journalIntent.putExtra("wantJournal", true)
            setResult(RESULT_OK, journalIntent)
            finish()
        } else if (intent.hasExtra("journey") || intent.hasExtra("journeytojournal")) {
            val journeyIntent = Intent()
            journeyIntent.putExtra("wantJourney", true)
            setResult(RESULT_OK, journeyIntent)
            finish()
        } else if (intent.hasExtra("meditasi")) {
            val meditationIntent = Intent()
            meditationIntent.putExtra("wantMeditasi", true)
            setResult(RESULT_OK, meditationIntent)
            finish()
        } else {
            val i = Intent()
            i.putExtra("wantHome", true)
            setResult(RESULT_OK, i)
            finish()
        }
    }

    /**
     * Stores the id that the next sendReview call will use.
     */
    override fun setupId(idReview: String) {
        if (Helper.isLog()) Log.e("tag", "=========== noted: setupid $idReview")
        idProgram = idReview
    }


}
