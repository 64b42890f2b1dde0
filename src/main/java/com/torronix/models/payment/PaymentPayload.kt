package com.torronix.models.payment

/**
 * Form fields of the payment gateway's HTML page, named as the gateway names them.
 */
data class PaymentPayload(
    val address_line_1: String? = null,
    val merchant_id: String? = null,
    val merchant_key: String? = null,
    val item_name: String? = null,
    val amount: String? = null,
    val api_key: String? = null,
    val city: String? = null,
    val country: String? = null,
    val currency: String? = null,
    val description: String? = null,
    val mode: String? = null,
    val order_id: String? = null,
    val return_url: String? = null,
    val return_url_failure: String? = null,
    val state: String? = null,
    val udf1: String? = null,
    val udf2: String? = null,
    val udf3: String? = null,
    val udf4: String? = null,
    val udf5: String? = null,
    val name: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val zip_code: String? = null,
    val hash: String? = null
)
