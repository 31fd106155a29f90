/*
 * Shows a psychologist's profile, filled from one of two parcelable extras: the "dataPsychologist"
 * schedule entry if present, otherwise the "profilePsychologist" profile. Both branches of onMain
 * fill the same views: header image, name, rating, intro, license number, specialization,
 * expertise chips, years of experience and a review carousel. The carousel's position lives in
 * indexReview, which the before/after listeners change and which changeReview or
 * changeReviewProfile read to repaint the arrows and text. The expand label's text doubles as the
 * state of the intro toggle handled in onClick, and setOnClick is wired only after the views are
 * filled.
 */
package nozero.apps1.ui.counseling

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayout
import java.text.SimpleDateFormat
import java.util.Calendar
import nozero.apps1.R
import nozero.apps1.R.id as ViewIds
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.counseling.CounselingPsychologistResponse
import nozero.apps1.data.model.counseling.PsychologistProfile
import nozero.apps1.databinding.ActivityCounselingProfilePsychologistBinding
import nozero.apps1.utils.Helper

class CounselingProfilePsychologistActivity: BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityCounselingProfilePsychologistBinding
    /**
     * Only one of this and profilePsychologist is assigned per launch, depending on the extra
     * present, so reading the other throws UninitializedPropertyAccessException.
     */
    private lateinit var dataPsychologist: CounselingPsychologistResponse.Data.DataSchedule
    private lateinit var profilePsychologist: PsychologistProfile

    /**
     * Zero-based position of the review on screen; only the before/after listeners change it, and
     * their bounds checks keep it within 0 until the list size.
     */
    private var indexReview = 0
    override fun onMain(savedInstanceState: Bundle?) {
        // The binding must be inflated and set as content before any view below is touched.
        binding = ActivityCounselingProfilePsychologistBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Helper.setStatusBar(this, resources.getColor(R.color.colorPrimary))

        if (intent.hasExtra("dataPsychologist")) {
            // The !! throws a NullPointerException if the extra exists but holds null.
            dataPsychologist = intent.getParcelableExtra("dataPsychologist")!!

            Helper.sendAmplitude(this,"view_profil_psikolog","psikolog_id",dataPsychologist.psychologId.toString())
            Glide.with(this)
                .load(dataPsychologist.psycholog?.psikologDetail?.imageHeaderLink)
                .placeholder(R.mipmap.heroimage_rilieved)
                .into(binding.ivPsychologist)

            binding.tvProfile.text = dataPsychologist.psycholog?.name
            if (dataPsychologist.psycholog?.rating == null) {
                binding.tvRating.text = "-"
            } else {
                // Formatted with one decimal in the default locale, so a rating of 4 shows as
                // "4.0", and some locales use a comma as the separator.
                binding.tvRating.text = String.format("%.1f", dataPsychologist.psycholog?.rating?.toDouble())
            }
            binding.tvDescription.text = dataPsychologist.psycholog?.psikologDetail?.intro

            // Deferred with post because lineCount is only known after layout; text over four
            // lines is cut to four with an ellipsis and gets the toggle label that onClick later
            // compares against.
            binding.tvDescription.post {
                if (binding.tvDescription.lineCount > 4) {
                    binding.tvExpandedText.visibility = View.VISIBLE
                    binding.tvExpandedText.text = "Lihat Lebih Banyak"
                    binding.tvDescription.maxLines = 4
                    binding.tvDescription.ellipsize = TextUtils.TruncateAt.END
                } else {
                    binding.tvExpandedText.visibility = View.GONE
                    binding.tvDescription.maxLines = Integer.MAX_VALUE
                    binding.tvDescription.ellipsize = null
                }
            }

            if (dataPsychologist.psycholog?.psikologDetail?.noSIPP == null) {
                binding.tvLicenseNumber.text = "SIPP : -"
            } else {
                binding.tvLicenseNumber.text =
                    "SIPP : ${dataPsychologist.psycholog?.psikologDetail?.noSIPP}"
            }

            binding.tvSpecialist.text = dataPsychologist.psycholog?.psikologDetail?.specialization

            // The !! throws if counselingCategory is null; a null category name becomes the chip
            // text "null" through toString().
            for ( i in 0 until (dataPsychologist.psycholog?.counselingCategory?.size!!)) {
                val expert = dataPsychologist.psycholog?.counselingCategory?.get(i)?.name.toString()
                addFlexLayout(this, expert, binding.flExpertise)
            }

            // The 'Z' is a quoted literal, so the timestamp is read in the device's default time
            // zone; a null or non-matching officialDate makes parse throw.
            val simpleDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            val dob: Calendar = Calendar.getInstance()
            val currentDate = simpleDate.parse(dataPsychologist.psycholog?.psikologDetail?.officialDate)
            dob.time = currentDate
            // Subtracts calendar years only, so a start late in the previous year already counts
            // as 1 year, whatever the month or day.
            val year = Calendar.getInstance().get(Calendar.YEAR) - dob.get(Calendar.YEAR)
            binding.tvYearOfExperience.text = "$year Tahun"

            // With two or more reviews the arrows page through the list; with fewer, no listeners
            // are set and both arrows are greyed, and an empty list leaves the reviewer views as
            // laid out.
            if (dataPsychologist.psycholog?.psychologReviews!!.size > 1) {
                binding.btnBefore.setOnClickListener {
                    if (indexReview > 0) {
                        indexReview -= 1
                        // Called after decrementing, so the helper repaints for the new position,
                        // e.g. going from 1 to 0 greys the before arrow.
                        changeReview( this, binding.imgBefore, binding.imgAfter, dataPsychologist.psycholog?.psychologReviews!!, binding.tvReviewer, binding.tvDesc)
                    }
                }

                binding.btnAfter.setOnClickListener {
                    if (indexReview < dataPsychologist.psycholog?.psychologReviews!!.size - 1) {
                        indexReview += 1
                        changeReview( this, binding.imgBefore, binding.imgAfter, dataPsychologist.psycholog?.psychologReviews!!, binding.tvReviewer, binding.tvDesc)
                    }
                }
                // First paint at index 0, which greys the before arrow straight away.
                changeReview( this, binding.imgBefore, binding.imgAfter, dataPsychologist.psycholog?.psychologReviews!!, binding.tvReviewer, binding.tvDesc)
            } else {
                binding.imgBefore.backgroundTintList = ContextCompat.getColorStateList(this, R.color.disableColor)
                binding.imgAfter.backgroundTintList = ContextCompat.getColorStateList(this, R.color.disableColor)
                if (dataPsychologist.psycholog?.psychologReviews!!.size == 1) {
                    changeReview( this, binding.imgBefore, binding.imgAfter, dataPsychologist.psycholog?.psychologReviews!!, binding.tvReviewer, binding.tvDesc)
                }
            }
        } else {
            // Reached whenever "dataPsychologist" is absent; a missing or null
            // "profilePsychologist" extra throws here.
            profilePsychologist = intent.getParcelableExtra("profilePsychologist")!!

            Helper.sendAmplitude(this,"view_profil_psikolog","psikolog_id",profilePsychologist.id.toString())
            Glide.with(this)
                .load(profilePsychologist.psikologDetail?.imageHeaderLink)
                .placeholder(R.mipmap.heroimage_rilieved)
                .into(binding.ivPsychologist)

            binding.tvProfile.text = profilePsychologist.name
            if (profilePsychologist.rating == null) {
                binding.tvRating.text = "-"
            } else {
                binding.tvRating.text = String.format("%.1f", profilePsychologist.rating?.toDouble())
            }

            // Same experience computation as the other branch, with the same parse failure on a
            // null or malformed officialDate.
            val simpleDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            val dob: Calendar = Calendar.getInstance()
            val currentDate = simpleDate.parse(profilePsychologist.psikologDetail?.officialDate)
            dob.time = currentDate
            val year = Calendar.getInstance().get(Calendar.YEAR) - dob.get(Calendar.YEAR)
            binding.tvYearOfExperience.text = "$year Tahun"

            binding.tvDescription.text = profilePsychologist.psikologDetail?.intro

            binding.tvDescription.post {
                if (binding.tvDescription.lineCount > 4) {
                    binding.tvExpandedText.visibility = View.VISIBLE
                    binding.tvExpandedText.text = "Lihat Lebih Banyak"
                    binding.tvDescription.maxLines = 4
                    binding.tvDescription.ellipsize = TextUtils.TruncateAt.END
                } else {
                    binding.tvExpandedText.visibility = View.GONE
                    binding.tvDescription.maxLines = Integer.MAX_VALUE
                    binding.tvDescription.ellipsize = null
                }
            }

            if (profilePsychologist.psikologDetail?.noSIPP == null) {
                binding.tvLicenseNumber.text = "SIPP : -"
            } else {
                binding.tvLicenseNumber.text =
                    "SIPP : ${profilePsychologist.psikologDetail?.noSIPP}"
            }

            binding.tvSpecialist.text = profilePsychologist.psikologDetail?.specialization

            for ( i in 0 until (profilePsychologist.psikologCategory?.size!!)) {
                // Category names sit one level deeper here than in the schedule model, under
                // konselingCategory.
                val expert = profilePsychologist.psikologCategory?.get(i)?.konselingCategory?.name.toString()
                addFlexLayout(this, expert, binding.flExpertise)
            }

            // Same paging rules as the schedule branch, using the profile review type.
            if (profilePsychologist.psychologReviews!!.size > 1) {
                binding.btnBefore.setOnClickListener {
                    if (indexReview > 0) {
                        indexReview -= 1
                        changeReviewProfile( this, binding.imgBefore, binding.imgAfter, profilePsychologist.psychologReviews, binding.tvReviewer, binding.tvDesc)
                    }
                }

                binding.btnAfter.setOnClickListener {
                    if (indexReview < profilePsychologist.psychologReviews!!.size - 1) {
                        indexReview += 1
                        changeReviewProfile( this, binding.imgBefore, binding.imgAfter, profilePsychologist.psychologReviews, binding.tvReviewer, binding.tvDesc)
                    }
                }
                changeReviewProfile( this, binding.imgBefore, binding.imgAfter, profilePsychologist.psychologReviews, binding.tvReviewer, binding.tvDesc)
            } else {
                binding.imgBefore.backgroundTintList = ContextCompat.getColorStateList(this, R.color.disableColor)
                binding.imgAfter.backgroundTintList = ContextCompat.getColorStateList(this, R.color.disableColor)
                if (profilePsychologist.psychologReviews!!.size == 1) {
                    changeReviewProfile( this, binding.imgBefore, binding.imgAfter, profilePsychologist.psychologReviews, binding.tvReviewer, binding.tvDesc)
                }
            }
        }

        this.setOnClick()
    }

    /**
     * Resets both arrows to the primary color, then greys before at index 0 and after at the last
     * index; with three reviews at index 2 only after is grey, and with one review both are. A
     * null list throws at the !!. An empty list matches neither index and skips the text update.
     * Otherwise the reviewer line reads as name, age and " Tahun", and the review is wrapped in
     * curly quotes.
     */
    @SuppressLint("SetTextI18n")
    private fun changeReviewProfile(context : Context, before : ImageView, after : ImageView, psychologReviews : List<PsychologistProfile.PsychologReview>?, tvReviewer: TextView, tvDesc: TextView) {
        before.backgroundTintList = ContextCompat.getColorStateList(context, R.color.colorPrimary)
        after.backgroundTintList = ContextCompat.getColorStateList(context, R.color.colorPrimary)
        if (indexReview == 0) {
            before.backgroundTintList = ContextCompat.getColorStateList(context, R.color.disableColor)
        }
        if (indexReview == psychologReviews!!.size - 1) {
            after.backgroundTintList = ContextCompat.getColorStateList(context, R.color.disableColor)
        }

        if (psychologReviews.isNotEmpty()) {
            val reviewData = psychologReviews[indexReview]
            tvReviewer.text = reviewData.name + ", " + reviewData.age + " Tahun"
            tvDesc.text = "\u201C"+reviewData.review+"\u201D"
        }
    }

    /**
     * Same arrow and text logic as changeReviewProfile, for the review type nested in the schedule
     * response.
     */
    @SuppressLint("SetTextI18n")
    private fun changeReview(context : Context, before : ImageView, after : ImageView, psychologReviews : List<CounselingPsychologistResponse.Data.DataSchedule.Psycholog.PsychologReview>?, tvReviewer: TextView, tvDesc: TextView) {
        before.backgroundTintList = ContextCompat.getColorStateList(context, R.color.colorPrimary)
        after.backgroundTintList = ContextCompat.getColorStateList(context, R.color.colorPrimary)
        if (indexReview == 0) {
            before.backgroundTintList = ContextCompat.getColorStateList(context, R.color.disableColor)
        }
        if (indexReview == psychologReviews!!.size - 1) {
            after.backgroundTintList = ContextCompat.getColorStateList(context, R.color.disableColor)
        }

        if (psychologReviews.isNotEmpty()) {
            val reviewData = psychologReviews[indexReview]
            tvReviewer.text = reviewData.name + ", " + reviewData.age + " Tahun"
            tvDesc.text = "\u201C"+reviewData.review+"\u201D"
        }
    }

    /**
     * Builds one chip TextView and appends it to the flexbox; isBold defaults to false and no call
     * here passes it.
     */
    private fun addFlexLayout(context: Context, expert: String, fl: FlexboxLayout, isBold: Boolean = false) {
        val textView = TextView(context)
        textView.text = expert
        if (isBold) textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        textView.background = context.resources.getDrawable(R.drawable.unselected_rb)
        textView.setTextColor(context.resources.getColor(R.color.textColor))
        // Below API 23 only the Context overload of setTextAppearance exists. Since it runs after
        // setTextColor, a text color defined in that style would replace the one set above.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            textView.setTextAppearance(context,R.style.TextViewVerySmallOpenRegular)
        } else {
            textView.setTextAppearance(R.style.TextViewVerySmallOpenRegular)
        }
        val layoutParams = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT,
            FlexboxLayout.LayoutParams.WRAP_CONTENT)
        // Only right and bottom margins are set, so chips are spaced from the next chip and the
        // next row but not from the container's start or top.
        layoutParams.setMargins(0,0,context.resources.getDimension(R.dimen.margin_small).toInt(), context.resources.getDimension(R.dimen.margin_very_small).toInt())
        textView.layoutParams = layoutParams
        textView.setPadding(context.resources.getDimension(R.dimen.margin_small).toInt(), context.resources.getDimension(R.dimen.margin_very_small).toInt(),
            context.resources.getDimension(R.dimen.margin_small).toInt(), context.resources.getDimension(R.dimen.margin_very_small).toInt())
        fl.addView(textView)
    }

    /**
     * Called at the end of onMain, once the views exist and are filled.
     */
    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
        binding.tvMoreSpecialist.setOnClickListener(this)
        binding.tvExpandedText.setOnClickListener(this)
    }

    /**
     * Dispatches on the clicked view's id; clicks on any other view are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            ViewIds.btn_back -> {
                onBackPressed()
            }
            ViewIds.tv_more_specialist -> {
                val i = Intent(this, MoreRuleCounselingActivity::class.java)
                i.putExtra("type", "typePsychologist")
                // Request code 9 marks the result of this launch, with "type" telling the started
                // screen which list to show.
                startActivityForResult( i , 9)
            }
            ViewIds.tv_expanded_text -> {
                // The label text itself is the toggle state, so these strings must match the one
                // set in the post blocks exactly; any other label text makes a click do nothing.
                when {
                    binding.tvExpandedText.text == "Lihat Lebih Banyak" -> {
                        binding.tvExpandedText.text = "Lihat Lebih Sedikit"
                        binding.tvDescription.maxLines = Integer.MAX_VALUE
                        binding.tvDescription.ellipsize = null
                    }
                    binding.tvExpandedText.text == "Lihat Lebih Sedikit" -> {
                        binding.tvExpandedText.text = "Lihat Lebih Banyak"
                        binding.tvDescription.maxLines = 4
                        binding.tvDescription.ellipsize = TextUtils.TruncateAt.END
                    }
                }
            }
        }
    }
}
