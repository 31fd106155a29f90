/*
 * Shows the journals of one category passed in by the starting intent, split into a paged
 * recommendation carousel and a two-column grid. onMain builds the view and asks the presenter to
 * fetch the category. The presenter later calls back setRecommendationJournal and
 * setRegularJournal with the same list. Tapping an item opens DetailJournalActivity with request
 * code 1, and a result carrying "wantJournal" triggers a fresh fetch. An optional "id" extra opens
 * one journal's detail automatically the first time the list arrives.
 */
package nozero.apps1.ui.journal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.pixplicity.easyprefs.library.Prefs
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.journal.JournalCategory
import nozero.apps1.data.model.journal.JournalIndex
import nozero.apps1.databinding.ActivityDetailCategoryJournalBinding
import nozero.apps1.ui.journal.adapter.JournalRecommendationAdapter
import nozero.apps1.ui.journal.adapter.JournalRegularAdapter
import nozero.apps1.utils.Helper

class DetailCategoryJournalActivity : BaseActivity(),
    View.OnClickListener,
    DetailCategoryJournalContract.View,
    JournalRecommendationAdapter.OnClickRecommendation,
    JournalRegularAdapter.OnClickRegular {

    private lateinit var journalRegularAdapter: JournalRegularAdapter

    private lateinit var detailCategoryJournalPresenter: DetailCategoryJournalPresenter

    private lateinit var binding: ActivityDetailCategoryJournalBinding

    /**
     * Category parcel from the "journal" extra; its id drives every fetch, and its title drives
     * the header and the analytics event.
     */
    private var selectedCategoryJournal: JournalCategory.Data.Category? = null

    private var selectedJournalId: String? = null

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityDetailCategoryJournalBinding.inflate(layoutInflater)
        setContentView(binding.root)

        detailCategoryJournalPresenter = DetailCategoryJournalPresenter(this, this, this)

        // The intent must carry extras or this throws; a missing "journal" parcel leaves the
        // category null, so no fetch is made.
        selectedCategoryJournal = intent.extras!!.getParcelable("journal")

        selectedJournalId = intent.getStringExtra("id")

        selectedCategoryJournal?.id?.let {
            detailCategoryJournalPresenter.getDataDetailCategoryJournal(
                it
            )
        }

        binding.tvTitle.text = selectedCategoryJournal?.title

        Helper.sendAmplitude(this, "view_detail_journal", "judul_kategori", selectedCategoryJournal?.title.toString())

        setOnClick()
        initUI()
    }

    private fun initUI() {
        // Members and non-members see different wording for the recommendation heading and the
        // topic description.
        val isMember = Prefs.getBoolean("is_member", false)
        if (isMember) {
            binding.tvTitleRecommendation.text = "Rekomendasi Untukmu"
            binding.tvDescTopic.text = "Kumpulan konten dari topik journal pilihanmu!"
        } else {
            binding.tvTitleRecommendation.text = "Rekomendasi Untuk Anda"
            binding.tvDescTopic.text = "Kumpulan konten dari topik journal pilihan Anda!"
        }
    }


    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_back -> onBackPressed()
        }
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    override fun setRecommendationJournal(list: List<JournalIndex.DataResult>) {
        binding.shimmerRecommendationJournal.root.visibility = View.GONE

        // Keeps only items whose isRecommended is exactly true, so a null flag counts as not
        // recommended; the grid below still gets the whole list.
        val listRecommendation: MutableList<JournalIndex.DataResult> = list.filter {
            (it.isRecommended == true)
        } as MutableList<JournalIndex.DataResult>

        val adapter =
            JournalRecommendationAdapter(applicationContext, listRecommendation, this@DetailCategoryJournalActivity)
        binding.pagerRecommendationJournal.adapter = adapter
        binding.indicatorRecommendationJournal.setViewPager(binding.pagerRecommendationJournal)
    }

    override fun setRegularJournal(list: List<JournalIndex.DataResult>) {
        binding.apply {
            shimmerJournalRegular.visibility = View.GONE
            recycleJournal.visibility = View.VISIBLE
        }

        // A new adapter is built on every call, so a reload replaces the grid contents rather than
        // appending to them.
        journalRegularAdapter = JournalRegularAdapter(list, this@DetailCategoryJournalActivity)
        val layoutManager = GridLayoutManager(applicationContext, 2)
        binding.recycleJournal.layoutManager = layoutManager
        binding.recycleJournal.adapter = journalRegularAdapter

        // open the detail of the journal whose id was passed in, once
        selectedJournalId?.let { id ->
            for (item in list) {
                if (item.id == id) {
                    // Every matching item launches a detail screen, so duplicate ids would open it
                    // more than once.
                    onClickJournal(item)
                }
            }
            // Cleared even when no item matched, so later reloads triggered by onActivityResult
            // never reopen the detail.
            selectedJournalId = null
        }
    }

    /**
     * Recommendation taps and grid taps both open the same detail screen with request code 1,
     * which onActivityResult checks.
     */
    override fun onClickRecommendation(v: View, data: JournalIndex.DataResult) {
        val intent = Intent(this, DetailJournalActivity::class.java)
        intent.putExtra("journal", data)
        startActivityForResult(intent, 1)
    }


    override fun onClickJournal(data: JournalIndex.DataResult) {
        val intent = Intent(this, DetailJournalActivity::class.java)
        intent.putExtra("journal", data)
        startActivityForResult(intent, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result from request 1 that carries the "wantJournal" extra refetches
        // the category, which rebuilds both lists; other results are ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.extras != null) {
                if (data.hasExtra("wantJournal")) {
                    selectedCategoryJournal?.id?.let { detailCategoryJournalPresenter.getDataDetailCategoryJournal(it) }
                }
            }
        }
    }

    /**
     * Back always finishes with RESULT_OK and "wantJournal", so the screen that launched this one
     * can reload its own data; super is not called.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("wantJournal", true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }


}
