/*
 * Builds the client home screen and routes deep-link arguments from the fragment bundle to other
 * screens. onMain creates the adapters and click handlers, then asks HomePresenter for packages,
 * mood, stories, recent activity, journals, promos, payments and statistics. The presenter answers
 * through the HomeContract.View callbacks, which fill the in-memory lists, toggle section
 * visibility and navigate through MainActivity.getInstance(). State is shared with other screens
 * through the GlobalVar singleton (isPremium, isActive, dataPromo, storyList, moodList,
 * roomMember) and through Prefs keys. Order matters: setupUserPackage sets isPremium and isActive
 * before it loads the promo, and setupPromo and setupPaymentDetail both read those flags. Finished
 * meditations saved locally are posted by lemparMeditasi and deleted again in setSync.
 */
package nozero.apps1.ui.home

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.pixplicity.easyprefs.library.Prefs
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import nozero.apps1.R
import nozero.apps1.alarm.AlarmReceiver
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
import nozero.apps1.data.model.packages.DataPackageAll
import nozero.apps1.data.model.payment.PaymentDetail
import nozero.apps1.data.model.payment.Voucher
import nozero.apps1.data.model.story.Story
import nozero.apps1.data.model.view.Meditation
import nozero.apps1.data.model.view.UserPackage
import nozero.apps1.databinding.FragmentHomeClientBinding
import nozero.apps1.service.ThankYouService
import nozero.apps1.sqlite.AppDatabase
import nozero.apps1.sqlite.AppExecutors
import nozero.apps1.ui.assessment.BridgingAssessmentActivity
import nozero.apps1.ui.bubble.BubbleDurationActivity
import nozero.apps1.ui.counseling.CounselingInstantPsychologistActivity
import nozero.apps1.ui.counseling.FormTopicCounselingActivity
import nozero.apps1.ui.counseling.HistoryUserActivity
import nozero.apps1.ui.home.adapter.JournalAdapter
import nozero.apps1.ui.home.adapter.LatihanAdapter
import nozero.apps1.ui.home.adapter.RecentAdapter
import nozero.apps1.ui.home.adapter.RekomAdapter
import nozero.apps1.ui.home.adapter.StoryAdapter
import nozero.apps1.ui.home.adapter.TimeAdapter
import nozero.apps1.ui.main.MainActivity
import nozero.apps1.ui.meditation.BuyMeditationActivity
import nozero.apps1.ui.mood.MoodTrackerActivity
import nozero.apps1.ui.mood.adapter.CounselingPagerAdapter
import nozero.apps1.ui.onboarding.OnboardingEmotionalActivity
import nozero.apps1.ui.payment.PricingMethodActivity
import nozero.apps1.ui.payment.VoucherActivity
import nozero.apps1.ui.payment.WaitingActivity
import nozero.apps1.ui.payment.WebViewActivity
import nozero.apps1.ui.profil.LuckySpinActivity
import nozero.apps1.ui.profil.ProfileActivity
import nozero.apps1.ui.reward.RewardActivity
import nozero.apps1.ui.setting.DownloadActivity
import nozero.apps1.ui.setting.FeedbackActivity
import nozero.apps1.ui.setting.LanggananActivity
import nozero.apps1.ui.setting.WaitingMeditationActivity
import nozero.apps1.utils.CalendarHelper
import nozero.apps1.utils.DialogClickListener
import nozero.apps1.utils.DialogVoucherClickListener
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper
import nozero.apps1.utils.Helper.Companion.getDateServer
import nozero.apps1.utils.Helper.Companion.getFormatPrice
import nozero.apps1.utils.Helper.Companion.isLog
import nozero.apps1.utils.Helper.Companion.logFirebaseEvent
import nozero.apps1.utils.Helper.Companion.setRecycleViewHorizontal3
import nozero.apps1.utils.Helper.Companion.showDialogVoucher
import nozero.apps1.utils.Helper.Companion.showToast
import org.json.JSONArray
import org.json.JSONObject

