package com.torronix.validations

import android.content.Context
import android.util.Patterns
import com.torronix.utils.showPositiveAlerter

/**
 * Collects checks on form fields; only the first failed check's message is kept and shown.
 */
class Validation private constructor(private val context: Context?) {

    private var error: String? = null

    companion object {
        @JvmStatic
        fun create(context: Context?) = Validation(context)

        private val password = Regex("^(?=.*[a-z])(?=.*[A-Z])(?=.*[^A-Za-z0-9]).{8,}$")
    }

    private fun check(valid: Boolean, message: String) {
        if (!valid && error == null) error = message
    }

    fun isEmpty(value: String?, message: String) = check(!value.isNullOrBlank(), message)

    fun isEmailValid(value: String?, message: String) =
        check(Patterns.EMAIL_ADDRESS.matcher(value.orEmpty()).matches(), message)

    /**
     * A national number: 7 to 15 digits, nothing else.
     */
    fun isPhoneValid(value: String?, message: String) =
        check(value.orEmpty().length in 7..15 && value.orEmpty().all { it.isDigit() }, message)

    /**
     * At least 8 characters with a lowercase letter, an uppercase letter and a special character.
     */
    fun isValidPassword(value: String?, message: String) = check(password.matches(value.orEmpty()), message)

    fun areEqual(first: String?, second: String?, message: String) = check(first == second, message)

    /**
     * True when every check passed; otherwise shows the first failure's message.
     */
    fun isValid(): Boolean {
        error?.let { context.showPositiveAlerter(it) }
        return error == null
    }
}
