/*
 * Runs the meditation home screen. On start it reads the system night mode, creates the presenter,
 * asks it for pending payments and category data, and sends locally stored finished sessions for
 * syncing. The presenter answers through setupCategories, setupPaymentDetail, setupMeditationById
 * and setSync. setupCategories splits the server groups into a sleep list and a topic list and
 * chooses which one the shared adapter list shows. setDarkMode restyles the whole screen whenever
 * isLelap or isDark changes. Deep-link ids wait in fields until a category opens, and category
 * metadata is mirrored into the local database with images stored as Base64.
 */
package nozero.apps1.ui.meditation

import android.app.Activity
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.amplitude.api.Amplitude
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.zawadz88.materialpopupmenu.popupMenu
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pixplicity.easyprefs.library.Prefs
import io.github.douglasjunior.androidSimpleTooltip.OverlayView
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip
import me.relex.circleindicator.CircleIndicator
import nozero.apps1.R
import nozero.apps1.alarm.AlarmReceiver
import nozero.apps1.base.BaseFragment
import nozero.apps1.data.model.meditation.CategoryMeditation
import nozero.apps1.data.model.meditation.MeditationAll
import nozero.apps1.data.model.payment.PaymentDetail
import nozero.apps1.data.model.view.DetailMeditation
import nozero.apps1.databinding.FragmentMeditationBinding
import nozero.apps1.service.ThankYouService
import nozero.apps1.sqlite.AppDatabase
import nozero.apps1.sqlite.AppExecutors
import nozero.apps1.sqlite.Category
import nozero.apps1.ui.main.MainActivity
import nozero.apps1.ui.meditation.adapter.TopikAdapter
import nozero.apps1.ui.payment.WaitingActivity
import nozero.apps1.ui.payment.WebViewActivity
import nozero.apps1.ui.profil.ProfileActivity
import nozero.apps1.ui.setting.DownloadActivity
import nozero.apps1.ui.setting.LanggananActivity
import nozero.apps1.ui.setting.ReminderActivity
import nozero.apps1.ui.setting.WaitingMeditationActivity
import nozero.apps1.utils.DialogClickListener
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper
import org.json.JSONArray
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Serves as the presenter's view and as the one click handler for toolbar buttons, topic rows and
 * dialog buttons. Every screen it opens is started through the host activity's
 * startActivityForResult with request code 9, 1 or 99, so those results go to the activity and not
 * to this fragment.
 */
