/*
 * Shows a journal's title, write date and banner from the launching intent, and lets the user edit
 * reactions already submitted for it. onMain reads the extras and asks the presenter for the
 * reaction history. Results come back through the contract View callbacks: setupHistory fills the
 * shared editedReaction list behind the adapter, and successEditHistory closes the screen with a
 * result. On save, onClick checks that same list and passes it to the presenter only if every
 * reaction is filled.
 */
package nozero.apps1.ui.journal

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.util.TimeZone
import java.text.SimpleDateFormat
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.journal.JournalEditReaction
import nozero.apps1.data.model.journal.JournalFinishReaction
import nozero.apps1.data.model.journal.JournalFinishReaction.Data.Detail
import nozero.apps1.data.model.journal.JournalIndex.DataResult
import nozero.apps1.databinding.ActivityEditHistoryJournalBinding
import nozero.apps1.ui.journal.adapter.EditReactionAdapter
import nozero.apps1.utils.Helper

@Suppress("DEPRECATION")
class EditHistoryJournalActivity : BaseActivity(), View.OnClickListener,
    EditHistoryJournalContract.View {

    private lateinit var binding: ActivityEditHistoryJournalBinding
    private lateinit var editHistoryJournalPresenter: EditHistoryJournalPresenter
    private lateinit var editReactionAdapter: EditReactionAdapter
    private var idJournal: String? = null
    private var journal: DataResult? = null
    /**
     * The same list instance is given to EditReactionAdapter and, on save, to the presenter.
     * setupHistory clears and refills it in place rather than replacing it.
     */
    private var editedReaction: ArrayList<Detail> = arrayListOf()

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityEditHistoryJournalBinding.inflate(layoutInflater)
        setContentView(binding.root)

        editHistoryJournalPresenter = EditHistoryJournalPresenter(
            this, this@EditHistoryJournalActivity, this
        )

        // If "journalId" is absent, no history is requested, so setupHistory never runs and the
        // shimmer is never hidden by this class.
        idJournal = this.intent.extras?.getString("journalId")
        journal = this.intent.extras?.getParcelable("journal")

        idJournal?.let {
            editHistoryJournalPresenter.getHistoryFinishReaction(it)
        }

        // journal?.color must be a string Color.parseColor accepts, such as "#RRGGBB". An
        // unparsable value makes parseColor throw here.
        Helper.setStatusBar(this@EditHistoryJournalActivity, Color.parseColor(journal?.color))

        // The quoted 'Z' is only a literal, so the timezone is set to UTC explicitly. Timestamps
        // ending in Z are then read as UTC.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        format.timeZone = TimeZone.getTimeZone("UTC")

        binding.apply {
            // The "date" extra is required: a missing value fails on !!, and a malformed one makes
            // parse throw. The string is parsed twice, once for the full date and once for the
            // hour.
            tvDate.text = "Ditulis pada " + Helper.getFullDateFromDate2(
                format.parse(intent.extras?.getString("date")!!)!!
            ) + " pukul " + Helper.getHourFromDate(
                format.parse(intent.extras?.getString("date")!!)!!
            )
            tvTitle.text = journal?.title
        }

        // The banner is loaded as a Bitmap with disk caching off, and the CustomTarget puts it
        // straight into ivJournal.
        Glide.with(applicationContext)
            .asBitmap()
            .load(journal?.bannerLink)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap>?,
                ) {
                    // An OutOfMemoryError while setting the bitmap is swallowed, and ivJournal
                    // keeps its previous image.
                    try {
                        binding.ivJournal.setImageBitmap(resource)
                    } catch (ignored: OutOfMemoryError) {
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })

        setOnClick()
    }

    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
        binding.btnSave.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_back -> {
                onBackPressed()
            }

            R.id.btn_save -> {
                // Every detail needs at least one reaction, and each reaction a non-empty value
                var isAllFieldsFilled = true

                // For example, with two details where the second has null reactions, the else
                // branch clears the flag and a toast is shown. An empty list skips the loop,
                // leaves the flag true and is still sent.
                for (item in editedReaction) {
                    if (item.reactions?.isNotEmpty() == true) {
                        for (field in item.reactions!!) {
                            if (field.reaction == null || field.reaction == "") {
                                isAllFieldsFilled = false
                            }
                        }
                    } else {
                        isAllFieldsFilled = false
                    }
                }

                if (isAllFieldsFilled) {
                    editHistoryJournalPresenter.editHistoryReaction(editedReaction)
                } else {
                    Helper.showToast(applicationContext, "Lengkapi data yang akan di edit")
                }
            }
        }
    }

    override fun showProgressDialog(show: Boolean) {
        if (show) {
            this.showDialog()
        } else {
            this.hideDialog()
        }
    }

    override fun showInternetDialog() {
        this.showConnectionFailedDialog()
    }

    /**
     * Clearing before addAll keeps repeated calls from duplicating entries. The save button is
     * styled and enabled only when details exist; otherwise just the list is hidden.
     */
    override fun setupHistory(data: JournalFinishReaction.Data) {
        binding.shimmerReaction.visibility = View.GONE
        editedReaction.clear()
        if (data.details?.isNotEmpty() == true) {
            binding.btnSave.setBackgroundResource(R.drawable.bg_button_secondary)
            binding.btnSave.isEnabled = true
            editedReaction.addAll(data.details!!)
            // A new adapter is built on each call, and data.userId must be non-null whenever
            // details are present.
            editReactionAdapter = EditReactionAdapter(editedReaction, data.userId!!)
            Helper.setRecycleViewVertical(
                binding.recycleReaction,
                this@EditHistoryJournalActivity
            )
            binding.recycleReaction.adapter = editReactionAdapter
            editReactionAdapter.notifyDataSetChanged()
        } else {
            binding.recycleReaction.visibility = View.GONE
        }
    }

    /**
     * The caller reads the "isEdited" extra with RESULT_OK to learn that reactions changed.
     */
    override fun successEditHistory(data: JournalEditReaction) {
        val resultIntent = Intent().apply {
            putExtra("isEdited", true)
        }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }
}
