/*
 * Decides where the app goes after the launch screen and carries any notification payload or
 * incoming link over as extras on the next activity's intent. onCreate asks for the notification
 * permission on newer Android, logs the view event, migrates stored values through cekPref,
 * requests the messaging token, and posts mRunnable to run after mSplashDelay. mRunnable picks the
 * target from root status and the stored login flags, then either starts it at once for recognised
 * notification extras or hands it to getLink. getLink reads the launch intent's data URI in one of
 * three link formats, sometimes asynchronously, and each path ends in goToActivity, which may
 * first fetch deferred app link data before it starts the target and finishes. The launch intent
 * is read as this.intent, while a local or parameter named intent holds the outgoing target.
 */
package nozero.apps1.ui.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.amplitude.api.Amplitude
import com.facebook.FacebookSdk
import com.facebook.applinks.AppLinkData
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.messaging.FirebaseMessaging
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.pixplicity.easyprefs.library.Prefs
import nozero.apps1.R
import nozero.apps1.data.model.AppInfoResponse
import nozero.apps1.databinding.ActivitySplashScreenBinding
import nozero.apps1.ui.intro.IntroActivity
import nozero.apps1.ui.login.ResetPasswordActivity
import nozero.apps1.ui.main.MainActivity
import nozero.apps1.ui.onboarding.OnboardingActivity
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper
import nozero.apps1.utils.RootUtil

/**
 * Implements SplashContract.View so the presenter can hand back app info through setupInfo; all
 * navigation starts from the delayed mRunnable.
 */
class SplashScreenActivity : AppCompatActivity(), SplashContract.View {
    /**
     * Built in onCreate with the application context and this view; nothing else in this class
     * calls it.
     */
    private var splashPresenter: SplashPresenter? = null
    private lateinit var binding: ActivitySplashScreenBinding
    /**
     * Holds the handler that posts mRunnable, so onDestroy can remove the same runnable if the
     * screen goes away before the delay ends.
     */
    private var mDelayHandler: Handler? = null
    /**
     * Delay in milliseconds before mRunnable runs, so 3000 keeps the splash on screen for about
     * three seconds.
     */
    private var mSplashDelay: Long = 3000
    /**
     * Written only by getFcmId's completion listener, which may run before or after navigation.
     */
    private var token: String? = null

