/*
 * Shows one journal passed in as the "journal" extra: it tints the status bar with the journal's
 * color, loads its banner, and fills in the title, page count, goal and motivation. A progress row
 * and a resume label appear only when there is some history that is not a whole multiple of the
 * page count. The start button forwards the journal and some optional extras to
 * PageJournalActivity with request code 1. Results from that screen, and the back button, become
 * RESULT_OK with flags for the caller before this screen finishes. selectedJournal is set once in
 * onMain and then read by the click and result handlers.
 */
package nozero.apps1.ui.journal

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import java.util.Locale

import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.journal.JournalIndex
import nozero.apps1.databinding.ActivityDetailJournalBinding
import nozero.apps1.utils.Helper

class DetailJournalActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding : ActivityDetailJournalBinding
    private var selectedJournal : JournalIndex.DataResult? = null

    override fun onMain(savedInstanceState: Bundle?) {
       binding = ActivityDetailJournalBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setOnClick()
        val extras = intent.extras
        selectedJournal = extras?.getParcelable("journal")
        // The primary color is kept when the journal has no color string. A non-null color string
        // is handed to Color.parseColor as it is.
        var statusColor : Int = resources.getColor(R.color.colorPrimary)
        if(selectedJournal?.color != null)
        {
            statusColor = Color.parseColor(selectedJournal?.color)
        }
        Helper.setStatusBar(this, statusColor)

        // The banner is loaded as a raw bitmap with disk caching turned off, so each opening
        // fetches it again. The CustomTarget sets the bitmap on the image view itself.
        Glide.with(applicationContext)
            .asBitmap()
            .load(selectedJournal?.bannerLink)
            .apply(
                RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE))
            .into(object : CustomTarget<Bitmap>()
                  {
                      override fun onLoadCleared(placeholder: Drawable?) {
                      }

                      override fun onResourceReady(
                          resource: Bitmap,
                          transition: Transition<in Bitmap>?
                      ) {
                          // An OutOfMemoryError while setting the bitmap is caught and ignored, so
                          // the image view stays as it was.
                          try {
                              binding.ivJournal.setImageBitmap(resource)
                          } catch (e: OutOfMemoryError) {}
                      }
                  }
            )
        binding.tvTitle.text = selectedJournal?.title
        binding.tvPage.text = "Journal • ${selectedJournal?.totalPages} Halaman"
        binding.tvGoal.text = selectedJournal?.goal
        binding.tvMotivation.text = selectedJournal?.motivation
        binding.btnMulai.text = "Mulai Journal"

        if(selectedJournal?.totalHistory != null)
        {
            if(selectedJournal?.totalHistory!! > 0)
            {
                // Only a remainder above zero shows progress. For example, 3 of 5 pages gives a
                // remainder of 3: the row shows "3/5", the bar is set to 100*3/5 = 60, and the
                // button reads "(3/5)". With 5 of 5, the remainder is 0, the row stays hidden and
                // the label stays "Mulai Journal".
                if(selectedJournal?.totalHistory!! % selectedJournal?.totalPages!! > 0)
                {
                    binding.lnProgress.visibility = View.VISIBLE
                    binding.tvPb.text = "${selectedJournal?.totalHistory}/${selectedJournal?.totalPages}"
                    binding.pbJournal.progress = (100 * (selectedJournal?.totalHistory!!)) / (selectedJournal?.totalPages!!)
                    binding.btnMulai.text = "Lanjutkan Journal (${selectedJournal?.totalHistory!! % selectedJournal?.totalPages!!}/${selectedJournal!!.totalPages})"
                }
            }
        }

        // The event name lowercases the text and swaps spaces for underscores. For example, a
        // title of "Daily Notes" logs "detail_journal_daily_notes".
        var analytic = "Detail Journal ${selectedJournal!!.title}"
        Helper.logFirebaseEvent(applicationContext, analytic.lowercase(Locale.getDefault()).replace(" ","_"), analytic)
    }

    private fun setOnClick()
    {
        binding.btnBack.setOnClickListener(this)
        binding.btnMulai.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when(view.id)
        {
            R.id.btn_back -> onBackPressed()
            R.id.btn_mulai -> {
                // A journal with no detail entries cannot be opened and only shows a toast.
                if(selectedJournal?.details?.size!! > 0) {
                    val intent = Intent(applicationContext, PageJournalActivity::class.java)
                    intent.putExtra("journal", selectedJournal as Parcelable?)
                    // Each optional extra is copied only if this activity was itself started with
                    // it.
                    if (getIntent().hasExtra("store")) {
                        intent.putExtra("store", getIntent().getExtras()!!.getString("store"))
                    }
                    if (getIntent().hasExtra("journey_day")) {
                        intent.putExtra("journey_day", getIntent().getExtras()!!.getString("journey_day"))
                    }
                    if (getIntent().hasExtra("journey_name")) {
                        intent.putExtra("journey_name", getIntent().getExtras()!!.getString("journey_name"))
                    }
                    if (getIntent().hasExtra("source")) {
                        intent.putExtra("source", getIntent().getStringExtra("source"))
                    }
                    // Request code 1 is the value onActivityResult checks for.
                    startActivityForResult(intent, 1)
                }
                else{
                    Helper.showToast(applicationContext, "Gagal melanjutkan journal")
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The child's flags are passed back up to the caller. If both flags arrive, the second
        // setResult replaces the first, so the caller gets the journey result with wantShowDone.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null && data.extras != null) {
                if (data.hasExtra("wantJournal")) {
                    val intent = Intent()
                    intent.putExtra("wantJournal" ,true)
                    setResult(RESULT_OK, intent)
                    finish()
                }
                if (data.hasExtra("wantJourney")) {
                    val intent = Intent()
                    intent.putExtra("wantJourney" , true)
                    intent.putExtra("wantShowDone" , true)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    /**
     * Going back always reports success with wantJournal, the same result as when the child
     * returns wantJournal.
     */
    override fun onBackPressed() {
        var intent = Intent()
        intent.putExtra("wantJournal" ,true)
        setResult(RESULT_OK,intent)
        finish()
    }
}
