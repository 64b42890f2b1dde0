/*
 * Builds JSON request bodies from JSONObject, through the String extension defined in ApiUtils.
 */
package com.torronix.utils

import okhttp3.RequestBody
import org.json.JSONObject

object JsonUtilities {

    fun getRequestBody(json: JSONObject): RequestBody = json.toString().getRequestBody()

    @JvmName("toRequestBody")
    fun JSONObject.getRequestBody(): RequestBody = getRequestBody(this)
}
