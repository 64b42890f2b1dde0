package com.torronix.models.bookingmodel

/**
 * The customer's details on a booking.
 */
data class MetaDataApna(
    val userName: String? = null,
    val userPhone: String? = null,
    val userImage: String? = null,
    val orderNo: String? = null
)
