package com.torronix.views.wallet

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/**
 * What the wallet screen shows; the held amount line stays hidden while it reads "0".
 */
class UniversalModel {
    val isNoData = ObservableBoolean(false)
    val walletAmount = ObservableField("")
    val creditAmount = ObservableField("")
    val holdAmount = ObservableField("0")
}
