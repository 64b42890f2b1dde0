package com.torronix.horizontalcalendar.model

import androidx.annotation.ColorInt

/**
 * Text colour of the days a [com.torronix.horizontalcalendar.utils.HorizontalCalendarPredicate] disables.
 */
class CalendarItemStyle(@ColorInt val textColor: Int)
