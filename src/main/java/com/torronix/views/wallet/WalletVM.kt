/*
 * Backs the wallet screen by fetching the balances and transactions and formatting them into the
 * observable UniversalModel and the RecyclerAdapter, whose item click opens booking details. It
 * also runs the payment, payout and add-card flows. Bottom sheets validate the user's input, then
 * a request method reads the stored LoginData, launches a coroutine in viewModelScope and sends
 * the call through repository.makeCall, using an empty token when no login data exists. Success
 * callbacks fire from onResponse, and a finished payout reloads the feed. Clicks routed through
 * onClick are debounced with mLastClickTime.
 */
package com.torronix.views.wallet

import android.location.Geocoder
import android.os.Bundle
import android.os.SystemClock
import android.text.InputFilter
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torronix.MainActivity
import com.torronix.R
import com.torronix.backgroundservice.currentLocationIs
import com.torronix.bottomsheet.CommonBottomSheet
import com.torronix.creditcardutil.DigitsOnlyFilter
import com.torronix.databinding.CardDialogBinding
import com.torronix.databinding.DialogTopUpBinding
import com.torronix.datastore.DataStoreUtil
import com.torronix.datastore.LOGIN_DATA
import com.torronix.models.BaseResponse
import com.torronix.models.bookingmodel.df
import com.torronix.models.logindata.LoginData
import com.torronix.models.payment.PaymentWeb
import com.torronix.networkcalls.ApiProcessor
import com.torronix.networkcalls.Repository
import com.torronix.networkcalls.RetrofitApi
import com.torronix.pref.PreferenceFile
import com.torronix.recycleradapter.RecyclerAdapter
import com.torronix.utils.AppController
import com.torronix.utils.JsonUtilities
import com.torronix.utils.navigateBack
import com.torronix.utils.navigateWithId
import com.torronix.utils.showPositiveAlerter
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response

