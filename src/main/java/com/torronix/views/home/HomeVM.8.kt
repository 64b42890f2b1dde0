package com.torronix.views.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.torronix.R
import com.torronix.backgroundservice.currentLocationIs
import com.torronix.models.TrackOrderData
import com.torronix.models.getStatusName
import com.torronix.recycleradapter.DummyModel
import com.torronix.sockethelper.SocketHelper
import com.torronix.utils.AppController
import com.torronix.utils.DateTimeUtil
import com.torronix.utils.clearMap
import com.torronix.utils.navigateWithId
import com.torronix.utils.showPath
import kotlin.random.Random
import org.json.JSONObject

/**
 * Drives the home screen of an ongoing booking: status steps, header text, map path and button
 * actions. The lateinit fields must be assigned before any method reads them, or access throws.
 */
class HomeVM : ViewModel() {

    private lateinit var tripText: ObservableField<String>

    lateinit var gson: Gson

    private lateinit var trackOrderData: TrackOrderData
    private var mMap: GoogleMap? = null

    private var mLastClickTime = 0L

    /**
     * Function to set various status, their respective values and other details of a booking in the ui
     * according to the current state provided
     * */
    private fun setStatuses(
        status: Int, pickUp: Boolean,
        id: String, latLng: LatLng, moduleKey: String,
    ) {
        // Throws if the held context is gone or is not a Context.
        val context = AppController.context.get() as Context
        val resources = context.resources

        // Each label prefers the custom status name and falls back to the
        // built-in slide text when that name is blank.
        fun pickupStatusName(): String {
            val n = getStatusName(context, 3, moduleKey)
            return if (n.isBlank()) resources.getString(R.string.slide_to_out_for_pickup) else n
        }

        fun arrivedStatusName(): String {
            val n = getStatusName(context, 5, moduleKey)
            return if (n.isBlank()) resources.getString(R.string.slide_to_picked) else n
        }

        fun outForDropStatusName(): String {
            val n = getStatusName(context, 7, moduleKey)
            return if (n.isBlank()) resources.getString(R.string.slide_to_out_for_drop) else n
        }

        fun arrivedAtDropStatusName(): String {
            val n = getStatusName(context, 11, moduleKey)
            return if (n.isBlank()) resources.getString(R.string.slide_to_arrived_at_drop) else n
        }

        fun completedStatusName(): String {
            val n = getStatusName(context, 8, moduleKey)
            return if (n.isBlank()) resources.getString(R.string.slide_to_delivered) else n
        }

        // Status -1 only sets the title and returns before the step list is cleared, so the list,
        // adapter, header and map keep their earlier state.
        when (status) {
            -1 -> {
                val n = getStatusName(context, 8, moduleKey)
                trackOrderData.bookingStatusTitle.set(
                    if (n.isBlank()) context.getString(R.string.slide_to_complete) else n
                )
                return
            }
        }

        statusList.clear()
        val bookingModuleName = AppController.globalSettings
            ?.modules?.booking.orEmpty().ifBlank { "Booking" }
        // Drops one trailing "s" for the singular, e.g. "Bookings" becomes "Booking". A name
        // without a trailing "s" is kept as is.
        val bookingModuleNameSingular = if (bookingModuleName.endsWith("s"))
            bookingModuleName.substring(0, bookingModuleName.length - 1) else bookingModuleName
        if (pickUp) {
            tripText.set("Best Trip")

            statusList.add(
                DummyModel(
                    true, emit = 0, disc = resources.getString(
                        R.string.order_assigned,
                        bookingModuleNameSingular
                    ),
                    lat = id, lng = latLng
                )
            )
            // The beeDeliver flavour skips the intermediate pickup steps
            if (!"teksiDriver".equals("beeDeliver", true)) {
                statusList.add(
                    DummyModel(
                        false, emit = 3,
                        disc = resources.getString(R.string.out_for_pickup),
                        lat = id, lng = latLng
                    )
                )
                statusList.add(
                    DummyModel(
                        false, emit = 4,
                        disc = resources.getString(R.string.customer_pick_up_location),
                        lat = id, lng = latLng
                    )
                )
            }

            statusList.add(
                DummyModel(
                    false, emit = 5,
                    disc = resources.getString(R.string.picked),
                    lat = id, lng = latLng
                )
            )
        } else {
            tripText.set("Complete Trip")

            statusList.add(
                DummyModel(
                    true, emit = 5,
                    disc = resources.getString(R.string.picked),
                    lat = id, lng = latLng
                )
            )
            statusList.add(
                DummyModel(
                    false, emit = 7,
                    disc = resources.getString(R.string.out_for_delivery),
                    lat = id, lng = latLng
                )
            )
            if (!"teksiDriver".equals("beeDeliver", true)) {
                statusList.add(
                    DummyModel(
                        false, emit = 11,
                        disc = resources.getString(R.string.arrived),
                        lat = id, lng = latLng
                    )
                )
            }
            // The two literals differ, so this final step always gets emit 11 and the steps above
            // are always added.
            statusList.add(
                DummyModel(
                    false, emit =
                    if (!"teksiDriver".equals("beeDeliver", true))
                        11
                    else
                        7,
                    disc = resources.getString(R.string.this_order_has_been_delivered),
                    lat = id, lng = latLng
                )
            )
        }
        // The first matching branch wins, so with status 11 an emit-8 step stays not past even
        // though 11 >= 8. Every other step is past once the status reaches its emit code.
        statusList.forEach {
            when {
                (it.emit == 8 && status == 11) -> it.past =
                    false

                status >= it.emit -> it.past = true
            }
        }
        adapterStatus.addItems(statusList)

        when {
            // Status 0 and pickup-leg status 1 both prompt for going out to pickup. Drop-leg
            // status 1 prompts for going out to drop instead.
            status == 0 -> trackOrderData.bookingStatusTitle.set(pickupStatusName())
            (pickUp && status == 1) -> trackOrderData.bookingStatusTitle.set(pickupStatusName())

            (!pickUp && status == 1) -> trackOrderData.bookingStatusTitle.set(
                outForDropStatusName()
            )

            status == 2 -> {
                if ("teksiDriver".equals("beeDeliver", true)) {
                    trackOrderData.bookingStatusTitle.set(arrivedStatusName())
                } else {
                    // Uses custom status name 3, falling back to a pickup prompt that includes the
                    // singular module name.
                    val n = {
                        val raw =
                            getStatusName(context, 3, moduleKey)
                        if (raw.isBlank()) resources.getString(
                            R.string.slide_to_pickup,
                            bookingModuleNameSingular
                        ) else raw
                    }()
                    trackOrderData.bookingStatusTitle.set(n)
                }
            }

            status == 3 -> {
                val n = {
                    val raw = getStatusName(
                        context,
                        4, moduleKey
                    )
                    if (raw.isBlank()) resources.getString(R.string.slide_to_customer_pickup_location) else raw
                }()
                trackOrderData.bookingStatusTitle.set(n)
            }

            status == 4 -> trackOrderData.bookingStatusTitle.set(
                arrivedStatusName()
            )

            status == 5 -> trackOrderData.bookingStatusTitle.set(
                outForDropStatusName()
            )

            status == 7 -> {
                if ("teksiDriver".equals(
                        "beeDeliver", true
                    )
                ) {
                    trackOrderData.bookingStatusTitle.set(completedStatusName())
                } else {
                    trackOrderData.bookingStatusTitle.set(arrivedAtDropStatusName())
                }
            }

            status == 11 -> trackOrderData.bookingStatusTitle.set(
                completedStatusName()
            )

            status == 8 -> trackOrderData.bookingStatusTitle.set(
                completedStatusName()
            )

            else -> trackOrderData.bookingStatusTitle.set("")
        }
        // Header address is the booking address whose id matches the current stop.
        val address = trackOrderData.data?.addresses?.firstOrNull {
            it._id == id
        }

        if (pickUp) trackOrderData.headerDesc.set(resources.getString(R.string.pick_up_title) + " " + address?.locationString())
        else trackOrderData.headerDesc.set(resources.getString(R.string.delivery_title) + (address?.locationString()))

        if (trackOrderData.data?.noOfTrip != null) {
            // With more than one trip, the pickup or delivery header is replaced by a round count
            // of half the addresses, e.g. 6 addresses give "Round 3". A missing list gives 1 / 2 =
            // 0.
            if ((trackOrderData.data?.noOfTrip ?: 1) > 1)
                trackOrderData.headerDesc.set("Round ${((trackOrderData.data?.addresses?.size ?: 1) / 2)}")
        }
        mMap?.clearMap()
        // The path is drawn 3000 ms after the map is cleared. currentLocationIs is read when the
        // delayed block runs, and nothing is drawn if it is null then.
        Handler(Looper.getMainLooper()).postDelayed({
            currentLocationIs?.let {
                showPath(
                    context, it, latLng, mMap, StatusPathCallback(
                        this@HomeVM,
                        context
                    )
                )
            }
        }, 3000)

        trackOrderData.addressTitle.set(if (pickUp) resources.getString(R.string.pick_up) else resources.getString(R.string.drop_off))
    }

