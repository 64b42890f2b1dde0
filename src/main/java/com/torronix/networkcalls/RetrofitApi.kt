/*
 * Declares the server endpoints for Retrofit, which generates the implementation in NetworkModule.
 * Every method is a suspend function returning Response, so an HTTP error arrives as a response
 * with its code rather than an exception, while failures on the wire still throw. Every call
 * except signUpOTP sends the token in the Authorization header. Paths are relative to the base
 * URL. Bodies go as raw RequestBody, Gson-written objects, multipart parts or form fields.
 */
package com.torronix.networkcalls

import com.google.gson.JsonElement
import com.torronix.models.BaseResponse
import com.torronix.models.BookingCalculation
import com.torronix.models.PendingCoordinates
import com.torronix.models.VehicleCategoriesResponse
import com.torronix.models.bookingmodel.BookingModel
import com.torronix.models.payment.PaymentWeb
import com.torronix.models.sosResponseModel.SosResponseModel
import com.torronix.views.chat.ChatModel
import com.torronix.views.subscription.SubscriptionModel
import com.torronix.views.uploaddocuments.DocumentsData
import com.torronix.views.wallet.WalletResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface RetrofitApi {

    /**
     * priceHigh and distance default to null, and Retrofit leaves null query values out, so a call
     * without them sends neither.
     */
    @GET("driver/bookings/pending")
    suspend fun getPendingBookings(
        @Header("Authorization") auth: String,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("offset") offset: Int,
        @Query("acceptedQuotes") acceptedQuotes: Boolean,
        @Query("priceHigh") priceHigh: Boolean? = null,
        @Query("distance") distance: String? = null,
        @Query("page") page: Int
    ): Response<BaseResponse<ArrayList<BookingModel>, Double>>

    @GET("driver/bookings/ongoing")
    suspend fun getOngoingBooking(
        @Header("Authorization") auth: String,
        @Query("page") page: Int
    ): Response<BaseResponse<ArrayList<BookingModel>, Double>>

    /**
     * Path values are URL-encoded, so an id containing '/' is sent as %2F.
     */
    @GET("driver/bookings/{id}")
    suspend fun getBookingById(
        @Header("Authorization") auth: String,
        @Path("id") bookingId: String
    ): Response<BaseResponse<BookingModel, Any>>

    /**
     * The two getBookings overloads share a path and differ by their arguments. date is dropped
     * from the query when null.
     */
    @GET("driver/bookings")
    suspend fun getBookings(
        @Header("Authorization") auth: String,
        @Query("page") page: Int,
        @Query("date") date: String?
    ): Response<BaseResponse<ArrayList<BookingModel>, Any>>

    /**
     * This overload adds status and the driver's position, and its data list may be null.
     */
    @GET("driver/bookings")
    suspend fun getBookings(
        @Header("Authorization") auth: String,
        @Query("status") status: Int,
        @Query("page") page: Int,
        @Query("date") date: String?,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): Response<BaseResponse<ArrayList<BookingModel>?, Any>>

    /**
     * Accept returns the updated booking; reject returns only the wrapper.
     */
    @PUT("driver/bookings/{id}/accept")
    suspend fun acceptBooking(
        @Header("Authorization") auth: String,
        @Path("id") bookingId: String
    ): Response<BaseResponse<BookingModel, Any>>

    @PUT("driver/bookings/{id}/reject")
    suspend fun rejectBooking(
        @Header("Authorization") auth: String,
        @Path("id") bookingId: String
    ): Response<BaseResponse<Any, Any>>

    /**
     * The reply is an untyped JsonElement, as for callMasking, updateVehicleInfo, logout and
     * deleteAccount, so callers read fields themselves.
     */
    @POST("driver/bookings/otp")
    suspend fun requestOtp(
        @Header("Authorization") auth: String,
        @Body body: JSONObject
    ): Response<JsonElement>

    /**
     * Retrofit rejects a null path value before sending. The booking comes back bare, not in
     * BaseResponse, and Repository.makeCall wraps such bodies for ApiHandler.
     */
    @POST("driver/bookings/{id}/round")
    suspend fun startRound(
        @Header("Authorization") auth: String,
        @Path("id") id: String?,
        @Body body: RequestBody
    ): Response<BookingModel>

    @POST("driver/bookings/complete")
    suspend fun completeBooking(
        @Header("Authorization") auth: String,
        @Body body: RequestBody
    ): Response<BookingModel>

    /**
     * BookingCalculation has no fields, so a caller learns only success and code from this call.
     */
    @GET("driver/bookings/{id}/calculation")
    suspend fun bookingCalculation(
        @Header("Authorization") auth: String,
        @Path("id") id: String?
    ): Response<BookingCalculation>

    @PUT("driver/bookings/{id}/route")
    suspend fun updateRoute(
        @Header("Authorization") auth: String,
        @Path("id") id: String?,
        @Body body: RequestBody
    ): Response<BaseResponse<BookingModel, Any>>

    @GET("driver/bookings/pending/coordinates")
    suspend fun getPendingCoordinates(
        @Header("Authorization") auth: String,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): Response<BaseResponse<ArrayList<PendingCoordinates>, Any>>

    @GET("driver/bookings/{id}/messages")
    suspend fun getChatHistory(
        @Header("Authorization") auth: String,
        @Path("id") bookingId: String?
    ): Response<BaseResponse<ArrayList<ChatModel>, Any>>

    @POST("driver/call-masking")
    suspend fun callMasking(
        @Header("Authorization") auth: String,
        @Body body: RequestBody
    ): Response<JsonElement>

    @POST("driver/sos")
    suspend fun sosRequest(
        @Header("Authorization") auth: String,
        @Body body: RequestBody
    ): Response<SosResponseModel>

    @Multipart
    @POST("driver/upload")
    suspend fun uploadFile(
        @Header("Authorization") auth: String,
        @Part file: MultipartBody.Part
    ): Response<BaseResponse<String, Any>>

    @GET("driver/documents/required")
    suspend fun getRequiredDocs(
        @Header("Authorization") auth: String
    ): Response<BaseResponse<ArrayList<DocumentsData>, Any>>

    @POST("driver/documents")
    suspend fun uploadDocs(
        @Header("Authorization") auth: String,
        @Body body: RequestBody
    ): Response<BaseResponse<Any, Any>>

    @GET("vehicle/categories")
    suspend fun getVehicleCategories(
        @Header("Authorization") auth: String
    ): Response<VehicleCategoriesResponse>

    @POST("driver/vehicles")
    suspend fun updateVehicleInfo(
        @Header("Authorization") auth: String,
        @Body body: RequestBody
    ): Response<JsonElement>

    /**
     * The wallet comes back bare, not inside BaseResponse.
     */
    @GET("driver/wallet")
    suspend fun getWallet(
        @Header("Authorization") auth: String
    ): Response<WalletResponse>

    /**
     * The form sends amount as text, e.g. 12.5 becomes amount=12.5.
     */
    @FormUrlEncoded
    @POST("driver/payout")
    suspend fun payoutRequest(
        @Header("Authorization") auth: String,
        @Field("amount") amount: Double
    ): Response<BaseResponse<Any, Any>>

    /**
     * All four card fields are strings, so leading zeros such as 05 are kept.
     */
    @FormUrlEncoded
    @POST("driver/cards")
    suspend fun addCard(
        @Header("Authorization") auth: String,
        @Field("cardNumber") cardNumber: String,
        @Field("expiryMonth") expiryMonth: String,
        @Field("expiryYear") expiryYear: String,
        @Field("cvv") cvv: String
    ): Response<BaseResponse<Any, Any>>

    @POST("driver/payments")
    suspend fun makePaymentNew(
        @Header("Authorization") auth: String,
        @Body body: RequestBody
    ): Response<BaseResponse<PaymentWeb, Any>>

    /**
     * Gson writes the map as a JSON object.
     */
    @POST("driver/payments/html")
    suspend fun makePaymentHtml(
        @Header("Authorization") auth: String,
        @Body map: HashMap<String, Any>
    ): Response<BaseResponse<PaymentWeb, Any>>

    @GET("driver/subscriptions")
    suspend fun getSubscriptionPlans(
        @Header("Authorization") auth: String
    ): Response<BaseResponse<ArrayList<SubscriptionModel>, Any>>

    /**
     * This is the only call without an Authorization header.
     */
    @POST("driver/signup/otp")
    suspend fun signUpOTP(
        @Body body: RequestBody
    ): Response<BaseResponse<Any, Any>>

    @POST("driver/logout")
    suspend fun logout(
        @Header("Authorization") auth: String
    ): Response<JsonElement>

    @DELETE("driver/account")
    suspend fun deleteAccount(
        @Header("Authorization") auth: String
    ): Response<JsonElement>
}
