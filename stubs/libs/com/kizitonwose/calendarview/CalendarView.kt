// Stand-in for com.kizitonwose:CalendarView 1.x (com.kizitonwose.calendarview.CalendarView).
// A vertical LinearLayout: for each month of the range, the month header (if a header layout is
// given) and then the week rows, each with seven day cells starting at the chosen first day of the
// week. Cells outside the month carry the owner PREVIOUS_MONTH or NEXT_MONTH. The layouts come from
// the XML attributes app:cv_dayViewResource and app:cv_monthHeaderResource (declared in the app's
// attrs) or from the properties of the same name; the screen's binders fill them.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

@Suppress("UNCHECKED_CAST")
open class CalendarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var startMonth: YearMonth? = null
    private var endMonth: YearMonth? = null
    private var firstDayOfWeek = DayOfWeek.MONDAY
    private val dayCells = ArrayList<Pair<CalendarDay, ViewContainer>>()
    private val headers = ArrayList<Pair<CalendarMonth, ViewContainer>>()

    var dayViewResource = 0
        set(value) { field = value; rebuild() }
    var monthHeaderResource = 0
        set(value) { field = value; rebuild() }
    var dayBinder: DayBinder<*>? = null
        set(value) { field = value; rebuild() }
    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
        set(value) { field = value; rebuild() }

    init {
        orientation = VERTICAL
        if (attrs != null) {
            dayViewResource = layoutAttr(attrs, "cv_dayViewResource")
            monthHeaderResource = layoutAttr(attrs, "cv_monthHeaderResource")
        }
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        this.startMonth = startMonth
        this.endMonth = endMonth
        this.firstDayOfWeek = firstDayOfWeek
        rebuild()
    }

    /** Binds again every cell showing [date] (a date can show in two months as in/out date). */
    fun notifyDateChanged(date: LocalDate) {
        dayCells.filter { it.first.date == date }.forEach(::bindDay)
    }

    fun notifyCalendarChanged() {
        headers.forEach(::bindHeader)
        dayCells.forEach(::bindDay)
    }

    /** The attribute's id is looked up by name, since this library has no R class of its own. */
    private fun layoutAttr(attrs: AttributeSet, name: String): Int {
        val attrId = resources.getIdentifier(name, "attr", context.packageName)
        if (attrId == 0) return 0
        val values = context.obtainStyledAttributes(attrs, intArrayOf(attrId))
        try {
            return values.getResourceId(0, 0)
        } finally {
            values.recycle()
        }
    }

    /**
     * This stub inflates and keeps every month of the range at once, and the layout does not
     * scroll by itself. The library's view is a RecyclerView that binds months as they come into
     * view.
     */
    private fun rebuild() {
        removeAllViews()
        dayCells.clear()
        headers.clear()
        val binder = dayBinder ?: return
        var month = startMonth ?: return
        val end = endMonth ?: return
        check(dayViewResource != 0) { "CalendarView has no day layout: set app:cv_dayViewResource or dayViewResource" }
        val inflater = LayoutInflater.from(context)
        while (month <= end) {
            if (monthHeaderResource != 0) {
                val view = inflater.inflate(monthHeaderResource, this, false)
                addView(view)
                monthHeaderBinder?.let { headers.add(CalendarMonth(month) to it.create(view)) }
            }
            for (week in weeksOf(month)) {
                val row = WeekRow(context)
                addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
                for (day in week) {
                    val view = inflater.inflate(dayViewResource, row, false)
                    (view.layoutParams as LayoutParams).apply { width = 0; weight = 1f }
                    row.addView(view)
                    dayCells.add(day to binder.create(view))
                }
            }
            month = month.plusMonths(1)
        }
        notifyCalendarChanged()
    }

    /** Whole weeks from the one holding the 1st to the one holding the last day of [month]. */
    private fun weeksOf(month: YearMonth): List<List<CalendarDay>> {
        val first = month.atDay(1)
        val last = month.atEndOfMonth()
        var date = first.minusDays(((first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7).toLong())
        val weeks = ArrayList<List<CalendarDay>>()
        while (!date.isAfter(last)) {
            weeks.add(List(7) { i ->
                val d = date.plusDays(i.toLong())
                val owner = when {
                    d.isBefore(first) -> DayOwner.PREVIOUS_MONTH
                    d.isAfter(last) -> DayOwner.NEXT_MONTH
                    else -> DayOwner.THIS_MONTH
                }
                CalendarDay(d, owner)
            })
            date = date.plusDays(7)
        }
        return weeks
    }

    private fun bindDay(cell: Pair<CalendarDay, ViewContainer>) {
        (dayBinder as DayBinder<ViewContainer>?)?.bind(cell.second, cell.first)
    }

    private fun bindHeader(header: Pair<CalendarMonth, ViewContainer>) {
        (monthHeaderBinder as MonthHeaderFooterBinder<ViewContainer>?)?.bind(header.second, header.first)
    }

    /** A week row whose cells are square: each is a seventh of the width, and as tall. */
    private class WeekRow(context: Context) : LinearLayout(context) {
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val cell = MeasureSpec.getSize(widthMeasureSpec) / 7
            val height = if (cell > 0) MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY) else heightMeasureSpec
            super.onMeasure(widthMeasureSpec, height)
        }
    }
}
