/*
 * Runs the wallet top-up screen. On view creation it may look up the device's last known address,
 * and a debounced button opens a bottom sheet that asks for an amount. Based on the payment modes
 * in AppController.globalSettings, the amount goes one of three ways: to a card screen through
 * navigation, to a payment request whose returned URL opens in WebViewActivity, or to an HTML-form
 * request whose payload is URL-encoded for WebViewActivity. The address fields are state shared
 * between htmltypeData, which fills them asynchronously, and getDetailsForHtmlType, which reads
 * them.
 */
package com.torronix.views.wallet

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.torronix.MainActivity
import com.torronix.R
import com.torronix.bottomsheet.CommonBottomSheet
import com.torronix.databinding.DialogTopUpBinding
import com.torronix.databinding.WalletBinding
import com.torronix.models.bookingmodel.df
import com.torronix.utils.AppController
import com.torronix.utils.findAddressFromLatLng
import com.torronix.utils.showPositiveAlerter
import com.torronix.views.webview.WebViewActivity
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import java.net.URLEncoder
import java.util.HashMap

@AndroidEntryPoint(Fragment::class)
class Wallet : Hilt_Wallet(R.layout.wallet) {
    /**
     * Holds mLastClickTime as well as the data calls, so the debounce timestamp lives in the
     * fragment-scoped view model.
     */
    private val viewModel: WalletVM by viewModels()
    /**
     * Assigned in onViewCreated, which the fragment lifecycle runs before onResume reads it.
     */
    private lateinit var binding: WalletBinding
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private var amount: String = ""

    /**
     * These address fields start empty and change only inside the address lookup callback.
     * getDetailsForHtmlType sends whatever they hold when it runs, so they stay empty if
     * permission is missing or the lookup has not finished.
     */
    var countryValue = ""
    var cityValue = ""
    var stateValue = ""
    var postalCodeValue = ""
    var addressValue = ""
    var countryIsoCode = ""

