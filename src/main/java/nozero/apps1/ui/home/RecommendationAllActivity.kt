/*
 * Shows three horizontal recommendation rows (mood picks, sleep picks and journals) that
 * RecommendationAllPresenter fills through the RecommendationAllContract.View callbacks. onMain
 * inflates the binding and creates the presenter. It then sets up each list, adapter and layout
 * manager in initUI, and only after that asks for data, so the callbacks find their lists ready.
 * Tapping an item does not open it here: the item's ids go into a result Intent with RESULT_OK and
 * the activity finishes, leaving the caller to act on them. Scrolling in the mood row is reported
 * as analytics events.
 */
package nozero.apps1.ui.home

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pixplicity.easyprefs.library.Prefs
import java.util.Locale
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.journal.JournalIndex
import nozero.apps1.data.model.view.Meditation
import nozero.apps1.databinding.ActivityRecommendationAllBinding
import nozero.apps1.ui.home.adapter.JournalAdapter
import nozero.apps1.ui.mood.adapter.RekomMoodAdapter
import nozero.apps1.utils.Helper

class RecommendationAllActivity : BaseActivity(),
    RecommendationAllContract.View,
    RekomMoodAdapter.Onclick,
    JournalAdapter.Onclick, View.OnClickListener {
    private lateinit var recommendationAllPresenter: RecommendationAllPresenter
    /**
     * Layout manager of recycleRekom; getLastVisibleItemPosition2 reads it for the end-of-list
     * check in the scroll listener.
     */
    private lateinit var horizontalLayoutManagaer2: LinearLayoutManager
    private lateinit var scrollListener2: RecyclerView.OnScrollListener
    private lateinit var rekomAdapter: RekomMoodAdapter
    private lateinit var lelapAdapter: RekomMoodAdapter
    private lateinit var journalAdapter: JournalAdapter
    private lateinit var lelapList: ArrayList<Meditation>
    private lateinit var lelapLayoutManager: LinearLayoutManager
    private lateinit var rekomList: ArrayList<Meditation>
    private lateinit var journalLayoutManager: LinearLayoutManager
    private lateinit var journalList: ArrayList<JournalIndex.DataResult>
    private lateinit var binding: ActivityRecommendationAllBinding

    /**
     * Index of the last visible item in the mood row, e.g. 4 when the fifth card is the last one
     * on screen.
     */
    private fun getLastVisibleItemPosition2(): Int {
        return horizontalLayoutManagaer2.findLastVisibleItemPosition()
    }

    /**
     * The order matters: initUI must create the lateinit lists and adapters before the three
     * presenter calls. Their results come back through setupRekomMood and setupMoodJournal, which
     * write into those lists, and reading an uninitialized lateinit property throws.
     */
    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityRecommendationAllBinding.inflate(layoutInflater)
        setContentView(binding.root)
        recommendationAllPresenter = RecommendationAllPresenter(
            this@RecommendationAllActivity,
            this,
            this
        )

        initUI()
        setOnClick()
        // false asks for the mood recommendations and true for the sleep ones; each answer comes
        // back through setupRekomMood with the same flag.
        recommendationAllPresenter.getDataMood(false)
        recommendationAllPresenter.getDataMood(true)
        recommendationAllPresenter.getDataJournal()
    }

    override fun onClick(view: View?) {
        if (view?.id == R.id.btn_back) {
            onBackPressed()
        }
    }

    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
    }

    private fun initUI() {
        // Members, per the is_member preference (false when unset), see one title wording and
        // everyone else sees the other.
        binding.tvTitle.text =
            if (Prefs.getBoolean("is_member", false)) "Rekomendasi Untukmu" else "Rekomendasi Untuk Anda"

        rekomList = arrayListOf()
        lelapList = arrayListOf()
        journalList = arrayListOf()

        //Pilihan Terbaik
        rekomAdapter = RekomMoodAdapter(rekomList, false, this@RecommendationAllActivity, this)
        rekomAdapter.setSource("rekomendasi_mood")
        Helper.setRecycleViewHorizontal2(binding.recycleRekom, this)
        binding.recycleRekom.adapter = rekomAdapter
        horizontalLayoutManagaer2 =
            LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        binding.recycleRekom.layoutManager = horizontalLayoutManagaer2

        //Tidur
        lelapAdapter = RekomMoodAdapter(lelapList, true, this, this)
        lelapAdapter.setSource("rekomendasi_lelap")
        Helper.setRecycleViewHorizontal2(binding.recycleLelap, this)
        binding.recycleLelap.adapter = lelapAdapter
        lelapLayoutManager =
            LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        binding.recycleLelap.layoutManager = lelapLayoutManager

        //Jurnal
        journalAdapter = JournalAdapter(journalList, this, this)
        Helper.setRecycleViewHorizontal2(binding.recycleJournal, this)
        binding.recycleJournal.adapter = journalAdapter
        journalLayoutManager =
            LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        binding.recycleJournal.layoutManager = journalLayoutManager
    }

    /**
     * Any exception from showing or hiding the dialog is caught and printed, so a failed dialog
     * does not stop the activity.
     */
    override fun showProgressDialog(show: Boolean) {
        try {
            if (show) showDialog() else hideDialog()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    /**
     * For the sleep row the section is hidden first and shown again only if data has items, so an
     * empty answer leaves it hidden; an empty mood answer changes nothing. In both rows the list
     * contents are replaced, not appended.
     */
    override fun setupRekomMood(data: List<Meditation>, sleep: Boolean) {
        if (sleep) {
            binding.lnLelap.visibility = View.GONE
        }
        if (data.isNotEmpty()) {
            if (!sleep) {
                binding.layoutRekom.visibility =
                    if (data.isNotEmpty()) View.VISIBLE else View.GONE
                rekomList.clear()
                rekomList.addAll(data)
                if (Helper.isLog()) {
                    Log.e(
                        "tag",
                        "========== noted: rekom size " + rekomList.size
                    )
                }
                rekomAdapter.notifyDataSetChanged()
                // The scroll listener is attached only when the mood row has three or more items.
                if (rekomList.size > 2) {
                    setRecyclerViewScrollListener2()
                }
            } else {
                binding.lnLelap.visibility =
                    if (data.isNotEmpty()) View.VISIBLE else View.GONE
                lelapList.clear()
                lelapList.addAll(data)
                if (Helper.isLog()) {
                    Log.e(
                        "tag",
                        "========== noted: lelap size " + lelapList.size
                    )
                }
                lelapAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Logs a begin-scroll event on the first scroll state change and an end-scroll event when the
     * last item is visible, e.g. 5 items with last visible index 4. The listener then removes
     * itself, so the end event fires once per attach. isScroll lives in this call's closure, so it
     * starts false for each listener attached.
     */
    private fun setRecyclerViewScrollListener2() {
        var isScroll = false
        scrollListener2 = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val totalItemCount = recyclerView.layoutManager?.itemCount

                if (totalItemCount != null && totalItemCount == getLastVisibleItemPosition2() + 1) {
                    //end of list
                    Helper.logFirebaseEvent(
                        this@RecommendationAllActivity,
                        "end_scroll_pilihan_terbaik",
                        "End Scroll Pilihan Terbaik"
                    )
                    if (binding.recycleRekom != null) binding.recycleRekom.removeOnScrollListener(
                        scrollListener2
                    )
                }
                if (!isScroll) {
                    Helper.logFirebaseEvent(
                        this@RecommendationAllActivity,
                        "begin_scroll_pilihan_terbaik",
                        "Begin Scroll Pilihan Terbaik"
                    )
                    isScroll = true
                }
            }
        }
        binding.recycleRekom.addOnScrollListener(
            scrollListener2
        )
    }

    /**
     * Hides the journal section, then shows it and appends each entry to journalList only when the
     * list has items; entries already in journalList stay.
     */
    override fun setupMoodJournal(list: List<JournalIndex.DataResult>) {
        binding.lnJournal.visibility = View.GONE
        if (list.isNotEmpty()) {
            binding.lnJournal.visibility = View.VISIBLE
            for (journal in list) {
                journalList.add(journal)
            }
            journalAdapter.notifyDataSetChanged()
        } else binding.lnJournal.visibility = View.GONE
    }

    /**
     * Returns the journal's categoryId and id with wantJournal set to true to the caller, then
     * closes.
     */
    override fun OnClick(rekom: JournalIndex.DataResult, view: View) {
        val returnIntent = Intent()
        returnIntent.putExtra("wantJournal", true)
        returnIntent.putExtra("categoryId", rekom.categoryId)
        returnIntent.putExtra("id", rekom.id)
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    /**
     * The event name is the title lowercased with the default locale, with spaces turned into
     * underscores; e.g. the title Deep Sleep gives rekomendasi_mood_deep_sleep. The ids and source
     * are sent as strings built by concatenation, together with wantMood set to true, and the
     * activity closes.
     */
    override fun OnClick(rekom: Meditation, view: View, source: String) {
        val eventTitle = "Rekomendasi Mood " + rekom.title
        Helper.logFirebaseEvent(
            this,
            eventTitle.lowercase(Locale.getDefault()).replace(" ", "_"),
            eventTitle
        )

        val returnIntent = Intent()
        returnIntent.putExtra("wantMood", true)
        returnIntent.putExtra("meditasiId", "" + rekom.id)
        returnIntent.putExtra("categoryId", "" + rekom.categoryId)
        returnIntent.putExtra("source", "" + source)
        setResult(RESULT_OK, returnIntent)
        finish()
    }
}
