package nozero.apps1.ui.home

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.pixplicity.easyprefs.library.Prefs
import java.util.Date
import java.util.TimeZone
import nozero.apps1.R
import nozero.apps1.base.BaseFragment
import nozero.apps1.data.model.story.Story
import nozero.apps1.databinding.FragmentHomeClientBinding
import nozero.apps1.ui.bubble.BubbleDurationActivity
import nozero.apps1.ui.home.adapter.JournalAdapter
import nozero.apps1.ui.home.adapter.LatihanAdapter
import nozero.apps1.ui.home.adapter.RecentAdapter
import nozero.apps1.ui.home.adapter.RekomAdapter
import nozero.apps1.ui.home.adapter.TimeAdapter
import nozero.apps1.ui.main.MainActivity
import nozero.apps1.ui.mood.adapter.CounselingPagerAdapter
import nozero.apps1.ui.payment.VoucherActivity
import nozero.apps1.ui.profil.ProfileActivity
import nozero.apps1.ui.reward.RewardActivity
import nozero.apps1.ui.setting.DownloadActivity
import nozero.apps1.utils.DialogClickListener
import nozero.apps1.utils.DialogVoucherClickListener
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper

class HomeClientFragment : BaseFragment<FragmentHomeClientBinding>(), HomeContract.View,
    View.OnClickListener,
    RekomAdapter.Onclick, RecentAdapter.Onclick,
    DialogClickListener, DialogVoucherClickListener, TimeAdapter.Onclick,
    LatihanAdapter.Onclick,JournalAdapter.Onclick, CounselingPagerAdapter.OnClick {

    private lateinit var listener: InstallStateUpdatedListener
    private lateinit var appUpdateManager: AppUpdateManager
    private var goTo = 0
    private lateinit var homePresenter: HomePresenter

    // Launcher for the in-app update flow
    private val activityResultLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { }

    private lateinit var counselingSliderAdapter: CounselingPagerAdapter

    private var storyList: ArrayList<Story>? = ArrayList<Story>()
    private var userAs = "b2c"

    override fun onMain(view: View, savedInstanceState: Bundle?) {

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

        init()
        initCounselingSlider()
        setOnClick()

        val bundle = arguments
        if (Helper.isLog()) Log.e("home", "home bundle" + bundle)

        var sourceType = ""

        // goTo is bumped to 1 after the bundle is handled, so a later onMain on the same fragment
        // instance skips the deep-link routing even if arguments are still attached.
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
                bundle.getString("source_type", "")
            } else {
                ""
            }

            if (bundle.containsKey("paket")) {
                // "paket" must hold a numeric string; a missing value throws on the non-null
                // assertion and a non-numeric one throws NumberFormatException from toInt.
                val paket = bundle.getString("paket")!!.toInt()
                // Any paket other than 1, including 0 or negative values, goes to counseling
                // rather than meditation.
                if (paket == 1) {
                    // When the bundle has no "source" key the navigation is reported as coming
                    // from "deeplink"; a key present with a null value throws on the non-null
                    // assertion.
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

            // Routing checks are independent ifs, not else-ifs, so a bundle carrying several keys
            // triggers every matching navigation in this order.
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

            if (bundle.containsKey("meditasiId") && bundle.containsKey("categoryId")) {
                val source = if (bundle.containsKey("source")) {
                    bundle.getString("source")!!
                } else {
                    "deeplink"
                }
                // The resolved source is written back into the same bundle so the meditation
                // fragment receives it alongside meditasiId and categoryId.
                bundle.putString("source", source)
                MainActivity.getInstance().gotoMeditationFragment(bundle)
            }

            if (bundle.containsKey("rilivstory")){
                // Reuses the story button's click handler instead of duplicating its navigation,
                // so this depends on setOnClick having run above.
                binding.btnViewAllStory.performClick()
            }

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

            if (bundle.containsKey("sleep_riliv")){
                Prefs.putString("sleep_date",Helper.getFullDateFromDate3(Date()))
                // This local bundle shadows the incoming one; the fixed categoryId and id are sent
                // to the journal fragment instead of the deep-link data.
                val bundle = Bundle()
                bundle.putString("categoryId", "37702423-e12f-4a79-a246-582d4c177579")
                bundle.putString("id", "61eba86f-58b1-40ab-a91b-e8f75df5f305")
                MainActivity.getInstance().gotoJournalFragment(bundle)
            }

            if (bundle.containsKey("kalender")) {
                // Wrapping in a string template turns a missing title or date into the text "null"
                // rather than passing a Kotlin null.
                saveCalendar(
                    "${bundle.getString("title")}",
                    "${bundle.getString("startdate")}",
                    "${bundle.getString("enddate")}"
                )
            }

            goTo = goTo.plus(1)

        }

        // A null "migrate_mood" skips both calls; an empty value means migration has not run yet,
        // and any other value means mood data can be fetched directly.
        if (Helper.getDecrypt("migrate_mood") != null) {
            if (Helper.getDecrypt("migrate_mood") == "") {
                homePresenter.postMigrate()
            } else {
                homePresenter.getMoodToday()
            }
        }

        // The active flag is cleared before requesting the user package so the result of that
        // request decides whether it is set again.
        GlobalVar.getInstance().setActive(false)
        homePresenter.getActiveUserPackage()
        homePresenter.getDataUser()

        // Stories and moods already cached in GlobalVar are reused; a network request is only made
        // when the cache is null.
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
        cekDataMeditasiTime()

        Helper.logFirebaseEvent(requireContext(), "main_menu_home", "Main Menu Home")
        Helper.sendAmplitude( requireContext(),"main_menu_home","source",sourceType)

        if (Prefs.getBoolean("is_show_rating", false)) {
            homePresenter.getDataRating()
        }

        (activity as MainActivity).setFragmentRefreshListener(object :
            MainActivity.FragmentRefreshListener {
            override fun onRefresh() {


                // The refresh listener is shared through MainActivity, so it only reloads when
                // this fragment is the one currently shown in rv_content.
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

                    // Only a non-empty avatar is loaded with Glide; an empty value keeps whatever
                    // image ivProfile already has.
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

        homePresenter.getDataJurnal()
        binding.ivProfile.visibility = View.VISIBLE
        if (Helper.isLog()) Log.e("tag","============ noted: timzzon ${TimeZone.getDefault().id}")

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
        lemparMeditasi()

        homePresenter.getBalanceGopay()
        initDarurat()

        // Only the "b2b" user type hides the second assessment layout; a missing preference
        // defaults to "b2c" and leaves it visible.
        userAs = Prefs.getString("user_as","b2c")
        if (userAs == "b2b" ){
            binding.layoutAssessment2.visibility = View.GONE
        }

    }


    private fun initCounselingSlider() {
        counselingSliderAdapter = CounselingPagerAdapter(requireContext(), this)
        binding.pagerCounseling.adapter = counselingSliderAdapter

        // The indicator is attached after the adapter is set so it can read the page count from
        // the pager.
        binding.indicatorCounseling.attachTo(binding.pagerCounseling)
    }

    override fun onResume() {
        cekDataMeditasiTime()
        // appUpdateManager is lateinit and set elsewhere, so each use is guarded to avoid
        // UninitializedPropertyAccessException if it was never created.
        if (::appUpdateManager.isInitialized) {
            appUpdateManager.appUpdateInfo.addOnSuccessListener {
                // A download finished while the app was in the background is offered for install;
                // an immediate update already in progress is resumed so the user cannot skip it.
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

    override fun onDestroy() {
        // The install-state listener is removed on destroy so the update manager holds no
        // reference to this fragment afterwards.
        if (::appUpdateManager.isInitialized) {
            appUpdateManager.unregisterListener(listener)
        }
        super.onDestroy()
    }

    private fun showInfoUpdateSuccess() {
        try {
            // The snackbar needs the activity's content view, so nothing is shown once the
            // fragment is detached.
            if (activity != null) {
                Snackbar.make(
                    requireActivity().findViewById(android.R.id.content),
                    "Restart to update",
                    Snackbar.LENGTH_INDEFINITE
                ).setAction("Restart") {
                    // completeUpdate restarts the app to apply the downloaded update; the listener
                    // is unregistered right after because no further install states are needed.
                    appUpdateManager.completeUpdate()
                    appUpdateManager.unregisterListener(listener)
                }.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
