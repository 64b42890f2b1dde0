package com.torronix.horizontalcalendar.utils

import com.torronix.horizontalcalendar.model.CalendarItemStyle

import java.util.Calendar

/**
 * Days for which test is true are shown in style() (grey when null) and cannot be selected.
 */
interface HorizontalCalendarPredicate {
    fun test(date: Calendar): Boolean

    fun style(): CalendarItemStyle?
}
