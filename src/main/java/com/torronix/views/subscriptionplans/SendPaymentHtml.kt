/*
 * Wraps the payment-form request in an anonymous ApiProcessor, handed to repository.makeCall with
 * true as its first argument.
 */
package com.torronix.views.subscriptionplans

import com.torronix.models.BaseResponse
import com.torronix.models.logindata.LoginData
import com.torronix.models.payment.PaymentWeb
import com.torronix.networkcalls.ApiProcessor
import com.torronix.networkcalls.Repository
import com.torronix.networkcalls.RetrofitApi
import retrofit2.Response

/**
 * Asks the server for the HTML payment form of [hashMap]; [success] gets it when the body has data.
 */
fun sendPaymentHtml(repository: Repository, success: (PaymentWeb) -> Unit, loginData: LoginData?, hashMap: HashMap<String, Any>) {
    repository.makeCall(true, object : ApiProcessor<Response<BaseResponse<PaymentWeb, Any>>> {
        override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<BaseResponse<PaymentWeb, Any>> {
            // The login token authorises the call; with no login data, an empty string is sent.
            return retrofitApi.makePaymentHtml(loginData?.token ?: "", hashMap)
        }

        override fun onResponse(res: Response<BaseResponse<PaymentWeb, Any>>) {
            // A null body or data skips success, so the caller gets no call at all on failure.
            res.body()?.data?.let(success)
        }
    })
}
