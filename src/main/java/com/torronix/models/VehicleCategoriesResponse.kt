/*
 * Pairs the vehicle categories and makes from getVehicleCategories; either list may be null.
 */
package com.torronix.models

data class VehicleCategoriesResponse(
    val vehicleCategories: ArrayList<VehicleCategory>? = null,
    val vehicleMakes: List<VehicleMake>? = null
)
