package com.torronix.networkcalls

import com.torronix.models.BaseResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.toList
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class Repository @Inject constructor(
    private val retrofitApi: RetrofitApi,
    private val apiHandler: ApiHandler
) {

    /**
     * Runs the request through [ApiHandler] (loader, 401, error text) and hands the outcome to the
     * processor on the main thread: onError for an Error state, otherwise onResponse with the
     * response as received (also when ApiHandler sends nothing, e.g. a 204 without body).
     * A body that is not a BaseResponse is wrapped for ApiHandler only. [refresh] is taken for the
     * callers' form; caching is the interceptor's.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun <T> makeCall(loader: Boolean, processor: ApiProcessor<T>, refresh: Boolean = false) {
        CoroutineScope(Dispatchers.Main).launch {
            var response: T? = null
            val channel = Channel<NetworkState<Any?, Any>>(Channel.UNLIMITED)
            apiHandler.handleAsyncCall(channel, object : RequestHandler<Any?, Any> {
                override suspend fun handleAsyncCallResponse(): Response<BaseResponse<Any?, Any>> {
                    response = processor.sendRequest(retrofitApi)
                    val res = response as Response<Any?>
                    val body = res.body()
                    return (if (!res.isSuccessful || body == null || body is BaseResponse<*, *>) res
                    else Response.success(BaseResponse<Any?, Any>(data = body), res.raw())) as Response<BaseResponse<Any?, Any>>
                }
            }, loader)
            channel.close()
            val error = channel.toList().filterIsInstance<NetworkState.Error<Any?, Any>>().firstOrNull()
            if (error != null) processor.onError(error.throwable.message ?: "", error.code)
            else response?.let { processor.onResponse(it) }
        }
    }

    fun uploadFile(file: File, auth: String?, result: (String) -> Unit) =
        makeCall(true, object : ApiProcessor<Response<BaseResponse<String, Any>>> {
            override suspend fun sendRequest(retrofitApi: RetrofitApi) = retrofitApi.uploadFile(
                auth ?: "",
                MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
            )

            override fun onResponse(res: Response<BaseResponse<String, Any>>) {
                res.body()?.data?.let(result)
            }
        })
}