    /**
     * Runs once, after the delay, on the thread whose looper the handler was built on; it chooses
     * the next screen and either starts it or passes it to getLink.
     */
    private val mRunnable = Runnable {
        // Skips all navigation if the activity is already finishing, for example after the user
        // backed out during the delay.
        if (!isFinishing) {
            val intent: Intent

            // A rooted device goes to RootActivity and nothing else in this runnable runs, so no
            // login or link handling happens there.
            if (RootUtil.isDeviceRooted()) {
                val intentRootActivity =
                    Intent(applicationContext, RootActivity::class.java)
                startActivity(intentRootActivity)
                finish()
            } else {
                // Resets is_show_rating to false on every launch that reaches this point.
                Prefs.putBoolean("is_show_rating", false)

                // Both flags default to false, so a fresh install counts as logged out and goes to
                // IntroActivity.
                val isLogin = Prefs.getBoolean("is_login", false)
                val isFirstLogin = Prefs.getBoolean("is_first_login", false)

                // Logged in and still on a first login opens OnboardingActivity; logged in
                // otherwise opens MainActivity.
                if (isLogin) {
                    intent = if (isFirstLogin) {
                        Intent(applicationContext, OnboardingActivity::class.java)
                    } else {
                        Intent(applicationContext, MainActivity::class.java)
                    }
                } else {
                    // reset tooltip anim
                    Prefs.putBoolean("tooltip_home", false)
                    // Logged-out users get every tooltip flag set back to false, so the tooltips
                    // can play again after the next login.
                    Prefs.putBoolean("tooltip_meditasi", false)
                    Prefs.putBoolean("tooltip_konseling", false)
                    Prefs.putBoolean("tooltip_profile", false)
                    Prefs.putBoolean("tooltip_reward", false)
                    Prefs.putBoolean("tooltip_journal", false)
                    Prefs.putBoolean("tooltip_journey", false)

                    // Logged-out users always go to IntroActivity, and this intent still passes
                    // through getLink, so link extras can ride along.
                    intent = Intent(applicationContext, IntroActivity::class.java)
                }

                // Only a returning user headed for MainActivity has notification extras checked;
                // onboarding and intro skip straight to getLink.
                if (isLogin && !isFirstLogin) {
                    intent.putExtra("source_type", "splash_screen")
                    // The local val named intent shadows the Activity property, so the launch
                    // intent's extras must be read through the qualified this.
                    val extras = this@SplashScreenActivity.intent.extras

                    if (extras != null) {
                        // Dumps every launch extra key and value to the log when Helper.isLog()
                        // allows it, printing NULL for null values.
                        if (Helper.isLog()) {
                            for (key in extras.keySet()) {
                                val value = extras.get(key)
                                Log.e(
                                    "tag",
                                    "========== noted: bundle key set " + key + " : " + if (value != null) extras.get(
                                        key
                                    ) else "NULL"
                                )
                            }
                        }

                        // The notification keys are checked in a fixed order, downloadRiliv, then
                        // alarm_riliv, then sleep_riliv, then peldavik_notif or pusher, and the
                        // first match wins; each matching branch starts MainActivity directly and
                        // never reaches getLink, so link data on the same launch is ignored.
                        if (extras.containsKey("downloadRiliv")) {
                            if (Helper.isLog()) Log.e("tag", "======= noted: download mindapp ")
                            intent.putExtra("downloadRiliv", true)
                            startActivity(intent)
                            finish()
                        } else if (extras.containsKey("alarm_riliv")) {
                            if (Helper.isLog()) Log.e("tag", "============ noted: alarm " + extras.get("alarm_riliv"))
                            // Sends a click_alarm_notif event with the source before setting the
                            // extras, and meditasi takes priority when meditasi and journey are
                            // both present.
                            if (extras.containsKey("meditasi")) {
                                if (Helper.isLog()) Log.e("tag", "============ noted: masuk meditasi")
                                Helper.sendAmplitude(
                                    applicationContext,
                                    "click_alarm_notif",
                                    "source",
                                    "meditasi"
                                )
                                // Both ids are set to 0 here as integers, while the link paths in
                                // getLink put them as strings.
                                intent.putExtra("meditasiId", 0)
                                intent.putExtra("categoryId", 0)
                            } else if (extras.containsKey("journey")) {
                                if (Helper.isLog()) Log.e("tag", "============ noted: masuk journey")
                                Helper.sendAmplitude(
                                    applicationContext,
                                    "click_alarm_notif",
                                    "source",
                                    "journey"
                                )
                                intent.putExtra("journey", true)
                            }
                            // Starting and then finishing removes the splash from the back stack,
                            // which every branch below repeats.
                            startActivity(intent)
                            finish()
                        } else if (extras.containsKey("sleep_riliv")) {
                            if (Helper.isLog()) Log.e("tag", "============ noted: alarm " + extras.get("sleep_riliv"))
                            intent.putExtra("sleep_riliv", true)
                            startActivity(intent)
                            finish()
                        } else if (extras.containsKey("peldavik_notif") || extras.containsKey("pusher")) {
                            // The template turns a missing roomid into the text "null", so the
                            // next line folds that case and an empty value into "0".
                            var roomId = "${extras.get("roomid")}"
                            // Worked values: roomid 42 stays "42", while an absent or empty roomid
                            // becomes "0" and later 0L.
                            if (roomId == "" || roomId == "null") roomId = "0"
                            intent.putExtra("peldavik_notif", true)

                            // getBoolean returns false when isRoomChat is absent, so extra_room_id
                            // is added only when the flag is explicitly true.
                            if (extras.getBoolean("isRoomChat")) {
                                intent.putExtra("extra_room_id", roomId.toLong())
                            }

                            startActivity(intent)
                            finish()
                        } else {
                            // Extras were present but matched no notification key, so any link
                            // data on the launch intent decides further extras.
                            getLink(intent)
                        }
                    } else {
                        // A launch with no extras at all still checks for link data.
                        getLink(intent)
                    }
                } else {
                    // Onboarding and intro targets also go through link handling, but with no
                    // notification extras checked first.
                    getLink(intent)
                }
            }
        }
    }

