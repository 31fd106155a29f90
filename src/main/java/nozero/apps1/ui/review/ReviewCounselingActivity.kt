/*
 * Collects four star ratings and one text review for a finished counseling session, sends them as
 * four separate requests, then asks the user to rate the app. onMain fills the header from intent
 * extras, builds every label from the "desc" extra, and wires listeners that tint the send button.
 * A send click posts the "response" rating, and each finishReview callback from the presenter
 * posts the next category, so the four requests run in a fixed order, each started only after the
 * previous one reports success. After the fourth, showRatingDialog routes low scores to
 * FeedbackActivity and higher ones to the store listing.
 */
package nozero.apps1.ui.review

import android.annotation.SuppressLint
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
import nozero.apps1.databinding.ActivityReviewCounselingBinding
import nozero.apps1.ui.setting.FeedbackActivity
import nozero.apps1.utils.Helper

class ReviewCounselingActivity : BaseActivity(), ReviewMeditationContract.View, View.OnClickListener {
    private lateinit var binding: ActivityReviewCounselingBinding
    private lateinit var reviewPresenter: ReviewMeditationPresenter
    private var type: String = ""
    private var idReview: String = ""
    private var selectedTypePackageCounseling: String? = null
    /**
     * Counts finishReview callbacks and so decides which category is sent next; onClick resets it
     * to 0 before the first request.
     */
    private var totalReview: Int = 0
    /**
     * Used only by launchMarket to build the store links.
     */
    private val appPackageName: String = "nozero.apps1"

