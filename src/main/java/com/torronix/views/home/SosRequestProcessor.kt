/*
 * An ApiProcessor for the SOS call. The repository calls sendRequest to post the prepared JSON,
 * then onResponse or onError, and both paths end in the callback.
 */
package com.torronix.views.home

import com.torronix.models.sosResponseModel.SosResponseModel
import com.torronix.networkcalls.ApiProcessor
import com.torronix.networkcalls.RetrofitApi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Response

/**
 * Sends an SOS with the stored "auth" key. The callback gets the server's answer, or null when
 * the request failed.
 */
class SosRequestProcessor(
    private val json: JSONObject,
    private val vm: HomeVM,
    private val callBack: (SosResponseModel?) -> Unit
) : ApiProcessor<Response<SosResponseModel>> {

    override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<SosResponseModel> {
        // The token is read at send time, so a key stored after construction is still used; a
        // missing key sends an empty string.
        return retrofitApi.sosRequest(
            vm.preferenceFile.retrieveKey("auth") ?: "",
            json.toString().toRequestBody("application/json".toMediaTypeOrNull())
        )
    }

    override fun onResponse(res: Response<SosResponseModel>) {
        // Retrofit's body() is null for a non-2xx response, so the callback can get null on this
        // path too.
        callBack(res.body())
    }

    override fun onError(message: String, responseCode: Int) {
        // The base handling runs first, then the caller hears null.
        super.onError(message, responseCode)
        callBack(null)
    }
}
