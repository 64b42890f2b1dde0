/*
 * A vehicle make with only its name, as listed in VehicleCategoriesResponse.
 */
package com.torronix.models

data class VehicleMake(val name: String? = null)
