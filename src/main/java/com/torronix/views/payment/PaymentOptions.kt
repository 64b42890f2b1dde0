/*
 * Presents a bottom sheet where the user picks a payment mode and starts a card payment. On view
 * creation, it reads the arguments and decides from the global payment-mode flags whether to show
 * the card option. For gateway keys 20 or 8, it also fills the address fields from the current
 * location in the background. When pay is tapped, the card choice either opens the add-card screen
 * or sends amount, address and login data through the view model. The returned payload is
 * form-encoded and opened in a web view, and an OK result pops the back stack. A tap before the
 * location lookup finishes sends empty address values.
 */
package com.torronix.views.payment

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.birjuvachhani.locus.Locus
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.torronix.R
import com.torronix.databinding.FragmentPaymentOptionsBinding
import com.torronix.utils.AppController
import com.torronix.utils.findAddressFromLatLng
import com.torronix.views.webview.WebViewActivity
import dagger.hilt.android.AndroidEntryPoint
import java.net.URLEncoder

@AndroidEntryPoint(Fragment::class)
class PaymentOptions :
    Hilt_PaymentOptions(R.layout.fragment_payment_options) {
    /**
     * Assigned in onViewCreated; any access before that throws because the property is lateinit.
     */
    private lateinit var binding: FragmentPaymentOptionsBinding
    private val viewModel: PaymentViewModel by viewModels()
    /**
     * Becomes "card" only after rbCard is tapped; while it is "", the pay button does nothing.
     */
    private var paymentModeType: String = ""
    /**
     * Holds the "from" argument; the value "wallet" adds isAddWallet to the payment request.
     */
    private var requireScreen: String = ""
    private var amount: String = ""
    /**
     * These address fields stay "" unless the location lookup succeeds, for example when the
     * gateway key is not 20 or 8 or no location is returned.
     */
    internal var countryValue: String = ""
    internal var cityValue: String = ""
    internal var stateValue: String = ""
    internal var postalCodeValue: String = ""
    internal var addressValue: String = ""
    internal var countryIsoCode: String = ""

    /**
     * Registered as a property initializer so it exists before the fragment starts. Only RESULT_OK
     * pops the back stack; any other code leaves this screen open.
     */
    private val resultCallBack = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result != null){
            if (result.resultCode == Activity.RESULT_OK){
                AppController.navListener?.setNavHost()?.popBackStack()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding comes first because every later step reads views through it. Click handlers are
        // attached last, after visibility has been decided.
        binding = FragmentPaymentOptionsBinding.bind(view)
        initBottomSheetBehavior()
        initData()
        setVisibilities()
        htmltypeData()
        clicks()
    }

    private fun initData(){
        // A missing key falls back to "", but requireArguments throws if the fragment has no
        // arguments bundle.
        requireScreen = requireArguments().getString("from") ?: ""
        amount = requireArguments().getString("amount") ?: ""
    }

    private fun htmltypeData(){
        // Null settings make both comparisons false, so no location is requested.
        if (AppController.globalSettings?.paymentGatewayKey == 20 || AppController.globalSettings?.paymentGatewayKey == 8){
            Locus.getCurrentLocation(requireContext()) { locusResult ->
                locusResult.location?.let { location ->
                    try {
                        // The safe call skips the lookup if the fragment is detached when the
                        // location arrives.
                        context?.findAddressFromLatLng(location.latitude, location.longitude) { address, fullAddress ->
                            countryValue = address?.countryName ?: ""
                            cityValue = address?.locality ?: ""
                            stateValue = address?.adminArea ?: ""
                            postalCodeValue = address?.postalCode ?: ""
                            addressValue = fullAddress ?: ""
                            countryIsoCode = address?.countryCode ?: ""
                        }
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }
            }
        }

    }

    private fun clicks() {
        binding.apply {
            rbCard.setOnClickListener {
                paymentModeType = "card"
            }
            btnPayment.setOnClickListener {
                // The HTML-type check comes first, so with HTML_TYPE 1 and PAYMENT_URL 0 the web
                // payment path wins. With card selected, HTML_TYPE not 1 and PAYMENT_URL 1, the
                // tap does nothing.
                if (paymentModeType == "card" && AppController.globalSettings?.paymentModes?.HTML_TYPE == 1){
                    getDetailsForHtmlType()
                }else if (paymentModeType == "card" && AppController.globalSettings?.paymentModes?.PAYMENT_URL == 0){
                    AppController.navListener?.setNavHost()?.navigate(R.id.addCard)
                }
            }
        }
    }

    private fun setVisibilities(){
        binding.apply {
            // rbCard is only ever made visible here, never hidden, so its default comes from the
            // layout.
            if (AppController.globalSettings?.paymentModes?.CARD == 1 && AppController.globalSettings?.paymentModes?.PAYMENT_URL == 0){
               rbCard.visibility = View.VISIBLE
            }
            if (AppController.globalSettings?.paymentModes?.E_MONEY == 1){
            }
            if (AppController.globalSettings?.paymentModes?.GOOGLE_PAY == 1){
            }
            if (AppController.globalSettings?.paymentModes?.APPLE_PAY == 1){

            }
            if (AppController.globalSettings?.paymentModes?.PAYMENT_URL == 1){
                rbCard.visibility = View.VISIBLE
            }
            if (AppController.globalSettings?.paymentModes?.HTML_TYPE == 1){
                rbCard.visibility = View.VISIBLE
            }
        }
    }

    private fun initBottomSheetBehavior() {
        // BottomSheetBehavior.from throws if clMainLayout is not a child of a CoordinatorLayout
        // with a bottom-sheet behavior.
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.clMainLayout)

        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

        // Raw pixels from the system display, not dp; for example, a 2340 px tall screen gives a
        // 2290 px peek, so the collapsed sheet nearly fills the screen.
        bottomSheetBehavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels - 50

        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Swiping the sheet away finishes the host activity, and
                // overridePendingTransition(0, 0) suppresses the exit animation.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    activity?.finish()
                    activity?.overridePendingTransition(0, 0)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    private fun getDetailsForHtmlType() {
        val map = HashMap<String,Any>()
        map["currency"] = AppController.globalSettings?.currency.toString()
        map["amount"] =amount
        map["order_id"] = ""
        map["description"] = "hello"
        map["country"] = countryValue
        map["zip_code"] = postalCodeValue
        map["state"] = stateValue
        map["address_line_1"] = addressValue
        map["city"] = cityValue
        map["isoCode"] =  countryIsoCode
        map["email"] = AppController.loginData?.email.toString()
        map["phone"] = AppController.loginData?.phone.toString()
        map["userId"] = AppController.loginData?._id.toString()
        // The isAddWallet key is present only for the wallet flow; otherwise it is absent rather
        // than false.
        if (requireScreen == "wallet"){
            map["isAddWallet"] = true
        }

        viewModel.makePaymentHtml(map){
            // A null response or field becomes an empty value. Each value is UTF-8 form-encoded,
            // so "New York" becomes "New+York". address_line_2 is always sent empty.
            val result  = "address_line_1=" + URLEncoder.encode(it?.payload?.address_line_1 ?: "", "UTF-8")+
            "&merchant_id=" + URLEncoder.encode(it?.payload?.merchant_id ?: "", "UTF-8")+
            "&merchant_key=" + URLEncoder.encode(it?.payload?.merchant_key ?: "", "UTF-8")+
            "&item_name=" + URLEncoder.encode(it?.payload?.item_name ?: "", "UTF-8")+
            "&address_line_2=" + URLEncoder.encode("", "UTF-8")+
            "&amount=" + URLEncoder.encode(it?.payload?.amount ?: "", "UTF-8")+
            "&api_key=" + URLEncoder.encode(it?.payload?.api_key ?: "", "UTF-8")+
            "&city=" + URLEncoder.encode(it?.payload?.city ?: "", "UTF-8")+
            "&country=" + URLEncoder.encode(it?.payload?.country ?: "", "UTF-8")+
            "&currency=" + URLEncoder.encode(it?.payload?.currency ?: "", "UTF-8")+
            "&description=" + URLEncoder.encode(it?.payload?.description ?: "", "UTF-8")+
            "&mode=" + URLEncoder.encode(it?.payload?.mode ?: "", "UTF-8")+
            "&order_id=" + URLEncoder.encode(it?.payload?.order_id ?: "", "UTF-8")+
            "&return_url=" + URLEncoder.encode(it?.payload?.return_url ?: "", "UTF-8")+
            "&return_url_failure=" + URLEncoder.encode(it?.payload?.return_url_failure ?: "", "UTF-8")+
            "&state=" + URLEncoder.encode(it?.payload?.state ?: "", "UTF-8")+
            "&udf1=" + URLEncoder.encode(it?.payload?.udf1 ?: "", "UTF-8")+
            "&udf2=" + URLEncoder.encode(it?.payload?.udf2 ?: "", "UTF-8")+
            "&udf3=" + URLEncoder.encode(it?.payload?.udf3 ?: "", "UTF-8")+
            "&udf4=" + URLEncoder.encode(it?.payload?.udf4 ?: "", "UTF-8")+
            "&udf5=" + URLEncoder.encode(it?.payload?.udf5 ?: "", "UTF-8")+
            "&name=" + URLEncoder.encode(it?.payload?.name ?: "", "UTF-8")+
            "&email=" + URLEncoder.encode(it?.payload?.email ?: "", "UTF-8")+
            "&phone=" + URLEncoder.encode(it?.payload?.phone ?: "", "UTF-8")+
            "&zip_code=" + URLEncoder.encode(it?.payload?.zip_code ?: "", "UTF-8")+
            "&hash=" + URLEncoder.encode(it?.payload?.hash ?: "", "UTF-8")

            // Launching through resultCallBack ties the web view's OK result to popping the back
            // stack. The whole response is also passed as JSON under "paymentWeb".
            resultCallBack.launch(Intent(AppController.context.get(), WebViewActivity::class.java).putExtra("paymentHtmlData", result).putExtra("paymentWeb", Gson().toJson(it)))
        }
    }

}
