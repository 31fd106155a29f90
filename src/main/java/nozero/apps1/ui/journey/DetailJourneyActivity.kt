/*
 * Shows one journey that arrives in the launching intent as the parcelable "journey" extra, and
 * lets the user start or cancel it through ListJourneyPresenter. onMain fills the views from that
 * object and reads the "batal" and "lihat" extras into the state field, which onClick later checks
 * to choose between posting the journey and showing a blocking dialog. The view callbacks
 * setupMulaiJourney and setupDeleteJourney carry on after the presenter calls. Starting opens
 * ReminderJourneyActivity with one date per day of the journey. Deleting, or an accepted reminder
 * result, finishes this screen with RESULT_OK and a flag extra for the caller.
 */
package nozero.apps1.ui.journey

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.journey.JourneyDetail
import nozero.apps1.databinding.ActivityDetailJourneyBinding
import nozero.apps1.ui.journey.adapter.ManfaatAdapter
import nozero.apps1.utils.Helper
import java.io.Serializable
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DetailJourneyActivity : BaseActivity(), View.OnClickListener, ListJourneyContract.View {
    private lateinit var binding: ActivityDetailJourneyBinding
    private lateinit var journeyPresenter: ListJourneyPresenter
    /**
     * Set once in onMain from the intent. It stays null when the extra is absent, and later
     * handlers read it with either ?.let or !!.
     */
    private var selectedJourney: JourneyDetail.DataResult? = null

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityDetailJourneyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        try {
            setOnClick()
            journeyPresenter = ListJourneyPresenter(applicationContext, this, this)
            selectedJourney = intent.getParcelableExtra("journey")
            selectedJourney?.let {
                // Loaded as a raw Bitmap with disk caching off, so it can be cropped in code
                // instead of being bound straight to the ImageView.
                Glide.with(applicationContext)
                    .asBitmap()
                    .load(it.thumbnailLink)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            if(Helper.isLog()) Log.e("tag", "========= noted: bitmap length ${resource.width}=======${resource.height}")
                            try {
                                // Keeps only the right half. For an 800x400 image, x starts at 400
                                // and 400 columns are copied at full height. For an odd width of
                                // 801, x is 400 and the width is 400, so the last column is
                                // dropped.
                                val newBitmap: Bitmap = Bitmap.createBitmap(resource, resource.width / 2, 0, resource.width / 2, resource.height)
                                binding.ivJurnal.setImageBitmap(newBitmap)
                            } catch (e: OutOfMemoryError) {
                                // Image too large to crop; leave the view unchanged
                            }
                        }

                        // Nothing to release here, because the cropped bitmap is only handed to
                        // the ImageView and never stored.
                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })

                binding.tvTitle.text = it.title
                binding.tvPage.text = "Journey • ${it.duration} Hari"
                binding.tvGoal.text = it.goal
                binding.tvMotivation.text = it.motivation
                Glide.with(applicationContext).load(it.creatorImageLink).into(binding.ppCreator)
                binding.tvCreator.text = it.creator
                binding.tvRole.text = it.creatorRole
                // Newlines are stripped, so the description renders as a single run of text.
                binding.tvProgram.text = it.description.replace("\n","")

                // Benefits come as one string separated by "; ". For example, "A; B" gives ["A",
                // "B"], a string without the separator gives one item, and an empty string gives
                // one empty item.
                var list: List<String> = it.benefit.split("; ")

                val adapter = ManfaatAdapter(this@DetailJourneyActivity)
                adapter.items = list
                val layoutManagerProduct = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
                binding.recycleManfaat.layoutManager = layoutManagerProduct
                binding.recycleManfaat.adapter = adapter
            } ?: Helper.showToast(this@DetailJourneyActivity, "Gagal menampilkan detail journey")

            // The state field is 0 by default (normal start), 1 in cancel mode with the start
            // button hidden, and 2 in view mode, where start only explains. If both extras are
            // present, state ends as 2, but the start button stays hidden from the first branch.
            if(intent.hasExtra("batal")){
                binding.btnMulai.visibility = View.GONE
                binding.btnBatal.visibility = View.VISIBLE
                state = 1
            }
            if(intent.hasExtra("lihat")){
                binding.btnMulai.text = "Mulai Journey"
                state = 2
            }

            // The topic name is lowercased and spaces become underscores, so "Hidup Sehat" is sent
            // as "hidup_sehat".
            Helper.sendAmplitude(applicationContext, "view_detail_journey","topic_name", selectedJourney!!.title.lowercase(Locale.getDefault()).replace(" ","_"))
        } catch (ne: NullPointerException) {
            ne.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Although it is declared after onMain, this initializer runs at construction, before onMain,
     * so the values assigned there are not overwritten.
     */
    private var state = 0

    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
        binding.btnMulai.setOnClickListener(this)
        binding.btnBatal.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.btn_back -> onBackPressed()
            R.id.btn_mulai -> {
                // In view mode, nothing is posted. The dialog offers to return to the caller
                // instead.
                if(state==2) showDialogNonJourney()
                else {
                    selectedJourney!!.let {
                        Helper.sendAmplitude(applicationContext, "click_mulai_journey","topic_name", it.title.lowercase(Locale.getDefault()).replace(" ","_"))
                        // Sends the id and duration, and analytics is logged before the request.
                        // The follow-up happens in setupMulaiJourney.
                        journeyPresenter.postJourney(it.id, it.duration)
                    }
                }
            }
            R.id.btn_batal -> showDialogDelete()
        }
    }


    /**
     * Reuses the mood tracker dialog layout with the second button hidden. The yes button returns
     * wantJourney with RESULT_OK and finishes, while close only dismisses. Because the dialog
     * isn't cancelable, back or an outside tap does not close it.
     */
    fun showDialogNonJourney(){
        val dialog = Dialog(this@DetailJourneyActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialog_init_mood_tracker)
        val window = dialog!!.window!!
        // A transparent background lets the layout's own shape show instead of the default dialog
        // frame.
        window.setBackgroundDrawable(ColorDrawable(0))

        val img = dialog.findViewById(R.id.img_dialog) as ImageView
        val close = dialog.findViewById(R.id.iv_close) as ImageView
        val title = dialog.findViewById(R.id.tv_title) as TextView
        val desc = dialog.findViewById(R.id.tv_desc) as TextView
        val yes = dialog.findViewById(R.id.btn_yes) as Button
        val no = dialog.findViewById(R.id.btn_no) as Button

        no.visibility = View.GONE
        img.setImageResource(R.drawable.ic_journey_not_yet)
        title.text = ("Belum Bisa Memulai Journey")
        desc.text = "Untuk memulai Journey baru, kamu perlu menyelesaikan journey kamu yang sedang berlangsung"
        yes.text = ("Lanjutkan Journey")

        yes.setOnClickListener {
            dialog.dismiss()
            val intent = Intent()
            intent.putExtra("wantJourney", true)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        close.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }


    /**
     * The button roles are swapped relative to their ids. "next" keeps the journey and only
     * dismisses, while "cancel" deletes it through the presenter.
     */
    fun showDialogDelete(){
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_warning_payment)
        val window = dialog!!.window!!
        window.setBackgroundDrawable(ColorDrawable(0))

        val next = dialog.findViewById(R.id.btn_next) as Button
        next.background = resources.getDrawable(R.drawable.button_gradient_yellow_orange)
        next.setTextColor(resources.getColor(R.color.colorWhite))
        next.text = "Pertahankan"

        val cancel = dialog.findViewById(R.id.btn_cancel) as Button
        cancel.background = resources.getDrawable(R.drawable.rounded_orange)
        cancel.setTextColor(resources.getColor(R.color.colorAccentLight))
        cancel.text = "Batalkan"

        val desc = dialog.findViewById(R.id.tv_detail) as TextView
        desc.text = "Data progres akan dihapus, apakah kamu tetap ingin membatalkan Journey ini?"

        next.setOnClickListener {
            dialog.dismiss()
        }
        cancel.setOnClickListener {
            dialog.dismiss()

            selectedJourney?.let {
                journeyPresenter.deleteJourney(it.id)
            } ?: Helper.showToast(applicationContext, "Gagal membatalkan journey")
        }

        dialog.show()
    }


    /**
     * Left empty because this screen takes its detail from the intent extra, not from the
     * presenter.
     */
    override fun setupDetailJourney(detail: JourneyDetail.DataResult) {

    }

    override fun showProgressDialog(show: Boolean) {
        if(show) showDialog() else hideDialog()
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    /**
     * Returns the same wantJourney flag as the view-mode dialog's yes button, then closes.
     */
    override fun setupDeleteJourney() {
        val intent = Intent();
        intent.putExtra("wantJourney", true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun setupMulaiJourney() {
        var list = arrayListOf<Date>()
        // Builds one date per day starting today. With a duration of 3 on day D, this gives D, D+1
        // and D+2, each at the current time of day. A fresh Calendar on each pass keeps the
        // offsets from stacking, and a duration of 0 gives an empty list.
        for(i in 0 until selectedJourney!!.duration){
            var calendar = Calendar.getInstance()
            calendar.time = Date()
            calendar.add(Calendar.DATE, i)
            list.add(calendar.time)
            if (Helper.isLog()) Log.e("tag", "================ noted: calendaer add ${Helper.getFullDateFromDate(calendar.time)}")
        }
        val intent = Intent(this, ReminderJourneyActivity::class.java)
        intent.putExtra("journey", selectedJourney!!.id)
        // ArrayList is Serializable, and the cast selects the putExtra(String, Serializable)
        // overload.
        intent.putExtra("date", list as Serializable)
        intent.putExtra("journey_name", selectedJourney!!.title)
        // Request code 1 is matched in onActivityResult below.
        startActivityForResult(intent, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The result is only forwarded when the reminder screen returns OK with extras that
        // include wantMulaiJourney. In every other case this screen stays open.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null && data.extras != null){
            if(data.hasExtra("wantMulaiJourney")){
                val intent = Intent();
                intent.putExtra("wantMulaiJourney", true)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

}
