package com.torronix.utils

import android.location.Location

class PathDifference {

    /**
     * Distance along the earth's surface between two positions, in metres.
     */
    fun calculateDistanceInMeter(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Float {
        val results = FloatArray(1)
        Location.distanceBetween(lat1, lng1, lat2, lng2, results)
        return results[0]
    }
}
