package nozero.apps1.ui.home

import android.util.Log
import android.view.View
import com.pixplicity.easyprefs.library.Prefs
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import nozero.apps1.R
import nozero.apps1.base.BaseFragment
import nozero.apps1.data.model.story.Story
import nozero.apps1.data.model.view.UserPackage
import nozero.apps1.databinding.FragmentHomeClientBinding
import nozero.apps1.ui.home.adapter.JournalAdapter
import nozero.apps1.ui.home.adapter.LatihanAdapter
import nozero.apps1.ui.home.adapter.RecentAdapter
import nozero.apps1.ui.home.adapter.RekomAdapter
import nozero.apps1.ui.home.adapter.StoryAdapter
import nozero.apps1.ui.home.adapter.TimeAdapter
import nozero.apps1.ui.main.MainActivity
import nozero.apps1.ui.mood.adapter.CounselingPagerAdapter
import nozero.apps1.utils.DialogClickListener
import nozero.apps1.utils.DialogVoucherClickListener
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper

class HomeClientFragment :
    BaseFragment<FragmentHomeClientBinding>(), HomeContract.View, View.OnClickListener,
    CounselingPagerAdapter.OnClick, RekomAdapter.Onclick, RecentAdapter.Onclick, DialogClickListener,
    DialogVoucherClickListener, TimeAdapter.Onclick, LatihanAdapter.Onclick, JournalAdapter.Onclick {

    private lateinit var storyAdapter: StoryAdapter

    private lateinit var storyList: ArrayList<Story>

    private lateinit var homePresenter: HomePresenter

    private var isHaveRecentCounseling = false
    private var isHaveRecentCounselingInstant = false

    private var indexKonseling = 0
    private var indexMeditasi = 0

    override fun setupUserPackage(data: MutableList<UserPackage>) {
        if (data.isNotEmpty()) {
            indexKonseling = 0
            indexMeditasi = 0

            //active packages with a running subscription
            val activePackage =
                data.filter {
                    // equals() on a nullable String returns false for null, so packages without a
                    // status or subscription status never match.
                    it.status.equals("active") && it.payment?.subscriptionId != null && (it.payment?.subscriptionStatus.equals(
                        "active"
                    ) || it.payment?.subscriptionStatus.equals("change"))
                }
            GlobalVar.getInstance().isSubscription = activePackage.isNotEmpty()

            val activePackage2 =
                data.filter {
                    it.status.equals("pending") && it.payment?.subscriptionId != null && (it.payment?.subscriptionStatus.equals(
                        "active"
                    ) || it.payment?.subscriptionStatus.equals("change") || it.payment?.subscriptionId.equals(
                        "xyz"
                    ))
                }
            GlobalVar.getInstance().isPendingSubcription = activePackage2.isNotEmpty()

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
                    // role_id is written only while it is still 0, taken from the first active
                    // package seen. The !! throws if that package has no user or no roleId.
                    if (Prefs.getInt("role_id", 0) == 0) {
                        Prefs.putInt("role_id", data[i].user?.roleId!!)
                    }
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
                                // This capitalizes only the first character, e.g. "individu"
                                // becomes "Individu".
                                category = "${category[0].toString().uppercase()}${
                                    category.substring(
                                        1
                                    )
                                }"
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

            // After the loop, the counseling row is hidden when no active counseling package was
            // counted. layoutRecent is left as it is.
            if (indexKonseling == 0) {
                binding.lnLanjutkanKonseling.visibility = View.GONE
                isHaveRecentCounseling = false
            } else {
                binding.layoutRecent.visibility = View.VISIBLE
                binding.lnLanjutkanKonseling.visibility = View.VISIBLE
                isHaveRecentCounseling = true
            }

            if (indexMeditasi > 0) {
                GlobalVar.getInstance().isPremium = true
                // The end date is stored encrypted and read back below to count the days left. An
                // empty string means no active meditasi package.
                Helper.saveEncrypt("package_meditasi2", meditasiActiveEndDate)
            } else {
                GlobalVar.getInstance().isPremium = false
                Helper.saveEncrypt("package_meditasi2", "")
            }
            GlobalVar.getInstance().pending = false
        } else {
            // With an empty list, both package flags are reset and the stored end date is cleared.
            GlobalVar.getInstance().isPremium = false
            GlobalVar.getInstance().isActive = false
            if (Helper.isLog())
                Log.e("tag", "============== noted: userpackage gak ada sama sekali")

            Helper.saveEncrypt("package_meditasi2", "")
        }

        // Promo data is fetched once and then reused from GlobalVar.
        if (GlobalVar.getInstance().dataPromo == null) {
            homePresenter.getDataPromo()
        } else {
            setupPromo(GlobalVar.getInstance().dataPromo)
        }

        // This must run after isActive has been set above, because it decides whether a counseling
        // room is needed.
        cekRoomKonseling()

        Prefs.putBoolean("is_premium", GlobalVar.getInstance().isPremium)

        // days left until the meditasi package ends
        val diffInMilis = if (Helper.getDecrypt("package_meditasi2") != "") {
            val dateExpired = Helper.getDecrypt("package_meditasi2")
            val itemDate = Helper.getDateServer(dateExpired!!)
            val currentDate = Date()
            val expired = itemDate.time - currentDate.time
            // TimeUnit.DAYS.convert truncates toward zero, so 2 days and 20 hours left gives 2. A
            // date already past yields 0 or a negative number, which still passes the "<= 7" check
            // below.
            val diff = TimeUnit.DAYS.convert(expired, TimeUnit.MILLISECONDS).toInt()
            if (Helper.isLog())
                Log.e("tag", "============== noted: diff millis meditasi $diff")
            diff
        } else {
            0
        }

        // The reminder applies only to premium users with no pending meditasi package and no
        // running subscription. A subscription renews on its own, so it needs no countdown.
        if (diffInMilis <= 7 && !GlobalVar.getInstance().isPendingMeditasi && GlobalVar.getInstance().isPremium && !GlobalVar.getInstance().isSubscription) {
            if (Helper.isLog())
                Log.e("tag", "============== noted: diff millis $diffInMilis")
            // The reminder fires only on days 1, 3, 5 and 7 before the end.
            if (diffInMilis == 1 || diffInMilis == 3 || diffInMilis == 5 || diffInMilis == 7) {
                // "last_expired" holds today's formatted date once the dialog is shown, so the
                // dialog appears at most once per calendar day.
                if (Prefs.getString("last_expired", "") != Helper.getFullDateFromDate3(Date())) {
                    Prefs.putString("last_expired", Helper.getFullDateFromDate3(Date()))
                    showDialogExpired("$diffInMilis", R.drawable.ic_expired, false)
                }
            } else {
                // On days between the reminder days the marker is cleared, so the next reminder
                // day can show the dialog again.
                Prefs.putString("last_expired", "")
            }
        }

        // For non-premium users the presenter looks for expired packages, and the result comes
        // back in setupMeditasiExpired.
        if (!GlobalVar.getInstance().isPremium) {
            homePresenter.getMeditasiExpired()
            binding.layMeditasi1.visibility = View.VISIBLE
            binding.layExtend.visibility = View.GONE
        } else {
            binding.layMeditasi1.visibility = View.GONE
            // The extend prompt shows only when there is neither a running nor a pending
            // subscription.
            if (!GlobalVar.getInstance().isSubscription && !GlobalVar.getInstance().isPendingSubcription)
                binding.layExtend.visibility = View.VISIBLE
            else
                binding.layExtend.visibility = View.GONE

        }

        if (!GlobalVar.getInstance().isActive && !GlobalVar.getInstance().isPremium)
            // With no active package of either kind, the user properties are cleared by passing
            // nulls.
            Helper.sendUserProperty(requireContext(), null, null)
    }


    override fun setupMeditasiExpired(data: MutableList<UserPackage>) {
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
            // The flag is set before the dialog opens. The expired dialog then appears only once
            // while "is_expired" stays true.
            Prefs.putBoolean("is_expired", true)
            showDialogExpired("0", R.drawable.ic_expired2, true)
        }
    }

    fun cekRoomKonseling() {
        if (GlobalVar.getInstance().isActive) {
            // The chat login is attempted only when the global flag says it has not happened yet.
            if (!GlobalVar.getInstance().isPeldavikLogin) {
                MainActivity.getInstance().loginPeldavik(null, null, null, null, null, null, null, "")
            }

            // The current counseling room is fetched only if none is cached. Otherwise the badge
            // is just refreshed.
            if (GlobalVar.getInstance().roomMember == null) {
                homePresenter.getDataCurrentCounseling(1)
            } else {
                MainActivity.getInstance().refreshBadge(true)
            }
        } else {
            // Without an active counseling package, the cached room is dropped so the badge
            // refresh clears it.
            GlobalVar.getInstance().roomMember = null
            MainActivity.getInstance().refreshBadge(true)
        }
    }

    override fun setupStory(list: MutableList<Story>) {

        if (list.isNotEmpty()) {
            binding.shimmerStory.visibility = View.GONE
            // Only the first non-empty list is cached globally, and later calls do not replace it.
            if (GlobalVar.getInstance().storyList == null) {
                GlobalVar.getInstance().storyList = list
            }
            if (storyList.size > 3) {
                for (i in 0 until 3) {
                    storyList.add(list[i])
                }
            } else {
                // At most four stories are added: a list of 2 adds both, and a list of 10 adds
                // indices 0 to 3.
                if (4 > list.size) storyList.addAll(list) else storyList.addAll(list.slice(0..3))

            }
            storyAdapter.notifyDataSetChanged()
        }
    }
}
