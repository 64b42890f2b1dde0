/*
 * Reacts to a booking list. When it is empty, the online flag becomes the inverse of the stored
 * flag, is saved back and is emitted. Otherwise the flag and the toggle are forced on and an alert
 * is shown.
 */
package com.torronix.views.home

import com.torronix.R
import com.torronix.models.bookingmodel.BookingModel
import com.torronix.utils.showPositiveAlerter

class DynamicTabsBookingsHandler(
    private val home: Home
) : (List<BookingModel>) -> Unit {

    override fun invoke(bookings: List<BookingModel>) {
        if (bookings.isEmpty()) {
            // A missing stored value counts as false, so it flips to true: null → false → true.
            home.viewModel.isOnline.set(!(home.preferenceFile.retrieveBoolKey("onlineStatus") ?: false))
            home.preferenceFile.storeBoolKey("onlineStatus", home.viewModel.isOnline.get() ?: false)
            home.viewModel.emitDriverOnlineToggle(home.viewModel.isOnline.get() ?: false)
        } else {
            home.viewModel.isOnline.set(true)
            home.binding.toggleButton.isChecked = true
            home.requireContext().showPositiveAlerter(
                home.getString(
                    R.string.cant_switch_to_offline))
        }
    }
}
