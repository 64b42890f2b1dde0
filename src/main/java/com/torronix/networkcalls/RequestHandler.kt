/*
 * Repository passes one to ApiHandler.handleAsyncCall, wrapping a single suspending request that
 * returns the Retrofit response.
 */
package com.torronix.networkcalls

import com.torronix.models.BaseResponse
import retrofit2.Response

interface RequestHandler<T, N> {
    suspend fun handleAsyncCallResponse(): Response<BaseResponse<T, N>>
}
