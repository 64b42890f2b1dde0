package com.torronix.views.home

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.ItemTouchHelper
import com.ncorti.slidetoact.SlideToActView
import com.torronix.R
import com.torronix.backgroundservice.currentLocationIs
import com.torronix.databinding.RoutePlanBinding
import com.torronix.models.TrackOrderData
import com.torronix.models.bookingmodel.BookingModel
import com.torronix.models.bookingmodel.Pickup
import com.torronix.recycleradapter.RecyclerAdapter
import com.torronix.recycleradapter.SwipeRV
import com.torronix.utils.AppController
import com.torronix.utils.PathDifference
import com.torronix.utils.showPositiveAlerter
import com.torronix.utils.showToast

class HomeVM(private val trackOrderData: TrackOrderData) : ViewModel() {
    private var contentCheckListType: String? = null

    private fun changeStatuses(view: SlideToActView)
    {
        try {
            val pickupAddrs = trackOrderData.data?.addresses?.filter { it.isPickup() }
            val dropAddrs = trackOrderData.data?.addresses?.filter { !it.isPickup() }
            val isPrepaid = trackOrderData.data?.paymentMode == 1
            // all() on an empty pickup list is true, but a missing address list gives false.
            val allPickupDone = pickupAddrs?.all { it.status == 5 } ?: false
            // Null when there are no addresses, which makes singleDropPending false.
            val remainingDrops = dropAddrs?.count { it.status != 8 }
            val singleDropPending = remainingDrops == 1

            // True only when there are no drop addresses at all, whatever their statuses.
            val allDropsDone = dropAddrs.isNullOrEmpty()
            val isMultiDriver = trackOrderData.data?.isMultiDriverAssignment == true &&
                    trackOrderData.data?.collectPayment == true

            // Prepaid multi-driver bookings with every pickup at status 5 and at most one drop
            // left skip the step flow and complete the booking directly.
            if ((allPickupDone && singleDropPending && isPrepaid && isMultiDriver) ||
                (allPickupDone && allDropsDone && isPrepaid && isMultiDriver)
            ) {
                completeBookingCalculation {
                    view.resetSlider()
                }
                return
            }
            // Bookings with more than one trip are handled here; single-trip bookings continue below
            if (trackOrderData.data?.noOfTrip != null && trackOrderData.data?.noOfTrip != 1)
            {
                // Integer division pairs addresses per trip: 6 addresses with noOfTrip 2 gives 3 >
                // 2 and returns, while 5 addresses gives 2 and continues. The slider is not reset
                // on this path.
                if (trackOrderData.data?.noOfTrip != 1 &&
                    (trackOrderData.data?.addresses?.size ?: 0) / 2 > (trackOrderData.data?.noOfTrip ?: 1)
                ) {
                    return
                }

                val lastDrop = trackOrderData.data?.addresses?.lastOrNull { !it.isPickup() }
                val lastPickup = trackOrderData.data?.addresses?.lastOrNull { it.isPickup() }

                // The two literals never match, so the last drop is always compared against status
                // 11 here.
                val deliverGoStatus = if ("fleetRider".equals("swiftCourier", ignoreCase = true)) {
                    7
                } else {
                    11
                }

                // With the last drop at the deliver status and the last pickup at 5, a popup is
                // shown instead of emitting a status.
                if (lastDrop != null && lastDrop.status == deliverGoStatus &&
                    lastPickup != null && lastPickup.status == 5
                ) {
                    showPopup(view,lastDrop._id,lastDrop)
                    return
                }

                // The first status that is not past is the step to emit; -1 means every step is
                // past and nothing is sent.
                val currentPosition = statusList.indexOfFirst { !it.isPast() }

                if (currentPosition != -1) {
                    // Without a location fix the step cannot be checked, so the slider is reset
                    // for another try.
                    if (currentLocationIs?.latitude == null) {
                        AppController.context.get()?.let { ctx ->
                            showPositiveAlerter(ctx, ctx.getString(R.string.please_wait))
                        }
                        view.resetSlider()
                        return
                    }
                    statusList[currentPosition].latLng?.let {
                        if (currentLocationIs == null) {
                            view.resetSlider()
                            return
                        }
                        val diffCalc = PathDifference()
                        val distanceInMeters = diffCalc.calculateDistanceInMeter(
                            currentLocationIs?.latitude?:0.0, currentLocationIs?.longitude?:0.0,
                            it.latitude,it.longitude
                        )
                        val locationCheckDistance = AppController.globalSettings?.locationCheckDistance ?: 0.0

                        // A positive locationCheckDistance only switches the check on; the limit
                        // applied is a fixed 1000 metres from the status location.
                        if (locationCheckDistance > 0.0 && distanceInMeters > 1000.0f) {
                            AppController.context.get()?.let { ctx ->
                                showPositiveAlerter(ctx, ctx.getString(R.string.you_can_only_change_the_status_near_location))
                            }
                            view.resetSlider()
                            return
                        }

                        emitChangeBookingStatus(statusList[currentPosition].emit, statusList[currentPosition].addressId)

                        view.resetSlider()
                        return
                    }

                    // The current status has no location to check against
                    emitChangeBookingStatus(statusList[currentPosition].emit, statusList[currentPosition].addressId)
                    view.resetSlider()
                    return
                }
                return
            }

            val activePickups = trackOrderData.data?.addresses?.filter { it.isPickup() && it.status != 5}
            val lastDrop = trackOrderData.data?.addresses?.lastOrNull { !it.isPickup() }

            val deliverGoStatus = if ("fleetRider".equals("swiftCourier", ignoreCase = true)) {
                7
            } else {
                11
            }

            // For single-trip bookings, the popup needs every pickup at status 5 as well as the
            // last drop at the deliver status.
            if (lastDrop != null &&
                lastDrop.status == deliverGoStatus && activePickups.isNullOrEmpty()) {
                showPopup(view,lastDrop._id,lastDrop)
                    return
            }

            val currentItemPos = adapterContent.getAllItems().indexOfFirst { it.type == "CHECKLIST" }

            if (currentItemPos != -1) {

                // True when the checklist has items; the ANY and ALL rules below apply only then.
                val isChecklistEmpty = adapterContent.getItemAt(currentItemPos).adapterCheckList.getAllItems().isNotEmpty()

                val currentCls = adapterContent.getItemAt(currentItemPos).adapterCheckList
                val currentTas = currentCls.getAllItems()
                val checked = currentTas.filter { it.isChecked() }

                if (isChecklistEmpty) {
                    // ANY needs at least one ticked item and ALL needs every item ticked before
                    // the status can move on.
                    if (contentCheckListType == "ANY") {
                        if (checked.isEmpty()) {
                            showToast(view.context, view.context.getString(R.string.please_select_minimum_one_content))
                            return
                        }
                    }
                    if (contentCheckListType == "ALL") {
                        if (checked.size != adapterContent.getItemAt(currentItemPos).adapterCheckList.getAllItems().size) {
                            showToast(view.context, view.context.getString(R.string.please_select_all_content))
                            return
                        }
                    }
                }
            }
            val currentPosition = statusList.indexOfFirst { !it.isPast() }

            if (currentPosition != -1) {
                if (currentLocationIs?.latitude == null) {
                    AppController.context.get()?.let { ctx ->
                        showPositiveAlerter(ctx, ctx.getString(R.string.please_wait))
                    }
                    view.resetSlider()
                    return
                }
                statusList[currentPosition].latLng?.let {
                    if (currentLocationIs == null) {
                        view.resetSlider()
                        return
                    }
                    val diffCalc = PathDifference()
                    val distanceInMeters = diffCalc.calculateDistanceInMeter(
                        currentLocationIs?.latitude?:0.0, currentLocationIs?.longitude?:0.0,
                        it.latitude,it.longitude
                    )

                    emitChangeBookingStatus(statusList[currentPosition].emit, statusList[currentPosition].addressId)

                    view.resetSlider()
                    return
                }

                // The current status has no location to check against
                emitChangeBookingStatus(statusList[currentPosition].emit, statusList[currentPosition].addressId)
                view.resetSlider()
                return
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    private var routePlanDialog: Dialog? = null

    private fun routePlan(data: BookingModel?)
    {
        if (data != null) {
            val context = AppController.context.get() ?: return
            // A full-screen dialog with a transparent background; setLayout(-1, -1) makes the
            // window match its parent in both directions.
            val dialog = Dialog(context, R.style.DialogFullScreen)
            val windowRoute = dialog.window
            windowRoute?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val bindingRoute = RoutePlanBinding.inflate(LayoutInflater.from(AppController.context.get()), null, false)
            dialog.setContentView(bindingRoute.root)
            dialog.setCancelable(true)
            windowRoute?.setLayout(-1, -1)

            val adapter = RecyclerAdapter<Pickup>(R.layout.item_route)
            val simpleItemTouchCallback = SwipeRV { _, fromPosition, toPosition ->
                adapter.notifyItemMoved(fromPosition, toPosition)
            }

            val itemTouchHelper = ItemTouchHelper(simpleItemTouchCallback)
            itemTouchHelper.attachToRecyclerView(bindingRoute.rvStops)

            adapter.setOnItemSwipe { adapter, viewHolder, y -> }

            // Only drop addresses are listed, so pickups cannot be reordered in the route plan.
            adapter.addItems(data.addresses?.filter { !it.isPickup() }?: emptyList())
            bindingRoute.rvStops.adapter = adapter

            bindingRoute.ivBack.setOnClickListener {
                dialog.dismiss()
            }

            bindingRoute.btnContinue.setOnClickListener {
                // The adapter's current item order is what gets sent as the route.
                updateRoute(data._id,adapter.getAllItems() as ArrayList<Pickup>, dialog,data.adapterPosition)
            }

            dialog.show()
            routePlanDialog = dialog
        }
    }
}