    /**
     * Launched by getDetailsForHtmlType for the HTML-form page and only reads the result code.
     * Both launchers are registered as fields because registerForActivityResult must be called
     * before the fragment is started.
     */
    private val resultCallBack = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if(result != null){
            val resultFromPaymentUrl = result.resultCode
        }
    }
    /**
     * Launched by hitMakePaymentApi. A RESULT_OK return only writes a log line.
     */
    private val resultLauncherPaymentUrl =  registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result != null) {
            if(result.resultCode == Activity.RESULT_OK){
                Log.e("ResultFromPaymentUrl", "====>" )
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = WalletBinding.bind(view)
        binding.viewModel = viewModel
        // Created before htmltypeData runs, because that method reads lastLocation from it.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())

        htmltypeData()
        binding.btnTopUp.setOnClickListener {
            // Taps within 1000 ms of the last accepted tap are ignored. For example, a last tap at
            // 5000 and a new one at 5600 gives 600, which is ignored, while a tap at 6100 gives
            // 1100 and opens the dialog.
            if (SystemClock.elapsedRealtime() - viewModel.mLastClickTime < 1000) {
                return@setOnClickListener
            }
            viewModel.mLastClickTime = SystemClock.elapsedRealtime()
            showDialog()
        }
    }

    // Looks up the current address for gateways that need billing details in the HTML payment form
    private fun htmltypeData() {
        // Only gateway keys 20 and 8 trigger the lookup. Any other key, or missing settings,
        // leaves the address fields empty.
        if (AppController.globalSettings?.paymentGatewayKey == 20 || AppController.globalSettings?.paymentGatewayKey == 8) {
            // The method returns only when neither fine nor coarse location is granted, so either
            // one is enough. No permission is requested here.
            if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED) {
                return
            } else {
                // Any exception while reading the location or resolving it to an address is caught
                // and printed, so a failed lookup leaves the previous values in place.
                fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                    try {
                        // If the fragment is detached by the time the location arrives, the
                        // address lookup is skipped.
                        context?.let { ctx ->
                            ctx.findAddressFromLatLng(location.latitude, location.longitude) { address, addressText ->
                                countryValue = address.countryName ?: ""
                                // Missing address parts become empty strings rather than nulls.
                                cityValue = address.locality ?: ""
                                stateValue = address.adminArea ?: ""
                                postalCodeValue = address.postalCode ?: ""
                                addressValue = addressText
                                countryIsoCode = address.countryCode ?: ""
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Builds the JSON body for the payment-URL path. In org.json, putting a null value removes the
     * key, so absent login or settings data leaves that field out of the request.
     */
    private fun hitMakePaymentApi() {
        val jsonObject = JSONObject()
        jsonObject.put("amount", amount.toDouble())
        jsonObject.put("userId", AppController.loginData?._id)
        jsonObject.put("currency", AppController.globalSettings?.currency)
        jsonObject.put("isAddWallet", true)
        jsonObject.put("countryCode", AppController.loginData?.countryCode)
        jsonObject.put("phone", AppController.loginData?.phone)
        jsonObject.put("email", AppController.loginData?.email)
        // The response is logged by its url, but the WebView is opened with paymentUrl, passed
        // inside a bundle under "url" that is wrapped in the extra "args".
        viewModel.makePayment(jsonObject){
            Log.e("ResponseDataHandling", "=====>" + it.url)
            resultLauncherPaymentUrl.launch(Intent(requireContext(),WebViewActivity::class.java).apply {
                val bundle = Bundle()
                bundle.putString("url",it.paymentUrl)
                putExtra("args",bundle) })
        }
    }

    private fun showDialog() {
        try {
            // The fragment manager comes from the MainActivity held by AppController rather than
            // from this fragment. A failed cast or show is caught and printed, and no dialog
            // appears.
            val activity = AppController.context.get() as MainActivity
            val fragmentManager = activity.supportFragmentManager
            val dialog = CommonBottomSheet(R.layout.dialog_top_up) { view, dialog ->
                val dialogBinding = DialogTopUpBinding.bind(view)
                dialogBinding.etAmount.filters = viewModel.filters
                dialogBinding.btn.setOnClickListener {
                    // Checks run in order: blank input first, then a value below 1. For example,
                    // "0.5" is rejected and "1" is accepted.
                    if (dialogBinding.etAmount.text.toString().trim().isEmpty()) {
                        dialogBinding.btn.context.showPositiveAlerter(dialogBinding.btn.context.getString(R.string.enter_amount))
                    } else if (dialogBinding.etAmount.text.toString().toDouble() < 1) {
                        dialogBinding.btn.context.showPositiveAlerter(dialogBinding.btn.context.getString(R.string.enter_amount_more_than))
                    } else {
                        amount = dialogBinding.etAmount.text.toString()
                        // Card-only mode navigates to addCard with from="wallet" and the amount.
                        // Otherwise HTML_TYPE 1 takes priority, so CARD=1, PAYMENT_URL=1 and
                        // HTML_TYPE=1 picks the HTML form. The URL path needs both PAYMENT_URL and
                        // CARD set to 1, and if no condition matches, nothing is sent.
                        if ((AppController.globalSettings?.paymentModes?.CARD == 1) && (AppController.globalSettings?.paymentModes?.PAYMENT_URL == 0) && (AppController.globalSettings?.paymentModes?.HTML_TYPE == 0)){
                            AppController.navListener?.setNavHost()?.navigate(R.id.addCard, Bundle().apply {
                                putString("from","wallet")
                                putString("amount",dialogBinding.etAmount.text.toString())
                            })
                        } else {
                            if (AppController.globalSettings?.paymentModes?.HTML_TYPE == 1){
                                getDetailsForHtmlType()
                            } else {
                                if (AppController.globalSettings?.paymentModes?.PAYMENT_URL == 1 && AppController.globalSettings?.paymentModes?.CARD == 1){
                                    hitMakePaymentApi()
                                }
                            }
                        }
                        // The sheet closes after any valid amount, even when no payment path
                        // matched.
                        dialog.dismiss()
                    }
                }
            }
            dialog.show(fragmentManager, "")
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Feeds reload on every resume, which includes returning from the payment web view or the card
     * screen.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadFeeds()
        AppController.globalSettings?.let {
            // The minimum balance line is shown and filled only when driverWalletLimit is above
            // zero, formatted with df into min_wallet_balance.
            binding.tvCreditAmount.visibility = if (it.driverWalletLimit > 0)  View.VISIBLE else View.GONE

            if (it.driverWalletLimit > 0) {
                binding.tvCreditAmount.text = getString(R.string.min_wallet_balance,df.format(it.driverWalletLimit))

            }
        }
    }

    /**
     * Builds the request for the HTML-form path from the amount and the address fields. Calling
     * toString on a null gives the text "null", so missing settings or login values are sent that
     * way.
     */
    private fun getDetailsForHtmlType() {
        val map: HashMap<String, Any> = HashMap()
        map["currency"] = AppController.globalSettings?.currency.toString()
        map["amount"] = amount
        map["order_id"] = ""
        map["description"] = "hello"
        map["country"] = countryValue
        map["zip_code"] = postalCodeValue
        map["state"] = stateValue
        map["address_line_1"] = addressValue
        map["city"] = cityValue
        map["isoCode"] = countryIsoCode
        map["email"] = AppController.loginData?.email.toString()
        map["phone"] = AppController.loginData?.phone.toString()
        map["userId"] = AppController.loginData?._id.toString()
        map["isAddWallet"] = true

        // Each payload field is URL-encoded as UTF-8, and a null becomes an empty string. For
        // example, "San José" becomes "San+Jos%C3%A9". The fields are then joined with & in a
        // fixed order into one form string, with address_line_2 always empty.
        viewModel.makePaymentHtml(map){ it ->
            val address_line_1 = URLEncoder.encode(it.payload?.address_line_1 ?: "", "UTF-8")
            val merchant_key = URLEncoder.encode(it.payload?.merchant_key ?: "", "UTF-8")
            val item_name = URLEncoder.encode(it.payload?.item_name ?: "", "UTF-8")
            val merchant_id = URLEncoder.encode(it.payload?.merchant_id ?: "", "UTF-8")
            // This local amount shadows the fragment's amount field inside the callback.
            val amount = URLEncoder.encode(it.payload?.amount ?: "", "UTF-8")
            val api_key = URLEncoder.encode(it.payload?.api_key ?: "", "UTF-8")
            val city = URLEncoder.encode(it.payload?.city ?: "", "UTF-8")
            val country = URLEncoder.encode(it.payload?.country ?: "", "UTF-8")
            val currency = URLEncoder.encode(it.payload?.currency ?: "", "UTF-8")
            val description = URLEncoder.encode(it.payload?.description ?: "", "UTF-8")
            val mode = URLEncoder.encode(it.payload?.mode ?: "", "UTF-8")
            val order_id = URLEncoder.encode(it.payload?.order_id ?: "", "UTF-8")
            val return_url = URLEncoder.encode(it.payload?.return_url ?: "", "UTF-8")
            val return_url_failure = URLEncoder.encode(it.payload?.return_url_failure ?: "", "UTF-8")
            val state = URLEncoder.encode(it.payload?.state ?: "", "UTF-8")
            val udf1 = URLEncoder.encode(it.payload?.udf1 ?: "", "UTF-8")
            val udf2 = URLEncoder.encode(it.payload?.udf2 ?: "", "UTF-8")
            val udf3 = URLEncoder.encode(it.payload?.udf3 ?: "", "UTF-8")
            val udf4 = URLEncoder.encode(it.payload?.udf4 ?: "", "UTF-8")
            val udf5 = URLEncoder.encode(it.payload?.udf5 ?: "", "UTF-8")
            val name = URLEncoder.encode(it.payload?.name ?: "", "UTF-8")
            val email = URLEncoder.encode(it.payload?.email ?: "", "UTF-8")
            val phone = URLEncoder.encode(it.payload?.phone ?: "", "UTF-8")
            val zip_code = URLEncoder.encode(it.payload?.zip_code ?: "", "UTF-8")
            val hash = URLEncoder.encode(it.payload?.hash ?: "", "UTF-8")

            val params =
                "address_line_1=$address_line_1&merchant_id=$merchant_id&merchant_key=$merchant_key&item_name=$item_name&address_line_2=${
                    URLEncoder.encode(
                        "",
                        "UTF-8"
                    )
                }&amount=$amount&api_key=$api_key&city=$city&country=$country&currency=$currency&description=$description&mode=$mode&order_id=$order_id&return_url=$return_url&return_url_failure=$return_url_failure&state=$state&udf1=$udf1&udf2=$udf2&udf3=$udf3&udf4=$udf4&udf5=$udf5&name=$name&email=$email&phone=$phone&zip_code=$zip_code&hash=$hash"
            val intent =
                Intent(AppController.context.get() as Context, WebViewActivity::class.java)
            // WebViewActivity receives both the encoded form string and the whole response
            // serialized by Gson.
            intent.putExtra("paymentHtmlData", params)
            intent.putExtra("paymentWeb", Gson().toJson(it))
            resultCallBack.launch(intent)
        }
    }
}
