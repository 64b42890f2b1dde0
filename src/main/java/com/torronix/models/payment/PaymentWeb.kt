/*
 * Holds a payment payload plus two optional URL strings, all nullable.
 */
package com.torronix.models.payment

data class PaymentWeb(
    val payload: PaymentPayload? = null,
    val paymentUrl: String? = null,
    val url: String? = null,
)
