package nozero.apps1.ui.home

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.pixplicity.easyprefs.library.Prefs
import nozero.apps1.R
import nozero.apps1.base.BaseFragment
import nozero.apps1.data.model.meditation.MeditationTime
import nozero.apps1.data.model.payment.PaymentDetail
import nozero.apps1.databinding.FragmentHomeClientBinding
import nozero.apps1.ui.assessment.BridgingAssessmentActivity
import nozero.apps1.ui.bubble.BubbleDurationActivity
import nozero.apps1.ui.counseling.HistoryUserActivity
import nozero.apps1.ui.home.adapter.JournalAdapter
import nozero.apps1.ui.home.adapter.LatihanAdapter
import nozero.apps1.ui.home.adapter.RecentAdapter
import nozero.apps1.ui.home.adapter.RekomAdapter
import nozero.apps1.ui.home.adapter.TimeAdapter
import nozero.apps1.ui.main.MainActivity
import nozero.apps1.ui.mood.MoodTrackerActivity
import nozero.apps1.ui.mood.adapter.CounselingPagerAdapter
import nozero.apps1.ui.onboarding.OnboardingEmotionalActivity
import nozero.apps1.ui.payment.VoucherActivity
import nozero.apps1.ui.profil.LuckySpinActivity
import nozero.apps1.ui.profil.ProfileActivity
import nozero.apps1.ui.reward.RewardActivity
import nozero.apps1.ui.setting.FeedbackActivity
import nozero.apps1.utils.DialogClickListener
import nozero.apps1.utils.DialogVoucherClickListener
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper
import java.util.Calendar
import java.util.Date

