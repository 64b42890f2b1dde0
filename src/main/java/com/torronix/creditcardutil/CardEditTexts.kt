package com.torronix.creditcardutil

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The card number field of card_dialog; spaces and dashes typed between the digits are dropped.
 */
class CreditCardEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    val creditCardNumber: String
        get() = text.toString().filter { it.isDigit() }
}

/**
 * The expiry field of card_dialog, typed as MM/YY.
 */
class ExpiryDateEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    val month: String
        get() = text.toString().substringBefore("/").trim()

    val year: String
        get() = text.toString().substringAfter("/", "").trim()
}
