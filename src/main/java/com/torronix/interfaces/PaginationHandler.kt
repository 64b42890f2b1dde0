/*
 * Fetches a given page of results as a Retrofit Response.
 */
package com.torronix.interfaces

import retrofit2.Response

interface PaginationHandler<T> {
    suspend fun sendRequest(page: Int) : Response<T>
}
