package com.torronix.views.home

import com.torronix.models.bookingmodel.BookingModel

/**
 * Stateless, so a single shared instance can serve every caller.
 */
object LoadMoreItemsCallback : (List<BookingModel>) -> Unit {

    // Loaded items are not used here.
    override fun invoke(bookings: List<BookingModel>) {
    }
}
