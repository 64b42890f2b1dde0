package com.torronix.utils

import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.torronix.R
import java.util.Locale

/**
 * Opens turn-by-turn directions in the maps app (or the browser).
 */
fun navigateToMap(context: Context, from: LatLng, to: LatLng) {
    val url = "https://www.google.com/maps/dir/?api=1&origin=${from.latitude},${from.longitude}" +
            "&destination=${to.latitude},${to.longitude}&travelmode=driving"
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/**
 * Draws the leg from [from] to [to] on [map], fits both in view and hands the straight-line
 * distance in metres to [callback].
 */
fun showPath(context: Context, from: LatLng, to: LatLng, map: GoogleMap?, callback: (distanceInMeter: Float) -> Unit) {
    map?.apply {
        addPolyline(PolylineOptions().add(from, to).color(ContextCompat.getColor(context, R.color.colorPrimary)))
        addMarker(MarkerOptions().position(to))
        animateCamera(CameraUpdateFactory.newLatLngBounds(LatLngBounds.builder().include(from).include(to).build(), 100))
    }
    callback(PathDifference().calculateDistanceInMeter(from.latitude, from.longitude, to.latitude, to.longitude))
}

fun GoogleMap.clearMap() = clear()

@Suppress("DEPRECATION")
private fun addressOf(context: Context, lat: Double, lng: Double): Address? =
    runCatching { Geocoder(context, Locale.getDefault()).getFromLocation(lat, lng, 1)?.firstOrNull() }.getOrNull()

/**
 * The address line for a position, or "" when the geocoder finds none.
 */
fun getNameFromLatLong(context: Context, latitude: Double, longitude: Double): String =
    addressOf(context, latitude, longitude)?.getAddressLine(0) ?: ""

/**
 * [result] is called only when the geocoder finds an address.
 */
fun Context.findAddressFromLatLng(lat: Double, lng: Double, result: (address: Address, fullAddress: String) -> Unit) {
    addressOf(this, lat, lng)?.let { result(it, it.getAddressLine(0) ?: "") }
}

/**
 * Splits a phone number into its calling code ("+91") and national number; a number without "+"
 * is read as one of the device's country.
 */
fun getNumberAndCountryCode(context: Context, phone: String, result: (code: String, number: String) -> Unit) {
    val util = PhoneNumberUtil.getInstance()
    runCatching { util.parse(phone, context.resources.configuration.locales[0].country) }.getOrNull()?.let {
        result("+${it.countryCode}", util.getNationalSignificantNumber(it))
    }
}
