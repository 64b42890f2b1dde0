package com.torronix.models.bookingmodel

import android.text.Spanned
import androidx.core.text.HtmlCompat
import com.torronix.recycleradapter.AbstractModel

/**
 * One address of a booking, a pickup or a drop, with its own status.
 */
data class Pickup(
    val _id: String = "",
    val isPickup: Boolean = false,
    val status: Int = 0,
    val address: String? = null,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val content: ArrayList<Content>? = null
) : AbstractModel() {
    fun locationString() = address ?: ""

    fun getHtmlAddress(): Spanned = HtmlCompat.fromHtml(locationString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
}
