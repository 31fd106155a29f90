/*
 * Shows a two-column grid of meditation items in one of two modes, chosen by the launching intent.
 * In time mode the list comes entirely from the intent, the title is picked from the "time" extra,
 * and a tap hands a bundle to MainActivity's meditation fragment. Otherwise LatihanAllPresenter
 * fetches pages starting at 1, a scroll listener asks for the next page at the bottom, and replies
 * arrive through setupDataLatihan. In that mode the page, isLoad and isPageLoading fields gate
 * requests, and a tap returns the chosen ids to the caller through setResult before finishing.
 */
package nozero.apps1.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.Locale

import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.meditation.MeditationLatihan
import nozero.apps1.data.model.meditation.MeditationTime
import nozero.apps1.databinding.ActivityListNewBinding
import nozero.apps1.ui.home.adapter.LatihanAllAdapter
import nozero.apps1.ui.home.adapter.TimeAllAdapter
import nozero.apps1.ui.main.MainActivity
import nozero.apps1.utils.Helper

/**
 * Acts as the presenter's view and as the click handler for the back button and both adapters,
 * which reach it through two OnClick overloads that differ by item type.
 */
class MeditationAllActivity : BaseActivity(), View.OnClickListener, LatihanAllContract.View, LatihanAllAdapter.Onclick, TimeAllAdapter.Onclick {
    private lateinit var binding: ActivityListNewBinding
    /**
     * Filled only in paged mode. It starts empty and grows by each page's rows, and the adapter
     * holds this same list, so appended items show after a notify.
     */
    private lateinit var latihanList: ArrayList<MeditationLatihan.MeditationRows>
    /**
     * Set only in time mode from the "timeList" extra. Because it is lateinit, reading it in paged
     * mode would throw.
     */
    private lateinit var waktuList: ArrayList<MeditationTime.DataRecent>

    /**
     * Stays false when the extra is absent, which selects the paged mode.
     */
    private var isMeditationTime = false

    private lateinit var latihanPresenter: LatihanAllPresenter
    private lateinit var latihanAdapter: LatihanAllAdapter
    private lateinit var waktuAdapter: TimeAllAdapter

    /**
     * Next page to request; starts at 1 and is raised by one each time the list hits bottom while
     * isLoad is true and no page request is pending.
     */
    private var page = 1
    /**
     * Turns false once a reply's currentPage equals its lastPage; after that, reaching the bottom
     * requests nothing.
     */
    private var isLoad = true
    /**
     * True while a page request is pending; cleared when the request ends, whatever its outcome.
     */
    private var isPageLoading = false

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityListNewBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        setOnClick()

        if (intent.hasExtra("isMeditationTime")) {
            isMeditationTime = intent.getBooleanExtra("isMeditationTime", false)
        }

        // The caller's title survives only in paged mode, because time mode overwrites it below.
        if(intent.hasExtra("title")){
            binding.tvTitle.text = intent.getStringExtra("title")
        }