    override fun onMain(savedInstanceState:Bundle?){
        binding = ActivityReviewCounselingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Helper.setStatusBar(this, resources.getColor(R.color.colorPrimary))
        binding.btnClose.setOnClickListener(this)
        binding.btnKirim.setOnClickListener(this)

        reviewPresenter = ReviewMeditationPresenter(applicationContext,this,this)
        // getStringExtra returns null for a missing extra, and toString() on null gives the text
        // "null", so these fields never hold null.
        type = intent.getStringExtra("type").toString()
        idReview = intent.getStringExtra("id_program").toString()
        // A missing extra becomes "null" here, which matches neither "plus" nor "couple" below.
        selectedTypePackageCounseling = intent.getStringExtra("selectedTypePackageCounseling").toString()

        val logo = Glide.with(applicationContext).load(intent.getStringExtra("cover"))
        logo.into(binding.ivLogo)
        binding.tvSesiNamakelas.text = intent.getStringExtra("title")
        binding.tvKategori.text = intent.getStringExtra("desc")

        binding.tvDate.text = Helper.formatDate2(intent.getStringExtra("date").toString())

        // Every title, hint and event name is built from the "desc" extra; for example "Konselor"
        // gives the title "Review Konselor" and the Firebase event "review_konselor".
        val sum = binding.tvKategori.text.toString()
        val sumRespon = "Review $sum"
        Helper.logFirebaseEvent(applicationContext, sumRespon.lowercase(Locale.getDefault()).replace(" ", "_"), sumRespon)
        binding.tvTitle.text = sumRespon
        binding.tvTitle1.text = "Respon $sum"
        binding.tvDesc1.text = "Seberapa tanggap $sum merespon Anda?"

        binding.tvTitle2.text = "Komunikasi $sum"
        binding.tvDesc2.text = "Seberapa nyaman cara $sum berkomunikasi?"

        binding.tvTitle3.text = "Peran $sum"
        binding.tvDesc3.text = "Seberapa baik peran $sum dalam membantu Anda menyelesaikan masalah?"

        binding.tvTitle4.text = "Ketepatan Waktu $sum"
        binding.tvDesc4.text = "Seberapa tepat waktu $sum dalam memulai dan mengakhiri sesi Anda?"

        binding.tvInputResponse.text = "Ulasan untuk $sum"

        // The comparison ignores case, so "Konselor" and "KONSELOR" both select the instant-chat
        // header and icon; any other value falls through to the package extras.
        if(sum.lowercase(Locale.getDefault()) == "konselor"){
            binding.tvTitleType.text = "Konseling Instan"
            binding.tvSession.text="Sesi Chat"
            binding.ivIcTypeCounseling.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_counseling_instant_rounded))
        } else {
            // Any other value, including "null", leaves tvTitleType as the layout sets it.
            when {
                selectedTypePackageCounseling == "plus" -> {
                    binding.tvTitleType.text="Konseling Plus"
                }
                selectedTypePackageCounseling == "couple" -> {
                    binding.tvTitleType.text="Konseling Pasangan"
                }
            }

            binding.tvSession.text=intent.getStringExtra("sesi")
            binding.tvCategory.visibility = View.VISIBLE
            // Capitalizes only the first character; a missing extra leaves the text null.
            binding.tvCategory.text = intent.getStringExtra("category")?.replaceFirstChar { it.uppercase() }

            // An unknown or missing packageType keeps the layout's icon.
            when(intent.getStringExtra("packageType")){
                "konseling" -> {
                    binding.ivIcTypeCounseling.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_counseling_text_rounded))
                }
                "call" -> {
                    binding.ivIcTypeCounseling.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_counseling_call_rounded))
                }
                "video" -> {
                    binding.ivIcTypeCounseling.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_counseling_video_rounded))
                }
            }
        }

        // All four bars share this rule: the button drops its disabled tint only when every bar is
        // above zero. The bar that just changed is read from the callback's rating argument, the
        // other three from their views. The tint is visual only; onClick checks the ratings again.
        binding.ivRespon.setOnRatingBarChangeListener { _, rating, _ ->
            if (rating != 0f && binding.ivKomunikasi.rating != 0f && binding.ivPeran.rating != 0f
                && binding.ivWaktu.rating != 0f) {
                binding.btnKirim.setBackgroundTintList(null)
            }
            else{
                binding.btnKirim.setBackgroundTintList(ContextCompat.getColorStateList(applicationContext, R.color.disableColor))
            }
        }

        binding.ivKomunikasi.setOnRatingBarChangeListener { _, rating, _ ->
            if (rating != 0f && binding.ivRespon.rating != 0f && binding.ivPeran.rating != 0f
                && binding.ivWaktu.rating != 0f) {
                binding.btnKirim.setBackgroundTintList(null)
            }
            else{
                binding.btnKirim.setBackgroundTintList(ContextCompat.getColorStateList(applicationContext, R.color.disableColor))
            }
        }

        binding.ivPeran.setOnRatingBarChangeListener { _, rating, _ ->
            if (rating != 0f && binding.ivKomunikasi.rating != 0f && binding.ivRespon.rating != 0f
                && binding.ivWaktu.rating != 0f) {
                binding.btnKirim.setBackgroundTintList(null)
            }
            else{
                binding.btnKirim.setBackgroundTintList(ContextCompat.getColorStateList(applicationContext, R.color.disableColor))
            }
        }

        binding.ivWaktu.setOnRatingBarChangeListener{ _, rating, _ ->
            if (rating != 0f && binding.ivKomunikasi.rating != 0f && binding.ivPeran.rating != 0f
                && binding.ivRespon.rating != 0f)
                binding.btnKirim.setBackgroundTintList(null)
            else
                binding.btnKirim.setBackgroundTintList(ContextCompat.getColorStateList(applicationContext, R.color.disableColor))

        }

        binding.etSaran.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(text: Editable?) {
                // For example 12 typed characters show "12/2500"; the count is display only.
                binding.tvLength.text = text.toString().length.toString() + "/2500"
            }

        })

        Helper.sendAmplitude(this, "view_review_konseling", "name", intent.getStringExtra("title").toString().lowercase(Locale.getDefault()).replace(" ", "_"))
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_close -> onBackPressed()

            R.id.btn_kirim -> {

                // If any bar is still zero the click sends nothing and shows no message.
                if (binding.ivRespon.rating != 0f && binding.ivKomunikasi.rating != 0f && binding.ivPeran.rating != 0f
                    && binding.ivWaktu.rating != 0f ) {

                    if (Helper.isNetworkAvailable(applicationContext)) {
                        // Resetting here makes a repeated send restart the chain at "response"
                        // instead of continuing from an old count.
                        totalReview = 0
                        // The rating is truncated by toInt, so 4.5 stars is sent as 4; the same
                        // review text goes with each of the four categories.
                        reviewPresenter.sendReview(
                            type, idReview, binding.ivRespon.rating.toInt(), binding.etSaran.text.toString().trim(),
                            null, "response")
                    } else Helper.showToast(applicationContext, "Anda sedang offline")
                }
                // Logged on every send click, even when ratings are incomplete or the device is
                // offline.
                Helper.sendAmplitude(this, "submit_review_konseling", "name", intent.getStringExtra("title").toString().lowercase(Locale.getDefault()).replace(" ", "_"))

            }
        }
    }

    /**
     * The id from the presenter is not used by this screen.
     */
    override fun setupId(idReview: String) {}


    override fun showProgressDialog(show: Boolean) {
        if (show) showDialog()
        else hideDialog()
    }

    /**
     * Runs once per successful request, so the user sees one toast for each of the four. Counts 1
     * to 3 send the next category and 4 ends the chain; any higher count does nothing.
     */
    override fun finishReview() {
        Helper.showToast(applicationContext, "Success add review")
        totalReview += 1

        // Each finished review sends the next rating category; after the last one the app rating dialog is shown
        when (totalReview) {
            1 -> reviewPresenter.sendReview(type, idReview, binding.ivKomunikasi.rating.toInt(), binding.etSaran.text.toString().trim(), null,"communication")
            2 -> reviewPresenter.sendReview(type, idReview, binding.ivPeran.rating.toInt(), binding.etSaran.text.toString().trim(), null,"aim")
            3 -> reviewPresenter.sendReview(type, idReview, binding.ivWaktu.rating.toInt(), binding.etSaran.text.toString().trim(), null, "appropriate")
            4 -> {
                // For example a type of "Konseling" logs the event "send_review_konseling".
                val sumtest = "Send Review $type"
                Helper.logFirebaseEvent(applicationContext, sumtest.lowercase(Locale.getDefault()).replace(" ", "_"), sumtest)
                showRatingDialog()
            }
        }
    }

    /**
     * Does not call super; it returns RESULT_OK with "wantBack" set to true and finishes. The
     * close button and both dialog buttons leave through here.
     */
    override fun onBackPressed(){
        val intent = Intent()
        intent.putExtra("wantBack",true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * The dialog cannot be cancelled, so only its two buttons close it.
     */
    private fun showRatingDialog(){
        val dialog = Dialog(this@ReviewCounselingActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_pop_up_rating_konseling)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val btnKirim = dialog.findViewById<Button>(R.id.btn_beri_rating)
        val itemButtonInfo = dialog.findViewById<Button>(R.id.btn_ingatkan_nanti)
        val ratingBar = dialog.findViewById<SimpleRatingBar>(R.id.iv_respon)

        // The dialog's button looks enabled only while the rating is above zero.
        ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            if(rating>0f)
                btnKirim.backgroundTintList = null
            else
                btnKirim.backgroundTintList = ContextCompat.getColorStateList(this, R.color.disableColor)
        }

        // The "later" button sends no rating and just closes the screen.
        itemButtonInfo.setOnClickListener {
            dialog.dismiss()
            onBackPressed()
        }

        // A zero rating does nothing. A rating of 3 or less, for example 3.0, opens
        // FeedbackActivity with the value in the "rating" extra. A rating above 3, for example
        // 3.5, is sent through the presenter and the store listing opens. In both branches
        // onBackPressed has already called finish() before the next screen starts.
        btnKirim.setOnClickListener {
            val rating = ratingBar.rating
            if(rating>0f) {
                if(rating<=3f){
                    Helper.logFirebaseEvent(this, "rating_under_3", "Rating Under 3")
                    dialog.dismiss()
                    onBackPressed()
                    val bundle = Bundle()
                    bundle.putFloat("rating", rating)
                    val inten = Intent(this, FeedbackActivity::class.java)
                    inten.putExtras(bundle)
                    startActivityForResult(inten, 9)
                }else{
                    Helper.logFirebaseEvent(this, "rating_up_3", "Rating Up 3")
                    reviewPresenter.sendRating(rating, "")
                    dialog.dismiss()
                    onBackPressed()
                    launchMarket()
                }
            }
        }
        dialog.show()
    }

    /**
     * Tries the market: URI first; if starting that intent throws, for example because no app
     * handles the scheme, it opens the same listing on the web store.
     */
    private fun launchMarket() {
        try {
            val uri = Uri.parse("market://details?id=$appPackageName")
            startActivityForResult(Intent(Intent.ACTION_VIEW, uri), 9)
        } catch (e: Exception) {
            val uri = Uri.parse("http://play.google.com/store/apps/details?id=$appPackageName")
            startActivityForResult(Intent(Intent.ACTION_VIEW, uri), 9)
        }
    }
}
