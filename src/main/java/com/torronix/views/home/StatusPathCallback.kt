package com.torronix.views.home

import android.content.Context
import android.view.View
import com.torronix.models.bookingmodel.df

/**
 * Shows how far the current stop is, once showPath has drawn the way to it.
 */
class StatusPathCallback(
    private val vm: HomeVM,
    @Suppress("UNUSED_PARAMETER") context: Context
) : (Float) -> Unit {

    override fun invoke(distanceInMeter: Float) {
        vm.home?.binding?.apply {
            tvEta.text = df.format(distanceInMeter / 1000) + " KM"
            llEta.visibility = View.VISIBLE
        }
    }
}