class HomeClientFragment : BaseFragment<FragmentHomeClientBinding>(), View.OnClickListener,
    HomeContract.View, RekomAdapter.Onclick, RecentAdapter.Onclick, DialogClickListener,
    DialogVoucherClickListener, TimeAdapter.Onclick, LatihanAdapter.Onclick,
    JournalAdapter.Onclick, CounselingPagerAdapter.OnClick {
    private lateinit var homePresenter: HomePresenter
    /**
     * This is the store listing id used by launchMarket. It is fixed here rather than read from
     * the running package.
     */
    private var appPackageName: String = "nozero.apps1"
    private var stageJam = ""
    private var isAssessmentTest: Boolean = false
    private var selectedJournalId: String? = null
    private var selectedCategoryJournalId: String? = null
    private var paymentDetail: PaymentDetail.PaymentData? = null
    private lateinit var waktuList: ArrayList<MeditationTime.DataRecent>

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_all_time -> {
                val intent = Intent(activity, MeditationAllActivity::class.java)
                intent.putExtra("time", stageJam)
                intent.putExtra("isMeditationTime", true)
                // waktuList is lateinit. A tap before it is assigned throws
                // UninitializedPropertyAccessException.
                intent.putExtra("timeList", waktuList)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                // Results are started from the host activity rather than this fragment, so they
                // come back to the activity's onActivityResult under codes such as 9, 99, 7, 1 and
                // 77.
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
            // The five mood buttons differ only in the index into array_mood, from 0 for very sad
            // to 4 for very happy. The array must keep that order and hold at least five items.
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
            R.id.ln_promo -> {
                // With no pending payment detail the normal promo is shown. Otherwise the pending
                // promo takes its place.
                if (paymentDetail == null) {
                    showPromo()
                } else {
                    showPendingPromo()
                }
            }
            R.id.ln_lanjutkan_konseling -> {
                Helper.sendAmplitude(requireContext(), "click_aktivitasmu", "artikel_category", "konseling")
                // This uses the MainActivity instance returned by getInstance, so the fragment
                // must be hosted where that instance exists.
                MainActivity.getInstance().gotoCounselingFragment(null)
            }
            R.id.ln_profile -> {
                val intent = Intent(activity, ProfileActivity::class.java)
                requireActivity().startActivityForResult(intent, 99)
            }
            R.id.ln_lanjutkan_journal -> {
                // Nothing happens until a journal id has been set. The category id may still be
                // null when it is put into the bundle.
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
            R.id.img_lucky -> {
                Helper.sendAmplitude(requireContext(), "click_lucky_spin", "source", "home")
                val intent = Intent(activity, LuckySpinActivity::class.java)
                requireActivity().startActivityForResult(intent, 7)
            }
            // Hides the lucky spin banner and saves today's date under "lucky_date", so the hide
            // can be checked against the date later.
            R.id.img_hide -> {
                binding.rvLucky.visibility = View.GONE
                Prefs.putString("lucky_date", Helper.getFullDateFromDate3(Date()))
            }
            R.id.btn_extend -> {
                Helper.logFirebaseEvent(requireContext(), "click_extend_home", "Click Extend Home")
                gotoMeditasi("click_extend_home")
            }
            R.id.btn_start_assessment -> {
                // A user who has already taken the assessment is asked first whether to repeat it
                // or view the result. Anyone else goes straight to the assessment.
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

                    // The stored assessment date is in server format. It is converted for display
                    // before being put into the message.
                    val dateTest = GlobalVar.getInstance().dateAssessmentTest
                    val finalDateTest =
                        Helper.getFullDateFromDate2(Helper.getDateServer(dateTest))
                    val sDesc =
                        "Kamu sudah melakukan tes pada $finalDateTest. Jika dibutuhkan, kamu dapat mengulangi tes setiap <b>setiap 1-2 minggu</b> dari tes sebelumnya"

                    // From API 24 (N), fromHtml needs a mode flag. The single-argument form is
                    // used only on older releases. Either way, the <b> tag shows the interval in
                    // bold.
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
                        // Request code 1 is shared with the first-time assessment path below, so
                        // the result is handled the same whichever way the user started.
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

    /**
     * Logs the same mood-tap event to both Firebase and Amplitude before the mood screen opens.
     */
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

    private fun showRatingDialog() {
        val dialog = Dialog(activity as Activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // With cancel turned off, the dialog can only be closed with its two buttons.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_pop_up_rating_konseling)
        if(dialog.window!=null)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val btnNanti = dialog.findViewById<Button>(R.id.btn_ingatkan_nanti)
        val btnBeri = dialog.findViewById<Button>(R.id.btn_beri_rating)
        val rating = dialog.findViewById<SimpleRatingBar>(R.id.iv_respon)

        // A rating of 0 greys out the submit button with the disabled tint. A null tint restores
        // the layout's own colour.
        rating.setOnRatingBarChangeListener { _: SimpleRatingBar?, fl: Float, _: Boolean ->
            if (fl > 0){
                btnBeri.backgroundTintList = null
            }else{
                btnBeri.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.disableColor)
            }
        }

        btnNanti.setOnClickListener { dialog.dismiss() }

        btnBeri.setOnClickListener {
            val valueRate = rating.rating
            // A tap with no stars given does nothing and leaves the dialog open, because the
            // greyed button still receives clicks.
            if (valueRate > 0) {
                // Ratings up to 3 go to in-app feedback with the value passed as "rating". Above
                // 3, the value is sent to the server and the store page opens.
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
                    // The empty second argument sends the rating with no written feedback text.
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

    override fun getRatingValue(data: String) {
        if (Helper.isLog()) Log.e("tag", "======== getRatingValue $data========${Prefs.getBoolean("is_show_rating", false)}")
        // The server sends the literal text "null" when the user has never rated, which is treated
        // as rating 0. Any other value is parsed with toInt, so it must be a whole number.
        if (data != "null") {
            val temp = data.toInt()
            // Ratings of 4 and 5 never prompt again. Only 1 to 3, or no rating, can lead to the
            // dialog.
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
        // An empty stored date means the rating dialog was never shown, so it is shown at once
        // with no wait.
        if (dateRating != "") {
            val cal = Calendar.getInstance()
            cal.time = Date()
            // if lastRating == 0, then add 3 days else 6 days
            cal.add(Calendar.DAY_OF_MONTH, if (valueRating == 0) 3 else 6)
            if (Helper.isLog()) Log.e("tag", "========  final dateRating $dateRating========${Helper.getFullDateFromDate3(cal.time)}")
            // The dialog shows only when the stored "last_rating_show" text exactly equals that
            // computed date string; any other stored date shows nothing. For example, with
            // valueRating 2 the stored date must match the date six days from today.
            if (dateRating == Helper.getFullDateFromDate3(cal.time)) {
                showRating()
            }
        } else {
            showRating()
        }
    }

    /**
     * Shows the rating prompt and records today's date in "last_rating_show", which cekShowRating
     * uses for its next check.
     */
    private fun showRating() {
        // The date is stored before the dialog opens, so the wait is measured from when the prompt
        // was shown, not from when the user answered it.
        Prefs.putString("last_rating_show", Helper.getFullDateFromDate3(Date()))
        Prefs.putBoolean("is_show_rating", false)
        showRatingDialog()
    }

    private fun launchMarket() {
        // The market scheme needs a store app to handle it. Without one, starting the activity
        // throws, and the catch opens the same listing over plain web instead.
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
}