        if (isMeditationTime) {
            // Any value other than pagi, siang or sore, including a missing extra, falls through
            // to the night title.
            when (intent.getStringExtra("time")) {
                "pagi" -> {
                    binding.tvTitle.text = "Meditasi Pagi Hari"
                }
                "siang" -> {
                    binding.tvTitle.text = "Meditasi Rehat Siang"
                }
                "sore" -> {
                    binding.tvTitle.text = "Meditasi Sore Hari "
                }
                else -> {
                    binding.tvTitle.text = "Meditasi Hening Malam"
                }
            }
            // Time mode creates no presenter and no scroll listener, so this list is everything
            // that is shown.
            waktuList = intent.getSerializableExtra("timeList") as ArrayList<MeditationTime.DataRecent>
            waktuAdapter = TimeAllAdapter(waktuList, this)
            Helper.setRecycleViewGrid(binding.recycleList, 2, this)
            binding.recycleList.adapter = waktuAdapter

            // Only left and top padding are set; right and bottom are zero.
            binding.recycleList.setPadding(resources.getDimension(R.dimen.margin_normal).toInt(), resources.getDimension(R.dimen.margin_big).toInt(), 0, 0)
        }
        else {
            latihanList = ArrayList()
            latihanAdapter = LatihanAllAdapter(latihanList, this)

            val gridLayoutManager = GridLayoutManager(applicationContext, 2)
            binding.recycleList.layoutManager = gridLayoutManager
            binding.recycleList.adapter = latihanAdapter

            binding.recycleList.setPadding(resources.getDimension(R.dimen.margin_normal).toInt(), resources.getDimension(R.dimen.margin_big).toInt(), 0, 0)

            latihanPresenter = LatihanAllPresenter(applicationContext, this, this)
            // Set before the first request so that a bottom scroll during it cannot ask for page 2
            // early.
            isPageLoading = true
            latihanPresenter.getLatihan(page.toString())

            // Load the next page once the list reaches its bottom
            binding.recycleList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Fires on every scroll event at the bottom; isPageLoading keeps it from
                    // requesting again before the pending reply arrives.
                    if (recyclerView.canScrollVertically(1).not() && isLoad && !isPageLoading) {
                        isPageLoading = true
                        // The page is raised before the call, so the first bottom hit sends "2".
                        page += 1
                        latihanPresenter.getLatihan(page.toString())
                    }
                }
            })
        }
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

    /**
     * The presenter's progress flag also serves as the request gate: a hide call lets the next
     * bottom scroll fetch again.
     */
    override fun showProgressDialog(show: Boolean) {
        isPageLoading = show
        if (show)
            binding.progressBar?.visibility = View.VISIBLE
        else
            binding.progressBar?.visibility = View.GONE
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    override fun setupDataLatihan(data: MeditationLatihan.DataLatihan) {
        // An empty page appends nothing and leaves isLoad true.
        if (data.data.rows.isNotEmpty()) {
            latihanList.addAll(data.data.rows)
            latihanAdapter.notifyDataSetChanged()
            // Scrolls to just past the first new row. With 10 rows held and 10 new, the size is
            // 20, giving position 11.
            binding.recycleList.smoothScrollToPosition(latihanList.size - data.data.rows.size + 1)

            if (data.currentPage == data.lastPage) {
                isLoad = false
            }
        }
        latihanAdapter.notifyDataSetChanged()
    }

    /**
     * Handles taps in the paged list. The caller reads wantMeditasi and the ids from the returned
     * intent.
     */
    override fun OnClick(latihan: MeditationLatihan.MeditationRows, view: View) {
        if (Helper.isLog()) Log.e("tag", "======== noted: meditasiId ${latihan.id}======" + latihan.category.id)
        val intent = Intent()
        intent.putExtra("wantMeditasi", true)
        intent.putExtra("meditasiId", "${latihan.id}")
        intent.putExtra("categoryId", "${latihan.category.id}")
        intent.putExtra("source", "latihan_all")
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
    /**
     * Unlike the paged tap, this one leaves the activity open.
     */
    override fun OnClick(recent: MeditationTime.DataRecent, view: View) {
        // With time "pagi" the event is "Click Meditasi pagi", logged under the name
        // click_meditasi_pagi.
        val eventName = "Click Meditasi " + this@MeditationAllActivity.intent.getStringExtra("time")
        Helper.logFirebaseEvent(
            this, eventName.lowercase(Locale.getDefault()).replace(" ", "_"), eventName
        )
        Helper.sendAmplitude(
            this,
            "click_meditasi_waktu",
            "waktu",
            this@MeditationAllActivity.intent.getStringExtra("time")
                .toString()
        )
        val bundle = Bundle()
        bundle.putString("meditasiId", "${recent.meditasiClass.id}")
        bundle.putString("categoryId", "${recent.meditasiClass.categoryId}")
        bundle.putString("source", "meditasi_waktu")
        MainActivity.getInstance().gotoMeditationFragment(bundle)
    }

}
