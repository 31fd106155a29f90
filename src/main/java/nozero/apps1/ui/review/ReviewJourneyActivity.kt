/*
 * Collects a star rating and a suggestion text for a journey and passes them to
 * ReviewJourneyPresenter. onMain first works out the review type from the intent extras, then asks
 * the presenter for the last review. The presenter reports back through the View callbacks:
 * setupId stores the id that sendReview later uses, showProgressDialog toggles the dialog, and
 * finishReview ends the screen. Every exit goes through onBackPressed, which sets a result flag
 * for the caller.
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
import nozero.apps1.databinding.ActivityReviewJourneyBinding
import nozero.apps1.utils.Helper
import java.util.Locale

class ReviewJourneyActivity : BaseActivity(), ReviewJourneyContract.View, View.OnClickListener {

    private lateinit var binding: ActivityReviewJourneyBinding
    private lateinit var reviewPresenter: ReviewJourneyPresenter
    private var selectedArr = arrayListOf<String>()
    private var type = ""
    /**
     * Stays empty until the presenter calls setupId; a save before that sends an empty id.
     */
    private var idProgram = ""

    override
    fun onMain( savedInstanceState: Bundle?) {
        binding = ActivityReviewJourneyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Helper.setStatusBar( this, resources.getColor(R.color.colorWhite))

        binding.btnClose.setOnClickListener( this )
        binding.btnSave.setOnClickListener( this )
        reviewPresenter = ReviewJourneyPresenter( applicationContext, this, this )

        // Defaults to journal, and only a journey extra changes it; this value picks the
        // presenter's review type and the analytics event name.
        type = "journal"
        binding.tvTitle.text = "Review Journey"
        binding.tvTanya.text = "Bagaimana kualitas konten Journey kali ini?"

        if( intent.hasExtra("journey") ) {
            type = "journey"
            binding.tvTitle.text = "Review Journey"
            binding.tvTanya.text = "Bagaimana kualitas konten Journey kali ini?"
            binding.tvKategori.text = "Journey"
        }

        // This replaces the text set just above, so a total_pages extra of "12" shows "Journey •
        // 12 Halaman".
        if( intent.hasExtra("total_pages") ) binding.tvKategori.text = "Journey • ${intent.getStringExtra("total_pages")} Halaman"
        else binding.tvKategori.text = "Journey"
        // Runs after type is settled so the presenter queries with the final value.
        reviewPresenter.getLastReview( type )

        binding.tvSesiNamakelas.text = intent.getStringExtra("title")
        // Loads the cover as a Bitmap with disk caching turned off so it can be cropped before
        // display.
        Glide.with( applicationContext )
            .asBitmap()
            .load ( intent.getStringExtra("cover") )
            .apply ( RequestOptions().diskCacheStrategy( DiskCacheStrategy.NONE ) )
            .into ( object: CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {}
                override fun onResourceReady( resource: Bitmap, transition: Transition<in Bitmap>? ) {
                    // For an 801 px wide cover, x starts at 400 and the width is 400, so the
                    // rightmost column is dropped. An OutOfMemoryError while copying leaves the
                    // logo as it was.
                    try {
                        // Show only the right half of the cover
                        var bitmap = Bitmap.createBitmap( resource, resource.width / 2, 0, resource.width / 2, resource.height )
                        binding.ivLogo.setImageBitmap( bitmap )
                    }
                    catch ( error: OutOfMemoryError ) {}
                }
            })

        binding.etSaran.addTextChangedListener(object: TextWatcher {
            // Only shows the count, for example "42/2500"; this listener does not limit the input.
            override fun afterTextChanged(s: Editable) { binding.tvLength.text = "${s.toString().length}/2500" }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        // Save is enabled only while the rating is above zero; at zero it is disabled again and
        // gets the disabled background.
        binding.ivRating.setOnRatingChangeListener { ratingBar, rating, fromUser ->
            if( rating > 0 ) {
                binding.btnSave.isEnabled = true
                binding.btnSave.setBackgroundResource(R.drawable.bg_button_secondary)
            }
            else{
                binding.btnSave.isEnabled = false
                binding.btnSave.setBackgroundResource(R.drawable.bg_button_disable)
            }
        }
    }

    override
    fun showProgressDialog( show: Boolean) {
        if( show ) showDialog()
        else hideDialog()
    }

    override
    fun finishReview() {
        Helper.showToast( applicationContext,"Success add review" )
        // With type journey, the event is logged as "send_review_journey", lowercased in the
        // default locale, with "Send Review journey" as the second argument.
        val eventName = "Send Review ${type}"
        Helper.logFirebaseEvent( applicationContext, eventName.lowercase(Locale.getDefault()).replace(" ", "_"), eventName )
        // Goes through onBackPressed so the caller receives a result intent.
        onBackPressed()
    }

    override
        fun setupId( idReview: String) {
        if( Helper.isLog() ) Log.e( "tag", "=========== noted: setupid "+idReview )
        idProgram = idReview
    }

    override
        fun onBackPressed() {
        // Every branch except the last returns wantJourney; only when none of source, journal,
        // journey or journeytojournal is present does it return wantHome. If source holds any
        // other value, neither inner branch runs, so no result is set and the activity stays open.
        if ( intent.hasExtra("source") ) {
            if ( intent.extras!!.getString("source") == "journey" ) {
                val intent = Intent()
                intent.putExtra("wantJourney", true)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else if ( intent.extras!!.getString("source") == "journal" ) {
                val intent = Intent()
                intent.putExtra("wantJourney", true)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        } else if ( intent.hasExtra("journal") ) {
            val intent = Intent()
            intent.putExtra("wantJourney", true)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else if ( intent.hasExtra("journey") || intent.hasExtra( "journeytojournal" ) ) {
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

    override
        fun onClick( v: View?) {
        when( v?.id ) {
            R.id.btn_close -> { onBackPressed() }
            R.id.btn_save -> {
                // The rating is truncated, so 0.5 becomes 0 and nothing is sent.
                if( binding.ivRating.rating.toInt() > 0 ) {
                    // When offline, the toast is the only effect and no request is made.
                    if( Helper.isNetworkAvailable( applicationContext ) ) {
                        reviewPresenter.sendReview( type,idProgram, binding.ivRating.rating.toInt(), binding.etSaran.text.toString().trim(), selectedArr.joinToString( ";" ), null )
                    } else Helper.showToast( applicationContext,"Anda sedang offline" )
                }
            }
        }
    }
}
