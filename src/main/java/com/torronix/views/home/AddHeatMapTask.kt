package com.torronix.views.home

import com.google.android.gms.maps.model.CircleOptions
import com.torronix.models.PendingCoordinates

/**
 * Marks the pickup points of the pending bookings on the map, in place of the earlier marks. No
 * heat-map tile library is on the class path, so each point is a translucent circle. Without a
 * map nothing is drawn.
 */
fun addHeatMapTask(list: List<PendingCoordinates>, vm: HomeVM) {
    val map = vm.mMap ?: return
    vm.heatMap.forEach { it.remove() }
    vm.heatMap = vm.getLatLongList(list).map {
        map.addCircle(CircleOptions().center(it).radius(300.0).fillColor(0x44FF0000).strokeWidth(0f))
    }
}
