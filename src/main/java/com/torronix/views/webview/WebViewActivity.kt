package com.torronix.views.webview

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.torronix.databinding.ActivityWebViewBinding
import com.torronix.models.payment.PaymentWeb

/**
 * Opens the page "url" (a plain extra, or inside the "args" bundle), or posts the payment form
 * "paymentHtmlData" to the url of "paymentWeb". The gateway's return to the form's return_url
 * finishes with RESULT_OK, to return_url_failure (or Back) with RESULT_CANCELED.
 */
class WebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = intent.getStringExtra("title")
        val paymentWeb = Gson().fromJson(intent.getStringExtra("paymentWeb"), PaymentWeb::class.java)
        val returnUrl = paymentWeb?.payload?.return_url
        val failureUrl = paymentWeb?.payload?.return_url_failure
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                setResult(when {
                    !failureUrl.isNullOrBlank() && url.startsWith(failureUrl) -> RESULT_CANCELED
                    !returnUrl.isNullOrBlank() && url.startsWith(returnUrl) -> RESULT_OK
                    else -> return false
                })
                finish()
                return true
            }
        }
        val paymentHtmlData = intent.getStringExtra("paymentHtmlData")
        if (paymentHtmlData != null) {
            binding.webView.postUrl(paymentWeb?.url ?: "", paymentHtmlData.toByteArray())
        } else {
            binding.webView.loadUrl(intent.getBundleExtra("args")?.getString("url") ?: intent.getStringExtra("url") ?: "")
        }
    }
}
