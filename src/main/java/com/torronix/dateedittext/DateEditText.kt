package com.torronix.dateedittext

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

/**
 * EditText for a date typed as digits: once listen() is called, input is shown as dd-MM-yyyy.
 */
class DateEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    private val dateMask = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val digits = s.toString().filter { it.isDigit() }.take(8)
            val masked = listOf(digits.take(2), digits.drop(2).take(2), digits.drop(4))
                .filter { it.isNotEmpty() }.joinToString("-")
            if (masked != s.toString()) {
                // Replacing the text calls this watcher again, which then finds nothing to change.
                s?.replace(0, s.length, masked)
            }
        }
    }

    fun listen() {
        removeTextChangedListener(dateMask)
        addTextChangedListener(dateMask)
    }
}
