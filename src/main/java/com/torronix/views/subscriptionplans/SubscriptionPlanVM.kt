/*
 * Backs a subscription plan screen with a lazily built recycler adapter of plans. Tapping a row
 * stores its position and model and posts the model to clickMutableLiveData. loadData, makePayment
 * and makePaymentHtml send network calls through the repository inside viewModelScope, after
 * reading credentials from preferences or the data store. updatePurchased needs a row to have been
 * tapped first, because it reuses the stored position and model.
 */
package com.torronix.views.subscriptionplans

import android.os.SystemClock
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torronix.R
import com.torronix.datastore.DataStoreUtil
import com.torronix.datastore.LOGIN_DATA
import com.torronix.models.BaseResponse
import com.torronix.models.logindata.LoginData
import com.torronix.models.payment.PaymentWeb
import com.torronix.networkcalls.ApiProcessor
import com.torronix.networkcalls.Repository
import com.torronix.networkcalls.RetrofitApi
import com.torronix.pref.PreferenceFile
import com.torronix.recycleradapter.RecyclerAdapter
import com.torronix.utils.AppController
import com.torronix.utils.JsonUtilities
import com.torronix.views.subscription.SubscriptionModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response

@HiltViewModel
class SubscriptionPlanVM @Inject constructor(private val repository: Repository, private val preferenceFile:  PreferenceFile , val dataStore: DataStoreUtil) : ViewModel(){

    var clickMutableLiveData = MutableLiveData<SubscriptionModel>()

    /**
     * Stays -1 until the first row tap.
     */
    private var selectedPosition = -1

    /**
     * Reading this before any row tap throws UninitializedPropertyAccessException.
     */
    private lateinit var selectedModel : SubscriptionModel

    private var mLastClickTime: Long = 0

    private val adapterClick = RecyclerAdapter.OnItemClick { view, position, _ ->

        selectedPosition = position

        selectedModel = adapter.getItemAt(position)

        clickMutableLiveData.value = selectedModel

    }


    val adapter : RecyclerAdapter<SubscriptionModel> by lazy {
        RecyclerAdapter<SubscriptionModel>(R.layout.item_subscription)
    }


    init {
        // Reading adapter here forces its lazy creation, so the listener is attached before any
        // row can be clicked.
        adapter.setOnItemClick(adapterClick)
    }


    fun loadData(isToShowProgressBar : Boolean = true){
        viewModelScope.launch {
            // With no stored "auth" value, no request is made.
            val auth = preferenceFile.retrieveKey("auth")
            auth?.let {
                repository.makeCall(isToShowProgressBar, LoadDataProcessor(it , this@SubscriptionPlanVM))
            }
        }
    }


    fun updatePurchased(){
        // copy keeps the plan's other fields and only sets isPurchased, then swaps the row at the
        // tapped position.
        adapter.replace(selectedPosition , selectedModel.copy(isPurchased = true))
    }


    /**
     * Returns the launched Job, or null when no "auth" value is stored and nothing is sent.
     */
    fun makePayment(jsonObject: JSONObject , success : (PaymentWeb)->Unit) = preferenceFile.retrieveKey("auth")?.let {
        viewModelScope.launch {
            repository.makeCall(true , object : ApiProcessor<Response<BaseResponse<PaymentWeb, Any>>>{
                override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<BaseResponse<PaymentWeb, Any>> {
                    return retrofitApi.makePaymentNew(it , JsonUtilities.getRequestBody(jsonObject))
                }

                override fun onResponse(res: Response<BaseResponse<PaymentWeb, Any>>) {
                    try {
                        // success runs only when both the body and its data are non-null; anything
                        // it throws is caught and printed.
                        res.body()?.data?.let {
                            success.invoke(it)
                        }
                    }catch (e : Exception){
                        e.printStackTrace()
                    }
                }

            })

        }
    }



    fun makePaymentHtml(hashMap: HashMap<String, Any>, success : (PaymentWeb)->Unit) {
        // The stored login data is passed to sendPaymentHtml together with the request map.
        dataStore.readObject(LOGIN_DATA, LoginData::class.java){
            viewModelScope.launch {
                sendPaymentHtml(repository, success, it, hashMap)
            }

        }


    }





    fun onClick(view: View) {

        // Ignore clicks that come within one second of the previous one
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
            return
        }
        // Only accepted clicks reset the window, so clicks at 0, 600 and 1100 ms act at 0 and
        // 1100.
        mLastClickTime = SystemClock.elapsedRealtime()

        when(view.id) {
            R.id.ivBack -> {
                // The safe calls skip the pop when no nav listener is set.
                AppController.navListener?.setNavHost()?.popBackStack()

            }
        }
    }
}
