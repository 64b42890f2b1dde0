/*
 * Runs one request on the IO dispatcher and reports it through the given channel: Loading first,
 * then at most one Success or Error. A progress indicator can be shown and hidden around the call.
 * A 401 response calls sessionExpired with the injected stores before its Error is sent. Other
 * failures show a negative alert whose text comes from a JSON error body or an exception message.
 * The context comes from AppController and may be null, in which case the UI steps are skipped.
 */
package com.torronix.networkcalls

import com.torronix.R
import com.torronix.datastore.DataStoreUtil
import com.torronix.pref.PreferenceFile
import com.torronix.utils.AppController
import com.torronix.utils.hideProgress
import com.torronix.utils.sessionExpired
import com.torronix.utils.showNegativeAlerter
import com.torronix.utils.showProgress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext
import org.json.JSONObject
import javax.inject.Inject

class ApiHandler @Inject constructor(
    private val dataStoreUtil: DataStoreUtil,
    private val preferenceFile: PreferenceFile
) {

    suspend fun <T, N : Any> handleAsyncCall(
        channel: Channel<NetworkState<T, N>>,
        requestHandler: RequestHandler<T, N>,
        showLoader: Boolean = false
    ) {
        val context = AppController.context.get()

        if (showLoader)
            context?.let { showProgress(it) }

        // Loading is sent before the request starts, so a collector sees it even when the call
        // later throws.
        channel.send(NetworkState.Loading())

        try {
            // execute asynchronous call
            val requestData = withContext(Dispatchers.IO) {
                requestHandler.handleAsyncCallResponse()
            }
            if (showLoader)
                hideProgress()

            if (requestData.isSuccessful) {

                // API call was successful
                requestData.body()?.let { responseBody ->
                    // With no body, or no message and no context, nothing is sent after Loading.
                    val message = responseBody.message ?: context?.getString(R.string.ok)
                    message?.let {
                        channel.send(
                            NetworkState.Success(
                                responseBody,
                                it
                            )
                        )
                    }
                }
            } else {
                // For a 401 the Error text is the HTTP status message, not the parsed error body.
                if (requestData.code() == 401) {
                    context?.let {
                        sessionExpired(it, dataStoreUtil, preferenceFile)
                    }
                    channel.send(
                        NetworkState.Error(Throwable(requestData.message()), 401)
                    )
                } else {
                    // The error body stream is consumed here, so it cannot be read again
                    // afterwards.
                    val errorBody = requestData.errorBody()?.string()
                    val errorText = errorBody?.let { errorMessage(it) }
                    // A non-JSON body makes errorText null, so the alert shows an empty string
                    // while the Error carries a null message.
                    context?.showNegativeAlerter(errorText ?: "")
                    channel.send(NetworkState.Error(Throwable(errorText), requestData.code()))
                }
            }
        } catch (e: Exception) {
            val errorText = errorMessage(e)
            if (showLoader)
                hideProgress()
            context?.showNegativeAlerter(errorText ?: "")
            // Code -1 marks a failure with no HTTP response, such as a network or parsing
            // exception.
            channel.send(NetworkState.Error(Throwable(errorText), -1))
        }
    }

    /**
     * Exceptions and other throwables both pass their message on; any other value is parsed from
     * its toString text.
     */
    private fun errorMessage(any: Any?): String? {
        return when (any) {
            is Exception -> parseErrorMessage(any.message)
            is Throwable -> parseErrorMessage(any.message)
            else -> parseErrorMessage(any.toString())
        }
    }

    /**
     * Null or empty input gives "", and non-JSON input gives null. A JSON object yields its
     * "message", else its "error", else the first "errors" entry's "message", else the whole
     * input. For example, {"errors":[{"message":"Bad"}]} gives "Bad", and {"code":5} gives that
     * same JSON text back.
     */
    private fun parseErrorMessage(input: String?): String? {
        if (input.isNullOrEmpty()) {
            return ""
        }

        if (!isJson(input)) {
            return null
        }

        var value = input
        val errorMessageObject = JSONObject(input)
        if (errorMessageObject.has("message")) {
            value = errorMessageObject.getString("message")
        } else if (errorMessageObject.has("error")) {
            value = errorMessageObject.getString("error")
        } else if (errorMessageObject.has("errors")) {
            val jsonArray = errorMessageObject.getJSONArray("errors")
            if (jsonArray.length() > 0) {
                val jsonObject = jsonArray.getJSONObject(0)

                if (jsonObject != null && jsonObject.has("message")) {
                    value = jsonObject.getString("message")
                }
            }
        }
        return value
    }

    /**
     * Only text that parses as a JSON object counts, so a JSON array or plain text returns false.
     */
    private fun isJson(str: String?): Boolean {
        var isJson = false
        try {
            JSONObject(str)
            isJson = true
        } catch (ignore: Exception) {
        }
        return isJson
    }
}
