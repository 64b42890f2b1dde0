/*
 * Keeps the state behind the bookings screen and loads one page of bookings at a time for the date
 * held in newDate. getBooking marks a load in progress, chooses whether to show the shimmer, and
 * asks Repository to call getBookings with the stored auth key, page and date. Its response
 * handler fills or extends adapterMyOrder, records the total page count and sets the no-data and
 * loaded flags. The fragment changes page, newDate and noShimmerAllowed before each call, and
 * reads isLoading and totalPages to decide when the next page may be requested.
 */
package com.torronix.views.myorders

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.RadioGroup

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.torronix.R
import com.torronix.datastore.DataStoreUtil
import com.torronix.models.BaseResponse
import com.torronix.models.bookingmodel.BookingModel
import com.torronix.networkcalls.ApiProcessor
import com.torronix.networkcalls.Repository
import com.torronix.networkcalls.RetrofitApi
import com.torronix.pref.PreferenceFile
import com.torronix.recycleradapter.RecyclerAdapter
import com.torronix.utils.navigateBack
import com.torronix.utils.navigateWithId
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

import retrofit2.Response

@HiltViewModel
class MyOrdersVM @Inject constructor(
    private val repository : Repository,
    val dataStore : DataStoreUtil,
    val preferenceFile : PreferenceFile,
    private val gson : Gson,
    private val retrofitApi : RetrofitApi
) : ViewModel() {

    /**
     * True from the start of getBooking until a response or an error arrives.
     */
    var isLoading = false
    private var mLastClickTime : Long = 0
    val adapterMyOrder by lazy { RecyclerAdapter<BookingModel>(R.layout.item_my_orders) }
    val showShimer = ObservableField(false)
    val newDate = ObservableField("")
    var page = 1
    /**
     * Overwritten from the x-total-pages header after each successful page.
     */
    var totalPages = 1
    val noData by lazy { ObservableField(false) }
    /**
     * Set by the fragment: false for a first page so the shimmer shows, and true for later pages.
     */
    val noShimmerAllowed = ObservableField(false)
    val isDataLoaded by lazy { ObservableField(false) }

    fun onClick(view : View) {
        // mis-clicking prevention, using threshold of 1000 ms
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000L) {
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        if (view.id == R.id.ivBack) {
            view.navigateBack()
        }
    }

    /**
     * Sends the tapped booking to the order-completed screen as a Gson JSON string under
     * "booking", with makeMoreMoney set to false.
     */
    private val adapterClick = RecyclerAdapter.OnItemClick { view, pos, _ ->
        val bundle = Bundle()
        bundle.putString("booking",gson.toJson(adapterMyOrder.getItemAt(pos)))
        bundle.putBoolean("makeMoreMoney",false)
        view.navigateWithId(R.id.action_myOrders_to_orderCompleted, bundle)
    }

    val listener =
        RadioGroup.OnCheckedChangeListener { _ : RadioGroup?, checkedId : Int ->

        }

    init {
        // Registered once per view model instance, so the adapter keeps its click handler across
        // fragment view rebinds.
        adapterMyOrder.setOnItemClick(adapterClick)
    }

    fun getBooking() = viewModelScope.launch {

        isLoading = true

        if (noShimmerAllowed.get() == true) {
            showShimer.set(false)
        } else {
            showShimer.set(true)
        }

        noData.set(false)

        // The request runs only when an auth key is stored.
        preferenceFile.retrieveKey("auth")?.let { auth ->
            try {
                repository.makeCall(false,
                    object : ApiProcessor<Response<BaseResponse<ArrayList<BookingModel>, Any>>> {
                        override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<BaseResponse<ArrayList<BookingModel>, Any>> {
                            return retrofitApi.getBookings(auth, page = page, date = newDate.get())
                        }

                        override fun onResponse(res: Response<BaseResponse<ArrayList<BookingModel>, Any>>) {
                            isLoading = false
                            res.body()?.data?.let {
                                // A missing header gives 0.
                                totalPages = res.headers()["x-total-pages"]?.toInt() ?: 0
                                // Page 1 goes through addItems and later pages through
                                // appendItems, so all the pages for one date build up into a
                                // single list.
                                if (page == 1) {
                                    adapterMyOrder.addItems(it)
                                } else {
                                    adapterMyOrder.appendItems(it)
                                }
                                // Only an empty first page counts as no data; for any later page
                                // the flag is set to false, even when that page is empty.
                                noData.set(page == 1 && it.isEmpty())

                                isDataLoaded.set(true)
                            }
                            // The shimmer is cleared even when the body holds no data.
                            showShimer.set(false)
                        }

                        override fun onError(message: String, responseCode: Int) {
                            super.onError(message, responseCode)
                            isLoading = false
                            // isDataLoaded is set on failure too, so the screen leaves its initial
                            // state even when the request fails.
                            isDataLoaded.set(true)
                        }
                    })
            } catch (e : Exception) {
                e.printStackTrace()
            }
        }

    }
}
