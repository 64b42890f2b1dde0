package com.torronix.networkcalls

import com.torronix.utils.AppController
import com.torronix.utils.isNetworkAvailable

object ConnectionManager {
    /** Without a live activity there is nothing to ask, so the request goes ahead. */
    fun isInternetConnected(): Boolean = AppController.context.get()?.isNetworkAvailable() ?: true
}
