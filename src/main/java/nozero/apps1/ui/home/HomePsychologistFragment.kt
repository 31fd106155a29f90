/*
 * Drives a home screen: it implements the presenter's view contract, sends requests through
 * HomePresenter in onMain, and fills the screen in the setup callbacks the presenter calls back.
 * Each horizontal section keeps an ArrayList that is handed once to its adapter in init(); the
 * callbacks change that same list in place and then notify the adapter. State shared beyond the
 * fragment lives in the GlobalVar singleton (cached stories, mood list, counseling room ids, the
 * time bucket) and in Prefs, where dates under "sleep_date" and "lucky_date" limit the sleep-diary
 * dialog and hide the lucky banner for the rest of a day. Finished meditations saved in the local
 * database are posted by lemparMeditasi and deleted in setSync, and getAppInfo, onResume and
 * onDestroy drive the Play in-app update flow.
 */
package nozero.apps1.ui.home

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.Window
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pixplicity.easyprefs.library.Prefs

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import nozero.apps1.R
import nozero.apps1.base.BaseFragment
import nozero.apps1.data.model.OnboardingMeditation
import nozero.apps1.data.model.Promotion
import nozero.apps1.data.model.SessionHistory
import nozero.apps1.data.model.assessment.AssessmentCheckModel
import nozero.apps1.data.model.journal.JournalIndex
import nozero.apps1.data.model.meditation.MeditationLatihan2
import nozero.apps1.data.model.meditation.MeditationRecent
import nozero.apps1.data.model.meditation.MeditationTime
import nozero.apps1.data.model.mood.Mood
import nozero.apps1.data.model.mood.MoodToday2
import nozero.apps1.data.model.payment.PaymentDetail
import nozero.apps1.data.model.payment.Voucher
import nozero.apps1.data.model.story.Story
import nozero.apps1.data.model.view.Meditation
import nozero.apps1.data.model.view.UserPackage
import nozero.apps1.databinding.FragmentHomePsychologistBinding
import nozero.apps1.sqlite.AppDatabase
import nozero.apps1.sqlite.AppExecutors
import nozero.apps1.sqlite.Finish
import nozero.apps1.ui.bubble.BubbleDurationActivity
import nozero.apps1.ui.home.adapter.JournalAdapter
import nozero.apps1.ui.home.adapter.LatihanAdapter
import nozero.apps1.ui.home.adapter.RecentAdapter
import nozero.apps1.ui.home.adapter.RekomAdapter
import nozero.apps1.ui.home.adapter.StoryAdapter
import nozero.apps1.ui.home.adapter.TimeAdapter
import nozero.apps1.ui.main.MainActivity
import nozero.apps1.ui.mood.MoodTrackerActivity
import nozero.apps1.ui.onboarding.OnboardingEmotionalActivity
import nozero.apps1.ui.payment.WebViewActivity
import nozero.apps1.ui.profil.LuckySpinActivity
import nozero.apps1.ui.profil.ProfileActivity
import nozero.apps1.utils.CalendarHelper
import nozero.apps1.utils.DialogClickListener2
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper

import org.json.JSONArray
import org.json.JSONObject

/**
 * Serves as the contract view and as the click target of every adapter. The several OnClick
 * overrides differ only in parameter types, so Kotlin picks the right one from the item type each
 * adapter passes.
 */
