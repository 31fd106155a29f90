package nozero.apps1.ui.home

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.pixplicity.easyprefs.library.Prefs
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip
import java.util.ArrayList
import java.util.Calendar
import nozero.apps1.R
import nozero.apps1.alarm.AlarmReceiver
import nozero.apps1.base.BaseFragment
import nozero.apps1.data.model.SessionHistory
import nozero.apps1.data.model.meditation.MeditationTime
import nozero.apps1.databinding.FragmentHomeClientBinding
import nozero.apps1.ui.home.adapter.JournalAdapter
import nozero.apps1.ui.home.adapter.LatihanAdapter
import nozero.apps1.ui.home.adapter.RecentAdapter
import nozero.apps1.ui.home.adapter.RekomAdapter
import nozero.apps1.ui.home.adapter.TimeAdapter
import nozero.apps1.ui.main.MainActivity
import nozero.apps1.ui.meditation.BuyMeditationActivity
import nozero.apps1.ui.mood.adapter.CounselingPagerAdapter
import nozero.apps1.ui.payment.WebViewActivity
import nozero.apps1.utils.DialogClickListener
import nozero.apps1.utils.DialogVoucherClickListener
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper

class HomeClientFragment : BaseFragment<FragmentHomeClientBinding>(), HomeContract.View,
        View.OnClickListener, RekomAdapter.Onclick, RecentAdapter.Onclick, DialogClickListener,
    DialogVoucherClickListener, TimeAdapter.Onclick, LatihanAdapter.Onclick, JournalAdapter.Onclick,
    CounselingPagerAdapter.OnClick {

    private lateinit var homePresenter: HomePresenter

    private var isHaveRecentCounseling = false
    private var isHaveRecentJournal = false
    private lateinit var waktuAdapter: TimeAdapter
    private lateinit var waktuList: ArrayList<MeditationTime.DataRecent>
    private var stageJam = ""
    private var userAs = "b2c"

    private lateinit var viewTooltipHomeWithActivity: List<Int>
    private lateinit var tooltipHomeTextWithActivity: List<String>
    private lateinit var viewTooltipHomeNoActivity: List<Int>
    private lateinit var tooltipHomeTextNoActivity: List<String>

    private lateinit var viewTooltipWithActivityB2b: List<Int>
    private lateinit var tooltipWithActivityB2b: List<String>

    private lateinit var viewTooltipNoActivityB2b: List<Int>
    private lateinit var tooltipNoActivityB2b: List<String>

    override fun gotoPayment(url: String, code: String, expiredDate: String) {
        val calendar = Calendar.getInstance()
        calendar.time = Helper.getDateServer2(expiredDate)
        // Schedules the payment reminder three hours before the server expiry time. For example,
        // an expiry of 21:00 sets the alarm for 18:00 on the same date, and 01:00 rolls back to
        // 22:00 on the previous day.
        calendar.add(Calendar.HOUR, -3)
        AlarmReceiver().setPaymentAlarm(requireContext(), Helper.getFullDateFromDate3(calendar.time)!!,
            Helper.getHourFromDate6(calendar.time)!!, "payment")
        sendEvent("web_view_payment", "promo_home", code)
        // Marks a payment as pending before the web view opens, so the flag is already set when
        // the result comes back through the activity.
        GlobalVar.getInstance().setPending(true)

        startThankYouService()

        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("url", url)
        // Started from the activity, not the fragment, so the result with request code 9 is
        // delivered to the activity's onActivityResult.
        requireActivity().startActivityForResult(intent, 9)
    }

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
     * Starts the home tour only while the activity is alive and the one-time preference is set.
     * Any exception is logged, and the tour is not shown.
     */
    private fun showTooltip() {
        try {
            if (!(context as Activity).isFinishing && Prefs.getBoolean("tooltip_home", false)) {
                binding.nsHome.smoothScrollTo(0, 0)

                // The anchor list and the text list are chosen by the same two conditions, so they
                // stay paired. Each page index must exist in both lists.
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

                // Clears the one-time flag before the tour starts, so the tour is shown once even
                // if it is dismissed or fails partway. It also sets the flags for the meditation
                // popup and the mood tracker.
                Prefs.putBoolean("tooltip_home", false)
                Prefs.putBoolean("popupmeditasi", true)
                Prefs.putBoolean("mood_tracker", true)
                // The delay gives the scroll to the top time to settle before the first tooltip is
                // anchored.
                Handler().postDelayed({ showTooltipMood(0, viewTooltip, tooltipText) }, 500)

            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the tooltip for one page of the tour. Pressing its button dismisses it and schedules
     * the next page after a delay. The skip button only appears on page 0 and ends the tour.
     */
    private fun showTooltipMood(page: Int, viewTooltip: List<Int>, tooltipText: List<String>) {
        try {
            val expandedView = if (page == 0) {
                requireActivity().findViewById<ViewGroup>(viewTooltip.get(page))
            } else {
                requireActivity().findViewById<ViewGroup>(viewTooltip.get(page))
            }
            // A missing anchor view means this page is not shown, and the tour stops here.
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
                    // The last page has no successor, so pressing its button only dismisses the
                    // tooltip.
                    if (page + 1 < viewTooltip.size) {
                        val finalPage = page + 1
                        val layoutId = requireActivity().findViewById<RelativeLayout>(viewTooltip.get(finalPage))
                        // The next page is shown only if its anchor is found as a RelativeLayout.
                        // Any other result stops the tour.
                        if (layoutId != null) {
                            // Scroll so the next anchor view is visible before its tooltip shows
                            if (!isHaveRecentCounseling && !isHaveRecentJournal) {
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
                            // The delay lets the smooth scroll finish, so the tooltip is placed at
                            // the anchor's final position.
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

    fun gotoKonseling(source : String) {
        sendEvent2("click_buy", source, "konseling")

        MainActivity.getInstance().gotoCounselingFragment(null)
    }

    /**
     * Records the chat room of any session that is ongoing or starting. It keeps requesting the
     * next page until the last page is reached, and then refreshes the badge.
     */
    override fun setupCurrentCounseling(list: ArrayList<SessionHistory>, lastPage : Int, realPage: Int) {
        if (Helper.isLog())Log.e("tag", "============ noted: setupCurrentCounseling $lastPage=====$realPage")
        if (list.isNotEmpty()) {
            for (item in list) {
                if (Helper.isLog())Log.e("tag", "============ noted: size list arr ${list.size}=====${item.status}")
                if (item.status == "ongoing" || item.status == "starting") {
                    GlobalVar.getInstance().setRoomMember(item.peldavikRoomId?.toLong())
                }
            }
        }

        // When lastPage is 0 or the list is empty, paging stops and the badge is refreshed, even
        // if more pages might exist.
        if (realPage != lastPage && lastPage != 0 && list.isNotEmpty()) {
            homePresenter.getDataCurrentCounseling(realPage + 1)
        } else {
            MainActivity.getInstance().refreshBadge(true)
        }
    }

    private fun cekDataMeditasiTime() {
        val currentDate = Calendar.getInstance()
        var nama = ""

        // The greeting uses only the first word of the stored user name. A missing name gives
        // "Hai, ".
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

        // Hour ranges are half-open. 5 to 8 is morning, 9 to 14 midday, 15 to 19 afternoon, and
        // everything else, including 20 to 4, is night.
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

        homePresenter.getRecomTime("" + time[0].toInt())

        // The sleep diary prompt appears at most once per calendar date, and only between 04:00
        // and 19:59. The date is saved before the dialog opens, so it will not appear again that
        // day even if it is closed unanswered.
        val sleep = Prefs.getString("sleep_date", "")
        if (sleep != Helper.getFullDateFromDate3(currentDate.time)) {
            if (time[0].toInt() in 4 until 20) {
                Prefs.putString("sleep_date", Helper.getFullDateFromDate3(currentDate.time))
                showSleepDiary()
            }
        }
    }

    private fun showSleepDiary() {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog cannot be cancelled with back or an outside touch. It closes only through its
        // buttons or the close icon.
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

    override fun setupRekomTime(data: MutableList<MeditationTime.DataRecent>, time: String) {
        // The list is cleared before the results are checked, so an empty result leaves the
        // adapter with no items. The shimmer is not hidden in that case.
        waktuList.clear()
        GlobalVar.getInstance().timeMeditasi = time
        if (Helper.isLog())Log.e("tag", "============= noted: setuprekomtime $time===${data.size}")
        if (data.isNotEmpty()) {
            binding.shimmerTime.visibility = View.GONE
            binding.rvTime.visibility = View.VISIBLE

            waktuList.addAll(data)
            waktuAdapter.notifyDataSetChanged()
        } else {
            binding.rvTime.visibility = View.GONE
        }

        // The extra scroll listener is only attached when there are more than two recommendations.
        if (waktuList.size > 2) setRecyclerViewScrollListener4()
    }
}
