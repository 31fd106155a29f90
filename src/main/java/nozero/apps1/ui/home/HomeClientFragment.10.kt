package nozero.apps1.ui.home

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import java.util.TimeZone
import nozero.apps1.R
import nozero.apps1.base.BaseFragment
import nozero.apps1.data.model.assessment.AssessmentCheckModel
import nozero.apps1.data.model.journal.JournalIndex
import nozero.apps1.data.model.packages.DataPackageAll
import nozero.apps1.data.model.payment.Voucher
import nozero.apps1.data.model.view.UserPackage
import nozero.apps1.databinding.FragmentHomeClientBinding
import nozero.apps1.sqlite.AppDatabase
import nozero.apps1.sqlite.AppExecutors
import nozero.apps1.ui.counseling.CounselingInstantPsychologistActivity
import nozero.apps1.ui.counseling.FormTopicCounselingActivity
import nozero.apps1.ui.home.adapter.JournalAdapter
import nozero.apps1.ui.home.adapter.LatihanAdapter
import nozero.apps1.ui.home.adapter.RecentAdapter
import nozero.apps1.ui.home.adapter.RekomAdapter
import nozero.apps1.ui.home.adapter.TimeAdapter
import nozero.apps1.ui.main.MainActivity
import nozero.apps1.ui.mood.adapter.CounselingPagerAdapter
import nozero.apps1.ui.payment.PricingMethodActivity
import nozero.apps1.ui.payment.WebViewActivity
import nozero.apps1.utils.CalendarHelper
import nozero.apps1.utils.DialogClickListener
import nozero.apps1.utils.DialogVoucherClickListener
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper
import org.json.JSONArray
import org.json.JSONObject

