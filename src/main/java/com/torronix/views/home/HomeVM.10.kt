package com.torronix.views.home

import android.app.Dialog
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.torronix.MainActivity
import com.torronix.backgroundservice.currentLocationIs
import com.torronix.models.BaseResponse
import com.torronix.models.PendingCoordinates
import com.torronix.models.TrackOrderData
import com.torronix.models.bookingmodel.BookingModel
import com.torronix.models.bookingmodel.Pickup
import com.torronix.models.sosResponseModel.SosResponseModel
import com.torronix.networkcalls.ApiProcessor
import com.torronix.networkcalls.Repository
import com.torronix.networkcalls.RetrofitApi
import com.torronix.pref.PreferenceFile
import com.torronix.utils.AppController
import com.torronix.utils.safeBlock
import com.torronix.validations.ValidatorUtils
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response

/**
 * View model of the home screen.
 */
class HomeVM : ViewModel() {

    private lateinit var preferenceFile: PreferenceFile
    private lateinit var trackOrderData: TrackOrderData
    private lateinit var retrofitApi: RetrofitApi
    private lateinit var repository: Repository

    private var pendingCoordinatesAre: List<PendingCoordinates>? = null

    var isLoading = false
    private fun updateRoute(id: String, addresses: ArrayList<Pickup?>, dialog: Dialog, pos: Int) =
        viewModelScope.launch {
            try {
                val auth: String? =
                    preferenceFile.retrieveKey("auth")
                // Without a stored auth key the route is not updated and nothing else happens.
                auth?.let {
                    repository.makeCall(
                        true,
                        UpdateRouteProcessor(addresses, this@HomeVM, pos, id, it, dialog)
                    )
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }

    fun getPendingCoordinatesAre(): List<PendingCoordinates>? {
        return pendingCoordinatesAre
    }

    fun setPendingCoordinatesAre(pendingCoordinatesAre: List<PendingCoordinates>?) {
        this.pendingCoordinatesAre = pendingCoordinatesAre
    }

    fun pendingCoordinates(
        latitude: Double,
        longitude: Double,
        list: (List<PendingCoordinates>) -> Unit
    ) =
        viewModelScope.launch {
            try {
                ValidatorUtils.hideSoftKeyboard(AppController.context.get() as MainActivity)
                // A cached list, even an empty one, is returned as is without a network call; only
                // a null cache triggers a request.
                if (getPendingCoordinatesAre() != null) {
                    list.invoke(getPendingCoordinatesAre() ?: emptyList())
                } else {
                    val auth: String? =
                        preferenceFile.retrieveKey("auth")
                    // Without a stored auth key no request is made and the callback is never
                    // invoked.
                    auth?.let {
                        repository.makeCall(
                            false,
                            processor = PendingCoordinatesProcessor(
                                it,
                                latitude,
                                longitude,
                                this@HomeVM,
                                list
                            )
                        )
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }


    private lateinit var showFilters: ObservableField<Boolean>
    private var locationToFetch: LatLng? = null

    fun getPendingBookings() = safeBlock {
        trackOrderData.isLoading.set(true)
        // The request is sent only once locationToFetch is known; otherwise only the loading flag
        // changes.
        locationToFetch?.let { location ->
            ValidatorUtils.hideSoftKeyboard(AppController.context.get() as MainActivity)
            showFilters.set(true)
            val auth: String? =
                preferenceFile.retrieveKey("auth")
            auth?.let {
                repository.makeCall(
                    false,
                    processor = PendingBookingsProcessor(
                        location,
                        this@HomeVM,
                        it
                    ), refresh = true
                )
            }

        }
    }

    fun getOngoingBooking(
        forOnlineToggle: Boolean = false, returnData: (List<BookingModel?>) -> Unit
    ) {
        trackOrderData.isLoading.set(true)

        val auth: String? =
            preferenceFile.retrieveKey("auth")
        // Without a stored auth key returnData is never called.
        auth?.let {
            repository.makeCall(
                false,
                processor = OngoingBookingProcessor(
                    it,
                    this@HomeVM,
                    forOnlineToggle,
                    returnData
                ), refresh = true
            )
        }
    }

    fun getUpcomingBookings(
        date: String? = null,
    ) {
        trackOrderData.isLoading.set(true)
        showFilters.set(false)
        ValidatorUtils.hideSoftKeyboard(AppController.context.get() as MainActivity)
        preferenceFile.retrieveKey("auth")?.let { auth ->
            repository.makeCall(false, processor = object :
                ApiProcessor<Response<BaseResponse<ArrayList<BookingModel>?, Any>>> {
                override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<BaseResponse<ArrayList<BookingModel>?, Any>> {
                    return retrofitApi.getBookings(
                        auth, 9, page, date = date,
                        latitude = currentLocationIs?.latitude ?: 0.0,
                        longitude = currentLocationIs?.longitude ?: 0.0
                    )
                }

                override fun onResponse(res: Response<BaseResponse<ArrayList<BookingModel>?, Any>>) {
                    val response = res.body()
                    trackOrderData.isLoading.set(false)

                    // Also loads pending coordinates for the current location, which is served
                    // from the cached list when one is present.
                    currentLocationIs?.let {
                        pendingCoordinates(
                            it.latitude,
                            it.longitude,
                            UpcomingBookingsCallback(this@HomeVM)
                        )

                    }

                    response?.let {
                        // Bookings are flagged as upcoming before they reach the adapter.
                        response.data?.onEach { booking ->
                            booking.upcoming = true
                        }
                        response.data?.let { list ->
                            if (page == 1) adapter.addItems(list = list) else adapter.appendItems(
                                list
                            )
                            // With pageCount 3, isLast becomes true only after page 3 loads.
                            isLast = page == response.pageCount

                            // noData reflects everything in the adapter, not just this page.
                            trackOrderData.noData.set(adapter.allItems.isEmpty())
                        }
                    }
                }

                override fun onError(message: String, responseCode: Int) {
                    super.onError(message, responseCode)
                    trackOrderData.isLoading.set(false)
                    // Undoes the page advance so a retry asks for the same page again; page 1 is
                    // never decremented.
                    if (page > 1) page--
                }

            }, refresh = true)
        }
    }

    /**
     * Builds one map point per booking from its first address only, skipping bookings with no
     * usable first address.
     */
    internal fun getLatLongList(list: List<PendingCoordinates>): ArrayList<LatLng> {
        val pickupLocations = ArrayList<LatLng>()
        list.onEach { booking ->
            booking.addresses?.let {
                // Coordinates are stored as [longitude, latitude]
                if (it[0] != null && it[0]!!.location.coordinates.isNotEmpty() && it[0]!!.location.coordinates[0] != 0.0 && it[0]!!.location.coordinates[1] != 0.0) {
                    // LatLng takes latitude first, so index 1 goes before index 0; stored [77.2,
                    // 28.6] becomes LatLng(28.6, 77.2).
                    pickupLocations.add(
                        LatLng(
                            it[0]!!.location.coordinates[1], it[0]!!.location.coordinates[0]
                        )
                    )
                }
            }
        }
        return pickupLocations
    }

    fun addHeatMap(list: List<PendingCoordinates>) = viewModelScope.launch {
        addHeatMapTask(list, this@HomeVM)
    }

    fun getBooking(bookingId: String, booking: (BookingModel?) -> Unit) {
        try {
            val auth: String? =
                preferenceFile.retrieveKey("auth")
            auth?.let {
                repository.makeCall(
                    false,
                    processor = BookingProcessor(
                        it, bookingId, booking
                    )
                )
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun sosRequest(
        longitude: Double,
        latitude: Double,
        address: String? = null,
        callBack:(SosResponseModel?) -> Unit) {
        val jsonObject = JSONObject()
        jsonObject.put("longitude", longitude)
        jsonObject.put("latitude", latitude)
        // org.json drops the key when the value is null, so a missing address is absent from the
        // body rather than sent as null.
        jsonObject.put("address", address)
        viewModelScope.launch {
            repository.makeCall(
                false,
                processor = SosRequestProcessor(jsonObject,this@HomeVM)  {
                    callBack(it)
                }
            )

        }
    }

    fun loadSubscriptionApi(refresh: Boolean = true) {
        viewModelScope.launch {
            val auth: String? =
                preferenceFile.retrieveKey("auth")
            // Without a stored auth key the subscription request is skipped; refresh is passed
            // through unchanged.
            auth?.let {
                repository.makeCall(
                    refresh, processor = SubscriptionProcessor(it, this@HomeVM)
                )
            }
        }
    }
}
