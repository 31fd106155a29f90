/*
 * Collects a four-part rating (response, communication, role, timeliness) and an optional written
 * review for each counseling session in the "review" intent extra, one session at a time.
 * setAllValue fills the screen for the session at itemIndex and clears the four bars. The send
 * button starts a chain: each presenter callback to finishReview sends the next aspect, so the
 * aspects go out in a fixed order with one request in flight. After the fourth callback the screen
 * moves to the next session or, after the last one, shows an app rating dialog.
 */
package nozero.apps1.ui.review

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.widget.Button
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import java.util.Locale
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.counseling.ReviewCounseling
import nozero.apps1.databinding.ActivityReviewCounselingBinding
import nozero.apps1.ui.setting.FeedbackActivity
import nozero.apps1.utils.Helper

class NewReviewListActivity : BaseActivity(), ReviewMeditationContract.View, View.OnClickListener {

    private lateinit var binding : ActivityReviewCounselingBinding
    private lateinit var reviewPresenter : ReviewMeditationPresenter
    /**
     * Counts finishReview callbacks for the current session, from 0 to 4; onClick resets it to 0
     * before the first aspect is sent.
     */
    private var totalReview = 0
    /**
     * Session type sent with every aspect and used in the "Send Review" analytics event;
     * setAllValue derives it from the session's packageType.
     */
    private var packageType = ""
    /**
     * Id of the session under review, taken from the current list item and sent with each of its
     * four aspects.
     */
    private var idReview = ""
    /**
     * Sessions still to review, in the order they are shown; replaced by the intent extra in
     * onMain.
     */
    private var listReview : MutableList<ReviewCounseling.Data> = mutableListOf()
    private var appPackageName = "nozero.apps1"
    /**
     * Position in listReview of the session on screen; it only advances in finishReview once all
     * four aspects of a session are sent.
     */
    private var itemIndex = 0

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityReviewCounselingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Helper.setStatusBar(this, resources.getColor(R.color.colorPrimary))

        binding.btnClose.setOnClickListener(this)
        binding.btnKirim.setOnClickListener(this)

        reviewPresenter =
            ReviewMeditationPresenter(
                applicationContext,
                this,
                this
            )

        // The `!!` throws if the extra is absent; an empty list is instead handled by setAllValue,
        // which toasts and closes the screen.
        listReview = intent.getParcelableArrayListExtra("review")!!

