package com.torronix.models.logindata

/**
 * The signed-in driver, as stored after sign-in.
 */
data class LoginData(
    val _id: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val image: String? = null,
    val driverNo: Int? = null,
    val email: String? = null,
    val phone: String? = null,
    val countryCode: String? = null,
    val myReferralCode: String? = null,
    val token: String? = null
)