// Client home screen: holds the screen's state fields, the in-app update result launcher,
// the tooltip lists for each user type and the view binding creation.
class HomeClientFragment : BaseFragment<FragmentHomeClientBinding>(), HomeContract.View, View.OnClickListener,
    RekomAdapter.Onclick, RecentAdapter.Onclick, DialogClickListener, DialogVoucherClickListener,
    TimeAdapter.Onclick, LatihanAdapter.Onclick, JournalAdapter.Onclick, CounselingPagerAdapter.OnClick {
    /**
     * Set by setupJurnal to the journal found in progress, together with
     * selectedCategoryJournalId. The "continue journal" card does nothing while this is still
     * null.
     */
    private var selectedJournalId: String? = null
    private var selectedCategoryJournalId: String? = null

    /**
     * Package id placed into the store URIs built by launchMarket, for both the market scheme and
     * the web fallback.
     */
    private var appPackageName = "nozero.apps1"

    /**
     * onMain handles the arguments bundle only while this is 0 and then adds one to it. A later
     * onMain call on the same fragment instance therefore skips the deep-link routing instead of
     * opening the same screens twice.
     */
    var goTo: Int = 0
    /**
     * Count of active counseling packages (konseling, call or video) in the latest
     * setupUserPackage call. It is reset to 0 at the start of each non-empty call, and a value of
     * 0 hides the continue-counseling card.
     */
    private var indexKonseling = 0
    /**
     * Count of active meditasi packages in the latest setupUserPackage call. Any value above 0
     * marks the user premium and stores the package end date.
     */
    private var indexMeditasi = 0
    /**
     * Set to true by setupAssessment when the server reports a creation date for a test. The
     * assessment button then asks whether to repeat the test instead of starting it directly.
     */
    private var isAssessmentTest: Boolean = false
    /**
     * Together with isHaveRecentCounseling, this picks which tooltip list showTooltip uses and
     * which scroll offsets showTooltipMood applies between pages.
     */
    private var isHaveRecentJournal: Boolean = false
    private var isHaveRecentCounseling: Boolean = false
    /**
     * Set in setupUserPackage when an active counseling package is instant. While true, slider
     * positions 0 to 2 open the counseling fragment instead of the booking flows.
     */
    private var isHaveRecentCounselingInstant: Boolean = false
    /**
     * The first recent entry with more than one session. It is assigned only while null, so it
     * keeps the first match across repeated setupRecent calls.
     */
    private var seriesMeditation: MeditationRecent.DataRecent? = null

    /**
     * Time-of-day label (pagi, siang, sore or malam) set by cekDataMeditasiTime. It is passed to
     * the all-time meditation list and placed into analytics event names.
     */
    var stageJam: String = ""
    /**
     * Defaults to "b2c" and is overwritten from the "user_as" pref near the end of onMain. It
     * selects the tooltip lists, and "b2b" also hides the second assessment card.
     */
    private var userAs: String = "b2c"

    /**
     * The pending payment chosen by setupPaymentDetail, which resets it to null on each call. A
     * null value makes the promo card open showPromo. A non-null value opens showPendingPromo and
     * lets gotoWaiting proceed.
     */
    var paymentDetail: PaymentDetail.PaymentData? = null

    /**
     * Countdown started by setupPromo for the promo banner.
     */
    private var timer: CountDownTimer? = null

    /**
     * Created at the start of onMain, before any of the presenter requests below are made.
     */
    private lateinit var homePresenter: HomePresenter
    /**
     * The local finish records that lemparMeditasi included in its last sync, so setSync deletes
     * exactly those rows.
     */
    private var sentFinish: List<nozero.apps1.sqlite.Finish>? = null
    private lateinit var counselingSliderAdapter: CounselingPagerAdapter

    /**
     * Inflates the home layout binding with the fragment's layoutInflater and no parent view.
     */
    override fun getViewBinding(): FragmentHomeClientBinding {
        return FragmentHomeClientBinding.inflate(layoutInflater)
    }

    /**
     * Backing list of the "pilihan terbaik" row. setupRekomMood replaces its contents, and
     * rekomAdapter reads the same list object.
     */
    private lateinit var rekomList: ArrayList<OnboardingMeditation>
    private lateinit var rekomAdapter: RekomAdapter
    /**
     * Reports scroll analytics for the recent-activity row and removes itself once the last item
     * is visible.
     */
    private lateinit var scrollListener: RecyclerView.OnScrollListener
    private lateinit var horizontalLayoutManager: LinearLayoutManager

    /**
     * Recent meditation entries. setupRecent clears and refills this list, and recentAdapter keeps
     * a reference to it.
     */
    private lateinit var recentList: ArrayList<MeditationRecent.DataRecent>
    private lateinit var recentAdapter: RecentAdapter

    /**
     * Mood-related journals shown in recycleJournal. setupMoodJournal keeps at most two entries
     * here.
     */
    private lateinit var journalList: ArrayList<JournalIndex.DataResult>
    private lateinit var journalAdapter: JournalAdapter
    private lateinit var journalLayoutManager: LinearLayoutManager

    /**
     * Sleep ("lelap") recommendations filled by the sleep branch of setupRekomMood. Like
     * rekomList, it is capped at two items.
     */
    private lateinit var lelapList: ArrayList<OnboardingMeditation>
    private lateinit var lelapAdapter: RekomAdapter
    private lateinit var lelapLayoutManager: LinearLayoutManager
    private lateinit var scrollListener2: RecyclerView.OnScrollListener

    /**
     * Time-of-day meditations from setupRekomTime. The manager named horizontalLayoutManager2
     * belongs to recycleRekom, not to this row. recycleTime uses horizontalLayoutManager3 (see
     * init).
     */
    private lateinit var waktuList: ArrayList<MeditationTime.DataRecent>
    private lateinit var waktuAdapter: TimeAdapter
    private lateinit var horizontalLayoutManager2: LinearLayoutManager

    /**
     * Short practice meditations. setupDataLatihan appends to this list, and scrollListener3
     * serves the time row rather than this one.
     */
    private lateinit var latihanList: ArrayList<MeditationLatihan2.MeditationRows>
    private lateinit var latihanAdapter: LatihanAdapter
    private lateinit var scrollListener3: RecyclerView.OnScrollListener
    private lateinit var horizontalLayoutManager3: LinearLayoutManager


    /**
     * Stories shown in a two-column grid. Entries are taken from the list passed to setupStory,
     * which is also cached in GlobalVar.
     */
    private lateinit var storyList: ArrayList<Story>
    private lateinit var storyAdapter: StoryAdapter

    /**
     * In-app update objects. onResume and onDestroy check appUpdateManager with isInitialized
     * before using it, so both work when it was never set.
     */
    private lateinit var listener: InstallStateUpdatedListener
    private lateinit var appUpdateManager: AppUpdateManager

    /**
     * Registered as a field initializer so it exists before the fragment starts, which
     * registerForActivityResult requires. The immediate update flow in onResume reports here, and
     * the result is only logged.
     */
    private val activityResultLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult())
    { result: ActivityResult ->
        when (val resultCode = result.resultCode) {
            Activity.RESULT_OK -> {
                Log.v("MyActivity", "Update flow completed!")
            }

            Activity.RESULT_CANCELED -> {
                Log.v("MyActivity", "User cancelled Update flow!")
            }

            else -> {
                Log.v("MyActivity", "Update flow failed with resultCode:$resultCode")
            }
        }
    }


    /**
     * Used by the recent-row scroll listener. Adding one to the last visible position and
     * comparing with itemCount detects that the row reached its end.
     */
    private fun getLastVisibleItemPosition(): Int {
        return horizontalLayoutManager.findLastVisibleItemPosition()
    }

    /**
     * Reads the manager attached to recycleRekom, for setRecyclerViewScrollListener2.
     */
    private fun getLastVisibleItemPosition2(): Int {
        return horizontalLayoutManager2.findLastVisibleItemPosition()
    }

    /**
     * Reads the manager attached to recycleTime, for setRecyclerViewScrollListener4.
     */
    private fun getLastVisibleItemPosition3(): Int {
        return horizontalLayoutManager3.findLastVisibleItemPosition()
    }

    /**
     * Anchor ids for the home tooltip tour, paired index by index with
     * tooltipHomeTextWithActivity. showTooltipMood uses the page number as the index into both
     * lists, so the two lists must keep the same length and order.
     */
    private val viewTooltipHomeWithActivity = mutableListOf<Int>()
        .apply {
            add(R.id.layout_top_bar)
            add(R.id.layout_mood)
            add(R.id.layout_assessment)
            add(R.id.layout_recent)
            add(R.id.layout_counseling)
            add(R.id.layout_story)
            add(R.id.layout_meditation)
        }

    /**
     * Texts for the seven b2c anchors above, in the same order.
     */
    private val tooltipHomeTextWithActivity = mutableListOf<String>()
        .apply {
            add("Nikmati beragam reward dengan berbagi kode referral atau menggunakan kode voucher di sini!")
            add("Isi Mood Tracker setiap hari dan dapatkan laporan mood bulanan kamu dalam bentuk grafik!")
            add("Kenali diri sendiri lebih baik dengan mengikuti tes kesehatan mental")
            add("Akses setiap aktivitas terakhir yang kamu lakukan di aplikasi Kalmora dengan mudah dan cepat di sini!")
            add("Lihat beragam jenis konseling bersama Psikolog yang dapat membantu mengatasi masalahmu di sini")
            add("Beragam artikel menarik dari Kalmora seputar informasi dan tips mengenai Konseling, Meditasi, dan lainnya untukmu")
            add("Lihat seluruh paket meditasi yang Kalmora tawarkan beserta penjeleasannya di sini!")
        }

    /**
     * The b2c tour without the recent-activity anchor. It is used when there is neither a recent
     * counseling nor a recent journal.
     */
    private val viewTooltipHomeNoActivity = mutableListOf<Int>()
        .apply {
            add(R.id.layout_top_bar)
            add(R.id.layout_mood)
            add(R.id.layout_assessment)
            add(R.id.layout_counseling)
            add(R.id.layout_story)
            add(R.id.layout_meditation)
        }

    /**
     * Texts paired with viewTooltipHomeNoActivity, six entries in the same order.
     */
    private val tooltipHomeTextNoActivity = mutableListOf<String>()
        .apply {
            add("Nikmati beragam reward dengan berbagi kode referral atau menggunakan kode voucher di sini!")
            add("Isi Mood Tracker setiap hari dan dapatkan laporan mood bulanan kamu dalam bentuk grafik!")
            add("Kenali diri sendiri lebih baik dengan mengikuti tes kesehatan mental")
            add("Lihat beragam jenis konseling bersama Psikolog yang dapat membantu mengatasi masalahmu di sini")
            add("Beragam artikel menarik dari Kalmora seputar informasi dan tips mengenai Konseling, Meditasi, dan lainnya untukmu")
            add("Lihat seluruh paket meditasi yang Kalmora tawarkan beserta penjeleasannya di sini!")
        }

    /**
     * The b2b tour keeps the recent anchor but drops layout_assessment, which b2b users do not
     * see.
     */
    private val viewTooltipWithActivityB2b = mutableListOf<Int>()
        .apply {
            add(R.id.layout_top_bar)
            add(R.id.layout_mood)
            add(R.id.layout_recent)
            add(R.id.layout_counseling)
            add(R.id.layout_story)
            add(R.id.layout_meditation)
        }

    /**
     * Texts paired with viewTooltipWithActivityB2b, in the same order.
     */
    private val tooltipWithActivityB2b = mutableListOf<String>()
        .apply {
            add("Nikmati beragam reward dengan berbagi kode referral atau menggunakan kode voucher di sini!")
            add("Isi Mood Tracker setiap hari dan dapatkan laporan mood bulanan kamu dalam bentuk grafik!")
            add("Akses setiap aktivitas terakhir yang kamu lakukan di aplikasi Kalmora dengan mudah dan cepat di sini!")
            add("Lihat beragam jenis konseling bersama Psikolog yang dapat membantu mengatasi masalahmu di sini")
            add("Beragam artikel menarik dari Kalmora seputar informasi dan tips mengenai Konseling, Meditasi, dan lainnya untukmu")
            add("Lihat seluruh paket meditasi yang Kalmora tawarkan beserta penjeleasannya di sini!")
        }

    /**
     * The shortest tour, with five anchors: b2b without recent activity.
     */
    private val viewTooltipNoActivityB2b = mutableListOf<Int>()
        .apply {
            add(R.id.layout_top_bar)
            add(R.id.layout_mood)
            add(R.id.layout_counseling)
            add(R.id.layout_story)
            add(R.id.layout_meditation)
        }

    /**
     * Texts paired with viewTooltipNoActivityB2b, in the same order.
     */
    private val tooltipNoActivityB2b = mutableListOf<String>()
        .apply {
            add("Nikmati beragam reward dengan berbagi kode referral atau menggunakan kode voucher di sini!")
            add("Isi Mood Tracker setiap hari dan dapatkan laporan mood bulanan kamu dalam bentuk grafik!")
            add("Lihat beragam jenis konseling bersama Psikolog yang dapat membantu mengatasi masalahmu di sini")
            add("Beragam artikel menarik dari Kalmora seputar informasi dan tips mengenai Konseling, Meditasi, dan lainnya untukmu")
            add("Lihat seluruh paket meditasi yang Kalmora tawarkan beserta penjeleasannya di sini!")
        }

    /**
     * Entry point called with the created view. It sets up views and click handlers, routes the
     * deep-link bundle once, starts every presenter request for the home sections and registers
     * the refresh listener. The callbacks arrive later through the HomeContract.View methods.
     */
    override fun onMain(view: View, savedInstanceState: Bundle?) {

        // Dumps every stored preference key and value, only when debug logging is on.
        if (Helper.isLog()) {
            Log.e("prefs", "===== sharedPreference =====")
            val prefs = Prefs.getAll().map { pref ->
                "${pref.key}: ${pref.value}"
            }
            Log.e("prefs", prefs.joinToString("\n "))
        }

        homePresenter = HomePresenter(context, this, MainActivity.getInstance())

        MainActivity.getInstance().updateStatusBar(this)
        Helper.setStatusBar(requireActivity(), resources.getColor(R.color.primary_main))

        // init and setOnClick must run before the bundle routing below, because the story key
        // triggers btnViewAllStory.performClick(), which needs the click listener to be set
        // already.
        init()
        initCounselingSlider()
        setOnClick()

        val bundle = arguments
        if (Helper.isLog()) Log.e("home", "home bundle" + bundle)

        var sourceType = ""

        // The keys are checked independently, so a bundle carrying several keys launches several
        // screens in this one pass.
        if (bundle != null && goTo == 0) {
            if (Helper.isLog()) Log.e(
                "tag",
                "======= noted: download riliv ${bundle?.getString("classId")}========${bundle?.getString("categoryId")}"
            )
            if (Helper.isLog()) for (key in bundle.keySet()) {
                Log.e(
                    "tag",
                    "========== noted: bundle key set " + "home" + " ${key} : " + (bundle.get(
                        key
                    )
                        ?: "NULL")
                )
            }

            //Access the data from the bundle object using the key
            sourceType = if (bundle.containsKey("source_type")) {
                // Ends up as the "source" property of the main_menu_home analytics event further
                // down.
                bundle.getString("source_type", "")
            } else {
                ""
            }

            // The "paket" value is parsed as a number. 1 opens the meditation purchase screen, and
            // any other number goes to counseling. The "source" extra defaults to "deeplink" in
            // both cases.
            if (bundle.containsKey("paket")) {
                val paket = bundle.getString("paket")!!.toInt()
                if (paket == 1) {
                    val source = if (bundle.containsKey("source")) {
                        bundle.getString("source")!!
                    } else {
                        "deeplink"
                    }

                    gotoMeditasi(source)
                } else {
                    val source = if (bundle.containsKey("source")) {
                        bundle.getString("source")!!
                    } else {
                        "deeplink"
                    }

                    gotoKonseling(source)
                }
            }

            // Opens the voucher screen and forwards an optional "code" extra. Like the other
            // launches here, it is started on the activity, so the result goes to the activity and
            // not to this fragment.
            if (bundle.containsKey("voucher")) {
                val intent = Intent(context, VoucherActivity::class.java)
                val source = if (bundle.containsKey("source")) {
                    bundle.getString("source")!!
                } else {
                    "deeplink"
                }
                intent.putExtra("source", source)
                if (bundle.containsKey("code")) intent.putExtra("code", bundle.getString("code"))
                requireActivity().startActivityForResult(intent, 9)
            }

            // Both keys are required. The incoming bundle itself is handed to the meditation
            // fragment after "source" has been filled in.
            if (bundle.containsKey("meditasiId") && bundle.containsKey("categoryId")) {
                val source = if (bundle.containsKey("source")) {
                    bundle.getString("source")!!
                } else {
                    "deeplink"
                }
                bundle.putString("source", source)
                MainActivity.getInstance().gotoMeditationFragment(bundle)
            }

            if (bundle.containsKey("rilivstory")){
                binding.btnViewAllStory.performClick()
            }

            // Request codes such as 7, 9 and 99 go to the hosting activity's result handling.
            if (bundle.containsKey("referral")) {
                val intent = Intent(context, RewardActivity::class.java)
                requireActivity().startActivityForResult(intent, 7)
            }

            if (bundle.containsKey("konseling")) {
                MainActivity.getInstance().gotoCounselingFragment(null)
            }

            if (bundle.containsKey("profil")) {
                val intent = Intent(context, ProfileActivity::class.java)
                requireActivity().startActivityForResult(intent, 99)
            }

            if (bundle.containsKey("journal")) {
                MainActivity.getInstance().gotoJournalFragment(bundle)
            }

            if (bundle.containsKey("moodTracker")) {
            }

            if (bundle.containsKey("bubbleBreath")) {
                val intent = Intent(context, BubbleDurationActivity::class.java)
                requireActivity().startActivityForResult(intent, 7)
            }

            // Opens the subscription screen through the same method that the presenter contract
            // uses.
            if (bundle.containsKey("berlangganan")) {
                goToBerlangganan()
            }

            if (bundle.containsKey("downloadRiliv")) {
                val intent = Intent(context, DownloadActivity::class.java)
                intent.putExtra("source", "download_notif")
                requireActivity().startActivityForResult(intent, 7)
            }

            if (bundle.containsKey("journey")) {
                MainActivity.getInstance().gotoJourneyFragment(bundle)
            }

            // Stamps today into "sleep_date" first, so that cekDataMeditasiTime does not pop the
            // sleep diary dialog again today. It then opens the same fixed journal category and id
            // pair that showSleepDiary opens. The local bundle shadows the outer one.
            if (bundle.containsKey("sleep_riliv")){
                Prefs.putString("sleep_date",Helper.getFullDateFromDate3(Date()))
                val bundle = Bundle()
                bundle.putString("categoryId", "37702423-e12f-4a79-a246-582d4c177579")
                bundle.putString("id", "61eba86f-58b1-40ab-a91b-e8f75df5f305")
                MainActivity.getInstance().gotoJournalFragment(bundle)
            }

            // Values are read through string templates, so a missing key becomes the text "null".
            // That text fails to parse, and saveCalendar catches the resulting exception.
            if (bundle.containsKey("kalender")) {
                saveCalendar(
                    "${bundle.getString("title")}",
                    "${bundle.getString("startdate")}",
                    "${bundle.getString("enddate")}"
                )
            }

            goTo = goTo.plus(1)

        }

        // A missing (null) or empty "migrate_mood" means migration has not run yet; any other value
        // means mood data can be fetched directly.
        run {
            if (Helper.getDecrypt("migrate_mood").isNullOrEmpty()) {
                homePresenter.postMigrate()
            } else {
                homePresenter.getMoodToday()
            }
        }

        // Clears the active flag before requesting packages. isActive stays false until
        // setupUserPackage finds an active counseling package.
        GlobalVar.getInstance().setActive(false)
        homePresenter.getActiveUserPackage()
        homePresenter.getDataUser()

        // Stories and moods are cached in GlobalVar for the whole process. A cached list is reused
        // without a network call, and the setup methods fill the cache only while it is null.
        if (GlobalVar.getInstance().storyList == null) {
            homePresenter.getStory()
        } else {
            setupStory(GlobalVar.getInstance().storyList)
        }

        if (GlobalVar.getInstance().moodList == null) {
            homePresenter.getMoodAll()
        } else {
            setupMoodAll(GlobalVar.getInstance().moodList)
        }

        homePresenter.getDataRecent()
        // Sets the greeting, the time header and stageJam, and requests the time-of-day
        // meditations. It runs again on every onResume.
        cekDataMeditasiTime()

        Helper.logFirebaseEvent(requireContext(), "main_menu_home", "Main Menu Home")
        Helper.sendAmplitude( requireContext(),"main_menu_home","source",sourceType)

        // Rating data is requested only while "is_show_rating" is true. showRating clears that
        // flag once the dialog has been shown.
        if (Prefs.getBoolean("is_show_rating", false)) {
            homePresenter.getDataRating()
        }

        (activity as MainActivity).setFragmentRefreshListener(object :
            MainActivity.FragmentRefreshListener {
            override fun onRefresh() {


                if (requireActivity().supportFragmentManager.findFragmentById(R.id.rv_content)
                            is nozero.apps1.ui.home.HomeClientFragment
                ) {
                    if (Helper.isLog()) Log.e("tag", "============ refresh home")
                    GlobalVar.getInstance().setActive(false)
                    homePresenter.getActiveUserPackage()
                    homePresenter.getDataRecent()
                    homePresenter.getMoodToday()
                    cekDataMeditasiTime()
                    homePresenter.getDataJurnal()
                    homePresenter.getStatistic()

                    if (Helper.getDecrypt("avatar") != "") {
                        if (Helper.isLog()) Log.e(
                            "tag", "============ noted: getdecrypt avatar ${
                                Helper.getDecrypt(
                                    "avatar"
                                )
                            }"
                        )

                        Glide.with(requireContext()).load(Helper.getDecrypt("avatar"))
                            .into(binding.ivProfile)
                    }
                    homePresenter.getDataUser()

                }
            }
        })

        // Empty in this class.
        getAppInfo()

        if (Helper.isLog()) Log.e(
            "tag",
            "======== value home ${Prefs.getBoolean("tooltip_home", false)}===${
                Prefs.getBoolean("tooltip_meditasi", false)
            }" + "===${Prefs.getBoolean("tooltip_konseling", false)}" + "===${
                Prefs.getBoolean("tooltip_profile", false)
            }" + "===${Prefs.getBoolean("tooltip_reward", false)}" + "===${
                Prefs.getBoolean("tooltip_journal", false)
            }" + "===${Prefs.getBoolean("tooltip_journey", false)}"
        )

        // The journal list drives the continue-journal card through setupJurnal.
        homePresenter.getDataJurnal()
        binding.ivProfile.visibility = View.VISIBLE
        if (Helper.isLog()) Log.e("tag","============ noted: timzzon ${TimeZone.getDefault().id}")

        // Sends scroll analytics for the main NestedScrollView.
        detectScroll()

        if (Helper.getDecrypt("avatar") != "") {
            if (Helper.isLog()) Log.e(
                "tag",
                "============ noted: getdecrypt avatar ${Helper.getDecrypt("avatar")}"
            )
            Glide.with(requireContext()).load(Helper.getDecrypt("avatar"))
                .into(binding.ivProfile)
        }

        homePresenter.getDataLatihan()

        homePresenter.getStatistic()
        // Starts the background upload of locally stored finished meditations. setSync deletes
        // them once the post is done.
        lemparMeditasi()

        // The wallet balance result is handled by the presenter.
        homePresenter.getBalanceGopay()
        initDarurat()

        // Read after the presenter requests have been queued. It is consumed later, when
        // setupAssessment calls showTooltip.
        userAs = Prefs.getString("user_as","b2c")
        if (userAs == "b2b" ){
            binding.layoutAssessment2.visibility = View.GONE
        }

    }


    /**
     * The pager adapter reports taps back through onClickCounseling with the tapped page position.
     * The indicator follows the pager's current page.
     */
    private fun initCounselingSlider() {
        counselingSliderAdapter = CounselingPagerAdapter(requireContext(), this)
        binding.pagerCounseling.adapter = counselingSliderAdapter

        binding.indicatorCounseling.attachTo(binding.pagerCounseling)
    }

    /**
     * On every resume, it refreshes the time-of-day content and checks the update state. A
     * downloaded update shows the restart snackbar. An immediate update that is still in progress
     * is resumed through activityResultLauncher.
     */
    override fun onResume() {
        cekDataMeditasiTime()
        if (::appUpdateManager.isInitialized) {
            appUpdateManager.appUpdateInfo.addOnSuccessListener {
                if (it.installStatus() == InstallStatus.DOWNLOADED) {
                    showInfoUpdateSuccess()
                } else if (it.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    appUpdateManager.startUpdateFlowForResult(
                        it, activityResultLauncher, AppUpdateOptions.newBuilder(IMMEDIATE).build()
                    )
                }
            }
        }
        super.onResume()
    }

    /**
     * Unregisters the install listener before the fragment is destroyed, but only if the update
     * manager was ever set.
     */
    override fun onDestroy() {
        if (::appUpdateManager.isInitialized) {
            appUpdateManager.unregisterListener(listener)
        }
        super.onDestroy()
    }

    /**
     * Shows an indefinite snackbar on the activity's content view. Restart calls completeUpdate
     * and unregisters the listener. Exceptions, for example with no activity attached, are only
     * printed.
     */
    private fun showInfoUpdateSuccess() {
        try {
            if (activity != null) {
                Snackbar.make(
                    requireActivity().findViewById(android.R.id.content),
                    "Restart to update",
                    Snackbar.LENGTH_INDEFINITE
                ).setAction("Restart") {
                    appUpdateManager.completeUpdate()
                    appUpdateManager.unregisterListener(listener)
                }.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * img_lucky and img_hide are not wired here. setStatistic attaches their listeners only when
     * the lucky banner becomes visible.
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
        // Each list is created once, and the adapters keep references to these same objects. The
        // setup callbacks therefore mutate these lists and call notifyDataSetChanged instead of
        // creating new adapters.
        storyList = ArrayList<Story>()
        rekomList = ArrayList<OnboardingMeditation>()
        recentList = ArrayList<MeditationRecent.DataRecent>()
        waktuList = ArrayList<MeditationTime.DataRecent>()
        latihanList = ArrayList<MeditationLatihan2.MeditationRows>()
        lelapList = ArrayList<OnboardingMeditation>()
        journalList = ArrayList<JournalIndex.DataResult>()


        storyAdapter = StoryAdapter(storyList, context)
        Helper.setRecycleViewGrid(binding.recycleStory, 2, context)
        binding.recycleStory.adapter = storyAdapter

        rekomAdapter = RekomAdapter(rekomList, false, context, this)
        rekomAdapter.setSource("pilihan_terbaik")
        Helper.setRecycleViewHorizontal2(binding.recycleRekom, context)
        binding.recycleRekom.adapter = rekomAdapter
        // A horizontal LinearLayoutManager is set after the Helper call so that the scroll
        // listeners can read findLastVisibleItemPosition from the exact manager attached to the
        // view.
        horizontalLayoutManager2 = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recycleRekom.layoutManager = horizontalLayoutManager2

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

        horizontalLayoutManager3 =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recycleTime.layoutManager = horizontalLayoutManager3
        waktuAdapter = TimeAdapter(waktuList, this)
        Helper.setRecycleViewHorizontal2(binding.recycleTime, context)
        binding.recycleTime.adapter = waktuAdapter
        // Hidden until setupUserPackage finds an active counseling package or setupJurnal finds a
        // journal in progress.
        binding.layoutRecent.visibility = View.GONE

        latihanAdapter = LatihanAdapter(latihanList, this)
        Helper.setRecycleViewHorizontal2(binding.rvLatihan, context)
        binding.rvLatihan.adapter = latihanAdapter
    }



    /**
     * Any exception from showing or hiding the dialog, for example after the view is gone, is only
     * printed.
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

    /**
     * Derives the global package flags from the user's packages, shows the continue-counseling
     * card, stores the meditation end date and then loads the promo. It also warns about expiry at
     * 7, 5, 3 and 1 days and chooses between the buy and the extend meditation cards.
     */
    override fun setupUserPackage(data: List<UserPackage>) {
        if (data.isNotEmpty()) {
            indexKonseling = 0
            indexMeditasi = 0

            //active packages with a running subscription
            val activePackage =
                data.filter {
                    it.status.equals("active") && it.payment?.subscriptionId != null && (it.payment?.subscriptionStatus.equals(
                        "active"
                    ) || it.payment?.subscriptionStatus.equals("change"))
                }
            GlobalVar.getInstance().isSubscription = activePackage.isNotEmpty()

            // A pending package counts as a pending subscription under the same subscription
            // conditions. It also counts when its subscriptionId equals "xyz".
            val activePackage2 =
                data.filter {
                    it.status.equals("pending") && it.payment?.subscriptionId != null && (it.payment?.subscriptionStatus.equals(
                        "active"
                    ) || it.payment?.subscriptionStatus.equals("change") || it.payment?.subscriptionId.equals(
                        "xyz"
                    ))
                }
            GlobalVar.getInstance().isPendingSubcription = activePackage2.isNotEmpty()

            // Any pending package, of any type, blocks the expiry reminders and the expired
            // dialog.
            val activePackage3 = data.filter { it.status.equals("pending") }
            GlobalVar.getInstance().isPendingMeditasi = activePackage3.isNotEmpty()

            if (Helper.isLog())
                Log.e(
                    "tag",
                    "====== noted: setuppackage ${GlobalVar.getInstance().isSubscription}=====${GlobalVar.getInstance().isPendingSubcription}"
                )

            var meditasiActiveEndDate = ""

            for (i in 0 until data.size) {
                if (Helper.isLog())
                    Log.e("tag", "============== noted: userpackage status ${data[i].status}")
                if (data[i].status.equals("active")) {
                    // role_id is written only while it is still 0, so the first active package
                    // seen fills it. Later packages do not change it.
                    if (Prefs.getInt("role_id", 0) == 0) {
                        Prefs.putInt("role_id", data[i].user?.roleId!!)
                    }
                    // The card label is built from the cluster type and the package category. For
                    // example, counselingType "plus" with category "online" gives "Konseling Plus
                    // Online". A type other than plus or couple leaves subtype empty, which gives
                    // "Konseling  Online" with a double space.
                    if (data[i].packageType == "konseling" || data[i].packageType == "call" || data[i].packageType == "video") {
                        indexKonseling++
                        binding.layoutRecent.visibility = View.VISIBLE
                        binding.lnLanjutkanKonseling.visibility = View.VISIBLE
                        isHaveRecentCounseling = true
                        var nextCounselingText = ""
                        if (data[i].`package` != null) {
                            var subtype = ""
                            if (data[i].konselingCategory?.counselingType == "plus") subtype =
                                "Plus" else if (data[i].konselingCategory?.counselingType == "couple") subtype =
                                "Pasangan"
                            var category = data[i].`package`?.category
                            if (!category.isNullOrEmpty())
                                category = "${category[0].toString().uppercase()}${
                                    category.substring(
                                        1
                                    )
                                }"
                            // An instant package replaces the label with "Konseling Instan" and
                            // enables the instant shortcuts in onClickCounseling.
                            nextCounselingText = if (data[i].`package`?.isInstant == true) {
                                isHaveRecentCounselingInstant = true
                                "Konseling Instan"
                            } else {
                                "Konseling $subtype $category"
                            }
                        } else {
                            nextCounselingText = "Konseling"
                        }
                        binding.tvNextCounseling.text = nextCounselingText
                        GlobalVar.getInstance().isActive = true
                        // The package name is lowercased and its spaces become underscores. For
                        // example, "Paket Chat 3" becomes "paket_chat_3". A null name becomes
                        // "null" through the string template.
                        Helper.sendUserProperty(
                            requireContext(),
                            "paket_konseling",
                            "${data[i].`package`?.name}".lowercase(Locale.getDefault()).replace(" ", "_")
                        )
                    } else if (data[i].packageType == "meditasi") {
                        indexMeditasi++
                        meditasiActiveEndDate = "${data[i].endDate}"
                        Helper.sendUserProperty(
                            requireContext(),
                            "paket_meditasi",
                            "${data[i].`package`?.name}".lowercase(Locale.getDefault()).replace(" ", "_")
                        )
                    }
                }
            }

            if (indexKonseling == 0) {
                binding.lnLanjutkanKonseling.visibility = View.GONE
                isHaveRecentCounseling = false
            } else {
                binding.layoutRecent.visibility = View.VISIBLE
                binding.lnLanjutkanKonseling.visibility = View.VISIBLE
                isHaveRecentCounseling = true
            }

            // package_meditasi2 holds the encrypted end date of an active meditation package, or
            // "" when there is none. The day count below depends on it.
            if (indexMeditasi > 0) {
                GlobalVar.getInstance().isPremium = true
                Helper.saveEncrypt("package_meditasi2", meditasiActiveEndDate)
            } else {
                GlobalVar.getInstance().isPremium = false
                Helper.saveEncrypt("package_meditasi2", "")
            }
            // Cleared here; setupPaymentDetail sets it again when it finds a payment that has not
            // expired.
            GlobalVar.getInstance().isPending = false
        } else {
            GlobalVar.getInstance().isPremium = false
            GlobalVar.getInstance().isActive = false
            if (Helper.isLog())
                Log.e("tag", "============== noted: userpackage gak ada sama sekali")

            Helper.saveEncrypt("package_meditasi2", "")
        }

        // The promo runs only after the flags above are set, because setupPromo hides the banner
        // when the user already owns a promoted package.
        if (GlobalVar.getInstance().dataPromo == null) {
            homePresenter.getDataPromo()
        } else {
            setupPromo(GlobalVar.getInstance().dataPromo)
        }

        cekRoomKonseling()

        Prefs.putBoolean("is_premium", GlobalVar.getInstance().isPremium)

        // days left until the meditasi package ends
        val diffInMilis = if (Helper.getDecrypt("package_meditasi2") != "") {
            // The count truncates toward zero. For example, 3 days and 20 hours left gives 3, and
            // an end date 30 hours in the past gives -1.
            val dateExpired = Helper.getDecrypt("package_meditasi2")
            val itemDate = Helper.getDateServer(dateExpired!!)
            val currentDate = Date()
            val expired = itemDate.time - currentDate.time
            val diff = TimeUnit.DAYS.convert(expired, TimeUnit.MILLISECONDS).toInt()
            if (Helper.isLog())
                Log.e("tag", "============== noted: diff millis meditasi $diff")
            diff
        } else {
            0
        }

        // Reminders apply only within 7 days, to premium users with no pending meditation and no
        // subscription. Days 7, 5, 3 and 1 show the dialog at most once per calendar day through
        // "last_expired". Any other value, including 0 or negative, clears it. For example, on day
        // 5 the first open shows the dialog and a second open the same day finds today stored and
        // shows nothing.
        if (diffInMilis <= 7 && !GlobalVar.getInstance().isPendingMeditasi && GlobalVar.getInstance().isPremium && !GlobalVar.getInstance().isSubscription) {
            if (Helper.isLog())
                Log.e("tag", "============== noted: diff millis $diffInMilis")
            if (diffInMilis == 1 || diffInMilis == 3 || diffInMilis == 5 || diffInMilis == 7) {
                if (Prefs.getString("last_expired", "") != Helper.getFullDateFromDate3(Date())) {
                    Prefs.putString("last_expired", Helper.getFullDateFromDate3(Date()))
                    showDialogExpired("$diffInMilis", R.drawable.ic_expired, false)
                }
            } else {
                Prefs.putString("last_expired", "")
            }
        }

        // Non-premium users see the buy card and trigger the expired-package lookup, whose result
        // arrives in setupMeditasiExpired. Premium users see the extend card only without a
        // subscription or pending subscription.
        if (!GlobalVar.getInstance().isPremium) {
            homePresenter.getMeditasiExpired()
            binding.layMeditasi1.visibility = View.VISIBLE
            binding.layExtend.visibility = View.GONE
        } else {
            binding.layMeditasi1.visibility = View.GONE
            if (!GlobalVar.getInstance().isSubscription && !GlobalVar.getInstance().isPendingSubcription)
                binding.layExtend.visibility = View.VISIBLE
            else
                binding.layExtend.visibility = View.GONE

        }

        // Clears the user properties when the user has neither counseling nor meditation access.
        if (!GlobalVar.getInstance().isActive && !GlobalVar.getInstance().isPremium)
            Helper.sendUserProperty(requireContext(), null, null)
    }


    /**
     * Shows the "package has expired" dialog only for a non-premium user without a pending
     * meditation. The "is_expired" pref limits it to once until that pref is cleared.
     */
    override fun setupMeditasiExpired(data: List<UserPackage>) {
        if (Helper.isLog())
            Log.e(
                "tag",
                "======= expired: $data=======${Prefs.getBoolean("is_expired", false)}"
            )
        if (data.isNotEmpty() && !GlobalVar.getInstance().isPremium && !GlobalVar.getInstance().isPendingMeditasi && !Prefs.getBoolean(
                "is_expired",
                false
            )
        ) {
            Prefs.putBoolean("is_expired", true)
            showDialogExpired("0", R.drawable.ic_expired2, true)
        }
    }

    /**
     * Runs only for users with active counseling. It logs into the chat service if needed, then
     * either fetches current sessions from page 1 or, when a room is already cached, only
     * refreshes the badge. Without active counseling, it drops the cached room.
     */
    fun cekRoomKonseling() {
        if (GlobalVar.getInstance().isActive) {
            if (!GlobalVar.getInstance().isPeldavikLogin) {
                MainActivity.getInstance().loginPeldavik(null, null, null, null, null, null, null, "")
            }

            if (GlobalVar.getInstance().roomMember == null) {
                homePresenter.getDataCurrentCounseling(1)
            } else {
                MainActivity.getInstance().refreshBadge(true)
            }
        } else {
            GlobalVar.getInstance().roomMember = null
            MainActivity.getInstance().refreshBadge(true)
        }
    }

    /**
     * Caches the first non-empty story list in GlobalVar. With three or fewer entries in the local
     * list, it appends at most four stories: all of them when fewer than four arrive, otherwise
     * slice(0..3).
     */
    override fun setupStory(list: List<Story>) {

        if (list.isNotEmpty()) {
            binding.shimmerStory.visibility = View.GONE
            if (GlobalVar.getInstance().storyList == null) {
                GlobalVar.getInstance().storyList = list
            }
            if (storyList.size > 3) {
                for (i in 0 until 3) {
                    storyList.add(list[i])
                }
            } else {
                if (4 > list.size) storyList.addAll(list) else storyList.addAll(list.slice(0..3))

            }
            storyAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Every launch below uses requireActivity().startActivityForResult, so results go to the
     * hosting activity. The fragment receives none of them directly.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // Passes the current stageJam and the loaded time list to the all-meditations screen.
            // The time list lets that screen show the same items without fetching them again.
            R.id.btn_all_time -> {
                val intent = Intent(activity, MeditationAllActivity::class.java)
                intent.putExtra("time", stageJam)
                intent.putExtra("isMeditationTime", true)
                intent.putExtra("timeList", waktuList)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                requireActivity().startActivityForResult(intent, 9)
            }
           R.id.btn_all_rekomendasi -> {
               val intent = Intent(activity, RecommendationAllActivity::class.java)
               requireActivity().startActivityForResult(intent, 99)
           }
           R.id.btn_voucher -> {
               val intent = Intent(activity, VoucherActivity::class.java)
               intent.putExtra("source", "voucher_home")
               requireActivity().startActivityForResult(intent, 9)
           }
           R.id.btn_buy_meditasi1 -> {
               Helper.logFirebaseEvent(
                   requireContext(),
                   "click_jadilah_premium",
                   "Click Jadilah Premium"
               )
               gotoMeditasi("home_bawah")
           }
            R.id.btn_view_all_story -> {
                Helper.sendAmplitude(requireContext(), "click_rilivstory", "title", "all")
                val intent = Intent(activity, WebViewNewActivity::class.java)
                intent.putExtra("url", "http://company.example/story/")
                intent.putExtra("kode", 0)
                intent.putExtra("title", "App Story")
                requireActivity().startActivityForResult(intent, 9)
            }
            // The five mood buttons differ only in the index into array_mood: 0 for very sad
            // through 4 for very happy. Each sends the same analytics event and opens the emotion
            // onboarding in home mode.
            R.id.mood_very_sad -> {
                sendMood()
                val intent = Intent(activity, OnboardingEmotionalActivity::class.java)
                intent.putExtra("emoticon", resources.getStringArray(R.array.array_mood)[0])
                intent.putExtra("home", true)
                intent.putExtra("source", "home")
                requireActivity().startActivityForResult(intent, 99)
            }
            R.id.mood_sad -> {
                sendMood()
                val intent = Intent(activity, OnboardingEmotionalActivity::class.java)
                intent.putExtra("emoticon", resources.getStringArray(R.array.array_mood)[1])
                intent.putExtra("home", true)
                intent.putExtra("source", "home")
                requireActivity().startActivityForResult(intent, 99)
            }
            R.id.mood_neutral -> {
                sendMood()
                val intent = Intent(activity, OnboardingEmotionalActivity::class.java)
                intent.putExtra("emoticon", resources.getStringArray(R.array.array_mood)[2])
                intent.putExtra("home", true)
                intent.putExtra("source", "home")
                requireActivity().startActivityForResult(intent, 99)
            }
           R.id.mood_happy -> {
               sendMood()
               val intent = Intent(activity, OnboardingEmotionalActivity::class.java)
               intent.putExtra("emoticon", resources.getStringArray(R.array.array_mood)[3])
               intent.putExtra("home", true)
               intent.putExtra("source", "home")
               requireActivity().startActivityForResult(intent, 99)
           }
           R.id.mood_very_happy -> {
               sendMood()
               val intent = Intent(activity, OnboardingEmotionalActivity::class.java)
               intent.putExtra("emoticon", resources.getStringArray(R.array.array_mood)[4])
               intent.putExtra("home", true)
               intent.putExtra("source", "home")
               requireActivity().startActivityForResult(intent, 99)
           }
            R.id.mood_result -> {
                Helper.logFirebaseEvent(
                    requireContext(),
                    "click_statistika_mood",
                    "Click Statistika Mood"
                )
                Helper.sendAmplitude(requireContext(), "click_filled_mood")
                Helper.sendAmplitude(requireContext(), "view_entries", "source", "click_filled_mood")
                val intent = Intent(activity, MoodTrackerActivity::class.java)
                requireActivity().startActivityForResult(intent, 99)
            }
            // A pending payment (paymentDetail not null) first asks whether to replace it.
            // Otherwise the promo dialog opens directly.
            R.id.ln_promo -> {
                if (paymentDetail == null) {
                    showPromo()
                } else {
                    showPendingPromo()
                }
            }
            R.id.ln_lanjutkan_konseling -> {
                Helper.sendAmplitude(requireContext(), "click_aktivitasmu", "artikel_category", "konseling")
                MainActivity.getInstance().gotoCounselingFragment(null)
            }
            R.id.ln_profile -> {
                val intent = Intent(activity, ProfileActivity::class.java)
                requireActivity().startActivityForResult(intent, 99)
            }
            // Does nothing until setupJurnal has found a journal in progress.
            R.id.ln_lanjutkan_journal -> {
                if (selectedJournalId != null) {
                    Helper.sendAmplitude(requireContext(), "click_aktivitasmu", "artikel_category", "journal")
                    val bundle = Bundle()
                    bundle.putString("categoryId", selectedCategoryJournalId)
                    bundle.putString("id", selectedJournalId)
                    MainActivity.getInstance().gotoJournalFragment(bundle)
                }
            }
            R.id.btn_referral -> {
                val intent = Intent(activity, RewardActivity::class.java)
                requireActivity().startActivityForResult(intent, 99)
            }
            R.id.card_bubble -> {
                Helper.logFirebaseEvent(
                    requireContext(),
                    "click_card_bubble_breath",
                    "Click Card Bubble Breath"
                )
                Helper.sendAmplitude(requireContext(), "click_bubble")
                val intent = Intent(activity, BubbleDurationActivity::class.java)
                requireActivity().startActivityForResult(intent, 7)
            }
            R.id.btn_all_aktivitas -> {
                val intent = Intent(activity, RecentAllActivity::class.java)
                requireActivity().startActivityForResult(intent, 99)
            }
            R.id.btn_all_latihan -> {
                val intent = Intent(activity, MeditationAllActivity::class.java)
                intent.putExtra("title", "Meditasi Singkat dan Ringan")
                requireActivity().startActivityForResult(intent, 99)
            }
            R.id.btn_lanjut_payment -> {
                gotoWaiting()
            }
            // Reachable only after setStatistic has attached this handler to the lucky image.
            R.id.img_lucky -> {
                Helper.sendAmplitude(requireContext(), "click_lucky_spin", "source", "home")
                val intent = Intent(activity, LuckySpinActivity::class.java)
                requireActivity().startActivityForResult(intent, 7)
            }
            // Hides the lucky banner for the rest of the day. setStatistic compares "lucky_date"
            // with today's date.
            R.id.img_hide -> {
                binding.rvLucky.visibility = View.GONE
                Prefs.putString("lucky_date", Helper.getFullDateFromDate3(Date()))
            }
            R.id.btn_extend -> {
                Helper.logFirebaseEvent(requireContext(), "click_extend_home", "Click Extend Home")
                gotoMeditasi("click_extend_home")
            }
            // After an earlier test, it offers to repeat the test or view its result. Without an
            // earlier test, it starts the assessment bridge directly.
            R.id.btn_start_assessment -> {
                if (isAssessmentTest) {
                    val dialog = Dialog(requireContext())
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setCancelable(false)
                    dialog.setContentView(R.layout.custom_dialog_yes_no_vertical)
                    if(dialog.window!=null)
                        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                    val btnYes = dialog.findViewById<Button>(R.id.btn_yes)
                    val btnNo = dialog.findViewById<Button>(R.id.btn_no)
                    val title = dialog.findViewById<TextView>(R.id.tv_title)
                    val desc = dialog.findViewById<TextView>(R.id.tv_desc)
                    val headerImg = dialog.findViewById<ImageView>(R.id.iv_header)
                    headerImg.visibility = View.VISIBLE
                    headerImg.setImageResource(R.drawable.ic_repeat_assessment)
                    title.text = "Ingin mengulangi tes?"

                    val dateTest = GlobalVar.getInstance().dateAssessmentTest
                    // dateAssessmentTest comes from setupAssessment, which always sets
                    // isAssessmentTest at the same time, so the date is present in this branch.
                    val finalDateTest =
                        Helper.getFullDateFromDate2(Helper.getDateServer(dateTest))
                    val sDesc =
                        "Kamu sudah melakukan tes pada $finalDateTest. Jika dibutuhkan, kamu dapat mengulangi tes setiap <b>setiap 1-2 minggu</b> dari tes sebelumnya"

                    // Parsed as HTML so that the <b> tag renders the repeat interval in bold.
                    desc.text =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Html.fromHtml(sDesc,
                            Html.FROM_HTML_MODE_LEGACY); // for 24 api and more
                    } else {
                        Html.fromHtml(sDesc)
                    } // or for older api

                    btnYes.text = "Ulangi Tes"
                    btnYes.setOnClickListener {
                        dialog.dismiss()
                        val intent = Intent(requireContext(), BridgingAssessmentActivity::class.java)
                        intent.putExtra("source", "konseling_page")
                        requireActivity().startActivityForResult(intent, 1)
                    }

                    btnNo.text = "Lihat Hasil Tes"
                    btnNo.setOnClickListener {
                        dialog.dismiss()
                        val intent = Intent(requireContext(), HistoryUserActivity::class.java)
                        intent.putExtra("tab", 1)
                        intent.putExtra("source", "card home konseling")
                        requireActivity().startActivityForResult(intent, 77)
                    }
                    dialog.show()
                } else {
                    val intent = Intent(activity, BridgingAssessmentActivity::class.java)
                    intent.putExtra("source", "mainpage")
                    requireActivity().startActivityForResult(intent, 1)
                }
            }
        }
    }

    private fun sendMood() {
        Helper.logFirebaseEvent(
            requireContext(),
            "click_mood_home",
            "Click Mood Home"
        )
        Helper.sendAmplitude(
            requireContext(),
            "click_mood_home"
        )
    }

    /**
     * The rating button is tinted as disabled until the rating is above 0. A rating of 3 or less
     * opens feedback with that rating. A higher rating, for example 3.5, is sent to the server and
     * opens the store page.
     */
    private fun showRatingDialog() {
        val dialog = Dialog(activity as Activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_pop_up_rating_konseling)
        if(dialog.window!=null)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val btnNanti = dialog.findViewById<Button>(R.id.btn_ingatkan_nanti)
        val btnBeri = dialog.findViewById<Button>(R.id.btn_beri_rating)
        val rating = dialog.findViewById<SimpleRatingBar>(R.id.iv_respon)

        rating.setOnRatingBarChangeListener { _: SimpleRatingBar?, fl: Float, _: Boolean ->
            if (fl > 0){
                // Setting the tint to null restores the button's own background color once a
                // rating is picked.
                btnBeri.backgroundTintList = null
            }else{
                btnBeri.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.disableColor)
            }
        }

        btnNanti.setOnClickListener { dialog.dismiss() }

        btnBeri.setOnClickListener {
            val valueRate = rating.rating
            if (valueRate > 0) {
                if (valueRate <= 3) {
                    Helper.logFirebaseEvent(
                        requireContext(),
                        "rating_under_3",
                        "Rating Under 3"
                    )
                    dialog.dismiss()
                    val bundle = Bundle()
                    bundle.putFloat("rating", valueRate)
                    val intent = Intent(activity, FeedbackActivity::class.java)
                    intent.putExtras(bundle)
                    requireActivity().startActivityForResult(intent, 9)
                } else {
                    Helper.logFirebaseEvent(
                        requireContext(),
                        "rating_up_3",
                        "Rating Up 3"
                    )
                    homePresenter.sendRating(
                        valueRate,
                        ""
                    )
                    dialog.dismiss()
                    launchMarket()
                }
            }
        }

        dialog.show()
    }

    /**
     * The text "null" means no earlier rating and is treated as 0. A numeric rating below 4 goes
     * on to the date check. A rating of 4 or more shows nothing.
     */
    override fun getRatingValue(data: String) {
        if (Helper.isLog()) Log.e("tag", "======== getRatingValue $data========${Prefs.getBoolean("is_show_rating", false)}")
        if (data != "null") {
            val temp = data.toInt()
            if (temp < 4) {
                cekShowRating(temp)
            }
        } else {
            cekShowRating(0)
        }
    }

    private fun cekShowRating(valueRating: Int) {
        val dateRating = Prefs.getString("last_rating_show", "")
        if (Helper.isLog()) Log.e("tag", "======== dateRating $dateRating")
        // With no stored date, for example on the first check, the dialog shows at once.
        if (dateRating != "") {
            val cal = Calendar.getInstance()
            cal.time = Date()
            // if lastRating == 0, then go back 3 days else 6 days
            cal.add(Calendar.DAY_OF_MONTH, if (valueRating == 0) -3 else -6)
            if (Helper.isLog()) Log.e("tag", "========  final dateRating $dateRating========${Helper.getFullDateFromDate3(cal.time)}")
            // The dialog shows only when the stored "last_rating_show" text exactly equals that
            // computed date string; any other stored date shows nothing. For example, with
            // valueRating 2 the stored date must match the date six days before today.
            if (dateRating == Helper.getFullDateFromDate3(cal.time)) {
                showRating()
            }
        } else {
            showRating()
        }
    }

    /**
     * Stamps today's date and clears "is_show_rating" before showing the dialog. onMain and
     * refreshMood then stop requesting rating data until that flag is set again.
     */
    private fun showRating() {
        Prefs.putString("last_rating_show", Helper.getFullDateFromDate3(Date()))
        Prefs.putBoolean("is_show_rating", false)
        showRatingDialog()
    }

    /**
     * Tries the store app's market scheme first. If launching throws, for example when no app
     * handles it, it opens the web store page for the same package id.
     */
    private fun launchMarket() {
        try {
            val uri =
                Uri.parse("market://details?id=$appPackageName")
            val goToMarket =
                Intent(Intent.ACTION_VIEW, uri)
            requireActivity().startActivityForResult(goToMarket, 9)
        } catch (e: Exception) {
            val uri =
                Uri.parse("http://play.google.com/store/apps/details?id=$appPackageName")
            val goToMarket =
                Intent(Intent.ACTION_VIEW, uri)
            requireActivity().startActivityForResult(goToMarket, 9)
        }
    }

    /**
     * Opens the tapped recommendation in the meditation fragment. The category id comes from
     * class2.categoryId, or from class2.kategori.id when that is null.
     */
    override fun OnClick(rekom: OnboardingMeditation, view: View, source: String) {
        Helper.logFirebaseEvent(requireContext(), "Pilihan Terbaik ${rekom.title}".lowercase(Locale.getDefault()).replace(" ", "_"), "Pilihan Terbaik ${rekom.title}")
        val bundle = Bundle()
        bundle.putString("meditasiId", "${rekom.class2!!.id}")
        bundle.putString("categoryId", "${if (rekom.class2!!.categoryId != null) {
            rekom.class2!!.categoryId
        } else {
            rekom.class2!!.kategori!!.id
        }}")
        bundle.putString("source", source)
        MainActivity.getInstance().gotoMeditationFragment(bundle)
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    /**
     * Replaces the recent list. The shimmer is removed only when data arrives, and the whole
     * "terakhir" row is hidden when the list is null or empty.
     */
    override fun setupRecent(data: List<MeditationRecent.DataRecent>?) {
        recentList.clear()
        if (!data.isNullOrEmpty()){
            binding.shimmerAktivitas.visibility = View.GONE
            recentList.addAll(data)
            recentAdapter.notifyDataSetChanged()
            binding.lnTerakhir.visibility = View.VISIBLE

            // The first multi-session entry is kept as the series meditation
            recentList.forEach {
                if (it.meditasiClass.sessionTotal.toInt() > 1 && seriesMeditation == null) {
                    seriesMeditation = it
                }
            }

        }else
        {
            binding.lnTerakhir.visibility = View.GONE
        }

        // The scroll analytics listener is attached only when the row has more than two items.
        if (recentList.size > 2){
            setRecyclerViewScrollListener()
        }
    }

    /**
     * The tipe "seri" marks a series entry, and any other tipe counts as last activity. The same
     * source text is used for the event names and is passed to the meditation fragment.
     */
    override fun OnClick(recent: MeditationRecent.DataRecent, view: View, tipe: String) {
        val source = if (tipe == "seri") "meditasi_seri" else "aktivitas_terakhir"
        Helper.logFirebaseEvent(requireContext(), "$source ${recent.meditasiClass.title}".lowercase(Locale.getDefault()).replace(" ", "_"), "$source ${recent.meditasiClass.title}")
        if (tipe == "seri") {
            Helper.sendAmplitude(
                requireContext(), "click_meditasi_seri",
                "title", recent.meditasiClass.title.lowercase(Locale.getDefault()).replace(" ", "_")
            )
        } else {
            Helper.sendAmplitude(
                requireContext(), "click_meditasi_terakhir",
                "title", recent.meditasiClass.title.lowercase(Locale.getDefault()).replace(" ", "_")
            )
        }
        // Entries without a meditation category send "0" as the category id.
        val categoryId = if (recent.meditasiClass.meditasiCategory != null) "${recent.meditasiClass.meditasiCategory!!.id}" else "0"
        val bundle = Bundle()
        bundle.putString("meditasiId", "${recent.meditasiClass.id}")
        bundle.putString("categoryId", categoryId)
        bundle.putString("source", source)
        MainActivity.getInstance().gotoMeditationFragment(bundle)
    }

    /**
     * Logs a begin event on the first scroll-state change, using the local isScroll latch. It logs
     * an end event when the last visible position plus one equals itemCount, for example position
     * 4 in a 5-item row, and then removes itself so the end event fires only once.
     */
    private fun setRecyclerViewScrollListener() {
        var isScroll = false
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val totalItemCount = recyclerView.layoutManager?.itemCount
                val lastVisibleItem = getLastVisibleItemPosition() + 1
                if (totalItemCount!= null && totalItemCount == lastVisibleItem)
                {
                    Helper.logFirebaseEvent(
                        requireContext(), "end_scroll_aktivasi_terakhir",
                        "End Scroll Aktivasi Terakhir"
                    )
                    if (binding.rvAktivitas != null){
                        binding.rvAktivitas.removeOnScrollListener(scrollListener)
                    }
                }
                if (!isScroll){
                    Helper.logFirebaseEvent(
                        requireContext(), "begin_scroll_aktivasi_terakhir",
                        "Begin Scroll Aktivasi Terakhir"
                    )
                    isScroll = true
                }
            }

        }
        binding.rvAktivitas.addOnScrollListener(scrollListener)
    }

    /**
     * The same begin and end logic for the "pilihan terbaik" row. Any exception, such as
     * requireContext failing after the fragment is detached, is swallowed.
     */
    private fun setRecyclerViewScrollListener2() {
        var isScroll = false
        scrollListener2 = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                try {
                    val totalItemCount = recyclerView.layoutManager?.itemCount
                    val lastVisibleItem = getLastVisibleItemPosition2() + 1
                    if (totalItemCount != null && totalItemCount == lastVisibleItem) {
                        Helper.logFirebaseEvent(
                            requireContext(), "end_scroll_pilihan_terbaik",
                            "End Scroll Pilihan Terbaik"
                        )
                        if (binding.recycleRekom != null) {
                            binding.recycleRekom.removeOnScrollListener(scrollListener2)
                        }
                    }
                    if (!isScroll) {
                        Helper.logFirebaseEvent(
                            requireContext(), "begin_scroll_pilihan_terbaik",
                            "Begin Scroll Pilihan Terbaik"
                        )
                        isScroll = true
                    }
                }catch (e: Exception){

                }
            }

        }


        binding.recycleRekom.addOnScrollListener(scrollListener2)
    }

    /**
     * Serves recycleTime through scrollListener3 and horizontalLayoutManager3. The event names
     * include stageJam. For example, "Begin Scroll Meditasi pagi" becomes
     * "begin_scroll_meditasi_pagi".
     */
    private fun setRecyclerViewScrollListener4() {
        var isScroll = false
        scrollListener3 = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                try {
                    val totalItemCount = recyclerView.layoutManager?.itemCount
                    val lastVisibleItem = getLastVisibleItemPosition3() + 1

                    if (totalItemCount != null && totalItemCount == lastVisibleItem) {
                        val text = "End Scroll Meditasi ${stageJam}"
                        Helper.logFirebaseEvent(
                            requireContext(), text.lowercase(Locale.getDefault())
                                .replace(" ", "_"),
                            text
                        )

                        if (binding.recycleTime != null) {
                            binding.recycleTime.removeOnScrollListener(scrollListener3)
                        }
                    }

                    if (!isScroll) {
                        val text = "Begin Scroll Meditasi ${stageJam}"
                        Helper.logFirebaseEvent(
                            requireContext(), text.lowercase(Locale.getDefault())
                                .replace(" ", "_"),
                            text
                        )
                        isScroll = true
                        Helper.sendAmplitude(requireContext(), "scroll_meditasi_waktu", "waktu", stageJam)
                    }
                }catch (e: Exception){

                }
            }

        }


        binding.recycleTime.addOnScrollListener(scrollListener3)
    }

    /**
     * No mood for today shows the mood picker. A stored mood shows the result card, its emoji and
     * its emotions, then requests mood data and mood journals.
     */
    override fun setupMood(mood: MoodToday2) {
        if (mood.data == null){
            binding.shimmerMood.visibility = View.GONE
            binding.llMood.visibility= View.VISIBLE
            binding.layoutMood.visibility= View.VISIBLE
            binding.moodResult.visibility = View.GONE
        }else
        {
            binding.shimmerMood.visibility = View.GONE
            binding.llMood.visibility = View.GONE
            binding.layoutMood.visibility = View.GONE
            binding.moodResult.visibility = View.VISIBLE
            val feeling = mood.data?.feeling
            binding.tvPerasaan.text = feeling
            // The feeling text must match one of the five labels exactly. Any other text leaves
            // the icon unchanged.
            when (feeling) {
                "Baik" -> {
                    binding.ivMood.setImageDrawable(resources.getDrawable(R.drawable.ic_mood_emoji_happy))
                }

                "Biasa" -> {
                    binding.ivMood.setImageDrawable(resources.getDrawable(R.drawable.ic_mood_emoji_neutral))
                }

                "Buruk" -> {
                    binding.ivMood.setImageDrawable(resources.getDrawable(R.drawable.ic_mood_emoji_sad))
                }

                "Sangat Buruk" -> {
                    binding.ivMood.setImageDrawable(resources.getDrawable(R.drawable.ic_mood_emoji_very_sad))
                }

                "Sangat Baik" -> {
                    binding.ivMood.setImageDrawable(resources.getDrawable(R.drawable.ic_mood_emoji_very_happy))
                }
            }
            val detail = mood.data?.details

            var text = ""

            // Joins the emotion names with ", " and cuts the result to 17 characters plus "...".
            // For example, "Calm, Happy, Relieved" becomes "Calm, Happy, Reli...".
            for (i in detail!!.indices) {
                text += detail[i].moodName.name
                if (i != detail.size - 1) {
                    text += ", "
                }
            }

            if (text.length > 17) {
                text = text.substring(0, 17) + "..."
            }
            binding.tvEmosi.text = "Emosi : $text"
            // Mood data is requested twice, once with false and once with true.
            homePresenter.getDataMood(false)
            homePresenter.getDataMood(true)

            homePresenter.getDataJournal()

        }
    }

    /**
     * Only fills the GlobalVar mood cache, and only while it is still null.
     */
    override fun setupMoodAll(list: List<Mood>?) {
        if (!list.isNullOrEmpty()){
            if (GlobalVar.getInstance().moodList == null){
                GlobalVar.getInstance().moodList = list
            }
        }
    }

    /**
     * Converts each Meditation into an OnboardingMeditation and shows at most two of them. With
     * one item, the view switches to wrap-content (non-sleep) or match-parent (sleep) layout
     * params. With none, the list view is hidden. The sleep flag chooses the row.
     */
    override fun setupRekomMood(data: MutableList<Meditation>?, sleep: Boolean) {
        if (!data.isNullOrEmpty()) {
            binding.shimmerRekom.visibility = View.GONE
            if(!sleep){
                val listTemp = ArrayList<OnboardingMeditation>()

                for (i in data){
                    val meditation = OnboardingMeditation()
                    meditation.setClass2(i)
                    listTemp.add(meditation)
                }
                rekomList.clear()
                binding.lnRekomdasi.visibility = View.VISIBLE
                binding.recycleRekom.visibility = View.VISIBLE
                if(listTemp.size < 2){
                    if(listTemp.size == 0){
                        binding.recycleRekom.visibility = View.GONE
                    } else {
                        setRecycleViewHorizontal3(binding.recycleRekom, context)
                        rekomList.addAll(listTemp)
                        val param = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            0F
                        )
                        binding.recycleRekom.layoutParams = param
                    }
                } else {
                    // With two or more results, only the first two (slice(0..1)) are kept.
                    rekomList.addAll(listTemp.slice(0..1))
                }
                rekomAdapter.notifyDataSetChanged()
                if(rekomList.size > 2){
                    setRecyclerViewScrollListener2()
                }
            } else {
                val listTemp = ArrayList<OnboardingMeditation>()

                for (i in 0 until data.size){
                    val meditation = OnboardingMeditation()
                    meditation.setClass2(data[i])
                    listTemp.add(meditation)
                }
                lelapList.clear()
                binding.recycleLelap.visibility = View.VISIBLE
                if(listTemp.size < 2){
                    if(listTemp.size == 0){
                        binding.recycleLelap.visibility = View.GONE
                    } else {
                        lelapList.addAll(listTemp)
                        val param = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            0F
                        )
                        binding.recycleLelap.layoutParams = param
                    }
                } else {
                    lelapList.addAll(listTemp.slice(0..1))
                }
                if(isLog()){
                    Log.e("tag", "========== noted: lelap size ${lelapList.size}")
                }
                lelapAdapter.notifyDataSetChanged()
            }
        }
        // Checked after either branch, so a sleep callback also hides the recommendation section
        // while rekomList is empty.
        if(rekomList.size == 0 ){
            binding.lnRekomdasi.visibility = View.GONE
        }
    }

    /**
     * Caches the promo, builds the banner text and starts the countdown when the promo has not
     * expired yet. It always requests payment details afterwards.
     */
    override fun setupPromo(data: Promotion.DataPromo) {
        if(GlobalVar.getInstance().dataPromo == null){
            GlobalVar.getInstance().dataPromo = data
        }

        var showPromo = false
        var temp : Int? = -1

        val dateUntil = getDateServer(data.until)
        val currentDate = Date().time
        val diff: Long = dateUntil.time - currentDate

        if (diff > 0) {
            // For example, two details with 50 percent off "Paket A" and "Paket B" give "Diskon
            // 50% Paket A dan Paket B". temp holds the previous discount, so a repeated percentage
            // is written only once. A value of 0 or 100 gives "Gratis ". Any value outside 1 to 99
            // is shown as a formatted price.
            val promoTxt = buildString {
                for (i in 0 until data.detail.size) {
                    val discountValue = data.detail[i].discountValue
                    if (discountValue == 100 || discountValue == 0) {
                        append("Gratis ".takeIf { i == 0 } ?: "")
                    } else if (discountValue!! in 1..99) {
                        append("Diskon ".takeIf { i == 0 } ?: "")
                        append(if (temp != discountValue) "$discountValue% " else "")
                    } else {
                        append("Diskon ".takeIf { i == 0 } ?: "")
                        append("${getFormatPrice(discountValue)} ")
                    }
                    append(
                        "${data.detail[i].packageData.name}"
                    )
                    append(" dan ".takeIf { data.detail.size > 1 && i == 0 } ?: "")
                    // Hide the promo once any of its packages is already owned
                    val owned = if(data.detail[i].packageData.packageType == "meditasi"){
                        GlobalVar.getInstance().isPremium
                    } else {
                        GlobalVar.getInstance().isActive
                    }
                    if (owned) {
                        showPromo = true
                    }
                    temp = data.detail[i].discountValue
                }
            }

            // showPromo being true here means an owned package was found, so the banner is hidden.
            if(showPromo) {
                binding.bottomLayout.visibility = View.GONE
            } else {
                binding.bottomLayout.visibility = View.VISIBLE
                binding.tvPromo.text = promoTxt
                // The countdown shows the hours, minutes and seconds left and hides the banner
                // when the promo expires.
                timer = PromoCountDownTimer(diff, this)
                timer!!.start()
            }
        } else {
            binding.bottomLayout.visibility = View.GONE
        }
        // Requested even when the promo has expired, so a pending payment can still switch the
        // bottom bar to "continue payment".
        homePresenter.paymentDetail()
    }

    /**
     * Builds the HTML promo text and two running totals, then packs them into one string for
     * showDialogVoucher. The format is text, "</b>***tagihan***", total price, "***tagihan***",
     * discounted sum. The last detail processed sets discountType, except that a free detail sets
     * it only when it is the first one.
     */
    private fun showPromo() {
        var totalTagihan = 0
        var discount = 0
        var temp : Int? = -1
        var discountType = ""
        logFirebaseEvent(requireContext(), "click_floating_card", "Click Floating Card")
        val promo = GlobalVar.getInstance().dataPromo!!

        val promoTxt = buildString {
            append("Yeay! Kamu mendapatkan ")
            for (i in 0 until promo.detail.size) {
                val priceTotal = promo.detail[i].packageData.priceTotal!!
                totalTagihan += priceTotal
                val discountValue = promo.detail[i].discountValue

                if (discountValue == 100 || discountValue == 0) {
                    if (i == 0) {
                        append("Gratis ")
                        discountType = "free"
                    }
                } else if (discountValue!! in 1..99) {
                    append("<b>Diskon ".takeIf { i == 0 } ?: "")
                    append(if (temp != discountValue) "$discountValue% " else "")
                    // The second total sums the price after discount, with integer math. For
                    // example, 100000 at 33 percent gives 100000 - 3300000/100 = 67000. A fixed
                    // discount of 25000 on 100000 gives 75000. Free items add nothing.
                    discount += (priceTotal - (discountValue * priceTotal / 100))
                    discountType = "percentage"
                } else {
                    append("<b>Diskon ".takeIf { i == 0 } ?: "")
                    append("${getFormatPrice(discountValue)} ")
                    discount += (priceTotal - discountValue)
                    discountType = "fixed"
                }
                if(isLog()){
                    Log.e("tag", "====== noted: totaldiskon ${discount}")
                }
                append(
                    "Paket ${promo.detail[i].packageData.totalSession} Sesi Konseling Plus ${
                        promo.detail[i].packageData.category?.replaceFirstChar {
                            it.uppercase(Locale.ROOT)
                        }
                    } "
                )
                // Non-meditation packages get a channel label: konseling becomes Chat, video
                // becomes Vidcall, and other types are capitalised, so "call" becomes "Call".
                if(promo.detail[i].packageData.packageType != "meditasi"){
                    var packageType = promo.detail[i].packageData.packageType!!
                        .replaceFirstChar {
                            if (it.isLowerCase()) it.titlecase(
                                Locale.getDefault()
                            ) else it.toString()
                        }
                    if (promo.detail[i].packageData.packageType == "konseling") {
                        packageType = "Chat"
                    }
                    if (promo.detail[i].packageData.packageType == "video") {
                        packageType = "Vidcall"
                    }
                    append(" via $packageType selama ${promo.detail[i].packageData.expiredDays} Hari")
                }
                append(" dan ".takeIf { promo.detail.size > 1 && i == 0 } ?: "")
                temp = promo.detail[i].discountValue
            }
        }
        val dataPromo = "$promoTxt</b>***tagihan***$totalTagihan***tagihan***$discount"
        showDialogVoucher(dataPromo, requireActivity(), this, discountType)
    }

    /**
     * Redeems the cached promo voucher.
     */
    override fun onClickPositiveVoucher() {
        logFirebaseEvent(requireContext(), "click_lanjutkan_promo", "Click Lanjutkan Promo")
        homePresenter.redeemVoucher(GlobalVar.getInstance().dataPromo!!.voucher)
    }

    /**
     * Requires a pending payment. Without a midtransUrl, it opens the waiting screen typed
     * "meditasi" only when every package is meditasi. For example, packages of types meditasi and
     * video give "konseling". With a URL, it opens the meditation waiting screen.
     */
    fun gotoWaiting(){
        if(paymentDetail!=null){
            if(paymentDetail!!.midtransUrl == null){
                if(isLog()){
                    Log.e("tag", "======= noted: paymentDetail $paymentDetail")
                }

                val type = if (paymentDetail!!.packagePayment != null){
                    if(paymentDetail!!.packagePayment!!.packageType == "meditasi"){
                        "meditasi"
                    } else {
                        "konseling"
                    }
                } else {
                    if (paymentDetail!!.detailPackage != null){
                        var temp = "meditasi"
                        for (it in paymentDetail!!.detailPackage!!){
                            if(it.packageDetail.packageType != "meditasi"){
                                temp = "konseling"
                            }
                        }
                        temp
                    } else {
                        "meditasi"
                    }
                }

                val intent = Intent(activity, WaitingActivity::class.java)
                intent.putExtra("type", type)
                intent.putExtra("wantHome", true)
                requireActivity().startActivityForResult(intent, 9)
            }
            else{
                val i = Intent(activity, WaitingMeditationActivity::class.java)
                requireActivity().startActivityForResult(i, 9)
            }
        }
        else{
            showToast(requireContext(), "Tidak ada pembayaran pending")
        }
    }

    override fun goToBerlangganan() {
        val i = Intent(activity, LanggananActivity::class.java)
        requireActivity().startActivityForResult(i, 9)
    }

    /**
     * Sets a payment reminder three hours before expiry, so an expiry at 18:00 gives 15:00, moving
     * to the previous day when needed. It then logs the event, marks the payment pending,
     * schedules the job and opens the payment page.
     */
    override fun gotoPayment(url: String, code: String, expiredDate: String) {
        // No expiry time (an empty string) sets no payment reminder.
        if (expiredDate != "") {
            val calendar = Calendar.getInstance()
            calendar.time = Helper.getDateServer2(expiredDate)
            calendar.add(Calendar.HOUR, -3)
            AlarmReceiver().setPaymentAlarm(requireContext(), Helper.getFullDateFromDate3(calendar.time)!!,
                Helper.getHourFromDate6(calendar.time)!!, "payment")
        }
        sendEvent("web_view_payment", "promo_home", code)
        GlobalVar.getInstance().setPending(true)

        startThankYouService()

        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("url", url)
        requireActivity().startActivityForResult(intent, 9)
    }

    /**
     * Reloads today's mood and, while "is_show_rating" is set, the rating data.
     */
    fun refreshMood(){
        if (Helper.isLog())Log.e("tag", "============ refresh mood")
        homePresenter.getMoodToday()
        if (Prefs.getBoolean("is_show_rating", false)){
            homePresenter.getDataRating()
        }
    }

    override fun showDialogFailPayment() {
        Helper.showDialogPaymentContext(activity as Activity, this)
    }

    override fun onClickPositive() {
        gotoWaiting()
    }

    /**
     * Runs the home tour once. It needs "tooltip_home" to be true and clears it, and it sets the
     * meditation and mood tracker tooltip prefs. The list is chosen by userAs and by whether any
     * recent counseling or journal exists. The first page starts 500 ms after scrolling to the
     * top.
     */
    private fun showTooltip() {
        try {
            if (!(context as Activity).isFinishing && Prefs.getBoolean("tooltip_home", false)) {
                binding.nsHome.smoothScrollTo(0, 0)

                val viewTooltip = if (userAs == "b2c") {
                    if (!isHaveRecentCounseling && !isHaveRecentJournal) viewTooltipHomeNoActivity
                    else viewTooltipHomeWithActivity
                } else {
                    if (!isHaveRecentCounseling && !isHaveRecentJournal) viewTooltipNoActivityB2b
                    else viewTooltipWithActivityB2b
                }

                val tooltipText = if (userAs == "b2c") {
                    if (!isHaveRecentCounseling && !isHaveRecentJournal) tooltipHomeTextNoActivity
                    else tooltipHomeTextWithActivity
                } else {
                    if (!isHaveRecentCounseling && !isHaveRecentJournal) tooltipNoActivityB2b
                    else tooltipWithActivityB2b
                }

                Prefs.putBoolean("tooltip_home", false)
                Prefs.putBoolean("popupmeditasi", true)
                Prefs.putBoolean("mood_tracker", true)
                Handler().postDelayed({ showTooltipMood(0, viewTooltip, tooltipText) }, 500)

            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the tooltip for one page. Page 0 shows a skip button, and the last page says "Oke,
     * paham" and fills the width. "Lanjut" dismisses the tooltip, scrolls and schedules the next
     * page 500 ms later. The tour ends early if the next anchor is not found as a RelativeLayout.
     */
    private fun showTooltipMood(page: Int, viewTooltip: List<Int>, tooltipText: List<String>) {
        try {
            val expandedView = if (page == 0) {
                requireActivity().findViewById<ViewGroup>(viewTooltip.get(page))
            } else {
                requireActivity().findViewById<ViewGroup>(viewTooltip.get(page))
            }
            if (!(context as Activity).isFinishing && expandedView != null) {
                val tooltip = SimpleTooltip.Builder(activity)
                    .anchorView(expandedView)
                    .text(tooltipText.get(page))
                    .backgroundColor(resources.getColor(R.color.colorWhite))
                    .arrowColor(resources.getColor(R.color.colorWhite))
                    .textColor(resources.getColor(R.color.textColor))
                    .gravity(Gravity.BOTTOM)
                    .contentView(R.layout.tooltip_custom_new, R.id.tv_tooltip)
                    .highlightShape(1)
                    .animated(true)
                    .transparentOverlay(false)
                    .dismissOnOutsideTouch(false)
                    .dismissOnInsideTouch(false)
                    .focusable(true)
                    .build()
                val btnskip = tooltip.findViewById<TextView>(R.id.btn_skip)
                val btn = tooltip.findViewById<Button>(R.id.btn_tooltip)

                if (page == 0) {
                    btnskip.visibility = View.VISIBLE
                    btnskip.setOnClickListener { tooltip.dismiss() }
                    btn.text = "Lanjut"
                } else if (page == viewTooltip.size-1) {
                    btn.text = "Oke, paham"
                    btn.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    btnskip.visibility = View.GONE
                } else {
                    btn.text = "Lanjut"
                    btn.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    btnskip.visibility = View.GONE
                }
                btn.setOnClickListener {
                    if (tooltip.isShowing) tooltip.dismiss()
                    if (page + 1 < viewTooltip.size) {
                        val finalPage = page + 1
                        val layoutId = requireActivity().findViewById<RelativeLayout>(viewTooltip.get(finalPage))
                        if (layoutId != null) {
                            // Scroll so the next anchor view is visible before its tooltip shows
                            if (!isHaveRecentCounseling && !isHaveRecentJournal) {
                                // Page numbers refer to different anchors in each list, so these
                                // offsets depend on which list is in use. A page with no matching
                                // case keeps the current scroll.
                                when (finalPage) {
                                    1 -> {binding.nsHome.smoothScrollTo(0, 0)}
                                    2 -> {binding.nsHome.smoothScrollTo(0, 0)}
                                    3 -> binding.nsHome.smoothScrollTo(0, layoutId.bottom)
                                    4 -> {binding.nsHome.smoothScrollTo(0, layoutId.bottom + resources.getDimensionPixelSize(R.dimen.margin_except2))}
                                    5 -> {binding.nsHome.smoothScrollTo(0, layoutId.bottom + resources.getDimensionPixelSize(R.dimen.margin_small))}
                                }
                            } else {
                                when (finalPage) {
                                    1 -> binding.nsHome.smoothScrollTo(0, 0)
                                    2 -> binding.nsHome.smoothScrollTo(0, 0)
                                    3 -> binding.nsHome.smoothScrollTo(0, layoutId.bottom)
                                    4 -> binding.nsHome.smoothScrollTo(0, layoutId.bottom)
                                    5 -> binding.nsHome.smoothScrollTo(0, layoutId.bottom + resources.getDimensionPixelSize(R.dimen.margin_except2))
                                    6 -> binding.nsHome.smoothScrollTo(0, layoutId.bottom + resources.getDimensionPixelSize(R.dimen.margin_small))
                                }
                            }
                            Handler().postDelayed({ showTooltipMood(finalPage, viewTooltip, tooltipText) }, 500)

                        }
                    }
                }
                tooltip.show()
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Analytics records "click_extend" for premium users and "click_buy" otherwise, before the
     * purchase screen opens with the given source.
     */
    fun gotoMeditasi(source : String) {
        if (GlobalVar.getInstance().isPremium) {
            sendEvent2("click_extend", source, "meditasi")
        } else {
            sendEvent2("click_buy", source, "meditasi")
        }

        val intent = Intent(activity, BuyMeditationActivity::class.java)
        intent.putExtra("source", source)
        requireActivity().startActivityForResult(intent, 9)
    }

    /**
     * Logs a buy event for counseling and switches to the counseling fragment with no arguments.
     */
    fun gotoKonseling(source : String) {
        sendEvent2("click_buy", source, "konseling")

        MainActivity.getInstance().gotoCounselingFragment(null)
    }

    /**
     * Walks the session pages one by one. Each ongoing or starting session stores its room id, so
     * the last match wins. For example, with lastPage 3 it asks for page 2 after page 1, then page
     * 3, and then refreshes the badge. A lastPage of 0 or an empty list stops at once.
     */
    override fun setupCurrentCounseling(list: ArrayList<SessionHistory?>, lastPage : Int, realPage: Int) {
        if (Helper.isLog())Log.e("tag", "============ noted: setupCurrentCounseling $lastPage=====$realPage")
        if (list.isNotEmpty()) {
            for (item in list.filterNotNull()) {
                if (Helper.isLog())Log.e("tag", "============ noted: size list arr ${list.size}=====${item.status}")
                if (item.status == "ongoing" || item.status == "starting") {
                    GlobalVar.getInstance().setRoomMember(item.peldavikRoomId?.toLongOrNull())
                }
            }
        }

        if (realPage != lastPage && lastPage != 0 && list.isNotEmpty()) {
            homePresenter.getDataCurrentCounseling(realPage + 1)
        } else {
            MainActivity.getInstance().refreshBadge(true)
        }
    }

    /**
     * Greets the user with the first word of the stored user name, so "First Last" gives "Hai,
     * First". Hours 5-8 are pagi, 9-14 siang, 15-19 sore and anything else malam. The hour is the
     * text before the first colon of the formatted time.
     */
    private fun cekDataMeditasiTime() {
        val currentDate = Calendar.getInstance()
        var nama = ""

        nama = if (Helper.getDecrypt("user") == null)
            ""
        else {
            val str = Helper.getDecrypt("user") as String
            val splt = str.split(" ")
            splt[0]
        }
        binding.tvGreeting.text = "Hai, $nama"

        val timee = Helper.getHourFromDate(currentDate.time)
        val time = timee!!.split(":")

        if (Helper.isLog())Log.e("jam", "====== jam $time")

        stageJam = ""
        if (time[0].toInt() in 5 until 9) {
            stageJam = "pagi"
            binding.tvHeaderTime.text = "Meditasi Pagi Hari"
        } else if (time[0].toInt() in 9 until 15) {
            stageJam = "siang"
            binding.tvHeaderTime.text = "Meditasi Rehat Siang"
        } else if (time[0].toInt() in 15 until 20) {
            stageJam = "sore"
            binding.tvHeaderTime.text = "Meditasi Sore Hari "
        } else {
            stageJam = "malam"
            binding.tvHeaderTime.text = "Meditasi Hening Malam"
        }

        // Sends the hour as plain text, for example "7". The result arrives in setupRekomTime.
        homePresenter.getRecomTime("" + time[0].toInt())

        // Shows the sleep diary at most once per date, and only between 04:00 and 19:59. An open
        // at 03:00 does not stamp the date, so an open at 07:00 the same day still shows the
        // dialog.
        val sleep = Prefs.getString("sleep_date", "")
        if (sleep != Helper.getFullDateFromDate3(currentDate.time)) {
            if (time[0].toInt() in 4 until 20) {
                Prefs.putString("sleep_date", Helper.getFullDateFromDate3(currentDate.time))
                showSleepDiary()
            }
        }
    }

    /**
     * "Yes" opens the fixed sleep journal. "No" and the close icon only dismiss. The dialog cannot
     * be cancelled with back.
     */
    private fun showSleepDiary() {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialog_sleep_diary)
        val window = dialog.window
        window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        val addMood: Button = dialog.findViewById(R.id.btn_yes)
        val close: Button = dialog.findViewById(R.id.btn_no)
        val cancel: ImageView = dialog.findViewById(R.id.iv_close)
        cancel.setOnClickListener {
            dialog.dismiss()
        }
        addMood.setOnClickListener {
            dialog.dismiss()

            val bundle = Bundle()
            bundle.putString("categoryId", "37702423-e12f-4a79-a246-582d4c177579")
            bundle.putString("id", "61eba86f-58b1-40ab-a91b-e8f75df5f305")
            MainActivity.getInstance().gotoJournalFragment(bundle)
        }
        close.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Records the time label in GlobalVar, then replaces the time row. An empty result hides the
     * row, and more than two items add the scroll listener.
     */
    override fun setupRekomTime(data: List<MeditationTime.DataRecent>?, time: String) {
        waktuList.clear()
        GlobalVar.getInstance().timeMeditasi = time
        if (Helper.isLog())Log.e("tag", "============= noted: setuprekomtime $time===${data?.size}")
        if (!data.isNullOrEmpty()) {
            binding.shimmerTime.visibility = View.GONE
            binding.rvTime.visibility = View.VISIBLE

            waktuList.addAll(data)
            waktuAdapter.notifyDataSetChanged()
        } else {
            binding.rvTime.visibility = View.GONE
        }

        if (waktuList.size > 2) setRecyclerViewScrollListener4()
    }

    /**
     * Opens the tapped time-of-day meditation with source "meditasi_waktu".
     */
    override fun OnClick(recent: MeditationTime.DataRecent, view: View) {
        Helper.logFirebaseEvent(requireContext(),"Click Meditasi $stageJam".lowercase(Locale.getDefault()).replace(" ","_"),"Click Meditasi $stageJam")
        Helper.sendAmplitude(requireContext(),"click_meditasi_waktu","waktu",stageJam)

        val bundle = Bundle()
        bundle.putString("meditasiId", "${recent.class_.id}")
        bundle.putString("categoryId", "${recent.class_.categoryId}")
        bundle.putString("source", "meditasi_waktu")
        MainActivity.getInstance().gotoMeditationFragment(bundle)
    }


    override fun setupJurnal(list: List<JournalIndex.DataResult>?) {
        if(!list.isNullOrEmpty()){
            // Walks the journals in id order. A journal counts as in progress when its status is
            // "p" and totalHistory leaves a remainder of pages. For example, 7 histories over 5
            // pages shows progress 2/5, while 10 over 5 does not. isHaveRecentJournal ends with
            // the value set by the last entry that has a non-null history.
            list.sortedBy { it.id }.forEach { m->
                if(m.totalHistory!=null){
                    // a journal is in progress when its history does not fill whole rounds of pages
                    if(m.totalHistory!!>0){
                        if(m.totalHistory!! % m.totalPages!!>0 && m.status=="p"){

                            binding.layoutRecent.visibility=View.VISIBLE
                            binding.lnLanjutkanJournal.visibility=View.VISIBLE

                            isHaveRecentJournal = true
                            binding.tvNextJournal.text = m.title
                            binding.tvNextJournalProgress.text = (m.totalHistory!! % m.totalPages!!).toString() + "/${m.totalPages}"
                            binding.indicatorNextJournal.progress = m.totalHistory!! % m.totalPages!!
                            binding.indicatorNextJournal.max = m.totalPages!!

                            selectedJournalId = m.id
                            selectedCategoryJournalId = m.categoryId
                        }else{
                            isHaveRecentJournal = false
                        }
                    }else{
                        isHaveRecentJournal = false
                    }
                }
            }
        }
    }

    /**
     * Sends "begin_scroll_home" whenever the scroll position returns to the top.
     */
    private fun detectScroll() {
        if(binding.nsHome!=null){
            binding.nsHome.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
                if(scrollY==0){
                    Helper.sendAmplitude(requireContext(),"begin_scroll_home")
                }

                if (scrollY == v.measuredHeight - v.getChildAt(0).measuredHeight) {
                    Helper.sendAmplitude(requireContext(),"end_scroll_home")
                }
            })

        }
    }

    /**
     * Schedules ThankYouService as job id 1 unless Helper.isJobServiceOn reports it already on.
     * The 1 ms latency and 1 ms deadline with any network make it run almost immediately.
     */
    fun startThankYouService() {
        val TAG = "tag"
        val jobScheduler = requireActivity().getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler

        if(!Helper.isJobServiceOn(requireContext(),1)) {
            val componentName = ComponentName(requireContext(), ThankYouService::class.java)
            val jobInfo = JobInfo.Builder(1, componentName)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setMinimumLatency(1)
                .setOverrideDeadline(1)
                .build()

            val resultCode = jobScheduler.schedule(jobInfo)
            if (resultCode == JobScheduler.RESULT_SUCCESS) {
                if (Helper.isLog())
                    Log.e(TAG, "Job scheduled!")
            } else {
                if (Helper.isLog())
                    Log.e(TAG, "Job not scheduled")
            }
        }
    }

    /**
     * Resets the pending state. It cancels on the server each payment whose expiry has passed and
     * keeps the rest. For each pending payment, it shows the "continue payment" bar when its
     * package id equals the first promo detail's package id. paymentDetail ends as the last
     * pending payment in list order.
     */
    override fun setupPaymentDetail(list: List<PaymentDetail.PaymentData>) {
        paymentDetail = null
        GlobalVar.getInstance().isPending = false

        var isPendingTransaction=false

        // With a cached promo, the bar starts in promo mode. The loop below may switch it to
        // continue mode.
        if(GlobalVar.getInstance().dataPromo!=null){
            binding.lnPromo.visibility=(View.VISIBLE)
            binding.lnLanjut.visibility=(View.GONE)
        }else{
            binding.bottomLayout.visibility=(View.GONE)
        }

        if (list.isNotEmpty()) {
            // keep payments that have not expired yet, cancel the expired ones
            val listPending = arrayListOf<PaymentDetail.PaymentData>()
            list.forEachIndexed { i, m ->
                val longdiff: Long = Helper.getDateServer(m.expiredPayment).time - Date().time

                if(Helper.isLog())
                    Log.e("tag","=========== noted longdiff home $longdiff====${Helper.getFullDateFromDate4(Date())}")

                if(longdiff>0){
                    listPending.add(m)
                    isPendingTransaction=true
                }else{
                    if(Helper.isLog())
                        Log.e("tag","======== noted: cancel payment ${m.id}")
                    homePresenter.cancelPayment("${m.id}")
                }
            }

            if(isPendingTransaction){
                GlobalVar.getInstance().isPending=true
                listPending.forEachIndexed { i, m ->
                    if (m.packagePayment != null) {
                        if(Helper.isLog())
                            Log.e("tag","====== noted: ada pending packagePayment${m.packagePayment!!.id}")
                        paymentDetail=m
                        if(m.packagePayment!!.id!=null){
                            if (GlobalVar.getInstance().dataPromo!=null) {
                                if ((GlobalVar.getInstance().dataPromo!!.detail[0] as Promotion.DataDetail).packageId == paymentDetail!!.packagePayment!!.id) {
                                    binding.bottomLayout.visibility = (View.VISIBLE)
                                    binding.lnPromo.visibility = (View.GONE)
                                    binding.lnLanjut.visibility = (View.VISIBLE)
                                    binding.tvLanjut.text = "Paket "+paymentDetail!!.packagePayment!!.name.toString()
                                }
                            }else{
                                binding.bottomLayout.visibility = (View.GONE)
                            }
                        }
                    } else {
                        m.detailPackage?.forEach { detail ->
                            if(Helper.isLog())
                                Log.e("tag","====== noted: ada pending detail package ${detail.packageId}")
                            paymentDetail=m
                            if(GlobalVar.getInstance().dataPromo!=null){
                                if((GlobalVar.getInstance().dataPromo!!.detail[0] as Promotion.DataDetail).packageId==detail.packageId){
                                    binding.bottomLayout.visibility=(View.VISIBLE)
                                    binding.lnPromo.visibility=(View.GONE)
                                    binding.lnLanjut.visibility=(View.VISIBLE)
                                    binding.tvLanjut.text = "Paket "+detail.packageDetail.name
                                }
                            }else{
                                binding.bottomLayout.visibility=(View.GONE)

                            }
                        }
                    }
                }
            }
        }

        // The job is scheduled at the end of every call, with or without pending payments.
        startThankYouService()
    }

    /**
     * Appends to the practice list and shows its section. A null or empty result hides it.
     */
    override fun setupDataLatihan(list: List<MeditationLatihan2.MeditationRows>?) {
        if (!list.isNullOrEmpty()){
            latihanList.addAll(list)
            latihanAdapter.notifyDataSetChanged()

            binding.shimmerLatihan.visibility=(View.GONE)
            binding.lnLatihan.visibility=(View.VISIBLE)
        }else{
            binding.lnLatihan.visibility=(View.GONE)
        }
    }

    /**
     * Sends the practice title lowercased with underscores as the analytics value, then opens the
     * meditation with source "latihan".
     */
    override fun OnClick(latihan: MeditationLatihan2.MeditationRows, view: View) {
        Helper.logFirebaseEvent(requireContext(),"latihan ${latihan.title}".lowercase(Locale.getDefault()).replace(" ","_"),"latihan ${latihan.title}")
        Helper.sendAmplitude(requireContext(),"click_meditasi_latihan","title",latihan.title!!.lowercase(Locale.getDefault()).replace(" ","_"))
        val bundle = Bundle()
        bundle.putString("meditasiId", "${latihan.id}")
        bundle.putString("categoryId", "${latihan.category.id}")
        bundle.putString("source", "latihan")
        MainActivity.getInstance().gotoMeditationFragment(bundle)
    }

    /**
     * Warns that redeeming the promo replaces the active transaction. Redeem cancels the current
     * pending payment, requests payment details again and opens the promo dialog. The other button
     * continues the earlier payment through gotoWaiting.
     */
    fun showPendingPromo(){
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val ivDialog = dialog.findViewById<ImageView>(R.id.iv_dialog)
        val tvTitle = dialog.findViewById<TextView>(R.id.tv_title)
        val tvDetail = dialog.findViewById<TextView>(R.id.tv_detail)

        val btnNext = dialog.findViewById<Button>(R.id.btn_next)
        val btnCancel = dialog.findViewById<Button>(R.id.btn_cancel)
        val btnClose = dialog.findViewById<ImageButton>(R.id.btn_close)

        ivDialog.setImageResource(R.drawable.popup_diskon)
        tvTitle.text = "Mau membeli paket ini?"
        tvDetail.text = "Dengan membeli Paket Promo ini, maka transaksi kamu yang sedang aktif akan digantikan dengan transaksi baru."

        btnNext.setText("Redeem Paket Promo Sekarang")
        btnNext.setOnClickListener {
            dialog.dismiss()
            homePresenter.cancelPayment("${paymentDetail!!.id}")
            homePresenter.paymentDetail()
            showPromo()
        }
        btnCancel.setText("Lanjutkan Transaksi Sebelumnya")
        btnCancel.setOnClickListener {
            dialog.dismiss()

            gotoWaiting()
        }
        btnClose.visibility=(View.VISIBLE)
        btnClose.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Shows the day streak. When "luckyPoint" is exactly 3 and the banner was not hidden today, it
     * shows the lucky banner with an endless 2-second pulse from 0.8 to full scale and back. A
     * missing key makes getInt throw, and the exception is only printed.
     */
    override fun setStatistic(data: JSONObject) {
        try{
            binding.tvStreak.text = "${data.getInt("day")}"
            val scale = 0.8f
            val pvhX: PropertyValuesHolder = PropertyValuesHolder.ofFloat(
                View.SCALE_X, 0.8f, 1f)
            val pvhY: PropertyValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, scale, 1f)
            val animator: ObjectAnimator =
                ObjectAnimator.ofPropertyValuesHolder(binding.rvLucky, pvhX, pvhY)

            if(data.getInt("luckyPoint")==3){
                if(Prefs.getString("lucky_date","")!=Helper.getFullDateFromDate3(Date())){
                    binding.rvLucky.visibility=(View.VISIBLE)
                    animator.duration = 2000 // set the duration of the animation in milliseconds
                    animator.interpolator = AccelerateDecelerateInterpolator()
                    animator.repeatCount = ValueAnimator.INFINITE // set the animation to repeat indefinitely
                    animator.repeatMode = ValueAnimator.REVERSE

                    animator.start()//start it
                    binding.imgLucky.setOnClickListener { view -> onClick(view) }
                    binding.imgHide.setOnClickListener { view -> onClick(view) }
                }else{
                    binding.rvLucky.visibility=(View.GONE)
                }
            }else{
                binding.rvLucky.visibility=(View.GONE)
            }
        }catch (e:IllegalStateException){
            e.printStackTrace()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Reads the user's locally saved finished sessions on the disk executor. If there are any, it
     * builds {"timezone": ..., "meditationData": [...]} with one object per record and posts it on
     * the UI thread. The org.json object is reparsed into a Gson JsonObject for the presenter.
     * With no activity attached, nothing is posted.
     */
    fun lemparMeditasi() {
        // menjalankan sinkronisasi meditasi
        val finishDatabase = AppDatabase.getInstance(context)
        AppExecutors.getInstance().diskIO().execute {
            val localFinish = finishDatabase.finishDao()
                .loadFinishByUserId(Helper.getDecrypt("user_id"))
            if (localFinish.isNotEmpty()) {
                // Remembers exactly which records went into this sync, so setSync deletes only
                // these.
                sentFinish = localFinish
                val meditationData = JSONObject()
                val timezone = TimeZone.getDefault().id
                meditationData.put("timezone", timezone)

                val arrayMeditation = JSONArray()

                for (finish in localFinish) {
                    val jsonMeditation = JSONObject()
                    jsonMeditation.put("classId", finish.classId)
                    jsonMeditation.put("sessionId", finish.sessionId)
                    jsonMeditation.put("status", finish.status)
                    jsonMeditation.put("duration", finish.duration)
                    jsonMeditation.put("createdAt", finish.createdAt)
                    arrayMeditation.put(jsonMeditation)
                }

                meditationData.put("meditationData", arrayMeditation)

                activity?.runOnUiThread {
                    val json = JsonParser().parse(meditationData.toString()) as JsonObject
                    homePresenter.postSync(json)
                }

            }
        }
    }

    /**
     * This runs after a sync has been posted, and removes only the local finish records that were
     * sent, so records saved during the request stay for the next sync.
     */
    override fun setSync() {
        val finishDatabase = AppDatabase.getInstance(context)
        val sent = sentFinish
        AppExecutors.getInstance().diskIO().execute {
            // When sentFinish is null, it falls back to deleting every record currently stored for
            // the user. Each delete runs on its own new thread.
            val localFinish = sent ?: finishDatabase.finishDao()
                .loadFinishByUserId(Helper.getDecrypt("user_id"))

            for (finish in localFinish) {
                Thread {
                    finishDatabase.finishDao().delete(finish)
                    if (Helper.isLog()){
                        Log.e("tag", "======== noted: finish delete " + finish.userId)
                    }
                }.start()
            }
        }
    }

    /**
     * Sends an analytics event with parallel key and value lists: source, package_name from code,
     * and package_type fixed to "voucher".
     */
    fun sendEvent(event: String, source: String, code: String) {


        val list = ArrayList<String>()
        list.add("source")
        list.add("package_name")
        list.add("package_type")

        val list1 = ArrayList<String>()
        list1.add(source)
        list1.add(code)
        list1.add("voucher")

        Helper.sendAmplitude(requireContext(), event, list, list1)
    }

    /**
     * Same as sendEvent, with only source and package_type.
     */
    fun sendEvent2(event: String, source: String, type: String) {


        val list = ArrayList<String>()
        list.add("source")
        list.add("package_type")

        val list1 = ArrayList<String>()
        list1.add(source)
        list1.add(type)


        Helper.sendAmplitude(requireContext(), event, list, list1)
    }

    /**
     * Shows at most two mood journals, and a single journal fills the width through match-parent
     * params. A null or empty list leaves the row as it was, because the clear happens inside the
     * check.
     */
    override fun setupMoodJournal(list: List<JournalIndex.DataResult>?) {
        if (!list.isNullOrEmpty()) {
            val journalList: ArrayList<JournalIndex.DataResult> = ArrayList()
            for (journal in list) {
                journalList.add(journal)
            }

            this.journalList.clear()
            binding.recycleJournal.visibility = View.VISIBLE
            if (journalList.size < 2) {
                if (journalList.size == 0) {
                    binding.recycleJournal.visibility = View.GONE
                } else {
                    this.journalList.addAll(journalList)
                    val layoutParams =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            0f
                        )

                    binding.recycleJournal.layoutParams =
                        layoutParams
                }
            } else {
                this.journalList.addAll(journalList.slice(0..1))
            }


            journalAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Opens the tapped journal with source "rekomendasi_journal".
     */
    override fun OnClick(rekom: JournalIndex.DataResult, view: View) {
        val bundle = Bundle()
        bundle.putString("id", rekom.id)
        bundle.putString("categoryId", rekom.categoryId)
        bundle.putString("source", "rekomendasi_journal")
        MainActivity.getInstance().gotoJournalFragment(bundle)
    }

    /**
     * Opens the pricing screen with the redeemed voucher. When the cached promo has several
     * meditasi details, the last one is attached as "meditasi".
     */
    override fun goVoucher(data: Voucher?) {
        val list = GlobalVar.getInstance().dataPromo.detail
        var dataPackage: DataPackageAll? = null

        for (i in list) {
            if (i.packageData.packageType == "meditasi") {
                dataPackage = i.packageData
            }
        }

        val intent = Intent(activity, PricingMethodActivity::class.java)
        intent.putExtra("voucher", data)
        intent.putExtra("source", "voucher")

        if (dataPackage != null) {
            intent.putExtra("meditasi", dataPackage)
        }
        requireActivity().startActivityForResult(intent, 9)
    }

    /**
     * Opens the counseling topic form with the voucher. For a voucher with several counseling,
     * call or video contents, the last one supplies selectedPackage, jenis and counselingType.
     */
    override fun goVoucherKonseling(data: Voucher?, isFree: Boolean) {
        val intent = Intent(activity, FormTopicCounselingActivity::class.java)

        intent.putExtra("redeem", data?.voucher)
        intent.putExtra("source", "home")
        intent.putExtra("free", isFree)
        intent.putExtra("voucher", data)


        for (i in data?.contents.orEmpty()) {
            if (i.`package`.packageType.toString() == "konseling" || i.`package`.packageType.toString() == "call" || i.`package`.packageType.toString() == "video") {
                intent.putExtra("selectedPackage", i.`package`)
                intent.putExtra("jenis", i.`package`.psychologType)
                intent.putExtra("counselingType", i.`package`.cluster?.counselingType)
            }
        }

        requireActivity().startActivityForResult(intent, 9)
    }

    /**
     * A creation date in the check result marks that a test was taken and stores its date. The
     * home tooltip tour starts here, so it waits for this callback.
     */
    override fun setupAssessment(data: AssessmentCheckModel?) {
        if (data != null) {
            if (data.data.createdAt != null) {
                isAssessmentTest = true
                GlobalVar.getInstance().dateAssessmentTest = data.data.createdAt
            }
        }
        showTooltip()
    }

    /**
     * In expired mode, the dialog offers a new subscription and "Lain Kali" only dismisses. In
     * reminder mode, it shows the days left, and the second button opens the subscription status.
     * Both modes send "dialog_expired" as the purchase source.
     */
    fun showDialogExpired(day: String, ivDrawable: Int, isExpired: Boolean) {
        val dialog = Dialog(activity as Activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val btnNext: Button = dialog.findViewById(R.id.btn_next)
        val btnCancel: Button = dialog.findViewById(R.id.btn_cancel)
        val tvDetail: TextView = dialog.findViewById(R.id.tv_detail)
        val ivDialog: ImageView = dialog.findViewById(R.id.iv_dialog)
        val tvTitle: TextView = dialog.findViewById(R.id.tv_title)
        val btnClose: ImageButton = dialog.findViewById(R.id.btn_close)
        ivDialog.setImageDrawable(ContextCompat.getDrawable(activity as Activity, ivDrawable))

        var source = ""
        if (isExpired) {
            source = "dialog_expired"
            tvTitle.text = "Masa berlaku paket meditasimu telah habis"
            tvDetail.text = "Berlangganan lagi untuk mendapatkan akses dan benefit premium lebih lama"
            btnNext.text = "Berlangganan Sekarang"
            btnCancel.text = "Lain Kali"
        } else {
            tvTitle.text = "Masa berlaku paket akan habis dalam " + day + " hari"
            tvDetail.text = "Segera perpanjang paket meditasimu untuk mendapatkan akses dan benefit premium lebih lama"
            btnNext.text = "Perpanjang Paket"
            btnCancel.text = "Cek Status Paket"
            source = "dialog_expired"
        }

        btnNext.setOnClickListener {
            dialog.dismiss()
            gotoMeditasi(source)
        }
        btnCancel.setOnClickListener {
            dialog.dismiss()
            if (!isExpired) {
                goToBerlangganan()
            }
        }
        btnClose.visibility = View.VISIBLE
        btnClose.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun setupCounselingClient(list: List<UserPackage>, lastPage: Int, realPage: Int) {
    }

    override fun onClickNegative() {
    }

    override fun onClickNegativeVoucher() {
    }

    /**
     * Slider positions: 0 is instant counseling, 1 is plus, 2 is couple, 3 is offline. While an
     * instant package is active, positions 0 to 2 open the counseling fragment. Otherwise each
     * opens its own booking flow. Position 3 only shows a coming-soon dialog.
     */
    override fun onClickCounseling(position: Int) {
        when (position) {
            0 -> {
                if (isHaveRecentCounselingInstant) {
                    MainActivity.getInstance().gotoCounselingFragment(null)
                } else {
                    Helper.sendAmplitude(requireContext(), "click_jadwalkan_sekarang", "type", "konseling_instan")
                    val intent = Intent(activity, CounselingInstantPsychologistActivity::class.java)
                    intent.putExtra("source", "menu_konseling")
                    requireActivity().startActivityForResult(intent, 77)
                }
            }
            1 -> {
                if (isHaveRecentCounselingInstant) {
                    MainActivity.getInstance().gotoCounselingFragment(null)
                } else {
                    val bundle = Bundle()
                    bundle.putBoolean("counselingPlusFromHome", true)
                    MainActivity.getInstance().gotoCounselingFragment(bundle)
                }
            }
            2 -> {
                if (isHaveRecentCounselingInstant) {
                    MainActivity.getInstance().gotoCounselingFragment(null)
                } else {
                    val bundle = Bundle()
                    bundle.putBoolean("counselingCoupleFromHome", true)
                    MainActivity.getInstance().gotoCounselingFragment(bundle)
                }
            }
            3 -> {
                Helper.sendAmplitude(requireContext(), "click_jadwalkan_sekarang", "type", "konseling_offline")
                Helper.showDialogComingSoon(requireContext(), "konseling offline")
                Helper.sendAmplitude(requireContext(), "view_coming_soon")
            }
        }
    }

    /**
     * Parses start and end times as UTC in the "yyyy-MM-dd HH:mm:ss" format and creates a calendar
     * reminder. A parse failure is printed, and the loading dialog and toasts still appear
     * afterwards.
     */
    private fun saveCalendar(title: String, startDate: String, endDate: String) {
        try {
            val simpleDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            simpleDate.timeZone = TimeZone.getTimeZone("UTC")
            val cStart = simpleDate.parse(startDate)
            val cEnd = simpleDate.parse(endDate)

            CalendarHelper.makeNewCalendar(
                activity, "Reminder Konseling",
                "Lanjutkan konseling mu!", cStart!!.time,
                cEnd!!.time, Helper.getFullDateFromDate6(cStart), 0
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        showDialog()

        Helper.showToast(
            requireContext(),
            "Mohon tunggu, sedang mengatur kalender Anda"
        )

        // The dialog is hidden after a fixed 5000 ms wait, not when the calendar work finishes; if
        // the fragment is detached by then, the success toast is skipped.
        Handler().postDelayed({
            hideDialog()
            context?.let { Helper.showToast(it, "Berhasil mengupdate reminder") }
        }, 5000)
    }

    /**
     * Makes the tail of the crisis notice a red, bold, underlined link to the emergency contact
     * page.
     */
    private fun initDarurat() {
        val text = SpannableString("Jika kamu atau orang terdekat sedang dalam situasi krisis yang mengancam jiwa, lihat kontak darurat di sini.")
        val clickableSpan1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra("url", "https://drive.google.com/file/d/1OU4CjcjRKLz6rD38ICrDDVgzn3Ne61-B/view")
                intent.putExtra("title", "Kontak Darurat")
                requireActivity().startActivityForResult(intent, 9)
            }

            override fun updateDrawState(textPaint: TextPaint) {
                super.updateDrawState(textPaint)
                textPaint.typeface = Typeface.DEFAULT_BOLD
                textPaint.color = resources.getColor(R.color.custom_red_main)
                textPaint.isUnderlineText = true
            }
        }

        // The span covers character 100 through the end of the sentence, so only the trailing
        // words act as the link. Changing the sentence means this offset must change with it.
        text.setSpan(clickableSpan1, 100, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // LinkMovementMethod is required for the ClickableSpan to receive taps.
        binding.tvDarurat.movementMethod = LinkMovementMethod.getInstance()
        binding.tvDarurat.text = text
    }

    private fun getAppInfo() {
    }
}
