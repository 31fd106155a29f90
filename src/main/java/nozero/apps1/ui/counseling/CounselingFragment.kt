/*
 * Drives the client's counseling home screen. It shows four counseling-type tabs, the user's
 * counseling packages and sessions, a pending-payment banner, review cards and an assessment card,
 * and it routes taps into booking, chat, scheduling, payment and guide screens. onMain builds the
 * presenter, picks the first tab from the arguments, wires the adapter and click handlers, and
 * starts the loads. The presenter reports back through the CounselingContract.View callbacks.
 * Package state, the active flag and live room ids are shared with other screens through the
 * GlobalVar singleton and Prefs. Topic choice passes through topicList and selectedTopicData,
 * which the topic dialog, onClickTopic and goToCounseling read in turn.
 */
package nozero.apps1.ui.counseling

import android.annotation.SuppressLint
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
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.judemanutd.autostarter.AutoStartPermissionHelper
import com.pixplicity.easyprefs.library.Prefs
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import java.io.Serializable
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import nozero.apps1.R
import nozero.apps1.data.model.SessionHistory
import nozero.apps1.data.model.assessment.AssessmentCheckModel
import nozero.apps1.data.model.auth.User
import nozero.apps1.data.model.counseling.PsychologistProfile
import nozero.apps1.data.model.counseling.ReviewCounseling
import nozero.apps1.data.model.payment.PaymentDetail
import nozero.apps1.data.model.response.CategoryCounselingResponse
import nozero.apps1.data.model.view.UserPackage
import nozero.apps1.service.ThankYouService
import nozero.apps1.ui.assessment.BridgingAssessmentActivity
import nozero.apps1.ui.counseling.adapter.ReviewCounselingAdapter
import nozero.apps1.ui.payment.WaitingActivity
import nozero.apps1.ui.payment.WebViewActivity
import nozero.apps1.ui.profil.ProfileActivity
import nozero.apps1.ui.review.NewReviewListActivity
import nozero.apps1.ui.setting.NotificationActivity
import nozero.apps1.ui.setting.WaitingKonselingActivity
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper
import nozero.apps1.utils.Helper.Companion.getDateServer
import nozero.apps1.utils.Helper.Companion.getDecrypt
import nozero.apps1.utils.Helper.Companion.getFullDateFromDate2
import nozero.apps1.utils.Helper.Companion.isJobServiceOn
import nozero.apps1.utils.Helper.Companion.isLog
import nozero.apps1.utils.Helper.Companion.logFirebaseEvent
import nozero.apps1.utils.Helper.Companion.sendAmplitude
import nozero.apps1.utils.Helper.Companion.setRecycleViewVertical
import nozero.apps1.utils.Helper.Companion.showToast
import nozero.apps1.utils.Helper.Companion.toSpanned
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Serves as the counseling contract's view and as the click listener for every registered tab and
 * button. It is also the callback target of the review adapter and the topic adapter. So one
 * onClick dispatches by view id, while the adapters call OnClickReview and onClickTopic directly.
 */
