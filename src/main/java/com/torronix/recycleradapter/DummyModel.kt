package com.torronix.recycleradapter

import com.google.android.gms.maps.model.LatLng

/**
 * One status step of the tracked booking: [emit] is the status it sends, [addressId] the address id
 * and [latLng] the address location.
 */
class DummyModel(
    var past: Boolean = false,
    val emit: Int = 0,
    val disc: String = "",
    val addressId: String = "",
    val latLng: LatLng? = null
) : AbstractModel() {
    val isPast get() = past
}
