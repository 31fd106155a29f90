/*
 * Shows one Monday-to-Sunday week of mood check-ins and lets the user page between weeks, tap a
 * day to see that day's feeling with its emotion and factor chips, and open recommendations or
 * journal entries. onMain computes today, startDate, endDate and selectedDate, then asks
 * MoodEntriesPresenter for the week's entries, two recommendation lists and the journal list. The
 * presenter answers through setupWeek, setupRekomMood and setupMoodJournal. setupWeek redraws the
 * seven day cells and calls gantiSelectedMood for the selected day; that call also stores
 * todayData, which the edit bottom sheet needs. Recommendation and journal taps set an activity
 * result and finish the host activity, while the edit and "lihat" actions start other activities
 * through the host with request code 99.
 */
package nozero.apps1.ui.mood

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pixplicity.easyprefs.library.Prefs
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Calendar.DAY_OF_WEEK
import java.util.Calendar.HOUR
import java.util.Calendar.MINUTE
import java.util.Calendar.SECOND
import java.util.Date
import java.util.Locale
import nozero.apps1.R
import nozero.apps1.base.BaseFragment
import nozero.apps1.data.model.journal.JournalIndex
import nozero.apps1.data.model.mood.MoodEntries
import nozero.apps1.data.model.view.Meditation
import nozero.apps1.databinding.FragmentMoodEntriesBinding
import nozero.apps1.ui.home.adapter.JournalAdapter
import nozero.apps1.ui.mood.adapter.RekomMoodAdapter
import nozero.apps1.ui.onboarding.OnboardingEmotionalActivity
import nozero.apps1.utils.Helper

/**
 * Acts as the click listener for its own buttons and day cells, as the callback target of both
 * adapters, and as the presenter's view, so every data update arrives through the overridden setup
 * methods below.
 */
