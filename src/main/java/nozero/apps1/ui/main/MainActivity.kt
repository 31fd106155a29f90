/*
 * Hosts the main screen: a five-tab bottom menu whose buttons swap fragments into the rv_content
 * container through Helper.changeFragment, while changeIconMenuColor and updateStatusBar keep the
 * highlighted tab and status bar in step with the fragment shown. onCreate asks for storage and
 * calendar permissions, subscribes to a push topic and picks the first fragment from the launch
 * extras. Results from child screens (request codes 99, 77, 88) and EventBus events drive later
 * navigation and the unread-chat badge. EventBus events arrive only between onResume and onPause,
 * and the badge is counted from Peldavik chat rooms. Choices depend on the shared "is_member"
 * preference and on room ids and login flags kept in the GlobalVar singleton. loginPeldavik,
 * getDataUser and loginPeldavikChat form one chain that ends by handing room info to the screen
 * named by its from argument.
 */
package nozero.apps1.ui.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.amplitude.api.Amplitude
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.pixplicity.easyprefs.library.Prefs
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikRefreshToken
import com.peldavik.sdk.chat.core.event.PeldavikCommentReceivedEvent
import com.peldavik.sdk.chat.core.event.PeldavikRefreshTokenEvent

import java.util.ArrayList

import me.leolin.shortcutbadger.ShortcutBadger

import nozero.apps1.MyApplication
import nozero.apps1.R
import nozero.apps1.alarm.AlarmReceiver
import nozero.apps1.data.api.ApiUrl
import nozero.apps1.data.api.ClientInterface
import nozero.apps1.data.model.SessionHistory
import nozero.apps1.data.model.auth.User
import nozero.apps1.data.model.counseling.PsychologistProfile
import nozero.apps1.data.model.view.UserRating
import nozero.apps1.databinding.ActivityMainBinding
import nozero.apps1.ui.counseling.CounselingFragment
import nozero.apps1.ui.counseling.FinishCounselingActivity
import nozero.apps1.ui.counseling.HistoryRoomChatActivity
import nozero.apps1.ui.counseling.PsychologistFragment
import nozero.apps1.ui.home.HomeClientFragment
import nozero.apps1.ui.home.HomeOfflineFragment
import nozero.apps1.ui.home.HomePsychologistFragment
import nozero.apps1.ui.journal.JournalFragment
import nozero.apps1.ui.journey.JourneyNewFragment
import nozero.apps1.ui.meditation.MeditationFragment
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as its own click listener, so the five bottom buttons wired in setOnClick share one onClick
 * that dispatches on view id.
 */
class MainActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var binding: ActivityMainBinding

    /**
     * Launch extras from the starting intent, kept so initHome can pass them to the home fragment;
     * null when the activity was started without extras.
     */
    var bundle: Bundle? = null

    /**
     * Only one listener is held; each call to setFragmentRefreshListener replaces the previous
     * one, and result code 77 needs one to be set.
     */
    private var fragmentRefreshListener: FragmentRefreshListener? = null
    /**
     * Running unread total, reset to zero by each refreshBadge call and rebuilt inside the
     * chat-room callbacks it starts.
     */
    var totalBadge: Int = 0

    /**
     * Parallel to textIconMenu: index j in both arrays is the same tab, and the order fixes the
     * 1-based numbers changeIconMenuColor expects (1 home, 2 meditation, 3 counseling, 4 journal,
     * 5 journey). A tab added or moved must change both arrays and every changeIconMenuColor call.
     */
    private val viewIconMenu = arrayOf(
        R.id.iv_home,
        R.id.iv_mediasi,
        R.id.iv_konseling,
        R.id.iv_journal,
        R.id.iv_journey2
    )
    private val textIconMenu = arrayOf(
        R.id.tv_home,
        R.id.tv_mediasi,
        R.id.tv_konseling,
        R.id.tv_journal2,
        R.id.tv_journey
    )

    fun getFragmentRefreshListener(): FragmentRefreshListener? {
        return fragmentRefreshListener
    }

    fun setFragmentRefreshListener(fragmentRefreshListener: FragmentRefreshListener) {
        this.fragmentRefreshListener = fragmentRefreshListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Stored so getInstance can hand this running activity to code outside it.
        instance = this

        // The four permissions are requested on every creation; the listener does nothing with the
        // final report, so start-up goes on whether or not they are granted.
        Dexter.withActivity(this).withPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.READ_CALENDAR
        ).withListener(object : MultiplePermissionsListener {
            override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
            }

            override fun onPermissionRationaleShouldBeShown(
                permissions: MutableList<PermissionRequest>?,
                token: PermissionToken?,
            ) {
                // Continuing the request lets the system dialog appear instead of stopping at the
                // rationale step.
                token?.continuePermissionRequest()
            }
        }).check()

        // The topic is the user's e-mail without the "@"
        val topic = Helper.getDecrypt("email")?.replace("@", "")
        // The subscription outcome is only logged, so a failed subscription does not stop
        // start-up.
        FirebaseMessaging.getInstance()
            .subscribeToTopic(topic.toString())
            .addOnCompleteListener { task ->
                var msg = "$topic Subscribe failed"
                if (task.isSuccessful) {
                    msg = "$topic Subscribed"
                }
                Log.d("FirebaseMessaging", msg)
            }

        setOnClick()

        // Launch routing: a "peldavik_notif" extra opens the counseling tab with the bundle,
        // "qisqusRoomId" opens CounselingFragment directly, and anything else, including no extras
        // at all, falls through to initHome.
        bundle = this.intent.extras
        if (bundle != null) {
            if (bundle!!.containsKey("peldavik_notif")) {
                if (Helper.isLog()) Log.e("peldavik_notif_main", "" + bundle!!.getLong("extra_room_id"))
                // Highlights the third tab (counseling) before the swap; members get
                // CounselingFragment and other users get PsychologistFragment, both receiving the
                // whole notification bundle.
                changeIconMenuColor(3)
                if (Prefs.getBoolean("is_member", false)) Helper.changeFragment(
                    CounselingFragment(), bundle)
                else Helper.changeFragment(PsychologistFragment(), bundle)
            } else {
                if (bundle!!.containsKey("qisqusRoomId")) {
                    Helper.changeFragment(CounselingFragment(), bundle)
                } else {
                    initHome()
                }
            }
        } else {
            initHome()
        }

        // Ties analytics events to the decrypted user id, then asks the analytics library for a
        // fresh device id.
        Amplitude.getInstance().setUserId(Helper.getDecrypt("user_id"))
        Amplitude.getInstance().regenerateDeviceId();

        // Sets the second tab's icon and label from code on each creation, so these values, not
        // the layout's, are what the user sees.
        binding.ivMediasi.setImageDrawable(resources.getDrawable(R.drawable.ic_bottom_nav_meditation))
        binding.tvMediasi.text = "Meditasi"

        // The flag is stored before the alarm is scheduled, so the sleep reminder is scheduled
        // only while the stored preference is still false, which in practice means once.
        if (!Prefs.getBoolean("set_alarm_sleep", false)) {
            if (Helper.isLog()) Log.e("tag", "======== noted: set reminder sleep")
            Prefs.putBoolean("set_alarm_sleep", true)
            AlarmReceiver().setSleepAlarm(applicationContext)
        }

    }

    /**
     * Passes the saved launch bundle so extras that matched no special key still reach the home
     * fragment.
     */
    private fun initHome() {
        if (Helper.isLog()) Log.e("tag", "==== deferred link bundle home $bundle")
        gotoHomeFragment(bundle)
    }

    private fun setOnClick() {
        binding.btnHome.setOnClickListener(this@MainActivity)
        binding.btnMediasi.setOnClickListener(this@MainActivity)
        binding.btnKonseling.setOnClickListener(this@MainActivity)
        binding.btnJournal.setOnClickListener(this@MainActivity)
        binding.btnJourney.setOnClickListener(this@MainActivity)
    }


    // tipe is the 1-based position of the selected bottom menu item
    private fun changeIconMenuColor(tipe: Int) {
        Log.e("tag", "======== tipe $tipe")
        // Resets the bar to white on each call, undoing the dark background that setDarkMode(true)
        // applies.
        binding.lnMenuBottom.setBackgroundColor(resources.getColor(R.color.colorWhite))
        // i runs 1..5 alongside j. For example, tipe 3 colours the third pair (iv_konseling,
        // tv_konseling) primary_main with the semibold style, and the other four neutral_level4. A
        // tipe outside 1..5 leaves every tab neutral.
        var i = 0
        for (j in viewIconMenu.indices) {
            // Both ids must name an ImageView and a TextView in this activity's layout; a missing
            // id makes findViewById return null and the cast throws.
            val res = findViewById<View>(viewIconMenu[j]) as ImageView
            val text = findViewById<View>(textIconMenu[j]) as TextView
            i += 1
            if (tipe == i) {
                res.setColorFilter(ContextCompat.getColor(applicationContext, R.color.primary_main))
                text.setTextAppearance(this, R.style.TextViewVerySmallOpenSemiBold)
                text.setTextColor(ContextCompat.getColor(applicationContext, R.color.primary_main))
            } else {
                res.setColorFilter(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.neutral_level4
                    )
                )
                text.setTextAppearance(this, R.style.TextViewVerySmallOpenRegular)
                text.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.neutral_level4
                    )
                )
            }
        }
    }

    /**
     * Called with the fragment now in rv_content; it picks the status-bar look and tab highlight
     * by fragment type, and any other fragment type leaves both unchanged.
     */
    fun updateStatusBar(fragment: Fragment?) {
        if (fragment is HomeClientFragment || fragment is HomePsychologistFragment || fragment is HomeOfflineFragment) {
            val systemUiVisibility: Int
            // The home banner colour comes from the app-info response when it has hbColor,
            // otherwise from this default. Color.parseColor throws IllegalArgumentException for
            // text it cannot parse, so hbColor must be a colour string such as "#RRGGBB".
            var colorBanner = "#02BBDD"
            if (GlobalVar.getInstance().appInfoResponse != null && GlobalVar.getInstance().appInfoResponse.hbColor != null) {
                colorBanner = GlobalVar.getInstance().appInfoResponse.hbColor!!
            }
            // Status-bar flags and colour are set only on API 23 (M) and above; older devices get
            // just the tab highlight.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The comparison is exact and case-sensitive: "#FFFFFF" turns on dark status-bar
                // icons for the white banner, while "#ffffff" takes the other branch.
                if (colorBanner == "#FFFFFF") {
                    systemUiVisibility = this.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    this.window.decorView.systemUiVisibility = systemUiVisibility
                } else {
                    systemUiVisibility = this.window.decorView.systemUiVisibility
                    var i = systemUiVisibility
                    if (i == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) {
                        i = i xor View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    }
                    this.window.decorView.systemUiVisibility = i
                }
                this.window.statusBarColor = Color.parseColor(colorBanner)
            }
            changeIconMenuColor(1)
        } else if (fragment is MeditationFragment) {
            setLightStatusBar(this)
            changeIconMenuColor(2)
        } else if (fragment is PsychologistFragment || fragment is CounselingFragment) {
            setLightStatusBar(this)
            changeIconMenuColor(3)
        } else if (fragment is JournalFragment) {
            setLightStatusBar(this)
            changeIconMenuColor(4)
        } else if (fragment is JourneyNewFragment) {
            setLightStatusBar(this)
            changeIconMenuColor(5)
        }
    }

    /**
     * Members see HomeClientFragment when a network is available and HomeOfflineFragment
     * otherwise; users without the is_member preference always see HomePsychologistFragment.
     */
    fun gotoHomeFragment(bundle: Bundle?) {
        changeIconMenuColor(1)
        if (Prefs.getBoolean("is_member", false)) {
            if (Helper.isNetworkAvailable(applicationContext)) Helper.changeFragment(
                HomeClientFragment(), bundle)
            else Helper.changeFragment(HomeOfflineFragment(), bundle)
        } else Helper.changeFragment(HomePsychologistFragment(), bundle)
    }

    fun gotoMeditationFragment(bundle: Bundle?) {
        changeIconMenuColor(2)
        if (bundle == null) Helper.changeFragment(MeditationFragment(), null)
        else Helper.changeFragment(MeditationFragment(), bundle)
    }

    /**
     * Only members receive the bundle; other users get PsychologistFragment with null, so flags
     * such as wantInstant or wantPlus reach only CounselingFragment.
     */
    fun gotoCounselingFragment(bundle: Bundle?) {
        changeIconMenuColor(3)
        if (!Prefs.getBoolean("is_member", false)) {
            Helper.changeFragment(PsychologistFragment(), null)
        } else {
            Helper.changeFragment(CounselingFragment(), bundle)
        }
    }

    fun gotoJournalFragment(bundle: Bundle?) {
        changeIconMenuColor(4)
        Helper.changeFragment(JournalFragment(), bundle)
    }

    fun gotoJourneyFragment(bundle: Bundle?) {
        changeIconMenuColor(5)
        Helper.changeFragment(JourneyNewFragment(), bundle)
    }

    /**
     * Adds the light-status-bar flag so icons draw dark on the white bar; the other
     * systemUiVisibility bits are kept by the or.
     */
    private fun setLightStatusBar(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            var flags = activity.window.decorView.systemUiVisibility
            flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            activity.window.decorView.systemUiVisibility = flags
            activity.window.statusBarColor = Color.WHITE
        }
    }

    private fun setDarkStatusBar(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            var flags = activity.window.decorView.systemUiVisibility
            flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            activity.window.decorView.systemUiVisibility = flags
            activity.window.statusBarColor = resources.getColor(R.color.top_dark)
        }
    }

    /**
     * Reads the fragment now in rv_content; tapping the tab already shown only shows a toast, so
     * the fragment is not recreated.
     */
    override fun onClick(v: View) {
        val frag = supportFragmentManager.findFragmentById(R.id.rv_content)
        when (v.id) {
            R.id.btn_home -> {
                if (frag is HomeClientFragment || frag is HomePsychologistFragment || frag is HomeOfflineFragment) Helper.showToast(
                    this@MainActivity, "Anda sudah berada di halaman Home")
                else {
                    // Restores the white scheme before the swap, undoing any dark scheme set
                    // through setDarkMode(true).
                    setDarkMode(false)
                    gotoHomeFragment(null)
                }
            }
            R.id.btn_mediasi -> {
                // Unlike the other tabs, this branch keeps the current colour scheme and goes
                // through gotoMeditationFragment.
                if (frag is MeditationFragment) Helper.showToast(
                    this@MainActivity, "Anda sudah berada di halaman Meditasi")
                else gotoMeditationFragment(null)
            }
            R.id.btn_konseling -> {
                if (frag is PsychologistFragment || frag is CounselingFragment) Helper.showToast(
                    this@MainActivity, "Anda sudah berada di halaman Konseling")
                else {
                    // Runs before changeIconMenuColor because setDarkMode(false) highlights the
                    // meditation tab; the later call moves the highlight to the tab chosen here.
                    setDarkMode(false)
                    changeIconMenuColor(3)
                    // Same member split as gotoCounselingFragment, but neither fragment gets a
                    // bundle.
                    if (!Prefs.getBoolean("is_member", false)) {
                        Helper.changeFragment(PsychologistFragment(), null)
                    } else {
                        Helper.changeFragment(CounselingFragment(), null)
                    }
                }

            }
            R.id.btn_journal -> {
                if (frag is JournalFragment) Helper.showToast(
                    this@MainActivity, "Anda sudah berada di halaman Journal")
                else {
                    setDarkMode(false)
                    changeIconMenuColor(4)
                    Helper.changeFragment(JournalFragment(), null)
                }
            }
            R.id.btn_journey -> {
                if (frag is JourneyNewFragment) Helper.showToast(
                    this@MainActivity, "Anda sudah berada di halaman Journey")
                else {
                    setDarkMode(false)
                    changeIconMenuColor(5)
                    Helper.changeFragment(JourneyNewFragment(), null)
                }
            }
        }
    }

    /**
     * On any home fragment, back asks for confirmation instead of leaving. The dialog cannot be
     * dismissed by tapping outside it, and "Ya" ends the activity and removes its task.
     */
    override fun onBackPressed() {
        val frag = supportFragmentManager.findFragmentById(R.id.rv_content)
        if (frag is HomeClientFragment || frag is HomePsychologistFragment || frag is HomeOfflineFragment) {
            MaterialDialog.Builder(this@MainActivity)
                .title("Keluar Aplikasi")
                .content("Apakah Anda mau keluar dari aplikasi?")
                .cancelable(false)
                .positiveText("Ya")
                .onPositive { _, _ ->
                    finishAndRemoveTask()
                }
                .negativeText("Tidak")
                .onNegative { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        } else {
            // Other fragments use the default back handling; any exception it throws is dropped.
            try {
                super.onBackPressed()
            } catch (e: Exception) {
            }
        }
        // Runs after either branch, so the highlight and status bar follow the fragment left in
        // rv_content after the back step; while the exit dialog is open this just reapplies the
        // home look.
        this.updateStatusBar(supportFragmentManager.findFragmentById(R.id.rv_content))
    }

    /**
     * Request codes are matched by number. 99 carries mood, meditation, journal and counseling
     * follow-ups; 77 refreshes the listener and may open counseling. 88 drives the journey
     * fragment, and any other code only tries a refresh.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (Helper.isLog()) Log.e("tag", "====== onActivityResult$requestCode====$data")
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only RESULT_OK with extras is handled. Each flag below is checked in turn, so a
            // result carrying both wantMood with meditasiId and wantJournal with id triggers the
            // meditation swap and then the journal swap.
            99 -> {
                if (resultCode == AppCompatActivity.RESULT_OK) {
                    if (data != null && data.extras != null) {
                        if (data.hasExtra("wantMood")) {
                            val fragment = supportFragmentManager.findFragmentById(R.id.rv_content)
                            // Only the two home fragments shown get refreshMood;
                            // HomeOfflineFragment and non-home fragments are left alone.
                            if (fragment is HomeClientFragment) fragment.refreshMood()
                            if (fragment is HomePsychologistFragment) fragment.refreshMood()
                            if (data.hasExtra("meditasiId")) {
                                val bundle = Bundle()
                                bundle.putString("meditasiId", data.getStringExtra("meditasiId"))
                                bundle.putString("categoryId", data.getStringExtra("categoryId"))
                                bundle.putString("source", data.getStringExtra("source"))
                                gotoMeditationFragment(bundle)
                            }
                        }
                        if (data.hasExtra("wantMeditasi")) {
                            if (data.hasExtra("meditasiId")) {
                                val bundle = Bundle()
                                bundle.putString("meditasiId", data.getStringExtra("meditasiId"))
                                bundle.putString("categoryId", data.getStringExtra("categoryId"))
                                bundle.putString("source", data.getStringExtra("source"))
                                gotoMeditationFragment(bundle)
                            } else if (data.hasExtra("fromProfil")) {
                                gotoMeditationFragment(null)
                            } else {
                                gotoMeditationFragment(null)
                            }
                        }
                        if (data.hasExtra("wantJournal") && data.hasExtra("id")) {
                            val bundle = Bundle()
                            bundle.putString("id", data.getStringExtra("id"))
                            bundle.putString("categoryId", data.getStringExtra("categoryId"))
                            // The source is fixed here rather than copied from the result, unlike
                            // the meditation bundles.
                            bundle.putString("source", "rekomendasi_journal_mood")
                            gotoJournalFragment(bundle)
                        }
                        if (data.hasExtra("wantKonseling")) gotoCounselingFragment(null)
                    }
                }
            }
            77 -> {
                // Runs before the result code is checked, so the refresh also happens when the
                // child was cancelled; a listener must have been set first, or the !! throws.
                getFragmentRefreshListener()!!.onRefresh()
                if (resultCode == AppCompatActivity.RESULT_OK) {
                    if (data != null && data.extras != null) {
                        if (data.hasExtra("wantInstant")) {
                            val bundle = Bundle()
                            // Only the key's presence decides the navigation; the stored value,
                            // defaulting to false, may still be false.
                            bundle.putBoolean("wantInstant", data.getBooleanExtra("wantInstant", false))
                            gotoCounselingFragment(bundle)
                        }
                        // With both flags present, gotoCounselingFragment runs twice, the second
                        // call carrying only wantPlus.
                        if (data.hasExtra("wantPlus")) {
                            val bundle = Bundle()
                            bundle.putBoolean("wantPlus", data.getBooleanExtra("wantPlus", false))
                            gotoCounselingFragment(bundle)
                        }
                    }
                }
            }
            88 -> {
                if (resultCode == AppCompatActivity.RESULT_OK) {
                    if (data != null && data.extras != null) {
                        val fragment = supportFragmentManager.findFragmentById(R.id.rv_content)
                        // Acts only when JourneyNewFragment is showing; otherwise the journey
                        // flags are dropped.
                        if (data.hasExtra("wantMulaiJourney") && fragment is JourneyNewFragment) fragment.showDialogStartJourney()
                        if (data.hasExtra("wantShowDone") && fragment is JourneyNewFragment) fragment.setWantShowDone(
                            true)
                    }
                }
            }
            else -> {
                // Here a missing listener is caught and printed rather than thrown.
                try {
                    getFragmentRefreshListener()!!.onRefresh()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // The isRegistered guard stops a second register, which EventBus rejects. Registering
            // also delivers the last sticky comment event, so the badge is recounted on each
            // return to this screen.
            if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
            binding.ivJournal.setImageDrawable(resources.getDrawable(R.drawable.ic_bottom_nav_journal))
            binding.tvJournal2.text = "Journal"
            // The stored badge count goes to zero and the launcher icon badge is cleared each time
            // the screen resumes.
            Prefs.putInt("riliv_badge", 0)
            ShortcutBadger.removeCount(applicationContext)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Outside the try, so the foreground flag is set even when a step above fails.
        GlobalVar.getInstance().isAppForeground = true
    }

    override fun onPause() {
        super.onPause()
        // Unregisters on every pause, so the subscribers below get no events while another screen
        // is in front.
        EventBus.getDefault().unregister(this)
        GlobalVar.getInstance().isAppForeground = false
    }

    /**
     * With sticky delivery, a comment posted while the activity was paused still triggers a
     * recount once onResume registers again.
     */
    @Subscribe(sticky = true)
    fun onCommentReceivedEvent(event: PeldavikCommentReceivedEvent) {
        if (Helper.isLog()) Log.e("tag", "========== noted: hmmm onCommentReceivedEvent main ${event.peldavikComment}")
        refreshBadge(false)
    }

    /**
     * Recounts unread messages asynchronously: members start from the roomMember room, and other
     * users sum only the rooms in roomClient. If the matching tab fragment is on screen, it gets
     * the room list for its own badges and the bottom badge is hidden; otherwise the bottom badge
     * shows when the total is above zero. A failed fetch only logs, leaving the badge as it was.
     */
    fun refreshBadge(clearUser: Boolean) {
        if (Helper.isLog()) Log.e(
            "tag",
            "===== noted: masuk sini refreshBadge ${GlobalVar.getInstance().roomMember}======${GlobalVar.getInstance().roomClient}"
        )
        totalBadge = 0
        // The member path needs roomMember; while it is null, nothing is fetched for a member.
        if (GlobalVar.getInstance().roomMember != null) {
            if (Prefs.getBoolean("is_member", false)) {
                // totalBadge is written inside this callback, after refreshBadge has returned.
                MyApplication.getInstance().component.chatRoomRepository!!.getChatRooms({ chatRooms ->
                    for (chatRoom: PeldavikChatRoom in chatRooms) {
                        if (Helper.isLog()) Log.e("tag", "===== noted: refreshBadge ${chatRoom.id}===${chatRoom.unreadCount}")
                        if (chatRoom.id == GlobalVar.getInstance().roomMember) {
                            // The member room's own count is the starting total for the badge.
                            totalBadge = chatRoom.unreadCount
                            val fragment =
                                supportFragmentManager.findFragmentById(R.id.rv_content)
                            if (fragment is CounselingFragment) {
                                binding.badge.visibility = View.GONE
                                fragment.setChatRoomBadge(chatRooms)
                            } else {
                                totalBadge = chatRoom.unreadCount
                                // Adds unread counts for every room listed in roomClient to the
                                // member room's count, e.g. counts 2 and 3 add 5; a room id listed
                                // twice is counted twice.
                                for (chatRoom2: PeldavikChatRoom in chatRooms) {
                                    // roomClient stays null until the counseling tab has loaded
                                    // the member's packages; until then only the member room
                                    // counts.
                                    for (i: Long? in GlobalVar.getInstance().roomClient ?: emptyList<Long?>()) {
                                        if (i != null && i == chatRoom2.id) {
                                            if (Helper.isLog()) Log.e("tag", "===== noted: refreshBadge ${chatRoom2.id}===${chatRoom2.unreadCount}")
                                            totalBadge += chatRoom2.unreadCount
                                        }
                                    }
                                }
                                if (totalBadge > 0) binding.badge.visibility = View.VISIBLE
                                else binding.badge.visibility = View.GONE
                            }
                        }
                    }
                }, { throwable ->
                    if (Helper.isLog()) Log.e("tag", "===== noted: ${throwable.message}")
                })

                val roomIds: MutableList<Long?> = ArrayList()
                roomIds.add(GlobalVar.getInstance().roomMember)
            }
        }
        // Non-member path; while roomClient is null, nothing is fetched.
        if (!Prefs.getBoolean("is_member", false) && GlobalVar.getInstance().roomClient != null) {
            MyApplication.getInstance().component.chatRoomRepository!!.getChatRooms({ chatRooms ->
                val fragment = supportFragmentManager.findFragmentById(R.id.rv_content)
                if (fragment is PsychologistFragment) {
                    binding.badge.visibility = View.GONE
                    fragment.setChatRoomBadge(chatRooms)
                } else {
                    // Reset inside the callback so no earlier total carries over. For example,
                    // roomClient [10, 11] with unread counts 1 and 4 gives 5.
                    totalBadge = 0
                    for (chatRoom2: PeldavikChatRoom in chatRooms) {
                        for (i in GlobalVar.getInstance().roomClient) {
                            if (i != null && i == chatRoom2.id) {
                                if (Helper.isLog()) Log.e("tag", "===== noted: refreshBadge ${chatRoom2.id}===${chatRoom2.unreadCount}")
                                totalBadge += chatRoom2.unreadCount
                            }
                        }
                    }
                    // HomePsychologistFragment also receives the total to show on its own view.
                    if (fragment is HomePsychologistFragment) fragment.refreshView(totalBadge)
                    if (totalBadge > 0) binding.badge.visibility = View.VISIBLE
                    else binding.badge.visibility = View.GONE
                }
            }, { throwable ->
                if (Helper.isLog()) Log.e("tag", "===== noted: ${throwable.message}")
            })
        }
    }

    /**
     * Entry point of the chat login chain; from names the receiver of the room info ("finish",
     * "room", "psikolog", "member"). A null session with an empty from, as onRefreshToken passes,
     * only updates the login flag.
     */
    fun loginPeldavik(
        session: SessionHistory?,
        user: User?,
        duration: Int?,
        psi: String?,
        psikologData: PsychologistProfile?,
        nama: String?,
        image: String?, from: String,
    ) {
        val peldavikPassword = Helper.getDecrypt("peldavik_password")
        // A null or empty stored password fetches the user first to obtain the Peldavik secret;
        // otherwise login goes ahead directly.
        if (peldavikPassword != null) {
            if (peldavikPassword != "") {
                loginPeldavikChat(session, duration, psi, psikologData, nama, image, from)
            } else getDataUser(session, user, duration, psi, psikologData, nama, image, from)
        } else {
            getDataUser(session, user, duration, psi, psikologData, nama, image, from)
        }
    }

    /**
     * Fetches the current user with the saved token ("" when none) so the Peldavik secret can be
     * stored before loginPeldavikChat; a non-200 reply ends the chain without a login.
     */
    fun getDataUser(
        session: SessionHistory?,
        user: User?,
        duration: Int?,
        psi: String?,
        psikologData: PsychologistProfile?,
        nama: String?,
        image: String?, from: String,
    ) {
        val client: ClientInterface = ApiUrl.getApi(applicationContext)
        client.getCurrentUser(Prefs.getString("token", "")).enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>,
            ) {
                // Any failure to parse or read the body is logged only, so the Peldavik login is
                // simply not attempted.
                if (response.isSuccessful && response.code() == 200) {
                    val jo = JSONObject(response.body()?.string().toString())
                    val g = Gson()
                    try {
                        // Gson maps the data object of the reply into UserRating, and only its
                        // peldavikSecret is used here.
                        val rating = g.fromJson(jo["data"].toString(), UserRating::class.java)
                        // Login is attempted even when peldavikSecret is null, using any password
                        // stored earlier.
                        if (rating.peldavikSecret != null) Helper.saveEncrypt("peldavik_password",
                            rating.peldavikSecret)
                        loginPeldavikChat(session, duration, psi, psikologData, nama, image, from)
                    } catch (e: java.lang.Exception) {
                        if (Helper.isLog()) Log.e("Error Message", e.message.toString())
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                if (Helper.isLog()) Log.e("Error Message", t.message.toString())
                // The failed call is cancelled, and no login follows.
                call.cancel()
            }
        })
    }

    /**
     * Logs in with the decrypted email, stored Peldavik password and stored user value; success
     * sets isPeldavikLogin and, when session is not null, dispatches on from.
     */
    fun loginPeldavikChat(session: SessionHistory?,
                        duration: Int?,
                        psi: String?,
                        psikologData: PsychologistProfile?,
                        nama: String?,
                        image: String?, from: String) {
        MyApplication.getInstance().component.userRepository.login(Helper.getDecrypt("email"), Helper.getDecrypt("peldavik_password"), Helper.getDecrypt("user"), { peldavikAccount ->
            GlobalVar.getInstance().isPeldavikLogin = true
            if (session != null) {
                // "finish" and "room" go to the activity instances reached through getInstance;
                // both need duration and psi, otherwise nothing is passed on.
                if (from == "finish") {
                    if (duration != null && psi != null) {
                        FinishCounselingActivity.getInstance().getPeldavikRoomInfo(session, peldavikAccount, duration, psi, psikologData)
                    }
                } else if (from == "room") {
                    if (duration != null && psi != null) {
                        HistoryRoomChatActivity.getInstance().getPeldavikRoomInfo(session, nama.toString(), image, duration, psi, psikologData)
                    }
                } else {
                    // "psikolog" and "member" reach a fragment only when it is the one now in
                    // rv_content; otherwise the login succeeds but no room info is requested.
                    val fragment = supportFragmentManager.findFragmentById(R.id.rv_content)
                    if (from == "psikolog") {
                        if (fragment is PsychologistFragment) {
                            if (duration != null && psi != null) {
                                fragment.getPeldavikRoomInfo(session, peldavikAccount, duration, psi)
                            }
                        }
                    } else if (from == "member") {
                        if (fragment is CounselingFragment) fragment.getPeldavikRoomInfo(session)
                    }
                }
            }
        }, { throwable ->
            if (Helper.isLog()) Log.e("Throwable", ""+throwable.message)
            // A failed login sets the flag to false, even if an earlier login had set it true.
            GlobalVar.getInstance().isPeldavikLogin = false
        })
    }

    /**
     * Both branches recolour all five tabs with the second tab (meditation) highlighted. true uses
     * the dark palette and dark bar; false uses the white bar and the same colours
     * changeIconMenuColor uses.
     */
    fun setDarkMode(isDark: Boolean) {
        if (isDark) {
            setDarkStatusBar(this)

            binding.lnMenuBottom.setBackgroundColor(resources.getColor(R.color.top_dark))
            binding.ivHome.setColorFilter(
                ContextCompat.getColor(applicationContext, R.color.unnav_dark))
            binding.ivMediasi.setColorFilter(
                ContextCompat.getColor(applicationContext, R.color.nav_dark))
            binding.ivKonseling.setColorFilter(
                ContextCompat.getColor(applicationContext, R.color.unnav_dark))
            binding.ivJournal.setColorFilter(
                ContextCompat.getColor(applicationContext, R.color.unnav_dark))
            binding.ivJourney2.setColorFilter(
                ContextCompat.getColor(applicationContext, R.color.unnav_dark))

            binding.tvHome.setTextColor(
                ContextCompat.getColor(applicationContext, R.color.unnav_dark))
            binding.tvMediasi.setTextColor(
                ContextCompat.getColor(applicationContext, R.color.nav_dark))
            binding.tvKonseling.setTextColor(
                ContextCompat.getColor(applicationContext, R.color.unnav_dark))
            binding.tvJournal2.setTextColor(
                ContextCompat.getColor(applicationContext, R.color.unnav_dark))
            binding.tvJourney.setTextColor(
                ContextCompat.getColor(applicationContext, R.color.unnav_dark))

        } else {
            setLightStatusBar(this)

            binding.lnMenuBottom.setBackgroundColor(resources.getColor(R.color.colorWhite))
            binding.ivHome.setColorFilter(
                ContextCompat.getColor(applicationContext, R.color.neutral_level4))
            binding.ivMediasi.setColorFilter(
                ContextCompat.getColor(applicationContext, R.color.primary_main))
            binding.ivKonseling.setColorFilter(
                ContextCompat.getColor(applicationContext, R.color.neutral_level4))
            binding.ivJournal.setColorFilter(
                ContextCompat.getColor(applicationContext, R.color.neutral_level4))
            binding.ivJourney2.setColorFilter(
                ContextCompat.getColor(applicationContext, R.color.neutral_level4))

            binding.tvHome.setTextColor(
                ContextCompat.getColor(applicationContext, R.color.neutral_level4))
            binding.tvMediasi.setTextColor(
                ContextCompat.getColor(applicationContext, R.color.primary_main))
            binding.tvKonseling.setTextColor(
                ContextCompat.getColor(applicationContext, R.color.neutral_level4))
            binding.tvJournal2.setTextColor(
                ContextCompat.getColor(applicationContext, R.color.neutral_level4))
            binding.tvJourney.setTextColor(
                ContextCompat.getColor(applicationContext, R.color.neutral_level4))

        }
    }

    /**
     * Not sticky, so token events posted while the activity is paused and unregistered are not
     * delivered here.
     */
    @Subscribe
    fun onRefreshToken(event: PeldavikRefreshTokenEvent) {
        // An expired token is refreshed; an unauthorized one clears the current Peldavik user and
        // logs in again with no session, so only the login state is updated.
        if (event.isTokenExpired) callRefreshToken()
        else if (event.isUnauthorized) {
            if (PeldavikCore.hasSetupUser()) PeldavikCore.clearUser()
            loginPeldavik(null, null, null, null, null, null, null, "")
        }
    }

    private fun callRefreshToken() {
        PeldavikCore.refreshToken(object : PeldavikCore.SetRefreshTokenListener {
            override fun onSuccess(refreshToken: PeldavikRefreshToken?) {
            }

            override fun onError(throwable: Throwable?) {
            }
        })
    }

    /**
     * Implemented by whichever object registers through setFragmentRefreshListener; onRefresh runs
     * after result code 77 and after any unmatched request code.
     */
    interface FragmentRefreshListener {
        fun onRefresh()
    }

    /**
     * onCreate stores each new activity here, so getInstance hands callers the most recently
     * created one.
     */
    companion object {
        private var instance: MainActivity? = null
        fun getInstance(): MainActivity {
            if (instance == null) instance = MainActivity()
            return instance!!
        }
    }
}
