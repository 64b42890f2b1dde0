/*
 * An ApiProcessor that fetches the plan list with the given auth key and adds it to
 * SubscriptionPlanVM's adapter.
 */
package com.torronix.views.subscriptionplans

import com.torronix.models.BaseResponse
import com.torronix.networkcalls.ApiProcessor
import com.torronix.networkcalls.RetrofitApi
import com.torronix.views.subscription.SubscriptionModel
import retrofit2.Response

/**
 * Loads the subscription plans into the view model's list.
 */
class LoadDataProcessor(
    private val auth: String,
    private val vm: SubscriptionPlanVM
) : ApiProcessor<Response<BaseResponse<ArrayList<SubscriptionModel>, Any>>> {

    override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<BaseResponse<ArrayList<SubscriptionModel>, Any>> {
        // This is the same endpoint SubscriptionProcessor uses to find the purchased plan.
        return retrofitApi.getSubscriptionPlans(auth)
    }

    override fun onResponse(res: Response<BaseResponse<ArrayList<SubscriptionModel>, Any>>) {
        // Nothing is added when the body or its data is null.
        res.body()?.data?.let { vm.adapter.addItems(it) }
    }
}
