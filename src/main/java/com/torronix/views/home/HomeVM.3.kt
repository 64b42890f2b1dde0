package com.torronix.views.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.ncorti.slidetoact.SlideToActView
import com.torronix.backgroundservice.currentLocationIs
import com.torronix.databinding.DigitalSignBinding
import com.torronix.models.TrackOrderData
import com.torronix.utils.AppController
import com.torronix.utils.PathDifference
import com.zendrive.sdk.insurance.ZendriveInsurance
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Drives booking status changes from location updates and starts the insurance drive periods tied
 * to them. It holds the signature binding handed to it.
 */
class HomeVM : ViewModel() {
    private val OUTER_LOCATION_DISTANCE: Int
    private val LOCATION_DISTANCE: Int
    private var isShowingPopup = false
    private var digitalBinding: DigitalSignBinding? = null
    private val trackOrderData: TrackOrderData

    // Moves the booking to its next status once the driver is close enough to the next stop
    fun handleAutomation(
        view: SlideToActView,
        latLng: LatLng
    ) {
        try {
            // While the popup is up, no automatic step runs. The location updates that keep
            // arriving are simply ignored.
            if (isShowingPopup) {
                return
            }
            // A noOfTrip other than null or 1 takes the multi-trip branch. Null or 1 falls through
            // to the single-trip rules below.
            if (trackOrderData.data?.noOfTrip != null && trackOrderData.data?.noOfTrip != 1) {
                // Integer division counts address pairs. For example, 6 addresses with noOfTrip 2
                // gives 3 > 2 and returns, while 5 addresses gives 2 and continues. A noOfTrip of
                // 0 skips this check.
                if (trackOrderData.data?.noOfTrip != 0 && ((trackOrderData.data?.addresses?.size
                        ?: 0) / 2) > (trackOrderData.data?.noOfTrip ?: 1)
                ) {
                    return
                }
                val lastDrop = trackOrderData.data?.addresses?.findLast { !it.isPickup }
                val lastPickup = trackOrderData.data?.addresses?.findLast { it.isPickup }
                // With these literals the comparison is false, so statusPickup is always 11.
                val statusPickup = if ("teksiDriver".equals("beeDeliver", true)) 7 else 11
                // When the last drop is at status 11 and the last pickup at 5, only the popup can
                // happen. The method returns here even when the driver is too far away.
                if (lastDrop != null && lastDrop.status == statusPickup && lastPickup != null && lastPickup.status == 5) {
                    if (PathDifference().calculateDistanceInMeter(
                            latLng.latitude, latLng.longitude, lastDrop.latitude,
                            lastDrop.longitude
                        ) < LOCATION_DISTANCE
                    )
                        showPopup(view, lastDrop._id, lastDrop)
                    return
                }
                // The first entry not yet past is the next step to automate. -1 means every step
                // is done.
                val nextIndex = getStatusList().indexOfFirst { !it.isPast }
                if (nextIndex != -1) {
                    // Nothing is automated until the background location is known, even though
                    // distances use the latLng passed in.
                    if (currentLocationIs?.latitude == null) {
                        return
                    }
                    if (getStatusList()[nextIndex].latLng != null) {
                        if (currentLocationIs == null) {
                            return
                        }
                        // The status code decides how close the driver has to be
                        when (getStatusList()[nextIndex].emit) {
                            // Status 5 uses the tighter LOCATION_DISTANCE. Statuses 4 and 11 use
                            // OUTER_LOCATION_DISTANCE, and 3 and 7 need no distance at all.
                            5 -> {
                                if (PathDifference().calculateDistanceInMeter(
                                        latLng.latitude,
                                        latLng.longitude,
                                        getStatusList()[nextIndex].latLng?.latitude ?: 0.0,
                                        getStatusList()[nextIndex].latLng?.longitude ?: 0.0
                                    ) < LOCATION_DISTANCE
                                ) {
                                    emitChangeBookingStatus(
                                        getStatusList()[nextIndex].emit,
                                        getStatusList()[nextIndex].addressId,
                                        true
                                    )
                                }
                            }

                            4, 11 -> {
                                if (PathDifference().calculateDistanceInMeter(
                                        latLng.latitude,
                                        latLng.longitude,
                                        getStatusList()[nextIndex].latLng?.latitude ?: 0.0,
                                        getStatusList()[nextIndex].latLng?.longitude ?: 0.0
                                    ) < OUTER_LOCATION_DISTANCE
                                ) {
                                    emitChangeBookingStatus(
                                        getStatusList()[nextIndex].emit,
                                        getStatusList()[nextIndex].addressId,
                                        true
                                    )
                                }
                            }

                            3, 7 -> {
                                emitChangeBookingStatus(
                                    getStatusList()[nextIndex].emit,
                                    getStatusList()[nextIndex].addressId,
                                    true
                                )
                            }
                        }
                    }
                }

            } else {
                // These are pickups not yet at status 5. Null or empty means every pickup is done.
                val notPickUp =
                    trackOrderData.data?.addresses?.filter { it.isPickup && it.status != 5 }
                val lastDrop = trackOrderData.data?.addresses?.findLast { !it.isPickup }
                val statusPickup = if ("teksiDriver".equals("beeDeliver", true)) 7 else 11
                // Here the popup needs every pickup at status 5, not just the last one.
                if (lastDrop != null && lastDrop.status == statusPickup && notPickUp.isNullOrEmpty()) {
                    if (PathDifference().calculateDistanceInMeter(
                            latLng.latitude, latLng.longitude, lastDrop.latitude,
                            lastDrop.longitude
                        ) < LOCATION_DISTANCE
                    )
                        showPopup(view, lastDrop._id, lastDrop)
                    return
                }
                val nextIndex = getStatusList().indexOfFirst { !it.isPast }
                // This branch keeps the same status-to-radius rules as the multi-trip one above.
                if (nextIndex != -1 && currentLocationIs != null) {
                    if (currentLocationIs?.latitude != null && getStatusList()[nextIndex].latLng != null) {

                        // The status code decides how close the driver has to be
                        when (getStatusList()[nextIndex].emit) {
                            5 -> {
                                if (PathDifference().calculateDistanceInMeter(
                                        latLng.latitude,
                                        latLng.longitude,
                                        getStatusList()[nextIndex].latLng?.latitude ?: 0.0,
                                        getStatusList()[nextIndex].latLng?.longitude ?: 0.0
                                    ) < LOCATION_DISTANCE
                                ) {
                                    emitChangeBookingStatus(
                                        getStatusList()[nextIndex].emit,
                                        getStatusList()[nextIndex].addressId,
                                        true
                                    )
                                }
                            }

                            4, 11 -> {
                                if (PathDifference().calculateDistanceInMeter(
                                        latLng.latitude,
                                        latLng.longitude,
                                        getStatusList()[nextIndex].latLng?.latitude ?: 0.0,
                                        getStatusList()[nextIndex].latLng?.longitude ?: 0.0
                                    ) < OUTER_LOCATION_DISTANCE
                                ) {
                                    emitChangeBookingStatus(
                                        getStatusList()[nextIndex].emit,
                                        getStatusList()[nextIndex].addressId,
                                        true
                                    )
                                }
                            }

                            3, 7 -> {
                                emitChangeBookingStatus(
                                    getStatusList()[nextIndex].emit,
                                    getStatusList()[nextIndex].addressId,
                                    true
                                )
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure is only logged. That update is skipped, and the next location update
            // tries again.
            e.printStackTrace()
        }
    }


    /**
     * The flag is checked again inside the coroutine because the popup may have opened between the
     * call and the launch.
     */
    private fun emitChangeBookingStatus(
        status: Int,
        addressId: String? = null,
        fromAutomation: Boolean = false
    ): Job = viewModelScope.launch {
        // Status changes are held back while the popup is showing
        if (isShowingPopup) {
            return@launch
        }
        // The only work done for a status change is starting the insurance drive period.
        handleThirdPartyZenDrive(status)
    }

    /**
     * Status 11 starts period 3 and status 3 starts period 2. Every other status does nothing
     * here.
     */
    private fun handleThirdPartyZenDrive(status: Int) {
        when (status) {
            11 -> {
                // If the context yields null, no drive is started. If loginData is null,
                // toString() passes the text "null" as the driver id.
                AppController.context.get()?.let {
                    ZendriveInsurance.startDriveWithPeriod3(
                        it, AppController.loginData?.driverNo.toString(),
                        AppController.insuranceCallback
                    )
                }
            }
            3 -> {
                AppController.context.get()?.let {
                    ZendriveInsurance.startDriveWithPeriod2(
                        it, AppController.loginData?.driverNo.toString(),
                        AppController.insuranceCallback
                    )
                }
            }
        }

    }

    fun getDigitalBinding(): DigitalSignBinding? {
        return digitalBinding
    }

    fun setDigitalBinding(digitalBinding: DigitalSignBinding?) {
        this.digitalBinding = digitalBinding
    }
}
