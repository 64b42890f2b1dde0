/*
 * Holds a vehicle record and its documents for list display and Serializable transfer. Its display
 * helpers read global settings or context strings, so they return null or false when those are
 * absent. isExpired parses each document's expiry timestamp against the current time.
 */
package com.torronix.models

import com.torronix.R
import com.torronix.recycleradapter.AbstractModel
import com.torronix.utils.AppController
import java.io.Serializable
import java.text.SimpleDateFormat

data class VehicleModel(
    var _id: String?,
    val color: String,
    val isBlocked: Boolean,
    val isDeleted: Boolean,
    var vehicleId: VehicleCategory,
    var vehicleRegistrationNo: String,
    val passengerCapacity: String,
    val driverVehicleImage: String,
    val make: String,
    var model: String?,
    var year: String?,
    val vehicleActiveLimits: String,
    var createdAt: String?,
    var isCurrent: Boolean = false,
    var isVerify: Boolean = false,
    var isRejected: Boolean = false,
    var isForBulkOrders: Boolean = false,
    var vehicleDocuments: List<VehicleDoc> = emptyList()
) : AbstractModel(), Serializable {

    fun checkEditVehicle() = AppController.globalSettings?.isEditVehicle == true

    /**
     * Yields null when AppController.context.get() gives no context.
     */
    fun showVerification() = if (isVerify)
        AppController.context.get()?.getString(R.string.verified_vehicle)
    else
        AppController.context.get()?.getString(R.string.not_verified)

    /**
     * A null globalSettings or supportedPlatforms gives false, not null.
     */
    fun showCapacity() = AppController.globalSettings?.supportedPlatforms?.contains("TAXI") == true

    fun document() : String {
        return if (vehicleDocuments.isEmpty()){
            "No"
        }else{
            "Yes"
        }
    }

     // True if any document with an expiry date is already past it.
     fun isExpired():Boolean{
         vehicleDocuments.filter { !it.expiryDate.isNullOrBlank() }.forEach {
             // The pattern treats Z as a literal, so the time is read in the device's default
             // zone; a string in another format makes parse throw ParseException.
             val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(it.expiryDate.toString())
             // A null date would count as time 0 and therefore as expired.
             if (System.currentTimeMillis()>(date?.time ?: 0L)){
                 return true
             }
         }
        return false
    }
}