    fun onClick(view: View) {
        // Ignores taps within 1000 ms of the last accepted one. elapsedRealtime is monotonic, so
        // clock changes do not reopen the window.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        when (view.id) {
            R.id.navBar -> AppController.navListener?.openDrawer()
            R.id.fab -> sos()
            R.id.tvSwipe -> view.navigateWithId(R.id.action_home2_to_all_bookings)
            R.id.tvEarnings -> view.navigateWithId(R.id.action_home2_to_earnings)
            R.id.ivBack -> {
                (AppController.context.get() as Activity).onBackPressed()
            }

            R.id.llChatWithCustomer -> {
                val bundle = Bundle()
                // The chat screen receives the booking id, the order title as "jobId" and the
                // customer meta data as JSON.
                bundle.putString("bookingId", trackOrderData.data?._id)
                bundle.putString("jobId", trackOrderData.data?.orderTitle)
                bundle.putString(
                    "userDetails",
                    gson.toJson(trackOrderData.data?.metaData ?: "{}")
                )
                view.navigateWithId(R.id.action_home2_to_chat, bundle)
            }

            R.id.llDetails -> {
                val bundle = Bundle()
                bundle.putString("id", trackOrderData.data?._id)
                bundle.putBoolean("makeMoreMoney", false)
                bundle.putBoolean("fromHome", true)
                view.navigateWithId(R.id.orderCompleted, bundle)
            }

            R.id.llBack -> {
                // Returns to the loading state and clears the map before fetching the ongoing
                // booking again.
                adapter.clear()
                trackOrderData.trackOrder.set(false)
                trackOrderData.noData.set(false)
                trackOrderData.isLoading.set(true)
                mMap?.clearMap()
                getOngoingBooking { }
            }
        }
    }

    private fun sos() {
        val list = ArrayList<String>()
        list.add("55501000")
        list.add("55501001")
        try {
            val intent = Intent(Intent.ACTION_DIAL)
            // Random.nextInt(2) yields 0 or 1, so one of the two numbers is picked. ACTION_DIAL
            // only opens the dialer and places no call.
            intent.data = Uri.parse("tel: ${list[Random.nextInt(2)]}")
            (AppController.context.get() as Context?)?.startActivity(intent)
        } catch (e: Exception) {
            // A failed launch, such as no app handling the dial intent, is logged and not
            // rethrown.
            e.printStackTrace()
        }
    }

    /**
     * Tells the server the online state together with the device's current timezone offset.
     */
    fun emitDriverOnlineToggle(status: Boolean) {
        SocketHelper.emit("driverOnlineToggle", JSONObject().apply {
            put("isOnline", status)
            put("timezone", DateTimeUtil.offset())
        })
    }
}
