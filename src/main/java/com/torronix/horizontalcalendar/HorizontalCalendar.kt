package com.torronix.horizontalcalendar

import android.view.View

import com.torronix.horizontalcalendar.utils.HorizontalCalendarListener
import com.torronix.horizontalcalendar.utils.HorizontalCalendarPredicate

import java.util.Calendar

/**
 * A strip of days, from the start to the end of its range, on the [HorizontalCalendarView] that
 * [Builder] finds in the root view. Today starts selected; tapping a day selects it and reports it.
 */
class HorizontalCalendar private constructor(private val calendarView: HorizontalCalendarView) {

    fun setCalendarListener(listener: HorizontalCalendarListener?) {
        calendarView.calendarListener = listener
    }

    class Builder(private val rootView: View, private val calendarViewId: Int) {
        private var disabledDates: HorizontalCalendarPredicate? = null
        private var startDate = Calendar.getInstance()
        private var endDate = Calendar.getInstance()
        private var datesOnScreen = 5
        internal var showTopText = true

        fun disableDates(predicate: HorizontalCalendarPredicate) = apply { disabledDates = predicate }

        fun range(start: Calendar, end: Calendar) = apply {
            startDate = start
            endDate = end
        }

        fun datesNumberOnScreen(count: Int) = apply { datesOnScreen = count }

        fun configure() = ConfigBuilder(this)

        fun build(): HorizontalCalendar {
            // Whole days only, so the time of day of start and end never drops the last day.
            val end = startOfDay(endDate)
            val day = startOfDay(startDate)
            val days = ArrayList<Calendar>()
            while (!day.after(end)) {
                days.add(day.clone() as Calendar)
                day.add(Calendar.DATE, 1)
            }
            val calendarView = rootView.findViewById<HorizontalCalendarView>(calendarViewId)
            calendarView.setUp(days, datesOnScreen, showTopText, disabledDates)
            return HorizontalCalendar(calendarView)
        }

        private fun startOfDay(date: Calendar) = (date.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
    }

    class ConfigBuilder internal constructor(private val builder: Builder) {

        fun showTopText(show: Boolean) = apply { builder.showTopText = show }

        fun end() = builder
    }
}
