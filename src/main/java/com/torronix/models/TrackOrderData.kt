/*
 * Holds the state of Home's tracked-booking card as observable fields that data-bound layouts
 * follow, so setting a field updates the bound views. Flags start false and texts empty, so
 * nothing shows until they are filled.
 */
package com.torronix.models

import androidx.databinding.ObservableField
import com.torronix.models.bookingmodel.BookingModel

/**
 * What Home shows for the tracked booking [data].
 */
class TrackOrderData {
    /**
     * Unlike the observable fields below, changing data or id notifies no binding.
     */
    var data: BookingModel? = null
    var id: String = ""
    val trackOrder = ObservableField(false)
    val noData = ObservableField(false)
    val isLoading = ObservableField(false)
    val isChat = ObservableField(false)
    val showRefOrderNo = ObservableField(false)
    val bookingModel = ObservableField<BookingModel>()
    val earnings = ObservableField("")
    val distance = ObservableField("")
    val orderNo = ObservableField("")
    val orderRefNumber = ObservableField("")
    val countAddress = ObservableField("")
    val userImage = ObservableField("")
    val userName = ObservableField("")
    val userPhone = ObservableField("")
    val addressToShow = ObservableField("")
    val bookingStatusTitle = ObservableField("")
    val headerDesc = ObservableField("")
    val addressTitle = ObservableField("")
}
