/*
 * Shows the journal home screen: a list of journal categories, a daily-journal progress banner, a
 * horizontal row of unfinished journals and a one-time guided tooltip tour. JournalFragment starts
 * loading through JournalPresenter in onMain and on refresh, and takes the data back through its
 * JournalContract.View overrides (setupCategoryJournal, setupProgressJournal, setupJournal,
 * setupHistory, showInternetDialog). Taps on categories, recent items, the banner and the toolbar
 * icons start other activities, mostly with request code 1. A result for that code that carries
 * "wantJournal" triggers the same two reloads as the refresh button.
 */
package nozero.apps1.ui.journal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.amplitude.api.Amplitude
import com.bumptech.glide.Glide
import com.pixplicity.easyprefs.library.Prefs
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip
import java.util.Locale
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import nozero.apps1.R
import nozero.apps1.base.BaseFragment
import nozero.apps1.data.model.accesskey.AccessKey
import nozero.apps1.data.model.journal.JournalCategory
import nozero.apps1.data.model.journal.JournalIndex
import nozero.apps1.databinding.FragmentJournalBinding
import nozero.apps1.ui.journal.adapter.JournalCategoryAdapter
import nozero.apps1.ui.journal.adapter.RecentJournalAdapter
import nozero.apps1.ui.main.MainActivity
import nozero.apps1.ui.profil.ProfileActivity
import nozero.apps1.utils.Helper

