package com.torronix.views.home

import com.torronix.models.BaseResponse
import com.torronix.networkcalls.ApiProcessor
import com.torronix.networkcalls.RetrofitApi
import com.torronix.views.subscription.SubscriptionModel
import retrofit2.Response

/**
 * Checks the driver's subscription: posts the purchased plan, or null when none of the plans is
 * purchased. Nothing is posted when no list arrives.
 */
class SubscriptionProcessor(
    private val auth: String,
    private val vm: HomeVM
) : ApiProcessor<Response<BaseResponse<ArrayList<SubscriptionModel>, Any>>> {

    override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<BaseResponse<ArrayList<SubscriptionModel>, Any>> {
        return retrofitApi.getSubscriptionPlans(auth)
    }

    override fun onResponse(res: Response<BaseResponse<ArrayList<SubscriptionModel>, Any>>) {
        res.body()?.data?.let { plans ->
            vm.subscriptionList.value = plans.firstOrNull { it.isPurchased }
        }
    }
}
