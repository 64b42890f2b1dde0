package com.torronix.creditcardutil

import android.text.InputFilter
import android.text.Spanned

/**
 * Lets only digits through, and no more than maxDigits of them in the whole field.
 */
class DigitsOnlyFilter private constructor(private val maxDigits: Int) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val room = maxDigits - (dest.length - (dend - dstart))
        val kept = source.subSequence(start, end).filter { it.isDigit() }.take(room.coerceAtLeast(0))
        // null keeps the input as typed.
        return if (kept.length == end - start) null else kept
    }

    companion object {
        @JvmStatic
        fun newInstance(maxDigits: Int) = DigitsOnlyFilter(maxDigits)
    }
}
