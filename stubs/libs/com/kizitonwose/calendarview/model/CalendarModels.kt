// Stand-in for the model classes of com.kizitonwose:CalendarView 1.x (CalendarDay, CalendarMonth,
// DayOwner), with only the members the app reads.
package com.kizitonwose.calendarview.model

import java.time.LocalDate
import java.time.YearMonth

/** Which month a cell's date belongs to, seen from the month being laid out. */
enum class DayOwner { PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH }

data class CalendarDay(val date: LocalDate, val owner: DayOwner)

data class CalendarMonth(val yearMonth: YearMonth)