class HomeClientFragment : BaseFragment<FragmentHomeClientBinding>(), HomeContract.View,
    View.OnClickListener, RekomAdapter.Onclick, RecentAdapter.Onclick, DialogClickListener,
    DialogVoucherClickListener, TimeAdapter.Onclick, LatihanAdapter.Onclick,
    JournalAdapter.Onclick, CounselingPagerAdapter.OnClick {

    private var isHaveRecentCounselingInstant = false
    private var isAssessmentTest = false
    private lateinit var homePresenter: HomePresenter
    private lateinit var journalList: ArrayList<JournalIndex.DataResult>
    private lateinit var journalAdapter: JournalAdapter





    /**
     * Reads the current user's finished meditation records on the disk executor and posts them in
     * one sync request.
     */
    fun lemparMeditasi() {
        // menjalankan sinkronisasi meditasi
        val finishDatabase = AppDatabase.getInstance(context)
        AppExecutors.getInstance().diskIO().execute {
            val localFinish = finishDatabase.finishDao()
                .loadFinishByUserId(Helper.getDecrypt("user_id"))
            // Nothing is posted when the user has no local finish records.
            if (localFinish.isNotEmpty()) {
                val meditationData = JSONObject()
                // The device's zone id, for example "Asia/Jakarta", is sent once for the whole
                // batch, not for each record.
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

                // The presenter call is made on the main thread; the org.json object is rebuilt as
                // a Gson JsonObject because postSync takes Gson's type.
                requireActivity().runOnUiThread {
                    val json = JsonParser().parse(meditationData.toString()) as JsonObject
                    homePresenter.postSync(json)
                }

            }
        }
    }

    /**
     * This runs after a sync has been posted, and removes every local finish record for the
     * current user, not only the ones that were sent.
     */
    override fun setSync() {
        val finishDatabase = AppDatabase.getInstance(context)
        AppExecutors.getInstance().diskIO().execute {
            val localFinish = finishDatabase.finishDao()
                .loadFinishByUserId(Helper.getDecrypt("user_id"))

            // Each row is deleted on its own thread, so deletions run in no fixed order and may
            // still be running when this block returns.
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
     * The keys and values are matched by position; package_type is always "voucher".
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
     * The keys and values are matched by position, so both lists must keep the same order and
     * length.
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

    override fun setupMoodJournal(list: List<JournalIndex.DataResult>) {
        // The adapter holds a reference to this.journalList, so it is changed in place and then
        // notified rather than replaced.
        if (list.isNotEmpty()) {
            val journalList: ArrayList<JournalIndex.DataResult> = ArrayList()
            for (journal in list) {
                journalList.add(journal)
            }

            // The backing list is cleared only when new data arrives, so an empty response leaves
            // the previous journal entries on screen.
            this.journalList.clear()
            binding.recycleJournal.visibility = View.VISIBLE
            // A single entry gets full-size layout params with zero weight, while two entries keep
            // the layout from XML.
            if (journalList.size < 2) {
                // This branch can't be reached, because the outer check already requires a
                // non-empty list.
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
                // With two or more entries only the first two are shown; slice(0..1) is inclusive,
                // so it takes indices 0 and 1.
                this.journalList.addAll(journalList.slice(0..1))
            }


            journalAdapter.notifyDataSetChanged()
        }
    }

    override fun OnClick(rekom: JournalIndex.DataResult, view: View) {
        val bundle = Bundle()
        bundle.putString("id", rekom.id)
        bundle.putString("categoryId", rekom.categoryId)
        bundle.putString("source", "rekomendasi_journal")
        MainActivity.getInstance().gotoJournalFragment(bundle)
    }

    override fun goVoucher(data: Voucher) {
        val list = GlobalVar.getInstance().dataPromo.detail
        var dataPackage: DataPackageAll? = null

        // If several promo entries are of type "meditasi", the last one wins, because the loop
        // does not break.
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

    override fun goVoucherKonseling(data: Voucher, isFree: Boolean) {
        val intent = Intent(activity, FormTopicCounselingActivity::class.java)

        intent.putExtra("redeem", data.voucher)
        intent.putExtra("source", "home")
        intent.putExtra("free", isFree)
        intent.putExtra("voucher", data)


        // The last content whose package type is konseling, call or video sets the package extras;
        // if there is none, those extras are left out.
        for (i in data.contents) {
            if (i.`package`.packageType.toString() == "konseling" || i.`package`.packageType.toString() == "call" || i.`package`.packageType.toString() == "video") {
                intent.putExtra("selectedPackage", i.`package`)
                intent.putExtra("jenis", i.`package`.psychologType)
                intent.putExtra("counselingType", i.`package`.cluster?.counselingType)
            }
        }

        requireActivity().startActivityForResult(intent, 9)
    }

    override fun setupAssessment(data: AssessmentCheckModel?) {
        if (data != null) {
            // The flag is set only when a creation date is present; the tooltip is shown either
            // way.
            if (data.data.createdAt != null) {
                isAssessmentTest = true
                GlobalVar.getInstance().dateAssessmentTest = data.data.createdAt
            }
        }
        showTooltip()
    }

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
        // Both branches use the same analytics source; only the texts and the cancel behaviour
        // differ.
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
            // When the package has already expired, "Lain Kali" only closes the dialog.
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

    override fun onClickPositive() {

    }

    override fun onClickPositiveVoucher() {
    }

    override fun onClickNegative() {
    }

    override fun onClickNegativeVoucher() {
    }

    /**
     * Positions 0 to 2 open the counseling screen with no extras when there is a recent instant
     * session; position 3 always shows the coming-soon dialog.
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

    override fun Onclick(time: CalenderIndex.Data) {
    }

    override fun onOpenMeetLink(time: CalenderIndex.Data) {
        // Without a meeting link, the confirmation note is shown and the second tab is selected
        // instead of opening anything.
        if (android.text.TextUtils.isEmpty(time.meeting_link)){
            binding.chatNote.visibility = View.VISIBLE
            binding.tvCounseling.text = time.confirmation_note
            binding.tabLayout.selectTab(
                binding.tabLayout.getTabAt(1)
            )
            return
        }

        try {

            GlobalVar.getInstance().statusCalendarClicked = "1"
            val link =
                if (android.net.Uri.parse(time.meeting_link).scheme?.startsWith("http") == true) {
                    android.net.Uri.parse(time.meeting_link)
                } else {
                    android.net.Uri.parse("https://" + time.meeting_link)
                }

            // The link's host is used as a package name; getPackageInfo throws when no such
            // package is installed, and that exception leads to checkMeeting.
            val packageName = link.host
            val packageInfo = requireActivity().packageManager.getPackageInfo(packageName!!, 0)
            // After opening the link, the host is reported to checkCounseling when the lookup
            // succeeds.
            if (packageInfo != null) {
                val intent = Intent(Intent.ACTION_VIEW, link)
                startActivity(intent)

                checkCounseling("$packageName", "0")

            } else {
                val intent = Intent(Intent.ACTION_VIEW, link)
                startActivity(intent)

                checkCounseling("", "0")
            }


        } catch (e: java.lang.Exception) {
            checkMeeting(time)
        }
    }

    override fun onRejadwal(time: CalenderIndex.Data) {

    }

    override fun onRemood(time: CalenderIndex.Data) {
        binding.scrollHome.fullScroll(View.FOCUS_DOWN)
    }

    override fun onClickSignupCounseling(time: CalenderIndex.Data) {

    }

    override fun onAddReminder(time: CalenderIndex.Data) {
        saveCalendar(
            "Reminder Konseling",
            Helper.getDateFromConfirmationTime(time.date),
            Helper.getDateFromConfirmationTime(time.end_date)
        )
    }

    override fun OnClick(dataConfirmationTime: CalenderIndex.Data) {
        // Statuses not listed here are only logged, and "waiting_confirmation" does nothing.
        when (dataConfirmationTime.status) {
            "paid" -> {
                // Paid sessions with no psychologist assigned go to the counseling fragment;
                // otherwise the session details open in CounselingActivity.
                if (dataConfirmationTime.psychologist == null) {
                    GlobalVar.getInstance().statusKonseling = "konseling1"
                    GlobalVar.getInstance().psychologId = dataConfirmationTime.psychologist_id
                    GlobalVar.getInstance().isButtonClicked = true
                    val bundle = Bundle()
                    bundle.putBoolean("fromBtnInHome", true)
                    MainActivity.getInstance().gotoCounselingFragment(bundle)
                } else {
                    val intent = Intent(activity, CounselingActivity::class.java)
                    intent.putExtra("date", dataConfirmationTime)
                    startActivity(intent)
                }
            }
            "waiting_confirmation" -> {
            }
            "expired", "fail", "cancel" -> {
                GlobalVar.getInstance().statusKonseling = "konseling1"
                GlobalVar.getInstance().psychologId = dataConfirmationTime.psychologist_id
                GlobalVar.getInstance().isButtonClicked = true
                val bundle = Bundle()
                MainActivity.getInstance().gotoCounselingFragment(bundle)
            }
            "done", "time_out" -> {
                GlobalVar.getInstance().statusKonseling = "finish"
                GlobalVar.getInstance().isButtonClicked = true
                val bundle = Bundle()
                // This needs at least one remedial booking on the psychologist; an empty list
                // throws here.
                bundle.putString("id", dataConfirmationTime.psychologist.book_remedials[0]!!.id)
                MainActivity.getInstance().gotoCounselingFragment(bundle)
            }
            else -> {
                if (Helper.isLog()) {
                    Log.e(
                        "TAG=>",
                        "OnClick: status bukan paid, expired, done, time_out, fail, cancel: " + dataConfirmationTime.status
                    )
                }
            }
        }
    }

    private fun saveCalendar(title: String, startDate: String, endDate: String) {
        try {
            // Times are parsed as UTC with the "yyyy-MM-dd HH:mm:ss" pattern, so the input strings
            // must match it exactly or the catch skips creating the event.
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

        // The progress dialog and toasts are shown even when creating the calendar event failed.
        showDialog()

        Helper.showToast(
            requireContext(),
            "Mohon tunggu, sedang mengatur kalender Anda"
        )

        // The dialog is hidden after a fixed 5000 ms wait, not when the calendar work finishes; if
        // the fragment is detached by then, requireContext throws.
        Handler().postDelayed({
            hideDialog()
            Helper.showToast(requireContext(), "Berhasil mengupdate reminder")
        }, 5000)
    }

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

        // The span starts at a fixed character offset of 100 and runs to the end of the sentence,
        // so any change to the wording above must move this offset to keep the link on the
        // intended words.
        text.setSpan(clickableSpan1, 100, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvDarurat.movementMethod = LinkMovementMethod.getInstance()
        binding.tvDarurat.text = text
    }

    private fun getAppInfo() {
    }

    override fun Onclick(it: Recent) {
    }

    override fun Onclick(time: Latihan) {
    }

}
