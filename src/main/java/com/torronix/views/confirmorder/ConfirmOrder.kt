/*
 * Shows a booking summary before it is confirmed. It parses the booking argument into a
 * BookingModel and copies derived display values into the view model's observable fields, which
 * the layout reads through binding.viewModel. The drawer is locked when the view is created.
 */
package com.torronix.views.confirmorder

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.torronix.R
import com.torronix.databinding.ConfirmOrderBinding
import com.torronix.models.bookingmodel.BookingModel
import com.torronix.models.bookingmodel.df
import com.torronix.utils.AppController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class ConfirmOrder : Hilt_ConfirmOrder(R.layout.confirm_order) {
    private lateinit var binding: ConfirmOrderBinding

    @Inject
    lateinit var gson: Gson

    private val viewModel by viewModels<ConfirmOrderVM>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ConfirmOrderBinding.bind(view)
        binding.viewModel = viewModel
        AppController.navListener?.isLockDrawer(true)
        setData()
    }

    private fun setData() {
        try {
            val model = gson.fromJson(
                requireArguments().getString("booking", "{}"), BookingModel::class.java
            )
            viewModel.data.setData(model)
            // The route plan needs more than one drop and the setting to be true. For example, 2
            // drops with the setting on shows it, while 1 drop hides it.
            viewModel.data.isRoutePlanVisible.set(model.noOfDrops > 1 && AppController.globalSettings?.isRoutePlanEnabled == true)
            viewModel.data.userImage.set(model.fetchUserImage())
            viewModel.data.userName.set(model.fetchUserName())
            viewModel.data.orderNumber.set(model.orderTitle)
            viewModel.data.pickUpLocation.set(model.pickAddressToShow)
            viewModel.data.dropOffLocation.set(model.lastDropAddressToShow)
            // Non-pickup addresses are counted and wrapped in parentheses, so three addresses with
            // one pickup give "(2)". A null address list shows "(1)".
            viewModel.data.dropCount.set("(${model.addresses?.filter { !it.isPickup }?.size ?: 1})")
            viewModel.data.totalDistance.set(model.getKM())
            viewModel.data.totalCost.set(df.format(model.driverFare))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
