/*
 * Shows the pending bookings held by AllBookingsVM and asks for more pages as the list is scrolled
 * to its end. The fragment binds the view model into the layout, then attaches a scroll listener.
 * Each qualifying scroll raises the view model's page counter and requests that page for the
 * location in currentLocationIs. The view model's isLoading flag keeps a second request from
 * starting while one is in flight.
 */
package com.torronix.views.allbookings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torronix.R
import com.torronix.backgroundservice.currentLocationIs
import com.torronix.databinding.AllBookingsBinding
import com.torronix.utils.AppController
import com.torronix.utils.getNameFromLatLong
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class AllBookings : Hilt_AllBookings(R.layout.all_bookings) {

    private val viewModel by viewModels<AllBookingsVM>()

    private lateinit var binding: AllBookingsBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = AllBookingsBinding.bind(view)
        // view model binding
        binding.viewModel = viewModel
        AppController.navListener?.isLockDrawer(true)
        setupPagination()
    }

    private fun setupPagination() {
        binding.rvData.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast assumes the list uses a LinearLayoutManager; any other manager would
                // make this line throw.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                // Loads more only when nothing is loading, the last row is on screen and the list
                // holds at least four rows. For example, 10 rows with the first visible at 6 and 4
                // visible gives 6 + 4 >= 10, so it fires. A negative first position, meaning no
                // rows are laid out, does not fire.
                if (!viewModel.isLoading().get() && (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) && totalItemCount >= 4) {
                    // The page is advanced before the request is sent, and only when one is sent.
                    // The view model's onError steps it back if the request fails.
                    currentLocationIs?.let { locationIs ->
                        viewModel.page += 1
                        getNameFromLatLong(
                            requireActivity(),
                            locationIs.latitude,
                            locationIs.longitude
                        )
                        viewModel.getPendingBookings(locationIs.latitude, locationIs.longitude)

                    }
                }
            }
        })
    }
}
