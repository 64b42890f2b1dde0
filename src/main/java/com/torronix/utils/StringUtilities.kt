package com.torronix.utils

import com.torronix.models.bookingmodel.df

/**
 * An amount with the configured currency in front, e.g. "$ 12.50"; null shows as 0.
 */
fun String?.getCurrency(): String = "${AppController.globalSettings?.currency ?: "$"} ${this ?: "0"}"

fun Double?.getCurrency(): String = df.format(this ?: 0.0).getCurrency()
