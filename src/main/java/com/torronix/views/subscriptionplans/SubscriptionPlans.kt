/*
 * Shows the subscription plans screen and starts the payment for the plan the user taps. Plans are
 * reloaded on every resume. A click on a plan not yet purchased stores it in selectedModel, then
 * setPaymentOption picks one of three flows from the global payment flags: the add-card screen, a
 * payment URL opened in WebViewActivity, or an HTML form gateway fed with reverse-geocoded address
 * fields. Both activity-result launchers call updatePurchased on RESULT_OK, so a finished web
 * payment marks the plan as purchased.
 */
package com.torronix.views.subscriptionplans

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.birjuvachhani.locus.Locus
import com.google.gson.Gson
import com.torronix.R
import com.torronix.databinding.SubscriptionPlansBinding
import com.torronix.utils.AppController
import com.torronix.utils.findAddressFromLatLng
import com.torronix.views.subscription.SubscriptionModel
import com.torronix.views.webview.WebViewActivity
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import java.net.URLEncoder

@AndroidEntryPoint(Fragment::class)
class SubscriptionPlans : Hilt_SubscriptionPlans(R.layout.subscription_plans) {

    /**
     * Assigned in onViewCreated; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SubscriptionPlansBinding
    private val viewModel: SubscriptionPlanVM by viewModels()
    /**
     * Only assigned by the click observer, just before setPaymentOption runs, so every payment
     * path relies on that order to have a plan to read.
     */
    private lateinit var selectedModel: SubscriptionModel
    /**
     * Address fields written by the location callback and read when the gateway map is built; they
     * keep their values across clicks, so a later failed lookup sends the previous address.
     */
    var countryValue = ""
    var cityValue = ""
    var stateValue = ""
    var postalCodeValue = ""
    var addressValue = ""
    var countryIsoCode = ""
    /**
     * Registered at field initialisation because the Activity Result API requires registration
     * before the fragment is started; any result code other than RESULT_OK is ignored.
     */
    private val resultLauncherPaymentUrl =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it != null) {
                if (it.resultCode == Activity.RESULT_OK) {
                    viewModel.updatePurchased()
                }
            }
        }
    /**
     * Launcher for the HTML form gateway flow, handled the same way as the payment URL launcher.
     */
    private val resultCallBack =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it != null) {
                if (it.resultCode == Activity.RESULT_OK) {
                    viewModel.updatePurchased()
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SubscriptionPlansBinding.bind(view)
        binding.viewModel = viewModel
        // Locks the drawer while this screen is shown; nothing happens when navListener is null.
        AppController.navListener?.isLockDrawer(true)
        observeClick()
    }

    private fun observeClick() {
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed; clicks
        // on purchased plans are ignored.
        viewModel.clickMutableLiveData.observe(viewLifecycleOwner) {
            if (!it.isPurchased) {
                selectedModel = it
                setPaymentOption()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from WebViewActivity or the card screen refreshes the
        // plan list.
        viewModel.loadData()

    }

    /**
     * The first matching branch wins. For example, CARD=1 and PAYMENT_URL=0 opens the card screen
     * whatever HTML_TYPE is; HTML_TYPE=1 with PAYMENT_URL=1 takes the HTML path because it is
     * checked before the URL branch; null paymentModes or no matching flags do nothing.
     */
    private fun setPaymentOption() {
        val paymentFlag = AppController.globalSettings?.paymentModes

        if (paymentFlag?.CARD == 1 && paymentFlag.PAYMENT_URL == 0) {
            val bundle = Bundle()
            // Arguments read by the add-card destination; the amount is sent as text, and the
            // "from" value marks the subscription flow.
            bundle.putString("from", "subscription")
            bundle.putString("amount", selectedModel.price.toString())
            bundle.putString("membershipId", selectedModel._id)
            AppController.navListener?.setNavHost()?.navigate(
                R.id.action_subscriptionPlans_to_addCard2, bundle
            )
        } else if (paymentFlag?.HTML_TYPE == 1) {
            getDetailsForFormTypeGateway()
        } else if (paymentFlag?.PAYMENT_URL == 1 && paymentFlag.CARD == 1)
            hitMakePaymentApi()
    }

    private fun hitMakePaymentApi() {
        // org.json drops a key whose value is null, so login fields that are missing are left out
        // of the request body.
        val mainObject = JSONObject().apply {
            put("amount", selectedModel.price)
            put("userId", AppController.loginData?._id)
            put("currency", AppController.globalSettings?.currency)
            put("countryCode", AppController.loginData?.countryCode)
            put("phone", AppController.loginData?.phone)
            put("email", AppController.loginData?.email)
            put("isPurchaseMembership", true)
            put("membershipId", selectedModel._id)
        }
        viewModel.makePayment(mainObject) {
            Log.e("ResponseDataHandling", "=====>${it.url}")

            // WebViewActivity receives the payment link as "url" inside a nested bundle stored
            // under the "args" extra.
            val intent = Intent(requireContext(), WebViewActivity::class.java)
            val bundle = Bundle()
            bundle.apply {
                putString("url", it.paymentUrl)
            }
            intent.putExtra("args", bundle)
            resultLauncherPaymentUrl.launch(intent)
        }

    }

    private fun getDetailsForFormTypeGateway() {
        // The location is fetched asynchronously, so building the request and calling the gateway
        // all happen inside this callback.
        Locus.getCurrentLocation(requireContext()) {
            val location: Location? = it.location
            if (location != null) {
                // A geocoding exception is only printed, and the request still goes out with the
                // current field values.
                try {
                    // Fills the address fields from the reverse-geocoded location
                    requireContext().findAddressFromLatLng(
                        location.latitude,
                        location.longitude
                    ) { address, _ ->
                        countryValue = address?.countryName ?: ""
                        cityValue = address?.locality ?: ""
                        stateValue = address?.adminArea ?: ""
                        postalCodeValue = address?.postalCode ?: ""
                        addressValue = address?.getAddressLine(0) ?: ""
                        countryIsoCode = address?.countryCode ?: ""
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            // The map is built in the location callback, after the address fields are filled.
            // Without a location or an address they keep their earlier values, empty at first.
            val hashMap = HashMap<String, Any>()
            // Calling toString on a null value gives the text "null", so a missing currency, user
            // id, email or phone is sent as that text.
            hashMap["currency"] = AppController.globalSettings?.currency.toString()
            hashMap["userId"] = AppController.loginData?._id.toString()
            // Throws NullPointerException inside the location callback if the plan has no price.
            hashMap["amount"] = selectedModel.price!!
            hashMap["email"] = AppController.loginData?.email.toString()
            hashMap["phone"] = AppController.loginData?.phone.toString()
            // Sent empty here; the gateway response carries its own order_id and description in
            // the payload.
            hashMap["order_id"] = ""
            hashMap["description"] = ""
            hashMap["country"] = countryValue
            hashMap["zip_code"] = postalCodeValue
            hashMap["state"] = stateValue
            hashMap["address_line_1"] = addressValue
            hashMap["city"] = cityValue
            hashMap["isoCode"] = countryIsoCode
            hashMap["isPurchaseMembership"] = true
            hashMap["membershipId"] = selectedModel._id

            // Each payload field is URL-encoded as UTF-8, and a null field becomes empty, giving a
            // form body like "city=New+York&udf1=&…"; address_line_2 is always empty.
            viewModel.makePaymentHtml(hashMap) {
                try {
                    // Form-encoded post body for the HTML payment gateway page
                    val htmlPostData =
                        "address_line_1=${URLEncoder.encode(it.payload?.address_line_1 ?: "", "UTF-8")}&merchant_id=${URLEncoder.encode(it.payload?.merchant_id ?: "", "UTF-8")}&merchant_key=${
                            URLEncoder.encode(
                                it.payload?.merchant_key ?: "", "UTF-8"
                            )
                        }&item_name=${
                            URLEncoder.encode(
                                it.payload?.item_name ?: "", "UTF-8"
                            )
                        }&address_line_2=${
                            URLEncoder.encode("", "UTF-8")
                        }&amount=${
                            URLEncoder.encode(
                                it.payload?.amount ?: "", "UTF-8"
                            )
                        }&api_key=${
                            URLEncoder.encode(
                                it.payload?.api_key ?: "", "UTF-8"
                            )
                        }&city=${
                            URLEncoder.encode(
                                it.payload?.city ?: "", "UTF-8"
                            )
                        }&country=${
                            URLEncoder.encode(
                                it.payload?.country ?: "", "UTF-8"
                            )
                        }&currency=${
                            URLEncoder.encode(
                                it.payload?.currency ?: "", "UTF-8"
                            )
                        }&description=${
                            URLEncoder.encode(
                                it.payload?.description ?: "", "UTF-8"
                            )
                        }&mode=${
                            URLEncoder.encode(
                                it.payload?.mode ?: "", "UTF-8"
                            )
                        }&order_id=${
                            URLEncoder.encode(
                                it.payload?.order_id ?: "", "UTF-8"
                            )
                        }&return_url=${
                            URLEncoder.encode(
                                it.payload?.return_url ?: "", "UTF-8"
                            )
                        }&return_url_failure=${
                            URLEncoder.encode(
                                it.payload?.return_url_failure ?: "", "UTF-8"
                            )
                        }&state=${
                            URLEncoder.encode(
                                it.payload?.state ?: "", "UTF-8"
                            )
                        }&udf1=${
                            URLEncoder.encode(
                                it.payload?.udf1 ?: "", "UTF-8"
                            )
                        }&udf2=${
                            URLEncoder.encode(
                                it.payload?.udf2 ?: "", "UTF-8"
                            )
                        }&udf3=${
                            URLEncoder.encode(
                                it.payload?.udf3 ?: "", "UTF-8"
                            )
                        }&udf4=${
                            URLEncoder.encode(
                                it.payload?.udf4 ?: "", "UTF-8"
                            )
                        }&udf5=${
                            URLEncoder.encode(
                                it.payload?.udf5 ?: "", "UTF-8"
                            )
                        }&name=${
                            URLEncoder.encode(
                                it.payload?.name ?: "", "UTF-8"
                            )
                        }&email=${
                            URLEncoder.encode(
                                it.payload?.email ?: "", "UTF-8"
                            )
                        }&phone=${
                            URLEncoder.encode(
                                it.payload?.phone ?: "", "UTF-8"
                            )
                        }&zip_code=${
                            URLEncoder.encode(
                                it.payload?.zip_code ?: "", "UTF-8"
                            )
                        }&hash=${
                            URLEncoder.encode(
                                it.payload?.hash ?: "", "UTF-8"
                            )
                        }"

                    // Starts WebViewActivity with the form body plus the whole response serialised
                    // by Gson; the intent uses AppController.context instead of the fragment's
                    // context. If an exception is thrown, it is only printed and no page opens.
                    resultCallBack.launch(
                        Intent(
                            AppController.context.get(), WebViewActivity::class.java
                        )
                            .putExtra("paymentHtmlData", htmlPostData)
                            .putExtra("paymentWeb", Gson().toJson(it))
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
