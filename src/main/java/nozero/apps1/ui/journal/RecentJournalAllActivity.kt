/*
 * Shows journals from the presenter's fetch in a two-column grid and opens a detail screen on tap.
 * onMain inflates the binding and wires the back button before it builds the presenter and starts
 * the request. The presenter then calls back through the contract's View methods to toggle the
 * progress dialog, report a connection failure or hand over the list, which setupRecentJournal
 * filters, sorts and binds.
 */
package nozero.apps1.ui.journal

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.pixplicity.easyprefs.library.Prefs
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.journal.JournalIndex.DataResult
import nozero.apps1.databinding.ActivityRecentJournalAllBinding
import nozero.apps1.ui.journal.adapter.RecentJournalAllAdapter
import nozero.apps1.utils.Helper

class RecentJournalAllActivity : BaseActivity(), View.OnClickListener, RecentJournalAllContract.View,
    RecentJournalAllAdapter.Onclick {
    private lateinit var binding : ActivityRecentJournalAllBinding
    private lateinit var recentJournalAllAdapter: RecentJournalAllAdapter
    private lateinit var recentJournalAllPresenter: RecentJournalAllPresenter
    /**
     * Refilled in place by setupRecentJournal after a clear, so repeated deliveries add no
     * duplicates.
     */
    private var recentJournalAllList = mutableListOf<DataResult>()

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityRecentJournalAllBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val mActivity = this
        Helper.setStatusBar(mActivity, resources.getColor(R.color.colorWhite))
        setOnClick()
        recentJournalAllPresenter = RecentJournalAllPresenter(applicationContext, this, mActivity)
        recentJournalAllPresenter.getRecentJournal()

        initUI()
    }

    private fun initUI(){
        // Read once at startup; the flag defaults to false when it was never stored.
        if (Prefs.getBoolean("is_member", false)) {
            binding.tvTitle.text = "Lanjutkan Journalmu"
        } else {
            binding.tvTitle.text = "Lanjutkan Journal"
        }
    }

    private fun setOnClick(){
        binding.btnBack.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.btn_back -> onBackPressed()
        }
    }

    override fun showProgressDialog(show: Boolean) {
        // Exceptions from the dialog calls are printed and swallowed, so presenter callbacks never
        // fail on them.
        try {
            if (show) {
                showDialog()
            } else {
                hideDialog()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    override fun setupRecentJournal(data: List<DataResult>) {
        recentJournalAllList.clear()

        if (data.isNotEmpty()) {
            // Items are put in ascending latestHistory order, then filtered: only status p with a
            // positive totalHistory that is not a whole multiple of totalPages survive, e.g. 7 % 5
            // = 2 is kept and 10 % 5 = 0 is dropped.
            data.sortedBy { data ->
                data.latestHistory
            }.forEach {
                val totalHistory = it.totalHistory
                if (totalHistory != null && totalHistory > 0) {
                    // totalPages must be non-null here, since the !! throws for any item that
                    // passed the totalHistory check.
                    if (totalHistory % it.totalPages!! > 0 && it.status == "p") {
                        recentJournalAllList.add(it)
                    }
                }
            }
        }
        recentJournalAllAdapter = RecentJournalAllAdapter(recentJournalAllList, this)
        binding.rvRecentJournal.layoutManager =
            GridLayoutManager(binding.rvRecentJournal.context, 2, GridLayoutManager.VERTICAL, false)
        binding.rvRecentJournal.itemAnimator = DefaultItemAnimator()
        binding.rvRecentJournal.isNestedScrollingEnabled = false
        binding.rvRecentJournal.adapter = recentJournalAllAdapter
        recentJournalAllAdapter.notifyDataSetChanged()
    }

    override fun OnClick(recent: DataResult, view: View) {
        // Every view id falls to else, so any tap on an item opens its detail.
        when (view.id) {
            else -> {
                val intent = Intent(this, DetailJournalActivity::class.java)
                intent.putExtra("journal", recent)
                startActivityForResult(intent, 1)
            }
        }
    }
}
