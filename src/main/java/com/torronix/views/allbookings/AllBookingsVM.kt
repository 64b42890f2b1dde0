/*
 * Holds the pending-bookings list for AllBookings, loads its pages from the repository and turns
 * row clicks into reject, accept or navigation actions. The adapter, noData and isLoading reach
 * the layout through getters. The fragment raises page before each getPendingBookings call, and
 * onError lowers it again. Accept and reject results arrive in callbacks, so each handler finds
 * its booking again with indexOf before changing the row. When a current location is already known
 * at creation, the first page is requested at once.
 */
package com.torronix.views.allbookings

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.torronix.R
import com.torronix.backgroundservice.currentLocationIs
import com.torronix.datastore.DataStoreUtil
import com.torronix.models.BaseResponse
import com.torronix.models.bookingmodel.BookingModel
import com.torronix.networkcalls.ApiProcessor
import com.torronix.networkcalls.Repository
import com.torronix.networkcalls.RetrofitApi
import com.torronix.pref.PreferenceFile
import com.torronix.recycleradapter.RecyclerAdapter
import com.torronix.utils.AppController
import com.torronix.utils.acceptBooking
import com.torronix.utils.navigateBack
import com.torronix.utils.navigateWithId
import com.torronix.utils.rejectBooking
import com.torronix.utils.showPositiveAlerter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import retrofit2.Response

@HiltViewModel
class AllBookingsVM @Inject constructor(
    val repository: Repository,
    val dataStore: DataStoreUtil,
    val preferenceFile: PreferenceFile,
    private val gson: Gson
) : ViewModel() {
    /**
     * Time of the last onClick that went through, from elapsedRealtime; after a click at 5000 ms,
     * any click before 6000 ms is ignored.
     */
    private var mLastClickTime: Long = 0
    private val adapter = RecyclerAdapter<BookingModel>(R.layout.item_booking)
    private val noData = ObservableBoolean()
    private val isLoading = ObservableBoolean()
    val auth = ""
    /**
     * While true, both accept and reject taps are ignored; the accept success path sets it back to
     * false.
     */
    var ignoringAccepting = false
    /**
     * One-based page number, read when the request is sent; results for page 1 go to addItems,
     * later pages to appendItems.
     */
    var page = 1


    private val onItemClick = RecyclerAdapter.OnItemClick { v, pos, _ ->
        when (v.id) {
            R.id.tvReject -> {
                if (!ignoringAccepting) {
                    // The row is found again when the answer comes, as the list may have changed.
                    val item = adapter.getItemAt(pos)
                    rejectBooking(
                        repository,
                        preferenceFile,
                        item._id ?: "",
                        item.isHomeService ?: false
                    ) {
                        val at = adapter.allItems.indexOf(item)
                        if (at >= 0) adapter.removeItemAt(at)
                    }
                }
            }
            R.id.tvAccept -> {
                if (!ignoringAccepting) {
                    val item = adapter.getItemAt(pos)
                    acceptBooking(repository, preferenceFile, item._id ?: "") { statusCode ->
                        val at = adapter.allItems.indexOf(item)
                        // A 204 status is treated as the booking being taken already: an alert is
                        // shown if a context is still held, and the row is removed.
                        if (statusCode == 204) {

                            AppController.context.get()?.let {
                                it.showPositiveAlerter(
                                    it.getString(R.string.booking_already_taken)
                                )
                            }
                            if (at >= 0) adapter.removeItemAt(at)
                        } else {
                            if (at >= 0) adapter.notifyItemChanged(at)
                            ignoringAccepting = false
                            // After acceptance the booking is marked for pickup, so the bundle
                            // carries accept false and pickup true, along with the booking as
                            // JSON.
                            item.gotoLocation = true
                            val bundle = Bundle()
                            bundle.putBoolean("accept", !item.gotoLocation)
                            bundle.putString("booking", gson.toJson(item))
                            bundle.putBoolean("pickup", item.gotoLocation)
                            v.navigateWithId(
                                R.id.action_allBookings_to_orderDetails2, bundle
                            )
                        }
                    }

                }
            }
            R.id.llFull -> {
                val bundle = Bundle()
                // Opening a row sends the same three keys, with accept always the opposite of
                // pickup, but through a different navigation action than a successful accept.
                bundle.putBoolean("accept", !adapter.getItemAt(pos).gotoLocation)
                bundle.putString("booking", gson.toJson(adapter.getItemAt(pos)))
                bundle.putBoolean("pickup", adapter.getItemAt(pos).gotoLocation)
                v.navigateWithId(
                    R.id.action_allBookings_to_orderDetails, bundle
                )
            }
            R.id.ivBack -> {
                v.navigateBack()
            }
        }
    }

    init {
        adapter.setOnItemClick(onItemClick)
        currentLocationIs?.let {
            getPendingBookings(it.latitude, it.longitude)
        }
    }

    fun onClick(v: View) {
        // Preventing multiple clicks, using threshold of 1 second
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        v.navigateBack()
    }

    fun getAdapter() = adapter
    fun getNoData() = noData
    fun isLoading() = isLoading


    /**
     * Sets isLoading before the call. The request reads page when it is sent, so a value the
     * fragment raised just before is the one requested.
     */
    fun getPendingBookings(lat: Double, lng: Double) = viewModelScope.launch {
        try {
            isLoading.set(true)
            // Without a stored auth key the coroutine ends here and no request is made.
            val auth = preferenceFile.retrieveKey("auth") ?: return@launch
            repository.makeCall(false, object :
                ApiProcessor<Response<BaseResponse<ArrayList<BookingModel>, Double>>> {
                override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<BaseResponse<ArrayList<BookingModel>, Double>> {
                    return retrofitApi.getPendingBookings(
                        auth,
                        latitude = lat,
                        longitude = lng,
                        offset = 200,
                        acceptedQuotes = true,
                        page = page
                    )
                }

                override fun onResponse(res: Response<BaseResponse<ArrayList<BookingModel>, Double>>) {
                    res.body()?.data?.let { bookings ->
                        if (page == 1) {
                            adapter.addItems(bookings)
                        } else {
                            adapter.appendItems(bookings)
                        }
                    }
                    // noData reflects the whole adapter, so an empty later page leaves it false
                    // while earlier rows remain.
                    noData.set(adapter.allItems.isEmpty())
                    isLoading.set(false)
                }

                override fun onError(message: String, responseCode: Int) {
                    super.onError(message, responseCode)
                    isLoading.set(false)
                    // Undoes the fragment's increment so the next qualifying scroll asks for the
                    // same page again; page never drops below 1.
                    if (page > 1) page -= 1
                }

            })

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