        setAllValue()
        // The four bar listeners share one rule: while any bar is zero the send button gets the
        // disableColor tint, otherwise the tint is cleared. Each listener uses its own callback
        // value in place of its bar's rating. The tint is only visual; onClick repeats the zero
        // check before sending.
        binding.ivRespon.setOnRatingBarChangeListener { _, rating, _ ->
            if (rating == 0f || binding.ivKomunikasi.rating == 0f || binding.ivPeran.rating == 0f || binding.ivWaktu.rating == 0f) {
                binding.btnKirim.backgroundTintList = ContextCompat.getColorStateList(
                    applicationContext,
                    R.color.disableColor
                )
            } else
                binding.btnKirim.backgroundTintList = null
        }
        binding.ivKomunikasi.setOnRatingBarChangeListener { _, rating, _ ->
            if (rating == 0f || binding.ivRespon.rating == 0f || binding.ivPeran.rating == 0f || binding.ivWaktu.rating == 0f) {
                binding.btnKirim.backgroundTintList = ContextCompat.getColorStateList(
                    applicationContext,
                    R.color.disableColor
                )
            } else
                binding.btnKirim.backgroundTintList = null
        }
        binding.ivPeran.setOnRatingBarChangeListener { _, rating, _ ->
            if (rating == 0f || binding.ivKomunikasi.rating == 0f || binding.ivRespon.rating == 0f || binding.ivWaktu.rating == 0f){
                binding.btnKirim.backgroundTintList = ContextCompat.getColorStateList(
                    applicationContext,
                    R.color.disableColor
                )
            } else
                binding.btnKirim.backgroundTintList = null
        }
        binding.ivWaktu.setOnRatingBarChangeListener { _, rating, _ ->
            if (rating == 0f || binding.ivKomunikasi.rating == 0f || binding.ivPeran.rating == 0f || binding.ivRespon.rating == 0f) {
                binding.btnKirim.backgroundTintList = ContextCompat.getColorStateList(
                    applicationContext,
                    R.color.disableColor
                )
            } else {
                binding.btnKirim.backgroundTintList = null
            }
        }
        // Only afterTextChanged does work, showing the current length against 2500, e.g.
        // "120/2500"; the length is not capped here.
        binding.etSaran.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(text: Editable) {
                binding.tvLength.text = "${text.toString().length}/2500"
            }

        })
    }

    /**
     * Binds the session at itemIndex to every label, icon and question, and logs a page event.
     * With an empty list it toasts and closes instead.
     */
    private fun setAllValue(){
        if (listReview.isEmpty()){
            Helper.showToast(applicationContext, "Tidak ditemukan sesi konseling yang akan direview")
            onBackPressed()
        } else {
            idReview = listReview[itemIndex].id.toString()
            // Maps the session's packageType: "call" gives "cscall", "video" gives "csvideo", and
            // any other value, null included, keeps "cstext".
            packageType = "cstext"
            if (listReview[itemIndex].packageType == "call") {
                packageType = "cscall"
            } else if (listReview[itemIndex].packageType == "video") {
                packageType = "csvideo"
            }
            // The logo is loaded only when a link exists; otherwise ivLogo keeps whatever image it
            // already shows.
            if (listReview[itemIndex].psikolog?.link != null) {
                Glide.with(applicationContext)
                    .load(listReview[itemIndex].psikolog?.link)
                    .into(binding.ivLogo)
            }

            binding.tvSesiNamakelas.text = listReview[itemIndex].psikolog?.name
            // A psychologist detail type of "s1" marks an instant chat session labelled
            // "Konselor"; every other case is labelled "Psikolog". The last expression of each
            // branch becomes reviewText.
            val reviewText: String = if (listReview[itemIndex].psikolog?.psikologDetail?.type == "s1") {
                binding.tvTitleType.text = "Konseling Instan"
                binding.tvSession.text = "Sesi Chat"
                binding.ivIcTypeCounseling.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_counseling_instant_rounded
                    )
                )
                "Konselor"
            } else {
                // A counseling type other than "plus" or "couple" leaves tvTitleType as it was.
                if (listReview[itemIndex].`package`?.cluster?.counselingType=="plus"){
                    binding.tvTitleType.text = "Konseling Plus"
                } else if (listReview[itemIndex].`package`?.cluster?.counselingType=="couple"){
                    binding.tvTitleType.text = "Konseling Pasangan"
                }
                binding.tvSession.text = listReview[itemIndex].title
                binding.tvCategory.visibility = View.VISIBLE
                // Upper-cases only the first character, e.g. "keluarga" becomes "Keluarga"; an
                // empty string is left as it is and null is passed through.
                var category = listReview[itemIndex].`package`?.category
                if (category!=null){
                    if (category.isNotEmpty())
                        category = category.substring(0, 1).uppercase(Locale.ROOT) + category.substring(1)
                }
                binding.tvCategory.text = category
                // A packageType other than these three leaves the previous icon in place.
                when (listReview[itemIndex].packageType) {
                    "video" -> {
                        binding.ivIcTypeCounseling.setImageDrawable(
                            ContextCompat.getDrawable(
                                this,
                                R.drawable.ic_counseling_video_rounded
                            )
                        )
                    }
                    "call" -> {
                        binding.ivIcTypeCounseling.setImageDrawable(
                            ContextCompat.getDrawable(
                                this,
                                R.drawable.ic_counseling_call_rounded
                            )
                        )
                    }
                    "konseling" -> {
                        binding.ivIcTypeCounseling.setImageDrawable(
                            ContextCompat.getDrawable(
                                this,
                                R.drawable.ic_counseling_text_rounded
                            )
                        )
                    }
                }
                "Psikolog"
            }
            binding.tvKategori.text = reviewText
            if (listReview[itemIndex].endDate != null) {
                binding.tvDate.text = Helper.formatDate2(listReview[itemIndex].endDate.toString())
            } else
                binding.tvDate.text = ""
            // The event name is the lower-cased title with spaces as underscores, e.g. "Review
            // Psikolog" is logged as "review_psikolog".
            val reviewPage = "Review $reviewText"
            Helper.logFirebaseEvent(
                applicationContext,
                reviewPage.lowercase(Locale.getDefault()).replace(" ", "_"),
                reviewPage
            )
            binding.tvTitle.text = reviewPage
            // These titles read tvKategori, so they must follow the assignment of reviewText
            // above.
            binding.tvTitle1.text = "Respon ${binding.tvKategori.text}"
            binding.tvDesc1.text = "Seberapa tanggap ${binding.tvKategori.text} merespon Anda?"
            binding.tvTitle2.text = "Komunikasi ${binding.tvKategori.text}"
            binding.tvDesc2.text = "Seberapa nyaman cara ${binding.tvKategori.text} berkomunikasi?"
            binding.tvTitle3.text = "Peran ${binding.tvKategori.text}"
            binding.tvDesc3.text = "Seberapa baik peran ${binding.tvKategori.text} dalam membantu Anda menyelesaikan masalah?"
            binding.tvTitle4.text = "Ketepatan Waktu ${binding.tvKategori.text}"
            binding.tvDesc4.text = "Seberapa tepat waktu ${binding.tvKategori.text} dalam memulai dan mengakhiri sesi Anda?"
            binding.tvInputResponse.text = "Ulasan untuk ${binding.tvKategori.text}"
            // Each session starts with all four bars at zero, so the user must rate it afresh
            // before onClick will send.
            binding.ivKomunikasi.rating = 0f
            binding.ivRespon.rating = 0f
            binding.ivPeran.rating = 0f
            binding.ivWaktu.rating = 0f
        }
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.btn_close -> onBackPressed()
            R.id.btn_kirim -> {
                // Returns silently while any aspect is unrated.
                if (binding.ivRespon.rating == 0f || binding.ivKomunikasi.rating == 0f || binding.ivPeran.rating == 0f || binding.ivWaktu.rating == 0f) {
                    return
                }
                if (Helper.isNetworkAvailable(applicationContext)){
                    // The counter is reset before the first aspect goes out; finishReview then
                    // sends the other three from the presenter callbacks.
                    totalReview = 0
                    // toInt truncates the bar value, e.g. 3.5 is sent as 3. The same trimmed
                    // review text is sent with each of the four aspects.
                    reviewPresenter.sendReview(packageType, idReview, binding.ivRespon.rating.toInt(), binding.etSaran.text.toString().trim(), null, "response")
                } else
                    Helper.showToast(applicationContext, "Anda sedang offline")

            }
        }
    }

    override fun showProgressDialog(show: Boolean) {
        if (show) showDialog() else hideDialog()
    }

    /**
     * Called once per successful send. The counter after the increment picks the next step: 1
     * sends "communication", 2 sends "aim", 3 sends "appropriate", and 4 ends the session. A toast
     * appears on every callback, so four per session.
     */
    override fun finishReview() {
        Helper.showToast(applicationContext, "Success add review")
        // Each aspect is sent one after another; the fourth completes the current session
        totalReview++
        if (totalReview==4) {
            // With packageType "cscall" this logs the event "send_review_cscall".
            val reviewPage = "Send Review $packageType"
            Helper.logFirebaseEvent(
                applicationContext,
                reviewPage.lowercase(Locale.getDefault()).replace(" ", "_"),
                reviewPage
            )
            // With three sessions, finishing index 0 or 1 scrolls to the top and loads the next
            // one; finishing index 2 shows the rating dialog.
            if (itemIndex != listReview.size-1){
                binding.nsReview.smoothScrollTo(0,0)
                itemIndex += 1
                setAllValue()
            } else
                showRatingDialog()
        } else if (totalReview==1)
            reviewPresenter.sendReview(packageType, idReview, binding.ivKomunikasi.rating.toInt(), binding.etSaran.text.toString().trim(), null, "communication")
        else if (totalReview==2)
            reviewPresenter.sendReview(packageType, idReview, binding.ivPeran.rating.toInt(), binding.etSaran.text.toString().trim(), null, "aim")
        else if (totalReview==3)
            reviewPresenter.sendReview(packageType, idReview, binding.ivWaktu.rating.toInt(), binding.etSaran.text.toString().trim(), null, "appropriate")
    }

    /**
     * The presenter's id callback is not used; the id comes from the intent list.
     */
    override fun setupId(idReview: String) {
    }

    /**
     * Every exit path goes through here: it returns RESULT_OK with "wantBack" set to true and
     * finishes, without calling the superclass.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("wantBack", true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Asks for an app rating after the last session. The dialog cannot be cancelled, so it closes
     * only through its two buttons.
     */
    private fun showRatingDialog(){
        val mBottomSheetDialog = Dialog(this@NewReviewListActivity)
        mBottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mBottomSheetDialog.setCancelable(false)
        mBottomSheetDialog.setContentView(R.layout.dialog_pop_up_rating_konseling)
        mBottomSheetDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val btnRating = mBottomSheetDialog.findViewById<Button>(R.id.btn_beri_rating)!!
        val btnNanti = mBottomSheetDialog.findViewById<Button>(R.id.btn_ingatkan_nanti)!!
        val rating = mBottomSheetDialog.findViewById<SimpleRatingBar>(R.id.iv_respon)!!

        // The rate button keeps the disabled tint until a star value above zero is chosen.
        rating.setOnRatingBarChangeListener { _, Rating, _ ->
            if (Rating > 0) {
                btnRating.backgroundTintList = null
            } else
                btnRating.backgroundTintList = ContextCompat.getColorStateList(
                    this,
                    R.color.disableColor
                )
        }
        // "Later" dismisses the dialog and closes the screen with no rating sent.
        btnNanti.setOnClickListener {
            mBottomSheetDialog.dismiss()
            onBackPressed()
        }
        // A value of 0 does nothing. A value of 3 or less logs "rating_under_3" and opens
        // FeedbackActivity with the value. A higher value logs "rating_up_3", sends the rating
        // with empty text and opens the store page.
        btnRating.setOnClickListener {
            val value: Float = rating.rating
            if (value > 0) {
                if (value <= 3) {
                    Helper.logFirebaseEvent(this, "rating_under_3", "Rating Under 3")
                    mBottomSheetDialog.dismiss()
                    // The screen is closed before FeedbackActivity is started; both use request
                    // code 9.
                    onBackPressed()
                    val data = Bundle()
                    data.putFloat("rating", value)
                    val mIntent = Intent(this, FeedbackActivity::class.java)
                    mIntent.putExtras(data)
                    startActivityForResult(mIntent, 9)

                } else {
                    Helper.logFirebaseEvent(this, "rating_up_3", "Rating Up 3")
                    reviewPresenter.sendRating(value, "")
                    mBottomSheetDialog.dismiss()
                    onBackPressed()
                    launchMarket()
                }
            }
        }
        mBottomSheetDialog.show()
    }

    private fun launchMarket() {
        try {
            val uri: Uri = Uri.parse("market://details?id=$appPackageName")
            val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, uri)
            startActivityForResult(myAppLinkToMarket, 9)
        } catch (e: Exception) {
            val uri = Uri.parse("http://play.google.com/store/apps/details?id=$appPackageName")
            val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, uri)
            startActivityForResult(myAppLinkToMarket, 9)
        }
    }
}