    /**
     * The order here matters: the view must be bound before tvVersion is touched, and cekPref runs
     * before getFcmId so stored values are migrated before a new token is saved.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip the
        // request completely.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            Dexter.withActivity(this)
                .withPermissions(
                    "android.permission.POST_NOTIFICATIONS"
                ).withListener(object : MultiplePermissionsListener {
                    // The report is ignored, so granting or denying does not change routing.
                    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                        // the splash flow goes on whatever the user decides
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permissions: MutableList<PermissionRequest>?,
                        permissionToken: PermissionToken?
                    ) {
                        // Continuing the token lets the system dialog appear instead of stopping
                        // at the rationale step.
                        permissionToken?.continuePermissionRequest()
                    }
                })
                .check()
        }

        FirebaseAnalytics.getInstance(applicationContext)
        // The view_splash_screen event is sent once to Amplitude here and once through Helper's
        // Firebase logging on the next line.
        Amplitude.getInstance().logEvent("view_splash_screen", null)
        Helper.logFirebaseEvent(applicationContext, "view_splash_screen", null)
        Helper.setStatusBar(this, resources.getColor(R.color.colorPrimary))

        // The presenter gets the application context rather than the activity, with this view
        // passed separately for callbacks.
        splashPresenter = SplashPresenter(applicationContext, this)

        cekPref()
        getFcmId()

        // The no-argument Handler binds to the current thread's looper, here the main thread, so
        // mRunnable runs on the UI thread.
        mDelayHandler = Handler()
        // Navigation starts only after this delay; if the activity is destroyed first, onDestroy
        // removes the callback.
        mDelayHandler?.postDelayed(mRunnable, mSplashDelay)

        // Hidden by default; shown only on dev builds with text such as "staging - 1.2.0", built
        // from the envi preference and the package versionName.
        binding.tvVersion.visibility = View.GONE
        if (Helper.isDev()) {
            val pInfo = this.packageManager.getPackageInfo(packageName, 0)
            binding.tvVersion.visibility = View.VISIBLE
            binding.tvVersion.text = Prefs.getString("envi", "") + " - " + pInfo.versionName
        }
    }

    /**
     * Requests the messaging token asynchronously; the result is saved only on success, and the
     * flow never waits for it.
     */
    private fun getFcmId() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                // On failure it logs the exception when logging is on and returns, leaving token
                // and the stored fcm_id unchanged.
                if (Helper.isLog()) Log.w("Firebase FCM", "getInstanceId failed", task.exception)
                return@OnCompleteListener
            }

            // A successful task with a null result also leaves the stored value untouched.
            if (task.result != null) {
                token = task.result
                if (token != null) {
                    // Stored under fcm_id through Helper.saveEncrypt, the same key cekPref
                    // migrates from plain Prefs.
                    Helper.saveEncrypt("fcm_id", token!!)
                }
                if (Helper.isLog()) Log.d("tag", "===== noted: fcm token $token")
            }
        })
    }

    /**
     * The parameter named intent is the outgoing target and this.intent is the launch intent;
     * every branch, including the catch, ends in exactly one goToActivity call with the chosen
     * intent and whether a link was recognised.
     */
    private fun getLink(intent: Intent) {
        // Written from inside the asynchronous listeners as well, so its value at goToActivity
        // time reflects any branch that matched.
        var isDeeplink = false
        try {
            // Starts as the same object as intent; only the password-reset link replaces it with a
            // new ResetPasswordActivity intent.
            var goIntent: Intent = intent

            // The URI the activity was launched with; a null value means a normal launch and goes
            // straight to goToActivity with isDeeplink false.
            val data = this.intent.data
            if (Helper.isLog()) Log.e("tag", "====== dataintent $data")
            if (data != null) {
                // The three prefixes are tested in order and the first match decides the parser; a
                // URI matching none of them is treated as no link.
                if (data.toString().startsWith("https://mindapp-link.example/")) {
                    // Resolution is asynchronous, so goToActivity runs later from the success or
                    // failure listener, after getLink itself has returned.
                    FirebaseDynamicLinks.getInstance()
                        .getDynamicLink(this.intent)
                        .addOnSuccessListener(this) { pendingDynamicLinkData ->
                            if (pendingDynamicLinkData != null) {
                                // Both a null result and a link with no known parameter leave
                                // isDeeplink false, which lets goToActivity try deferred app link
                                // data.
                                val deepLink = pendingDynamicLinkData.link

                                if (Helper.isLog()) Log.e(
                                    "link",
                                    "===== link pendingDynamicLinkData $deepLink"
                                )

                                if (deepLink != null) {
                                    // The query parameters are tested in a fixed order and only
                                    // the first present one is used; a link carrying both voucher
                                    // and journal is treated as a voucher link.
                                    if (deepLink.getQueryParameter("paket") != null) {
                                        isDeeplink = true
                                        intent.putExtra(
                                            "paket",
                                            deepLink.getQueryParameter("paket")
                                        )
                                    } else if (deepLink.getQueryParameter("voucher") != null) {
                                        isDeeplink = true
                                        val code = deepLink.getQueryParameter("voucher")
                                        intent.putExtra("voucher", true)
                                        // A voucher value of "1" adds only the voucher flag; any
                                        // other value is also passed as code.
                                        if (code != "1") {
                                            intent.putExtra("code", code)
                                        }
                                    } else if (deepLink.getQueryParameter("id") != null || deepLink.getQueryParameter(
                                            "categoryId"
                                        ) != null
                                    ) {
                                        // Either id or categoryId is enough; the missing one is
                                        // passed as a null string extra.
                                        isDeeplink = true
                                        intent.putExtra("meditasiId", deepLink.getQueryParameter("id"))
                                        intent.putExtra("categoryId", deepLink.getQueryParameter("categoryId"))
                                        if (deepLink.getQueryParameter("meditationSessionId") != null) {
                                            intent.putExtra(
                                                "meditationSessionId",
                                                deepLink.getQueryParameter("meditationSessionId")
                                            )
                                        }
                                    } else if (deepLink.getQueryParameter("rilivstory") != null) {
                                        isDeeplink = true
                                        intent.putExtra(
                                            "rilivstory",
                                            "rilivstory"
                                        )
                                    } else if (deepLink.getQueryParameter("token") != null) {
                                        // The reset token is the only case that switches the
                                        // destination, to ResetPasswordActivity with isForgot set,
                                        // dropping the extras chosen earlier for the normal
                                        // target.
                                        isDeeplink = true
                                        goIntent =
                                            Intent(
                                                applicationContext,
                                                ResetPasswordActivity::class.java
                                            )
                                        goIntent.putExtra("token", deepLink.getQueryParameter("token"))
                                        goIntent.putExtra("isForgot", true)
                                    } else if (deepLink.getQueryParameter("referral") != null) {
                                        isDeeplink = true
                                        intent.putExtra(
                                            "referral",
                                            "referral"
                                        )
                                    } else if (deepLink.getQueryParameter("konseling") != null) {
                                        isDeeplink = true
                                        intent.putExtra(
                                            "konseling",
                                            "konseling"
                                        )
                                    } else if (deepLink.getQueryParameter("profil") != null) {
                                        isDeeplink = true
                                        intent.putExtra(
                                            "profil",
                                            "profil"
                                        )
                                    } else if (deepLink.getQueryParameter("journal") != null) {
                                        isDeeplink = true
                                        intent.putExtra(
                                            "journal",
                                            "journal"
                                        )
                                        val journalId = deepLink.getQueryParameter("journal")
                                        // A journal value of "1" opens the journal without an id,
                                        // while any other value such as 12 is passed as id "12";
                                        // category is added only when present.
                                        if (journalId != "1") {
                                            intent.putExtra("id", journalId)
                                        }
                                        val categoryJournalId = deepLink.getQueryParameter("category")
                                        if (categoryJournalId != null) {
                                            intent.putExtra("categoryId", categoryJournalId)
                                        }
                                    } else if (deepLink.getQueryParameter("moodTracker") != null) {
                                        isDeeplink = true
                                        intent.putExtra(
                                            "moodTracker",
                                            "moodTracker"
                                        )
                                    } else if (deepLink.getQueryParameter("bubbleBreath") != null) {
                                        isDeeplink = true
                                        intent.putExtra(
                                            "bubbleBreath",
                                            "bubbleBreath"
                                        )
                                    } else if (deepLink.getQueryParameter("berlangganan") != null) {
                                        isDeeplink = true
                                        intent.putExtra(
                                            "berlangganan",
                                            "berlangganan"
                                        )
                                    } else if (deepLink.getQueryParameter("journey") != null) {
                                        // journey is a Boolean flag and journey_id carries the raw
                                        // query value, matching the notification and other link
                                        // paths.
                                        isDeeplink = true
                                        intent.putExtra(
                                            "journey",
                                            true
                                        )
                                        intent.putExtra(
                                            "journey_id",
                                            deepLink.getQueryParameter("journey")
                                        )
                                        if (Helper.isLog()) Log.e(
                                            "tag",
                                            "================ noted: setupJourney selectedJourneyId " + deepLink.getQueryParameter(
                                                "journey"
                                            )
                                        )
                                    }
                                }
                            }

                            // Runs whether or not any parameter matched; goIntent is the target
                            // intent unless the token branch replaced it.
                            goToActivity(goIntent, isDeeplink)
                        }
                        .addOnFailureListener(this) { e ->
                            if (Helper.isLog()) Log.w("getDynamicLink", "getDynamicLink:onFailure", e)
                            // A failed lookup still navigates, carrying no link extras and with
                            // isDeeplink still false.
                            goToActivity(goIntent, isDeeplink)
                        }
                } else if (data.toString().startsWith("http://mindapp.example/app/?")) {
                    // This format is always counted as a link, even if the parsing below throws,
                    // so deferred app link data is never fetched for it.
                    isDeeplink = true
                    // The query is split by hand on "&" and "=" without URL decoding, so
                    // "journal=5&category=2" gives keys journal and category with values "5" and
                    // "2".
                    val deeplink = data.toString().replace("http://mindapp.example/app/?", "").split("&")
                    var target: ArrayList<String> = ArrayList()
                    var targetValue: ArrayList<String> = ArrayList()

                    // A pair without "=" makes keyValue[1] throw; the catch then navigates with
                    // isDeeplink true but before any extra is set.
                    try {
                        for (i in deeplink) {
                            val keyValue = i.split("=")
                            target.add(keyValue[0])
                            targetValue.add(keyValue[1])
                        }

                        if (Helper.isLog()) Log.e(
                            "link",
                            "===== link pendingDynamicLinkData2 $deeplink"
                        )

                        // A single pair is matched by key name; a lone key not in this list, such
                        // as id=7, adds no extra at all.
                        if (target.size == 1) {
                            if (target[0] == "paket") {
                                goIntent.putExtra("paket", targetValue[0])
                            } else if (target[0] == "voucher") {
                                goIntent.putExtra("voucher", true)

                                // As with the resolved links, voucher "1" adds only the flag and
                                // any other value becomes code.
                                if (targetValue[0] != "1") {
                                    goIntent.putExtra("code", targetValue[0])
                                }
                            } else if (target[0] == "rilivstory") {
                                goIntent.putExtra("rilivstory", "rilivstory")
                            } else if (target[0] == "referral") {
                                goIntent.putExtra("referral", "referral")
                            } else if (target[0] == "konseling") {
                                goIntent.putExtra("konseling", "konseling")
                            } else if (target[0] == "profil") {
                                goIntent.putExtra("profil", "profil")
                            } else if (target[0] == "moodTracker") {
                                goIntent.putExtra("moodTracker", "moodTracker")
                            } else if (target[0] == "bubbleBreath") {
                                goIntent.putExtra("bubbleBreath", "bubbleBreath")
                            } else if (target[0] == "berlangganan") {
                                goIntent.putExtra("berlangganan", "berlangganan")
                            } else if (target[0] == "journey") {
                                goIntent.putExtra("journey", true)
                                goIntent.putExtra("journey_id", targetValue[0])
                            }
                        } else if (target.contains("journal")) {
                            // Several pairs including journal open the journal; id stays "1",
                            // which means no id extra, unless a journal value is given.
                            goIntent.putExtra("journal", "journal")
                            var id = "1"
                            var categoryId = ""

                            // When a key repeats, the last occurrence wins because each match
                            // overwrites the value.
                            for (i in target.indices) {
                                if (target[i] == "journal") {
                                    id = targetValue[i]
                                }

                                if (target[i] == "category") {
                                    categoryId = targetValue[i]
                                }
                            }

                            if (id != "1") {
                                goIntent.putExtra("id", id)
                            }

                            if (categoryId != "") {
                                goIntent.putExtra("categoryId", categoryId)
                            }
                        } else {
                            // Any other multi-pair link is read as meditation: meditasiId defaults
                            // to "1" and categoryId to an empty string, and both extras are always
                            // put.
                            var id = "1"
                            var categoryId = ""
                            var sessionId = ""

                            for (i in target.indices) {
                                if (target[i] == "id") {
                                    id = targetValue[i]
                                }

                                if (target[i] == "categoryId") {
                                    categoryId = targetValue[i]
                                }

                                if (target[i] == "meditationSessionId") {
                                    sessionId = targetValue[i]
                                }
                            }

                            // Worked example: "id=3&categoryId=4&meditationSessionId=9" puts
                            // meditasiId "3", categoryId "4" and meditationSessionId "9".
                            goIntent.putExtra("meditasiId", id)
                            goIntent.putExtra("categoryId", categoryId)
                            if (sessionId != "") {
                                goIntent.putExtra("meditationSessionId", sessionId)
                            }
                        }

                        goToActivity(goIntent, isDeeplink)
                    } catch (ex: Exception) {
                        // A parsing failure still navigates with whatever the intent already had.
                        goToActivity(goIntent, isDeeplink)
                    }
                } else if (data.toString().startsWith("https://mindapp.example/app/?packagename")) {
                    // Calendar links are separated by "/" rather than "&"; "+" becomes a space and
                    // "%3D" becomes "=" before splitting, so "packagename=A+B" gives the title "A
                    // B".
                    isDeeplink = true
                    var deeplink = data.toString()
                        .replace("https://mindapp.example/app/?", "")
                        .replace("+", " ")
                        .replace("%3D", "=")
                        .split("/")
                    val target: ArrayList<String> = ArrayList()
                    val targetValue: ArrayList<String> = ArrayList()

                    // This loop has no local catch; a segment without "=" throws to the outer
                    // catch, which navigates with isDeeplink already true.
                    for (i in deeplink) {
                        val keyValue = i.split("=")
                        target.add(keyValue[0])
                        targetValue.add(keyValue[1])
                    }

                    if (Helper.isLog()) Log.e(
                        "link",
                        "===== link pendingDynamicLinkData3 $deeplink"
                    )

                    // The kalender marker is always set, and title, startdate and enddate are
                    // always put, as empty strings when their keys are missing.
                    goIntent.putExtra("kalender", "kalender")

                    var packagename = ""
                    var startdate = ""
                    var enddate = ""

                    for (i in target.indices) {
                        if (target[i] == "packagename") {
                            packagename = targetValue[i]
                        }

                        if (target[i] == "startdate") {
                            startdate = targetValue[i]
                        }

                        if (target[i] == "enddate") {
                            enddate = targetValue[i]
                        }
                    }
                    goIntent.putExtra("title", packagename)
                    goIntent.putExtra("startdate", startdate)
                    goIntent.putExtra("enddate", enddate)

                    goToActivity(goIntent, isDeeplink)
                } else {
                    // A data URI in an unrecognised format is ignored, with isDeeplink false.
                    goToActivity(goIntent, isDeeplink)
                }
            } else {
                // No data URI: goToActivity may still look up deferred app link data if the launch
                // intent has extras.
                goToActivity(goIntent, isDeeplink)
            }
        } catch (ex: Exception) {
            // Falls back to the parameter intent, the same object as goIntent at any point this
            // synchronous code can throw.
            goToActivity(intent, isDeeplink)
        }
    }

    /**
     * Starts goIntent and finishes the splash; only when no link was recognised and the launch
     * intent has extras does it first ask the Facebook SDK for deferred app link data.
     */
    private fun goToActivity(goIntent: Intent, isDeeplink: Boolean) {
        if (!isDeeplink) {
            // Deferred lookup needs launch extras; a launch with no extras starts at once.
            if (intent.extras != null) {
                // The SDK is enabled and fully initialised here, right before the fetch that needs
                // it.
                FacebookSdk.setAutoInitEnabled(true)
                FacebookSdk.fullyInitialize()

                // The fetch is asynchronous and its callback adds extras to the same goIntent that
                // the delayed start uses.
                AppLinkData.fetchDeferredAppLinkData(
                    applicationContext
                ) { appLinkData ->
                    if (appLinkData != null) {
                        if (Helper.isLog()) Log.e("tag", "=============== deferred link fb app link " + appLinkData.appLinkData + "=== bundle " + appLinkData.argumentBundle + "=== is auto app " + appLinkData.isAutoAppLink + "=== promotion code " + appLinkData.promotionCode + "=== ref" + appLinkData.ref + "=== referer data " + appLinkData.refererData + "=== target uri " + appLinkData.targetUri)

                        // The custom scheme prefix is stripped; the later repeated replace calls
                        // find nothing more to remove.
                        val path = "${appLinkData.targetUri}".replace("rilivapp://", "")

                        // The substring tests run in this order and the first hit wins; since
                        // "categoryId" contains "id", this test passes whenever categoryId
                        // appears.
                        if (path.replace("rilivapp://", "").contains("id") && path.replace("rilivapp://", "").contains("categoryId")) {
                            val idGet = path.replace("rilivapp://", "").split("&").toTypedArray()

                            // Ids default to "0", so a missing pair sends "0" rather than leaving
                            // the extra out.
                            var id = "0"
                            var categoryId = "0"

                            for (i in idGet) {
                                val keyValue = i.split("=")

                                if (keyValue[0] == "id") {
                                    id = keyValue[1]
                                }

                                if (keyValue[0] == "categoryId") {
                                    categoryId = keyValue[1]
                                }
                            }
                            goIntent.putExtra("meditasiId", id)
                            goIntent.putExtra("categoryId", categoryId)
                            goIntent.putExtra("source", "deeplinkfb")
                        } else if (path.replace("rilivapp://", "").contains("pricing")) {
                            val paketTarget = path.replace("rilivapp://", "").split("&").toTypedArray()
                            // paket defaults to "1" and becomes "2" only for the pair
                            // pricing=konseling; any other pricing value keeps "1".
                            var paket = "1"

                            for (i in paketTarget) {
                                val keyValue = i.split("=")

                                if (keyValue[0] == "pricing" && keyValue[1] == "konseling") {
                                    paket = "2"
                                }
                            }

                            goIntent.putExtra("paket", paket)
                            goIntent.putExtra("source", "deeplinkfb")
                        } else if (path.replace("rilivapp://", "").contains("voucher")) {
                            val paketTarget = path.replace("rilivapp://", "").split("&").toTypedArray()
                            var code = ""

                            for (i in paketTarget) {
                                val keyValue = i.split("=")

                                if (keyValue[0] == "voucher") {
                                    code = keyValue[1]
                                }
                            }

                            // The code extra is always put here, as an empty string if no voucher
                            // pair was found.
                            goIntent.putExtra("voucher", true)
                            goIntent.putExtra("code", code)
                            goIntent.putExtra("source", "deeplinkfb")
                        } else if (path.replace("rilivapp://", "").contains("journey")) {
                            // For repeated keys the last occurrence wins, as in the other loops.
                            val paketTarget = path.replace("rilivapp://", "").split("&").toTypedArray()
                            var journeyId = ""

                            for (i in paketTarget) {
                                val keyValue = i.split("=")

                                if (keyValue[0] == "journey") {
                                    journeyId = keyValue[1]
                                }
                            }

                            goIntent.putExtra("journey", true)
                            goIntent.putExtra("journey_id", journeyId)
                            goIntent.putExtra("source", "deeplinkfb")
                        } else if (path.replace("rilivapp://", "").contains("journal")) {
                            // Unlike getLink, journal is put as a Boolean here and id is always
                            // put, empty when absent; categoryId is added only when found.
                            val paketTarget = path.replace("rilivapp://", "").split("&").toTypedArray()
                            var journalId = ""
                            var categoryId = ""

                            for (i in paketTarget) {
                                val keyValue = i.split("=")

                                if (keyValue[0] == "journal") {
                                    journalId = keyValue[1]
                                }

                                if (keyValue[0] == "category") {
                                    categoryId = keyValue[1]
                                }
                            }

                            goIntent.putExtra("journal", true)
                            goIntent.putExtra("id", journalId)
                            if (categoryId != "") {
                                goIntent.putExtra("categoryId", categoryId)
                            }
                            goIntent.putExtra("source", "deeplinkfb")
                        } else if (path.replace("rilivapp://", "").contains("menu")) {
                            // A menu value outside the four listed below adds only the source
                            // extra.
                            val paketTarget = path.replace("rilivapp://", "").split("&").toTypedArray()
                            var menu = ""

                            for (i in paketTarget) {
                                val keyValue = i.split("=")

                                if (keyValue[0] == "menu") {
                                    menu = keyValue[1]
                                }
                            }

                            when (menu) {
                                "konseling" -> {
                                    goIntent.putExtra("konseling", "konseling")
                                }

                                "rilivstory" -> {
                                    goIntent.putExtra("rilivstory", "rilivstory")
                                }

                                "referral" -> {
                                    goIntent.putExtra("referral", "referral")
                                }

                                "profil" -> {
                                    goIntent.putExtra("profil", "profil")
                                }
                            }

                            goIntent.putExtra("source", "deeplinkfb")
                        }
                    }
                }

                // The start waits 1000 ms after the fetch request, so only extras the callback
                // adds within that window reach the started activity.
                Handler().postDelayed({
                    startActivity(goIntent)
                    finish()
                }, 1000)
            } else {
                // Launch without extras: no deferred lookup, and the target starts immediately.
                startActivity(goIntent)
                finish()
            }
        } else {
            // A recognised link already set its extras, so deferred data is not looked up.
            startActivity(goIntent)
            finish()
        }
    }

    /**
     * Copies stored values between plain Prefs and Helper's saveEncrypt and getDecrypt storage,
     * and runs on every launch before getFcmId.
     */
    fun cekPref() {
        // The token moves the other way from the other keys: when both stores hold it, the
        // getDecrypt value overwrites the plain Prefs token.
        if (Prefs.getString("token", "") != "") {
            if (Helper.getDecrypt("token") != null) {
                Prefs.putString("token", Helper.getDecrypt("token"))

                if (Helper.isLog()) Log.e(
                    "tag",
                    "============ noted: token save token"
                )
            }
        }

        // Each of the following keys is copied into Helper's store only if Prefs holds a non-empty
        // value and getDecrypt returns null, so a value already there is never overwritten.
        if (Prefs.getString("fcm_id", "") != "") {
            if (Helper.getDecrypt("fcm_id") == null) {
                val fcm_id = Prefs.getString("fcm_id", "")
                Helper.saveEncrypt("fcm_id", fcm_id)
            }
        }
        if (Prefs.getString("user_id", "") != "") {
            if (Helper.getDecrypt("user_id") == null) {
                val user_id = Prefs.getString("user_id", "")
                Helper.saveEncrypt("user_id", user_id)
            }
        }
        if (Prefs.getString("user", "") != "") {
            if (Helper.getDecrypt("user") == null) {
                val user = Prefs.getString("user", "")
                Helper.saveEncrypt("user", user)
            }
        }
        if (Prefs.getString("email", "") != "") {
            if (Helper.getDecrypt("email") == null) {
                val email = Prefs.getString("email", "")
                Helper.saveEncrypt("email", email)
            }
        }
        if (Prefs.getString("phone", "") != "") {
            if (Helper.getDecrypt("phone") == null) {
                val phone = Prefs.getString("phone", "")
                Helper.saveEncrypt("phone", phone)
            }
        }
        if (Prefs.getString("avatar", "") != "") {
            if (Helper.getDecrypt("avatar") == null) {
                val avatar = Prefs.getString("avatar", "")
                Helper.saveEncrypt("avatar", avatar)
            }
        }
        if (Prefs.getString("gender", "") != "") {
            if (Helper.getDecrypt("gender") == null) {
                val gender = Prefs.getString("gender", "")
                Helper.saveEncrypt("gender", gender)
            }
        }
        if (Prefs.getString("address", "") != "") {
            if (Helper.getDecrypt("address") == null) {
                val address = Prefs.getString("address", "")
                Helper.saveEncrypt("address", address)
            }
        }
        if (Prefs.getString("peldavik_password", "") != "") {
            if (Helper.getDecrypt("peldavik_password") == null) {
                val peldavik_password = Prefs.getString("peldavik_password", "")
                Helper.saveEncrypt("peldavik_password", peldavik_password)
            }
        }
        // package_meditasi2 is seeded once with an empty value when getDecrypt returns null for
        // it; later launches leave it as is.
        if (Helper.getDecrypt("package_meditasi2") == null) {
            val package_meditasi2 = ""
            Helper.saveEncrypt("package_meditasi2", package_meditasi2)
        }
    }

    /**
     * Presenter callback that keeps the app info in the GlobalVar singleton for other screens to
     * read.
     */
    override fun setupInfo(data: AppInfoResponse.AppData) {
        GlobalVar.getInstance().appInfoResponse = data
    }

    override fun onResume() {
        // The foreground flag in GlobalVar is raised before super.onResume and cleared in onPause,
        // so it follows this screen's visibility.
        GlobalVar.getInstance().isAppForeground = true
        super.onResume()
    }

    override fun onPause() {
        GlobalVar.getInstance().isAppForeground = false
        super.onPause()
    }

    override fun onDestroy() {
        // Removing mRunnable prevents navigation from a destroyed activity when the screen closes
        // during the 3000 ms delay.
        if (mDelayHandler != null) {
            mDelayHandler!!.removeCallbacks(mRunnable)
        }
        super.onDestroy()
    }
}
