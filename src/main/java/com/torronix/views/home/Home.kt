package com.torronix.views.home

import android.app.AlertDialog
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import com.torronix.R
import com.torronix.backgroundservice.currentLocationIs
import com.torronix.databinding.HomeBinding
import com.torronix.models.COMPLETED
import com.torronix.models.bookingmodel.BookingModel
import com.torronix.pref.PreferenceFile
import com.torronix.pref.driverOnlineStatus
import com.torronix.sockethelper.SocketHelper
import com.torronix.utils.AppController
import com.torronix.utils.FilePathUtil
import com.torronix.utils.getNameFromLatLong
import com.torronix.utils.navigateWithId
import com.torronix.utils.sessionExpired
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

/**
 * The driver's home: the online toggle, the ongoing / pending / upcoming booking tabs and the
 * tracking of one booking, all driven by [HomeVM].
 */
@AndroidEntryPoint(Fragment::class)
class Home : Hilt_Home(R.layout.home) {

    val viewModel: HomeVM by viewModels()
    lateinit var binding: HomeBinding

    @Inject
    lateinit var preferenceFile: PreferenceFile
    var mediaPlayer: MediaPlayer? = null
    private var tab = 0

    /**
     * The proof picture the camera returns is uploaded, and its url goes to the proof dialog.
     */
    val cameraResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val photo = result.data?.extras?.get("data") as? Bitmap ?: return@registerForActivityResult
        FilePathUtil.saveImage(requireContext(), photo)?.let { path ->
            viewModel.uploadFile(File(path)) {
                viewModel.proofCallBack?.onResponse(CreateLoadRegisterRequest.Proof.Picture(it))
            }
        }
    }

    /**
     * The subscription is checked once per Home: a driver without a purchased plan is sent to
     * the plans.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.subscriptionList.observe(this) {
            if (it == null) binding.root.navigateWithId(R.id.subscriptionPlans)
        }
        viewModel.loadSubscriptionApi()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = HomeBinding.bind(view)
        binding.viewModel = viewModel
        viewModel.home = this
        // The route and the heat map are drawn on the map that the map fragment hands over.
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { viewModel.mMap = it }
        // The toggle follows the stored status, which DynamicTabsBookingsHandler flips.
        viewModel.isOnline.set(preferenceFile.retrieveBoolKey(driverOnlineStatus) ?: false)
        binding.toggleButton.setOnClickListener {
            viewModel.getOngoingBooking(true, DynamicTabsBookingsHandler(this))
        }
        binding.slideView.onSlideCompleteListener = viewModel.latestSliderListener
        binding.fab.setOnClickListener { fab ->
            viewModel.onClick(fab)
            // The SOS also reaches the server, with where the driver is.
            currentLocationIs?.let {
                viewModel.sosRequest(it.longitude, it.latitude, getNameFromLatLong(requireContext(), it.latitude, it.longitude)) {}
            }
        }
        binding.tvSwipe.setOnClickListener(viewModel::onClick)
        binding.tvFilter.setOnClickListener { showFilters() }
        // The distance to the current stop leads to directions there, where the settings allow.
        binding.llEta.setOnClickListener { if (viewModel.isNavigateOn.get() == true) viewModel.navigateToMap() }
        binding.tlTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(selected: TabLayout.Tab) = showTab(selected.position)

            override fun onTabUnselected(selected: TabLayout.Tab) {}

            override fun onTabReselected(selected: TabLayout.Tab) {}
        })
        binding.rvOrdersList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // At the end of the list the next page is asked for, unless one is loading or
                // the last one is in.
                if (dy > 0 && !recyclerView.canScrollVertically(1) &&
                    viewModel.trackOrderData.isLoading.get() != true && !viewModel.isLast
                ) {
                    viewModel.page++
                    loadTab()
                }
            }
        })
        AppController.lastLocation.observe(viewLifecycleOwner) {
            if (viewModel.trackOrderData.trackOrder.get() == true) {
                viewModel.handleAutomation(binding.slideView, LatLng(it.latitude, it.longitude))
            }
        }
        showTab(0)
    }

    private fun showTab(position: Int) {
        tab = position
        viewModel.page = 1
        loadTab()
    }

    private fun loadTab() {
        when (tab) {
            0 -> {
                viewModel.showFilters.set(false)
                viewModel.getOngoingBooking(returnData = LoadMoreItemsCallback)
            }

            1 -> {
                currentLocationIs?.let { viewModel.locationToFetch = it }
                viewModel.getPendingBookings()
            }

            else -> viewModel.getUpcomingBookings()
        }
    }

    /**
     * Pending bookings within the typed distance, sorted by price high or low.
     */
    private fun showFilters() {
        val distance = EditText(requireContext()).apply {
            hint = "Distance"
            inputType = InputType.TYPE_CLASS_NUMBER
            setText(viewModel.distance)
        }
        AlertDialog.Builder(requireContext()).setView(distance)
            .setPositiveButton("Price high") { _, _ -> filterPending(true, distance.text.toString()) }
            .setNegativeButton("Price low") { _, _ -> filterPending(false, distance.text.toString()) }
            .show()
    }

    private fun filterPending(priceHigh: Boolean, distance: String) {
        viewModel.priceHigh = priceHigh
        viewModel.distance = distance
        viewModel.page = 1
        viewModel.getPendingBookings()
    }

    override fun onResume() {
        super.onResume()
        SocketHelper.globalListeners = object : SocketHelper.GlobalListeners {
            override fun onNewBooking(booking: BookingModel) {
                // Only the pending list, the one shown with its filters, takes the new booking.
                if (viewModel.trackOrderData.trackOrder.get() != true && viewModel.showFilters.get() == true) {
                    viewModel.page = 1
                    viewModel.getPendingBookings()
                }
            }

            override fun onBookingStatusChange(booking: BookingModel) {
                if (booking._id != viewModel.trackOrderData.data?._id) return
                // A completed booking reloads Home; otherwise its next step is shown.
                if (booking.status == COMPLETED) OnBookingStatusChangeNavigation() else viewModel.setData(booking)
            }

            override fun onBookingCancelAlert(booking: BookingModel) {
                if (booking._id == viewModel.trackOrderData.data?._id) OnBookingStatusChangeNavigation()
            }

            override fun onSessionEnd() {
                AppController.context.get()?.run {
                    sessionExpired(this, viewModel.dataStore, viewModel.preferenceFile)
                }
            }

            override fun onOnlineToggleFailed() {
                viewModel.isOnline.set(!(viewModel.isOnline.get() ?: false))
                preferenceFile.storeBoolKey(driverOnlineStatus, viewModel.isOnline.get() ?: false)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mediaPlayer?.release()
        mediaPlayer = null
        viewModel.home = null
        viewModel.mMap = null
    }
}