class MoodEntriesFragment : BaseFragment<FragmentMoodEntriesBinding>(),
    View.OnClickListener,
    RekomMoodAdapter.Onclick, MoodEntriesContract.View, JournalAdapter.Onclick
{
    // Set only in gantiSelectedMood, and only when the displayed entry's actualDate equals today;
    // wantEdit refuses to open the mood sheet while it is null, and the sheet sends it along as
    // the "data" extra.
    private var todayData: MoodEntries.Data? = null
    // Entries of the displayed week sorted by actualDate, replaced on every setupWeek call; it
    // stays empty until the first response arrives.
    private var weekList : List<MoodEntries.Data> = arrayListOf()

    private lateinit var entriesPresenter : MoodEntriesPresenter
    // Mood names loaded in onMain. The position of an entry's feeling in this array indexes
    // imageEmoticon, so both arrays must list the five moods in the same order.
    private lateinit var emoName : Array<String>
    // Ordered from very sad to very happy, which matches the indices 0 to 4 that
    // showBottomSheetMood uses for its five options.
    private val imageEmoticon : Array<Int> = arrayOf(
        R.drawable.ic_mood_emoji_very_sad,
        R.drawable.ic_mood_emoji_sad,
        R.drawable.ic_mood_emoji_neutral,
        R.drawable.ic_mood_emoji_happy,
        R.drawable.ic_mood_emoji_very_happy)

    // startDate is the Monday and endDate is startDate plus six days; selectedDate is the day
    // whose dot is shown. All four are set in onMain before any presenter request goes out.
    private lateinit var today: Date
    private lateinit var startDate : Date
    private lateinit var endDate : Date
    private lateinit var selectedDate : Date
    // Lower bound for paging back: gantiMinggu ignores a move whose new start falls before it.
    // Parsed once when the fragment is constructed.
    private var beforeLimit : Date = SimpleDateFormat("yyyy-MM-dd", Locale("in","ID")).parse("2020-02-03")

    // Layout manager of recycleRekom; getLastVisibleItemPosition2 reads it to detect when the user
    // has scrolled to the end.
    private lateinit var horizontalLayoutManagaer2: LinearLayoutManager
    private lateinit var rekomAdapter : RekomMoodAdapter
    private lateinit var lelapAdapter : RekomMoodAdapter
    private lateinit var journalAdapter : JournalAdapter

    private lateinit var lelapLayoutManager: LinearLayoutManager
    private lateinit var journalLayoutManager: LinearLayoutManager

    // These lists are handed to their adapters by reference and are changed in place before
    // notifyDataSetChanged, so reassigning them after the adapters are built would detach the
    // adapters from the data.
    private lateinit var lelapList : ArrayList<Meditation>
    private lateinit var journalList : ArrayList<JournalIndex.DataResult>
    // Kept in a field so the listener can remove itself once the end of the list is reached.
    private lateinit var scrollListener2: RecyclerView.OnScrollListener
    private lateinit var rekomList : ArrayList<Meditation>

    override fun getViewBinding(): FragmentMoodEntriesBinding = FragmentMoodEntriesBinding.inflate(layoutInflater)

    // The order matters: click listeners are wired first, emoName must be loaded before setupWeek
    // can resolve feelings, and the presenter must exist before any request is made.
    override fun onMain(view: View, savedInstanceState: Bundle?) {
        setOnClick()
        emoName = resources.getStringArray(R.array.array_mood)
        entriesPresenter = MoodEntriesPresenter(context,this,requireActivity())

        // Sets the HOUR, MINUTE and SECOND fields to zero and leaves milliseconds unchanged;
        // startDate and endDate come from this same calendar, so they share today's time of day.
        val calendar = Calendar.getInstance()
        calendar.set(HOUR,0)
        calendar.set(MINUTE,0)
        calendar.set(SECOND,0)
        today = calendar.time
        selectedDate = today
        // With Monday as the first day, setting DAY_OF_WEEK moves the calendar to this week's
        // Monday. For example, on a Thursday it goes back three days; adding six days then gives
        // the following Sunday as endDate.
        calendar.firstDayOfWeek = Calendar.MONDAY

        calendar.set(DAY_OF_WEEK,calendar.firstDayOfWeek)
        startDate= calendar.time
        calendar.add(DAY_OF_WEEK,6)
        endDate= calendar.time
        if (Helper.isLog()) Log.e("tag","======= noted: entries $startDate=======$today=======$endDate")
        // Dates are sent as strings formatted by Helper.getFullDateFromDate3; the !! throws if
        // that helper returns null.
        entriesPresenter.getWeekData(Helper.getFullDateFromDate3(startDate)!!, Helper.getFullDateFromDate3(endDate)!!)

        // The opening week is the current one, so there is no later week to move to yet;
        // gantiMinggu shows the button again after paging back.
        binding.btnAfter.visibility = View.INVISIBLE

        // rekomList starts empty and is filled only by setupRekomMood with sleep set to false.
        rekomList = arrayListOf()
        rekomAdapter = RekomMoodAdapter(rekomList, false, context, this)
        rekomAdapter.setSource("rekomendasi_mood")
        Helper.setRecycleViewHorizontal2(binding.recycleRekom,context)
        binding.recycleRekom.adapter = rekomAdapter
        horizontalLayoutManagaer2 = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recycleRekom.layoutManager = horizontalLayoutManagaer2

        // The false request feeds recycleRekom and the true request feeds recycleLelap, because
        // setupRekomMood routes each response by that same flag.
        entriesPresenter.getDataMood(false)
        entriesPresenter.getDataMood(true)
        entriesPresenter.getDataJournal()

        lelapList = arrayListOf()
        journalList = arrayListOf()

        lelapAdapter = RekomMoodAdapter(lelapList, true, context, this)
        lelapAdapter.setSource("rekomendasi_lelap")
        Helper.setRecycleViewHorizontal2(binding.recycleLelap, context)
        binding.recycleLelap.adapter = lelapAdapter
        lelapLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recycleLelap.layoutManager = lelapLayoutManager

        journalAdapter = JournalAdapter(journalList, context, this)
        Helper.setRecycleViewHorizontal2(binding.recycleJournal,context)
        binding.recycleJournal.adapter = journalAdapter
        journalLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recycleJournal.layoutManager = journalLayoutManager

        // Sends an analytics event every time the fragment's view is set up.
        Helper.sendAmplitude(requireContext(), "view_all_entries")

        initUI()
    }

    // Picks one of two wordings depending on the "is_member" preference. Html.fromHtml renders
    // "check-in" in italics; the overload that takes FROM_HTML_MODE_LEGACY exists only from API
    // 24, so older devices use the single-argument form.
    @SuppressLint("SetTextI18n")
    private fun initUI() {
        if (Prefs.getBoolean("is_member", false)) {
            binding.tvHeaderMoodWeekly.text = "Mood Mingguanmu"
            binding.tvLabelTotalCheckIn.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                Html.fromHtml("Total <i>check-in</i> kamu:", Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml("Total <i>check-in</i> kamu:")
            }
            binding.tvLabelRekom.text = "Rekomendasi Untukmu Hari Ini"
            binding.tvLabelDescRekom.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                Html.fromHtml("Berdasarkan hasil <i>check-in</i> kamu", Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml("Berdasarkan hasil <i>check-in</i> kamu")
            }
            binding.tvFooter.text = "Yuk, lihat perkembangan mood harianmu"
        } else {
            binding.tvHeaderMoodWeekly.text = "Mood Mingguan"
            binding.tvLabelTotalCheckIn.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                Html.fromHtml("Total <i>check-in</i> Anda:", Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml("Total <i>check-in</i> Anda:")
            }
            binding.tvLabelRekom.text = "Rekomendasi Untuk Anda"
            binding.tvLabelDescRekom.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                Html.fromHtml("Berdasarkan hasil <i>check-in</i> Anda", Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml("Berdasarkan hasil <i>check-in</i> Anda")
            }
            binding.tvFooter.text = "Lihat perkembangan mood Anda di sini"
        }
    }

    // The seven day cells img_hari1 to img_hari7 are found by resource name through the host
    // activity, so those IDs must already exist in the activity's view tree when onMain runs.
    private fun setOnClick() {
        binding.btnBefore.setOnClickListener(this)
        binding.btnAfter.setOnClickListener(this)
        binding.btnInsight.setOnClickListener(this)
        binding.btnLihat.setOnClickListener(this)
        binding.btnEdit.setOnClickListener(this)

        for (i in 1..7) {
            val hari = requireActivity().findViewById<ImageView>(
                requireActivity().resources.getIdentifier(
                    "img_hari$i",
                    "id",
                    requireActivity().packageName
                )
            )
            hari.setOnClickListener(this)
        }
    }

    // Day cells map to zero-based offsets from startDate. "Lihat" passes the sorted week and
    // today's date string; starting it through the activity sends the result to the activity's
    // onActivityResult, not to this fragment.
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_before -> gantiMinggu(true)
            R.id.btn_after -> gantiMinggu(false)
            R.id.btn_lihat -> {
                val intent = Intent(activity, MoodEntryActivity::class.java)
                intent.putParcelableArrayListExtra("list", ArrayList(weekList))
                intent.putExtra("today", Helper.getFullDateFromDate3(today))
                requireActivity().startActivityForResult(intent, 99)
            }
            R.id.btn_insight -> { MoodTrackerActivity.getInstance().gotoInsightFragment() }
            R.id.btn_edit -> wantEdit()
            R.id.img_hari1 -> klikHari(0)
            R.id.img_hari2 -> klikHari(1)
            R.id.img_hari3 -> klikHari(2)
            R.id.img_hari4 -> klikHari(3)
            R.id.img_hari5 -> klikHari(4)
            R.id.img_hari6 -> klikHari(5)
            R.id.img_hari7 -> klikHari(6)
        }
    }

    // Any exception from showing or hiding the dialog is printed and swallowed, so a failed dialog
    // does not stop the screen.
    override fun showProgressDialog(show: Boolean) {
        try {
            if (show) showDialog()
            else hideDialog()
        } catch (e : Exception){
            e.printStackTrace()
        }
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    // First resets the screen to the "no entry" state, then draws each of the seven slots. Only
    // slots on or before today get the no-mood icon, the selection dot, and a mood icon when
    // weekList has that date. For example, when today is Wednesday, slots 0 to 2 are drawn and
    // slots 3 to 6 stay blank.
    override fun setupWeek(list: List<MoodEntries.Data>) {
        this.weekList = list.sortedBy { it.actualDate }

        binding.tvRange.text = Helper.getWeekDate(startDate,endDate)
        // Counts the entries in weekList, one per returned record.
        binding.tvTotal.text = "${weekList.size} hari"
        binding.btnLihat.visibility = View.GONE
        // The "lihat" button is shown only when the week has at least one entry.
        if (weekList.isNotEmpty()) binding.btnLihat.visibility = View.VISIBLE
        binding.imgSelected.setImageDrawable(null)
        binding.tvIsi.visibility = View.VISIBLE
        binding.lnMood.visibility = View.GONE
        binding.layoutRekom.visibility = View.GONE
        binding.lnJournal.visibility = View.GONE
        binding.lnLelap.visibility = View.GONE

        // The calendar starts at startDate and moves one day forward only when i is above 0, so
        // slot i is startDate plus i days.
        val calendar = Calendar.getInstance()
        calendar.time = startDate
        for (i in 0..6) {


            val img = requireActivity().findViewById<ImageView>(
                requireActivity().resources.getIdentifier(
                    "img_hari${i+1}",
                    "id",
                    requireActivity().packageName
                )
            )
            img.setImageDrawable(null)

            val dot = requireActivity().findViewById<View>(
                requireActivity().resources.getIdentifier(
                    "dot_hari${i + 1}",
                    "id",
                    requireActivity().packageName
                )
            )
            dot.visibility = View.INVISIBLE

            val bg = requireActivity().findViewById<RelativeLayout>(
                requireActivity().resources.getIdentifier(
                    "bg_hari${i + 1}",
                    "id",
                    requireActivity().packageName
                )
            )
            bg!!.background = resources.getDrawable(R.drawable.bg_mood_unselected)

            val text = requireActivity().findViewById<TextView>(
                requireActivity().resources.getIdentifier(
                    "tv_hari${i + 1}",
                    "id",
                    requireActivity().packageName
                )
            )
            // Slot i uses startDate plus i days; for example, slot 3 of a week starting on Monday
            // is Thursday.
            if (i>0)calendar.add(DAY_OF_WEEK,1)

            if (Helper.isLog()) Log.e("tag","============= noted: calented time ${calendar.time}==== $today===$selectedDate")
            // Slot dates carry the same time of day as today, so this compareTo works as a
            // day-by-day comparison.
            if (calendar.time.compareTo(today)<=0){
                img.setImageDrawable(resources.getDrawable(R.drawable.ic_no_mood))
                text.setTextColor(resources.getColor(R.color.neutral_level2))
                val dateStr = Helper.getFullDateFromDate3(calendar.time)
                val strSelected = Helper.getFullDateFromDate3(selectedDate)
                // Days are matched by formatted date string rather than by Date equality, which
                // ignores any difference in time of day.
                if (dateStr==strSelected){
                    dot.visibility = View.VISIBLE
                }
                if (weekList.isNotEmpty()){
                    for (x in weekList){
                        if (x.actualDate == Helper.getFullDateFromDate3(calendar.time)) {
                            // x.feeling must be one of emoName's entries, because its position
                            // picks the drawable from imageEmoticon.
                            var idx = emoName.indexOf(x.feeling)
                            bg.background = resources.getDrawable(R.drawable.bg_mood_selected)
                            img.setImageDrawable(resources.getDrawable(imageEmoticon[idx]))

                            // The detail panel is filled only for the entry on the selected day;
                            // other entries only change their cell's icon and background.
                            if (x.actualDate == Helper.getFullDateFromDate3(selectedDate)){
                                gantiSelectedMood(x)
                            }
                        }
                    }
                }
            }
        }
    }

    // Swaps the placeholder for the mood panel and rebuilds the emotion and factor chips from
    // scratch; removeAllViews keeps chips from piling up when the user selects days repeatedly.
    // The edit button, recommendations and journal are shown only when the entry is today's.
    private fun gantiSelectedMood(item:MoodEntries.Data) {
        binding.tvIsi.visibility = View.GONE
        binding.lnMood.visibility = View.VISIBLE

        binding.flEmosi.removeAllViews()
        binding.flFaktor.removeAllViews()

        val idx = emoName.indexOf(item.feeling)
        binding.imgSelected.setImageDrawable(resources.getDrawable(imageEmoticon[idx]))
        // The header date comes from selectedDate, not item.actualDate; the callers pass only
        // entries whose actualDate matches selectedDate.
        binding.tvSelected.text = SimpleDateFormat("EEEE, dd MMMM yyyy", Locale("in","ID")).format(selectedDate)
        binding.tvSelectedFeeling.text = item.feeling

        binding.noEmosi.visibility = View.GONE
        binding.flEmosi.visibility = View.VISIBLE
        // Adds one chip per detail. There is no empty case here, unlike the factors, so noEmosi
        // stays hidden even when details is empty.
        for (i in 0 until item.details.size){
            val child = TextView(requireContext())
            child.text = item.details[i].moodName.name
            child.background = resources.getDrawable(R.drawable.bg_button_outline_filled)
            child.setTextColor(resources.getColor(R.color.primary_main))
            // setTextAppearance(int) exists only from API 23, so older devices use the overload
            // that takes a Context.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) child.setTextAppearance(requireContext(), R.style.TextViewSmallOpenRegular)
            else child.setTextAppearance(R.style.TextViewSmallOpenRegular)
            val params = FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT,
                FlexboxLayout.LayoutParams.WRAP_CONTENT)
            // Only the right and bottom margins are set, which leaves a gap between chips as the
            // flex layout wraps them onto new lines.
            params.setMargins(0, 0, resources.getDimension(R.dimen.margin_very_small).toInt(), resources.getDimension(R.dimen.margin_very_small).toInt())
            child.layoutParams = params
            child.setPadding(
                resources.getDimension(R.dimen.margin_small).toInt(),
                resources.getDimension(R.dimen.margin_very_small).toInt(),
                resources.getDimension(R.dimen.margin_small).toInt(),
                resources.getDimension(R.dimen.margin_very_small).toInt())
            binding.flEmosi.addView(child)
        }

        if (item.factors.isEmpty()){
            binding.noFaktor.visibility = View.VISIBLE
            binding.flFaktor.visibility = View.GONE
        } else {
            binding.noFaktor.visibility = View.GONE
            binding.flFaktor.visibility = View.VISIBLE
            for (i in 0 until item.factors.size) {
                // Factors with a null factorName are skipped, so fewer chips than factors.size may
                // be drawn.
                if (item.factors[i].factorName!=null){
                    val child = TextView(requireContext())
                    child.text = item.factors[i].factorName!!.name
                    child.background = resources.getDrawable(R.drawable.bg_button_outline_filled)
                    child.setTextColor(resources.getColor(R.color.primary_main))

                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) child.setTextAppearance(requireContext(), R.style.TextViewSmallOpenRegular)
                    else child.setTextAppearance(R.style.TextViewSmallOpenRegular)
                    val params = FlexboxLayout.LayoutParams(
                        FlexboxLayout.LayoutParams.WRAP_CONTENT,
                        FlexboxLayout.LayoutParams.WRAP_CONTENT)
                    params.setMargins(0, 0, resources.getDimension(R.dimen.margin_very_small).toInt(), resources.getDimension(R.dimen.margin_very_small).toInt())
                    child.layoutParams = params
                    child.setPadding(
                        resources.getDimension(R.dimen.margin_small).toInt(),
                        resources.getDimension(R.dimen.margin_very_small).toInt(),
                        resources.getDimension(R.dimen.margin_small).toInt(),
                        resources.getDimension(R.dimen.margin_very_small).toInt())
                    binding.flFaktor.addView(child)
                }
            }
        }

        // Everything that is only for today is hidden first and then shown again below when the
        // entry is today's.
        binding.btnEdit.visibility = View.GONE

        binding.layoutRekom.visibility = View.GONE
        binding.lnJournal.visibility = View.GONE
        binding.lnLelap.visibility = View.GONE

        binding.tvLabelRekom.visibility = View.GONE
        binding.tvLabelDescRekom.visibility = View.GONE

        if (item.actualDate == Helper.getFullDateFromDate3(today)){
            binding.btnEdit.visibility = View.VISIBLE

            // Each section appears only if its list already holds data; data that arrives later is
            // shown by setupRekomMood or setupMoodJournal themselves.
            if (rekomList.isNotEmpty()){
                binding.layoutRekom.visibility = View.VISIBLE
            }
            if (journalList.isNotEmpty()){
                binding.lnJournal.visibility = View.VISIBLE
            }
            if (lelapList.isNotEmpty()){
                binding.lnLelap.visibility = View.VISIBLE
            }

            binding.tvLabelRekom.visibility = View.VISIBLE
            binding.tvLabelDescRekom.visibility = View.VISIBLE

            todayData = item
        }
    }

    // Moving back starts at startDate minus seven days; moving forward starts at endDate plus one
    // day, which is the next Monday. For example, if the current week starts on day 10, moving
    // back gives day 3 as the start and day 9 as the end; day 9 is before today, so btnAfter is
    // shown and selectedDate becomes day 9.
    private fun gantiMinggu(isBefore: Boolean) {
        val calendar = Calendar.getInstance()
        calendar.time = if (isBefore) startDate else endDate
        calendar.add(DAY_OF_WEEK, if (isBefore) -7 else 1)
        // A move whose new start falls before beforeLimit changes nothing, and no request is sent.
        if (calendar.time.compareTo(beforeLimit) >=0){
            binding.btnBefore.visibility = View.VISIBLE
            // The back button is hidden when the new start equals beforeLimit exactly, since no
            // earlier week is allowed.
            if (calendar.time == beforeLimit){
                binding.btnBefore.visibility = View.INVISIBLE
            }
            startDate = calendar.time
            calendar.add(DAY_OF_WEEK,6)
            binding.btnAfter.visibility = View.VISIBLE
            // The forward button is hidden when the week's Sunday is on or after today, which
            // means the week contains today.
            if (calendar.time.compareTo(today) >= 0){
                binding.btnAfter.visibility = View.INVISIBLE
            }
            endDate = calendar.time
            // The selection is today when the week contains it; otherwise it is the week's last
            // day.
            selectedDate = if (endDate.compareTo(today) >= 0) today else endDate
            entriesPresenter.getWeekData(Helper.getFullDateFromDate3(startDate)!!,Helper.getFullDateFromDate3(endDate)!!)
        }
    }

    // Taps on future days are ignored; for example, ke = 3 selects startDate plus three days only
    // if that day is not after today.
    fun klikHari(ke: Int) {
        val calendar = Calendar.getInstance()
        calendar.time = startDate
        calendar.add(DAY_OF_WEEK, ke)

        if (calendar.time.compareTo(today) <= 0) {
            selectedDate = calendar.time
            gantiHari(ke)
        }
    }

    // Moves the dot to the tapped cell and resets the panels. If weekList has no entry for
    // selectedDate, the tvIsi placeholder stays visible.
    fun gantiHari(selectedHari: Int) {
        for (i in 0..6) {
            val dot = requireActivity().findViewById<View>(
                requireActivity().resources.getIdentifier(
                    "dot_hari${i + 1}",
                    "id",
                    requireActivity().packageName
                )
            )
            dot.visibility = View.INVISIBLE
            if (i == selectedHari)   dot.visibility = View.VISIBLE

        }
        binding.tvIsi.visibility = View.VISIBLE
        binding.lnMood.visibility = View.GONE
        binding.layoutRekom.visibility = View.GONE
        binding.lnJournal.visibility = View.GONE
        binding.lnLelap.visibility = View.GONE

        binding.tvLabelRekom.visibility = View.GONE
        binding.tvLabelDescRekom.visibility = View.GONE
        if (weekList.isNotEmpty()){
            for (x in weekList){
                if (x.actualDate == Helper.getFullDateFromDate3(selectedDate)){
                    gantiSelectedMood(x)
                }
            }
        }
    }

    // Opens the mood sheet only after today's entry has been displayed through gantiSelectedMood;
    // otherwise it shows a failure toast.
    fun wantEdit() {
        try {
            if (todayData != null){
                showBottomSheetMood(todayData?.feeling.toString())
            } else {
                Helper.showToast(requireContext(), "Gagal melanjutkan")
            }
        } catch (e:Exception){
            e.printStackTrace()
        }
    }

    // When sleep is true, the lelap section is hidden first and shown again only if data is not
    // empty. When sleep is false and data is empty, layoutRekom keeps whatever visibility it
    // already had.
    @SuppressLint("NotifyDataSetChanged")
    override fun setupRekomMood(data: List<Meditation>, sleep: Boolean) {
        if (sleep){
            binding.lnLelap.visibility = View.GONE
        }
        if (data.isNotEmpty()){
            if (!sleep){
                binding.layoutRekom.visibility = View.VISIBLE
                rekomList.clear()
                if (data.isNotEmpty()) {
                    rekomList.addAll(data)
                    rekomAdapter.notifyDataSetChanged()
                }
                // The end-of-scroll tracking is attached only when there are more than two items.
                if (rekomList.size > 2) setRecyclerViewScrollListener2()
            } else {
                binding.lnLelap.visibility = View.VISIBLE
                lelapList.clear()
                lelapList. addAll(data)
                if (Helper.isLog()) Log.e("tag","========== noted: lelap size ${lelapList.size}")
                lelapAdapter.notifyDataSetChanged()
            }
        }
    }

    // Adds items to journalList instead of replacing it; wantRefresh clears the list before asking
    // again, so a refresh does not show entries twice.
    @SuppressLint("NotifyDataSetChanged")
    override fun setupMoodJournal(list: List<JournalIndex.DataResult>) {
        binding.lnJournal.visibility = View.GONE
        if (list.isNotEmpty()){
            binding.lnJournal.visibility = View.VISIBLE
            list.forEach {
                journalList.add(it)
            }
            journalAdapter.notifyDataSetChanged()
        }
    }

    // Valid only while horizontalLayoutManagaer2 is the layout manager of recycleRekom, which
    // onMain sets up.
    private fun getLastVisibleItemPosition2(): Int {
        return horizontalLayoutManagaer2.findLastVisibleItemPosition()
    }

    // The first scroll-state change logs the "begin" event once. When the last item is visible the
    // "end" event is logged and the listener removes itself, so each attached listener logs "end"
    // at most once. For example, with five items and position 4 visible, 4 + 1 equals 5.
    private fun setRecyclerViewScrollListener2() {
        var isScroll = false
        scrollListener2 = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val totalItemCount = recyclerView.layoutManager?.itemCount
                if (totalItemCount == getLastVisibleItemPosition2()+1) {
                    Helper.logFirebaseEvent(requireContext(), "end_scroll_pilihan_terbaik", "End Scroll Pilihan Terbaik")
                    if (binding.recycleRekom != null) {
                        binding.recycleRekom.removeOnScrollListener(scrollListener2)
                    }
                }
                if (!isScroll) {
                    Helper.logFirebaseEvent(requireContext(), "begin_scroll_pilihan_terbaik", "Begin Scroll Pilihan Terbaik")
                    isScroll = true
                }
            }
        }
        binding.recycleRekom.addOnScrollListener(scrollListener2)
    }

    // The event name is the lowercased label with spaces turned into underscores; for example, the
    // title "Deep Breath" gives "rekomendasi_mood_deep_breath". The IDs are sent as strings, and
    // the host activity finishes so its caller can handle the result.
    override fun OnClick(rekom: Meditation, view: View, source:String) {
        val name = "Rekomendasi Mood "+rekom.title
        Helper.logFirebaseEvent(requireContext(), name.lowercase(Locale.getDefault()).replace(" ", "_"), name)

        val returnIntent = Intent()
        returnIntent.putExtra("wantMood", true)
        returnIntent.putExtra("meditasiId", ""+rekom.id)
        returnIntent.putExtra("categoryId", ""+rekom.categoryId)
        returnIntent.putExtra("source", source)
        requireActivity().setResult(Activity.RESULT_OK, returnIntent)
        requireActivity().finish()

    }

    // Re-creates the presenter if it is missing, but using startDate or the adapters before onMain
    // has run throws, and the catch swallows that. The lists are cleared and the adapters notified
    // before the new requests, so old items disappear while the new data loads.
    fun wantRefresh() {
        try {
            if (!(this::entriesPresenter.isInitialized))  entriesPresenter = MoodEntriesPresenter(context,this,requireActivity())
            entriesPresenter.getWeekData(Helper.getFullDateFromDate3(startDate)!!,Helper.getFullDateFromDate3(endDate)!!)

            rekomList.clear()
            lelapList.clear()
            journalList.clear()
            rekomAdapter.notifyDataSetChanged()
            lelapAdapter.notifyDataSetChanged()
            journalAdapter.notifyDataSetChanged()

            entriesPresenter.getDataMood(false)
            entriesPresenter.getDataMood(true)
            entriesPresenter.getDataJournal()

        } catch (e : Exception){
            e.printStackTrace()
        }
    }

    // Highlights the option that matches the current feeling. Each option closes the sheet and
    // starts OnboardingEmotionalActivity through the host with that mood's name, todayData, and
    // request code 99.
    @SuppressLint("InflateParams")
    private fun showBottomSheetMood(mood: String) {
        Helper.logFirebaseEvent(requireContext(), "click_edit_mood", "Click Edit Mood")

        val dialog = BottomSheetDialog(requireContext(), R.style.BaseBottomSheetDialog)
        val view: View = layoutInflater.inflate(R.layout.bottom_sheet_mood, null)
        dialog.setCancelable(true)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val desc = view.findViewById<TextView>(R.id.tv_desc)

        if (Prefs.getBoolean("is_member", false)) {
            tvTitle?.text = "Bagaimana perasaanmu saat ini?"
            desc?.text = "Jawabanmu akan membantu kami memberikan Rekomendasi Layanan sesuai kondisimu"
        } else {
            tvTitle?.text = "Bagaimana perasaan Anda saat ini?"
            desc?.text = "Jawaban Anda akan membantu kami memberikan Rekomendasi Layanan sesuai kondisi Anda"
        }

        // Views are looked up with nullable access, so an option missing from the layout is simply
        // skipped without a crash.
        val rlVeryBad = view.findViewById<LinearLayout>(R.id.mood_very_sad)
        val rlBad = view.findViewById<LinearLayout>(R.id.mood_sad)
        val rlMood = view.findViewById<LinearLayout>(R.id.mood_neutral)
        val rlGood = view.findViewById<LinearLayout>(R.id.mood_happy)
        val rlVeryGood = view.findViewById<LinearLayout>(R.id.mood_very_happy)


        // Compares the feeling text with each array entry in order; a feeling that matches none of
        // them leaves every option unhighlighted.
        when (mood) {
            resources.getStringArray(R.array.array_mood)[0] -> {
                val tvVeryBad = view.findViewById<TextView>(R.id.tv_mood_very_sad)
                rlVeryBad?.setBackgroundResource(R.drawable.bg_button_primary)
                tvVeryBad?.setTextColor(resources.getColor(R.color.colorWhite))
            }
            resources.getStringArray(R.array.array_mood)[1] -> {
                val tvBad = view.findViewById<TextView>(R.id.tv_mood_sad)
                rlBad?.setBackgroundResource(R.drawable.bg_button_primary)
                tvBad?.setTextColor(resources.getColor(R.color.colorWhite))
            }
            resources.getStringArray(R.array.array_mood)[2] -> {
                val tvMood = view.findViewById<TextView>(R.id.tv_mood_neutral)
                rlMood?.setBackgroundResource(R.drawable.bg_button_primary)
                tvMood?.setTextColor(resources.getColor(R.color.colorWhite))
            }
            resources.getStringArray(R.array.array_mood)[3] -> {
                val tvGood = view.findViewById<TextView>(R.id.tv_mood_happy)
                rlGood?.setBackgroundResource(R.drawable.bg_button_primary)
                tvGood?.setTextColor(resources.getColor(R.color.colorWhite))
            }
            resources.getStringArray(R.array.array_mood)[4] -> {
                val tvVeryGood = view.findViewById<TextView>(R.id.tv_mood_very_happy)
                rlVeryGood?.setBackgroundResource(R.drawable.bg_button_primary)
                tvVeryGood?.setTextColor(resources.getColor(R.color.colorWhite))
            }
        }
        rlVeryBad?.setOnClickListener {
            dialog.dismiss()
            val i = Intent(activity, OnboardingEmotionalActivity::class.java)
            i.putExtra("emoticon", resources.getStringArray(R.array.array_mood)[0])
            i.putExtra("data", todayData)
            i.putExtra("mood", true)
            i.putExtra("source", "mood")
            requireActivity().startActivityForResult(i, 99)
        }
        rlBad?.setOnClickListener {
            dialog.dismiss()
            val i = Intent(activity, OnboardingEmotionalActivity::class.java)
            i.putExtra("emoticon", resources.getStringArray(R.array.array_mood)[1])
            i.putExtra("data", todayData)
            i.putExtra("mood", true)
            i.putExtra("source", "mood")
            requireActivity().startActivityForResult(i, 99)
        }
        rlMood?.setOnClickListener {
            dialog.dismiss()
            val i = Intent(activity, OnboardingEmotionalActivity::class.java)
            i.putExtra("emoticon", resources.getStringArray(R.array.array_mood)[2])
            i.putExtra("data", todayData)
            i.putExtra("mood", true)
            i.putExtra("source", "mood")
            requireActivity().startActivityForResult(i, 99)
        }
        rlGood?.setOnClickListener {
            dialog.dismiss()
            val i = Intent(activity, OnboardingEmotionalActivity::class.java)
            i.putExtra("emoticon", resources.getStringArray(R.array.array_mood)[3])
            i.putExtra("data", todayData)
            i.putExtra("mood", true)
            i.putExtra("source", "mood")
            requireActivity().startActivityForResult(i, 99)
        }
        rlVeryGood?.setOnClickListener {
            dialog.dismiss()
            val i = Intent(activity, OnboardingEmotionalActivity::class.java)
            i.putExtra("emoticon", resources.getStringArray(R.array.array_mood)[4])
            i.putExtra("data", todayData)
            i.putExtra("mood", true)
            i.putExtra("source", "mood")
            requireActivity().startActivityForResult(i, 99)
        }
        dialog.setContentView(view)
        dialog.show()

    }

    // Returns the journal's category and id with the wantJournal flag, then finishes the host
    // activity so its caller can open that entry.
    override fun OnClick(rekom: JournalIndex.DataResult, view: View) {
        val returnIntent = Intent()
        returnIntent.putExtra("wantJournal", true)
        returnIntent.putExtra("categoryId", rekom.categoryId)
        returnIntent.putExtra("id", rekom.id)
        requireActivity().setResult(Activity.RESULT_OK, returnIntent)
        requireActivity().finish()
    }
}
