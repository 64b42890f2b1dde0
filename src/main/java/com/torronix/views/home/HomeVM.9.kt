package com.torronix.views.home

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ncorti.slidetoact.SlideToActView
import com.torronix.R
import com.torronix.databinding.DialogConfirmBookingCompleteBinding
import com.torronix.models.BookingCalculation
import com.torronix.models.TrackOrderData
import com.torronix.models.bookingmodel.BookingModel
import com.torronix.models.bookingmodel.Pickup
import com.torronix.models.getPopUpText
import com.torronix.networkcalls.ApiProcessor
import com.torronix.networkcalls.RetrofitApi
import com.torronix.utils.AppController
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response

class HomeVM(val trackOrderData: TrackOrderData) :
    ViewModel() {
    // Dialog
    private var popupDialog: Dialog? = null
    private var popupDialog2: Dialog? = null
    private var addMoreTripDialog : Dialog? = null
    // Boolean
    var isShowingPopup = false
    var completedByMe = false


    private fun showPopup(
        view: SlideToActView,
        addressId: String?,
        drop: Pickup
    ) {
        val paymentDialogBinding: DialogConfirmBookingCompleteBinding
        val builder = AlertDialog.Builder(AppController.context.get())
        val inflater = LayoutInflater.from(AppController.context.get())
        paymentDialogBinding = DialogConfirmBookingCompleteBinding.inflate(
            inflater, null, false)
        builder.setView(paymentDialogBinding.root)
        val customDialog = builder.create()


        val bookingName =
            AppController.globalSettings?.modules?.booking?.let { if (it.isBlank()) "Booking" else it }
                ?: "Booking"

        // singular form of the module name
        val booking = if (bookingName.endsWith("s")) {
            // Drops one trailing "s", so "Bookings" becomes "Booking". A null or blank module name
            // has already fallen back to "Booking".
            bookingName.substring(0, bookingName.length - 1)
        } else bookingName

        // Falls back to the built-in string when no popup text exists for key 8 or the text is
        // blank.
        paymentDialogBinding.tvMessage.text =
            getPopUpText(view.context, 8, trackOrderData.data?.moduleKey)?.ifBlank {
                view.context.getString(R.string.are_you_sure_you_have_delivered_the_order, booking)
            } ?: view.context.getString(R.string.are_you_sure_you_have_delivered_the_order, booking)
        paymentDialogBinding.btnOk.setOnClickListener {
            addDigitalSignAndDeliveryProof(drop) { eSign, proofImages, otp ->
                val jsonArray = if (proofImages.isBlank()) JSONArray() else JSONArray(proofImages)
                // More than two addresses, or being on the second round, offers another trip
                // instead of completing. Null addresses count as 2, so they go straight to
                // completion.
                if((trackOrderData.data?.addresses?.size ?: 2) > 2 || trackOrderData.data?.currentRound  == 2) {
                    wantToAddMoreTrip(view ,jsonArray,eSign,addressId,otp)
                    // The confirmation is closed only after the trip prompt is shown. On the
                    // direct-completion path it stays open until the server reports success.
                    customDialog.dismiss()
                }else{
                    completeBooking(customDialog,jsonArray,eSign,addressId,otp)
                }
            }
        }
        paymentDialogBinding.btnCancel.setOnClickListener {
            customDialog.cancel()
            isShowingPopup = false
            // Puts the slider back so the driver can slide again.
            view.resetSlider()


        }
        // Not cancelable, so only the buttons close it, and Cancel resets the slider and
        // isShowingPopup.
        customDialog.setCancelable(false)
        customDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        customDialog.show()

        popupDialog = customDialog
        isShowingPopup = true

    }

    fun wantToAddMoreTrip(
        view: SlideToActView,
        jsonArray: JSONArray,
        eSign: String,
        addressId: String? = null,
        otp: String? = null
    ) {
        val paymentDialogBinding: DialogConfirmBookingCompleteBinding
        val builder = AlertDialog.Builder(AppController.context.get())
        val inflater = LayoutInflater.from(AppController.context.get())
        paymentDialogBinding = DialogConfirmBookingCompleteBinding.inflate(
            inflater, null, false)
        builder.setView(paymentDialogBinding.root)
        val customDialog = builder.create()



        val length = trackOrderData.data?.addresses?.size?:2
        // Integer division, so 4 addresses give trip "3", and 5 addresses also give "3".
        val nextTrip = ((length / 2 )+1).toString()
        paymentDialogBinding.tvMessage.text =view.context.getString(R.string.do_you_want_to_start_more_trip,nextTrip)

        paymentDialogBinding.btnOk.setOnClickListener {
            hitGetBookingStartRound(trackOrderData.data?._id,jsonArray,eSign,addressId,customDialog,otp)
        }
        // Declining another trip completes the booking.
        paymentDialogBinding.btnCancel.text = view.context.getString(R.string.complete_booking)
        paymentDialogBinding.btnCancel.setOnClickListener {
            completeBooking(customDialog,jsonArray,eSign,addressId,otp)
        }
        // Unlike the confirmation, this prompt can be dismissed with back or an outside tap.
        customDialog.setCancelable(true)
        customDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        customDialog.show()

        addMoreTripDialog = customDialog
        isShowingPopup = true
    }


    private fun hitGetBookingStartRound(
        _id: String?,
        jsonArray: JSONArray,
        eSign: String,
        addressId: String? = null,
        customDialog: AlertDialog?,
        otp: String? = null
    ) = viewModelScope.launch {
        try {
            // proofOfDelivery is always sent here, even when empty. completeBooking omits it when
            // empty.
            val jsonObject = JSONObject().apply {
                put("proofOfDelivery", jsonArray)
                if (eSign.isNotBlank()) put("digitalSign", eSign)
                // JSONObject.put with a null value removes the key, so a null addressId is simply
                // not sent.
                put("addressId",addressId)
                if(!otp.isNullOrBlank())put("otp",otp)
            }

            // Without a stored "auth" key no request is made and the dialog stays open.
            preferenceFile.retrieveKey("auth")
                ?.let { auth ->
                    repository.makeCall(
                        true, object : ApiProcessor<Response<BookingModel>> {
                            override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<BookingModel> =
                                retrofitApi.startRound(
                                    auth, _id,
                                    jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
                                )

                            override fun onResponse(res: Response<BookingModel>) {
                                // Only a successful response closes the dialog, so a failed call
                                // leaves it up for another try.
                                if (res.isSuccessful) {
                                    customDialog?.dismiss()
                                    isShowingPopup = false
                                }
                            }
                        }
                    )

                }
        } catch (e: Exception) {
            // Errors while building or sending the request are only logged. The dialog is left as
            // it was.
            e.printStackTrace()
        }
    }


    fun showPopup2(
        view: View,
        message: String? = null,
        drop: Pickup,
    onAction: (eSign:String, proofImages:String, addressId:String) -> Unit
    ) {
        val paymentDialogBinding: DialogConfirmBookingCompleteBinding
        val builder = AlertDialog.Builder(AppController.context.get())
        val inflater = LayoutInflater.from(AppController.context.get())
        paymentDialogBinding = DialogConfirmBookingCompleteBinding.inflate(
            inflater, null, false)
        builder.setView(paymentDialogBinding.root)
        val customDialog = builder.create()



        val bookingName =
            AppController.globalSettings?.modules?.booking?.let { if (it.isBlank()) "Booking" else it }
                ?: "Booking"

        // singular form of the module name
        val booking = if (bookingName.endsWith("s")) {
            bookingName.substring(0, bookingName.length - 1)
        } else bookingName
        // A null or empty message falls back to the default delivery question.
        if (message.isNullOrEmpty()) paymentDialogBinding.tvMessage.text =
                view.context.getString(R.string.are_you_sure_you_have_delivered_the_order, booking)
        else
            paymentDialogBinding.tvMessage.text = message
        paymentDialogBinding.btnOk.setOnClickListener {
            addDigitalSignAndDeliveryProof(drop) { eSign, proofImages, addressId ->
                onAction(eSign, proofImages, addressId)
                // The dialog closes only after onAction has run.
                customDialog.dismiss()
                isShowingPopup = false
            }
        }
        paymentDialogBinding.btnCancel.setOnClickListener {
            customDialog.cancel()
            isShowingPopup = false
        }
        customDialog.setCancelable(false)
        customDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        customDialog.show()

        popupDialog2 = customDialog
        isShowingPopup = true

    }

    fun completeBooking(
        customDialog: AlertDialog?,
        jsonArray: JSONArray,
        eSign: String,
        addressId: String?=null,
        otp: String?= null
    ) = viewModelScope.launch {
        try {
            val jsonObject = JSONObject().apply {
                put("id", trackOrderData.data?._id)
                // An empty proof array is left out of the body.
                if (jsonArray.length()>0)put("proofOfDelivery", jsonArray)
                if(eSign.isNotBlank())put("digitalSign", eSign)
                put("addressId",addressId)
                if(!otp.isNullOrBlank())put("otp",otp)
            }
            // Set before the request is sent, so it stays true even if the call fails or no auth
            // key exists.
            completedByMe = true
            preferenceFile.retrieveKey("auth")
                ?.let { auth ->
                    repository.makeCall(
                        true, object : ApiProcessor<Response<BookingModel>> {
                            override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<BookingModel> =
                                retrofitApi.completeBooking(
                                    auth,
                                    jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
                                )

                            override fun onResponse(res: Response<BookingModel>) {
                                if (res.isSuccessful) {
                                    customDialog?.dismiss()
                                    isShowingPopup = false
                                }
                            }
                        }
                    )
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun completeBookingCalculation(data:(calculation: BookingCalculation?)->Unit) =
        viewModelScope.launch {
            try {
                preferenceFile.retrieveKey("auth")?.let { auth ->
                    repository.makeCall(
                        true,
                        object : ApiProcessor<Response<BookingCalculation>> {
                            override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<BookingCalculation> =
                                retrofitApi.bookingCalculation(auth, trackOrderData.data?._id)

                            override fun onResponse(res: Response<BookingCalculation>) {
                                // On an unsuccessful response the body is usually null, and the
                                // callback receives that null.
                                data(res.body())
                            }
                        }
                    )
                }


            } catch (e: Exception) {
                e.printStackTrace()
            }
        }



}
