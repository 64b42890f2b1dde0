package com.torronix.views.home

/**
 * Hands back a result of any type, such as the proof picture the camera returned.
 */
interface IOnCallBack {
    fun <T> onResponse(from: T)
}
