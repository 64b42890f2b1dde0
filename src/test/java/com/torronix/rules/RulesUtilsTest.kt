/*
 * Pins the behaviour of DateTimeUtil, PathDifference and DigitsOnlyFilter. The date tests swap the
 * default time zone and restore it in finally, because the expected offset changes with that
 * default. The distance tests compare against known great-circle values within a tolerance. The
 * field test puts the filter on an EditText and edits it through setText, append and replace.
 */
package com.torronix.rules

import android.text.InputFilter
import android.widget.EditText
import com.torronix.creditcardutil.DigitsOnlyFilter
import com.torronix.utils.DateTimeUtil
import com.torronix.utils.PathDifference
import com.torronix.views.uploaddocuments.DocumentsData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar
import java.util.TimeZone

/** Utilities: date formats and the timezone offset, distances, the digits-only amount field. */
@RunWith(RobolectricTestRunner::class)
class RulesUtilsTest {

    @Test
    fun datesAreReadStrictlyAndTheOffsetIsSignedHoursAndMinutes() {
        val zone = TimeZone.getDefault()
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
            // Kolkata is UTC+5:30, so half-hour zones must keep their minutes.
            assertEquals("+05:30", DateTimeUtil.offset())
            TimeZone.setDefault(TimeZone.getTimeZone("GMT-03:30"))
            // Negative offsets keep the minus sign as well as both fields.
            assertEquals("-03:30", DateTimeUtil.offset())
        } finally {
            TimeZone.setDefault(zone)
        }
        // 2024 is a leap year, so 29 February exists while 30 February does not; the parse is
        // strict, and a yyyy-MM-dd string is rejected too.
        assertNotNull(DateTimeUtil.checkDaterValid("29-02-2024"))
        assertNull(DateTimeUtil.checkDaterValid("30-02-2024"))
        assertNull(DateTimeUtil.checkDaterValid("2024-02-01"))
        val day = Calendar.getInstance()
        val today = DateTimeUtil.getTimeStampFromMillis(day.timeInMillis, "dd-MM-yyyy")
        day.add(Calendar.DAY_OF_MONTH, 1)
        // compareDate is false for today and true for tomorrow.
        assertFalse(DateTimeUtil.compareDate(today))
        assertTrue(DateTimeUtil.compareDate(DateTimeUtil.getTimeStampFromMillis(day.timeInMillis, "dd-MM-yyyy")))
        assertEquals("31-01-2030", DocumentsData(expiryDate = "2030-01-31T10:00:00.000Z").initExpiryDate())
        // An input that does not match the given source pattern yields an empty string.
        assertEquals("", DateTimeUtil.convertTimeFormat("31/01/2030", "yyyy-MM-dd", "dd-MM-yyyy"))
    }

    @Test
    fun distanceIsInMetresAlongTheEarth() {
        val path = PathDifference()
        // 0.0009 degrees of latitude is about 100 m, so 99.75 m is expected within 1 m.
        assertEquals(99.75, path.calculateDistanceInMeter(28.6139, 77.2090, 28.6148, 77.2090).toDouble(), 1.0)
        // One degree of longitude at 60 degrees latitude is half of the roughly 111.6 km at the
        // equator, about 55.8 km.
        assertEquals(55_800.0, path.calculateDistanceInMeter(60.0, 10.0, 60.0, 11.0).toDouble(), 50.0)
    }

    @Test
    fun amountFieldKeepsOnlyDigitsUpToTheLimit() {
        val field = EditText(RuntimeEnvironment.getApplication())
        field.filters = arrayOf<InputFilter>(DigitsOnlyFilter.newInstance(6))
        // Letters and the minus sign are dropped, leaving 123.
        field.setText("12a-3")
        assertEquals("123", field.text.toString())
        field.text.append("4x5678")
        // The digits 123 plus 45678 would make eight, and only six fit, so 78 is cut.
        assertEquals("123456", field.text.toString())
        field.text.replace(0, 2, "9x87")
        // Replacing 12 with 987 would make 9873456, seven digits; only two new digits fit beside
        // the four kept, so 98 goes in and gives 983456.
        assertEquals("983456", field.text.toString())
    }
}