@HiltViewModel
class WalletVM @Inject constructor(private val repository: Repository,
                                   private val preferenceFile: PreferenceFile,
                                   private val dataStoreUtil: DataStoreUtil) : ViewModel() {
    /**
     * Holds the elapsedRealtime value of the last accepted click, so onClick can drop any click
     * that comes less than 1000 ms after it.
     */
    var mLastClickTime: Long = 0


    /**
     * Holds the observable balance strings and the no-data flag that loadFeeds fills in.
     */
    val dataModel: UniversalModel by lazy { UniversalModel() }
    val adapter: RecyclerAdapter<TransactionData> by lazy { RecyclerAdapter<TransactionData>(R.layout.item_transaction) }

    val isPayout by lazy { ObservableBoolean() }

    /**
     * These filters are applied to the payout amount field in showDialogPayout, so the
     * LengthFilter caps the entry at six characters, for example 999999.
     */
    private val lengthFilter = InputFilter.LengthFilter(6)
    private val digitsOnlyFilter = DigitsOnlyFilter.newInstance(6)
    val filters = arrayOf<InputFilter>(lengthFilter, digitsOnlyFilter)

    init {
        // The handler reads the tapped item by position and only navigates when it carries a
        // booking, sending the booking id under "id" and makeMoreMoney set to false.
        adapter.setOnItemClick { v, pos, _ ->
            // Only transactions linked to a booking open the order details
            if (adapter.getItemAt(pos).bookingId != null) {
                val bundle = Bundle()
                val bookingId = adapter.getItemAt(pos).bookingId
                bundle.putString("id", bookingId?._id)
                bundle.putBoolean("makeMoreMoney", false)
                v.navigateWithId(R.id.action_wallet_to_orderCompleted, bundle)
            }
        }
    }

    /**
     * Runs only when an "auth" key is stored, and otherwise returns without a request.
     * loadingState is passed through to makeCall, and showDialogPayout calls this with the default
     * of true after a payout.
     */
    fun loadFeeds(loadingState: Boolean = true) {
        viewModelScope.launch {
            preferenceFile.retrieveKey("auth")?.let { auth ->
                repository.makeCall(loadingState, object : ApiProcessor<Response<WalletResponse>> {
                    override suspend fun sendRequest(retrofitApi: RetrofitApi):
                            Response<WalletResponse> =
                        retrofitApi.getWallet(auth)

                    override fun onResponse(res: Response<WalletResponse>) {
                        // The empty state is true when transactions is null or an empty list, so a
                        // missing body also counts as no data.
                        dataModel.isNoData.set(res.body()?.data?.transactions.isNullOrEmpty())
                        // Missing amounts become 0.0, so a null body still shows formatted zero
                        // balances instead of failing.
                        val walletAmount = res.body()?.data?.walletAmount?.toDouble() ?: 0.0
                        val creditAmount = res.body()?.data?.creditAmount?.toDouble() ?: 0.0
                        var holdAmount = res.body()?.data?.holdAmount?.toDouble() ?: 0.0
                        // A negative hold is shown by its size, so -12.5 and 12.5 both give 12.5,
                        // and only a value above zero reaches the message below.
                        holdAmount = abs(holdAmount)
                        // The currency symbol falls back to "$" when no global settings are
                        // loaded.
                        dataModel.walletAmount.set("${AppController.globalSettings?.currency ?: "$"} ${df.format(walletAmount)}")
                        dataModel.creditAmount.set("${AppController.globalSettings?.currency ?: "$"}  ${df.format(creditAmount)}")
                        // holdAmount is only set when positive, so a zero hold leaves whatever
                        // value the field already had.
                        if (holdAmount > 0.0) {
                            dataModel.holdAmount.set("Funds in processing: ${(AppController.globalSettings?.currency) ?: "$"} ${df.format(holdAmount)}")
                        }
                        // A missing transaction list is passed on as an empty list.
                        adapter.addItems(res.body()?.data?.transactions ?: listOf())
                    }
                })
            }
        }
    }
    /**
     * The payment request is only sent when currentLocationIs is non-null. With no location,
     * neither the request nor the success callback runs.
     */
    fun makePayment(jsonObject: JSONObject, success: (PaymentWeb) -> Unit) {
        dataStoreUtil.readObject(LOGIN_DATA, LoginData::class.java) { loginData ->
            val latlng = currentLocationIs
            if (latlng != null) {
                val geocoder: Geocoder =
                    Geocoder(AppController.context.get()!!, Locale.getDefault())
                // Asks for at most one address at the current coordinates before the request is
                // launched.
                geocoder.getFromLocation(
                    latlng.latitude,
                    latlng.longitude,
                    1
                ) // 1 is the maximum number of results returned
                viewModelScope.launch {
                    repository.makeCall(true, object :
                        ApiProcessor<Response<BaseResponse<PaymentWeb, Any>>> {
                        override fun onResponse(res: Response<BaseResponse<PaymentWeb, Any>>) {
                            // Any exception thrown inside success is caught and printed here, so
                            // it does not leave onResponse. A null body or null data skips the
                            // callback.
                            try {
                                res.body()?.data?.let { response ->
                                    success(response)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<BaseResponse<PaymentWeb, Any>> {
                            // Sends the token from the stored login data, or an empty string when
                            // none was read, with the JSON object converted to a request body.
                            return retrofitApi.makePaymentNew(
                                (loginData)?.token ?: "",
                                JsonUtilities.getRequestBody(jsonObject)
                            )
                        }

                    })
                }
            }
        }
    }

    fun onClick(view: View) {
        // Ignore clicks repeated within one second
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        when (view.id) {
            R.id.ivBack -> view.navigateBack()
            R.id.btnPayout -> showDialogPayout()

        }
    }

    /**
     * Reuses the top-up layout for payouts by hiding the payment-method label and card list and
     * setting the title to the payout string. The global context is cast to MainActivity, and any
     * exception from that or from showing the sheet is printed, so the sheet simply does not
     * appear.
     */
    private fun showDialogPayout() {
        try {
            val mContext = AppController.context.get() as MainActivity
            val fragmentManager = mContext.supportFragmentManager
            CommonBottomSheet(R.layout.dialog_top_up, { view, dialog ->
                val binding: DialogTopUpBinding = DialogTopUpBinding.bind(view)
                binding.tvPaymentMethods.visibility = View.GONE
                binding.rvCard.visibility = View.GONE
                binding.tvTopUp.text = view.context.getString(R.string.payout)
                binding.etAmount.filters = filters
                binding.btn.setOnClickListener {
                    // Checks run in order. A blank field shows the enter-amount alert. A value
                    // below 1, such as "0" read as 0.0, shows the minimum alert. Otherwise, for
                    // example, "25" sends a payout of 25.0.
                    if (binding.etAmount.text.toString().trim().isEmpty()) {
                        binding.btn.context.showPositiveAlerter(binding.btn.context.getString(R.string.enter_amount))
                    } else if (binding.etAmount.text.toString().toDouble() < 1) {
                        binding.btn.context.showPositiveAlerter(binding.btn.context.getString(R.string.enter_amount_more_than))
                    } else {
                        payoutRequest(
                            binding.etAmount.text.toString().trim().toDouble()
                        ) {
                            // Closes the sheet and reloads the wallet so the balances reflect the
                            // payout.
                            dialog.dismiss()
                            loadFeeds()
                        }
                    }
                }
            }).show(fragmentManager, "")
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }

    /**
     * Reads the login data, then sends the payout amount with the token, or an empty token when no
     * login data was stored.
     */
    private fun payoutRequest(
        amount: Double,
        payoutComplete: () -> Unit
    ) {
        dataStoreUtil.readObject(LOGIN_DATA, LoginData::class.java) { loginData ->
            viewModelScope.launch {
                repository.makeCall(true, object :
                    ApiProcessor<Response<BaseResponse<Any, Any>>> {
                    override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<BaseResponse<Any, Any>> {
                        return retrofitApi.payoutRequest(
                            (loginData)?.token ?: "",
                            amount
                        )
                    }

                    // Calls payoutComplete from onResponse without reading the response body.
                    override fun onResponse(res: Response<BaseResponse<Any, Any>>) {
                        payoutComplete()
                    }
                })
            }
        }
    }


    /**
     * Works like makePayment but has no location check, sending the map as-is through
     * makePaymentHtml. Errors thrown by success are caught and printed, and a null body or null
     * data skips the callback.
     */
    fun makePaymentHtml(hashMap: HashMap<String, Any>, success: (PaymentWeb) -> Unit
    ) {
        dataStoreUtil.readObject(LOGIN_DATA, LoginData::class.java) { loginData ->
            viewModelScope.launch {
                repository.makeCall(true, object :
                    ApiProcessor<Response<BaseResponse<PaymentWeb, Any>>> {
                    override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<BaseResponse<PaymentWeb, Any>> {
                        return retrofitApi.makePaymentHtml(
                            (loginData)?.token ?: "",
                            hashMap
                        )
                    }

                    override fun onResponse(res: Response<BaseResponse<PaymentWeb, Any>>) {
                        try {
                            res.body()?.data?.let { response ->
                                success(response)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
            }
        }
    }

    /**
     * Validates in order: card number, then expiry month and year, then CVV. The first empty one
     * shows its alert and stops there. Only when all are filled is addCard called, and it
     * dismisses the sheet and runs result on completion.
     */
    fun showCardDialog(amount: Double, result: () -> Unit) {
        try {
            val mContext = AppController.context.get() as MainActivity
            val fragmentManager = mContext.supportFragmentManager
            CommonBottomSheet(R.layout.card_dialog, { view, dialog ->
                val binding: CardDialogBinding = CardDialogBinding.bind(view)
                binding.btn.setOnClickListener {
                    if (binding.etCardNumber.creditCardNumber.isNullOrBlank()) {
                        binding.btn.context.showPositiveAlerter(binding.btn.context.getString(R.string.card_number_enter))
                    } else if (binding.etExpiry.month.isNullOrBlank() ||
                        binding.etExpiry.year.isNullOrBlank()
                    ) {
                        binding.btn.context.showPositiveAlerter(binding.btn.context.getString(R.string.card_expiry_enter))
                    } else if (binding.etCvv.text?.trim().isNullOrBlank()) {
                        binding.btn.context.showPositiveAlerter(binding.btn.context.getString(R.string.card_cvv_enter))
                    } else {
                        // The holder name is trimmed and CVV spaces are stripped before the values
                        // are handed to addCard.
                        addCard(
                            binding.etCardHolder.text?.trim().toString(),
                            binding.etCardNumber.creditCardNumber,
                            binding.etExpiry.month,
                            binding.etExpiry.year,
                            binding.etCvv.text.toString().trim()
                        ) {
                            dialog.dismiss()
                            result()
                        }
                    }
                }
            }).show(fragmentManager, "")
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }

    /**
     * Reads the login data, then posts the card number, expiry and CVV with the token. onResponse
     * runs result without inspecting the body.
     */
    private fun addCard(
        holderName: String, cardNumber: String, expiryMonth: String, expiryYear: String,
        cvv: String, result: () -> Unit
    ) {
        dataStoreUtil.readObject(LOGIN_DATA, LoginData::class.java) { loginData ->
            viewModelScope.launch {
                repository.makeCall(true, object :
                    ApiProcessor<Response<BaseResponse<Any, Any>>> {
                    override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<BaseResponse<Any, Any>> {
                        return retrofitApi.addCard(
                            (loginData)?.token ?: "",
                            cardNumber,
                            expiryMonth,
                            expiryYear,
                            cvv
                        )
                    }

                    override fun onResponse(res: Response<BaseResponse<Any, Any>>) {
                        result()
                    }
                })
            }
        }
    }
}
