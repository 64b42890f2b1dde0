package com.torronix.views.home

import com.torronix.models.PendingCoordinates

/**
 * Draws the heat map of the pending bookings loaded along with the upcoming ones.
 */
class UpcomingBookingsCallback(
    private val vm: HomeVM
) : (List<PendingCoordinates>) -> Unit {

    override fun invoke(coordinates: List<PendingCoordinates>) {
        vm.addHeatMap(coordinates)
    }
}
