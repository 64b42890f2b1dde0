/*
 * Loads bookings waiting to be accepted near a given coordinate, filtered by the VM's price and
 * distance settings, and fills the `HomeVM` adapter page by page. Each result is tagged with
 * response-level flags, and the earnings and distance labels are refreshed from the same response.
 * On failure the page counter rolls back so the same page is requested again.
 */
package com.torronix.views.home

import com.google.android.gms.maps.model.LatLng
import com.torronix.R
import com.torronix.models.BaseResponse
import com.torronix.models.bookingmodel.BookingModel
import com.torronix.models.bookingmodel.df
import com.torronix.networkcalls.ApiProcessor
import com.torronix.networkcalls.RetrofitApi
import com.torronix.utils.AppController
import retrofit2.Response

class GetPendingBookingsProcessor(
    private val latLong: LatLng, private val vm: HomeVM, private val auth: String
) : ApiProcessor<Response<BaseResponse<ArrayList<BookingModel>, Double>>> {

    /**
     * The third and fourth arguments are fixed. A blank or whitespace-only distance filter is sent
     * as null, not as an empty string.
     */
    override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<BaseResponse<ArrayList<BookingModel>, Double>> {
        return retrofitApi.getPendingBookings(
            auth,
            latLong.latitude,
            latLong.longitude,
            20,
            true,
            vm.priceHigh,
            vm.distance?.trim()?.ifBlank { null },
            page = vm.page
        )
    }

    override fun onResponse(res: Response<BaseResponse<ArrayList<BookingModel>, Double>>) {
        vm.trackOrderData.isLoading.set(false)
        val response = res.body();
        // The heat map refresh runs for every response, including a null body.
        vm.pendingCoordinates(latLong.latitude, latLong.longitude) {
            vm.addHeatMap(it)
        }
        val data = response?.data
        // If the body or its data is null, nothing beyond the loading flag and heat map is
        // updated.
        if (response != null && data != null) {
            data.forEach {
                it.doNotIgnore = response.doNotIgnore
                // The response-level flags are copied onto every booking, and a missing
                // `showPricing` becomes 0.
                it.showPricing = response.showPricing ?: 0
            }
            if (vm.page == 1) {
                vm.adapter.addItems(data)
            } else {
                vm.adapter.appendItems(data)
            }
            // Paging ends when the requested page equals the page count.
            vm.isLast = vm.page == response.pageCount
            vm.trackOrderData.isLoading.set(false)
            vm.trackOrderData.noData.set(vm.adapter.allItems.isNullOrEmpty())
            // Same label format as the ongoing-bookings load: a missing currency becomes "$", a
            // null payload or distance is formatted as 0, and the unit defaults to "KM".
            AppController.context.get()?.let { con ->
                vm.trackOrderData.earnings.set(
                    con.getString(R.string.today_s_earnings) + (AppController.globalSettings?.currency
                        ?: "$") + df.format(
                        response.payload ?: 0
                    )
                )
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
        // Only pages above 1 are rolled back, so a failed first load keeps page 1.
        if (vm.page > 1) {
            vm.page -= 1
        }
    }
}