class HomePsychologistFragment : BaseFragment<FragmentHomePsychologistBinding>(),
    HomeContract.View, View.OnClickListener, RekomAdapter.Onclick,
    RecentAdapter.Onclick, TimeAdapter.Onclick, LatihanAdapter.Onclick,
    DialogClickListener2, JournalAdapter.Onclick {

    /**
     * Assigned in onMain before any request is made, so every presenter callback below can rely on
     * it.
     */
    private lateinit var homePresenter: HomePresenter
    /**
     * Batch of finish rows that lemparMeditasi read and posted. It is written on the disk-IO
     * thread and read again by setSync on a later disk-IO task.
     */
    private var sentFinish: List<Finish>? = null
    private lateinit var storyAdapter: StoryAdapter
    private lateinit var recentAdapter: RecentAdapter
    private lateinit var rekomAdapter: RekomAdapter
    private lateinit var waktuAdapter: TimeAdapter
    private lateinit var latihanAdapter: LatihanAdapter
    private lateinit var journalAdapter: JournalAdapter
    /**
     * Second RekomAdapter, built with the flag true, that shows the list filled by the sleep
     * branch of setupRekomMood.
     */
    private lateinit var lelapAdapter: RekomAdapter
    private lateinit var storyList: ArrayList<Story>
    private lateinit var recentList: ArrayList<MeditationRecent.DataRecent>
    private lateinit var rekomList: ArrayList<OnboardingMeditation>
    private lateinit var waktuList: ArrayList<MeditationTime.DataRecent>
    private lateinit var latihanList: ArrayList<MeditationLatihan2.MeditationRows>
    private lateinit var lelapList: ArrayList<OnboardingMeditation>
    private lateinit var journalList: ArrayList<JournalIndex.DataResult>
    private lateinit var lelapLayoutManager: LinearLayoutManager
    private lateinit var journalLayoutManager: LinearLayoutManager
    /**
     * Stays null when Helper.isDev() is true or when creation throws, so onResume and onDestroy
     * check for null before they touch it.
     */
    private var appUpdateManager: AppUpdateManager? = null
    /**
     * Assigned only in the same block that creates appUpdateManager, so reading it is guarded by
     * the null check on the manager.
     */
    private lateinit var listener: InstallStateUpdatedListener
    /**
     * Set to the first recent item whose class has more than one session. Because of the null
     * check in setupRecent, later refreshes do not replace it.
     */
    private var seriesMeditation: MeditationRecent.DataRecent? = null
    /**
     * Filled by setupJurnal. While it is null, tapping the continue-journal row does nothing.
     */
    private var selectedJournalId: String? = null
    private var selectedCategoryJournalId: String? = null
    /**
     * Time-of-day bucket ("pagi", "siang", "sore" or "malam") set by cekDataMeditasiTime. It goes
     * into analytics event names and is passed to MeditationAllActivity as "time".
     */
    var stageJam = ""
    /**
     * Counts how often the arguments bundle was handled. Once it is non-zero, a later onMain on
     * the same instance does not replay the deep-link navigation.
     */
    var goTo = 0
    /**
     * Set to true when the sleep-diary dialog is shown. onClickPositive and onClickNegative act
     * only while it is true, and both reset it.
     */
    private var sleepJurnal = false

    /**
     * Registered in a property initializer because registerForActivityResult must be called while
     * the fragment is being created. The update flow result is only logged.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                Log.v("MyActivity", "Update flow completed!")
            }
            Activity.RESULT_CANCELED -> {
                Log.v("MyActivity", "User cancelled Update flow!")
            }
            else -> {
                Log.v("MyActivity", "Update flow failed with resultCode:" + result.resultCode)
            }
        }
    }

    /**
     * Inflates with the fragment's own layoutInflater. BaseFragment decides when this is called
     * and owns the binding.
     */
    override fun getViewBinding(): FragmentHomePsychologistBinding =
        FragmentHomePsychologistBinding.inflate(layoutInflater)

    /**
     * Call order matters here: init() must create the lists and adapters before any presenter
     * callback can fill them, and setOnClick() must run before the "rilivstory" argument triggers
     * performClick on the story button, otherwise that click would do nothing.
     */
    override fun onMain(view: View, savedInstanceState: Bundle?) {
        // Starts the Peldavik login through MainActivity with every optional value left null when
        // GlobalVar says it has not happened yet.
        if (!GlobalVar.getInstance().isPeldavikLogin) {
            MainActivity.getInstance().loginPeldavik(null, null, null, null, null, null, null, "")
        }
        // The presenter gets the fragment context, this view and the MainActivity singleton as its
        // Activity.
        homePresenter = HomePresenter(context, this, MainActivity.getInstance() as Activity)
        MainActivity.getInstance().updateStatusBar(this)
        Helper.setStatusBar(
            requireActivity(),
            resources.getColor(R.color.primary_main)
        )

        init()
        setOnClick()
        val args = this@HomePsychologistFragment.arguments

        if (Helper.isLog()) Log.e("home", "home bundle" + args)
        // Each key is checked on its own, so a bundle holding several keys fires several
        // navigations, in the order written below.
        if (args != null && goTo == 0) {
            // Opens a meditation only when both the meditation id and the category id are present.
            if (args.containsKey("meditasiId") && args.containsKey("categoryId")) {
                MainActivity.getInstance().gotoMeditationFragment(args)
            }
            if (args.containsKey("rilivstory")) {
                binding.btnViewAllStory.performClick()
            }
            if (args.containsKey("konseling")) {
                MainActivity.getInstance().gotoCounselingFragment(null)
            }
            if (args.containsKey("profil")) {
                val intent = Intent(activity, ProfileActivity::class.java)
                // Started from the host activity with request code 99, so the result goes to the
                // activity's onActivityResult and not to this fragment.
                requireActivity().startActivityForResult(
                    intent,
                    99
                )
            }
            if (args.containsKey("journal")) {
                MainActivity.getInstance().gotoJournalFragment(args)
            }
            if (args.containsKey("moodTracker")) {
            }
            if (args.containsKey("bubbleBreath")) {
                val intent = Intent(activity, BubbleDurationActivity::class.java)
                requireActivity().startActivityForResult(
                    intent,
                    7
                )
            }
            if (args.containsKey("journey")) {
                MainActivity.getInstance().gotoJourneyFragment(args)
            }

            // Writes today's date to "sleep_date" before opening the journal. cekDataMeditasiTime,
            // called later in this same onMain, then sees the date already stored and does not
            // show the sleep-diary dialog as well.
            if (args.containsKey("sleep_riliv")) {
                Prefs.putString("sleep_date", Helper.getFullDateFromDate3(Date()))

                val extra = Bundle()
                // The same fixed category and journal id pair is used by the sleep-diary dialog
                // and by onClickPositive.
                extra.putString("categoryId", "37702423-e12f-4a79-a246-582d4c177579")
                extra.putString("id", "61eba86f-58b1-40ab-a91b-e8f75df5f305")
                MainActivity.getInstance().gotoJournalFragment(extra)
            }

            // A missing "title", "startdate" or "enddate" turns into the text "null" through
            // toString(). The date parser rejects that text, so saveCalendar's catch block skips
            // the calendar entry, but the wait dialog and toasts still appear.
            if (args.containsKey("kalender")) {
                saveCalendar(
                    args.getString("title").toString(),
                    args.getString("startdate").toString(),
                    args.getString("enddate").toString()
                )
            }
            goTo++
        }
        // A missing (null) or empty "migrate_mood" value triggers migration first; any other value
        // loads today's mood.
        run {
            if (Helper.getDecrypt("migrate_mood").isNullOrEmpty()) {
                homePresenter.postMigrate()
            } else {
                homePresenter.getMoodToday()
            }
        }

        // Stories are cached in GlobalVar after the first non-empty result, so later home screens
        // reuse them without a request.
        if (GlobalVar.getInstance().getStoryList() == null) {
            homePresenter.getStory()
        } else {
            val list = GlobalVar.getInstance().getStoryList()
            setupStory(list)
        }

        // Recent activity is always fetched again. The mood list below uses the same
        // cache-or-fetch rule as stories.
        homePresenter.getDataRecent()
        if (GlobalVar.getInstance().getMoodList() == null) {
            homePresenter.getMoodAll()
        } else {
            val list = GlobalVar.getInstance().getMoodList()
            setupMoodAll(list)
        }
        // Sets the greeting and stageJam, asks for time-based recommendations and may open the
        // sleep-diary dialog.
        cekDataMeditasiTime()


        /**log amplitude */
        Helper.logFirebaseEvent(requireContext(), "main_menu_home_psikolog", "Main Menu Home Psikolog")
        Helper.sendAmplitude(requireContext(), "main_menu_home_psikolog")

        (activity as MainActivity).setFragmentRefreshListener(object : MainActivity.FragmentRefreshListener {
            override fun onRefresh() {
                if (requireActivity().supportFragmentManager
                        .findFragmentById(R.id.rv_content) is HomePsychologistFragment
                ) {
                    homePresenter.getDataRecent()
                    homePresenter.getMoodToday()
                    cekDataMeditasiTime()
                    cekRoomKlien()
                    homePresenter.getDataJurnal()
                    homePresenter.getStatistic()

                    // The avatar is loaded only when the decrypted value differs from the empty
                    // string.
                    if (Helper.getDecrypt("avatar") != "") {
                        Glide.with(requireContext())
                            .load(Helper.getDecrypt("avatar"))
                            .into(binding.ivProfile)
                    }
                }
            }
        })
        // Sets the premium flag in GlobalVar to true on every home load, with no condition.
        GlobalVar.getInstance().setPremium(true)
        // Either starts the paged counseling-room fetch or, when rooms are already cached, only
        // refreshes the badge.
        cekRoomKlien()

        homePresenter.getDataJurnal()
        homePresenter.getDataJurnal()
        binding.ivProfile.visibility = View.VISIBLE
        detectScroll()
        // Same avatar rule as the refresh callback: nothing is loaded when the decrypted value is
        // empty.
        if (Helper.getDecrypt("avatar") != "") {
            if (Helper.isLog()) Log.e(
                "tag",
                "============ noted: getdecrypt avatar " + Helper.getDecrypt("avatar")
            )
            Glide.with(requireContext()).load(Helper.getDecrypt("avatar"))
                .into(binding.ivProfile)
        }

        homePresenter.getDataLatihan()

        homePresenter.getStatistic()

        // Posts any locally stored finished meditations; setSync removes them after the presenter
        // calls back.
        lemparMeditasi()

        // Starts the in-app update check; it does nothing when Helper.isDev() is true.
        getAppInfo()
    }

    /**
     * GlobalVar.roomClient stays null until setupCounselingClient receives a non-empty page. Until
     * then every call starts again from page 1; after that only the badge is refreshed.
     */
    fun cekRoomKlien() {
        if (GlobalVar.getInstance().roomClient == null) {
            homePresenter.getDataCounselingClient(1)
        } else {
            MainActivity.getInstance().refreshBadge(false)
        }
    }

    /**
     * Every view here shares onClick, which tells them apart by view id. img_lucky and img_hide
     * are registered later, in setStatistic, and only when the lucky banner is shown.
     */
    private fun setOnClick() {
        binding.btnViewAllStory.setOnClickListener(this)
        binding.moodVerySad.setOnClickListener(this)
        binding.moodSad.setOnClickListener(this)
        binding.moodNeutral.setOnClickListener(this)
        binding.moodHappy.setOnClickListener(this)
        binding.moodVeryHappy.setOnClickListener(this)
        binding.moodResult.setOnClickListener(this)
        binding.lnLanjutkanKonseling.setOnClickListener(this)
        binding.lnProfile.setOnClickListener(this)
        binding.lnLanjutkanJournal.setOnClickListener(this)
        binding.cardBubble.setOnClickListener(this)
        binding.btnAllAktivitas.setOnClickListener(this)
        binding.btnAllLatihan.setOnClickListener(this)
        binding.btnAllTime.setOnClickListener(this)
        binding.btnAllRekomendasi.setOnClickListener(this)
    }

    /**
     * The lists are created once and shared by reference with their adapters. The setup callbacks
     * mutate them in place, so assigning a new list to any of these fields would detach it from
     * its adapter.
     */
    private fun init() {
        storyList = ArrayList()
        recentList = ArrayList()
        rekomList = ArrayList()
        waktuList = ArrayList()
        latihanList = ArrayList()
        lelapList = ArrayList()
        journalList = ArrayList()

        storyAdapter = StoryAdapter(storyList, context)
        Helper.setRecycleViewGrid(binding.recycleStory, 2, context)
        binding.recycleStory.adapter = storyAdapter

        recentAdapter = RecentAdapter(recentList, this, "aktivitas")
        Helper.setRecycleViewHorizontal2(binding.rvAktivitas, context)
        binding.rvAktivitas.adapter = recentAdapter
        // The horizontal manager is kept in a field because the scroll listeners read
        // findLastVisibleItemPosition from these fields, not from the RecyclerView passed to them.
        horizontalLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvAktivitas.layoutManager = horizontalLayoutManager

        rekomAdapter = RekomAdapter(rekomList, false, context, this)
        rekomAdapter.source = "pilihan_terbaik"
        Helper.setRecycleViewHorizontal2(binding.recycleRekom, context)
        binding.recycleRekom.adapter = rekomAdapter
        horizontalLayoutManager2 = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recycleRekom.layoutManager = horizontalLayoutManager2

        // The second RekomAdapter is built with true instead of false and gets its own source tag,
        // which separates its clicks from the first list.
        lelapAdapter = RekomAdapter(lelapList, true, context, this)
        lelapAdapter.source = "rekomendasi_lelap"
        Helper.setRecycleViewHorizontal3(binding.recycleLelap, context)
        binding.recycleLelap.adapter = lelapAdapter
        lelapLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recycleLelap.layoutManager = lelapLayoutManager

        journalAdapter = JournalAdapter(journalList, context, this)
        Helper.setRecycleViewHorizontal3(binding.recycleJournal, context)
        binding.recycleJournal.adapter = journalAdapter
        journalLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recycleJournal.layoutManager = journalLayoutManager

        horizontalLayoutManager3 = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recycleTime.layoutManager = horizontalLayoutManager3
        waktuAdapter = TimeAdapter(waktuList, this)
        Helper.setRecycleViewHorizontal2(binding.recycleTime, context)
        binding.recycleTime.adapter = waktuAdapter

        latihanAdapter = LatihanAdapter(latihanList, this)
        Helper.setRecycleViewHorizontal2(binding.rvLatihan, context)
        binding.rvLatihan.adapter = latihanAdapter
    }

    /**
     * Errors from showing or hiding the dialog are printed and swallowed, so a presenter callback
     * cannot crash the screen through this path.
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
     * Shows a message-count badge that is capped for display: 0 hides the badge, 5 shows "5", and
     * 150 shows "99+".
     */
    fun refreshView(totalBadge: Int) {
        if (totalBadge == 0) {
            binding.tvNextCounseling.text = "Tidak ada pesan baru"
            binding.badgeHomeCounseling.visibility = View.GONE
        } else {
            binding.tvNextCounseling.text = "Lihat pesan baru"
            binding.badgeHomeCounseling.text =
                if (totalBadge > 99) "99+" else totalBadge.toString()

            binding.badgeHomeCounseling.visibility = View.VISIBLE
        }
    }

    /**
     * An empty list leaves the shimmer on screen and changes nothing else. The first non-empty
     * list is cached in GlobalVar for later loads.
     */
    override fun setupStory(list: List<Story>) {
        if (list.isNotEmpty()) {
            binding.shimmerStory.visibility = View.GONE
            if (GlobalVar.getInstance().getStoryList() == null) {
                GlobalVar.getInstance().setStoryList(list)
            }
            if (storyList.size > 3) {
                for (i in 0..2) {
                    storyList.add(list[i])
                }
            } else if (list.size < 4) {
                storyList.addAll(list)
            } else {
                storyList.addAll(list.slice(0..3))
            }
            storyAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Routes a tap by view id. The first three branches return early and the rest form one if/else
     * chain. Request codes 99, 9 and 7 are passed to the host activity, which receives the
     * results.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.btn_start_meditasi) {
            MainActivity.getInstance().gotoMeditationFragment(null)
            return
        }
        // Logs the "all" story click and opens the web view with code 1 under request code 9.
        if (v.id == R.id.btn_view_all_story) {
            Helper.sendAmplitude(requireContext(), "click_rilivstory", "title", "all")
            val intent = Intent(
                activity,
                WebViewActivity::class.java
            )
            intent.putExtra("url", "http://stories.example/story/")
            intent.putExtra("kode", 1)
            requireActivity().startActivityForResult(intent, 9)
            return
        }
        if (v.id == R.id.btn_all_rekomendasi) {
            val intent = Intent(
                activity,
                RecommendationAllActivity::class.java
            )
            requireActivity().startActivityForResult(
                intent,
                99
            )
            return
        }
        // The five mood buttons pass entries 0 to 4 of R.array.array_mood, from very sad to very
        // happy, so that array needs at least five entries. They all open the emotional onboarding
        // with home set to true and source set to "home".
        if (v.id == R.id.mood_very_sad) {
            sendMood()
            val intent = Intent(activity, OnboardingEmotionalActivity::class.java)
            intent.putExtra("emoticon", resources.getStringArray(R.array.array_mood)[0])
            intent.putExtra("home", true)
            intent.putExtra("source", "home")

            requireActivity().startActivityForResult(
                intent,
                99
            )
        } else if (v.id == R.id.mood_sad) {
            sendMood()
            val intent = Intent(activity, OnboardingEmotionalActivity::class.java)
            intent.putExtra("emoticon", resources.getStringArray(R.array.array_mood)[1])
            intent.putExtra("home", true)
            intent.putExtra("source", "home")

            requireActivity().startActivityForResult(
                intent,
                99
            )
        } else if (v.id == R.id.mood_neutral) {
            sendMood()
            val intent = Intent(activity, OnboardingEmotionalActivity::class.java)
            intent.putExtra("emoticon", resources.getStringArray(R.array.array_mood)[2])
            intent.putExtra("home", true)
            intent.putExtra("source", "home")

            requireActivity().startActivityForResult(
                intent,
                99
            )
        } else if (v.id == R.id.mood_happy) {
            sendMood()
            val intent = Intent(activity, OnboardingEmotionalActivity::class.java)
            intent.putExtra("emoticon", resources.getStringArray(R.array.array_mood)[3])
            intent.putExtra("home", true)
            intent.putExtra("source", "home")

            requireActivity().startActivityForResult(
                intent,
                99
            )
        } else if (v.id == R.id.mood_very_happy) {
            sendMood()
            val intent = Intent(activity, OnboardingEmotionalActivity::class.java)
            intent.putExtra("emoticon", resources.getStringArray(R.array.array_mood)[4])
            intent.putExtra("home", true)
            intent.putExtra("source", "home")
            requireActivity().startActivityForResult(
                intent,
                99
            )
        } else if (v.id == R.id.mood_result) {
            // Tapping the recorded-mood card sends three analytics events before it opens the mood
            // tracker.
            Helper.logFirebaseEvent(
                requireContext(),
                "click_statistika_mood",
                "Click Statistika Mood"
            )
            Helper.sendAmplitude(requireContext(), "click_filled_mood")
            Helper.sendAmplitude(requireContext(), "view_entries", "source", "click_filled_mood")

            val intent = Intent(activity, MoodTrackerActivity::class.java)
            requireActivity().startActivityForResult(
                intent,
                99
            )
        } else if (v.id == R.id.ln_lanjutkan_konseling) {
            Helper.sendAmplitude(
                requireContext(),
                "click_aktivitasmu",
                "artikel_category",
                "konseling"
            )
            MainActivity.getInstance().gotoCounselingFragment(null)
        } else if (v.id == R.id.ln_profile) {
            val intent = Intent(activity, ProfileActivity::class.java)
            requireActivity().startActivityForResult(
                intent,
                99
            )
        } else if (v.id == R.id.ln_lanjutkan_journal) {
            // Does nothing until setupJurnal has found a journal in progress.
            if (selectedJournalId != null) {
                Helper.sendAmplitude(
                    requireContext(),
                    "click_aktivitasmu",
                    "artikel_category",
                    "journal"
                )
                val bundle = Bundle()
                bundle.putString("id", selectedJournalId)
                bundle.putString("categoryId", selectedCategoryJournalId)
                MainActivity.getInstance().gotoJournalFragment(bundle)
            }
        } else if (v.id == R.id.card_bubble) {
            Helper.logFirebaseEvent(
                requireContext(),
                "click_card_bubble_breath",
                "Click Card Bubble Breath"
            )
            Helper.sendAmplitude(requireContext(), "click_bubble")
            val intent = Intent(activity, BubbleDurationActivity::class.java)
            requireActivity().startActivityForResult(
                intent,
                7
            )
        } else if (v.id == R.id.btn_all_aktivitas) {
            val intent = Intent(
                activity,
                RecentAllActivity::class.java
            )
            requireActivity().startActivityForResult(intent, 99)
        } else if (v.id == R.id.btn_all_latihan) {
            val intent = Intent(
                activity,
                MeditationAllActivity::class.java
            )
            intent.putExtra("title", "Meditasi Singkat dan Ringan")
            requireActivity().startActivityForResult(intent, 99)
        } else if (v.id == R.id.btn_all_time) {
            val intent = Intent(
                activity,
                MeditationAllActivity::class.java
            )
            // Hands over the current bucket, a flag and the whole time list. The list travels as a
            // Serializable extra, so its element type must be serializable for the intent to be
            // delivered.
            intent.putExtra("time", stageJam)
            intent.putExtra("isMeditationTime", true)
            intent.putExtra("timeList", waktuList)
            // FLAG_ACTIVITY_SINGLE_TOP reuses MeditationAllActivity if it is already on top of the
            // stack instead of stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            requireActivity().startActivityForResult(
                intent,
                9
            )
        } else if (v.id == R.id.img_lucky) {
            Helper.sendAmplitude(requireContext(), "click_lucky_spin", "source", "home")
            val intent = Intent(activity, LuckySpinActivity::class.java)
            requireActivity().startActivityForResult(
                intent,
                7
            )
        } else if (v.id == R.id.img_hide) {
            binding.rvLucky.visibility = View.GONE
            // Storing today's date makes setStatistic keep the banner hidden until the date string
            // changes.
            Prefs.putString("lucky_date", Helper.getFullDateFromDate3(Date()))
        }
    }

    /**
     * Only records analytics; the mood itself is chosen in OnboardingEmotionalActivity.
     */
    private fun sendMood() {
        Helper.logFirebaseEvent(requireContext(), "click_mood_home", "Click Mood Home")
        Helper.sendAmplitude(requireContext(), "click_mood_home")
    }

    override fun setupRecent(data: List<MeditationRecent.DataRecent>?) {
        // Cleared first so a refresh replaces the items rather than appending to them.
        recentList.clear()
        if (!data.isNullOrEmpty()) {
            binding.shimmerAktivitas.visibility = View.GONE
            recentList.addAll(data)
            recentAdapter.notifyDataSetChanged()
            binding.lnTerakhir.visibility = View.VISIBLE

            // Picks the first item whose class has a session total above 1. With totals 1, 3 and 5
            // it stores the item with 3, and only if no series was stored before.
            for (recent in recentList) {
                if (recent.meditasiClass.sessionTotal.toInt() > 1 && seriesMeditation == null) {
                    seriesMeditation = recent
                }
            }
        }
        // The scroll analytics listener is attached only when more than two items are present.
        if (recentList.size > 2) {
            setRecyclerViewScrollListener()
        }
    }

    /**
     * Event and source names depend on tipe. Only "seri" switches to the series names; any other
     * value counts as a recent activity.
     */
    override fun OnClick(recent: MeditationRecent.DataRecent, view: View, tipe: String) {
        var source = "aktivitas_terakhir"
        if (tipe == "seri") source = "meditasi_seri"

        // The event name is the lowercased text with spaces replaced, so source
        // "aktivitas_terakhir" and title "Deep Calm" give "aktivitas_terakhir_deep_calm".
        val et = "$source ${recent.meditasiClass.title}"
        Helper.logFirebaseEvent(
            requireContext(),
            et.lowercase(Locale.getDefault()).replace(" ", "_"),
            et
        )
        if (tipe == "seri")
            Helper.sendAmplitude(
                requireContext(), "click_meditasi_seri", "title",
                recent.meditasiClass.title.lowercase(Locale.getDefault()).replace(" ", "_")
            )
        else
            Helper.sendAmplitude(
                requireContext(), "click_meditasi_terakhir", "title",
                recent.meditasiClass.title.lowercase(Locale.getDefault()).replace(" ", "_")
            )
        var categoryId = ""

        if (recent.meditasiClass.meditasiCategory != null) {
            categoryId = recent.meditasiClass.meditasiCategory?.id.toString()

        }
        val bundle = Bundle()

        // The meditation id is sent as a string, and the category id is sent as an empty string.
        bundle.putString("meditasiId", "" + recent.meditasiClass.id)
        bundle.putString("categoryId", "")
        bundle.putString("source", source)

        MainActivity.getInstance().gotoMeditationFragment(bundle)
    }

    /**
     * The local isScroll is captured by the listener, so the begin event is logged once per
     * listener. The listener removes itself once the end is reached, so the end event is also
     * logged only once.
     */
    private fun setRecyclerViewScrollListener() {
        var isScroll = false
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val totalItemCount = recyclerView.layoutManager?.itemCount
                // The last visible index plus one equals the item count at the end: with five
                // items, index 4 gives 5, which matches the count. A null count never matches.
                val lastVisibleItemPosition = lastVisibleItemPosition + 1

                if (totalItemCount == lastVisibleItemPosition) {
                    Helper.logFirebaseEvent(
                        requireContext(),
                        "end_scroll_aktivasi_terakhir",
                        "End Scroll Aktivasi Terakhir"
                    )
                    if (binding.rvAktivitas != null)
                        binding.rvAktivitas.removeOnScrollListener(scrollListener)
                }
                if (!isScroll) {
                    Helper.logFirebaseEvent(
                        requireContext(),
                        "begin_scroll_aktivasi_terakhir",
                        "Begin Scroll Aktivasi Terakhir"
                    )
                    isScroll = true
                }
            }
        }
        binding.rvAktivitas.addOnScrollListener(scrollListener)
    }

    private lateinit var scrollListener: RecyclerView.OnScrollListener
    private lateinit var horizontalLayoutManager: LinearLayoutManager

    /**
     * Reads the stored horizontal manager on every access, so it reports the current scroll
     * position.
     */
    private val lastVisibleItemPosition: Int
        get() = horizontalLayoutManager.findLastVisibleItemPosition()

    private val lastVisibleItemPosition3: Int
        get() = horizontalLayoutManager3.findLastVisibleItemPosition()


    private lateinit var scrollListener2: RecyclerView.OnScrollListener
    private lateinit var horizontalLayoutManager2: LinearLayoutManager

    /**
     * Same once-only begin and end logging as the first listener, here for the first
     * recommendation list and its own manager field.
     */
    private fun setRecyclerViewScrollListener2() {
        var isScroll = false
        scrollListener2 = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val totalItemCount = recyclerView.layoutManager?.itemCount
                val lastVisibleItemPosition = lastVisibleItemPosition2 + 1

                if (totalItemCount == lastVisibleItemPosition) {
                    Helper.logFirebaseEvent(
                        requireContext(),
                        "end_scroll_pilihan_terbaik",
                        "End Scroll Pilihan Terbaik"
                    )
                    if (binding.recycleRekom != null)
                        binding.recycleRekom.removeOnScrollListener(scrollListener2)
                }
                if (!isScroll) {
                    Helper.logFirebaseEvent(
                        requireContext(),
                        "begin_scroll_pilihan_terbaik",
                        "Begin Scroll Pilihan Terbaik"
                    )
                    isScroll = true
                }
            }
        }
        binding.recycleRekom.addOnScrollListener(scrollListener2)
    }

    private val lastVisibleItemPosition2: Int
        get() = horizontalLayoutManager2.findLastVisibleItemPosition()

    private lateinit var scrollListener3: RecyclerView.OnScrollListener
    private lateinit var horizontalLayoutManager3: LinearLayoutManager

    /**
     * Time-list version of the scroll logging. Event names carry stageJam, so "pagi" gives
     * "begin_scroll_meditasi_pagi". Any exception inside is swallowed.
     */
    private fun setRecyclerViewScrollListener4() {
        var isScroll = false
        scrollListener3 = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                try {
                    val totalItemCount = recyclerView.layoutManager?.itemCount
                    val lastVisibleItemPosition = lastVisibleItemPosition3 + 1

                    if (totalItemCount != null) {
                        if (totalItemCount == lastVisibleItemPosition) {
                            val et = "End Scroll Meditasi $stageJam"
                            Helper.logFirebaseEvent(
                                requireContext(),
                                et.lowercase(Locale.getDefault()).replace(" ", "_"),
                                et
                            )
                            if (binding.recycleTime != null)
                                binding.recycleTime.removeOnScrollListener(scrollListener3)
                        }
                    }
                    if (!isScroll) {
                        val et = "Begin Scroll Meditasi $stageJam"
                        Helper.logFirebaseEvent(
                            requireContext(),
                            et.lowercase(Locale.getDefault()).replace(" ", "_"),
                            et
                        )
                        isScroll = true
                        // The begin event is also sent to the second analytics call together with
                        // the time bucket.
                        Helper.sendAmplitude(requireContext(), "scroll_meditasi_waktu", "waktu", stageJam)

                    }
                } catch (e: Exception) {

                }
            }
        }
        binding.recycleTime.addOnScrollListener(scrollListener3)
    }

    /**
     * Handles taps from both RekomAdapter instances. The source argument carries the adapter's tag
     * into the bundle.
     */
    override fun OnClick(rekom: OnboardingMeditation, view: View, source: String) {

        val et = "Pilihan Terbaik " + rekom.title
        Helper.logFirebaseEvent(
            requireContext(),
            et.lowercase(Locale.getDefault()).replace(" ", "_"),
            et
        )

        val extra = Bundle()
        extra.putString("meditasiId", "" + rekom.class2!!.id)
        // Uses class2.categoryId when it is set and otherwise the id of class2.kategori. The !!
        // operators throw if class2, or the fallback kategori, is null.
        extra.putString(
            "categoryId",
            "" + if (rekom.class2!!.categoryId != null) rekom.class2!!.categoryId else rekom.class2!!.kategori!!.id
        )
        extra.putString("source", source)
        MainActivity.getInstance().gotoMeditationFragment(extra)

    }

    /**
     * Public entry point that asks for today's mood again; the answer arrives in setupMood.
     */
    fun refreshMood() {
        if (Helper.isLog()) Log.e("tag", "============ refresh mood")
        homePresenter.getMoodToday()
    }

    /**
     * A null data value shows the mood picker. Any other value shows the recorded mood card, fills
     * it in, and requests the mood-based recommendations and journals.
     */
    override fun setupMood(mood: MoodToday2) {
        if (Helper.isLog()) Log.e("tag", "============ setupMood " + mood.data)
        val data = mood.data
        if (data == null) {
            binding.shimmerMood.visibility = View.GONE
            binding.llMood.visibility = View.VISIBLE

            binding.layoutMood.visibility = View.VISIBLE
            binding.moodResult.visibility = View.GONE

        } else {
            binding.shimmerMood.visibility = View.GONE
            binding.llMood.visibility = View.GONE

            binding.layoutMood.visibility = View.GONE
            binding.moodResult.visibility = View.VISIBLE

            val mood1 = data.feeling
            binding.tvPerasaan.text = mood1

            // A feeling outside the five known labels leaves the previous icon in place.
            when (mood1) {
                "Baik" -> binding.ivMood.setImageDrawable(
                    resources
                        .getDrawable(R.drawable.ic_mood_emoji_happy)
                )
                "Biasa" -> binding.ivMood.setImageDrawable(
                    resources
                        .getDrawable(R.drawable.ic_mood_emoji_neutral)
                )
                "Buruk" -> binding.ivMood.setImageDrawable(
                    resources
                        .getDrawable(R.drawable.ic_mood_emoji_sad)
                )
                "Sangat Buruk" -> binding.ivMood.setImageDrawable(
                    resources
                        .getDrawable(R.drawable.ic_mood_emoji_very_sad)
                )
                "Sangat Baik" -> binding.ivMood.setImageDrawable(
                    resources
                        .getDrawable(R.drawable.ic_mood_emoji_very_happy)
                )
            }
            var emosi = ""

            // Joins the detail names with ", ". With no details the range 0..-1 is empty, and the
            // text stays empty.
            for (i in 0..data.details.size.minus(1)) {
                emosi += data.details[i].moodName.name
                if (i != data.details.size - 1) {
                    emosi += ", "
                }
            }
            // Text longer than 17 characters is cut to its first 17 and marked with "...". "Happy,
            // Calm, Relieved" becomes "Happy, Calm, Reli...".
            if (emosi.length > 17) {
                val truncated = emosi.substring(0, 17)
                emosi = "$truncated..."
            }
            binding.tvEmosi.text = "Emosi : $emosi"
            // These follow-up requests go out only once a mood has been recorded today.
            homePresenter.getDataMood(false)
            homePresenter.getDataMood(true)
            homePresenter.getDataJournal()
        }
    }

    /**
     * Only caches the first non-empty list in GlobalVar; nothing on screen changes.
     */
    override fun setupMoodAll(list: List<Mood>?) {
        if (!list.isNullOrEmpty()) {
            if (GlobalVar.getInstance().getMoodList() == null) {
                GlobalVar.getInstance().setMoodList(list)
            }
        }
    }

    /**
     * The sleep flag picks the target list. Each Meditation is wrapped in an OnboardingMeditation
     * through class2. Both branches cap the display: none hides the list, one is shown with a
     * zero-weight layout, and two or more show only the first two items.
     */
    override fun setupRekomMood(data: MutableList<Meditation>?, sleep: Boolean) {
        if (!data.isNullOrEmpty()) {
            binding.shimmerRekom.visibility = View.GONE
            if (!sleep) {
                val listResult = ArrayList<OnboardingMeditation>()
                for (meditation in data) {
                    val meditation1 = OnboardingMeditation()
                    meditation1.class2 = meditation
                    listResult.add(meditation1)
                }
                rekomList.clear()
                binding.lnRekomdasi.visibility = View.VISIBLE
                binding.recycleRekom.visibility = View.VISIBLE
                // With one result, the list switches to Helper's third horizontal setup and
                // wrap_content params, so the single card is not stretched.
                if (listResult.size < 2) {
                    if (listResult.size == 0) {
                        binding.recycleRekom.visibility = View.GONE
                    } else {
                        Helper.setRecycleViewHorizontal3(binding.recycleRekom, context)
                        rekomList.addAll(listResult)
                        val params =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                0.0f
                            )
                        binding.recycleRekom.layoutParams = params
                    }
                } else {
                    // slice(0..1) is inclusive, so exactly two items are kept.
                    rekomList.addAll(
                        listResult.slice(0..1)
                    )
                }
                rekomAdapter.notifyDataSetChanged()

                if (rekomList.size > 2) {
                    setRecyclerViewScrollListener2()
                }
            } else {
                val listResult = ArrayList<OnboardingMeditation>()
                for (i in 0 until data.size) {
                    val meditation = OnboardingMeditation()
                    meditation.class2 = data[i]
                    listResult.add(meditation)
                }
                lelapList.clear()
                binding.recycleLelap.visibility = View.VISIBLE

                // Same zero, one or two rule as above. A single sleep item gets match_parent
                // params instead.
                if (listResult.size < 2) {
                    if (listResult.size == 0) {
                        binding.recycleLelap.visibility = View.GONE
                    } else {
                        lelapList.addAll(listResult)
                        val params =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                0.0f
                            )
                        binding.recycleLelap.layoutParams = params
                    }
                } else {
                    lelapList.addAll(listResult.slice(0..1))
                }
                if (Helper.isLog()) Log.e("tag", "========== noted: lelap size " + lelapList.size)
                lelapAdapter.notifyDataSetChanged()
            }
        }
        // Checked after either branch, so a sleep-only or empty response also hides the section
        // header while no non-sleep items are shown.
        if (rekomList.size == 0) {
            binding.lnRekomdasi.visibility = View.GONE
        }
    }

    override fun setupPromo(data: Promotion.DataPromo) {

    }

    override fun setupAssessment(data: AssessmentCheckModel?) {

    }

    /**
     * Collects numeric room ids of sessions whose status is "ongoing" or "starting" into
     * GlobalVar.roomClient without duplicates. Pages are requested one after another until
     * realPage reaches lastPage or a page comes back empty; then the badge is refreshed. With
     * lastPage 3 it goes page 1, then 2, then 3, then the badge.
     */
    override fun setupCounselingClient(list: List<UserPackage>, lastPage: Int, realPage: Int) {
        if (list.isNotEmpty()) {
            if (GlobalVar.getInstance().roomClient == null) {
                GlobalVar.getInstance().roomClient = ArrayList()
            }

            for (up in list) {
                val sessionHistories: List<SessionHistory>? = up.sessionHistory
                if (sessionHistories != null) {
                    for (sessionHistory in sessionHistories) {
                        if (sessionHistory.status == "ongoing" || sessionHistory.status == "starting") {
                            var exists = false
                            for (room in GlobalVar.getInstance().roomClient) {
                                // Ids that cannot be read as a number become null and never match
                                // a stored room.
                                if (room == sessionHistory.peldavikRoomId?.toLongOrNull()) {
                                    exists = true
                                    break
                                }
                            }
                            if (!exists && sessionHistory.peldavikRoomId != null && sessionHistory.peldavikRoomId != "")
                                GlobalVar.getInstance().roomClient.add(sessionHistory.peldavikRoomId.toLong())
                        }
                    }
                }
            }
        }
        if (realPage == lastPage || list.isEmpty()) {
            if (Helper.isLog()) Log.e(
                "tag",
                "====== noted: roomclient " + GlobalVar.getInstance().roomClient
            )

            MainActivity.getInstance().refreshBadge(false)
        } else {
            // A lastPage of 0 or less stops paging without refreshing the badge.
            if (lastPage > 0) {
                if (Helper.isLog()) Log.e(
                    "tag",
                    "====== noted: roomclient real page not last page " + GlobalVar.getInstance().roomClient + "==== real page " + realPage + "=== last page " + lastPage
                )
                homePresenter.getDataCounselingClient(realPage + 1)
            }
        }
    }

    override fun setupCurrentCounseling(
        list: ArrayList<SessionHistory?>,
        lastPage: Int,
        realPage: Int
    ) {

    }

    override fun setupPaymentDetail(list: List<PaymentDetail.PaymentData>) {

    }

    override fun setupUserPackage(data: List<UserPackage>) {

    }

    override fun setupMeditasiExpired(data: List<UserPackage>) {

    }

    override fun showDialogFailPayment() {

    }

    override fun goToBerlangganan() {

    }

    override fun goVoucher(data: Voucher?) {

    }

    override fun goVoucherKonseling(data: Voucher?, isFree: Boolean) {

    }

    override fun gotoPayment(url: String, code: String, expiredDate: String) {

    }

    override fun getRatingValue(data: String) {

    }

    /**
     * Sets the greeting from the first word of the decrypted user name and sorts the current hour
     * into a bucket: 5 to 8 is pagi, 9 to 14 is siang, 15 to 19 is sore, and anything else is
     * malam. At 14:30 the hour 14 gives "siang".
     */
    private fun cekDataMeditasiTime() {
        val cal = Calendar.getInstance()
        // Splitting on spaces always gives at least one element, so user[0] exists whenever the
        // value is not null.
        val user = Helper.getDecrypt("user")?.split(" ")
        var first = ""
        if (user != null) {
            first = user[0]
        }
        binding.tvGreeting.text = "Hai, $first"

        var hour = Helper.getHourFromDate(cal.time)

        // The text before the first colon is read as the hour, so the string from
        // Helper.getHourFromDate must start with the hour.
        val time: List<String> = hour!!.split(":")
        if (Helper.isLog()) Log.e("jam", "====== jam $time")
        stageJam = ""
        if (time[0].toInt() >= 5 && time[0].toInt() < 9) {
            stageJam = "pagi"
            binding.tvHeaderTime.text = "Meditasi Pagi Hari"
        } else if (time[0].toInt() >= 9 && time[0].toInt() < 15) {
            stageJam = "siang"
            binding.tvHeaderTime.text = "Meditasi Rehat Siang"
        } else if (time[0].toInt() >= 15 && time[0].toInt() < 20) {
            stageJam = "sore"
            binding.tvHeaderTime.text = "Meditasi Sore Hari "
        } else {
            stageJam = "malam"
            binding.tvHeaderTime.text = "Meditasi Hening Malam"
        }

        /**load meditation recommendations for the current hour*/
        homePresenter.getRecomTime("" + time[0].toInt())
        val dateNow = Helper.getFullDateFromDate3(cal.time)
        val dateSleep = Prefs.getString("sleep_date", "")

        // The sleep diary opens at most once per stored date, and only for hours 4 to 19. The date
        // is stored before the dialog appears, so returning to home the same day does not show it
        // again.
        if (dateSleep != dateNow && time[0].toInt() in 4..19) {
            sleepJurnal = true
            Prefs.putString("sleep_date", dateNow)
            showSleepDiary()
        }
    }


    /**
     * The dialog cannot be cancelled, so only the close icon and the two buttons dismiss it. Its
     * buttons handle their own navigation and do not reset sleepJurnal.
     */
    private fun showSleepDiary() {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialog_sleep_diary)
        val window = dialog.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val btnYes = dialog.findViewById<Button>(R.id.btn_yes)
        val btnNo = dialog.findViewById<Button>(R.id.btn_no)
        val ivCLose = dialog.findViewById<ImageView>(R.id.iv_close)
        val tvTitle = dialog.findViewById<TextView>(R.id.tv_title)
        val tvDesc = dialog.findViewById<TextView>(R.id.tv_desc)
        tvTitle.text = "Bagaimana tidur Anda semalam?"
        tvDesc.text =
            "Coba ceritakan pengalaman tidur Anda, agar Anda dapat melihat kualitas tidur Anda setiap hari."
        ivCLose.setOnClickListener {
            dialog.dismiss()
        }
        // Opens the same fixed sleep journal that the "sleep_riliv" argument opens.
        btnYes.setOnClickListener {
            dialog.dismiss()
            val extra = Bundle()
            extra.putString("categoryId", "37702423-e12f-4a79-a246-582d4c177579")
            extra.putString("id", "61eba86f-58b1-40ab-a91b-e8f75df5f305")
            MainActivity.getInstance().gotoJournalFragment(extra)
        }

        btnNo.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }


    /**
     * Saves the time value in GlobalVar.timeMeditasi, then replaces the time list. A null or empty
     * result hides the section.
     */
    override fun setupRekomTime(data: List<MeditationTime.DataRecent>?, time: String) {
        waktuList.clear()
        GlobalVar.getInstance().timeMeditasi = time
        if (Helper.isLog()) Log.e(
            "tag",
            "============= noted: setuprekomtime $time===${data?.size}"
        )
        if (!data.isNullOrEmpty()) {
            binding.shimmerTime.visibility = View.GONE
            binding.rvTime.visibility = View.VISIBLE
            waktuList.addAll(
                data
            )
            waktuAdapter.notifyDataSetChanged()
        } else {
            binding.rvTime.visibility = View.GONE
        }
        // The scroll listener is only attached when the list has more than two items.
        if (waktuList.size > 2) {
            setRecyclerViewScrollListener4()
        }
    }

    /**
     * Opens the tapped time-based meditation and logs an event whose name carries the current
     * bucket.
     */
    override fun OnClick(recent: MeditationTime.DataRecent, view: View) {
        val et = "Click Meditasi $stageJam"
        Helper.logFirebaseEvent(
            requireContext(),
            et.lowercase(Locale.getDefault()).replace(" ", "_"),
            et
        )
        Helper.sendAmplitude(requireContext(), "click_meditasi_waktu", "waktu", stageJam)
        val bundle = Bundle()
        bundle.putString("meditasiId", "" + recent.class_2.id)
        bundle.putString("categoryId", "" + recent.class_2.categoryId)
        bundle.putString("source", "meditasi_waktu")
        MainActivity.getInstance()
            .gotoMeditationFragment(bundle)
    }

    /**
     * Looks for a journal in progress: totalHistory above zero, a non-zero remainder against
     * totalPages, and status "p". The list is sorted by totalHistory and the loop does not stop
     * early, so the last match, the one with the highest totalHistory, fills the card. If nothing
     * matches, the card keeps its current visibility.
     */
    override fun setupJurnal(list: List<JournalIndex.DataResult>?) {
        if (!list.isNullOrEmpty()) {
            val sortedDataTemp = list.sortedBy { it.totalHistory }
            for (sources in sortedDataTemp) {
                if (sources.totalHistory != null && sources.totalHistory!! > 0 && sources.totalHistory!! % sources.totalPages!! > 0 && sources.status == "p") {
                    binding.lnLanjutkan.visibility = View.VISIBLE
                    binding.lnLanjutkanJournal.visibility = View.VISIBLE
                    binding.tvNextJournal.text = sources.title
                    // Progress is the remainder: with totalHistory 7 and totalPages 5, it shows
                    // "2/5" and sets the bar to 2 of 5. A totalHistory of 10 leaves remainder 0,
                    // so that journal is skipped.
                    binding.tvNextJournalProgress.text =
                        "" + sources.totalHistory!! % sources.totalPages!! + "/" + sources.totalPages!!
                    binding.indicatorNextJournal.progress =
                        sources.totalHistory!! % sources.totalPages!!
                    binding.indicatorNextJournal.max = sources.totalPages!!
                    selectedJournalId = sources.id
                    selectedCategoryJournalId = sources.categoryId
                }
            }
        }
    }

    /**
     * The begin event fires whenever the scroll position returns to 0, not only the first time.
     */
    fun detectScroll() {
        if (binding.nsHome != null) {
            binding.nsHome.setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
                    if (scrollY == 0) Helper.sendAmplitude(requireContext(), "begin_scroll_home")
                    if (scrollY == v!!.measuredHeight - v.getChildAt(0).measuredHeight)
                        Helper.sendAmplitude(requireContext(), "end_scroll_home")
                })
        }
    }

    /**
     * Appends to latihanList without clearing it first. A null or empty result hides the exercise
     * section.
     */
    override fun setupDataLatihan(list: List<MeditationLatihan2.MeditationRows>?) {
        if (!list.isNullOrEmpty()) {
            latihanList.addAll(list)
            latihanAdapter.notifyDataSetChanged()
            binding.shimmerLatihan.visibility = View.GONE
            binding.lnLatihan.visibility = View.VISIBLE
        } else {
            binding.lnLatihan.visibility = View.GONE
        }
    }

    override fun OnClick(latihan: MeditationLatihan2.MeditationRows, view: View) {
        // Event names are lowercased with spaces turned into underscores, the same way as the
        // other item clicks.
        val et = "latihan ${latihan.title}"
        Helper.logFirebaseEvent(
            requireContext(),
            et.lowercase(Locale.getDefault()).replace(" ", "_"),
            et
        )
        Helper.sendAmplitude(
            requireContext(),
            "click_meditasi_latihan",
            "title",
            latihan.title.lowercase(Locale.getDefault()).replace(" ", "_")
        )
        val bundle = Bundle()
        bundle.putString("meditasiId", "" + latihan.id)
        bundle.putString("categoryId", "" + latihan.category.id)
        bundle.putString("source", "latihan")
        MainActivity.getInstance().gotoMeditationFragment(bundle)
    }

    /**
     * Copies the list, then applies the same zero, one or two display rule as the sleep
     * recommendations. A null or empty result leaves the journal list as it was.
     */
    override fun setupMoodJournal(list: List<JournalIndex.DataResult>?) {
        if (!list.isNullOrEmpty()) {
            val listResult = ArrayList<JournalIndex.DataResult>()
            for (meditation in list) {
                val meditation1 = meditation
                listResult.add(meditation1)
            }
            journalList.clear()
            binding.recycleJournal.visibility = View.VISIBLE
            if (listResult.size < 2) {
                if (listResult.size == 0) {
                    binding.recycleJournal.visibility = View.GONE
                } else {
                    journalList.addAll(listResult)
                    val params =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            0.0f
                        )
                    binding.recycleJournal.layoutParams = params
                }
            } else {
                journalList.addAll(
                    listResult.slice(0..1)
                )
            }
            journalAdapter.notifyDataSetChanged()

        }
    }

    /**
     * Shows the streak from "day". The lucky banner appears only when "luckyPoint" equals 3 and
     * "lucky_date" does not hold today's date. A missing key makes getInt throw, and the rest of
     * the update is skipped.
     */
    override fun setStatistic(data: JSONObject) {
        try {
            binding.tvStreak.text = "" + data.getInt("day")
            if (data.getInt("luckyPoint") == 3) {
                if (Prefs.getString("lucky_date", "") == Helper.getFullDateFromDate3(Date())) {
                    binding.rvLucky.visibility = View.GONE
                } else {
                    binding.rvLucky.visibility = View.VISIBLE
                    // The banner pulses from 0.8 to full scale over 2000 ms, reverses, and repeats
                    // without end.
                    val scaleDown: PropertyValuesHolder = PropertyValuesHolder.ofFloat(
                        View.SCALE_X, .8f, 1f
                    )
                    val scaleDown2: PropertyValuesHolder = PropertyValuesHolder.ofFloat(
                        View.SCALE_Y, .8f, 1f
                    )
                    val scaleDown3: ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(
                        binding.rvLucky,
                        scaleDown,
                        scaleDown2
                    )
                    scaleDown3.duration = 2000
                    scaleDown3.interpolator = AccelerateDecelerateInterpolator()
                    scaleDown3.repeatCount = ObjectAnimator.INFINITE
                    scaleDown3.repeatMode = ObjectAnimator.REVERSE
                    scaleDown3.start()

                    // The lucky image and hide button become clickable only here, when the banner
                    // is shown.
                    binding.imgLucky.setOnClickListener(this)
                    binding.imgHide.setOnClickListener(this)
                }
            } else {
                binding.rvLucky.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the user's finish rows on the disk-IO executor. If any exist, it builds {timezone,
     * meditationData:[...]} and posts it from the UI thread. If the fragment has no activity by
     * then, nothing is posted.
     */
    fun lemparMeditasi() {
        val mDb = AppDatabase.getInstance(context)
        AppExecutors.getInstance().diskIO().execute {
                val finishes: List<Finish> = mDb.finishDao()!!
                    .loadFinishByUserId(Helper.getDecrypt("user_id"))
                if (finishes.isNotEmpty()) {
                    // Remembers exactly which rows were sent, so setSync deletes those rows and
                    // not ones saved later.
                    sentFinish = finishes
                    val jsonFinish = JSONObject()
                    jsonFinish.put("timezone", TimeZone.getDefault().id)
                    val arrayFinish = JSONArray()
                    for (finished in finishes) {
                        val jsonFinished = JSONObject()
                        jsonFinished.put("classId", finished.classId)
                        jsonFinished.put("sessionId", finished.sessionId)
                        jsonFinished.put("status", finished.status)
                        jsonFinished.put("duration", finished.duration)
                        jsonFinished.put("createdAt", finished.createdAt)
                        arrayFinish.put(jsonFinished)
                    }
                    jsonFinish.put("meditationData", arrayFinish)
                    activity?.runOnUiThread {
                        // The org.json text is parsed again into a Gson JsonObject because
                        // postSync takes the Gson type.
                        val jsonElement = JsonParser().parse(jsonFinish.toString())
                        val objectElement = jsonElement as JsonObject
                        homePresenter.postSync(objectElement)
                    }
                }

        }
    }

    /**
     * Called after the sync call. Every finish row of the batch that was sent is deleted, each
     * row on its own new thread; rows saved during the request stay for the next sync.
     */
    override fun setSync() {
        val mDb = AppDatabase.getInstance(context)
        // Copied into a local value before the task runs. If no batch was recorded, the task
        // deletes every finish row of the current user instead.
        val sent = sentFinish
        AppExecutors.getInstance().diskIO().execute {
                val finishes: List<Finish> = sent ?: mDb.finishDao()!!
                    .loadFinishByUserId(Helper.getDecrypt("user_id"))
                for (finish in finishes) {
                    val thread = Thread {
                        mDb.finishDao()!!.delete(finish)
                        if (Helper.isLog()) Log.e(
                            "tag",
                            "======== noted: finish delete " + finish.userId
                        )
                    }
                    thread.start()
                }

        }
    }

    /**
     * Called through DialogClickListener2. It opens the fixed sleep journal only while sleepJurnal
     * is true, then clears the flag so a repeated callback does nothing.
     */
    override fun onClickPositive(activity: Activity) {
        if (sleepJurnal) {
            Helper.logFirebaseEvent(
                requireContext(),
                "click_sleep_jurnal",
                "Click Sleep Jurnal"
            )
            val extra = Bundle()
            extra.putString("categoryId", "37702423-e12f-4a79-a246-582d4c177579")
            extra.putString("id", "61eba86f-58b1-40ab-a91b-e8f75df5f305")
            MainActivity.getInstance().gotoJournalFragment(extra)
            sleepJurnal = false
        }
    }

    /**
     * Logs the "later" choice only while the sleep-diary flag is set, then clears it.
     */
    override fun onClickNegative() {
        if (sleepJurnal) {
            Helper.logFirebaseEvent(
                requireContext(),
                "click_lain_kali",
                "Click Lain Kali"
            )
            sleepJurnal = false
        }
    }

    /**
     * Opens the tapped journal by its id and category id.
     */
    override fun OnClick(rekom: JournalIndex.DataResult, view: View) {
        val extra = Bundle()
        extra.putString("id", rekom.id)
        extra.putString("categoryId", rekom.categoryId)
        MainActivity.getInstance().gotoJournalFragment(extra)
    }

    /**
     * Skipped when Helper.isDev() is true. It registers a listener that offers a restart once the
     * download finishes, and it starts the update flow through activityResultLauncher when an
     * update is available. Any exception is printed and swallowed.
     */
    private fun getAppInfo() {
        try {
            if (!Helper.isDev()) {
                appUpdateManager = AppUpdateManagerFactory.create(requireContext())

                listener = InstallStateUpdatedListener { installState ->
                    if (installState.installStatus() == InstallStatus.DOWNLOADED) showInfoUpdateSuccess()
                }
                appUpdateManager!!.registerListener(listener)

                appUpdateManager!!.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
                    if (appUpdateInfo.updateAvailability()
                        == UpdateAvailability.UPDATE_AVAILABLE
                        && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                    ) {

                        appUpdateManager!!.startUpdateFlowForResult(
                            appUpdateInfo,
                            activityResultLauncher,
                            AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * When the app comes back to the foreground, this shows the restart prompt if a download
     * finished in the meantime, or resumes an update flow that is already running.
     */
    override fun onResume() {
        if (appUpdateManager != null)
            appUpdateManager!!.appUpdateInfo
                .addOnSuccessListener { appUpdateInfo ->
                    if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                        showInfoUpdateSuccess()
                    } else if (appUpdateInfo.updateAvailability()
                        == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                    ) {
                        appUpdateManager!!.startUpdateFlowForResult(
                            appUpdateInfo,
                            activityResultLauncher,
                            AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                        )
                    }
                }
        super.onResume()
    }

    override fun onDestroy() {
        // The listener is only initialized together with the manager, so the manager's null check
        // also protects the lateinit listener.
        if (appUpdateManager != null) appUpdateManager!!.unregisterListener(listener)

        super.onDestroy()
    }

    /**
     * The indefinite Snackbar stays until its Restart action runs. That action completes the
     * update and then unregisters the listener.
     */
    private fun showInfoUpdateSuccess() {
        try {
            if (activity != null)
                Snackbar.make(
                    requireActivity().findViewById(android.R.id.content),
                    "Restart to update",
                    Snackbar.LENGTH_INDEFINITE
                ).setAction("Restart") {
                    appUpdateManager!!.completeUpdate()
                    appUpdateManager!!.unregisterListener(listener)
                }.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Parses both texts as "yyyy-MM-dd HH:mm:ss" in UTC and adds a reminder with a fixed title and
     * message. If parsing or creation fails, the error is printed, and the wait dialog and toasts
     * still run.
     */
    private fun saveCalendar(title: String, startDate: String, endDate: String) {
        try {
            val format: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            format.timeZone = TimeZone.getTimeZone("UTC")
            val start = format.parse(startDate)
            val end = format.parse(endDate)
            CalendarHelper.makeNewCalendar(
                activity,
                "Reminder Konseling",
                "Lanjutkan konseling mu!",
                start!!.time,
                end!!.time,
                Helper.getFullDateFromDate6(start),
                0
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        showDialog()
        Helper.showToast(requireContext(), "Mohon tunggu, sedang mengatur kalender Anda")
        // A Handler created without arguments uses the current thread's looper, here the main
        // thread. After 5000 ms it hides the dialog and shows the success toast only if the
        // fragment still has a context.
        Handler().postDelayed({
            hideDialog()
            context?.let { Helper.showToast(it, "Berhasil mengupdate reminder") }

        }, 5000)
    }
}
