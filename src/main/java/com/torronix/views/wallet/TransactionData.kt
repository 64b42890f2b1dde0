package com.torronix.views.wallet

import com.torronix.models.bookingmodel.BookingModel
import com.torronix.recycleradapter.AbstractModel

/**
 * A wallet transaction; [bookingId] is the booking it belongs to, if any.
 */
data class TransactionData(
    val description: String? = null,
    val amount: Double? = null,
    val bookingId: BookingModel? = null
) : AbstractModel()
