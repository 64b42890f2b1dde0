// Stand-in for Locus (com.birjuvachhani:locus-android), which no registry serves: only the calls the
// app makes, backed by the platform LocationManager. Unlike the library it asks for no permission;
// without one it reports no location.
package com.birjuvachhani.locus

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper

object Locus {
    private var updates: Pair<LocationManager, LocationListener>? = null

    /**
     * Answers later on the main thread, as the library does, with the newest last-known location
     * of the enabled providers.
     */
    fun getCurrentLocation(context: Context, onResult: (LocusResult) -> Unit) {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val location = try {
            manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        } catch (e: SecurityException) {
            null
        }
        Handler(Looper.getMainLooper()).post { onResult(LocusResult(location)) }
    }

    /** Replaces any running updates; results arrive on the main thread. */
    fun startLocationUpdates(context: Context, onResult: (LocusResult) -> Unit) {
        stopLocationUpdates()
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val listener = LocationListener { onResult(LocusResult(it)) }
        try {
            manager.getProviders(true).filter { it != LocationManager.PASSIVE_PROVIDER }.forEach {
                manager.requestLocationUpdates(it, 5000L, 0f, listener, Looper.getMainLooper())
            }
            updates = manager to listener
        } catch (e: SecurityException) {
            onResult(LocusResult(null))
        }
    }

    fun stopLocationUpdates() {
        updates?.let { (manager, listener) -> manager.removeUpdates(listener) }
        updates = null
    }
}

class LocusResult(val location: Location?)
