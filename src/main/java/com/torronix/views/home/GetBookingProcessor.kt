/*
 * Fetches one booking by id through the shared `ApiProcessor` flow and passes the parsed booking
 * to the callback.
 */
package com.torronix.views.home

import com.torronix.models.BaseResponse
import com.torronix.models.bookingmodel.BookingModel
import com.torronix.networkcalls.ApiProcessor
import com.torronix.networkcalls.RetrofitApi
import retrofit2.Response

class GetBookingProcessor(
    private val auth: String,
    private val bookingId: String,
    private val booking: (BookingModel) -> Unit
) : ApiProcessor<Response<BaseResponse<BookingModel, Any>>> {

    override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<BaseResponse<BookingModel, Any>> {
        return retrofitApi.getBookingById(
            auth, bookingId
        )
    }

    /**
     * The callback fires only when both the body and its data are non-null. An empty or failed
     * body is silently ignored.
     */
    override fun onResponse(res: Response<BaseResponse<BookingModel, Any>>) {
        res.body()?.data?.let { model ->
            booking(model)
        }

    }

    /**
     * Only the base error handling runs, so the callback is never called on failure.
     */
    override fun onError(message: String, responseCode: Int) {
        super.onError(message, responseCode)

    }
}
