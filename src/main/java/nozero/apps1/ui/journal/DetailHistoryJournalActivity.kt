/*
 * Shows one journal history entry taken from intent extras (its date, title, banner image and
 * colour), then asks the presenter for the entry's reactions and fills a list when they arrive.
 * The back, delete and edit buttons all go through one click handler. Delete asks for confirmation
 * in a dialog before calling the presenter, and a successful delete returns RESULT_OK with an
 * isDeleted flag and closes the screen. Edit opens EditHistoryJournalActivity with the same extras
 * under request code 1, and a returned isEdited flag makes the screen fetch the reactions again.
 */
package nozero.apps1.ui.journal

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.pixplicity.easyprefs.library.Prefs
import java.text.SimpleDateFormat
import java.util.Locale
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.journal.JournalHistory
import nozero.apps1.data.model.journal.JournalIndex
import nozero.apps1.databinding.ActivityDetailHistoryJournalBinding
import nozero.apps1.ui.journal.adapter.ReactionAdapter
import nozero.apps1.utils.Helper

class DetailHistoryJournalActivity : BaseActivity(), View.OnClickListener,
    DetailHistoryJournalContract.View {

    /**
     * Assigned in onMain. Every view access goes through it, so no callback may touch views before
     * onMain has run.
     */
    private lateinit var binding: ActivityDetailHistoryJournalBinding

    /**
     * Read from the "journalId" extra. When it is null, both loading the reactions and deleting
     * the entry are skipped.
     */
    private var journalId: String? = null
    /**
     * Raw timestamp string, parsed for the header text and passed on unchanged to the edit screen.
     */
    private var journalDate: String? = null
    /**
     * Supplies the colour, banner and title, and is passed on to the edit screen.
     */
    private var selectedJournal: JournalIndex.DataResult? = null
    private lateinit var journalPresenter: DetailHistoryJournalPresenter

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityDetailHistoryJournalBinding.inflate(layoutInflater)
        setContentView(binding.root)

        journalId = intent.extras?.getString("journalId")
        journalDate = intent.extras?.getString("date")
        selectedJournal = intent.extras?.getParcelable("journal")

        Helper.setStatusBar(this, Color.parseColor(selectedJournal?.color))

        // The T and Z are quoted literals, so Z is not read as a zone. Setting the time zone to
        // UTC makes the parser treat the time as UTC. The string is parsed twice, once for the day
        // and once for the hour.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        format.timeZone = java.util.TimeZone.getTimeZone("UTC")
        binding.tvDate.text = "Ditulis pada ${Helper.getFullDateFromDate2(format.parse(journalDate))} pukul ${Helper.getHourFromDate(format.parse(journalDate))}"

        // Loads the banner as a Bitmap into a custom target, with disk caching turned off.
        Glide.with(applicationContext).asBitmap()
            .load(selectedJournal?.bannerLink)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
            .into(object : CustomTarget<Bitmap>() {
                // Nothing is held here, because the bitmap goes straight to the ImageView.
                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?) {
                    run {
                        // An OutOfMemoryError while setting the bitmap is swallowed, which leaves
                        // the image view as it was.
                        try {
                            binding.ivJournal.setImageBitmap(resource)
                        } catch (e: OutOfMemoryError) {
                        }
                    }
                }
            })

        binding.tvTitle.text = selectedJournal?.title

        setOnClick()

        journalPresenter = DetailHistoryJournalPresenter(applicationContext, this, this)

        // Without an id no reactions are requested, so the shimmer stays visible, since only
        // setupHistory hides it.
        journalId?.let {
            journalPresenter.getHistoryReaction(it)
        }

        // The event name is the title lowercased with spaces turned into underscores. For example,
        // the title "Hari Baik" gives "history_jurnal_hari_baik".
        Helper.logFirebaseEvent(applicationContext,
            "History Jurnal ${binding.tvTitle.text}".lowercase(Locale.getDefault()).replace(" ", "_"),
            "History Jurnal ${binding.tvTitle.text}")
    }

    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
        binding.btnDelete.setOnClickListener(this)
        binding.btnEdit.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> {
                onBackPressed()
            }
            R.id.btn_delete -> {
                // The dialog cannot be cancelled, so only its two buttons close it.
                val dialog = Dialog(this)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(false)
                dialog.setContentView(R.layout.custom_dialog_yes_no_horizontal)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                val tvTitle: TextView = dialog.findViewById(R.id.tv_title)
                val tvDescription: TextView = dialog.findViewById(R.id.tv_desc)
                val btnIya: Button = dialog.findViewById(R.id.btn_yes)
                val btnBatalkan: Button = dialog.findViewById(R.id.btn_no)

                tvTitle.text = "Ingin menghapus journal ini?"
                // The stored member flag chooses between two wordings of the same warning.
                if (Prefs.getBoolean("is_member", false)) {
                    tvDescription.text = "Setelah journal terhapus, kamu tidak dapat mengakses journal ini lagi"
                } else {
                    tvDescription.text = "Setelah journal terhapus, Anda tidak dapat mengakses journal ini lagi"
                }

                btnIya.text = "Ya, Hapus"
                btnBatalkan.text = "Batalkan"

                btnIya.setOnClickListener {
                    // The dialog closes whether or not an id exists. The outcome arrives later
                    // through successDeleteHistory.
                    journalId?.let { id -> journalPresenter.deleteHistory(id) }

                    dialog.dismiss()
                }
                btnBatalkan.setOnClickListener {
                    dialog.dismiss()
                }

                dialog.show()
            }
            R.id.btn_edit -> {
                val intent = Intent(this, EditHistoryJournalActivity::class.java)
                intent.putExtra("date", journalDate)
                intent.putExtra("journalId", journalId)
                intent.putExtra("journal", selectedJournal)
                // Request code 1 must match the check in onActivityResult.
                startActivityForResult(intent, 1)
            }
        }
    }

    override fun showProgressDialog(show: Boolean) {
        if (show) {
            showDialog()
        } else {
            hideDialog()
        }
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    /**
     * Called by the presenter with the reaction data. It also ends the shimmer placeholder.
     */
    override fun setupHistory(data: JournalHistory.Data) {
        binding.shimmerReaction.visibility = View.GONE

        // Null details leave the adapter null and the list empty. Null entries are filtered out.
        val adapter = data.details?.let { ReactionAdapter(it.filterNotNull()) }
        Helper.setRecycleViewVertical(binding.recycleReaction, applicationContext)
        binding.recycleReaction.adapter = adapter
        adapter?.notifyDataSetChanged()
    }

    override fun successDeleteHistory() {
        val intent = Intent()
        // Tells the calling screen that the entry is gone so it can update its own list.
        intent.putExtra("isDeleted", true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.extras != null) {
                // Only the presence of isEdited is checked, not its value.
                if (data.hasExtra("isEdited")) {
                    journalId?.let { journalPresenter.getHistoryReaction(it) }
                }
            }
        }
    }
}
