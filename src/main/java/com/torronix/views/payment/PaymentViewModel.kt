/*
 * Starts a payment-form request: it reads the stored login data and hands it, with the payment
 * fields, to sendPaymentHtml, which takes the token from it.
 */
package com.torronix.views.payment

import androidx.lifecycle.ViewModel
import com.torronix.datastore.DataStoreUtil
import com.torronix.datastore.LOGIN_DATA
import com.torronix.models.logindata.LoginData
import com.torronix.models.payment.PaymentWeb
import com.torronix.networkcalls.Repository
import com.torronix.views.subscriptionplans.sendPaymentHtml
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PaymentViewModel @Inject constructor(
    private val repository: Repository,
    private val dataStoreUtil: DataStoreUtil
) : ViewModel() {

    fun makePaymentHtml(hashMap: HashMap<String, Any>, success: (PaymentWeb) -> Unit) {
        // success is called only when the response has data. A null login data still makes the
        // request, with an empty token.
        dataStoreUtil.readObject(LOGIN_DATA, LoginData::class.java) {
            sendPaymentHtml(repository, success, it, hashMap)
        }
    }
}
