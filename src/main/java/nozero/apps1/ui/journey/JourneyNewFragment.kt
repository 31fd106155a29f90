package nozero.apps1.ui.journey

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window

import com.bumptech.glide.Glide
import com.google.gson.Gson

import java.io.Serializable
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap

import nozero.apps1.base.BaseFragment
import nozero.apps1.data.model.journal.JournalIndex
import nozero.apps1.data.model.journey.JourneyActivity
import nozero.apps1.data.model.journey.JourneyContent
import nozero.apps1.data.model.journey.JourneyDetail
import nozero.apps1.data.model.journey.JourneyHistory
import nozero.apps1.data.model.journey.JourneyIndex
import nozero.apps1.data.model.journey.JourneyProgress
import nozero.apps1.data.model.journey.JourneyReminder
import nozero.apps1.data.model.mood.MoodToday2
import nozero.apps1.databinding.CustomDialogYesNoVerticalBinding
import nozero.apps1.databinding.CustomJourney2Binding
import nozero.apps1.databinding.CustomJourneyBinding
import nozero.apps1.databinding.FragmentJourneyNewBinding
import nozero.apps1.R
import nozero.apps1.ui.bubble.BubbleBreathActivity
import nozero.apps1.ui.journal.DetailJournalActivity
import nozero.apps1.ui.journey.adapter.ActivityAdapter
import nozero.apps1.ui.journey.adapter.DayJourneyAdapter
import nozero.apps1.ui.journey.adapter.JourneyNewAdapter
import nozero.apps1.ui.main.MainActivity
import nozero.apps1.ui.meditation.DetailMeditationActivity
import nozero.apps1.ui.onboarding.OnboardingEmotionalActivity
import nozero.apps1.ui.profil.ProfileActivity
import nozero.apps1.utils.Helper

/**
 * The Journey tab. Without a running journey it lists the journeys to start (DetailJourneyActivity);
 * with one it shows the days of the run, the activities of the chosen day with their done state,
 * the reminder, and offers the other journeys, cancelling, history and, once the last day is done
 * or past, the finish screen. Screens are started through the activity with request code 88, which
 * MainActivity answers with showDialogStartJourney / setWantShowDone; every return reloads.
 */
