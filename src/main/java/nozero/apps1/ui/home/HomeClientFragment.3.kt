package nozero.apps1.ui.home

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import nozero.apps1.base.BaseFragment
import nozero.apps1.data.model.OnboardingMeditation
import nozero.apps1.data.model.journal.JournalIndex
import nozero.apps1.data.model.meditation.MeditationLatihan2
import nozero.apps1.data.model.meditation.MeditationRecent
import nozero.apps1.data.model.meditation.MeditationTime
import nozero.apps1.data.model.story.Story
import nozero.apps1.databinding.FragmentHomeClientBinding
import nozero.apps1.ui.home.adapter.JournalAdapter
import nozero.apps1.ui.home.adapter.LatihanAdapter
import nozero.apps1.ui.home.adapter.RecentAdapter
import nozero.apps1.ui.home.adapter.RekomAdapter
import nozero.apps1.ui.home.adapter.StoryAdapter
import nozero.apps1.ui.home.adapter.TimeAdapter
import nozero.apps1.ui.mood.adapter.CounselingPagerAdapter
import nozero.apps1.utils.DialogClickListener
import nozero.apps1.utils.DialogVoucherClickListener
import nozero.apps1.utils.Helper

/**
 * Implements each adapter's and dialog's click interface, so this fragment is the single receiver
 * of every click on the home screen, from views and list items alike.
 */
