/*
 * Loads the driver's ongoing bookings for `vm.page` and pushes them into the `HomeVM`. In
 * online-toggle mode the list goes straight to the callback and the adapter is left alone.
 * Otherwise it fills or extends the adapter, updates the paging and empty-state flags, and, when
 * there are no ongoing bookings and multi-booking is off, starts loading pending bookings near the
 * current location. Earnings and distance labels are refreshed from the same response in both
 * modes. On failure the page counter is rolled back so a retry asks for the same page.
 */
package com.torronix.views.home

import com.torronix.R
import com.torronix.backgroundservice.currentLocationIs
import com.torronix.models.BaseResponse
import com.torronix.models.bookingmodel.BookingModel
import com.torronix.models.bookingmodel.df
import com.torronix.networkcalls.ApiProcessor
import com.torronix.networkcalls.RetrofitApi
import com.torronix.utils.AppController
import com.torronix.utils.getNameFromLatLong
import retrofit2.Response

class GetOngoingBookingProcessor(
    private val auth: String, private val vm: HomeVM,private val forOnlineToggle:Boolean,
    private val returnData:(models: List<BookingModel>) -> Unit
) :
    ApiProcessor<Response<BaseResponse<ArrayList<BookingModel>, Double>>> {
    override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<BaseResponse<ArrayList<BookingModel>, Double>> {

        return retrofitApi.getOngoingBooking(auth, page = vm.page)
    }

    override fun onResponse(res: Response<BaseResponse<ArrayList<BookingModel>, Double>>) {
        val response = res.body();
        vm.trackOrderData.isLoading.set(false)

        // The heat map is refreshed from the last known location whenever a response arrives, even
        // if its body is null.
        currentLocationIs?.let { loc ->
            vm.pendingCoordinates(loc.latitude, loc.longitude) {
                vm.addHeatMap(it)
            }
        }
        if (response != null) {
            if (forOnlineToggle) {
                returnData(response.data.orEmpty())
            } else {
                response.data?.forEach {
                    it.gotoLocation = true
                }
                // Page 1 replaces the adapter contents; later pages append to them.
                if (vm.page == 1) {
                    vm.adapter.addItems(response.data.orEmpty())
                } else {
                    vm.adapter.appendItems(response.data.orEmpty())
                }
                // The list is treated as finished when the requested page equals the server's page
                // count; for example, page 3 of 3 sets `isLast`.
                vm.isLast = vm.page == response.pageCount
                vm.trackOrderData.noData.set(vm.adapter.allItems.isNullOrEmpty())
                vm.trackOrderData.isLoading.set(false)
                // This requires an explicit false, so missing global settings never trigger the
                // pending-bookings fallback.
                if (response.data.isNullOrEmpty() && AppController.globalSettings?.multiBookingAccept == false) {
                    currentLocationIs?.let { loc ->
                        vm.addressName.set(
                            AppController.context.get()?.let { con ->
                                getNameFromLatLong(
                                    con,
                                    loc.latitude,
                                    loc.longitude
                                )
                            } ?: "")
                        // The location is stored on the VM before `getPendingBookings()` is
                        // called.
                        vm.locationToFetch = loc
                        vm.getPendingBookings()
                    }
                }
            }
            // The text is built from the label, the currency symbol and the formatted payload. A
            // missing currency uses "$", and a null payload shows as `df.format(0)`.
            AppController.context.get()?.let { con ->
                vm.trackOrderData.earnings.set(
                    con.getString(R.string.today_s_earnings) + (AppController.globalSettings?.currency
                        ?: "$") + df.format(
                        response.payload ?: 0
                    )
                )
                // A missing or blank distance unit falls back to "KM".
                val distanceUnit =
                    AppController.globalSettings?.distanceUnit?.ifBlank { "KM" } ?: "KM"
                vm.trackOrderData.distance.set(
                    con.getString(R.string.total_distance) + df.format(
                        response.distance ?: 0.0
                    ) + " $distanceUnit"
                )
            }
        }
    }

    override fun onError(message: String, responseCode: Int) {
        super.onError(message, responseCode)
        vm.trackOrderData.isLoading.set(false)
        // Decrementing undoes the page increment made before a load-more request. Page 1 is never
        // lowered below 1.
        if (vm.page > 1) {
            vm.page -= 1
        }
    }
}
