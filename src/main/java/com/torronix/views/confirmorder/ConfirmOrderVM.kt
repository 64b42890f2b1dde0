/*
 * A view model that only owns one ConfirmOrderData, whose observable fields the confirm_order
 * layout binds to.
 */
package com.torronix.views.confirmorder

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.torronix.models.bookingmodel.BookingModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ConfirmOrderVM @Inject constructor() : ViewModel() {
    val data = ConfirmOrderData()
}

/**
 * The booking summary confirm_order shows; ConfirmOrder fills the fields from [booking].
 */
class ConfirmOrderData {
    /**
     * Stored by setData and nothing else here.
     */
    var booking: BookingModel? = null
    /**
     * Starts false until someone sets it.
     */
    val isRoutePlanVisible = ObservableBoolean(false)
    val userImage = ObservableField<String>()
    val userName = ObservableField<String>()
    val orderNumber = ObservableField<String>()
    val pickUpLocation = ObservableField<String>()
    val dropOffLocation = ObservableField<String>()
    val dropCount = ObservableField<String>()
    val totalDistance = ObservableField<String>()
    val totalCost = ObservableField<String>()

    /**
     * Stores the booking only; every observable field keeps its value until it is set separately.
     */
    fun setData(model: BookingModel) {
        booking = model
    }
}