class HomeClientFragment : BaseFragment<FragmentHomeClientBinding>(), HomeContract.View,
    View.OnClickListener, RekomAdapter.Onclick, RecentAdapter.Onclick,
    DialogClickListener, DialogVoucherClickListener, TimeAdapter.Onclick,
    LatihanAdapter.Onclick, JournalAdapter.Onclick,CounselingPagerAdapter.OnClick {

    private lateinit var storyAdapter: StoryAdapter
    private lateinit var rekomAdapter: RekomAdapter
    private lateinit var journalLayoutManager: LinearLayoutManager
    private lateinit var journalAdapter: JournalAdapter
    private lateinit var lelapLayoutManager: LinearLayoutManager
    private lateinit var lelapAdapter: RekomAdapter
    private lateinit var recentAdapter: RecentAdapter
    private lateinit var waktuAdapter: TimeAdapter
    private lateinit var latihanAdapter: LatihanAdapter
    private lateinit var horizontalLayoutManager: LinearLayoutManager
    private lateinit var horizontalLayoutManager2: LinearLayoutManager
    private lateinit var horizontalLayoutManager3: LinearLayoutManager
    private lateinit var storyList: ArrayList<Story>
    private lateinit var recentList: ArrayList<MeditationRecent.DataRecent>
    private lateinit var waktuList: ArrayList<MeditationTime.DataRecent>
    private lateinit var latihanList: ArrayList<MeditationLatihan2.MeditationRows>
    private lateinit var rekomList: ArrayList<OnboardingMeditation>
    private lateinit var lelapList: ArrayList<OnboardingMeditation>
    private lateinit var journalList: ArrayList<JournalIndex.DataResult>

    /**
     * Every view routes its click to this fragment's onClick, so each view registered here needs a
     * matching case there to respond.
     */
    private fun setOnClick() {
        binding.btnVoucher.setOnClickListener(this)
        binding.btnReferral.setOnClickListener(this)
        binding.moodVerySad.setOnClickListener(this)
        binding.moodSad.setOnClickListener(this)
        binding.moodNeutral.setOnClickListener(this)
        binding.moodHappy.setOnClickListener(this)
        binding.moodVeryHappy.setOnClickListener(this)
        binding.btnViewAllStory.setOnClickListener(this)
        binding.btnBuyMeditasi1.setOnClickListener(this)
        binding.lnPromo.setOnClickListener(this)
        binding.moodResult.setOnClickListener(this)
        binding.lnLanjutkanKonseling.setOnClickListener(this)
        binding.lnProfile.setOnClickListener(this)
        binding.lnLanjutkanJournal.setOnClickListener(this)
        binding.cardBubble.setOnClickListener(this)
        binding.btnAllAktivitas.setOnClickListener(this)
        binding.btnAllLatihan.setOnClickListener(this)
        binding.btnLanjutPayment.setOnClickListener(this)
        binding.btnExtend.setOnClickListener(this)
        binding.btnStartAssessment.setOnClickListener(this)
        binding.btnAllTime.setOnClickListener(this)
        binding.btnAllRekomendasi.setOnClickListener(this)
    }

    // Creates the lists, adapters and layout managers for the home screen's recycler views
    private fun init() {
        // The lists must exist before the adapters below are built, because each adapter takes its
        // list at construction.
        storyList = ArrayList<Story>()
        rekomList = ArrayList<OnboardingMeditation>()
        recentList = ArrayList<MeditationRecent.DataRecent>()
        waktuList = ArrayList<MeditationTime.DataRecent>()
        latihanList = ArrayList<MeditationLatihan2.MeditationRows>()
        lelapList = ArrayList<OnboardingMeditation>()
        journalList = ArrayList<JournalIndex.DataResult>()


        // The grid is set to two columns for the story list.
        storyAdapter = StoryAdapter(storyList, context)
        Helper.setRecycleViewGrid(binding.recycleStory, 2, context)
        binding.recycleStory.adapter = storyAdapter

        rekomAdapter = RekomAdapter(rekomList, false, context, this)
        // The source tag lets the shared RekomAdapter tell this list apart from the lelap list,
        // which uses the same adapter class.
        rekomAdapter.setSource("pilihan_terbaik")
        Helper.setRecycleViewHorizontal2(binding.recycleRekom, context)
        binding.recycleRekom.adapter = rekomAdapter
        // Any layout manager the Helper call set on recycleRekom is replaced here by a fresh
        // horizontal LinearLayoutManager, because this assignment runs after it.
        horizontalLayoutManager2 = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recycleRekom.layoutManager = horizontalLayoutManager2

        // The same adapter class as rekomAdapter, with the boolean flag set to true and its own
        // list and source tag.
        lelapAdapter = RekomAdapter(lelapList, true, context, this)
        lelapAdapter.setSource("rekomendasi_lelap")
        Helper.setRecycleViewHorizontal3(binding.recycleLelap, context)
        binding.recycleLelap.adapter = lelapAdapter
        lelapLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recycleLelap.layoutManager = lelapLayoutManager


        journalAdapter = JournalAdapter(journalList, context, this)
        Helper.setRecycleViewHorizontal3(binding.recycleJournal, context)
        binding.recycleJournal.adapter = journalAdapter
        journalLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recycleJournal.layoutManager = journalLayoutManager

        recentAdapter = RecentAdapter(recentList, this, "aktivitas")
        Helper.setRecycleViewHorizontal2(binding.rvAktivitas, context)
        binding.rvAktivitas.adapter = recentAdapter
        horizontalLayoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvAktivitas.layoutManager = horizontalLayoutManager

        // The layout manager is set before the Helper call here, the reverse of the other lists,
        // so whatever layout the Helper call applies to recycleTime takes effect and this manager
        // is only kept as a field.
        horizontalLayoutManager3 =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recycleTime.layoutManager = horizontalLayoutManager3
        waktuAdapter = TimeAdapter(waktuList, this)
        Helper.setRecycleViewHorizontal2(binding.recycleTime, context)
        binding.recycleTime.adapter = waktuAdapter
        // The recent section starts hidden whatever the lists hold.
        binding.layoutRecent.visibility = View.GONE

        // Only this list keeps the layout manager set by the Helper call, as none is assigned
        // afterwards.
        latihanAdapter = LatihanAdapter(latihanList, this)
        Helper.setRecycleViewHorizontal2(binding.rvLatihan, context)
        binding.rvLatihan.adapter = latihanAdapter
    }



    /**
     * Errors while showing or hiding the dialog are printed and swallowed, so a failed dialog call
     * never ends the calling flow.
     */
    override fun showProgressDialog(show: Boolean) {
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

  
}
