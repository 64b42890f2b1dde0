/*
 * Handles a request to change a booking's status and reports it to the server over the socket
 * event "bookingStatusChange" as a JSON object with the booking id, address id and status. First
 * it picks the feedback: a log line for automated calls, no alert for the listed progress
 * statuses, and a positive alert for any other status. For the two statuses that need
 * confirmation, the emit happens only inside the confirmation popup's callback. Every other status
 * is sent at once.
 */
package com.torronix.views.home

import android.util.Log
import com.torronix.BuildConfig
import com.torronix.R
import com.torronix.models.ARRIVED_AT_DROP_OFF
import com.torronix.models.ARRIVED_AT_PICKUP
import com.torronix.models.COMPLETED
import com.torronix.models.PICKED
import com.torronix.models.PICKED_ALL
import com.torronix.models.getPopUpText
import com.torronix.sockethelper.SocketHelper
import com.torronix.utils.AppController
import com.torronix.utils.isLoggingEnabled
import com.torronix.utils.showPositiveAlerter
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

fun HomeVM.emitChangeBookingStatus(
    scope: CoroutineScope,
    fromAutomation: Boolean = false,
    status: Int,
    addressId: String
) {
    // This `when` only chooses the user feedback; every branch falls through to the sending logic
    // below.
    when {
        fromAutomation -> {
            if (isLoggingEnabled()) {
                Log.e(scope.javaClass.simpleName, "emitChangeBookingStatus: $status $addressId")
            }
        }

        // Automated calls never reach this branch, so an automated call with one of these statuses
        // still only logs.
        status == PICKED || status == PICKED_ALL || status == ARRIVED_AT_PICKUP || status == ARRIVED_AT_DROP_OFF || status == COMPLETED -> {
            // No alert for these statuses
        }

        else -> {
            AppController.context.get()?.let { context ->
                context.showPositiveAlerter(context.getString(R.string.direction_available))
            }
        }
    }
    // Statuses 5 and 8 need a confirmation popup before the change is sent
    if (status == PICKED_ALL || status == COMPLETED) {
        // While a popup is already showing, nothing is emitted and the function still returns, so
        // repeated taps cannot queue duplicate confirmations.
        if (!isShowingPopup) {
            // Gives a singular label for the fallback message. For example, "Bookings" becomes
            // "Booking", and a blank or missing module name becomes "Booking".
            var bookingName = (AppController.globalSettings?.modules?.booking ?: "").ifBlank { "Booking" }
            if (bookingName.endsWith("s")) {
                bookingName = bookingName.substring(0, bookingName.length - 1)
            }
            val msg = AppController.context.get()?.let {
                if (status == PICKED_ALL) {
                    getPopUpText(it, PICKED_ALL, trackOrderData.data?.moduleKey)
                        .ifBlank {
                            home?.binding?.root!!.context.getString(
                                R.string.are_you_sure_you_have_picked_the_order,
                                bookingName
                            )
                        }
                } else {
                    // A blank text becomes null here, so the popup gets a null message when no
                    // text is configured for this status.
                    getPopUpText(it, COMPLETED, trackOrderData.data?.moduleKey)
                        .ifBlank { null }
                }
            }
            // This is null when no address in the current booking has the given id; the popup
            // receives it as is.
            val address = trackOrderData.data?.addresses?.firstOrNull {
                it._id == addressId
            }
            showStatusConfirmPopup(
                home?.binding?.root!!,
                msg,
                address
            ) { _, _, _ ->
                val json = JSONObject()
                json.put("id", trackOrderData.data?._id)
                json.put("addressId", addressId)
                json.put("status", status)
                SocketHelper.emit("bookingStatusChange", json)
            }
        }
        // Returning stops the immediate emit below, so a confirmable status is only ever sent from
        // the popup callback.
        return
    }
    val json = JSONObject()
    json.put("id", trackOrderData.data?._id)
    json.put("addressId", addressId)
    json.put("status", status)
    // The third-party handler runs only for builds whose application id contains the checked
    // package name. It runs before the emit.
    if (BuildConfig.APPLICATION_ID.contains("com.blynkrdriver", ignoreCase = true)) {
        handleThirdPartyZenDrive(status)
    }
    SocketHelper.emit("bookingStatusChange", json)
}
