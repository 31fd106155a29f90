// Stand-in for the binder types of com.kizitonwose:CalendarView 1.x (ui.ViewContainer, ui.DayBinder,
// ui.MonthHeaderFooterBinder): the screen creates a container once for each inflated cell or header
// view and binds it again whenever the calendar redraws that cell.
package com.kizitonwose.calendarview.ui

import android.view.View
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth

open class ViewContainer(val view: View)

interface DayBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, day: CalendarDay)
}

interface MonthHeaderFooterBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, month: CalendarMonth)
}