class JournalFragment : BaseFragment<FragmentJournalBinding>(), View.OnClickListener, JournalContract.View,
    JournalCategoryAdapter.OnClickJournalCategory, RecentJournalAdapter.OnclickJournal {
    private lateinit var journalCategoryAdapter: JournalCategoryAdapter
    private lateinit var journalPresenter: JournalPresenter
    /**
     * Taken from the "categoryId" argument and cleared after the first category load, so that
     * category is opened automatically only once.
     */
    private var selectedJournalCategoryId: String? = null
    /**
     * Passed as the "id" extra when the argument category is opened automatically.
     */
    private var selectedJournalId: String? = null
    /**
     * Backing list for journalCategoryAdapter; it is cleared and refilled on each category load
     * rather than replaced.
     */
    private val journalList: ArrayList<JournalCategory.Data.Category> = ArrayList()
    /**
     * Defaults to "menu_journal" and is replaced only when the arguments contain a "source" key.
     */
    private var source = "menu_journal"

    private lateinit var recentJournalAdapter: RecentJournalAdapter
    /**
     * Holds only journals that are started but not finished, as filtered in setupJournal.
     */
    private val listRecentJournal: MutableList<JournalIndex.DataResult> = ArrayList()

    /**
     * Parallel to tooltipText: index 0 anchors the topic list and index 1 the history button, and
     * the tour walks them in this order.
     */
    private val viewTooltip = arrayOf(
        R.id.view_topic_journal,
        R.id.btn_history
    )
    private val tooltipText = arrayOf(
        "Pilih salah satu topik Journal sesuai kebutuhan kamu di sini",
        "Journal yang sudah kamu selesaikan bisa kamu lihat di sini"
    )

    override fun getViewBinding(): FragmentJournalBinding =
        FragmentJournalBinding.inflate(layoutInflater)

    override fun onMain(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            selectedJournalCategoryId = it.getString("categoryId")
            selectedJournalId = it.getString("id")
            if (it.containsKey("source"))
                // The containsKey check leaves the default in place when no "source" key was
                // passed.
                source = it.getString("source", "menu_journal")
        }

        MainActivity.getInstance().updateStatusBar(this)
        setOnClick()

        // Must be created before the refresh listener and the first load calls below, because
        // journalPresenter is lateinit.
        journalPresenter = JournalPresenter(requireContext(), this, requireActivity())

        (activity as MainActivity).setFragmentRefreshListener(object : MainActivity.FragmentRefreshListener {
            override fun onRefresh() {
                // The refresh is ignored unless the fragment shown in R.id.rv_content is a
                // JournalFragment, so a tab switch does not reload journals in the background.
                val currentFragment = requireActivity().supportFragmentManager.findFragmentById(R.id.rv_content)
                if (currentFragment is JournalFragment) {
                    journalPresenter.getDataCategoryJournal()
                    journalPresenter.getDataJournal()
                }
            }
        })


        if (Helper.isLog()) Log.e(
            "tag",
            "======== value journal " + Prefs.getBoolean("tooltip_home", false) + "===" + Prefs.getBoolean(
                "tooltip_meditasi",
                false
            ) + "===" + Prefs.getBoolean("tooltip_konseling", false) + "===" + Prefs.getBoolean(
                "tooltip_profile", false
            ) + "===" + Prefs.getBoolean("tooltip_reward", false) + "===" + Prefs.getBoolean(
                "tooltip_journal",
                false
            ) + "===" + Prefs.getBoolean("tooltip_journey", false)
        )

        MainActivity.getInstance().refreshBadge(false)

        // Both requests are made together; categories and the progress banner, and the
        // recent-journal row, arrive through separate View callbacks.
        journalPresenter.getDataCategoryJournal()
        journalPresenter.getDataJournal()

        Helper.logFirebaseEvent(requireContext(), "main_menu_journal", "Main Menu Journal")
        Amplitude.getInstance().logEvent("view_menu_journal", null)
        Helper.sendAmplitude(requireContext(), "view_kategori_journal", "source", "home")

        initUI()
    }

    private fun initUI() {
        if (Prefs.getBoolean("is_member", false)) {
            getBinding().tvDescHistoryJournal.text = "Daftar journal yang telah selesai kamu tulis"
            getBinding().tvDescTopicJournal.text = "Pilih salah satu topik dan mulai menulis Journalmu"
            getBinding().tvTitleRecentJournal.text = "Lanjutkan Journalmu"
        } else {
            getBinding().tvDescHistoryJournal.text = "Daftar journal yang telah selesai Anda tulis"
            getBinding().tvDescTopicJournal.text = "Pilih salah satu topik dan mulai menulis Journal Anda"
            getBinding().tvTitleRecentJournal.text = "Lanjutkan Journal"
        }
    }

    private fun setOnClick() {
        getBinding().btnRefresh.setOnClickListener(this)
        getBinding().ivProfile.setOnClickListener(this)
        getBinding().ivSearch.setOnClickListener(this)
        getBinding().btnHistory.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_history -> {
                // History is not opened at once; the access key is fetched first and setupHistory
                // picks the next screen.
                journalPresenter.getDataAccessKey()
            }
            R.id.btn_refresh -> {
                journalPresenter.getDataCategoryJournal()
                journalPresenter.getDataJournal()
            }
            R.id.iv_profile -> {
                val intent = Intent(activity, ProfileActivity::class.java)
                // Started on the activity, so the result reaches MainActivity's onActivityResult;
                // this fragment's onActivityResult sees it only if the activity passes it on.
                requireActivity().startActivityForResult(intent, 99)
            }
            R.id.iv_search -> {
                val intent = Intent(activity, SearchJournalActivity::class.java)
                requireActivity().startActivityForResult(intent, 1)
            }
        }
    }

    /**
     * Maps the presenter's boolean onto BaseFragment's shared progress dialog.
     */
    override fun showProgressDialog(show: Boolean) {
        if (show) {
            showDialog()
        } else {
            hideDialog()
        }
    }

    /**
     * Network-failure state: hides all content and the history button and shows the refresh panel,
     * whose button reloads both data sets. Any exception while touching the views is printed and
     * ignored.
     */
    override fun showInternetDialog() {
        try {
            getBinding().lnRefresh.visibility = View.VISIBLE
            getBinding().nsJournal.visibility = View.GONE
            getBinding().tvGagal.text = "Gagal memuat data dari server,\ncoba muat ulang"

            getBinding().recycleJournal.visibility = View.GONE

            getBinding().tvTitleTopicJournal.visibility = View.GONE

            getBinding().viewDailyJournal.visibility = View.GONE
            getBinding().dividerDailyJournal.visibility = View.GONE

            getBinding().btnHistory.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles both outcomes of a category load: a non-empty list shows the content, and an empty
     * one shows the refresh panel with a "not found" message.
     */
    override fun setupCategoryJournal(list: List<JournalCategory.Data.Category>) {
        journalList.clear()
        // The shimmer placeholder is hidden on the first result and stays hidden on later
        // refreshes.
        if (getBinding().shimmerCategoryJournal.visibility == View.VISIBLE) {
            getBinding().shimmerCategoryJournal.visibility = View.GONE
        }

        if (list.isNotEmpty()) {
            getBinding().recycleJournal.visibility = View.VISIBLE

            getBinding().btnHistory.visibility = View.VISIBLE

            getBinding().lnRefresh.visibility = View.GONE
            getBinding().nsJournal.visibility = View.VISIBLE

            journalList.addAll(list)

            // A new adapter is built on every load, but it always wraps the same journalList
            // instance.
            journalCategoryAdapter = JournalCategoryAdapter(journalList, this)
            Helper.setRecycleViewVertical(getBinding().recycleJournal, context)
            getBinding().recycleJournal.adapter = journalCategoryAdapter
            journalCategoryAdapter.notifyDataSetChanged()

            // Open the category passed in the arguments, once
            if (selectedJournalCategoryId != null) {
                journalList.forEach {
                    if (it.id == selectedJournalCategoryId) {
                        // If no "id" argument was given, selectedJournalId.toString() passes the
                        // string "null", not an empty id.
                        goToDetailJournal(it, selectedJournalId.toString())
                    }
                }
                selectedJournalCategoryId = null
            }
        } else {
            getBinding().recycleJournal.visibility = View.GONE
            getBinding().tvTitleTopicJournal.visibility = View.GONE

            getBinding().btnHistory.visibility = View.GONE

            getBinding().lnRefresh.visibility = View.VISIBLE
            getBinding().nsJournal.visibility = View.GONE
            getBinding().tvGagal.text = "Journal tidak ditemukan"
        }

        // Called after every category load, but showTooltip shows the tour only while the
        // "tooltip_journal" preference is true.
        showTooltip()
    }

    /**
     * Fills the daily-journal banner. The counter is hidden when totalHistory is 0 or null; for
     * example totalHistory 3 and totalPages 10 shows "Progress 3 / 10".
     */
    override fun setupProgressJournal(data: JournalCategory.Data) {
        getBinding().viewDailyJournal.visibility = View.VISIBLE
        getBinding().dividerDailyJournal.visibility = View.VISIBLE

        val progress = data.progress

        getBinding().tvTitleDailyJournal.text = progress?.title
        getBinding().tvProgressDailyJournal.text = "${progress?.totalPages} Halaman"
        val totalProgress = progress?.totalHistory
        if (progress != null && totalProgress != null && totalProgress == 0) {
            getBinding().tvProgressDailyJournal.visibility = View.GONE
        } else if (totalProgress != null) {
            getBinding().tvProgressDailyJournal.visibility = View.VISIBLE
            getBinding().tvProgressDailyJournal.text = "Progress $totalProgress / ${progress?.totalPages}"
        } else {
            getBinding().tvProgressDailyJournal.visibility = View.GONE
        }
        Glide.with(requireContext()).load(progress?.bannerLink).into(getBinding().ivDailyJournal)
        getBinding().viewDailyJournal.setOnClickListener {
            val intent = Intent(context, DetailJournalActivity::class.java)
            // Started on the fragment itself, so its onActivityResult receives request code 1
            // directly. The click listener is replaced on every call, so it always sends the
            // latest progress.
            intent.putExtra("journal", data.progress)
            startActivityForResult(intent, 1)
        }
    }

    /**
     * Hides the daily-journal banner and its divider.
     */
    override fun setupRemoveProgressJournal() {
        getBinding().viewDailyJournal.visibility = View.GONE
        getBinding().dividerDailyJournal.visibility = View.GONE
    }

    override fun setupHistory(data: AccessKey) {
        // Event name is the label lower-cased with spaces replaced by underscores, giving
        // "click_history_journal".
        Helper.logFirebaseEvent(requireContext(), "Click History Journal".lowercase(Locale.getDefault()).replace(" ", "_"), "Click History Journal")
        // With an active key the user must pass InputPinJournalActivity first; otherwise history
        // opens directly. Both routes pass the same key data.
        if (data.data?.isActive == true) {
            val intent = Intent(context, InputPinJournalActivity::class.java)
            intent.putExtra("dataPin", data.data)
            requireActivity().startActivityForResult(intent, 1)
        } else {
            Helper.sendAmplitude(requireContext(), "click_history_journal")
            val intent = Intent(context, HistoryJournalActivity::class.java)
            intent.putExtra("dataPin", data.data)
            requireActivity().startActivityForResult(intent, 1)
        }
    }

    /**
     * Keeps only journals with status "p" whose page count is not on a whole-book boundary. For
     * example, with totalPages 5, a totalHistory of 3 or 7 is kept, while 0 or 5 is dropped.
     */
    override fun setupJournal(list: List<JournalIndex.DataResult>) {
        listRecentJournal.clear()
        if (list.isNotEmpty())
            // sortedBy returns a sorted copy, oldest latestHistory first; the incoming list is not
            // modified.
            for (i in list.sortedBy { it.latestHistory }) {
                if (i.totalHistory != null && i.totalHistory!! > 0 && i.totalHistory!! % i.totalPages!! > 0 && i.status == "p")
                    listRecentJournal.add(i)
            }
        if (listRecentJournal.size > 0) {
            getBinding().shimmerRecentJournal.visibility = View.GONE
            getBinding().viewRecentJournal.visibility = View.VISIBLE

            // ini yang buat recentjournal
            recentJournalAdapter = RecentJournalAdapter(listRecentJournal, this)
            getBinding().rvRecentJournal.let { recycle ->
                recycle.layoutManager = LinearLayoutManager(recycle.context, LinearLayoutManager.HORIZONTAL, false)
                recycle.itemAnimator = DefaultItemAnimator()
                recycle.isNestedScrollingEnabled = false
                recycle.adapter = recentJournalAdapter
            }
            recentJournalAdapter.notifyDataSetChanged()
            // "See all" opens the full list without asking for a result, so returning from it does
            // not trigger a reload.
            getBinding().btnAllRecentJournal.setOnClickListener {
                requireActivity().startActivity(Intent(requireActivity(), RecentJournalAllActivity::class.java))
            }
        } else
            getBinding().viewRecentJournal.visibility = View.GONE

        Log.e("tag", "======= listRecentJournal " + listRecentJournal.size)
    }

    /**
     * A manual tap passes an empty id, unlike the automatic open from the arguments.
     */
    override fun onClickJournalCategory(data: JournalCategory.Data.Category, position: Int) {
        goToDetailJournal(data, "")
    }

    private fun goToDetailJournal(data: JournalCategory.Data.Category, id: String) {
        // The category title becomes part of the event name, so a title "Self Care" logs
        // "click_journal_self_care".
        Helper.logFirebaseEvent(requireContext(), "Click Journal ${data.title}".lowercase(Locale.getDefault()).replace(" ", "_"), "Click Journal ${data.title}")
        Helper.sendAmplitude(requireContext(), "click_journal", "judul_kategori", data.title.toString())
        val intent = Intent(context, DetailCategoryJournalActivity::class.java)
        intent.putExtra("journal", data)
        intent.putExtra("id", id)
        requireActivity().startActivityForResult(intent, 1)
    }

    /**
     * Runs the tooltip tour at most once for each time "tooltip_journal" is set to true. If the
     * fragment has no Activity context, the cast throws and the exception is only printed.
     */
    private fun showTooltip() {
        try {
            val activity = context as Activity
            if (!activity.isFinishing) {
                if (Prefs.getBoolean("tooltip_journal", false)) {
                    // The flag is cleared before the tour starts, so a crash or early exit during
                    // the tour will not make it show again.
                    Prefs.putBoolean("tooltip_journal", false)
                    showTooltipPage(0)
                }
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows one page of the tour and chains to the next page from its button. The page is silently
     * skipped if the anchor view is not in the activity's layout yet.
     */
    private fun showTooltipPage(position: Int) {
        try {
            val view = requireActivity().findViewById<View>(viewTooltip[position])
            // The first page points at the topic list from above; every later page sits below its
            // anchor.
            val gravity = if (position == 0) Gravity.TOP else Gravity.BOTTOM
            val activity = context as Activity
            if (!activity.isFinishing) {
                if (view != null) {
                    val tooltip = SimpleTooltip.Builder(requireActivity())
                        .anchorView(view)
                        .text(tooltipText[position])
                        .backgroundColor(resources.getColor(R.color.colorWhite))
                        .arrowColor(resources.getColor(R.color.colorWhite))
                        .textColor(resources.getColor(R.color.textColor))
                        .gravity(gravity)
                        .contentView(R.layout.tooltip_custom_new, R.id.tv_tooltip)
                        .highlightShape(1)
                        .animated(true)
                        .transparentOverlay(false)
                        .dismissOnOutsideTouch(false)
                        .dismissOnInsideTouch(false)
                        .focusable(true)
                        .build()

                    // btn_tooltip comes from the custom tooltip_custom_new layout set as
                    // contentView above.
                    val button = tooltip.findViewById<Button>(R.id.btn_tooltip)
                    button.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    // Only the final page gets a closing label; earlier pages keep the layout's
                    // default button text.
                    if (position == viewTooltip.size - 1) {
                        button.text = "Oke, paham"
                    }

                    // Dismiss this page and show the next one, if any
                    button.setOnClickListener {
                        if (tooltip.isShowing) {
                            tooltip.dismiss()
                        }

                        val newPosition = position + 1
                        // The recursion stops after the last index of viewTooltip, which here
                        // means two pages.
                        if (newPosition < viewTooltip.size) {
                            showTooltipPage(newPosition)
                        }
                    }
                    tooltip.show()
                }
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only request code 1 with RESULT_OK and a "wantJournal" extra reloads the data. Other
     * results, including code 99 from the profile screen, are ignored here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data?.extras != null) {
                if (data.hasExtra("wantJournal")) {
                    // A result can arrive before onMain has created the presenter, and reading it
                    // then would throw UninitializedPropertyAccessException.
                    if (!this::journalPresenter.isInitialized)
                        journalPresenter = JournalPresenter(requireContext(), this, requireActivity())
                    journalPresenter.getDataCategoryJournal()
                    journalPresenter.getDataJournal()
                }
            }
        }
    }

    /**
     * A tap on a recent journal opens its detail with request code 1 on the fragment, so closing
     * it with "wantJournal" reloads this screen.
     */
    override fun OnClick(recent: JournalIndex.DataResult) {
        val intent = Intent(context, DetailJournalActivity::class.java)
        intent.putExtra("journal", recent)
        startActivityForResult(intent, 1)
    }
}
