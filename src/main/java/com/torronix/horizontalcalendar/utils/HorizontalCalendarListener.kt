/*
 * Callbacks from HorizontalCalendarView: a tapped day, each scroll step, and a long-pressed day
 * whose result decides whether the press is consumed.
 */
package com.torronix.horizontalcalendar.utils

import com.torronix.horizontalcalendar.HorizontalCalendarView

import java.util.Calendar

interface HorizontalCalendarListener {
    fun onDateSelected(date: Calendar?, position: Int)

    fun onCalendarScroll(calendarView: HorizontalCalendarView, dx: Int, dy: Int)

    fun onDateLongClicked(date: Calendar?, position: Int): Boolean
}
