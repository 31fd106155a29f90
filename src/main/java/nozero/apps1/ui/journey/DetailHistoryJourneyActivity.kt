/*
 * Displays the detailed activity list of one journey. onMain inflates the layout, wires the back
 * button and asks HistoryJourneyPresenter for details using the "journey" intent extra. The
 * presenter reports back through HistoryJourneyContract.View. setupDetail fills the RecyclerView,
 * while setupHistory is left empty here.
 */
package nozero.apps1.ui.journey

import android.os.Bundle
import android.view.View

import nozero.apps1.R.id as ViewIds
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.journey.JourneyHistory
import nozero.apps1.data.model.journey.JourneyHistory3
import nozero.apps1.databinding.ActivityListBinding
import nozero.apps1.ui.journey.adapter.DetailHistoryAdapter
import nozero.apps1.utils.Helper

class DetailHistoryJourneyActivity : BaseActivity(), View.OnClickListener, HistoryJourneyContract.View {

    private lateinit var binding: ActivityListBinding
    private lateinit var historyAdapter: DetailHistoryAdapter
    private lateinit var historyJourneyPresenter: HistoryJourneyPresenter

    public override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setOnClick()

        binding.tvTitle.text = "Detail Riwayat Program"

        historyJourneyPresenter = HistoryJourneyPresenter(applicationContext, this, this)
        // Both non-null assertions throw if the launching intent lacks extras or a "journey"
        // string, so callers must supply it.
        historyJourneyPresenter.getHistoryDetail(intent.extras!!.getString("journey")!!)
    }

    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            ViewIds.btn_back -> {
                onBackPressed()
            }
        }
    }

    /**
     * Maps the presenter's loading state onto BaseActivity's shared progress dialog.
     */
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
     * The summary history list is part of the contract but is not shown on this screen.
     */
    override fun setupHistory(list: List<JourneyHistory.DataResult>) {
    }

    override fun setupDetail(list: List<JourneyHistory3.DataActs>) {
        // Each call builds a fresh adapter and layout manager, replacing whatever list was shown
        // before.
        historyAdapter = DetailHistoryAdapter(list, this)
        Helper.setRecycleViewVertical(binding.recycleList, applicationContext)
        binding.recycleList.adapter = historyAdapter
        historyAdapter.notifyDataSetChanged()
    }
}
