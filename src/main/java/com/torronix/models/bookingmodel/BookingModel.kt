/*
 * Models a booking as the server sends it and derives its display text. The address list is split
 * by isPickup into pickups and drops. Amounts and distances go through the shared df, which always
 * prints two decimals, e.g. 3.456 becomes 3.46, with the decimal separator of the default locale.
 */
package com.torronix.models.bookingmodel

import com.torronix.recycleradapter.AbstractModel
import java.text.DecimalFormat

/** Two-decimal format for amounts and distances. */
val df = DecimalFormat("0.00")

/**
 * A booking with its pickup and drop [addresses]. [gotoLocation], [doNotIgnore], [showPricing] and
 * [upcoming] are set by the app from the list it came in.
 */
data class BookingModel(
    val _id: String = "",
    val message: String? = null,
    val status: Int? = null,
    val jobId: Int? = null,
    val orderTitle: String? = null,
    val isHomeService: Boolean? = null,
    var gotoLocation: Boolean = false,
    val addresses: ArrayList<Pickup>? = null,
    val distance: Double? = null,
    val driverFare: Double? = null,
    val paymentMode: Int? = null,
    val isMultiDriverAssignment: Boolean? = null,
    val collectPayment: Boolean? = null,
    val noOfTrip: Int? = null,
    val currentRound: Int? = null,
    val isTaxi: Boolean = false,
    val isChatRequired: Boolean = false,
    val items: List<Any>? = null,
    val metaData: MetaDataApna? = null,
    val moduleKey: String = "",
    var doNotIgnore: Boolean = false,
    var showPricing: Int = 0,
    var upcoming: Boolean = false
) : AbstractModel() {
    // Counts drops, not addresses: two pickups and three drops give 3, and null addresses give 0.
    val noOfDrops get() = addresses?.count { !it.isPickup } ?: 0
    // These give the first pickup and the last drop, each null when there is none, so a booking
    // with only pickups shows no drop.
    val pickAddressToShow get() = addresses?.firstOrNull { it.isPickup }?.locationString()
    val lastDropAddressToShow get() = addresses?.lastOrNull { !it.isPickup }?.locationString()

    fun fetchUserImage() = metaData?.userImage
    fun fetchUserName() = metaData?.userName
    fun fetchUserPhone() = metaData?.userPhone
    // A missing distance shows as "0.00 KM"; the suffix is always KM.
    fun getKM() = "${df.format(distance ?: 0.0)} KM"
}
