/*
 * Lists the user's completed journeys grouped by update date, with an empty-state message
 * otherwise. onMain creates a HistoryJourneyPresenter, handing it this activity, and asks for the
 * history index. The activity implements the HistoryJourneyContract.View callbacks for the
 * progress and connection dialogs and the history list. setupHistory keeps each formatted date of
 * the "done" entries once, then gives those dates and the whole list to HistoryJourneyAdapter.
 * Both buttons simply go back.
 */
package nozero.apps1.ui.journey

import android.os.Bundle
import android.util.Log
import android.view.View
import com.pixplicity.easyprefs.library.Prefs
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.journey.JourneyHistory
import nozero.apps1.data.model.journey.JourneyHistory3
import nozero.apps1.databinding.ActivityHistoryJourneyBinding
import nozero.apps1.ui.journey.adapter.HistoryJourneyAdapter
import nozero.apps1.utils.Helper

class HistoryJourneyActivity : BaseActivity(), View.OnClickListener, HistoryJourneyContract.View {
    private lateinit var binding: ActivityHistoryJourneyBinding
    private lateinit var historyJourneyPresenter: HistoryJourneyPresenter
    private lateinit var historyJourneyAdapter: HistoryJourneyAdapter

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityHistoryJourneyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setOnClick()

        // Same message in informal or formal address depending on the "is_member" preference.
        if (Prefs.getBoolean("is_member", false))
            binding.tvMessage.text =
                "Kamu belum menyelesaikan Journey. Setiap Journey yang telah kamu selesaikan akan muncul di sini."
        else
            binding.tvMessage.text =
                "Anda belum menyelesaikan Journey. Setiap Journey yang telah Anda selesaikan akan muncul di sini."

        historyJourneyPresenter = HistoryJourneyPresenter(applicationContext, this, this)
        // The presenter is built before this call, so it exists when the View callbacks run.
        historyJourneyPresenter.getHistoryIndex()
    }

    private fun setOnClick() {
        binding.btnStart.setOnClickListener(this)
        binding.btnBack.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Start and back both just close this screen.
            R.id.btn_start -> { onBackPressed() }
            R.id.btn_back -> { onBackPressed() }
        }
    }

    override fun showProgressDialog(show: Boolean) {
        if (show) showDialog() else hideDialog()
    }

    override fun showInternetDialog() { showConnectionFailedDialog() }

    override fun setupHistory(list: List<JourneyHistory.DataResult>) {
        // The shimmer placeholder is hidden for every result, empty or not.
        binding.shimmerJourneyHistory.visibility = View.GONE
        if (Helper.isLog()) Log.e("tag", "========== noted: data data $list")
        if (list.isNotEmpty()){
            binding.rvNoData.visibility = View.GONE
            binding.recycleHistory.visibility = View.VISIBLE

            // supaya tdk sama
            val historyDate = arrayListOf<String>()
            // The contains check keeps each date once, in first-seen order; entries that are not
            // "done" add no date. Every entry still needs a non-null updatedAt, since it is
            // formatted before the status test. For example, three done entries on two days give
            // two dates.
            list.forEach {
                if (!historyDate.contains(Helper.formatDate7(it.updatedAt!!))){
                    if (it.progressStatus == "done") historyDate.add(Helper.formatDate7(it.updatedAt!!))
                }
            }

            // A non-empty list in which nothing is "done" still shows the empty state.
            if (historyDate.size == 0){
                binding.rvNoData.visibility = View.VISIBLE
                binding.recycleHistory.visibility = View.GONE
            }else{
                // The adapter receives the deduplicated dates together with the full, unfiltered
                // list.
                historyJourneyAdapter = HistoryJourneyAdapter(historyDate, list, this)
                Helper.setRecycleViewVertical(binding.recycleHistory, applicationContext)
                binding.recycleHistory.adapter = historyJourneyAdapter
                historyJourneyAdapter.notifyDataSetChanged()
            }
        }else{
            binding.rvNoData.visibility = View.VISIBLE
            binding.recycleHistory.visibility = View.GONE
        }
    }

    override fun setupDetail(list: List<JourneyHistory3.DataActs>) {

    }

}
