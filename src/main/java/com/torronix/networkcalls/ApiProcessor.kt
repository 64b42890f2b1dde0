package com.torronix.networkcalls

/**
 * One server call: [sendRequest] runs off the main thread, [onResponse] and [onError] on it.
 */
interface ApiProcessor<T> {
    suspend fun sendRequest(retrofitApi: RetrofitApi): T?
    fun onResponse(res: T)
    fun onError(message: String, responseCode: Int) {}
}
