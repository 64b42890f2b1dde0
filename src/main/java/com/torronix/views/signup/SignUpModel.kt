/*
 * Holds the sign-up form as observable strings, each starting empty, for data binding.
 */
package com.torronix.views.signup

import androidx.databinding.ObservableField

/**
 * The sign-up form's fields.
 */
class SignUpModel {
    val email = ObservableField("")
    val phone = ObservableField("")
    val password = ObservableField("")
    val confirmPassword = ObservableField("")
    val countryCode = ObservableField("")
    val countryIsoCode = ObservableField("")
}
