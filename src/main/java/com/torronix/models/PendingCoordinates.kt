package com.torronix.models

/**
 * A pending booking's addresses for the heat map; coordinates are [longitude, latitude].
 */
data class PendingCoordinates(val addresses: List<PendingAddress?>? = null) {
    data class PendingAddress(val location: PendingLocation = PendingLocation())

    data class PendingLocation(val coordinates: List<Double> = emptyList())
}
