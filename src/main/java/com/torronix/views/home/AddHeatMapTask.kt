package com.torronix.views.home

import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.maps.android.heatmaps.HeatmapTileProvider
import com.torronix.models.PendingCoordinates

/**
 * Draws the pickup points of the pending bookings on the map as a heat map, in place of the
 * earlier one. Without a map, or without points, nothing is drawn.
 */
fun addHeatMapTask(list: List<PendingCoordinates>, vm: HomeVM) {
    val map = vm.mMap ?: return
    vm.heatMap?.remove()
    val points = vm.getLatLongList(list)
    vm.heatMap = if (points.isEmpty()) null else map.addTileOverlay(
        TileOverlayOptions().tileProvider(HeatmapTileProvider.Builder().data(points).build())
    )
}
