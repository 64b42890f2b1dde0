/*
 * Wrap booking, document, upload and call requests in Repository.makeCall, each with an anonymous
 * ApiProcessor. sendRequest issues the Retrofit call and onResponse hands the result to the
 * caller's callback. The booking calls read the session token stored under "auth" in
 * PreferenceFile. sessionExpired blanks that token, which ends the session together with the
 * stored login data.
 */
package com.torronix.utils

import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonElement
import com.torronix.R
import com.torronix.backgroundservice.LocationService
import com.torronix.datastore.DataStoreUtil
import com.torronix.datastore.LOGIN_DATA
import com.torronix.models.BaseResponse
import com.torronix.models.bookingmodel.BookingModel
import com.torronix.networkcalls.ApiProcessor
import com.torronix.networkcalls.Repository
import com.torronix.networkcalls.RetrofitApi
import com.torronix.pref.PreferenceFile
import com.torronix.sockethelper.SocketHelper
import com.torronix.views.uploaddocuments.DocumentsData
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Response

/**
 * Tags the string as a JSON body; JsonUtilities builds its request bodies through this.
 */
fun String.getRequestBody(): RequestBody = toRequestBody("application/json".toMediaTypeOrNull())

/**
 * Clears the stored session as logout does and returns to sign-in.
 */
fun sessionExpired(context: Context, dataStoreUtil: DataStoreUtil, preferenceFile: PreferenceFile) {
    // The token is overwritten with an empty string rather than removed, so retrieveKey("auth")
    // returns "" afterwards, not null.
    preferenceFile.storeKey("auth", "")
    // The service stop, socket disconnect and navigation run in removeKey's callback, so they
    // happen only after the login data is gone.
    dataStoreUtil.removeKey(LOGIN_DATA) {
        context.stopService(Intent(context, LocationService::class.java))
        SocketHelper.disconnectSocket()
        // With no nav listener, or no nav controller, nothing navigates. The inclusive pop removes
        // product_driver and everything above it before sign-in opens.
        AppController.navListener?.setNavHost()?.apply {
            popBackStack(R.id.product_driver, true)
            navigate(R.id.signIn)
        }
    }
}

/**
 * [result] gets the HTTP code of a successful answer; 204 means another driver took the booking.
 */
fun acceptBooking(repository: Repository, preferenceFile: PreferenceFile, bookingId: String, result: (statusCode: Int) -> Unit) {
    // With no stored token the function returns before any request, and result is never called.
    val auth = preferenceFile.retrieveKey("auth") ?: return
    repository.makeCall(true, object : ApiProcessor<Response<BaseResponse<BookingModel, Any>>> {
        override suspend fun sendRequest(retrofitApi: RetrofitApi) = retrofitApi.acceptBooking(auth, bookingId)

        override fun onResponse(res: Response<BaseResponse<BookingModel, Any>>) {
            // Passes the raw HTTP code, so the caller can tell 200 from 204 without reading the
            // body.
            result(res.code())
        }
    })
}

fun rejectBooking(repository: Repository, preferenceFile: PreferenceFile, bookingId: String, isHomeService: Boolean, done: () -> Unit) {
    // As in acceptBooking, a missing token means no request and done is never called.
    val auth = preferenceFile.retrieveKey("auth") ?: return
    repository.makeCall(true, object : ApiProcessor<Response<BaseResponse<Any, Any>>> {
        override suspend fun sendRequest(retrofitApi: RetrofitApi) = retrofitApi.rejectBooking(auth, bookingId)

        override fun onResponse(res: Response<BaseResponse<Any, Any>>) {
            done()
        }
    })
}

/**
 * Asks the server to connect the driver with [number] without revealing either number.
 */
fun callMasking(repository: Repository, auth: String, bookingId: String, number: String, code: String) {
    // code is the country calling code, sent apart from the number.
    val body = JSONObject().put("bookingId", bookingId).put("number", number).put("countryCode", code)
    repository.makeCall(true, object : ApiProcessor<Response<JsonElement>> {
        override suspend fun sendRequest(retrofitApi: RetrofitApi) =
            retrofitApi.callMasking(auth, JsonUtilities.getRequestBody(body))

        // The answer is not read; the call's effect happens on the server.
        override fun onResponse(res: Response<JsonElement>) {}
    })
}

/**
 * The required documents of [type]: 1 the driver's own, 2 the vehicle's.
 */
fun requiredDocs(repository: Repository, auth: String, type: Double, result: (List<DocumentsData>) -> Unit) =
    repository.makeCall(true, object : ApiProcessor<Response<BaseResponse<ArrayList<DocumentsData>, Any>>> {
        override suspend fun sendRequest(retrofitApi: RetrofitApi) = retrofitApi.getRequiredDocs(auth)

        override fun onResponse(res: Response<BaseResponse<ArrayList<DocumentsData>, Any>>) {
            // A null body or null data gives an empty list. type is compared as a Double, so 2.0
            // keeps only vehicle documents.
            result(res.body()?.data?.filter { it.type == type } ?: emptyList())
        }
    })

/**
 * Fetches the vehicle documents (type 2) and only signals done, dropping the list.
 */
fun hitRequiredDocs(repository: Repository, auth: String, done: () -> Unit) =
    requiredDocs(repository, auth, 2.0) { done() }

/**
 * [result] gets the uploaded file's name as the server stores it.
 */
fun uploadFile(repository: Repository, file: File, auth: String, result: (fileName: String) -> Unit) =
    repository.uploadFile(file, auth, result)

fun getFirebaseMessagingToken(dataStoreUtil: DataStoreUtil, result: (String?) -> Unit) {
    // A failed task gives null, so the caller must handle a missing token.
    FirebaseMessaging.getInstance().token.addOnCompleteListener { result(if (it.isSuccessful) it.result else null) }
}
