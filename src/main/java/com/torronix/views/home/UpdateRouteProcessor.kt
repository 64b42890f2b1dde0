package com.torronix.views.home

import android.app.Dialog
import com.torronix.models.BaseResponse
import com.torronix.models.bookingmodel.BookingModel
import com.torronix.models.bookingmodel.Pickup
import com.torronix.networkcalls.ApiProcessor
import com.torronix.networkcalls.RetrofitApi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response

/**
 * Sends the drop addresses of booking [id] in the order the driver put them, as
 * `{"addresses": [addressId, ...]}`. The updated booking replaces row [pos] of the list and closes
 * the route plan; without one the dialog stays open.
 */
class UpdateRouteProcessor(
    private val addresses: ArrayList<Pickup>,
    private val vm: HomeVM,
    private val pos: Int,
    private val id: String?,
    private val auth: String,
    private val dialog: Dialog
) : ApiProcessor<Response<BaseResponse<BookingModel, Any>>> {

    override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<BaseResponse<BookingModel, Any>> {
        val body = JSONObject().put("addresses", JSONArray(addresses.map { it._id }))
        return retrofitApi.updateRoute(auth, id, body.toString().toRequestBody("application/json".toMediaTypeOrNull()))
    }

    override fun onResponse(res: Response<BaseResponse<BookingModel, Any>>) {
        res.body()?.data?.let { booking ->
            dialog.dismiss()
            vm.adapter.replace(pos, booking)
        }
    }
}
