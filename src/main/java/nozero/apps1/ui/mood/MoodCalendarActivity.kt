/*
 * Shows a one-month mood calendar where each day with a recorded entry gets a dot, and tapping a
 * day fills a detail panel with its feeling, emotion chips and factor chips. The activity asks
 * MoodInsightPresenter for a month's statistics, and the answer arrives through setupData, which
 * rebuilds the events map, redraws the calendar and refreshes the panel for selectedDate.
 * gantiBulan moves between months within the beforeLast and afterLast bounds, sets the calendar up
 * again for that single month and requests its data. The day binder and the detail panel both read
 * the shared events map and selectedDate at draw time, so those must be updated before the
 * calendar is notified.
 */
package nozero.apps1.ui.mood

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.mood.MoodInsight
import nozero.apps1.databinding.ActivityMoodCalendarBinding
import nozero.apps1.utils.Helper

class MoodCalendarActivity : BaseActivity(), View.OnClickListener,
    MoodInsightContract.View {

    private lateinit var binding: ActivityMoodCalendarBinding
    private lateinit var emoName: Array<String>
    private lateinit var insightPresenter: MoodInsightPresenter
    private lateinit var monthString: Array<String>
    /**
     * Earliest month navigation may reach, as "MM-yyyy"; gantiBulan refuses to step before it and
     * hides btnBefore once it is reached.
     */
    private var beforeLast = "02-2020"
    /**
     * Latest reachable month in the same "MM-yyyy" form; onMain sets it to the month shown at
     * start, so paging forward stops there.
     */
    private var afterLast = ""
    /**
     * Two-digit, 1-based month and four-digit year of the shown month, kept as strings and parsed
     * with toInt wherever arithmetic or lookups need them.
     */
    private var selectedBulan = ""
    private var selectedYear = ""
    /**
     * Entries of the loaded month keyed by date; setupData replaces the whole map, and both the
     * day binder and updateAdapterForDate look dates up here.
     */
    private var events: LinkedHashMap<LocalDate, MoodInsight.MoodHistory> = linkedMapOf()
    /**
     * Day whose details fill the panel; every assignment in this class is non-null, which the !!
     * in setupData relies on.
     */
    private var selectedDate: LocalDate? = LocalDate.now()
    private val today = LocalDate.now()

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityMoodCalendarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setOnClick()

        emoName = resources.getStringArray(R.array.array_mood)
        monthString = resources.getStringArray(R.array.array_bulan)
        val currDate = Helper.getFullDateFromDate3(Date())
        // Index 0 is read as the year and index 1 as the month, so the helper's string must begin
        // with year then month separated by dashes.
        val splitCurrDate = currDate!!.split("-")
        selectedYear = splitCurrDate[0]
        selectedBulan = splitCurrDate[1]
        // The first shown month is also the upper bound, so there is nothing to step forward to
        // yet.
        binding.btnAfter.visibility = View.INVISIBLE

        // monthString is indexed from 0, so month "05" maps to entry 4.
        binding.tvRange.text = "${monthString[selectedBulan.toInt() - 1]} $selectedYear"
        afterLast = "$selectedBulan-$selectedYear"

        insightPresenter = MoodInsightPresenter(applicationContext, this, this)
        // The reply comes back later through setupData or the dialog callbacks.
        insightPresenter.getStatistika(selectedBulan, selectedYear)

        val daysOfWeek = Helper.daysOfWeekFromLocale()
        val currentMonth = YearMonth.now()
        // Start and end month are the same, so the calendar only ever holds one month; gantiBulan
        // calls setup again to switch.
        binding.exCalendar.setup(currentMonth, currentMonth, daysOfWeek.first())

        // selectedDate already starts equal to today, so this call only redraws and refreshes if
        // the two differ; otherwise the panel is first filled when setupData arrives.
        binding.exCalendar.post {
            selectDate(today)
        }

        binding.exCalendar.dayBinder =
            object : DayBinder<DayViewContainer> {
                override fun create(view: View) = DayViewContainer(this@MoodCalendarActivity, view)
                override fun bind(container: DayViewContainer, day: CalendarDay) {
                    container.day = day
                    val textView = container.textView
                    val dotView = container.dotView
                    val dayLayout = container.dayLayout
                    textView.text = day.date.dayOfMonth.toString()
                    textView.visibility = View.VISIBLE
                    // Cells are reused across binds, so every attribute is set again on each path
                    // instead of relying on earlier state.
                    textView.background = null
                    // Days padding the grid from neighbouring months are drawn dimmed with no dot
                    // and no selection, and clicks on them are ignored in DayViewContainer.
                    if (day.owner == DayOwner.THIS_MONTH) {
                        textView.setTextColor(resources.getColor(R.color.neutral_level3))

                        // A dot marks any day present in events, whatever its content.
                        if (events[day.date] == null) {
                            dotView.visibility = View.INVISIBLE
                        } else {
                            dotView.visibility = View.VISIBLE
                        }

                        if (day.date == today) {
                            textView.setTextColor(resources.getColor(R.color.neutral_level2))
                        }

                        // The highlight goes on dayLayout, so it is cleared there on every other
                        // path.
                        if (day.date == selectedDate) {
                            dayLayout.background =
                                resources.getDrawable(R.drawable.selected_bg_new)
                        } else {
                            dayLayout.background = null
                        }
                    } else {
                        textView.setTextColor(resources.getColor(R.color.neutral_level4))
                        dayLayout.background = null
                        dotView.visibility = View.INVISIBLE
                    }
                }
            }

        binding.exCalendar.monthHeaderBinder =
            object : MonthHeaderFooterBinder<MonthViewContainer> {
                override fun create(view: View) = MonthViewContainer(view)
                override fun bind(container: MonthViewContainer, month: CalendarMonth) {
                    // Tag the legend with its month only once.
                    if (container.legendLayout.tag == null) {
                        container.legendLayout.tag = month.yearMonth
                    }
                }
            }

        Helper.sendAmplitude(applicationContext, "view_entries_cal")
    }

    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
        binding.btnBefore.setOnClickListener(this)
        binding.btnAfter.setOnClickListener(this)
        binding.btnEdit.setOnClickListener(this)
    }

    override fun onClick(v: View) {

        when (v.id) {

            R.id.btn_back -> {
                onBackPressed()
            }

            R.id.btn_before -> {
                gantiBulan(true)
            }

            R.id.btn_after -> {
                gantiBulan(false)
            }

            // Returns to the caller instead of opening an editor here: the result carries
            // wantEdit=true and this screen closes.
            R.id.btn_edit -> {
                val intent = Intent()
                intent.putExtra("wantEdit", true)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * Exceptions from showing or hiding the dialog are printed and swallowed, so they don't
     * propagate out of the presenter callback.
     */
    override fun showProgressDialog(show: Boolean) {
        try {
            if (show) {
                showDialog()
            } else {
                hideDialog()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    /**
     * Called by the presenter with a month's histories; after this, both the dots and the panel
     * reflect the new data.
     */
    override fun setupData(data: MoodInsight.Data) {
        events = linkedMapOf()
        for (item in data.histories) {
            // A date given twice keeps the later entry, while tvTotal below still counts both.
            val date = LocalDate.parse(item.actualDate, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
            events[date] = item
            binding.exCalendar.notifyDateChanged(date)
        }
        // Rebinding every cell also clears dots for dates that were in the previous map but not in
        // this one.
        binding.exCalendar.notifyCalendarChanged()

        binding.tvTotal.text = "${data.histories.size} hari"
        // Refreshes the panel for the selected day, which after gantiBulan is the first of the new
        // month.
        updateAdapterForDate(selectedDate!!)
    }

    /**
     * Called from a day click; choosing the already selected day does nothing.
     */
    fun selectDate(date: LocalDate) {

        if (selectedDate != date) {
            val oldDate = selectedDate
            selectedDate = date
            // The old cell is redrawn so it loses its highlight, and the new one gains it.
            oldDate?.let { binding.exCalendar.notifyDateChanged(it) }
            binding.exCalendar.notifyDateChanged(date)
            updateAdapterForDate(date)
        }

    }

    /**
     * Rebuilds the detail panel from events for the given day, showing placeholders where a part
     * is missing.
     */
    private fun updateAdapterForDate(date: LocalDate) {
        if (Helper.isLog()) {
            Log.e("date", "======= date" + DateTimeFormatter.ofPattern("d MMM yyyy").format(date))
        }

        // The Indonesian locale gives Indonesian month names regardless of the device language.
        binding.tvSelectedDate.text = DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale("in", "ID")).format(date)

        // Reads the field rather than the parameter; every caller sets selectedDate to the same
        // day first, so they agree. Editing is offered only for today.
        if (selectedDate == today) {
            binding.btnEdit.visibility = View.VISIBLE
        } else {
            binding.btnEdit.visibility = View.GONE
        }

        // Chips from the previously shown day are removed first, otherwise they would pile up
        // across selections.
        binding.flEmosi.removeAllViews()
        binding.flFaktor.removeAllViews()

        // No entry: all three placeholders show and the feeling text and both chip rows are
        // hidden.
        if (events[date] == null) {
            binding.noEmosi.visibility = View.VISIBLE
            binding.noMood.visibility = View.VISIBLE
            binding.noFaktor.visibility = View.VISIBLE

            binding.tvPerasaan.visibility = View.GONE
            binding.flEmosi.visibility = View.GONE
            binding.flFaktor.visibility = View.GONE

        } else {
            val insDataModel = events[date]
            binding.noMood.visibility = View.GONE
            binding.tvPerasaan.visibility = View.VISIBLE
            binding.tvPerasaan.text = insDataModel!!.feeling

            // An entry may exist without emotions, in which case only the emotion placeholder
            // shows.
            if (insDataModel!!.details.isEmpty()) {
                binding.noEmosi.visibility = View.VISIBLE
                binding.flEmosi.visibility = View.GONE
            } else {
                binding.noEmosi.visibility = View.GONE
                binding.flEmosi.visibility = View.VISIBLE
                insDataModel!!.details.forEach() {
                    val tv = TextView(applicationContext)
                    tv.text = it.moodName.name
                    tv.background = resources.getDrawable(R.drawable.bg_button_outline_filled)
                    tv.setTextColor(resources.getColor(R.color.primary_main))
                    // The one-argument setTextAppearance exists only from API 23, so older devices
                    // use the Context overload.
                    if (Build.VERSION.SDK_INT < 23) {
                        tv.setTextAppearance(applicationContext, R.style.TextViewSmallOpenRegular)
                    } else {
                        tv.setTextAppearance(R.style.TextViewSmallOpenRegular)
                    }
                    val params: com.google.android.flexbox.FlexboxLayout.LayoutParams =
                        FlexboxLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )

                    // Margins only on the right and bottom space chips from their neighbours and
                    // from the next wrapped row without indenting the first chip.
                    params.setMargins(
                        0,
                        0,
                        resources.getDimension(R.dimen.margin_very_small).toInt(),
                        resources.getDimension(R.dimen.margin_very_small).toInt()
                    )
                    tv.layoutParams = params
                    tv.setPadding(
                        resources.getDimension(R.dimen.margin_small).toInt(),
                        resources.getDimension(R.dimen.margin_very_small).toInt(),
                        resources.getDimension(R.dimen.margin_small).toInt(),
                        resources.getDimension(R.dimen.margin_very_small).toInt()
                    )
                    binding.flEmosi.addView(tv)
                }
            }


            if (insDataModel!!.factors.isEmpty()) {
                binding.noFaktor.visibility = View.VISIBLE
                binding.flFaktor.visibility = View.GONE
            } else {
                binding.noFaktor.visibility = View.GONE
                binding.flFaktor.visibility = View.VISIBLE
                insDataModel!!.factors.forEach() {
                    // Factors without a name produce no chip; the visibility chosen above depends
                    // only on the list being non-empty.
                    if (it.factorName != null) {
                        val tv = TextView(applicationContext)
                        tv.text = it.factorName.name
                        tv.background = resources.getDrawable(R.drawable.bg_button_outline_filled)

                        tv.setTextColor(resources.getColor(R.color.primary_main))
                        if (Build.VERSION.SDK_INT < 23) {
                            tv.setTextAppearance(
                                applicationContext,
                                R.style.TextViewSmallOpenRegular
                            )
                        } else {
                            tv.setTextAppearance(R.style.TextViewSmallOpenRegular)
                        }
                        val params: com.google.android.flexbox.FlexboxLayout.LayoutParams =
                            FlexboxLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )

                        params.setMargins(
                            0,
                            0,
                            resources.getDimension(R.dimen.margin_very_small).toInt(),
                            resources.getDimension(R.dimen.margin_very_small).toInt()
                        )
                        tv.layoutParams = params
                        tv.setPadding(
                            resources.getDimension(R.dimen.margin_small).toInt(),
                            resources.getDimension(R.dimen.margin_very_small).toInt(),
                            resources.getDimension(R.dimen.margin_small).toInt(),
                            resources.getDimension(R.dimen.margin_very_small).toInt()
                        )
                        binding.flFaktor.addView(tv)

                    }
                }
            }
        }
    }

    /**
     * Moves one month back or forward; the Calendar's zero-based MONTH field is filled with the
     * 1-based month number, so the Calendar sits one month after the month it stands for and its
     * MONTH value is read back as the new 1-based month. Month "05" going back: MONTH=5, minus one
     * gives 4, so selectedBulan becomes "04".
     */
    fun gantiBulan(isBefore: Boolean) {

        var itemDateMonth = Calendar.getInstance()
        // Day 1 keeps later month changes from spilling over, as a 31st would roll into the
        // following month.
        itemDateMonth.set(Calendar.DAY_OF_MONTH, 1)
        if (Helper.isLog()) {
            Log.e(
                "tag",
                "========== noted: gantibulan get month ${selectedBulan.toInt()}====${selectedYear.toInt()}"
            )
        }
        // Going back from January: MONTH=12 of year y-1 resolves to January of year y, whose value
        // 0 is mapped to December of y-1 below.
        if (selectedBulan.toInt() == 1 && isBefore) {
            itemDateMonth.set(Calendar.MONTH, 12)
            itemDateMonth.set(Calendar.YEAR, selectedYear.toInt() - 1)
            if (Helper.isLog()) {
                Log.e(
                    "tag",
                    "========== noted: gantibulan 1111 ${itemDateMonth.get(Calendar.MONTH)}====${itemDateMonth.get(
                        Calendar.YEAR
                    )}"
                )
            }
        } else if (selectedBulan.toInt() == 12 && !isBefore) {
            // Going forward from December: MONTH=1 of year y+1 is read back as month "01" of y+1.
            itemDateMonth.set(Calendar.MONTH, 1)
            itemDateMonth.set(Calendar.YEAR, selectedYear.toInt() + 1)
            if (Helper.isLog()) {
                Log.e(
                    "tag",
                    "========== noted: gantibulan 2222 ${itemDateMonth.get(Calendar.MONTH)}====${itemDateMonth.get(
                        Calendar.YEAR
                    )}"
                )
            }
        } else {
            itemDateMonth.set(Calendar.MONTH, selectedBulan.toInt())
            itemDateMonth.set(Calendar.YEAR, selectedYear.toInt())
            itemDateMonth.add(Calendar.MONTH, if (isBefore) -1 else 1)

            if (Helper.isLog()) {
                Log.e(
                    "tag",
                    "========== noted: gantibulan 3333 ${itemDateMonth.get(Calendar.MONTH)}====${itemDateMonth.get(
                        Calendar.YEAR
                    )}"
                )
            }

        }

        val splitBeforeLast = beforeLast.split("-").toTypedArray()
        // The lower bound is built in the same shifted encoding from a clone, so day and time of
        // day match and the comparison below decides by month only. From "03-2020" going back,
        // both equal MONTH=2 of 2020, so the step is allowed.
        val cal = itemDateMonth.clone() as Calendar
        cal[Calendar.DAY_OF_MONTH] = 1
        cal[Calendar.MONTH] = splitBeforeLast[0].toInt()
        cal[Calendar.YEAR] = splitBeforeLast[1].toInt()

        if (Helper.isLog()) {
            Log.e(
                "tag",
                "========== noted: gantibulan ${itemDateMonth.time}====${itemDateMonth.get(Calendar.MONTH)}====${itemDateMonth.get(
                    Calendar.YEAR
                )}=======${itemDateMonth.time >= cal.time}=======${cal.time}"
            )
        }

        //itemDateMonth = calendar baru
        //cal = beforeLast
        if (itemDateMonth.time >= cal.time) {

            // A value of 0 means the target month is December of the year before the Calendar's
            // year.
            if (itemDateMonth.get(Calendar.MONTH) == 0) {
                selectedBulan = "12"
                selectedYear = (itemDateMonth.get(Calendar.YEAR) - 1).toString() + ""
            } else {
                // Two digits keep selectedBulan comparable with beforeLast and parseable by the
                // yyyy-MM-dd pattern below.
                selectedBulan =
                    String.format(Locale.getDefault(), "%02d", itemDateMonth.get(Calendar.MONTH))
                selectedYear = itemDateMonth.get(Calendar.YEAR).toString() + ""
            }

            binding.tvRange.text = "${monthString[selectedBulan.toInt() - 1]} $selectedYear"
            val selectedLast = "$selectedBulan-$selectedYear"
            if (Helper.isLog()) {
                Log.e(
                    "tag",
                    "========== noted: gantibulan $selectedLast====$beforeLast"
                )
            }

            binding.btnBefore.visibility = View.VISIBLE
            // Reaching beforeLast exactly hides the back button, so the lower bound is never
            // passed by a click.
            if (selectedLast == beforeLast) binding.btnBefore.visibility = View.INVISIBLE


            // Both Calendars start from the current time with only month and year replaced in the
            // same encoding, so comparing them decides by month; btnAfter hides once the selected
            // month reaches afterLast.
            val splitAfterLast = afterLast.split("-").toTypedArray()
            val ai = Calendar.getInstance()
            ai[Calendar.MONTH] = splitAfterLast[0].toInt()
            ai[Calendar.YEAR] = splitAfterLast[1].toInt()

            val ii = Calendar.getInstance()
            ii[Calendar.MONTH] = selectedBulan.toInt()
            ii[Calendar.YEAR] = selectedYear.toInt()

            binding.btnAfter.visibility = View.VISIBLE
            if (ii.time >= ai.time) binding.btnAfter.visibility = View.INVISIBLE

            val daysOfWeek = Helper.daysOfWeekFromLocale()
            val currentMonth = YearMonth.of(selectedYear.toInt(), selectedBulan.toInt())

            // The calendar is set up again for just the new month, replacing the previous one.
            binding.exCalendar.setup(currentMonth, currentMonth, daysOfWeek.first())

            val firstDateOfTheMonth =
                selectedYear + "-" + selectedBulan + "-01"
            // selectedDate moves to the first of the new month without calling selectDate, so the
            // panel updates only when setupData returns.
            selectedDate = LocalDate.parse(
                firstDateOfTheMonth,
                DateTimeFormatter.ofPattern("yyyy-MM-dd")
            )

            insightPresenter.getStatistika(selectedBulan, selectedYear)
        }
    }

    /**
     * Holds one day cell's views and sends taps on days of the shown month to selectDate.
     */
    private class DayViewContainer(activity: MoodCalendarActivity, view: View) : ViewContainer(view) {
        /**
         * Set by the day binder before the cell is shown, so it is initialised before any tap
         * reaches the listener.
         */
        lateinit var day: CalendarDay
        val textView = view.findViewById<TextView>(R.id.exThreeDayText)
        val dotView = view.findViewById<View>(R.id.exThreeDotView)
        val dayLayout = view.findViewById<LinearLayout>(R.id.layoutDay)

        init {
            view.setOnClickListener {
                // Only days of the shown month can be selected; padding days from neighbouring
                // months are ignored.
                if (day.owner == DayOwner.THIS_MONTH) {
                    Helper.logFirebaseEvent(
                            activity.applicationContext,
                            "click_date_calendar",
                            "Click Date Calendar"
                    )
                    activity.selectDate(day.date)
                }
            }
        }
    }

    /**
     * Holds the header's legendLayout, which the month header binder tags with its month.
     */
    private class MonthViewContainer(view: View) : ViewContainer(view) {
        val legendLayout = view.findViewById<LinearLayout>(R.id.legendLayout)
    }
}
