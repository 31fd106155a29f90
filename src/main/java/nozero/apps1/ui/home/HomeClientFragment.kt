package nozero.apps1.ui.home

import android.app.Activity
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import nozero.apps1.R
import nozero.apps1.base.BaseFragment
import nozero.apps1.data.model.OnboardingMeditation
import nozero.apps1.data.model.journal.JournalIndex
import nozero.apps1.data.model.meditation.MeditationLatihan2
import nozero.apps1.data.model.meditation.MeditationRecent
import nozero.apps1.data.model.meditation.MeditationTime
import nozero.apps1.data.model.payment.PaymentDetail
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

// Client home screen: holds the screen's state fields, the in-app update result launcher,
// the tooltip lists for each user type and the view binding creation.
class HomeClientFragment : BaseFragment<FragmentHomeClientBinding>(), HomeContract.View, View.OnClickListener,
    RekomAdapter.Onclick, RecentAdapter.Onclick, DialogClickListener, DialogVoucherClickListener,
    TimeAdapter.Onclick, LatihanAdapter.Onclick, JournalAdapter.Onclick, CounselingPagerAdapter.OnClick {
    private var selectedJournalId: String? = null
    private var selectedCategoryJournalId: String? = null

    private var appPackageName = "nozero.apps1"

    var goTo: Int = 0
    private var indexKonseling = 0
    private var indexMeditasi = 0
    private var isAssessmentTest: Boolean = false
    private var isHaveRecentJournal: Boolean = false
    private var isHaveRecentCounseling: Boolean = false
    private var isHaveRecentCounselingInstant: Boolean = false
    /**
     * This is null until a recent meditation is known, so readers must handle the null case.
     */
    private var seriesMeditation: MeditationRecent.DataRecent? = null

    var stageJam: String = ""
    /**
     * The default is "b2c". The B2B tooltip lists are the ones that leave out the assessment
     * entry.
     */
    private var userAs: String = "b2c"

    var paymentDetail: PaymentDetail.PaymentData? = null

    /**
     * This is nullable so the fragment can exist with no countdown running. Code that cancels it
     * should use a safe call.
     */
    private var timer: CountDownTimer? = null

    private lateinit var homePresenter: HomePresenter
    private lateinit var counselingSliderAdapter: CounselingPagerAdapter

    /**
     * This inflates without a parent container. Layout params then come from whatever the base
     * fragment attaches the root to.
     */
    override fun getViewBinding(): FragmentHomeClientBinding {
        return FragmentHomeClientBinding.inflate(layoutInflater)
    }

    private lateinit var rekomList: ArrayList<OnboardingMeditation>
    private lateinit var rekomAdapter: RekomAdapter
    private lateinit var scrollListener: RecyclerView.OnScrollListener
    private lateinit var horizontalLayoutManager: LinearLayoutManager

    private lateinit var recentList: ArrayList<MeditationRecent.DataRecent>
    private lateinit var recentAdapter: RecentAdapter

    private lateinit var journalList: ArrayList<JournalIndex.DataResult>
    private lateinit var journalAdapter: JournalAdapter
    private lateinit var journalLayoutManager: LinearLayoutManager

    private lateinit var lelapList: ArrayList<OnboardingMeditation>
    private lateinit var lelapAdapter: RekomAdapter
    private lateinit var lelapLayoutManager: LinearLayoutManager
    private lateinit var scrollListener2: RecyclerView.OnScrollListener

    private lateinit var waktuList: ArrayList<MeditationTime.DataRecent>
    private lateinit var waktuAdapter: TimeAdapter
    private lateinit var horizontalLayoutManager2: LinearLayoutManager

    private lateinit var latihanList: ArrayList<MeditationLatihan2.MeditationRows>
    private lateinit var latihanAdapter: LatihanAdapter
    private lateinit var scrollListener3: RecyclerView.OnScrollListener
    private lateinit var horizontalLayoutManager3: LinearLayoutManager


    private lateinit var storyList: ArrayList<Story>
    private lateinit var storyAdapter: StoryAdapter

    private lateinit var listener: InstallStateUpdatedListener
    private lateinit var appUpdateManager: AppUpdateManager

    /**
     * The launcher is created as a property initializer so that registerForActivityResult runs
     * while the fragment is being constructed. The Activity Result API rejects registration once
     * the fragment has reached STARTED.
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
     * This reads from horizontalLayoutManager, which is lateinit. Calling it before that manager
     * is assigned throws UninitializedPropertyAccessException. The same applies to the 2 and 3
     * variants with their own managers.
     */
    private fun getLastVisibleItemPosition(): Int {
        // This returns RecyclerView.NO_POSITION, which is -1, when no item is visible, for example
        // when the list is empty. Callers comparing it against a list size have to allow for that
        // value.
        return horizontalLayoutManager.findLastVisibleItemPosition()
    }

    private fun getLastVisibleItemPosition2(): Int {
        return horizontalLayoutManager2.findLastVisibleItemPosition()
    }

    private fun getLastVisibleItemPosition3(): Int {
        return horizontalLayoutManager3.findLastVisibleItemPosition()
    }

    /**
     * Each view id list pairs by index with the text list that follows it, so both lists must keep
     * the same length and order. For example, layout_recent sits at index 3 here and its text is
     * at index 3 of tooltipHomeTextWithActivity. Adding, removing or reordering an entry in only
     * one list shifts every later tooltip onto the wrong view.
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
     * This is the activity list without layout_recent, giving five ids after the top bar instead
     * of six. Its text list drops the matching recent-activity sentence at the same position.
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
     * The B2B lists leave out layout_assessment and its mental health test text, while keeping
     * layout_recent at index 2.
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
     * This is the smallest set, with neither the assessment nor the recent entry, so it holds five
     * ids. tooltipNoActivityB2b must stay at five texts in the same order.
     */
    private val viewTooltipNoActivityB2b = mutableListOf<Int>()
        .apply {
            add(R.id.layout_top_bar)
            add(R.id.layout_mood)
            add(R.id.layout_counseling)
            add(R.id.layout_story)
            add(R.id.layout_meditation)
        }

    private val tooltipNoActivityB2b = mutableListOf<String>()
        .apply {
            add("Nikmati beragam reward dengan berbagi kode referral atau menggunakan kode voucher di sini!")
            add("Isi Mood Tracker setiap hari dan dapatkan laporan mood bulanan kamu dalam bentuk grafik!")
            add("Lihat beragam jenis konseling bersama Psikolog yang dapat membantu mengatasi masalahmu di sini")
            add("Beragam artikel menarik dari Kalmora seputar informasi dan tips mengenai Konseling, Meditasi, dan lainnya untukmu")
            add("Lihat seluruh paket meditasi yang Kalmora tawarkan beserta penjeleasannya di sini!")
        }
}
