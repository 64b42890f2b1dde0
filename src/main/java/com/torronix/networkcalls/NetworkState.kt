/*
 * The states a call can report: Loading, Success with the BaseResponse and its message, or Error
 * with the throwable and code.
 */
package com.torronix.networkcalls

import com.torronix.models.BaseResponse

sealed class NetworkState<T, N> {
    class Loading<T, N> : NetworkState<T, N>()
    class Success<T, N>(val data: BaseResponse<T, N>, val message: String) : NetworkState<T, N>()
    class Error<T, N>(val throwable: Throwable, val code: Int) : NetworkState<T, N>()
}
