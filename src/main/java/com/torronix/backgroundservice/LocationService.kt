package com.torronix.backgroundservice

import android.app.Service
import android.content.Intent
import android.location.Location
import android.os.IBinder

import com.birjuvachhani.locus.Locus
import com.google.android.gms.maps.model.LatLng
import com.torronix.pref.PreferenceFile
import com.torronix.pref.driverOnlineStatus
import com.torronix.sockethelper.SocketHelper
import com.torronix.utils.AppController

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * The device's latest position, kept by [LocationService]; null until its first fix.
 */
var currentLocationIs: LatLng? = null

/**
 * Follows the device's location while running: keeps currentLocationIs and
 * AppController.lastLocation current and, while the driver is online, sends each fix to the server.
 * Every start restarts the updates, so starting it again after location permission is granted
 * takes effect.
 */
@AndroidEntryPoint(Service::class)
class LocationService : Hilt_LocationService() {

    @Inject
    lateinit var preferenceFile: PreferenceFile

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Locus.startLocationUpdates(this) { result ->
            result.location?.let { onLocation(it) }
        }
        return START_STICKY
    }

    private fun onLocation(location: Location) {
        currentLocationIs = LatLng(location.latitude, location.longitude)
        AppController.lastLocation.value = location
        if (preferenceFile.retrieveBoolKey(driverOnlineStatus) == true) {
            SocketHelper.emitLatLong(location.latitude, location.longitude, location.bearing, null)
        }
    }

    override fun onDestroy() {
        Locus.stopLocationUpdates()
        super.onDestroy()
    }
}
