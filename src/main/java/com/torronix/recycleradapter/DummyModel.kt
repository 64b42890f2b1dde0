package com.torronix.recycleradapter

import com.google.android.gms.maps.model.LatLng

/**
 * One status step of the tracked booking: [emit] is the status it sends, [lat] the address id and
 * [lng] the address location.
 */
class DummyModel(
    var past: Boolean = false,
    val emit: Int = 0,
    val disc: String = "",
    lat: String = "",
    lng: LatLng? = null
) : AbstractModel() {
    val addressId = lat
    val latLng = lng
    val isPast get() = past
    @JvmName("isPastStep") fun isPast() = past
}