class CounselingFragment : nozero.apps1.base.BaseFragment<nozero.apps1.databinding.FragmentCounselingClientBinding>(),
    CounselingContract.View, View.OnClickListener, nozero.apps1.ui.counseling.adapter.ReviewCounselingAdapter.OnClickReview, nozero.apps1.ui.counseling.adapter.CategoryCounselingAdapter.OnClickTopic{

    /**
     * Created in onMain, and created again by getDataClient or the refresh listener when those run
     * before it is set. Every presenter call below relies on one of those paths having run first.
     */
    private lateinit var counselingPresenter: CounselingPresenter
    /**
     * Room id of a chat to open automatically once packages load. onMain fills it from the
     * arguments, and the end of setupUserPackage compares it with each ongoing or starting
     * session's room id. It is reset to 0 after a match, so the chat opens only once; 0 means
     * there is nothing to open.
     */
    private var chatId: Long = 0

    /**
     * Passed unchanged to the chat screen as the iscall extra in directToChat; nothing in this
     * class changes it.
     */
    var iscall = false
    /**
     * Holds the last non-null list from setupReview. OnClickReview filters it by package id, so it
     * must stay in step with the cards built from it.
     */
    private var listReview : List<ReviewCounseling.Data> = ArrayList()
    /**
     * Topic tapped in the topic dialog; null means no choice yet. Only onClickTopic sets it. It is
     * cleared when a topic dialog opens, when a plus or couple card is tapped, and after
     * goToCounseling launches the tier screen.
     */
    private var selectedTopicData: CategoryCounselingResponse.Data? = null
    /**
     * Categories from the last setupCategoryCounseling call. goToCounseling, showDialogTopic and
     * onClickTopic all treat the last element as the free-text option. An empty list makes those
     * flows fetch the categories first.
     */
    private var topicList: ArrayList<CategoryCounselingResponse.Data> = ArrayList()
    private lateinit var topicCounselingAdapter: nozero.apps1.ui.counseling.adapter.CategoryCounselingAdapter
    /**
     * Set once setupAssessment sees a non-empty creation date. It switches the assessment button
     * from starting a test at once to showing the repeat-or-view dialog.
     */
    private var isAssessmentTest = false
    /**
     * Whether the packages view is shown instead of the intro. setInstantCounseling renders from
     * it. setupUserPackage sets it to whether any package is loaded, and the profile and back
     * buttons flip it.
     */
    private var isSeeCounseling = false

    override fun getViewBinding(): nozero.apps1.databinding.FragmentCounselingClientBinding {
        return nozero.apps1.databinding.FragmentCounselingClientBinding.inflate(layoutInflater)
    }

    /**
     * The order of steps matters here. The presenter must exist before the data calls at the end.
     * The default plus tab is drawn before the arguments may switch it. setAdapter must run before
     * the loads, because setupUserPackage writes to clientCounselingAdapter.
     */
    override fun onMain(view: View, savedInstanceState: Bundle?) {
        Helper.setStatusBar(requireActivity(), resources.getColor(R.color.colorWhite))
        nozero.apps1.ui.main.MainActivity.getInstance().updateStatusBar(this)

        counselingPresenter =
            CounselingPresenter(requireContext(), this, activity as Activity)

        // Every changeTabCounseling call also sends an analytics event. So the default plus tab is
        // logged on every onMain, and a second call from the arguments logs again.
        changeTabCounseling("plus")

        arguments?.run {
            // Bundle.getLong returns 0 for a missing key, so with neither room key chatId stays 0
            // and no chat opens automatically. When both keys are present, qisqusRoomId overrides
            // extra_room_id.
            chatId = getLong("extra_room_id")

            if (containsKey("qisqusRoomId"))
                chatId = getLong("qisqusRoomId")

            // The wantInstant argument opens the instant psychologist list immediately, with
            // whatever topicList holds at this point. The result goes to the host activity,
            // because the activity's startActivityForResult is used.
            if (containsKey("wantInstant")) {
                val intent = Intent(activity as Context, CounselingInstantPsychologistActivity::class.java)
                intent.putParcelableArrayListExtra("topicCounseling", topicList)
                intent.putExtra("source", "menu_konseling")
                requireActivity().startActivityForResult(intent, 77)
            }

            if (containsKey("wantPlus")) {
                changeTabCounseling("plus")
            }

            // Both home-card keys may be present; the couple check runs last, so couple wins.
            // setupUserPackage repeats these checks once an active package is found.
            if (containsKey("counselingPlusFromHome")) {
                changeTabCounseling("plus")
            }
            if (containsKey("counselingCoupleFromHome")) {
                changeTabCounseling("couple")
            }
        }

        setAdapter()
        initTooltipNotif()
        setOnClick()


        logFirebaseEvent(requireContext(), "main_menu_konseling", "Main Menu Konseling")

        // Debug-only dump of the tooltip flags stored in Prefs; it does not affect the screen.
        if (Helper.isLog())
            Log.e(
                "tag",
                "======== value konseling ${Prefs.getBoolean("tooltip_home", false)}===${
                    Prefs.getBoolean(
                        "tooltip_meditasi",
                        false
                    )
                }===${Prefs.getBoolean("tooltip_konseling", false)}===${
                    Prefs.getBoolean(
                        "tooltip_profile",
                        false
                    )
                }===${Prefs.getBoolean("tooltip_reward", false)}===${
                    Prefs.getBoolean(
                        "tooltip_journal",
                        false
                    )
                }===${Prefs.getBoolean("tooltip_journey", false)}"
            )
        // getDataClient(true) already asks for page 1 of the packages, and the
        // getActiveUserPackage call below asks for page 1 again with isRefresh false.
        // setupUserPackage resets its list whenever realPage is 1, so either answer rebuilds the
        // list rather than appending to it.
        getDataClient(true)
        nozero.apps1.ui.main.MainActivity.getInstance().refreshBadge(false)
        Helper.sendAmplitude(requireContext(), "view_menu_konseling", "source", "menu")
        counselingPresenter.getActiveUserPackage(1, false)
        counselingPresenter.getAssessmentCheck()
        // The banner, the assessment card and the review strip are filled by setupPaymentDetail,
        // setupAssessment and setupReview respectively.
        counselingPresenter.paymentDetail()
        counselingPresenter.getReviewCounseling()

        (activity as nozero.apps1.ui.main.MainActivity).setFragmentRefreshListener(
            object : nozero.apps1.ui.main.MainActivity.FragmentRefreshListener {
                // Runs when the main activity asks for a refresh. It acts only if the fragment
                // currently in R.id.rv_content is a CounselingFragment. It repeats the onMain
                // loads, except that packages are requested with isRefresh true, which lets
                // setupUserPackage refresh the badge at the end.
                override fun onRefresh() {
                    val fragment =
                        requireActivity().supportFragmentManager.findFragmentById(R.id.rv_content)

                    if (fragment is CounselingFragment) {
                        if (!fragment::counselingPresenter.isInitialized) {
                            counselingPresenter =
                                CounselingPresenter(
                                    requireContext(),
                                    fragment,
                                    activity as Activity
                                )
                        }
                        getDataClient(false)
                        // Redraws the packages-or-intro switch from the list already held and the
                        // current isSeeCounseling, separately from the package reload requested
                        // just above.
                        setInstantCounseling()
                        counselingPresenter.getActiveUserPackage(1, true)
                        counselingPresenter.getAssessmentCheck()
                        counselingPresenter.paymentDetail()
                        counselingPresenter.getReviewCounseling()
                    }

                }
            }
        )

        initDarurat()

        // Users stored in Prefs as b2b do not see the assessment card; the default value b2c keeps
        // it.
        if (Prefs.getString("user_as", "b2c") == "b2b") {
            getBinding().lnAssessment.visibility = View.GONE
        }
    }

    /**
     * Renders the packages-or-intro switch from isSeeCounseling. When no loaded package is
     * instant, the top-bar profile icon becomes a back arrow, and onClick then treats btn_profile
     * as the back toggle. In the intro, the back-to-counseling button appears only when some
     * package has isInstant explicitly false; a null flag does not count.
     */
    private fun setInstantCounseling(){
        if(isSeeCounseling) {
            sendAmplitude(requireContext(), "view_konseling_aktif")
            getBinding().viewYes.visibility = View.VISIBLE
            getBinding().viewNo.visibility = View.GONE
            // none() on an empty list is true, so an empty but non-null list also shows the arrow.
            // A null list shows no arrow.
            if (clientCounselingArr?.none { it.`package`?.isInstant == true } == true) {
                getBinding().imgProfile.setImageDrawable(resources.getDrawable(R.drawable.arrow_back))
            }
            getBinding().btnBackToCounseling.visibility = View.GONE
        } else {
            getBinding().viewYes.visibility = View.GONE
            getBinding().viewNo.visibility = View.VISIBLE
            getBinding().imgProfile.setImageDrawable(resources.getDrawable(R.drawable.ic_top_bar_user))
            if (clientCounselingArr?.any { it.`package`?.isInstant == false } == true) {
                getBinding().btnBackToCounseling.visibility = View.VISIBLE
            } else
                getBinding().btnBackToCounseling.visibility = View.GONE
        }
    }
    /**
     * Puts all four tabs back to the unselected look (outlined background, primary-colored icon
     * and text) and hides all four content panels. changeTabCounseling calls it first, so at most
     * one tab ends up highlighted.
     */
    private fun resetTabCounseling() {
        getBinding().tabCounselingClientInstant.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.bg_button_outline_filled2)
        getBinding().ivTabCounselingClientInstant.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorPrimary
            )
        )
        getBinding().tvTabCounselingClientInstant.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorPrimary
            )
        )
        getBinding().tvTabCounselingClientInstant.setTextAppearance(
            context,
            R.style.TextViewVerySmallOpenSemiBold
        )
        getBinding().contentTabCounselingClientInstant.visibility = View.GONE

        getBinding().tabCounselingClientPlus.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.bg_button_outline_filled2)
        getBinding().ivTabCounselingClientPlus.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorPrimary
            )
        )
        getBinding().tvTabCounselingClientPlus.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorPrimary
            )
        )
        getBinding().tvTabCounselingClientPlus.setTextAppearance(
            context,
            R.style.TextViewVerySmallOpenSemiBold
        )
        getBinding().contentTabCounselingClientPlus.visibility = View.GONE

        getBinding().tabCounselingClientCouple.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.bg_button_outline_filled2)
        getBinding().ivTabCounselingClientCouple.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorPrimary
            )
        )
        getBinding().tvTabCounselingClientCouple.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorPrimary
            )
        )
        getBinding().tvTabCounselingClientCouple.setTextAppearance(
            context,
            R.style.TextViewVerySmallOpenSemiBold
        )
        getBinding().contentTabCounselingClientCouple.visibility = View.GONE

        getBinding().tabCounselingClientOffline.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.bg_button_outline_filled2)
        getBinding().ivTabCounselingClientOffline.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorPrimary
            )
        )
        getBinding().tvTabCounselingClientOffline.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorPrimary
            )
        )
        getBinding().tvTabCounselingClientOffline.setTextAppearance(
            context,
            R.style.TextViewVerySmallOpenSemiBold
        )
        getBinding().contentTabCounselingClientOffline.visibility = View.GONE
    }

    /**
     * Selects one tab by key: instant, plus, couple or offline. Any other key leaves every tab
     * unselected and every panel hidden, and sends no analytics event. Adding a tab means
     * extending both this when and resetTabCounseling.
     */
    private fun changeTabCounseling(type: String) {
        resetTabCounseling()
        when (type) {
            "instant" -> {
                sendAmplitude(requireContext(), "view_konseling_instan")
                getBinding().tabCounselingClientInstant.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_tab_counseling_client_selected
                    )
                getBinding().ivTabCounselingClientInstant.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorWhite
                    )
                )
                getBinding().tvTabCounselingClientInstant.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorWhite
                    )
                )
                getBinding().tvTabCounselingClientInstant.setTextAppearance(
                    context,
                    R.style.TextViewVerySmallOpenSemiBold
                )
                getBinding().contentTabCounselingClientInstant.visibility = View.VISIBLE
            }
            "plus" -> {
                sendAmplitude(requireContext(), "view_konseling_plus")
                getBinding().tabCounselingClientPlus.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_tab_counseling_client_selected
                    )
                getBinding().ivTabCounselingClientPlus.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorWhite
                    )
                )
                getBinding().tvTabCounselingClientPlus.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorWhite
                    )
                )
                getBinding().tvTabCounselingClientPlus.setTextAppearance(
                    context,
                    R.style.TextViewVerySmallOpenSemiBold
                )
                getBinding().contentTabCounselingClientPlus.visibility = View.VISIBLE
            }
            "couple" -> {
                sendAmplitude(requireContext(), "view_konseling_pasangan")
                getBinding().tabCounselingClientCouple.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_tab_counseling_client_selected
                    )
                getBinding().ivTabCounselingClientCouple.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorWhite
                    )
                )
                getBinding().tvTabCounselingClientCouple.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorWhite
                    )
                )
                getBinding().tvTabCounselingClientCouple.setTextAppearance(
                    context,
                    R.style.TextViewVerySmallOpenSemiBold
                )
                getBinding().contentTabCounselingClientCouple.visibility = View.VISIBLE
            }
            "offline" -> {
                sendAmplitude(requireContext(), "view_konseling_offline")
                getBinding().tabCounselingClientOffline.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_tab_counseling_client_selected
                    )
                getBinding().ivTabCounselingClientOffline.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorWhite
                    )
                )
                getBinding().tvTabCounselingClientOffline.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorWhite
                    )
                )
                getBinding().tvTabCounselingClientOffline.setTextAppearance(
                    context,
                    R.style.TextViewVerySmallOpenSemiBold
                )
                getBinding().contentTabCounselingClientOffline.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Every view registered here goes to onClick below, which switches on the view id. A new
     * button therefore needs both a registration here and a branch there.
     */
    private fun setOnClick() {
        getBinding().btnHistory.setOnClickListener(this)
        getBinding().btnStartCounseling.setOnClickListener(this)
        getBinding().btnProfile.setOnClickListener(this)
        getBinding().btnLanjutPayment.setOnClickListener(this)
        getBinding().btnBackToCounseling.setOnClickListener(this)

        getBinding().tabCounselingClientInstant.setOnClickListener(this)
        getBinding().tabCounselingClientPlus.setOnClickListener(this)
        getBinding().tabCounselingClientCouple.setOnClickListener(this)
        getBinding().tabCounselingClientOffline.setOnClickListener(this)

        getBinding().btnChooseCounselingInstant.setOnClickListener(this)
        getBinding().btnChooseCounselingPlus.setOnClickListener(this)
        getBinding().btnChooseCounselingCouple.setOnClickListener(this)
        getBinding().btnChooseCounselingOffline.setOnClickListener(this)

        getBinding().btnStartAssessmentTest.setOnClickListener(this)
        getBinding().closeNotif.setOnClickListener(this)
        getBinding().tvRuleContentInstant.setOnClickListener(this)
        getBinding().tvRuleContentPlus.setOnClickListener(this)
        getBinding().tvRuleContentCouple.setOnClickListener(this)
        getBinding().tvRuleContentOffline.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tab_counseling_client_instant -> changeTabCounseling("instant")
            R.id.tab_counseling_client_plus -> changeTabCounseling("plus")
            R.id.tab_counseling_client_couple -> changeTabCounseling("couple")
            R.id.tab_counseling_client_offline -> changeTabCounseling("offline")
            // Instant booking skips the topic dialog. The instant screen receives the current
            // topicList, and its result goes to the host activity.
            R.id.btn_choose_counseling_instant -> {
                sendAmplitude(requireContext(), "click_jadwalkan_sekarang", "type", "konseling_instan")
                val intent = Intent(activity as Context, CounselingInstantPsychologistActivity::class.java)
                intent.putParcelableArrayListExtra("topicCounseling", topicList)
                intent.putExtra("source", "menu_konseling")
                requireActivity().startActivityForResult(intent, 77)

            }

            R.id.btn_choose_counseling_plus -> {
                sendAmplitude(requireContext(), "click_jadwalkan_sekarang", "type", "konseling_plus")
                // Clearing both the selection and topicList sends goToCounseling down its fetch
                // path. With an empty list it asks the presenter for categories of this type,
                // setupCategoryCounseling refills topicList and opens the dialog, and the dialog's
                // Next button calls goToCounseling again with the chosen topic.
                selectedTopicData = null
                topicList = ArrayList()
                goToCounseling("konseling_plus_card", "plus")
            }
            R.id.btn_choose_counseling_couple -> {
                sendAmplitude(requireContext(), "click_jadwalkan_sekarang", "type", "konseling_pasangan")
                selectedTopicData = null
                topicList = ArrayList()
                goToCounseling("konseling_plus_card", "couple")
            }
            // Offline counseling cannot be booked from here. The tap only shows the coming-soon
            // dialog and logs both the click and the view.
            R.id.btn_choose_counseling_offline ->{
                sendAmplitude(requireContext(), "click_jadwalkan_sekarang", "type", "konseling_offline")
                Helper.showDialogComingSoon(requireContext(),"konseling offline")
                sendAmplitude(requireContext(), "view_coming_soon")
            }
            R.id.btn_history -> {
                // Three analytics calls record the same tap under different names before the
                // history screen opens with its source extra.
                sendAmplitude(requireContext(), "view_history_konseling", "role", "user")

                sendAmplitude(requireContext(), "click_history")

                logFirebaseEvent(requireContext(),"click_riwayat_konseling", "Click Riwayat Konseling")

                val intent = Intent(activity as Context, HistoryUserActivity::class.java)
                intent.putExtra("source", "klik icon riwayat menu konseling")
                requireActivity().startActivityForResult(intent, 99)
            }

            R.id.btn_start_counseling -> {
                // The button's label doubles as state. showPlaceholder sets it to Coba Lagi after
                // a failed load, and this exact string comparison turns the button into a retry.
                // If the active flag is set, the full getDataClient reload runs; otherwise only
                // page 1 of the packages is requested again. Any other label starts booking a plus
                // package.
                if (getBinding().btnStartCounseling.text == "Coba Lagi") {
                    if (GlobalVar.getInstance().isActive())
                        getDataClient(true)
                    else
                        counselingPresenter.getActiveUserPackage(1, false)
                } else
                    goToCounseling("section_awal", "plus")
            }

            R.id.btn_bantuan -> {
                sendAmplitude(requireContext(), "view_panduan_konseling", "source", "konseling_panduan")
                logFirebaseEvent(requireContext(),"read_panduan_konseling", "Read Panduan Konseling")
                val intent = Intent(activity as Context, WebViewActivity::class.java)
                intent.putExtra("url", "https://counseling-guide.example/konseling.html")
                intent.putExtra("chat", 1)
                requireActivity().startActivityForResult(intent, 9)
            }

            R.id.btn_profile -> {
                // While the packages view is shown and no package is instant, setInstantCounseling
                // has made this button a back arrow, so the tap returns to the intro. In every
                // other case it opens the profile screen.
                if (isSeeCounseling && clientCounselingArr?.none { it.`package`?.isInstant == true } == true) {
                    isSeeCounseling = !isSeeCounseling
                    setInstantCounseling()
                } else {
                    val intent = Intent(activity as Context, ProfileActivity::class.java)
                    requireActivity().startActivityForResult(intent, 99)
                }
            }

            R.id.btn_lanjut_payment -> {

                // startThankYouService runs before either screen opens, so the pending flag and
                // the job are set up whichever screen follows. With no pending payment, or when
                // its URL accessor returns null, WaitingActivity opens with type konseling.
                // Otherwise WaitingKonselingActivity opens.
                startThankYouService()

                if (pendingPayment?.getMidtransUrl() == null) {
                    val intent = Intent(activity as Context, WaitingActivity::class.java)
                    intent.putExtra("type", "konseling")
                    intent.putExtra("wantHome", true)
                    requireActivity().startActivityForResult(intent, 77)
                } else {
                    val intent = Intent(requireContext(), WaitingKonselingActivity::class.java)
                    requireActivity().startActivityForResult(intent, 9)
                }

            }

            R.id.btn_start -> {
                goToCounseling("section_awal", "plus")
            }

            R.id.btn_back_to_counseling -> {
                // Reverse of the btn_profile toggle: it shows the packages again. It acts only
                // from the intro and only when no package is instant; otherwise the tap does
                // nothing.
                if (!isSeeCounseling && clientCounselingArr?.none { it.`package`?.isInstant == true } == true) {
                    isSeeCounseling = !isSeeCounseling
                    setInstantCounseling()
                }
            }

            R.id.btn_start_assessment_test -> {
                // A user who already took a test (isAssessmentTest) gets a two-choice dialog
                // instead of a new test. The dialog is not cancelable, so only its buttons close
                // it.
                if (isAssessmentTest) {
                    val dialogRepeatTest = Dialog(requireContext())
                    dialogRepeatTest.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialogRepeatTest.setCancelable(false)
                    dialogRepeatTest.setContentView(R.layout.custom_dialog_yes_no_vertical)
                    dialogRepeatTest.window?.setBackgroundDrawable(
                        ColorDrawable(
                            android.graphics.Color.TRANSPARENT
                        )
                    )

                    val btnYes = dialogRepeatTest.findViewById(R.id.btn_yes) as Button
                    val btnNo = dialogRepeatTest.findViewById(R.id.btn_no) as Button
                    val title = dialogRepeatTest.findViewById(R.id.tv_title) as TextView
                    val desc = dialogRepeatTest.findViewById(R.id.tv_desc) as TextView
                    val image = dialogRepeatTest.findViewById(R.id.iv_header) as ImageView
                    image.visibility = View.VISIBLE
                    image.setImageResource(R.drawable.ic_repeat_assessment)
                    title.text = "Ingin mengulangi tes?"
                    // The date comes from GlobalVar, where setupAssessment stored the check's
                    // creation date. getDateServer parses it and getFullDateFromDate2 formats it.
                    // The text holds HTML bold tags, hence Html.fromHtml. FROM_HTML_MODE_LEGACY
                    // needs API 24, so older devices use the one-argument form.
                    val strDesc = "Kamu sudah melakukan tes pada ${
                        getFullDateFromDate2(
                            getDateServer(GlobalVar.getInstance().getDateAssessmentTest())
                        )
                    }. Jika dibutuhkan, kamu dapat mengulangi tes setiap <b>setiap 1-2 minggu</b> dari tes sebelumnya"
                    desc.text =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                            strDesc,
                            Html.FROM_HTML_MODE_LEGACY
                        ) else Html.fromHtml(
                            strDesc
                        )

                    btnYes.text = "Ulangi Tes"
                    btnYes.setOnClickListener {
                        dialogRepeatTest.dismiss()
                        val intent = Intent(requireContext(), BridgingAssessmentActivity::class.java)
                        intent.putExtra("source", "konseling_page")
                        requireActivity().startActivityForResult(intent, 1)
                    }


                    // Lihat Hasil Tes opens the history screen on tab index 1, and the result goes
                    // to the host activity.
                    btnNo.text = "Lihat Hasil Tes"
                    btnNo.setOnClickListener {
                        dialogRepeatTest.dismiss()
                        val intent = Intent(requireContext(), HistoryUserActivity::class.java)
                        intent.putExtra("tab", 1)
                        intent.putExtra("source","card home konseling")
                        requireActivity().startActivityForResult(intent, 77)
                    }

                    dialogRepeatTest.show()

                } else {
                    val intent = Intent(requireContext(), BridgingAssessmentActivity::class.java)
                    intent.putExtra("source", "konseling_page")
                    requireActivity().startActivityForResult(intent, 1)
                }

            }

            R.id.close_notif -> {
                // The hide flag persists in Prefs, so initTooltipNotif keeps the banner hidden on
                // later visits too.
                Prefs.putBoolean("tooltip_notif_hide", true)
                getBinding().lnNotif.visibility = View.GONE
            }

            R.id.tv_rule_content_instant -> {
                showMoreRuleCounseling("instant")
            }

            R.id.tv_rule_content_plus -> {
                showMoreRuleCounseling("plus")
            }

            R.id.tv_rule_content_couple -> {
                showMoreRuleCounseling("couple")
            }

            R.id.tv_rule_content_offline -> {
                showMoreRuleCounseling("offline")
            }

        }
    }


    override fun showProgressDialog(show: Boolean) {
        if (show)
            showDialog()
        else
            hideDialog()
    }

    /**
     * Packages accumulated across pages. Only konseling, call and video packages are appended, but
     * an existing id is replaced whatever its type. The field is nullable, so getDataClient
     * re-creates it if it is ever null.
     */
    private var clientCounselingArr: ArrayList<UserPackage>? = ArrayList()
    /**
     * Assigned only in setAdapter; any use before that throws. getDataClient wraps its clearData
     * call in try/catch, which catches that case.
     */
    lateinit var clientCounselingAdapter: nozero.apps1.ui.counseling.adapter.ClientCounselingAdapter

    /**
     * Receives one page of packages. A first page, or any page while the list is empty, clears the
     * list, the adapter and the shared room id list. Each package then replaces the entry with the
     * same id or is appended, and the room ids of live sessions are collected. Pages are chained:
     * while realPage differs from lastPage and the page had items, the next page is requested.
     * Only the final page reaches the adapter refill and the auto-open.
     */
    override fun setupUserPackage(list: List<UserPackage>, lastPage: Int, realPage: Int, isRefresh : Boolean) {
        if (clientCounselingArr?.isEmpty() == true || realPage == 1) {
            clientCounselingArr = ArrayList()
            clientCounselingAdapter.clearData()
            nozero.apps1.utils.GlobalVar.getInstance().setRoomClient(ArrayList())
        }

        list.forEach { up ->
            if (clientCounselingArr?.any { it.id == up.id } == true) {
                // Replacement keeps the entry's position. first finds the stored entry with the
                // same id, and set puts the fresh one at that entry's index.
                val index =
                    clientCounselingArr!!.first { it.id == up.id }
                clientCounselingArr!!.set(clientCounselingArr!!.indexOf(
                    index), up)
            } else {
                if ((up.packageType == "konseling") || (up.packageType == "call") || (up.packageType == "video"))
                    clientCounselingArr?.add(up)
            }

            // role_id is stored once, from the first package processed while Prefs still holds 0.
            // Later packages never overwrite it.
            if (Prefs.getInt("role_id", 0) == 0)
                Prefs.putInt("role_id", up.user!!.roleId)

            // Room ids of ongoing or starting sessions are added to GlobalVar's roomClient without
            // duplicates; null and empty ids are skipped. The list was cleared on page 1, so it
            // covers every page loaded since.
            up.sessionHistory?.forEach {
                if (it.status == "ongoing" || it.status == "starting") {
                    var addRoom = false
                    nozero.apps1.utils.GlobalVar.getInstance().roomClient.forEach { l ->
                        if (l == it.peldavikRoomId?.toLongOrNull()) {
                            addRoom = true
                        }
                    }

                    if (!addRoom) {
                        if (it.peldavikRoomId != null && it.peldavikRoomId != "") {
                            nozero.apps1.utils.GlobalVar.getInstance()
                                .roomClient.add(it.peldavikRoomId.toLong())
                        }
                    }
                }
            }
        }
        // Example with lastPage 3: page 1 requests page 2, page 2 requests page 3, and page 3
        // equals lastPage, so the else branch renders. An empty page also ends the chain, even
        // when realPage is below lastPage.
        if (realPage != lastPage && list.isNotEmpty()) {
            counselingPresenter.getActiveUserPackage(realPage + 1, isRefresh)
        } else {
            clientCounselingAdapter.clearData()
            clientCounselingAdapter.addDataList(clientCounselingArr)

            // Opens the chat the arguments asked for. The session whose numeric room id equals
            // chatId and whose status is ongoing or starting is copied with its package and
            // psychologist attached, then handed to counselingOpen. chatId becomes 0 afterwards,
            // so later loads do not open it again.
            clientCounselingArr?.forEach { u ->
                u.sessionHistory!!.forEach {
                    if ((it.peldavikRoomId != null) && (it.peldavikRoomId != "") && (it.peldavikRoomId.toLong() == chatId) && (it.status == "ongoing" || it.status == "starting")) {
                        val session = it.copy(
                            `package` = u.`package`,
                            psikolog = u.psikolog,
                        )
                        counselingPresenter.counselingOpen(session)
                        chatId = 0
                    }
                }
            }

            // The main activity's badge is refreshed here only for refresh loads, such as the
            // refresh listener's isRefresh true.
            if (isRefresh) {
                nozero.apps1.ui.main.MainActivity.getInstance().refreshBadge(false)
            }

            clientCounselingArr?.sortedBy { it.latestDate }
            clientCounselingArr?.sortedBy { it.unreadCount }

            // The final list is handed to the adapter again through updateData and a full notify.
            // setChatRoomBadge uses the same pair when unread counts change.
            clientCounselingAdapter.updateData(clientCounselingArr)

            clientCounselingAdapter.notifyDataSetChanged()
        }

        // The active flag is recomputed from the whole accumulated list, so an active counseling,
        // call or video package on any page loaded so far keeps it set.
        GlobalVar.getInstance().setActive(false)
        // A null list counts as empty, which leaves the flag false and the intro shown.
        val allPackages: List<UserPackage> = clientCounselingArr ?: ArrayList()
        if (allPackages.isNotEmpty()) {
            for (i in allPackages.indices) {
                if (allPackages[i].status == "active" && (allPackages[i].packageType == "konseling" || allPackages[i].packageType == "call" || allPackages[i].packageType == "video")) {
                    GlobalVar.getInstance().setActive(true)
                }
            }
        }

        // With an active package, the packages view shows and the tab from the home-card arguments
        // is selected again. isSeeCounseling then follows whether any package is loaded, and
        // setInstantCounseling redraws the header and back button. Without one, the intro shows
        // and the profile icon is restored. This block runs for every page, including the ones
        // before the last.
        if (GlobalVar.getInstance().isActive()) {
            getBinding().viewNo.visibility = View.GONE
            getBinding().viewYes.visibility = View.VISIBLE
            getBinding().viewActive.visibility = View.VISIBLE
            getBinding().rvNoData.visibility = View.GONE


            arguments?.run {
                if (containsKey("counselingPlusFromHome")) {
                    changeTabCounseling("plus")
                }
                if (containsKey("counselingCoupleFromHome")) {
                    changeTabCounseling("couple")
                }
            }
            isSeeCounseling = clientCounselingArr?.isNotEmpty() == true
            setInstantCounseling()
        } else {
            getBinding().viewYes.visibility = View.GONE
            getBinding().viewNo.visibility = View.VISIBLE
            getBinding().imgProfile.setImageDrawable(resources.getDrawable(R.drawable.ic_top_bar_user))
        }


    }

    /**
     * Starts a package reload from page 1. It is reachable from the refresh listener,
     * loginPeldavik, the retry button and setChatRoomBadge, so it first creates the list and the
     * presenter when they are missing. It also tolerates an adapter that is not built yet.
     */
    fun getDataClient(isRefresh: Boolean) {
        if (clientCounselingArr == null) {
            clientCounselingArr = ArrayList()
        }
        if (!::counselingPresenter.isInitialized) {
            counselingPresenter = CounselingPresenter(
                requireContext(), this, activity as Activity
            )
        }

        try {
            clientCounselingAdapter.clearData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        counselingPresenter.getActiveUserPackage(1, isRefresh)


        // The autostart prompt is offered at most once. The Prefs flag is set the first time the
        // active flag is true here, before checking whether the device offers an autostart
        // setting. Devices without one therefore never see the dialog and are not asked again. The
        // active flag is read as GlobalVar holds it at this moment; setupUserPackage recomputes
        // it.
        if (!Prefs.getBoolean("is_show_autostart", false)) {
            if (GlobalVar.getInstance().isActive()) {
                Prefs.putBoolean("is_show_autostart", true)
                if (AutoStartPermissionHelper.getInstance()
                        .isAutoStartPermissionAvailable(requireContext())
                ) {
                    showAutostartDialog()
                }

            }
        }


    }


    /**
     * Builds the package list adapter and its click routing. It must run before any
     * setupUserPackage call, because that method uses clientCounselingAdapter without a guard.
     */
    private fun setAdapter() {
        clientCounselingAdapter =
            nozero.apps1.ui.counseling.adapter.ClientCounselingAdapter(
                requireContext()
            )
        getBinding().rvCounseling.adapter = clientCounselingAdapter
        setRecycleViewVertical(getBinding().rvCounseling, requireContext())
        clientCounselingAdapter.onItemClickListener = (object :
            nozero.apps1.ui.counseling.adapter.ClientCounselingAdapter.OnItemClickListener {
            override fun onItemClickListener(
                position: Int,
                session: SessionHistory,
                user: User?,
                psikologData: PsychologistProfile?,
                packageData: UserPackage.Package?,
                konselingCategory: UserPackage.KonselingCategory?,
            ) {
                // The tapped session gets its package and psychologist attached first, so
                // counselingOpen, counselingBegin, the schedule dialog and the request screen all
                // see them. Ongoing, starting and closed sessions are opened, except a non-instant
                // starting session with no startDate, which gets the scheduling dialog. Open
                // sessions are begun, request sessions go through topic choice, and anything else
                // shows a waiting toast.
                session.`package` = packageData
                session.psikolog = psikologData
                if (session.status == "ongoing" || session.status == "starting" || session.status == "closed") {
                    if (session.`package`?.isInstant == true) {
                        counselingPresenter.counselingOpen(session)
                    }  else {
                        if (session.status == "starting"){
                            if (session.startDate == null) {
                                showDialogAturJadwal(session, konselingCategory)
                            } else
                                counselingPresenter.counselingOpen(session)
                        } else {
                            counselingPresenter.counselingOpen(session)
                        }
                    }
                } else if (session.status == "open") {
                    counselingPresenter.counselingBegin(session)
                } else if (session.status == "request") {
                    Log.e("tag", "====== packageData $packageData===== ${session.`package`}")
                    // A request session needs a topic first. With no categories loaded, the
                    // presenter fetches the plus categories and the dialog opens for this session;
                    // otherwise the dialog opens at once. Passing the session makes the dialog's
                    // Next button go to RequestPsychologActivity instead of booking a package.
                    if (topicList.isEmpty())
                        counselingPresenter.getCategoryCounseling(true, "plus", session)
                    else
                        showDialogTopic("plus", session)
                } else {
                    showToast(requireContext(), "Masih menunggu psikolog")
                }
            }

            // Member taps from the adapter are ignored on this screen.
            override fun onItemMemberListener(
                position: Int,
                data: SessionHistory,
                nama: String?,
                image: String?,
                duration: Int,
                psi: String?,
                psikologData: PsychologistProfile?,
            ) {

            }

        })
    }

    /**
     * Opens the chat screen for a session, using the room that getRoomInfo fetched. The room
     * object's unread count and last comment are cleared before it is parcelled. The opponent is
     * the first room member whose email differs from the decrypted stored email. If every member
     * matches, an empty string is sent.
     */
    private fun directToChat(session: SessionHistory?, peldavikChatRoom: PeldavikChatRoom?) {
        peldavikChatRoom!!.setUnreadCount(0)
        peldavikChatRoom.setLastComment(null)

        val myEmail = getDecrypt("email")
        var opponentEmail = ""
        for (member: PeldavikRoomMember in peldavikChatRoom.member) {
            if (myEmail != member.email) {
                opponentEmail = member.email
                break
            }
        }

        // The chat start time is sent only for ongoing sessions, and an empty string otherwise.
        // The result goes to the host activity with request code 2.
        requireActivity().startActivityForResult(
            Intent(activity as Context, ChatCounselingActivity::class.java)
                .putExtra("iscall", iscall)
                .putExtra("extra_chat_room", peldavikChatRoom as Parcelable)
                .putExtra("extra_opponent_name", session?.psikolog?.name)
                .putExtra("extra_chat_status", session?.status)
                .putExtra("extra_session_id", session?.id as Serializable?)
                .putExtra("extra_session_title", session?.title)
                .putExtra(
                    "extra_chat_time",
                    if (session?.status == "ongoing") session?.actualStartedAt else ""
                )
                .putExtra("extra_chat_image", session?.psikolog?.link)
                .putExtra(
                    "extra_chat_duration", session?.`package`?.duration as Serializable?
                ).putExtra(
                    "extra_chat_tipe", session?.packageType
                )
                .putExtra(
                    "extra_chat_psikolog", session?.`package`?.psychologType
                )
                .putExtra(
                    "extra_opponent_email", opponentEmail
                )
                .putExtra(
                    "report_created", session?.report?.createdAt
                )
                .putExtra("psikolog", session?.psikolog as Parcelable?),
            2
        )

        println(
            "sessionid=" + session?.id
        )
    }

    /**
     * Without a connection problem, it shows the intro with the start button. With isInet true, it
     * shows the error panel inside the packages view and relabels the start button Coba Lagi, the
     * exact text onClick tests for a retry. The try/catch absorbs any exception from reaching the
     * binding.
     */
    override fun showPlaceholder(isInet: Boolean) {
        try {
            getBinding().viewNo.visibility = View.VISIBLE
            getBinding().viewYes.visibility = View.GONE
            getBinding().viewActive.visibility = View.VISIBLE
            getBinding().rvNoData.visibility = View.GONE
            getBinding().btnStartCounseling.visibility = View.VISIBLE

            if (isInet) {
                getBinding().viewNo.visibility = View.GONE
                getBinding().viewYes.visibility = View.VISIBLE
                getBinding().rvNoData.visibility = View.VISIBLE
                getBinding().tvMessage.text = "Gagal memuat data"
                getBinding().tvError.text = "Silahkan cek koneksi internet Anda"
                getBinding().btnStartCounseling.text = "Coba Lagi"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Showing the loader hides both the intro and the packages view. Hiding it leaves them hidden
     * until setupUserPackage or showPlaceholder sets their visibility.
     */
    override fun showProgressBar(show: Boolean) {
        try {
            if (show) {
                getBinding().progressBarLoading.visibility = View.VISIBLE
                getBinding().viewNo.visibility = View.GONE
                getBinding().viewYes.visibility = View.GONE
            } else {
                getBinding().progressBarLoading.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Two-step entry for plus and couple booking. With no topic chosen, it fetches the categories
     * or shows the topic dialog and returns. The dialog's Next button sets a topic and calls back
     * in, which reaches the second branch. That branch reads the free-text field from dialogTopic,
     * which exists because selectedTopicData is only set by onClickTopic on that dialog.
     */
    private fun goToCounseling(source: String, packageTypeCounseling: String) {

        sendEvent("click_buy", source, "konseling")
        if (selectedTopicData == null) {
            if (topicList.isEmpty())
                counselingPresenter.getCategoryCounseling(true, packageTypeCounseling, null)
            else
                showDialogTopic(packageTypeCounseling, null)
        } else {

            val selectedTopic: String
            val et_option = dialogTopic.findViewById(R.id.et_more_option) as EditText
            // The last category is the free-text option. For example, topic id 12 with the text
            // stres kerja becomes 12***stres kerja, and the text is also posted with
            // postCounselingCategoryCustom. Any other topic is sent as its id alone, such as 12.
            if (selectedTopicData == topicList.last()) {
                selectedTopic = "${selectedTopicData?.id}***${et_option.text}"
                counselingPresenter.postCounselingCategoryCustom(et_option.text.toString())

            } else
                selectedTopic = "${selectedTopicData?.id}"

            // Launched with the fragment's own startActivityForResult, unlike the launches here
            // that go through the activity. The selection is cleared afterwards, so the next
            // booking asks for a topic again.
            val intent = Intent(requireActivity(), CounselingTierActivity::class.java)
            intent.putExtra("selectedTopic", selectedTopic)
            intent.putExtra("selectedTypePackageCounseling", packageTypeCounseling)
            intent.putExtra("topicCounseling", topicList as Serializable)
            intent.putExtra("source", "menu_konseling")
            startActivityForResult(intent, 9)
            selectedTopicData = null
        }

    }


    /**
     * Sends one analytics event with two parallel lists whose positions pair keys with values. For
     * example, sendEvent(click_buy, section_awal, konseling) records source section_awal and
     * package_type konseling.
     */
    fun sendEvent(event: String, source: String, type: String) {
        var key: ArrayList<String> = ArrayList()
        key.add("source")
        key.add("package_type")
        var value: ArrayList<String> = ArrayList()
        value.add(source)
        value.add(type)

        sendAmplitude(requireContext(), event, key, value)
    }

    /**
     * This contract callback reloads packages without the refresh flag.
     */
    override fun loginPeldavik() {
        getDataClient(false)
    }

    /**
     * The unexpired counseling, call or video payment chosen by setupPaymentDetail; null means
     * there is none. The continue-payment button uses it to pick the waiting screen.
     */
    private var pendingPayment: PaymentDetail.PaymentData? = null
    /**
     * Rebuilds the continue-payment banner, which starts hidden. Each payment whose expiry is
     * still ahead and whose package, or any detail package, is konseling, call or video becomes
     * pendingPayment, so the last such payment in the list wins. Payments that have already
     * expired are cancelled through the presenter instead.
     */
    override fun setupPaymentDetail(list: List<PaymentDetail.PaymentData>) {
        getBinding().lnLanjut.visibility = View.GONE
        if (list.isNotEmpty()) {
            pendingPayment = null
            var isExpired = 0
            var name: String? = ""
            for (data in list) {
                val date = Date().time
                // Milliseconds until expiry. A payment expiring at 10:30 checked at 10:00 gives
                // 1,800,000 and is kept. At or after the expiry time the difference is 0 or less,
                // and the payment is cancelled.
                val diff = getDateServer(data.expiredPayment).time - date

                if (diff > 0) {
                    if (data.packagePayment != null) {
                        if ((data.packagePayment.packageType == "konseling") || (data.packagePayment.packageType == "call") || (data.packagePayment.packageType == "video")) {
                            pendingPayment = data
                            isExpired = 1
                        }
                    } else if (data.detailPackage != null) {

                        for (d in data.detailPackage) {
                            if ((d.packageDetail.packageType == "konseling") || (d.packageDetail.packageType == "call") || (d.packageDetail.packageType == "video")) {
                                pendingPayment = data
                                isExpired = 1
                            }
                        }
                    }
                } else {
                    if (isLog()) {
                        Log.e("tag", "======== noted: cancel payment ${data.id}")
                    }

                    counselingPresenter.cancelPayment("${data.id}")
                }
            }

            // isExpired equal to 1 means a live payment was found. Its label is the package name,
            // or for detail packages the name of the last matching detail. A lower-cased name
            // containing the checked marker is shown as Konseling Instan instead.
            if (isExpired == 1) {
                getBinding().lnLanjut.visibility = View.VISIBLE
                if (pendingPayment!!.packagePayment != null)
                    name = pendingPayment!!.packagePayment.name
                else if (pendingPayment!!.detailPackage != null) {
                    for (d in pendingPayment!!.detailPackage) {
                        if ((d.packageDetail.packageType == "konseling") || (d.packageDetail.packageType == "call") || (d.packageDetail.packageType == "video"))
                            name = d.packageDetail.name
                    }
                }
                if (!name!!.lowercase().contains("jepe"))
                    getBinding().tvLanjut.text = name
                else
                    getBinding().tvLanjut.text = "Konseling Instan"
            }
        }
    }

    /**
     * Replaces topicList with the fetched categories in their given order, which decides which one
     * is last and therefore free-text. When the request asked for it, the dialog opens with the
     * package type and session that were passed to getCategoryCounseling.
     */
    override fun setupCategoryCounseling(
        list: List<CategoryCounselingResponse.Data>,
        isOpenDialog: Boolean,
        typePackage: String,
        session: SessionHistory?,
    ) {
        val arr_topic: MutableList<String> = mutableListOf()
        topicList = ArrayList()
        list.forEach {
            arr_topic.add("${it.name}")
            topicList.add(it)
        }

        if (isOpenDialog) {
            showDialogTopic(typePackage, session)
        }
    }


    /**
     * Marks a pending payment in GlobalVar and schedules ThankYouService as job id 1. It skips
     * scheduling when isJobServiceOn reports that id as already present, so repeated taps do not
     * stack jobs. Both calls must use the same id.
     */
    fun startThankYouService() {
        nozero.apps1.utils.GlobalVar.getInstance().setPending(true)
        val jobScheduler =
            requireActivity().getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        if (!isJobServiceOn(requireContext(), 1)) {
            // A minimum latency and an override deadline of 1 ms make the job eligible almost at
            // once, on any network. The scheduling result is only logged.
            val jservice = JobInfo.Builder(
                1,
                ComponentName(requireContext(), ThankYouService::class.java)
            ).setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setMinimumLatency(1)
                .setOverrideDeadline(1)
                .build()
            val resultCode = jobScheduler.schedule(jservice)
            if (resultCode == JobScheduler.RESULT_SUCCESS) {
                if (isLog()) {
                    Log.e("tag", "Job scheduled!")
                }
            } else {
                if (isLog()) {
                    Log.e("tag", "Job not scheduled")
                }
            }
        }
    }

    /**
     * A null list keeps the previous reviews. Reviews are grouped by userPackageId into one card
     * each, in order of first appearance; reviews without that id produce no card.
     */
    override fun setupReview(list: List<ReviewCounseling.Data>?) {
        if (list != null)
            listReview = list

        if (listReview.isNotEmpty()) {
            var listArrReview : MutableList<String> = mutableListOf()
            var listId : MutableList<Int> = mutableListOf()
            for (data in listReview) {
                if (!listId.contains(data.userPackageId))
                    data.userPackageId?.let { listId.add(it.toInt()) }
            }
            for (i in listId) {
                if (isLog())
                    Log.e("tag", " ============ noted review $i")
                var image = ""
                var name = ""
                var title = ""
                // Within a group, the name and image come from the last matching review and the
                // title from the first. A psychologist who is not type s1, on a plus cluster with
                // category keluarga, gives Psikolog | Konseling Plus (Keluarga). Type s1 always
                // gives Konselor | Konseling Instan, with no category.
                for (data in listReview){
                    if ((data.userPackageId?.toInt()) == i){
                        name = "${data.psikolog?.name}"
                        image = "${data.psikolog?.link}"
                        if (title.isEmpty())
                        title =
                            "${if (data.psikolog?.psikologDetail?.type == "s1") "Konselor | " else "Psikolog | "}${if (data.psikolog?.psikologDetail?.type == "s1") "Konseling Instan" else when(data.`package`?.cluster?.counselingType){
                                "instant" -> "Konseling Instan"
                                "plus" -> "Konseling Plus"
                                "couple" -> "Konseling Pasangan"
                                else -> ""
                            } + " (${data.`package`?.category?.replaceFirstChar { it.uppercase() }})"}"
                    }
                }
                // Each card is one string of image, name, title and package id joined by =====,
                // the form ReviewCounselingAdapter receives. The package id comes back through
                // OnClickReview to filter listReview.
                listArrReview.add("${image}=====${name}=====${title}=====${i}")
                if (isLog())
                    Log.e("tag", " ============ noted review ${image}=====${name}=====${title}=====${i}")
            }

            // A new adapter and a new horizontal layout manager are built on every call. The
            // review section shows only when at least one review exists.
            reviewAdapter =  ReviewCounselingAdapter(listArrReview, requireActivity(), this)
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            getBinding().recycleReview.layoutManager = layoutManager
            getBinding().recycleReview.adapter = reviewAdapter

            getBinding().viewReviewCounseling.visibility =  View.VISIBLE
        }else{
            getBinding().viewReviewCounseling.visibility =  View.GONE
        }

    }

    /**
     * Collects all reviews of the tapped package from listReview and sends them as a serializable
     * list to the review list screen. The result goes to the host activity.
     */
    override fun OnClickReview(v: View, data: String, position: Int, packageId: Int) {
        val list : MutableList<ReviewCounseling.Data> = mutableListOf()
        for (i in listReview){
            if ((i.userPackageId?.toInt()) == packageId)
                list.add(i)
        }
        val intent = Intent(activity as Context, NewReviewListActivity::class.java)
        intent.putExtra("review", list as Serializable)
        requireActivity().startActivityForResult(intent, 2)
    }

    /**
     * Assigned only in setupReview, and only when there are reviews.
     */
    private lateinit var reviewAdapter: ReviewCounselingAdapter

    //////////////// ========================= autostart

    private fun showAutostartDialog() {
        // Non-cancelable prompt that reuses the payment warning layout with its texts and colors
        // replaced. Aktifkan asks AutoStartPermissionHelper to open the device's autostart
        // setting, and any exception is only printed. Lihat Panduan opens the guide in
        // WebViewActivity with the chat extra set.
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_warning_payment)
        dialog.window!!.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )

        val btnYes = dialog.findViewById(R.id.btn_next) as Button
        val btnNo = dialog.findViewById(R.id.btn_cancel) as Button
        val desc = dialog.findViewById(R.id.tv_detail) as TextView
        btnYes.text = "Aktifkan"
        btnNo.text = "Lihat Panduan"
        desc.text = "Aktifkan Autostart untuk lebih menikmati fitur notifikasi chat".toSpanned()
        btnYes.background = resources.getDrawable(R.drawable.button_gradient_yellow_orange)
        btnYes.setTextColor(resources.getColor(R.color.colorWhite))
        btnNo.background = resources.getDrawable(R.drawable.rounded_orange)
        btnNo.setTextColor(resources.getColor(R.color.colorAccentLight))
        btnYes.setOnClickListener {
            dialog.dismiss()
            try {
                AutoStartPermissionHelper.getInstance()
                    .getAutoStartPermission(requireContext())

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        btnNo.setOnClickListener {
            dialog.dismiss()

            val intent = Intent(requireActivity(), WebViewActivity::class.java)
            intent.putExtra("url", "https://troubleshooting.example/home?authuser=0")
            intent.putExtra("chat", 1)
            startActivity(intent)

        }

        dialog.show()
    }

    //////////////// ========================= topic
    private lateinit var dialogTopic: Dialog
    /**
     * Builds a new non-cancelable topic dialog on every call and stores it in dialogTopic, where
     * onClickTopic and goToCounseling later find its views. The selection is cleared first, so
     * Next always starts disabled with the disabled tint. With a session, Next leads to
     * RequestPsychologActivity with the topic string. Without one, Next logs pilih_topik and goes
     * back into goToCounseling, which launches the tier screen.
     */
    private fun showDialogTopic(
        packageTypeCounseling: String,
        session: SessionHistory?,
    ) {
        selectedTopicData = null

        dialogTopic = Dialog(requireContext())
        dialogTopic.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogTopic.setCancelable(false)
        dialogTopic.setContentView(R.layout.custom_topic_counseling)
        dialogTopic.window?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )

        val btnNext = dialogTopic.findViewById(R.id.btn_next) as Button
        val btnBack = dialogTopic.findViewById(R.id.btn_back) as LinearLayout
        val rvTopic = dialogTopic.findViewById(R.id.rv_topic) as RecyclerView
        // The adapter reports taps to this fragment's onClickTopic and is given the current
        // selection, which is always null at this point.
        topicCounselingAdapter =
            nozero.apps1.ui.counseling.adapter.CategoryCounselingAdapter(
                topicList,
                this@CounselingFragment
            )
        topicCounselingAdapter.selectedTopic = selectedTopicData
        setRecycleViewVertical(rvTopic, requireActivity())
        rvTopic.adapter = topicCounselingAdapter

        //enable/ disable button
        if (selectedTopicData != null) {
            btnNext.isEnabled = true
            btnNext.backgroundTintList = null
        } else {
            btnNext.isEnabled = false
            btnNext.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.disableColor)
        }

        btnNext.setOnClickListener {
            if (selectedTopicData != null) {
                dialogTopic.dismiss()
                if (session != null) {
                    val selectedTopic: String
                    val et_option = dialogTopic.findViewById(R.id.et_more_option) as EditText
                    // The topic string is built as in goToCounseling, so the free-text last option
                    // is sent as id***text and is also posted. The dialog has already been
                    // dismissed, but its views can still be read.
                    if (selectedTopicData == topicList.last()) {
                        selectedTopic = "${selectedTopicData?.id}***${et_option.text}"
                        counselingPresenter.postCounselingCategoryCustom(et_option.text.toString())

                    } else
                        selectedTopic = "${selectedTopicData?.id}"

                    // Opened with the fragment's startActivityForResult and request code 77. The
                    // topic list, the topic string, the session and its package travel as extras.
                    val intent = Intent(activity as Context, RequestPsychologActivity::class.java)
                    intent.putExtra("topicCounseling", topicList as Serializable)
                    intent.putExtra("selectedTopic", selectedTopic)
                    intent.putExtra("sessionHistory", session as Parcelable)
                    intent.putExtra("packageData", session.`package` as Parcelable?)
                    startActivityForResult(intent, 77)
                } else {
                    sendAmplitude(
                        requireContext(),
                        "pilih_topik",
                        "topik",
                        "source",
                        "${selectedTopicData?.name}",
                        "menu_konseling"
                    )
                    goToCounseling("floating_CTA", packageTypeCounseling)

                }
            } else {
                showToast(requireContext(), "Pilih topik terlebih dahulu")
            }
        }
        btnBack.setOnClickListener {
            dialogTopic.dismiss()
        }
        dialogTopic.show()
        sendAmplitude(requireContext(), "view_topik")
    }

    /**
     * Records the tapped topic and redraws the list with it selected. The last topic reveals the
     * free-text field and its counter, and Next stays disabled until afterTextChanged sees
     * non-blank text. Any other topic hides and empties the field. The final block applies the
     * same rule once more: Next is enabled right after the tap only for a topic other than the
     * last.
     */
    override fun onClickTopic(v: View, data: CategoryCounselingResponse.Data) {
        selectedTopicData = data
        topicCounselingAdapter.selectedTopic = data
        topicCounselingAdapter.notifyDataSetChanged()
        val tvMoreOption = dialogTopic.findViewById(R.id.tv_more_option) as TextView
        val et_option = dialogTopic.findViewById(R.id.et_more_option) as EditText
        val tvSizeType = dialogTopic.findViewById(R.id.tv_size_more_option) as TextView
        val btnNext = dialogTopic.findViewById(R.id.btn_next) as Button
        if (data == topicList.last()) {
            btnNext.isEnabled = false
            btnNext.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.disableColor)
            tvMoreOption.visibility = View.VISIBLE
            et_option.visibility = View.VISIBLE
            tvSizeType.visibility = View.VISIBLE
            // The counter shows the current length out of 100; twelve typed characters show
            // 12/100.
            et_option.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                @SuppressLint("SetTextI18n")
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    tvSizeType.text = "${s?.length}/100"
                }

                override fun afterTextChanged(s: Editable?) {
                    btnNext.isEnabled = !s?.isBlank()!!
                    btnNext.backgroundTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.colorPrimary)
                }

            })
        } else {
            btnNext.isEnabled = true
            btnNext.backgroundTintList = null
            tvMoreOption.visibility = View.GONE
            et_option.visibility = View.GONE
            tvSizeType.visibility = View.GONE
            et_option.setText("")
        }

        //enable/ disable button
        if (selectedTopicData != null && selectedTopicData != topicList.last()) {
            btnNext.isEnabled = true
            btnNext.backgroundTintList = null
        } else {
            btnNext.isEnabled = false
            btnNext.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.disableColor)
        }

    }

    /**
     * Only a non-null check with a non-empty creation date marks a previous test. The date is
     * stored in GlobalVar for the repeat dialog's text.
     */
    override fun setupAssessment(data: AssessmentCheckModel?) {
        if (data != null) {
            if (data.data.createdAt.isNotEmpty()) {
                isAssessmentTest = true
                GlobalVar.getInstance().setDateAssessmentTest(data.data.createdAt)
            }
        }
    }

    /**
     * Delegates to getRoomInfo, for callers that hold the fragment rather than the contract.
     */
    fun getPeldavikRoomInfo(session: SessionHistory) {
        getRoomInfo(session)
    }

    /**
     * Fetches the chat room for the session's numeric room id on the io scheduler and handles the
     * result on the main thread. On success it hides the progress dialog and opens the chat. On
     * failure it hides the dialog and shows a toast, but only while the fragment still has a
     * context. The room id must be non-null.
     */
    override fun getRoomInfo(session: SessionHistory) {
        PeldavikApi.getInstance()
            .getChatRoomInfo(session.peldavikRoomId!!.toLong())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ peldavikChatRoom: PeldavikChatRoom ->
                showProgressDialog(false)
                directToChat(session, peldavikChatRoom)
            }) { throwable: Throwable ->
                if (isLog()) {
                    Log.e("tag", "====== error ==== ${throwable.printStackTrace()}")
                }
                showProgressDialog(false)

                if (context != null)
                    showToast(context!!, "Gagal masuk room konseling")
            }
    }


    /**
     * Logs the generic guide view, then a per-type event for the four known types; an unknown type
     * logs only the generic events. The type is forwarded to MoreRuleCounselingActivity, and the
     * result goes to the host activity.
     */
    private fun showMoreRuleCounseling(type: String) {
        sendAmplitude(requireContext(), "view_panduan_konseling", "source", "lebih_lengkap")
        logFirebaseEvent(requireContext(),"read_panduan_konseling", "Read Panduan Konseling")

        when(type){
            "instant" -> {
                sendAmplitude(requireContext(), "click_baca_selengkapnya", "source", "konseling_instan")
            }

            "plus" -> {
                sendAmplitude(requireContext(), "click_baca_selengkapnya", "source", "konseling_plus")
            }

            "couple" -> {
                sendAmplitude(requireContext(), "click_baca_selengkapnya", "source", "konseling_pasangan")
            }

            "offline" -> {
                sendAmplitude(requireContext(), "click_baca_selengkapnya", "source", "konseling_offline")
            }
        }

        val intent = Intent(activity as Context, MoreRuleCounselingActivity::class.java)
        intent.putExtra("type", type)
        requireActivity().startActivityForResult(intent, 9)
    }

    /**
     * Applies the chat rooms to the package list. If GlobalVar flags an update, a full reload
     * starts and the flag is cleared. Each package's room id, unread count and latest date are
     * reset, then recomputed from its sessions. A closed session only sets latestDate from its
     * room's last comment. An ongoing or starting session sets the room id, the unread count and
     * latestDate. Later sessions overwrite earlier ones, and a package with no matching room ends
     * with 0 unread and a null date.
     */
    fun setChatRoomBadge(peldavikChatRoom : List<PeldavikChatRoom>) {
        if (GlobalVar.getInstance().isUpdateCounseling()){
            getDataClient(true)
            GlobalVar.getInstance().setUpdateCounseling(false)
        }
        clientCounselingArr?.let {
            if (it.isNotEmpty()) {
                it.forEach { data ->
                    data.peldavikRoomId = null
                    data.unreadCount = 0
                    data.latestDate = null

                    data.sessionHistory!!.forEach { session ->
                        if (session.status == "closed") {
                            if (isLog())
                                Log.e(
                                "tag",
                                "========= noted: adapter session closed ${session.title?.replaceFirstChar { c -> if (c.isLowerCase()) c.titlecase(Locale.getDefault()) else c.toString() }}====${data.user?.name}"
                            )

                            peldavikChatRoom.forEach { room ->
                                if (session.peldavikRoomId != null && session.peldavikRoomId.toLongOrNull() == room.id) {
                                    data.latestDate = room.lastComment.time
                                }
                            }
                        }

                        if (session.status == "ongoing" || session.status == "starting") {
                            if (isLog())
                                Log.e(
                                "tag",
                                "========= noted: adapter session ${session.title?.replaceFirstChar { c -> if (c.isLowerCase()) c.titlecase(Locale.getDefault()) else c.toString() }}====${data.user?.name}"
                            )

                            peldavikChatRoom.forEach { room ->
                                if (session.peldavikRoomId != null && session.peldavikRoomId.toLongOrNull() == room.id) {
                                    data.peldavikRoomId = session.peldavikRoomId.toLong()
                                    data.unreadCount = room.unreadCount
                                    data.latestDate = room.lastComment.time
                                }
                            }
                        }
                    }
                }
            }
        }
        // The adapter is notified and then given the updated list, so the unread counts redraw.
        clientCounselingAdapter.notifyDataSetChanged()
        clientCounselingAdapter.updateData(clientCounselingArr)
    }

    private fun initTooltipNotif() {
        // The clickable span starts at a fixed character offset and runs to the end of the string,
        // so rewording the sentence means moving the offset too. A string shorter than the offset
        // makes setSpan throw. LinkMovementMethod is what lets the span receive taps, which open
        // NotificationActivity.
        val ss = SpannableString("Dapatkan informasi terbaru Kalmo langsung dari WhatsApp atau Email kamu. Aktifkan")

        val clickableSpan3: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent(requireContext(), NotificationActivity::class.java))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.typeface = Typeface.DEFAULT_BOLD
                ds.color = resources.getColor(R.color.colorPrimary)
                ds.isUnderlineText = true
            }
        }
        ss.setSpan(clickableSpan3, 73, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        getBinding().tvNotifDesc.movementMethod = LinkMovementMethod.getInstance()
        getBinding().tvNotifDesc.text = ss

        // Visibility follows the hide flag written by the close_notif branch of onClick.
        if (Prefs.getBoolean("tooltip_notif_hide", false)) {
            getBinding().lnNotif.visibility = View.GONE
        } else {
            getBinding().lnNotif.visibility = View.VISIBLE
        }
    }

    /**
     * Offered when a non-instant starting session has no start date. Nanti Saja only closes the
     * dialog. Atur Jadwal logs click_sesi with the title lower-cased and spaces turned into
     * underscores, so Sesi 2 becomes sesi_2. It then opens CounselingSetScheduleActivity with the
     * psychologist, cluster, session, package and counseling type.
     */
    fun showDialogAturJadwal(
        session: SessionHistory,
        konselingCategory: UserPackage.KonselingCategory?,
    ) {

        val dialogRedeem = Dialog(requireContext())
        dialogRedeem.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogRedeem.setCancelable(false)
        dialogRedeem.setContentView(R.layout.custom_dialog_horizontal)
        dialogRedeem.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

        val img = dialogRedeem.findViewById(R.id.img_dialog) as ImageView
        val back = dialogRedeem.findViewById(R.id.iv_close) as ImageView
        val title = dialogRedeem.findViewById(R.id.tv_title) as TextView
        val desc = dialogRedeem.findViewById(R.id.tv_desc) as TextView
        val btnYes = dialogRedeem.findViewById(R.id.btn_yes) as Button
        val btnNo = dialogRedeem.findViewById(R.id.btn_no) as Button

        img.setImageResource(R.drawable.ic_new_schedule)
        img.setPadding(
            resources.getDimension(R.dimen.margin_big).toInt(),
            resources.getDimension(R.dimen.margin_normal).toInt(),
            resources.getDimension(R.dimen.margin_big).toInt(),
            0,
        )
        img.scaleType = ImageView.ScaleType.FIT_CENTER

        title.text = "Jadwalkan Sesi Berikutnya"
        desc.text =
            "Kamu dapat mengatur sesi konseling berikutnya dengan memilih jadwal psikolog yang tersedia"

        btnYes.text = "Atur Jadwal"
        btnNo.text = "Nanti Saja"

        // The close icon is hidden and the dialog is not cancelable, so only the two buttons
        // dismiss it.
        back.visibility = View.GONE

        btnNo.setOnClickListener {
            dialogRedeem.dismiss()
        }
        btnYes.setOnClickListener {
            dialogRedeem.dismiss()
            sendAmplitude(
                requireContext(),
                "click_sesi",
                "sesi",
                "${session.title}".lowercase(Locale.getDefault()).replace(" ", "_")
            )

            val intent = Intent(context, CounselingSetScheduleActivity::class.java)
            intent.putExtra("profilePsychologist", session.psikolog as Parcelable?)
            intent.putExtra("clusterId", session.`package`?.clusterId as Serializable?)
            intent.putExtra("sessionId", session.id as Serializable?)
            intent.putExtra("packageId", session.packageId as Serializable?)
            intent.putExtra(
                "selectedTypePackageCounseling",
                konselingCategory?.counselingType
            )

            startActivityForResult(intent, 99)
        }

        dialogRedeem.show()
    }

    /**
     * Uses the same fixed-offset span as initTooltipNotif, drawn red, bold and underlined. Tapping
     * it opens the emergency contacts page titled Kontak Darurat in WebViewActivity, with the
     * result sent to the host activity.
     */
    private fun initDarurat(){
        val ss = SpannableString("Jika kamu atau orang terdekat sedang dalam situasi krisis yang mengancam jiwa, lihat kontak darurat di sini.")

        val clickableSpan3 : ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(activity as Context, WebViewActivity::class.java)
                intent.putExtra("url", "https://emergency-contacts.example/view")
                intent.putExtra("title", "Kontak Darurat")
                requireActivity().startActivityForResult(intent, 9)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.typeface = Typeface.DEFAULT_BOLD
                ds.color = resources.getColor(R.color.custom_red_main)
                ds.isUnderlineText = true
            }
        }
        ss.setSpan(clickableSpan3, 100, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        getBinding().tvDarurat.movementMethod = LinkMovementMethod.getInstance()
        getBinding().tvDarurat.text = ss
    }


}