class JourneyNewFragment : BaseFragment<FragmentJourneyNewBinding>(), View.OnClickListener, JourneyContract.View,
    DayJourneyAdapter.OnClickHari, ActivityAdapter.OnClick, JourneyNewAdapter.OnClick {

    private lateinit var journeyPresenter: JourneyPresenter
    private var journeyList: List<JourneyIndex.DataResult> = ArrayList()
    private var ongoing: JourneyHistory.DataResult? = null
    private var ongoingJourney: JourneyIndex.DataResult? = null
    private var days: List<JourneyActivity.DataResult> = ArrayList()
    private val dates = ArrayList<Date>()
    /**
     * Progress per day, keyed by the getFullDateFromDate3 string of that day's date.
     */
    private val progressList = LinkedHashMap<String, List<JourneyProgress.DataDetails>>()
    private var dayAdapter: DayJourneyAdapter? = null
    private var activityAdapter: ActivityAdapter? = null
    /**
     * Index into days and dates of the day on screen.
     */
    private var selectedDay = 0
    /**
     * Index of today within the run, clamped to 0.
     */
    private var todayIndex = 0
    private var selectedDetail: JourneyActivity.DataResult.Detail? = null
    private var reminder: JourneyReminder.DataResult? = null
    /**
     * Consumed by the next answer for today's progress.
     */
    private var wantShowDone = false
    /**
     * Keeps one load from asking for the finish screen more than once.
     */
    private var finishAsked = false
    /**
     * Lets onResume tell a return from another screen apart from the first showing.
     */
    private var paused = false
    /**
     * The journey_id argument is used once, and only when no run is going.
     */
    private var openJourneyId: String? = null

    override fun getViewBinding(): FragmentJourneyNewBinding = FragmentJourneyNewBinding.inflate(layoutInflater)

    override fun onMain(view: View, savedInstanceState: Bundle?) {
        MainActivity.getInstance().updateStatusBar(this)
        openJourneyId = arguments?.getString("journey_id")
        journeyPresenter = JourneyPresenter(requireContext(), this, requireActivity())
        getBinding().btnHistory.setOnClickListener(this)
        getBinding().btnProfile.setOnClickListener(this)
        getBinding().tvCancel.setOnClickListener(this)
        getBinding().tvViewOthers.setOnClickListener(this)
        getBinding().rvReminder.setOnClickListener(this)
        Helper.sendAmplitude(requireContext(), "view_menu_journey")
        load()
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    /** Back from a screen this tab started: the run may have started, changed or ended. */
    override fun onResume() {
        super.onResume()
        // The first onResume after onMain does not reload, because paused is still false.
        if (paused) load()
        paused = false
    }

    private fun load() {
        // Each load may ask for the finish screen again.
        finishAsked = false
        getBinding().lnLoading.visibility = View.VISIBLE
        getBinding().lnAdaJourney.visibility = View.GONE
        getBinding().lnNoJourney.visibility = View.GONE
        journeyPresenter.getDataJourney(false)
    }

    /**
     * Gives the string "null" when no run is going.
     */
    private fun journeyId() = ongoingJourney?.id.toString()

    /**
     * Started through the activity so that MainActivity receives the result.
     */
    private fun start(intent: Intent) = requireActivity().startActivityForResult(intent, 88)

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_history -> start(Intent(requireContext(), HistoryJourneyActivity::class.java))
            // Uses request 99, not 88, so MainActivity does not treat it as a journey result.
            R.id.btn_profile -> requireActivity().startActivityForResult(Intent(requireContext(), ProfileActivity::class.java), 99)
            R.id.tv_view_others -> start(Intent(requireContext(), ListJourneyActivity::class.java)
                .putParcelableArrayListExtra("list", ArrayList(journeyList))
                .putExtra("ongoing", ongoingJourney?.id))
            R.id.rv_reminder -> {
                val intent = Intent(requireContext(), ReminderJourneyActivity2::class.java)
                    .putExtra("journey_id", journeyId())
                    .putExtra("date", dates as Serializable)
                    .putExtra("journey_name", ongoingJourney?.title)
                reminder?.let { intent.putExtra("time", it) }
                start(intent)
            }
            R.id.tv_cancel -> askYesNo("Batalkan Journey?", "Data progres akan dihapus, apakah kamu tetap ingin membatalkan Journey ini?", "Batalkan") {
                journeyPresenter.deleteJourney(journeyId())
            }
        }
    }

    override fun showProgressDialog(show: Boolean) {
        if (show) showDialog() else hideDialog()
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    override fun setupJourney(list: List<JourneyIndex.DataResult>, isNext: Boolean) {
        journeyList = list
        // Journeys are loaded before history because setupHistory matches the run against
        // journeyList.
        journeyPresenter.getDataHistory(false)
    }

    /** The run in progress, if any; its journey is found by title in the journey list. */
    override fun setupHistory(list: List<JourneyHistory.DataResult>) {
        ongoing = list.firstOrNull { it.progressStatus == "progress" }
        // Matched by title. A run whose title is not in the list is shown as no run.
        ongoingJourney = ongoing?.let { run -> journeyList.firstOrNull { it.title == run.journey.title } }
        if (ongoingJourney == null) {
            getBinding().lnLoading.visibility = View.GONE
            getBinding().lnNoJourney.visibility = View.VISIBLE
            val titles = ArrayList<String>()
            // Journeys are grouped by the title text before "Pt.". Example: "Calm Pt.1" and "Calm
            // Pt.2" both fall under "Calm ".
            journeyList.forEach { if (!titles.contains(it.title.substringBefore("Pt."))) titles.add(it.title.substringBefore("Pt.")) }
            Helper.setRecycleViewVertical(getBinding().recycleJourney, context)
            getBinding().recycleJourney.adapter = JourneyNewAdapter(titles, journeyList, this)
            // Opens the requested journey's detail screen. openJourneyId is cleared just after,
            // either way.
            openJourneyId?.let { journeyPresenter.getDetailJourney(it, true) }
        } else {
            journeyPresenter.getDetailJourney(journeyId(), false)
            journeyPresenter.getDataActivity(journeyId())
            journeyPresenter.getDataReminder()
        }
        openJourneyId = null
    }

    override fun onClickDetail(v: View, data: JourneyIndex.DataResult, position: Int) {
        journeyPresenter.getDetailJourney(data.id, true)
    }

    override fun setupDetailJourney(detail: JourneyDetail.DataResult, isNext: Boolean) {
        if (isNext) {
            val intent = Intent(requireContext(), DetailJourneyActivity::class.java).putExtra("journey", detail)
            // "batal" when the detail is the running journey, "lihat" when another one runs.
            // Neither is sent without a run.
            if (ongoingJourney != null) intent.putExtra(if (detail.id == ongoingJourney?.id) "batal" else "lihat", true)
            start(intent)
        } else {
            getBinding().tvTitleJourney.text = detail.title
            getBinding().tvDescTopic.text = detail.description
            getBinding().tvDurasi.text = "${detail.duration} Hari"
            Glide.with(requireContext()).load(detail.thumbnailLink).into(getBinding().ivJourney)
        }
    }

    /** Day N of the run is the day it started plus N-1; days up to today get their stored row. */
    override fun setupActivity(list: List<JourneyActivity.DataResult>?) {
        days = list.orEmpty().sortedBy { it.day }
        // With no days the loading view stays up.
        if (days.isEmpty()) return
        // The start day comes from the run's updatedAt, passed through getFullDateFromDate3, the
        // same format used for progress keys.
        val startDay = Helper.getDateServer(Helper.getFullDateFromDate3(Helper.getDateServer(ongoing?.updatedAt)))
        dates.clear()
        progressList.clear()
        // Example: 7 days starting 3 Jan give the dates 3 Jan to 9 Jan.
        for (i in days.indices) dates.add(Calendar.getInstance().apply { time = startDay; add(Calendar.DATE, i) }.time)
        val today = Date()
        // The last date for which isAfterDate(date, today) <= 0. When no date qualifies, -1 is
        // clamped to 0.
        todayIndex = dates.indexOfLast { Helper.isAfterDate(it, today) <= 0 }.coerceAtLeast(0)
        selectedDay = todayIndex
        getBinding().lnLoading.visibility = View.GONE
        getBinding().lnAdaJourney.visibility = View.VISIBLE
        dayAdapter = DayJourneyAdapter(dates, context, this, today).also { it.selectedDate = selectedDay; it.progressList = progressList }
        Helper.setRecycleViewHorizontal(getBinding().rvHari, context)
        getBinding().rvHari.adapter = dayAdapter
        showDay(selectedDay)
        // One store call for each day from the first to today. Only today's call is flagged, and
        // each answer leads to that day's progress.
        for (i in 0..todayIndex) journeyPresenter.postJourneyStore(journeyId(), days[i].id.toString(), Helper.getFullDateFromDate3(dates[i]), i == todayIndex)
    }

    private fun showDay(position: Int) {
        selectedDay = position
        val key = Helper.getFullDateFromDate3(dates[position])
        getBinding().tvKegiatan.text = "Hari ke-${position + 1} dari ${days.size}"
        getBinding().tvProgressDate.text = Helper.getFullDateFromDate2(dates[position])
        activityAdapter = ActivityAdapter(days[position].details.orEmpty(), this).also {
            it.timeActivity = dates[position]
            it.progressList = progressList[key]
        }
        Helper.setRecycleViewVertical(getBinding().rvActivity, context)
        getBinding().rvActivity.adapter = activityAdapter
        // 0 while that day's progress has not arrived.
        val done = progressList[key]?.count { it.done } ?: 0
        getBinding().tvCount.text = "$done/${days[position].details.orEmpty().size} aktivitas selesai"
    }

    override fun OnClickHari(v: View, data: Date, position: Int) {
        dayAdapter?.selectedDate = position
        dayAdapter?.notifyDataSetChanged()
        showDay(position)
    }

    override fun setupJourneyStore(idStore: String?, isHari: String, isToday: Boolean) {
        idStore?.let { journeyPresenter.getJourneyProgress(it, isHari, isToday) }
    }

    override fun setupJourneyProgress(data: JourneyProgress.DataResult, isHari: String, isToday: Boolean) {
        val details = data.details.orEmpty()
        progressList[isHari] = details
        dayAdapter?.notifyDataSetChanged()
        // Redrawn only when the answer is for the day on screen.
        if (dates.isNotEmpty() && isHari == Helper.getFullDateFromDate3(dates[selectedDay])) showDay(selectedDay)
        if (isToday && wantShowDone) {
            wantShowDone = false
            showDone(details)
        }
        val last = days.size - 1
        // Relies on setupActivity having filled dates, since progress is only requested from
        // there.
        val pastEnd = Helper.isAfterDate(Date(), dates[last]) > 0
        // Asked only from today's answer on the last day, once per load. An empty details list
        // counts as all done.
        if (isToday && todayIndex == last && !finishAsked && (pastEnd || details.all { it.done })) {
            finishAsked = true
            journeyPresenter.getJourneyFinish(journeyId(), ongoingJourney?.title.toString())
        }
    }

    override fun onClickJourney(v: View, data: JourneyActivity.DataResult.Detail, position: Int) {
        // Only today's activities can be done.
        if (selectedDay != todayIndex) {
            Helper.showToast(requireContext(), "Aktivitas hanya bisa dikerjakan pada harinya")
            return
        }
        selectedDetail = data
        // #02BBDD is used when the activity has no color.
        journeyPresenter.getJourneyPopCheck(data.id.toString(), data.color ?: "#02BBDD", data.activityId.toString())
    }

    override fun setupPopCheck(isAda: Boolean, idDetail: String, color: String, idActivity: String) {
        val detail = selectedDetail ?: return
        // isAda means the intro pop-up was already stored as seen, so the activity opens directly.
        if (isAda) openActivity(detail) else journeyPresenter.getJourneyContent(detail.contentId.toString(), color, idActivity)
    }

    /** The intro of an activity kind; ticking "don't show again" stores the pop-up as seen. */
    override fun setupJourneyContent(data: JourneyContent.DataContent, color: String, idActivity: String?) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val pop = CustomJourneyBinding.inflate(layoutInflater)
        dialog.setContentView(pop.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        pop.tvTitle.text = data.typeText
        pop.tvDesc.text = data.description
        Glide.with(requireContext()).load(data.iconLink).into(pop.imgContent)
        pop.btnNext.setOnClickListener {
            dialog.dismiss()
            // When ticked, the activity opens only after the pop is stored, in setupPopJourney.
            if (pop.cbPop.isChecked) journeyPresenter.postJourneyPop(journeyId(), idActivity.toString(), data.id.toString())
            else selectedDetail?.let { openActivity(it) }
        }
        dialog.show()
    }

    override fun setupPopJourney() {
        selectedDetail?.let { openActivity(it) }
    }

    /** Opens the activity's screen with "store" = the activity id, which that screen marks done. */
    private fun openActivity(detail: JourneyActivity.DataResult.Detail) {
        val name = ongoingJourney?.title
        val intent = when (detail.content?.type) {
            "journal" -> Intent(requireContext(), DetailJournalActivity::class.java)
                .putExtra("journal", Gson().fromJson(Gson().toJson(detail.journal), JournalIndex.DataResult::class.java))
                .putExtra("journey_day", "${selectedDay + 1}")
            "meditation" -> Intent(requireContext(), DetailMeditationActivity::class.java)
                .putExtra("id_meditasi", detail.meditationId ?: 0)
                .putExtra("id_kategori", detail.meditation?.categoryId ?: 0)
                .putExtra("kategori", detail.meditation?.category?.name)
                .putExtra("color_kategori", detail.meditation?.category?.color ?: detail.color)
                .putExtra("content_type", "journey")
                .putExtra("journey_day", selectedDay + 1)
            "breathing" -> Intent(requireContext(), BubbleBreathActivity::class.java)
                .putExtra("durasi", 60)
                .putExtra("journey_day", selectedDay + 1)
            "mood" -> Intent(requireContext(), OnboardingEmotionalActivity::class.java)
                .putExtra("journey", true)
                .putExtra("idDetail", detail.id)
            else -> {
                Helper.showToast(requireContext(), "Aktivitas belum tersedia")
                return
            }
        }
        // Every activity screen gets the same "store", name and "source" extras.
        start(intent.putExtra("store", detail.id).putExtra("journey_name", name).putExtra("source", "journey"))
    }

    override fun setupMood(mood: MoodToday2.Data, actId: String, detail: JourneyActivity.DataResult.Detail) {
        // A mood check-in is reported as done for today's day and date.
        journeyPresenter.postJourneyDone(actId, ongoing?.id.toString(), journeyId(), days[todayIndex].id.toString(),
            Helper.getFullDateFromDate3(dates[todayIndex]), true)
    }

    override fun setupDeleteJourney() {
        Helper.showToast(requireContext(), "Journey dibatalkan")
        load()
    }

    override fun setupFinish(done: Int, todo: Int) {
        start(Intent(requireContext(), FinishJourneyActivity::class.java)
            .putExtra("done", done).putExtra("todo", todo)
            .putExtra("journey", journeyId())
            .putExtra("title", ongoingJourney?.title)
            .putExtra("link", ongoingJourney?.thumbnailLink))
    }

    override fun setupReminder(list: List<JourneyReminder.DataResult>) {
        reminder = list.firstOrNull()
        getBinding().tvReminder.text = reminder?.time?.let { "Pengingat setiap hari pukul $it" } ?: "Atur pengingat harian"
    }

    /** After a journey was started with its reminder (MainActivity, request 88, before onResume). */
    fun showDialogStartJourney() {
        askYesNo("Journey Dimulai!", "Selesaikan aktivitas setiap hari untuk menuntaskan journey-mu.", null) {}
        // Cleared so that the onResume after this result does not load a second time.
        paused = false
        load()
    }

    /** After an activity of today was finished: reloads and shows today's progress. */
    fun setWantShowDone(show: Boolean) {
        wantShowDone = show
        paused = false
        load()
    }

    private fun showDone(details: List<JourneyProgress.DataDetails>) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val pop = CustomJourney2Binding.inflate(layoutInflater)
        dialog.setContentView(pop.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val done = details.count { it.done }
        pop.pbBubble.max = details.size
        pop.pbBubble.progress = done
        pop.tvCenter.text = "$done/${details.size}"
        pop.tvHebat.text = "Hebat!"
        pop.tvDetail.text = "Kamu sudah menyelesaikan $done dari ${details.size} aktivitas hari ini"
        pop.btnNext.setOnClickListener { dialog.dismiss() }
        pop.ivClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /** A dialog with one "Oke" button, or "Pertahankan" plus a [confirm] button that runs [onConfirm]. */
    private fun askYesNo(title: String, desc: String, confirm: String?, onConfirm: () -> Unit) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val pop = CustomDialogYesNoVerticalBinding.inflate(layoutInflater)
        dialog.setContentView(pop.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        pop.tvTitle.text = title
        pop.tvDesc.text = desc
        // "Pertahankan" only closes the dialog. The confirm button closes it and runs onConfirm.
        pop.btnYes.text = if (confirm == null) "Oke" else "Pertahankan"
        pop.btnNo.visibility = if (confirm == null) View.GONE else View.VISIBLE
        // Null when there is no confirm button, which is then hidden anyway.
        pop.btnNo.text = confirm
        pop.btnYes.setOnClickListener { dialog.dismiss() }
        pop.btnNo.setOnClickListener {
            dialog.dismiss()
            onConfirm()
        }
        dialog.show()
    }
}
