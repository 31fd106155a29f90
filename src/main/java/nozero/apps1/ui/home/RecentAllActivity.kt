/*
 * Shows the user's recent meditations in a two-column grid, fed page by page by
 * RecentAllPresenter. onMain requests page 1, a scroll listener asks for the next page when the
 * list hits bottom, and replies come back through setupRecent. setupRecent appends the rows and
 * stops paging on the last page. The isFetching flag is set before each request and driven by
 * showProgressDialog, which keeps requests from overlapping. A tap returns the chosen meditation's
 * ids to the calling activity as a result and closes this screen.
 */
package nozero.apps1.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pixplicity.easyprefs.library.Prefs

import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.meditation.MeditationRecent
import nozero.apps1.data.model.meditation.MeditationRecentAll
import nozero.apps1.databinding.ActivityListNewBinding
import nozero.apps1.ui.home.adapter.RecentAllAdapter
import nozero.apps1.utils.Helper

class RecentAllActivity : BaseActivity(), View.OnClickListener, RecentAllContract.View,
    RecentAllAdapter.Onclick {
    private lateinit var binding: ActivityListNewBinding
    private lateinit var recentList: ArrayList<MeditationRecent.DataRecent>

    private lateinit var recentPresenter: RecentAllPresenter
    private lateinit var recentAdapter: RecentAllAdapter

    /**
     * Next page to request; starts at 1 and is raised by one each time the list hits bottom while
     * isLoad is true and no page request is pending.
     */
    private var page = 1
    /**
     * Set false when a reply's currentPage equals its lastPage; no further pages are requested
     * after that.
     */
    private var isLoad = true
    /**
     * True from just before a request until showProgressDialog(false). The scroll listener skips
     * while it is set.
     */
    private var isFetching = false

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityListNewBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        setOnClick()

        // The title depends on the is_member preference, which defaults to false when unset.
        binding.tvTitle.text =
            if (Prefs.getBoolean("is_member", false)) "Lanjutkan Meditasimu" else "Lanjutkan Meditasi"

        recentList = ArrayList()
        recentAdapter = RecentAllAdapter(recentList, this, "aktivitas")

        val gridLayoutManager = GridLayoutManager(applicationContext, 2)
        binding.recycleList.layoutManager = gridLayoutManager
        binding.recycleList.adapter = recentAdapter

        binding.recycleList.setPadding(resources.getDimension(R.dimen.margin_big).toInt(), resources.getDimension(R.dimen.margin_big).toInt(), 0, 0)

        recentPresenter = RecentAllPresenter(applicationContext, this, this)
        // Set before the first request so that a bottom scroll while page 1 is pending does not
        // request page 2.
        isFetching = true
        recentPresenter.getRecent(page.toString())

        // Load the next page once the list reaches its bottom
        binding.recycleList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Requests nothing more while a previous page is still pending.
                if (recyclerView.canScrollVertically(1).not() && isLoad && !isFetching) {
                    isFetching = true
                    // The page is raised first, so the second request sends "2".
                    page += 1
                    recentPresenter.getRecent(page.toString())
                }
            }
        })
    }
    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
    }
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_back -> {
                onBackPressed()
            }
        }
    }

    override fun showProgressDialog(show: Boolean) {
        isFetching = show
        if (show)
            binding.progressBar?.visibility = View.VISIBLE
        else
            binding.progressBar?.visibility = View.GONE
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    override fun setupRecent(data: MeditationRecentAll.DataAll) {
        // An empty reply leaves both the list and isLoad unchanged.
        if (data.data.rows.isNotEmpty()) {
            recentList.addAll(data.data.rows)
            recentAdapter.notifyDataSetChanged()
            // For example, 5 rows held plus 5 new gives a size of 10 and position 6.
            binding.recycleList.smoothScrollToPosition(recentList.size - data.data.rows.size + 1)

            if (data.currentPage == data.lastPage) {
                isLoad = false
            }
        }
        recentAdapter.notifyDataSetChanged()
    }

    override fun OnClick(recent: MeditationRecent.DataRecent, view: View, tipe: String) {
        if (Helper.isLog()) Log.e("tag", "======== noted: meditasiId ${recent.meditasiClass.id}======" + recent.meditasiClass.meditasiCategory?.id)
        // A missing category yields an empty categoryId instead of null in the result.
        val categoryId = if(recent.meditasiClass.meditasiCategory != null) "" + recent.meditasiClass.meditasiCategory.id else ""
        val intent = Intent()
        intent.putExtra("wantMeditasi", true)
        intent.putExtra("meditasiId", "${recent.meditasiClass.id}")
        intent.putExtra("categoryId", categoryId)
        intent.putExtra("source", "recent_all")
        // The calling activity receives RESULT_OK with wantMeditasi set and the ids as strings.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
