/*
 * Wraps the wallet reply: totals and transactions under data, every field nullable and null by
 * default.
 */
package com.torronix.views.wallet

data class WalletResponse(val data: Data? = null) {
    data class Data(
        val walletAmount: Double? = null,
        val creditAmount: Double? = null,
        val holdAmount: Double? = null,
        val transactions: List<TransactionData>? = null
    )
}
