package com.torronix.views.home

import com.torronix.models.BaseResponse
import com.torronix.models.PendingCoordinates
import com.torronix.networkcalls.ApiProcessor
import com.torronix.networkcalls.RetrofitApi
import retrofit2.Response

/**
 * Loads the coordinates of the pending bookings around a point. A received list is kept in the
 * view model's cache before it goes to [list]; on failure the cache stays unset, so the next call
 * asks again.
 */
class PendingCoordinatesProcessor(
    private val auth: String,
    private val latitude: Double,
    private val longitude: Double,
    private val vm: HomeVM,
    private val list: (List<PendingCoordinates>) -> Unit
) : ApiProcessor<Response<BaseResponse<ArrayList<PendingCoordinates>, Any>>> {

    override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<BaseResponse<ArrayList<PendingCoordinates>, Any>> {
        return retrofitApi.getPendingCoordinates(auth, latitude, longitude)
    }

    override fun onResponse(res: Response<BaseResponse<ArrayList<PendingCoordinates>, Any>>) {
        res.body()?.data?.let {
            vm.setPendingCoordinatesAre(it)
            list(it)
        }
    }
}
