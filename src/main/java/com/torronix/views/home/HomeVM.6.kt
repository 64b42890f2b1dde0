package com.torronix.views.home

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.torronix.R
import com.torronix.backgroundservice.getCurrentLocationIs
import com.torronix.models.TrackOrderData
import com.torronix.models.bookingmodel.BookingModel
import com.torronix.models.bookingmodel.Pickup
import com.torronix.utils.AppController
import com.torronix.utils.navigateWithId

class HomeVM : ViewModel() {

    private var home: Home? = null
    private var isLoading = false
    private val gson : Gson = GsonBuilder().create()
    private val trackOrderData = TrackOrderData()

    /**
     * Fills the tracking data for a booking and routes the screen to the matching state.
     */
    fun setData(bookingModel: BookingModel, fromDetails: Boolean = false) {
        // Drawer stays locked while a booking is being shown.
        AppController.navListener?.isLockDrawer(true)

        // The heat map is only requested when a current location is available.
        getCurrentLocationIs()?.run {
            pendingCoordinates(latitude, longitude) { res ->

                addHeatMap(res)
            }
        }

        // A booking whose first pickup address has status 1 goes straight to order details instead
        // of the tracking view, unless the caller came from the details screen.
        if (!fromDetails && bookingModel.addresses?.firstOrNull {
                it.isPickup
            }?.status == 1) {
            trackOrderData.trackOrder.set(false)
            trackOrderData.noData.set(false)
            // Must be set before the bundle is built, since both "accept" and "pickup" are derived
            // from it; here "accept" is always false and "pickup" true.
            bookingModel.gotoLocation = true
            trackOrderData.isLoading.set(false)
            // Navigation happens only while a Home view with a binding is attached.
            home?.binding?.root?.let {
                Bundle().apply {
                    putBoolean("accept", !bookingModel.gotoLocation)
                    // The whole booking travels to the details screen as JSON in the bundle.
                    putString("booking", gson.toJson(bookingModel))
                    putBoolean("pickup", bookingModel.gotoLocation)

                }.also { bundle ->
                    it.navigateWithId(
                        R.id.action_home2_to_orderDetails2,
                        bundle
                    )
                }
            }
        } else {
            trackOrderData.trackOrder.set(true)
            trackOrderData.noData.set(false)
            trackOrderData.isLoading.set(false)
            if ("teksiDriver".equals("beeDeliver",true)){
                // chat follows the status of the first pickup address
                trackOrderData.isChat.set(bookingModel.addresses?.firstOrNull {
                     it.isPickup
                }?.status == 5)
            }else{
                trackOrderData.isChat.set(bookingModel.isChatRequired &&
                        (bookingModel.isTaxi || bookingModel.items?.isNotEmpty() == true))
            }

            trackOrderData.bookingModel.set(bookingModel)
            trackOrderData.data = bookingModel
            // A missing job id shows as "0".
            trackOrderData.orderNo.set((trackOrderData.data?.jobId ?: 0).toString())
            trackOrderData.orderRefNumber.set((trackOrderData.data?.metaData?.orderNo ?: 0).toString())
            // The reference number is shown only when the order number is non-blank.
            trackOrderData.showRefOrderNo.set(!trackOrderData.data?.metaData?.orderNo.isNullOrBlank())

            // Addresses with status 5 or 8 are left out; the first remaining one drives the label.
            val pendingList =
                trackOrderData.data?.addresses?.filter { it.status != 5 && it.status != 8 }
            val activity = AppController.context.get()
            // The label needs a context for string resources; without one, or with nothing
            // pending, it is cleared.
            if (pendingList.isNullOrEmpty() || activity == null) {
                trackOrderData.countAddress.set("")
            } else {
                val address = pendingList[0]
                val addressList = trackOrderData.data?.addresses

                val moduleTrips = trackOrderData.data?.noOfTrip
                if (address.isPickup) {
                    when {
                        moduleTrips == 1 -> {
                            trackOrderData.countAddress.set(
                                String.format(
                                    "(%s)",
                                    activity.getString(R.string.pickup_from)
                                )
                            )
                        }
                        (moduleTrips ?: 1) > 1 -> {
                            // Trip number assumes addresses run in pickup/drop pairs, one pair per
                            // trip: index 0 or 1 gives trip 1, index 4 gives trip 3. A null list
                            // falls back to index 1, and indexOf's -1 (not found) also yields trip
                            // 1 because integer division truncates toward zero.
                            val trip = ((addressList?.indexOf(address) ?: 1) / 2 + 1)
                            trackOrderData.countAddress.set(
                                String.format(
                                    "(%s %s)",
                                    activity.getString(R.string.pickup_from),
                                    activity.getString(R.string.trip_count, trip.toString())
                                )
                            )
                        }
                    }
                } else {
                    when {
                        moduleTrips == 1 -> {
                            when {
                                addressList?.size == 2 -> {
                                    trackOrderData.countAddress.set(
                                        String.format(
                                            "(%s)",
                                            activity.getString(R.string.dropOff)
                                        )
                                    )
                                }
                                (addressList?.size ?: 2) > 2 -> {
                                    // Drops are numbered by list position, so with a single pickup
                                    // at index 0 the first drop reads "(dropOff 1)".
                                    trackOrderData.countAddress.set(
                                        String.format(
                                            "(%s %s)",
                                            activity.getString(R.string.dropOff),
                                            addressList?.indexOf(address) ?: 1
                                        )
                                    )
                                }
                            }
                        }
                        (moduleTrips ?: 1) > 1 -> {
                            val trip = ((addressList?.indexOf(address) ?: 1) / 2 + 1)
                            trackOrderData.countAddress.set(
                                String.format(
                                    "(%s %s)",
                                    activity.getString(R.string.dropOff),
                                    activity.getString(R.string.trip_count, trip.toString())
                                )
                            )
                        }
                    }

                }
            }

            trackOrderData.userImage.set(trackOrderData.data?.fetchUserImage() ?: "")
            trackOrderData.userName.set(trackOrderData.data?.fetchUserName() ?: "")
            trackOrderData.userPhone.set(trackOrderData.data?.fetchUserPhone() ?: "")

            val pickupAddress = trackOrderData.data?.addresses?.filter { it.isPickup }
            val dropAddress = trackOrderData.data?.addresses?.filter { !it.isPickup }


            if (pickupAddress?.all { it.status == 5 } == true && dropAddress.isNullOrEmpty()) {
                // Status -1 marks the state where every pickup has status 5 and there are no
                // drops; the map centres on the first pickup.
                setStatuses(
                    -1,
                    true,
                    "",
                    LatLng(pickupAddress[0].latitude, pickupAddress[0].longitude),
                   bookingModel.moduleKey
                )
                // Early return also skips the booking id assignment below.
                return
            } else {
                // Multi-trip bookings walk addresses in list order and act on the first one still
                // pending, pickup or drop. Single-trip bookings finish every pickup before any
                // drop.
                if (trackOrderData.data?.noOfTrip!=null && trackOrderData.data?.noOfTrip != 1){
                    val addressList = trackOrderData.data?.addresses?:emptyList<Pickup>()
                    for(i in 0 until addressList.size){
                        val address = addressList[i]
                        if (address.isPickup && address.status != 5){

                            showPopupForCare(address.content)
                            // Adds this address's content to the adapter, using an empty list when
                            // there is none.
                            getAdapterContent().addItems(address.content ?: arrayListOf())
                            addIfCheckListOrFilePresentInContent( address.content )
                            setStatuses(
                                address.status,
                                true,
                                address._id,
                                LatLng(address.latitude, address.longitude),
                                bookingModel.moduleKey
                            )
                            trackOrderData.addressToShow.set(
                                address.locationString()
                            )
                            // Returning here skips the booking id assignment at the end of the
                            // method.
                            return
                        }else if(!address.isPickup && address.status !=8){

                            showPopupForCare(address.content)
                            getAdapterContent().addItems(address.content ?: arrayListOf())
                            addIfCheckListOrFilePresentInContent( address.content )
                            setStatuses(
                                address.status,
                                false,
                                address._id,
                                LatLng(address.latitude, address.longitude),
                                bookingModel.moduleKey
                            )
                            trackOrderData.addressToShow.set(
                                address.locationString()
                            )
                            return
                        }
                    }
                }else{
                    val pickup = trackOrderData.data?.addresses?.filter {
                        it.isPickup && it.status != 5
                    }

                    if (!pickup.isNullOrEmpty()) {
                        showPopupForCare(pickup[0].content)
                        getAdapterContent().addItems(pickup[0].content ?: arrayListOf())
                        addIfCheckListOrFilePresentInContent( pickup[0].content )
                        setStatuses(
                            pickup[0].status,
                            true,
                            pickup[0]._id,
                            LatLng(pickup[0].latitude, pickup[0].longitude),
                            bookingModel.moduleKey
                        )
                        trackOrderData.addressToShow.set(
                            pickup[0].locationString()
                        )
                    } else {
                        val drop = trackOrderData.data?.addresses?.filter {
                            !it.isPickup && it.status != 8
                        }
                        if(!drop.isNullOrEmpty()){

                        showPopupForCare(drop[0].content)
                        getAdapterContent().addItems(drop[0].content ?: arrayListOf())
                        addIfCheckListOrFilePresentInContent( drop[0].content )
                        setStatuses(
                            drop[0].status, false, drop[0]._id, LatLng(
                                drop[0].latitude,
                                drop[0].longitude
                            ), bookingModel.moduleKey
                        )
                        trackOrderData.addressToShow.set(
                            drop[0].locationString()
                        )
                        }
                    }
                }

            }
            // Reached only on the single-trip path or when no pending address was found in the
            // multi-trip loop; a null id becomes "".
            trackOrderData.id = trackOrderData.data?._id ?: ""
        }

    }

}