class MeditationFragment : BaseFragment<FragmentMeditationBinding>(), MeditationContract.View,
    View.OnClickListener, TopikAdapter.OnClick, DialogClickListener {

    /**
     * Created in onMain before anything else uses it. Being lateinit, any call that reaches it
     * before onMain throws UninitializedPropertyAccessException.
     */
    private lateinit var meditationPresenter: MeditationPresenter
    private lateinit var meditationAdapter: TopikAdapter
    /**
     * This same instance is handed to the adapter in init. Every later change clears and refills
     * it in place and then calls notifyDataSetChanged, instead of assigning a new list.
     */
    private lateinit var meditationList: ArrayList<CategoryMeditation>
    /**
     * Categories from the server group named "Lelap", each tagged with type "lelap". It is filled
     * only by setupCategories and is empty until the first non-empty response arrives.
     */
    private val lelapList = ArrayList<CategoryMeditation>()
    /**
     * Categories from every other group, tagged "meditasi", plus placeholder entries named
     * "extendAkses" or "freeAkses" inserted before a group's fourth category.
     */
    private val topikList = ArrayList<CategoryMeditation>()
    /**
     * Value of the "source" argument, forwarded unchanged to the category detail screen.
     */
    private var sourceFrom: String? = null
    /**
     * Set by setupPaymentDetail to the last unexpired payment that holds a meditation package.
     * While it is null, goWaiting only shows a toast.
     */
    private var pendingPayment: PaymentDetail.PaymentData? = null
    /**
     * The batch of finished-session rows that lemparMeditasi last sent. It is written on the disk
     * IO thread, and setSync deletes exactly these rows.
     */
    private var sentFinish: List<nozero.apps1.sqlite.Finish>? = null
    /**
     * Comes from the system night-mode bits in onMain. Together with isLelap it decides which
     * palette setDarkMode applies.
     */
    private var isDark = false
    /**
     * True while the adapter shows the sleep list. It forces the dark palette and hides the
     * reminder button.
     */
    private var isLelap = false
    /**
     * A value of -1 means no deep-link target. onMain sets these three ids from the arguments,
     * they are forwarded to the detail screen once, and then they are reset to -1.
     */
    private var selectedMeditationId = -1
    private var selectedCategoryId = -1
    private var selectedSesiId = -1
    /**
     * Stays true until the first category response arrives. While it is true, setDarkMode shows
     * the shimmer placeholder that matches the palette.
     */
    private var isLoading = true

    /**
     * Anchor views for the tooltip tour, indexed in step with tooltipText. The array size of 3
     * also sets the indicator dot count and marks which page is last.
     */
    private val viewTooltip = arrayOf(
        R.id.btn_fav,
        R.id.meditation_button,
        R.id.lelap_button
    )

    /**
     * Tooltip text for each tour page, at the same index as its anchor in viewTooltip.
     */
    private val tooltipText = arrayOf(
        "Daftar meditasi dan pengantar lelap favorit kamu tersimpan pada bagian ini.",
        "Kamu dapat menjelajahi berbagai topik meditasi dan memilih yang kamu inginkan pada bagian ini.",
        "Nikmati konten lelap dari kami sebagai pengantar tidurmu di malam hari."
    )

    override fun getViewBinding() = FragmentMeditationBinding.inflate(layoutInflater)

    /**
     * The order matters. The presenter must exist before paymentDetail and loadRefresh use it, and
     * init must build the adapter before any category response can refill meditationList.
     */
    override fun onMain(view: View, savedInstanceState: Bundle?) {
        // Masking uiMode keeps only the night bits. An undefined mode is treated the same as
        // light.
        when (requireContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> isDark = true
            Configuration.UI_MODE_NIGHT_NO -> isDark = false
            Configuration.UI_MODE_NIGHT_UNDEFINED -> isDark = false
        }

        meditationPresenter =
            MeditationPresenter(context, this@MeditationFragment, activity as Activity)
        // Asks for pending payments first. The answer arrives later in setupPaymentDetail.
        meditationPresenter.paymentDetail()

        MainActivity.getInstance().updateStatusBar(this)
        init()
        // Deep-link ids are read only when both "meditasiId" and "categoryId" are present.
        // "source" is read independently of them.
        if (arguments != null) {
            if (requireArguments().containsKey("meditasiId") && requireArguments().containsKey("categoryId")) {
                if (Helper.isLog()) {
                    Log.e(
                        "tag",
                        "======== noted: meditasiId ${requireArguments().getString(
                            "meditasiId",
                            "0"
                        )}======${requireArguments().getString("categoryId", "0")}"
                    )
                }
                // An empty categoryId becomes "0" so that toInt does not fail on "". For example,
                // categoryId "" gives "0", and no selection is stored.
                var kategori = if (requireArguments().getString("categoryId", "0") == "") {
                    "0"
                } else requireArguments().getString("categoryId", "0")
                // Both ids must be non-zero to be kept. For example, meditasiId "12" with
                // categoryId "0" leaves both fields at -1.
                if (requireArguments().getString(
                        "meditasiId",
                        "0"
                    ).toInt() != 0 && kategori.toInt() != 0
                ) {
                    selectedMeditationId = requireArguments().getString("meditasiId", "0").toInt()
                    selectedCategoryId = kategori.toInt()
                }

                // The session id is kept whenever its key is present and the value is non-zero,
                // whether or not the other two ids were accepted.
                if (requireArguments().containsKey("meditationSessionId") && requireArguments().getString(
                        "meditationSessionId"
                    )!!.toInt() != 0
                ) {
                    selectedSesiId =
                        requireArguments().getString("meditationSessionId")!!.toInt()
                }
            }
            if (requireArguments().containsKey("source")) {
                sourceFrom = requireArguments().getString("source")
            }
        }
        Helper.logFirebaseEvent(requireContext(), "main_menu_meditasi", "Main Menu Meditasi")
        Amplitude.getInstance().logEvent("main_menu_meditasi");
        // All of these views send their clicks to onClick, which tells them apart by view id.
        binding.apply {
            btnNext.setOnClickListener(this@MeditationFragment)
            btnFav.setOnClickListener(this@MeditationFragment)
            bottomLayout.setOnClickListener(this@MeditationFragment)
            btnProfile.setOnClickListener(this@MeditationFragment)
            btnSearch.setOnClickListener(this@MeditationFragment)
            btnLanjutPayment.setOnClickListener(this@MeditationFragment)
            btnLain.setOnClickListener(this@MeditationFragment)
            btnRefresh.setOnClickListener(this@MeditationFragment)
            meditationButton.setOnClickListener(this@MeditationFragment)
            lelapButton.setOnClickListener(this@MeditationFragment)
            infoMeditation.setOnClickListener(this@MeditationFragment)
            btnReminder.setOnClickListener(this@MeditationFragment)
            btnExtend.setOnClickListener(this@MeditationFragment)
        }
        (activity as MainActivity).setFragmentRefreshListener(object :
            MainActivity.FragmentRefreshListener {
            // The listener is registered on the activity, so it checks that the fragment in the
            // rv_content container is a MeditationFragment before reloading. It then redraws the
            // premium layout, requests categories, updates the reminder button and asks for
            // payment details again.
            override fun onRefresh() {
                if (requireActivity().supportFragmentManager
                        .findFragmentById(R.id.rv_content) is MeditationFragment
                ) {
                    loadRefresh()
                    setReminderButton()
                    if (Helper.isLog())
                        Log.e("tag", "======== noted: masuk sini refresh meditasi ")
                    // The pending-payment bar is hidden before payment details are requested
                    // again. setupPaymentDetail shows it only if a meditation payment is still
                    // waiting.
                    binding.bottomLayout.visibility = View.GONE
                    meditationPresenter.paymentDetail()
                }
            }
        })

        if (Helper.isLog()) {
            Log.e(
                "tag",
                "======== value meditasi ${Prefs.getBoolean("tooltip_home", false)}===${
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
        }

        binding.tvMeditasi.text = "Mindful"

        // Sets the starting visibility of the retry layout and the content from the network state.
        // setupCategories later hides the retry layout whenever a response arrives.
        if (Helper.isNetworkAvailable(requireActivity().applicationContext)) {
            binding.lnRefresh.visibility = View.GONE
            binding.nsMeditation.visibility = View.VISIBLE
        } else {
            binding.lnRefresh.visibility = View.VISIBLE
            binding.nsMeditation.visibility = View.GONE
        }
        // setDarkMode runs last, while isLoading is still true, so the shimmer that matches the
        // current palette is visible until the categories arrive.
        loadRefresh()
        // Sends any stored finished sessions. The presenter reports success back through setSync.
        lemparMeditasi()
        setDarkMode()
    }

    /**
     * Builds the adapter over the still-empty meditationList and attaches it to the vertical list.
     * It must run before any category response refills that list.
     */
    private fun init() {
        meditationList = ArrayList()

        meditationAdapter = TopikAdapter(meditationList, context, activity as Activity, this)
        Helper.setRecycleViewVertical(binding.recycleMeditation, context)
        binding.recycleMeditation.adapter = meditationAdapter

    }

    /**
     * Non-premium users see the upgrade banner and no extend card. Premium users see the extend
     * card only when they have neither an active nor a pending subscription. The method then
     * requests the categories, whose result arrives in setupCategories.
     */
    fun loadRefresh() {
        if (!GlobalVar.getInstance().isPremium()) {
            binding.upgradeLayout.visibility = View.VISIBLE
            binding.layExtend.visibility = View.GONE
        } else {
            if (Helper.isLog()) {
                Log.e(
                    "tag",
                    "========== noted: loadrefresh ${GlobalVar.getInstance()
                        .isSubscription()}======${
                        GlobalVar.getInstance()
                            .isPendingSubcription()
                    }"
                )
            }
            binding.upgradeLayout.visibility = View.GONE
            // For example, a premium user whose pending subscription is true keeps layExtend
            // hidden even though isSubscription is false.
            if (GlobalVar.getInstance().isSubscription() || GlobalVar.getInstance()
                    .isPendingSubcription()
            ) {
                binding.layExtend.visibility = View.GONE
            } else {
                binding.layExtend.visibility = View.VISIBLE
            }
        }
        meditationPresenter.getDataKategori()
        MainActivity.getInstance().refreshBadge(false)
    }

    /**
     * A row is treated as the favourites entry when its name equals "Meditasi Favorit" exactly.
     * Every other row opens the category detail screen with the pending deep-link ids.
     */
    override fun onClickTopik(v: View, data: CategoryMeditation, position: Int) {
        if (data.getName() == "Meditasi Favorit") {
            Helper.sendAmplitude(
                requireContext(),
                "click_category_meditasi",
                "category_type",
                "meditasi_favorit"
            )
            val intent = Intent(activity, MeditationFavoriteActivity::class.java)
            intent.putExtra("kategori", "Favorit")
            requireActivity().startActivityForResult(intent, 9)
        } else {
            // The event value is the name lowercased with spaces replaced by underscores. For
            // example, "Atasi Cemas" is logged as "atasi_cemas".
            Helper.sendAmplitude(
                requireContext(),
                "click_category_meditasi",
                "category_type",
                data.getName().lowercase(Locale.getDefault()).replace(" ", "_")
            )
            val intent = Intent(context, DetailCategoryMeditationActivity::class.java)
            intent.putExtra("kategori", data)
            // Ids are put as strings, matching the way onMain reads them, and only when a deep
            // link set them.
            if (selectedMeditationId != -1) {
                intent.putExtra("meditasiId", "$selectedMeditationId")
            }
            if (selectedCategoryId != -1) {
                intent.putExtra("categoryId", "$selectedCategoryId")
            }
            if (selectedSesiId != -1) {
                intent.putExtra("meditationSessionId", "$selectedSesiId")
            }
            if (sourceFrom != null) {
                intent.putExtra("source", sourceFrom)
            }
            requireActivity().startActivityForResult(intent, 9)

            // The ids are cleared after one use so that a later manual tap does not jump to the
            // same meditation again.
            selectedMeditationId = -1
            selectedCategoryId = -1
            selectedSesiId = -1
        }
    }

    /**
     * Premium users are logged as extending and everyone else as buying. Both then open the
     * package purchase screen with source "menu_meditasi".
     */
    override fun onBuyMeditation(v: View) {
        Helper.logFirebaseEvent(requireContext(), "click_upgrade_library", "Click Upgrade Library")
        if (GlobalVar.getInstance().isPremium()) {
            sendEvent2("click_extend", "menu_meditasi", "list_meditasi3")
        } else {
            sendEvent2("click_buy", "menu_meditasi", "list_meditasi3")
        }
        val intent = Intent(activity, BuyMeditationActivity::class.java)
        intent.putExtra("source", "menu_meditasi")
        requireActivity().startActivityForResult(intent, 9)
        Helper.sendAmplitude(
            requireContext(),
            "click_lihat_semua_paket",
            "pricing_type",
            "source",
            "meditasi",
            "menu meditast"
        )
    }

    /**
     * Rebuilds both lists from a server response. Non-empty data ends loading, sorts the groups,
     * fills the sleep and topic lists and chooses one by time of day. It then opens a deep-linked
     * category if one was requested and mirrors the categories into the database. Empty data only
     * ends the loading state.
     */
    override fun setupCategories(meditationDataList: List<MeditationAll.MeditationData>) {
        try {
            // Both lists are cleared first so that repeated responses, for example after a
            // refresh, do not append duplicates.
            lelapList.clear()
            topikList.clear()
            binding.lnRefresh.visibility = View.GONE
            binding.nsMeditation.visibility = View.VISIBLE

            if (meditationDataList.isNotEmpty()) {
                isLoading = false
                binding.shimmerCategoryMeditationLight.visibility = View.GONE
                binding.shimmerCategoryMeditationDark.visibility = View.GONE
                binding.recycleMeditation.visibility = View.VISIBLE

                // Sorting by id makes the group order independent of server order. Kotlin's
                // compareBy places a null id before any number.
                val sortedMeditationDataList = meditationDataList.sortedWith(compareBy { it.getId() })

                for (meditationData in sortedMeditationDataList) {
                    // Only a group named exactly "Lelap" goes to the sleep list. If several groups
                    // have that name, their categories are appended, and every entry is tagged
                    // again.
                    if (meditationData.getName() == "Lelap") {
                        lelapList.addAll(meditationData.getMeditationCategories())

                        for (type in lelapList) {
                            type.setType("lelap");
                        }
                    } else {
                        var isExceed = false
                        if (GlobalVar.getInstance().isPremium()) {
                            // The stored package expiry is compared with now, and the difference
                            // is truncated to whole days. isExceed is true for 7 days or fewer,
                            // including negative values once the package has expired. For example,
                            // 5 days 20 hours gives 5, so true; 8 days 1 hour gives 8, so false.
                            if (Helper.getDecrypt("package_meditasi2") != "") {
                                val dateServer =
                                    Helper.getDateServer(Helper.getDecrypt("package_meditasi2")!!)
                                val diffInMillies = dateServer.time - Date().time
                                val diff =
                                    TimeUnit.DAYS.convert(diffInMillies, TimeUnit.MILLISECONDS).toInt()
                                if (Helper.isLog()) {
                                    Log.e("tag", "============== noted: diff millis meditasi $diff")
                                }
                                isExceed = diff <= 7
                            }
                            // An "extend access" card goes after the third topic when the package is about to expire
                            var indexData = 0
                            for (data in meditationData.getMeditationCategories()) {
                                data.setType("meditasi")
                                if (Helper.isLog()) {
                                    Log.e(
                                        "tag",
                                        "============== noted: indexData $indexData======$isExceed=====${GlobalVar.getInstance()
                                            .isPendingMeditasi()}=====${GlobalVar.getInstance()
                                            .isSubscription()}"
                                    )
                                }
                                // The card goes in front of index 3, so a group needs at least
                                // four categories to get one. Each non-sleep group counts from 0
                                // on its own and can add its own card, but only when no meditation
                                // payment and no subscription is pending or active.
                                if (indexData == 3 && isExceed && !GlobalVar.getInstance()
                                        .isPendingMeditasi() && !GlobalVar.getInstance()
                                        .isSubscription()
                                ) {
                                    val meditationExtend = CategoryMeditation()
                                    meditationExtend.setName("extendAkses")
                                    topikList.add(meditationExtend)
                                }
                                topikList.add(data)
                                indexData++
                            }
                        } else {
                            // Free users get an upgrade card after the third topic
                            var indexData = 0
                            for (data in meditationData.getMeditationCategories()) {
                                data.setType("meditasi")
                                // For free users the card is always added before a group's fourth
                                // category, with no further conditions.
                                if (indexData == 3) {
                                    val meditationExtend = CategoryMeditation()
                                    meditationExtend.setName("freeAkses")
                                    topikList.add(meditationExtend)
                                }
                                topikList.add(data)
                                indexData++
                            }
                        }
                    }
                }

                meditationList.clear()
                val calendar: Calendar = Calendar.getInstance()
                // The hour is taken as the text before the first colon of the helper's formatted
                // time.
                val demoHour = Helper.getHourFromDate(calendar.time)!!.split(":")[0].toInt()
                // At night the sleep content is shown first
                if (demoHour in 22..23 || demoHour in 0..4) {
                    val paramsLelap =
                        binding.lelapButton.layoutParams as RelativeLayout.LayoutParams
                    // The old horizontal rule is removed before the new one is added, so the sleep
                    // button moves to the left edge and the meditation button sits to its right.
                    paramsLelap.removeRule(RelativeLayout.RIGHT_OF)
                    paramsLelap.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    // Assigning layoutParams back makes the view lay itself out again with the
                    // changed rules.
                    binding.lelapButton.layoutParams = paramsLelap

                    val paramsMeditation =
                        binding.meditationButton.layoutParams as RelativeLayout.LayoutParams
                    paramsMeditation.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    paramsMeditation.addRule(RelativeLayout.RIGHT_OF, R.id.lelap_button)
                    binding.meditationButton.layoutParams = paramsMeditation
                    meditationList.addAll(lelapList)
                    // isLelap is set before setDarkMode runs below, so the sleep list is drawn
                    // with the dark palette.
                    isLelap = true
                } else {
                    // The rules the night branch may have set are removed first, so the two
                    // buttons never sit right of each other or both at the parent's left edge.
                    val params =
                        binding.meditationButton.layoutParams as RelativeLayout.LayoutParams
                    params.removeRule(RelativeLayout.RIGHT_OF)
                    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    binding.meditationButton.layoutParams = params

                    val paramsLelap =
                        binding.lelapButton.layoutParams as RelativeLayout.LayoutParams
                    paramsLelap.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    paramsLelap.addRule(RelativeLayout.RIGHT_OF, R.id.meditation_button)
                    binding.lelapButton.layoutParams = paramsLelap
                    // During the day the topic list is shown, and isLelap goes false so that the
                    // system night mode alone decides the palette.
                    meditationList.addAll(topikList)
                    isLelap = false
                }
                // The adapter list was refilled in place, so one full notification redraws every
                // row.
                meditationAdapter.notifyDataSetChanged()
                setDarkMode()

                // Searches every group, including the sleep group, for the deep-linked category
                // id, and the last match wins. If a match is found, the presenter loads its
                // meditations and calls setupMeditationById. If none is found, the ids stay set
                // until a topic is tapped.
                if (selectedCategoryId != -1) {
                    var getCategory: CategoryMeditation? = null
                    for (data in sortedMeditationDataList) {
                        for (categoryMeditation in data.getMeditationCategories()) {
                            if (categoryMeditation.getId() != null &&
                                categoryMeditation.getId()!! == selectedCategoryId
                            ) {
                                getCategory = categoryMeditation
                            }
                        }
                    }
                    if (getCategory != null) {
                        meditationPresenter.getDataMeditationByCategory(getCategory)
                    }
                }
                // The original, unsorted server list is saved. Order does not matter there because
                // rows are matched by id.
                saveToDb(meditationDataList)
            } else {
                // An empty response only ends loading. Both lists stay empty, and meditationList
                // keeps whatever it held before.
                isLoading = false
                binding.recycleMeditation.visibility = View.VISIBLE
                binding.shimmerCategoryMeditationLight.visibility = View.GONE
                binding.shimmerCategoryMeditationDark.visibility = View.GONE
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Opens the deep-linked category with the meditation list the presenter already loaded, passed
     * as "class". The pending ids are then reset so that they apply to this one opening.
     */
    override fun setupMeditationById(
        obj: ArrayList<DetailMeditation>,
        item: CategoryMeditation
    ) {
        if (Helper.isLog()) {
            Log.e(
                "tag",
                "========= noted: category item ${item.getType()}"
            )
        }
        val intent = Intent(context, DetailCategoryMeditationActivity::class.java)
        intent.putExtra("kategori", item)
        intent.putExtra("class", obj)
        if (selectedMeditationId != -1) {
            intent.putExtra("meditasiId", "$selectedMeditationId")
        }
        if (selectedCategoryId != -1) {
            intent.putExtra("categoryId", "$selectedCategoryId")
        }
        if (selectedSesiId != -1) {
            intent.putExtra("meditationSessionId", "$selectedSesiId")
        }
        if (sourceFrom != null) {
            intent.putExtra("source", sourceFrom)
        }
        requireActivity().startActivityForResult(intent, 9)

        selectedMeditationId = -1
        selectedCategoryId = -1
        selectedSesiId = -1
    }

    override fun showProgressDialog(isShow: Boolean) {

    }

    /**
     * The presenter calls this when it detects a connection failure, and it shows the dialog for
     * the meditation screen.
     */
    override fun showInternetDialog() {
        showConnectionFailedMeditationDialog()
    }

    /**
     * Handles every view registered in onMain. Screens opened from here use request code 9 for
     * payment and detail flows, 1 for reminder, search and download, and 99 for the profile.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_next -> {
                Helper.logFirebaseEvent(
                    requireContext(),
                    "click_upgrade_library",
                    "Click Upgrade Library"
                )
                // Uses the same purchase flow as onBuyMeditation, but with type "meditasi" in
                // place of "list_meditasi3".
                if (GlobalVar.getInstance().isPremium()) {
                    sendEvent2("click_extend", "menu_meditasi", "meditasi")
                } else {
                    sendEvent2("click_buy", "menu_meditasi", "meditasi")
                }
                val intent = Intent(activity, BuyMeditationActivity::class.java)
                intent.putExtra("source", "menu_meditasi")
                requireActivity().startActivityForResult(intent, 9)
                Helper.sendAmplitude(
                    requireContext(),
                    "click_lihat_semua_paket",
                    "pricing_type",
                    "source",
                    "meditasi",
                    "menu meditast"
                )
            }

            // Opens the same favourites screen as the favourites row in the list, but logs no
            // event.
            R.id.btn_fav -> {
                val intent = Intent(activity, MeditationFavoriteActivity::class.java)
                intent.putExtra("kategori", "Favorit")
                requireActivity().startActivityForResult(intent, 9)
            }

            R.id.btn_reminder -> {
                val intent = Intent(activity, ReminderActivity::class.java)
                requireActivity().startActivityForResult(intent, 1)
            }

            R.id.btn_search -> {
                val intent = Intent(activity, SearchMeditationActivity::class.java)
                requireActivity().startActivityForResult(intent, 1)
            }

            R.id.btn_profile -> {
                val intent = Intent(activity, ProfileActivity::class.java)
                requireActivity().startActivityForResult(intent, 99)
            }

            // Continues the pending payment shown in the bottom bar. goWaiting needs
            // pendingPayment to have been set.
            R.id.btn_lanjut_payment -> {
                goWaiting()
            }

            R.id.btn_lain -> {
                // Builds a single-section popup with reminder and download entries, and anchors it
                // to the overflow button when shown.
                val menu = popupMenu {
                    section {
                        item {
                            label = "Reminder Meditasi"
                            icon = R.drawable.ic_reminder3
                            callback = {
                                val intent = Intent(activity, ReminderActivity::class.java)
                                requireActivity().startActivityForResult(intent, 1)
                            }
                        }
                        item {
                            label = "Download"
                            icon = R.drawable.ic_download2
                            callback = {
                                val intent = Intent(activity, DownloadActivity::class.java)
                                intent.putExtra("source", "menu_meditasi")
                                requireActivity().startActivityForResult(intent, 1)
                            }
                        }
                    }
                }

                menu.show(requireContext(), binding.btnLain)
            }

            // Requests the categories again. The retry layout is hidden only once setupCategories
            // receives a response.
            R.id.btn_refresh -> {
                loadRefresh()
            }
            // Switches to the topic list without a new request, using whatever the last
            // setupCategories call stored. Before any response, both lists are empty.
            R.id.meditation_button -> {
                meditationList.clear()
                meditationList.addAll(topikList)
                meditationAdapter.notifyDataSetChanged()
                isLelap = false
                setDarkMode()
            }

            // Switches to the sleep list. With isLelap set, setDarkMode applies the dark palette
            // and hides the reminder button.
            R.id.lelap_button -> {
                meditationList.clear()
                meditationList.addAll(lelapList)
                meditationAdapter.notifyDataSetChanged()
                isLelap = true
                setDarkMode()
            }
            R.id.info_meditation -> {
                try {
                    // The context is cast to Activity so the code can skip building the tooltip
                    // while the activity is finishing.
                    if (!(context as Activity).isFinishing && binding.infoMeditation != null) {
                        // The info text follows whichever list is shown, chosen by isLelap.
                        val text = if (!isLelap)
                            "Kumpulan audio berbahasa Indonesia yang akan memandumu mengontrol emosi, menenangkan pikiran, dan mengurangi stres.\n\nKamu dapat memilih berbagai topik meditasi yang sesuai dengan kondisimu saat ini."
                        else
                            "Kumpulan cerita dan suara yang menghadirkan suasana tenang menjelang tidur. Ucapkan selamat tinggal pada insomnia dan gangguan tidur lainnya.\n\nBerbaringlah dan tutup matamu saat mendengarkan Calmora Lelap untuk mendapatkan tidur yang lebih berkualitas."
                        // Outside and inside touches do not dismiss this tooltip. Only the button
                        // in the custom layout closes it.
                        val tooltip = SimpleTooltip.Builder(activity).anchorView(
                            binding.infoMeditation
                        ).text(
                            text
                        ).backgroundColor(resources.getColor(R.color.colorPrimary))
                            .arrowColor(resources.getColor(R.color.colorPrimary)).textColor(
                                Color.WHITE
                            ).gravity(Gravity.BOTTOM).contentView(
                                R.layout.tooltip_custom, R.id.tv_tooltip_meditasi
                            ).highlightShape(OverlayView.HIGHLIGHT_SHAPE_RECTANGULAR).animated(true)
                            .transparentOverlay(false).dismissOnOutsideTouch(false)
                            .dismissOnInsideTouch(false).focusable(true).build()

                        // The button comes from the tooltip_custom layout passed to contentView
                        // above.
                        tooltip.findViewById<Button>(R.id.btn_tooltip)
                            .setOnClickListener {
                                if (tooltip!!.isShowing) {
                                    tooltip.dismiss()
                                }
                            }
                        tooltip.show()
                    }
                } catch (ignored: NullPointerException) {
                    ignored.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // The extend card's button opens the purchase screen with its own source
            // "click_extend_meditasi", both for the screen and in the logged event.
            R.id.btn_extend -> {
                Helper.logFirebaseEvent(
                    requireContext(),
                    "click_extend_meditasi",
                    "Click Extend"
                )
                sendEvent2("click_extend", "click_extend_meditasi", "meditasi")
                val intent = Intent(activity, BuyMeditationActivity::class.java)
                intent.putExtra("source", "click_extend_meditasi")
                requireActivity().startActivityForResult(intent, 9)
                Helper.sendAmplitude(
                    requireContext(),
                    "click_lihat_semua_paket",
                    "pricing_type",
                    "source",
                    "meditasi",
                    "menu meditast"
                )
            }
        }
    }

    /**
     * The positive action of the payment dialog continues the pending payment.
     */
    override fun onClickPositive() {
        goWaiting()
    }

    override fun goToBerlangganan() {
        requireActivity().startActivityForResult(
            Intent(activity, LanggananActivity::class.java),
            9
        )
    }

    /**
     * Schedules a payment reminder 3 hours before the payment expires, then logs the event and
     * opens the payment page in a web view. Calendar handles day rollover, so an expiry at 01:00
     * sets the alarm for 22:00 on the previous day.
     */
    override fun gotoPayment(url: String, code: String, expiredDate: String) {
        val alarmDate = Calendar.getInstance()
        alarmDate.time = Helper.getDateServer2(expiredDate)
        alarmDate.add(Calendar.HOUR, -3)
        val alarmReceiver = AlarmReceiver()
        alarmReceiver.setPaymentAlarm(
            requireContext(),
            Helper.getFullDateFromDate3(alarmDate.time)!!,
            Helper.getHourFromDate6(alarmDate.time)!!,
            "payment"
        )
        // The voucher code is logged as the package name, with the source "promo_meditasi".
        sendEvent("web_view_payment", "promo_meditasi", code)
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("url", url)
        requireActivity().startActivityForResult(intent, 9)
    }

    override fun showDialogFailPayment() {
        Helper.showDialogPaymentContext(activity as Activity, this)
    }

    /**
     * With no pending payment the user only sees a toast. Otherwise the job is scheduled first. A
     * payment with no Midtrans URL then opens the generic waiting screen with type "meditasi" and
     * a flag to return home, and any other payment opens the meditation waiting screen.
     */
    fun goWaiting() {
        if (pendingPayment != null) {
            startThankYouService()
            if (pendingPayment!!.getMidtransUrl() == null) {
                val intent = Intent(activity, WaitingActivity::class.java)
                intent.putExtra("type", "meditasi")
                intent.putExtra("wantHome", true)
                requireActivity().startActivityForResult(intent, 9)
            } else {
                val intent = Intent(context, WaitingMeditationActivity::class.java)
                requireActivity().startActivityForResult(intent, 9)
            }
        } else {
            Helper.showToast(requireContext(), "Tidak ada pembayaran pending")
        }
    }

    /**
     * Keys and values are parallel lists, so the entry at position i in one pairs with position i
     * in the other. package_type is always "voucher".
     */
    fun sendEvent(event: String, source: String, code: String) {
        val key = ArrayList<String>()
        key.add("source")
        key.add("package_name")
        key.add("package_type")

        val value = ArrayList<String>()
        value.add(source)
        value.add(code)
        value.add("voucher")
        Helper.sendAmplitude(
            requireContext(), event, key, value
        )
    }

    /**
     * Same pairing as sendEvent, with only source and package_type.
     */
    fun sendEvent2(event: String, source: String, type: String) {
        val key = ArrayList<String>()
        key.add("source")
        key.add("package_type")

        val value = ArrayList<String>()
        value.add(source)
        value.add(type)
        Helper.sendAmplitude(
            requireContext(), event, key, value
        )
    }

    /**
     * Runs the one-time tooltip tour. The "tooltip_meditasi" preference marks the tour as pending,
     * and it is cleared before the first page shows, so the tour is offered once even if showing
     * it then fails.
     */
    fun showTooltip() {
        try {
            if (!(context as Activity).isFinishing) {
                if (Prefs.getBoolean("tooltip_meditasi", false)) {
                    Prefs.putBoolean("tooltip_meditasi", false)
                    showTooltipPage(0)
                }
            }
        } catch (ignored: NullPointerException) {
            ignored.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows one page of the tour anchored to viewTooltip[position]. Its button opens the next
     * page, so the pages run one after another from the first call.
     */
    private fun showTooltipPage(position: Int) {
        try {
            val view = if (position == 0) {
                requireActivity().findViewById<View>(viewTooltip[position])
            } else {
                requireActivity().findViewById<View>(viewTooltip[position])
            }
            // If the anchor view is not in the activity's hierarchy, nothing is shown and the tour
            // stops at this page.
            if (!(context as Activity).isFinishing && view != null) {

                val tooltip = SimpleTooltip.Builder(activity).anchorView(
                    view
                ).text(
                    tooltipText[position]
                ).backgroundColor(resources.getColor(R.color.colorWhite))
                    .arrowColor(resources.getColor(R.color.colorWhite))
                    .textColor(resources.getColor(R.color.textColor)).gravity(Gravity.BOTTOM)
                    .contentView(
                        R.layout.tooltip_custom, R.id.tv_tooltip_meditasi
                    ).highlightShape(OverlayView.HIGHLIGHT_SHAPE_RECTANGULAR).animated(true)
                    .transparentOverlay(false).dismissOnOutsideTouch(false).dismissOnInsideTouch(
                        false
                    ).focusable(true).build()

                // Draws 3 dots with the current page highlighted. For example, position 1
                // highlights the middle dot.
                tooltip.findViewById<CircleIndicator>(R.id.indicator_tooltip)
                    .createIndicators(viewTooltip.size, position)

                // Only the last page, position 2, gets the "Selesai" label.
                if (position == viewTooltip.size - 1) {
                    tooltip.findViewById<Button>(R.id.btn_tooltip).setText("Selesai")
                }

                tooltip.findViewById<Button>(R.id.btn_tooltip)
                    .setOnClickListener {
                        if (tooltip!!.isShowing) {
                            tooltip.dismiss()
                        }
                        // After the last page, i equals the array size and no further page is
                        // shown.
                        val i = position + 1
                        if (i < viewTooltip.size) {
                            showTooltipPage(i)
                        }
                    }
                tooltip.show()

            }
        } catch (ignored: NullPointerException) {
            ignored.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Walks through all payments. Expired ones are cancelled through the presenter. An unexpired
     * one counts as waiting when its single package has type "meditasi" and its purpose is not
     * "chsubscribe", or when any of its detail packages has type "meditasi". The last such payment
     * becomes pendingPayment. An empty list changes nothing.
     */
    override fun setupPaymentDetail(paymentDetail: List<PaymentDetail.PaymentData>) {
        if (paymentDetail.isNotEmpty()) {
            // The reset happens only for a non-empty list. An empty response leaves the earlier
            // pendingPayment in place.
            pendingPayment = null
            var isWaiting = false
            var jenisPaket = ""
            for (payment in paymentDetail) {
                // This is the time left until the payment expires. A value of zero or less means
                // it has already expired.
                val millis =
                    Helper.getDateServer(payment.getExpiredPayment()).time - Date().time
                if (millis > 0) {
                    if (payment.getPackagePayment() != null) {
                        if (payment.getPackagePayment().getPackageType() == "meditasi" &&
                            payment.getPurpose() != "chsubscribe"
                        ) {
                            isWaiting = true
                            pendingPayment = payment
                        }
                    } else {
                        if (payment.getDetailPackage() != null) {
                            for (detailPaket in payment.getDetailPackage()) {
                                if (detailPaket.getPackageDetail().getPackageType() == "meditasi") {
                                    isWaiting = true
                                    pendingPayment = payment
                                }
                            }
                        }
                    }

                } else {
                    if (Helper.isLog()) {
                        Log.e("tag", "======== noted: cancel payment ${payment.getId()}")
                    }
                    meditationPresenter.cancelPayment("${payment.getId()}")
                }
            }

            // The bar is only ever shown here. When nothing is waiting it keeps its earlier state,
            // and onRefresh hides it before asking again.
            if (isWaiting) {
                binding.bottomLayout.visibility = View.VISIBLE
                binding.lnLanjut.visibility = View.VISIBLE
                if (pendingPayment!!.getPackagePayment() != null) {
                    jenisPaket = pendingPayment!!.getPackagePayment().getName()
                } else {
                    if (pendingPayment!!.getDetailPackage() != null) {
                        // With several meditation detail packages, the name of the last one is
                        // shown.
                        for (detailPaket in pendingPayment!!.getDetailPackage()) {
                            if (detailPaket.getPackageDetail().getPackageType() == "meditasi") {
                                jenisPaket = detailPaket.getPackageDetail().getName()
                            }
                        }
                    }
                }
                binding.tvLanjut.text = "Paket $jenisPaket"
            }
        }
    }

    /**
     * Runs on the disk IO executor and matches each server category to a stored row by id. Unknown
     * categories are inserted and known ones are updated. Images are fetched as bitmaps and stored
     * as Base64 PNG text. When no activity is attached, a new row is stored with an empty image,
     * and a later call fills it in through the update branch.
     */
    fun saveToDb(meditationDataList: List<MeditationAll.MeditationData>) {
        val mDb = AppDatabase.getInstance(context)
        AppExecutors.getInstance().diskIO().execute {
            // All stored categories are loaded once, and every server category is compared against
            // this snapshot.
            val categoryList = mDb.categoryDao().loadAllCategory()
            if (Helper.isLog()) {
                Log.e("tag", "======== noted: category ${categoryList.size}")
            }
            for (meditationData in meditationDataList) {
                for (matched in meditationData.getMeditationCategories()) {
                    var category: CategoryMeditation? = null
                    for (data in categoryList) {
                        // A category with a null id never matches a stored row, so it always takes
                        // the insert path.
                        if (matched.getId() != null && matched.getId()!! == data.getCategoryId()) {
                            category = matched
                        }
                    }
                    if (category == null) {
                        // Without an attached activity there is no context for image loading, so
                        // the row is inserted with "" as its image.
                        if (activity == null) {
                            val insertCategory = Category(
                                matched.getName(),
                                matched.getDescription(),
                                matched.getStatusActive(),
                                "",
                                matched.getColor(),
                                matched.getId()
                            )
                            val thread = Thread {
                                mDb.categoryDao().insertCategory(insertCategory)
                                if (Helper.isLog()) {
                                    Log.e(
                                        "tag",
                                        "======== noted: category activity null ${insertCategory.getId()}"
                                    )
                                }
                            }
                            thread.start()
                        } else {
                            // The application context ties the load to the app's lifetime rather
                            // than to this fragment's.
                            Glide.with(requireActivity().applicationContext)
                                .asBitmap()
                                .load(matched.getLink())
                                .into(object : CustomTarget<Bitmap>() {
                                    override fun onResourceReady(
                                        resource: Bitmap,
                                        transition: Transition<in Bitmap>?
                                    ) {
                                        // The loaded image is stored as a Base64 string
                                        val stream = ByteArrayOutputStream()
                                        // PNG is lossless, so Android ignores the quality value of
                                        // 100 here.
                                        resource.compress(Bitmap.CompressFormat.PNG, 100, stream)
                                        val playImage =
                                            Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
                                        val insertCategory = Category(
                                            matched.getName(),
                                            matched.getDescription(),
                                            matched.getStatusActive(),
                                            playImage,
                                            matched.getColor(),
                                            matched.getId()
                                        )
                                        // Glide delivers onResourceReady on the main thread, so
                                        // the database write runs on a new thread.
                                        val thread = Thread {
                                            mDb.categoryDao().insertCategory(insertCategory)
                                        }
                                        thread.start()
                                    }

                                    // Nothing needs releasing here, because the bitmap is encoded
                                    // at once and not kept.
                                    override fun onLoadCleared(placeholder: Drawable?) {
                                    }
                                })
                        }
                    } else {
                        // The stored row is reloaded by id. Name, description, status and colour
                        // are copied from the server, while the stored image is kept unless it is
                        // empty.
                        val categoryModel = mDb.categoryDao().loadCategoryById(category.getId())
                        if (categoryModel != null) {
                            categoryModel.setName(category.getName())
                            categoryModel.setDescription(category.getDescription())
                            categoryModel.setStatusActive(category.getStatusActive())
                            categoryModel.setColor(category.getColor())
                            // An image is fetched only for rows stored earlier with "" as the
                            // image, and only while an activity is attached. Otherwise the text
                            // fields are written straight away.
                            if (categoryModel.getPlayImage() == "" && activity != null) {
                                Glide.with(requireActivity().applicationContext)
                                    .asBitmap()
                                    .load(category.getLink())
                                    .into(object : CustomTarget<Bitmap>() {
                                        override fun onResourceReady(
                                            resource: Bitmap,
                                            transition: Transition<in Bitmap>?
                                        ) {
                                            // The loaded image is stored as a Base64 string
                                            val stream = ByteArrayOutputStream()
                                            resource.compress(Bitmap.CompressFormat.PNG, 100, stream)
                                            categoryModel.setPlayImage(
                                                Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
                                            )
                                            val thread = Thread {
                                                mDb.categoryDao().updateCategory(categoryModel)
                                            }
                                            thread.start()
                                        }

                                        override fun onLoadCleared(placeholder: Drawable?) {
                                        }
                                    })
                            } else {
                                val thread = Thread {
                                    mDb.categoryDao().updateCategory(categoryModel)
                                    if (Helper.isLog()) {
                                        Log.e("tag", "======== noted: category $categoryModel")
                                    }
                                }
                                thread.start()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the current user's finished sessions on the disk IO executor and builds a JSON body
     * with the timezone and one object per row. The body is posted through the presenter on the UI
     * thread. With no rows nothing is sent, and sentFinish keeps its old value.
     */
    fun lemparMeditasi() {
        val mDb = AppDatabase.getInstance(context)
        AppExecutors.getInstance().diskIO().execute {
            val finishList = mDb.finishDao().loadFinishByUserId(Helper.getDecrypt("user_id"))
            if (finishList.size > 0) {
                // The batch is remembered before the request so that setSync deletes only the rows
                // that were actually sent.
                sentFinish = finishList
                val jsonObject = JSONObject()
                val tz = TimeZone.getDefault()
                // Sends the device's zone id, such as "Asia/Jakarta", so that the server can read
                // the createdAt values.
                jsonObject.put("timezone", tz.id)
                val meditationArray = JSONArray()
                for (data in finishList) {
                    val dataObj = JSONObject()
                    dataObj.put("classId", data.getClassId())
                    dataObj.put("sessionId", data.getSessionId())
                    dataObj.put("status", data.getStatus())
                    dataObj.put("duration", data.getDuration())
                    dataObj.put("createdAt", data.getCreatedAt())
                    meditationArray.put(dataObj)
                }
                jsonObject.put("meditationData", meditationArray)
                // Nothing is posted if the fragment has been detached by the time the database
                // read finishes.
                activity?.runOnUiThread {
                    // The org.json object is turned into a Gson JsonObject by reparsing its string
                    // form, because postSync takes the Gson type.
                    val gsonObject: JsonObject =
                        JsonParser().parse(jsonObject.toString()) as JsonObject
                    meditationPresenter.postSync(gsonObject)
                }
            }
        }
    }

    /**
     * Called after a successful sync. Only the rows of the batch that was sent are deleted, so rows
     * written during the request stay for the next sync.
     */
    override fun setSync() {
        val mDb = AppDatabase.getInstance(context)
        // The batch is captured on the calling thread before the executor runs.
        val sent = sentFinish
        AppExecutors.getInstance().diskIO().execute {
            // When no batch was recorded, this falls back to all rows currently stored for the
            // user.
            val finishList = sent ?: mDb.finishDao().loadFinishByUserId(Helper.getDecrypt("user_id"))
            for (finish in finishList) {
                // Each row is deleted on its own new thread, started from the executor.
                val thread = Thread {
                    mDb.finishDao().delete(finish)
                    if (Helper.isLog()) {
                        Log.e("tag", "======== noted: finish delete ${finish.getUserId()}")
                    }
                }
                thread.start()
            }
        }
    }

    /**
     * Applies the dark palette when the sleep list is shown or the system is in night mode, and
     * the light palette otherwise. Both branches set the same views, so a switch in either
     * direction fully restyles the screen. Shimmers change only while loading, the host activity
     * is told the mode, and the reminder button is updated at the end.
     */
    private fun setDarkMode() {
        if (isLelap || isDark) {
            if (isLoading) {
                binding.shimmerCategoryMeditationDark.visibility = View.VISIBLE
                binding.shimmerCategoryMeditationLight.visibility = View.GONE
            }
            binding.topLayout.setBackgroundColor(resources.getColor(R.color.top_dark))
            binding.lnTop.setBackgroundColor(resources.getColor(R.color.top_dark))
            binding.imgProfile.imageTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.icon_dark
            )
            binding.imgFav.imageTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.icon_dark
            )
            binding.tvMeditasi.setTextColor(resources.getColor(R.color.colorWhite))
            binding.imgSearch.imageTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.icon_dark
            )
            binding.imgMore.imageTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.icon_dark
            )
            binding.viewDivider.setBackgroundColor(resources.getColor(R.color.divider_dark))
            binding.viewDivider2.setBackgroundColor(resources.getColor(R.color.bg_dark))

            binding.nsMeditation.setBackgroundColor(resources.getColor(R.color.bg_dark))
            binding.tvTitle.setTextColor(resources.getColor(R.color.colorWhite))
            binding.tvAkses.setTextColor(resources.getColor(R.color.colorWhite))
            binding.btnNext.backgroundTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.unbutton_dark
            )
            binding.upgradeLayout.setBackgroundResource(R.drawable.ic_meditasi_buka_dark)
            MainActivity.getInstance().setDarkMode(true)

            binding.lnReminder.setBackgroundColor(resources.getColor(R.color.button_dark))
            binding.imgReminder.imageTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.nav_dark
            )
            binding.tvReminder.setTextColor(resources.getColor(R.color.icon_dark))
            binding.nextReminder.imageTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.nav_dark
            )

            // In the dark palette the active tab gets the unbutton_dark tint with white text, and
            // the other tab gets button_dark with icon_dark text.
            if (isLelap) {
                binding.tvTitle.text = "Topik Lelap Calmora"
                binding.meditationButton.backgroundTintList = ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.button_dark
                )
                binding.meditationButton.setTextColor(resources.getColor(R.color.icon_dark))
                binding.lelapButton.backgroundTintList = ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.unbutton_dark
                )
                binding.lelapButton.setTextColor(resources.getColor(R.color.colorWhite))
            } else {
                binding.tvTitle.text = "Topik Meditasi Calmora"
                binding.meditationButton.backgroundTintList = ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.unbutton_dark
                )
                binding.meditationButton.setTextColor(resources.getColor(R.color.colorWhite))
                binding.lelapButton.backgroundTintList = ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.button_dark
                )
                binding.lelapButton.setTextColor(resources.getColor(R.color.icon_dark))
            }

            binding.viewLine.setBackgroundColor(resources.getColor(R.color.unbutton_dark2))
            // The extend card uses a literal colour here, while the light branch takes its colour
            // from a resource.
            binding.cardExtend.setCardBackgroundColor(Color.parseColor("#08488A"))
            binding.imgExtend.setImageDrawable(resources.getDrawable(R.drawable.ic_extend2))
            binding.tvExtend.setTextColor(resources.getColor(R.color.colorWhite))
            binding.imgExtend1.imageTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.nav_dark
            )
            binding.tvExtend1.setTextColor(resources.getColor(R.color.colorWhite))
            binding.imgExtend2.imageTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.nav_dark
            )
            binding.tvExtend2.setTextColor(resources.getColor(R.color.colorWhite))
            binding.imgExtend3.imageTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.nav_dark
            )
            binding.tvExtend3.setTextColor(resources.getColor(R.color.colorWhite))
            binding.btnExtend.backgroundTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.unbutton_dark
            )
            binding.lnRefresh.setBackgroundColor(resources.getColor(R.color.bg_dark))
            binding.tvMessage.setTextColor(resources.getColor(R.color.colorWhite))
            binding.tvError.setTextColor(resources.getColor(R.color.colorWhite))
            binding.btnRefresh.backgroundTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.unbutton_dark
            )
        } else {
            // The light branch runs only when isLelap is false, so the meditation tab is always
            // the active one and the title is always the meditation title.
            if (isLoading) {
                binding.shimmerCategoryMeditationDark.visibility = View.GONE
                binding.shimmerCategoryMeditationLight.visibility = View.VISIBLE
            }

            binding.topLayout.setBackgroundColor(resources.getColor(R.color.colorWhite))
            binding.lnTop.setBackgroundColor(resources.getColor(R.color.colorWhite))

            binding.imgProfile.imageTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.colorGray2
            )
            binding.imgFav.imageTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.colorGray2
            )
            binding.tvMeditasi.setTextColor(resources.getColor(R.color.colorGray5))
            binding.imgSearch.imageTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.colorGray2
            )
            binding.imgMore.imageTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.colorGray2
            )
            binding.viewDivider.setBackgroundColor(resources.getColor(R.color.graycard))
            binding.viewDivider2.setBackgroundColor(resources.getColor(R.color.graycard))

            // A null tint list removes any tint that the dark branch applied earlier, leaving the
            // background from the layout.
            binding.meditationButton.backgroundTintList = null
            binding.meditationButton.setTextColor(resources.getColor(R.color.colorWhite))
            binding.lelapButton.backgroundTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.orange2
            )
            binding.lelapButton.setTextColor(resources.getColor(R.color.colorOrange))

            binding.nsMeditation.setBackgroundColor(resources.getColor(R.color.colorWhite))
            binding.tvTitle.text = "Topik Meditasi Calmora"
            binding.tvTitle.setTextColor(resources.getColor(R.color.colorGray5))
            binding.tvAkses.setTextColor(resources.getColor(R.color.colorGray5))
            binding.btnNext.backgroundTintList = null
            binding.upgradeLayout.setBackgroundResource(R.drawable.ic_meditasi_buka)
            MainActivity.getInstance().setDarkMode(false)

            binding.lnReminder.setBackgroundColor(resources.getColor(R.color.background))
            binding.imgReminder.imageTintList = null
            binding.tvReminder.setTextColor(resources.getColor(R.color.colorGray5))
            binding.nextReminder.imageTintList = null
            binding.viewLine.setBackgroundColor(resources.getColor(R.color.line))

            binding.cardExtend.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorWhite
                )
            )
            binding.imgExtend.setImageDrawable(resources.getDrawable(R.drawable.ic_extend))
            binding.tvExtend.setTextColor(resources.getColor(R.color.colorGray5))
            binding.imgExtend1.imageTintList = null
            binding.tvExtend1.setTextColor(
                resources.getColor(
                    R.color.colorGray5
                )
            )
            binding.imgExtend2.imageTintList = null
            binding.tvExtend2.setTextColor(resources.getColor(R.color.colorGray5))
            binding.imgExtend3.imageTintList = null
            binding.tvExtend3.setTextColor(resources.getColor(R.color.colorGray5))
            binding.btnExtend.backgroundTintList = null
            binding.lnRefresh.setBackgroundColor(resources.getColor(R.color.colorWhite))
            binding.tvMessage.setTextColor(resources.getColor(R.color.colorGray5))
            binding.tvError.setTextColor(resources.getColor(R.color.colorGray5))
            binding.btnRefresh.backgroundTintList = null
        }
        // Reminder visibility depends on isLelap, so it is refreshed after every palette change.
        setReminderButton()
    }

    /**
     * The reminder button is hidden on the sleep list. On the topic list it shows only while no
     * "reminder_time" preference has been stored.
     */
    private fun setReminderButton() {
        if (isLelap) {
            binding.btnReminder.visibility = View.GONE
        } else {
            val reminder = Prefs.getString("reminder_time", null)
            if (reminder == null) {
                binding.btnReminder.visibility = View.VISIBLE
            } else {
                binding.btnReminder.visibility = View.GONE
            }
        }
    }

    /**
     * The tour is checked on every resume, but the preference flag lets it run only once.
     */
    override fun onResume() {
        super.onResume()
        showTooltip()
    }

    override fun onClickNegative() {

    }

    /**
     * Sets the global pending flag, then schedules ThankYouService as job id 1, unless Helper
     * reports that job 1 already exists. Any network type is accepted, and both the minimum
     * latency and the deadline are 1 ms, so the job runs almost at once.
     */
    fun startThankYouService() {
        GlobalVar.getInstance().setPending(true)
        val jobScheduler =
            requireActivity().getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        if (!Helper.isJobServiceOn(requireContext(), 1)) {
            val componentName = ComponentName(requireContext(), ThankYouService::class.java)
            val builder = JobInfo.Builder(1, componentName).apply {
                setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                setMinimumLatency(1)
                setOverrideDeadline(1)
            }.build()
            // Only the outcome is logged. A failed schedule leaves the pending flag set.
            val resultCode = jobScheduler.schedule(builder)
            if (resultCode == JobScheduler.RESULT_SUCCESS) {
                if (Helper.isLog())
                    Log.e("tag", "Job scheduled!")
            } else {
                if (Helper.isLog())
                    Log.e("tag", "Job not scheduled")
            }
        }
    }
}
