/*
 * Drives Home inside MainActivity against the stub server and checks each result both on screen
 * and in StubBackend.state(). Every test first calls start, which reseeds the server's bookings
 * through stub/set, writes the session, online flag and settings to preferences, builds the
 * activity and starts LocationService; activity is lateinit, so the getters below fail before
 * that. The other helpers either act as the driver would (tab, filter, scrollToEnd, open, moveTo)
 * and then wait, or read the screen back as plain values (rows, steps, texts). Waiting goes
 * through StubBackend.waitFor, which pumps the main looper while the network and socket threads
 * answer.
 */
package com.torronix.home

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.torronix.MainActivity
import com.torronix.R
import com.torronix.StubBackend
import com.torronix.StubBackend.waitFor
import com.torronix.backgroundservice.LocationService
import com.torronix.pref.driverOnlineStatus
import com.torronix.pref.globalSettingsData
import com.torronix.pref.preferenceName
import com.torronix.sockethelper.SocketHelper
import com.torronix.views.home.Home
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Home's bookings up to the last drop: the online toggle, the booking lists, accept and reject,
 * opening a booking and taking its status steps by sliding and by location.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HomeBookingsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.fragmentMain) as NavHostFragment
    /**
     * Re-read on every access, so after navigation these follow whatever the primary fragment is
     * now; the cast fails once that is not Home.
     */
    private val home get() = host.childFragmentManager.primaryNavigationFragment as Home
    private val vm get() = home.viewModel
    private val ui get() = home.binding

    @Test
    fun goesOnlineAndOfflineButNotOfflineWhileABookingIsOngoing() {
        // Another driver takes bk_ongoing_multi and bk_ongoing_taxi is set to status 8, which
        // leaves this driver with no ongoing booking, so going offline is allowed.
        start(online = false) { it.byId("bk_ongoing_multi").put("driverId", "drv_other"); it.byId("bk_ongoing_taxi").put("status", 8) }
        ui.toggleButton.performClick()
        // Each toggle is checked against the server's isOnline before the switch itself is
        // asserted.
        waitFor { StubBackend.state().getBoolean("isOnline") }
        assertTrue(ui.toggleButton.isChecked)
        assertEquals("Online", ui.tvTitle.text.toString())
        ui.toggleButton.performClick()
        waitFor { !StubBackend.state().getBoolean("isOnline") }
        assertFalse(ui.toggleButton.isChecked)
        ui.toggleButton.performClick()
        waitFor { StubBackend.state().getBoolean("isOnline") }

        // Only the server state is reset; the app is still online, and the next toggle meets the
        // restored ongoing bookings.
        StubBackend.reset() // the ongoing bookings are back
        ui.toggleButton.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.cant_switch_to_offline) }
        // The refused toggle leaves the switch checked and the title Online.
        assertTrue(ui.toggleButton.isChecked)
        assertEquals("Online", ui.tvTitle.text.toString())
        // No driverOnlineToggle event reached the socket log during the whole test, the accepted
        // toggles included.
        assertTrue(log("driverOnlineToggle").isEmpty())
    }

    @Test
    fun listsOngoingPendingAndUpcomingBookingsPageByPage() {
        // A page size of 1 puts each of the two ongoing bookings on a page of its own.
        start(pageSize = 1)
        assertEquals(listOf("Ongoing", "Pending", "Upcoming"), (0 until ui.tlTabs.tabCount).map { ui.tlTabs.getTabAt(it)!!.text })
        assertEquals(listOf("Ride to the airport"), rows())
        assertEquals("Today's earnings: INR180.00", ui.tvEarnings.text.toString())
        assertEquals("Total distance: 7.50 KM", ui.tvDistance.text.toString())
        // The first scroll to the end fetches page 2 and appends its row.
        scrollToEnd()
        waitFor { rows().size == 2 }
        assertEquals("Pharmacy round", rows()[1])
        // A second scroll at the end leaves page at 2, since two ongoing bookings fill only two
        // pages.
        scrollToEnd()
        assertEquals(2, vm.page)

        // The pushed request reaches the app over the socket and appears on the Pending tab.
        StubBackend.push("newBookingRequest", """{"orderTitle":"Cake to Saket","driverFare":900,"distance":3}""")
        tab(1)
        waitFor { rows() == listOf("Cake to Saket") }
        // An empty distance with the negative button lists only the seeded pending booking; with
        // 5, only the pushed one (distance 3) remains, and isLast is set.
        filter("", high = false)
        waitFor { rows() == listOf("Groceries to Lajpat Nagar") }
        filter("5", high = false)
        waitFor { rows() == listOf("Cake to Saket") && vm.isLast }

        // Upcoming lists the scheduled booking.
        tab(2)
        waitFor { rows() == listOf("Scheduled furniture pickup") }
    }

    @Test
    fun rejectsOnePendingBookingAndAcceptsAnother() {
        start()
        // The pushed request is given the _id bk_cake, so its server record can be read
        // afterwards.
        StubBackend.push("newBookingRequest", """{"_id":"bk_cake","orderTitle":"Cake to Saket"}""")
        tab(1)
        waitFor { rows().size == 2 }
        row("Groceries to Lajpat Nagar", R.id.tvReject).performClick()
        // The server records the rejected booking's id.
        waitFor { StubBackend.state().getJSONArray("rejected").toString() == """["bk_pending_1"]""" }
        // Leaving the tab and coming back reloads Pending, now without the rejected booking.
        tab(0)
        tab(1)
        waitFor { rows() == listOf("Cake to Saket") }

        row("Cake to Saket", R.id.tvAccept).performClick()
        // Accepting navigates to orderDetails; the server assigns the booking to this driver with
        // status 2.
        waitFor { host.navController.currentDestination?.id == R.id.orderDetails }
        val accepted = StubBackend.state().getJSONArray("bookings").byId("bk_cake")
        assertEquals("drv_1001", accepted.getString("driverId"))
        assertEquals(2, accepted.getInt("status"))
    }

    @Test
    fun opensABookingWithItsStepsHeaderAddressesAndTotals() {
        start()
        // Picked up and out for delivery are ticked, and arrived is next, matching the slide text.
        open("bk_ongoing_multi")
        assertEquals(
            listOf("Picked up" to true, "Out for delivery" to true, "Arrived" to false, "This order has been delivered" to false),
            steps()
        )
        assertEquals("Slide when arrived", ui.slideView.text.toString())
        // texts skips views that are not shown, so each string below must be visible.
        val shown = texts(ui.root)
        listOf(
            "Deliver to Defence Colony, New Delhi", "Drop off location", "Defence Colony, New Delhi", "5003", "ORD-5003",
            "Meera Iyer", "Pharmacy round", "Today's earnings: INR180.00", "Total distance: 7.50 KM"
        ).forEach { assertTrue("$it in $shown", it in shown) }
    }

    @Test
    fun slidesThroughEachStatusStep() {
        start()
        open("bk_ongoing_taxi")
        // Before the first slide, the taxi booking is waiting to be picked up.
        assertEquals("Slide to pick up the Booking", ui.slideView.text.toString())
        // Each pair is the status the slide should send and the slide text that follows it.
        listOf(
            3 to "Slide to arrived at pickup", 4 to "Slide to picked up", 5 to "Slide to out for drop",
            7 to "Slide to arrived at drop", 11 to "Slide to delivered"
        ).forEach { (status, next) ->
            ui.slideView.let { it.onSlideCompleteListener!!.onSlideComplete(it) }
            // Lets the slide's work run, so any dialog it opens exists before the next line.
            waitFor { true }
            if (status == 5) dialogView().findViewById<View>(R.id.btnOk).performClick() // picked up: confirmed first
            // Waits on the new text, then checks that the latest bookingStatusChange on the socket
            // carried the status.
            waitFor { ui.slideView.text.toString() == next }
            // The insurance count below expects 1 after statuses 3, 4, 5 and 7, and 2 after 11.
            assertEquals(status, log("bookingStatusChange").last().getInt("status"))
            // Arrived at pickup and arrived at drop each start an insurance period.
            assertEquals(listOf(3, 11).count { it <= status }, ShadowLog.getLogs().count { it.msg.startsWith("Insurance period success") })
        }
        // The pickup address ends at 5 and the drop at 11.
        assertEquals("[5,11]", addressStatuses("bk_ongoing_taxi"))
    }

    @Test
    fun takesAStatusStepByLocation() {
        start()
        open("bk_ongoing_taxi")
        // Standing on the pickup's coordinates moves its status to 3 without a slide.
        moveTo(28.6519, 77.1909) // at the pickup
        waitFor { ui.slideView.text.toString() == "Slide to arrived at pickup" }
        assertEquals("[3,1]", addressStatuses("bk_ongoing_taxi"))
    }

    /** Arriving at a stop is taken within 1000 m of it, picking up only within 100 m. */
    @Test
    fun automationTakesArrivalWithin1000MetresAndPickupWithin100() {
        // The pickup starts at 3, so the next step taken by location is picking up.
        start { it.byId("bk_ongoing_taxi").getJSONArray("addresses").getJSONObject(0).put("status", 3) }
        open("bk_ongoing_taxi")
        // 0.0108° of latitude is about 0.0108 × 111 km ≈ 1.2 km, outside 1000 m, so no status
        // changes.
        moveTo(28.6519 + 0.0108, 77.1909) // 1.2 km away
        assertEquals("[3,1]", addressStatuses("bk_ongoing_taxi"))
        // 0.0081° ≈ 900 m is within 1000 m, so the pickup moves from 3 to 4.
        moveTo(28.6519 + 0.0081, 77.1909) // 900 m
        waitFor { ui.slideView.text.toString() == "Slide to picked up" }
        assertEquals("[4,1]", addressStatuses("bk_ongoing_taxi"))
        // At about 500 m (0.0045°), no dialog has opened yet.
        moveTo(28.6519 + 0.0045, 77.1909) // 500 m
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
        moveTo(28.6519 + 0.0005, 77.1909) // 55 m: the pickup asks to be confirmed
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing)
    }

    /** The label of the current stop, and which stop is current: in pairs, in order, on a trip of several. */
    @Test
    fun labelsTheCurrentStopAndPairsAddressesIntoTrips() {
        start()
        open("bk_ongoing_multi")
        assertEquals("(Drop off 1)", vm.trackOrderData.countAddress.get())
        // Each triple holds the stops, written as kind and status (P pickup, D drop), then
        // noOfTrip, then the expected label. In P5 D8 D8 D1, the current stop is the fourth
        // address, the first drop not at 8, shown as Drop off 3 with its address.
        listOf(
            Triple("P5 D8 D8 D1", 1, "(Drop off 3) Hauz Khas, New Delhi"),
            Triple("P5 D8 P3 D1", 1, "(Pickup) Green Park, New Delhi"),
            Triple("P5 D1 P3 D1", 2, "(Drop off Trip 1) Defence Colony, New Delhi"),
            Triple("P5 D8 P3 D1", 2, "(Pickup Trip 2) Green Park, New Delhi"),
            Triple("P5 D8 P5 D1", 2, "(Drop off Trip 2) Hauz Khas, New Delhi"),
            Triple("P3 D1", 1, "(Pickup) Khan Market, New Delhi"),
            Triple("P5 D1", 1, "(Drop off) Defence Colony, New Delhi")
        ).forEach { (stops, trips, shown) ->
            val booking = StubBackend.state().getJSONArray("bookings").byId("bk_ongoing_multi")
            val seeded = booking.getJSONArray("addresses")
            // Each token copies seeded address i and overrides isPickup and status, so a string
            // cannot have more tokens than there are seeded addresses; getJSONObject throws past
            // the end.
            val addresses = JSONArray(stops.split(" ").mapIndexed { i, s ->
                JSONObject(seeded.getJSONObject(i).toString()).put("isPickup", s[0] == 'P').put("status", s.substring(1).toInt())
            })
            // The whole booking, with its new addresses and noOfTrip, reaches the app as a
            // bookingStatusChange push.
            StubBackend.push("bookingStatusChange", booking.put("addresses", addresses).put("noOfTrip", trips).toString())
            // Encodes the view model's addresses back into the same form, to know when the push
            // has landed.
            waitFor { vm.trackOrderData.data?.addresses?.joinToString(" ") { (if (it.isPickup) "P" else "D") + it.status } == stops && vm.trackOrderData.data?.noOfTrip == trips }
            // stops is only the failure message; the expected label is compared with countAddress
            // and addressToShow joined by a space.
            assertEquals(stops, shown, vm.trackOrderData.countAddress.get() + " " + vm.trackOrderData.addressToShow.get())
            // With two trips, the header also reads Round 2.
            if (trips == 2) assertEquals("Round 2", vm.trackOrderData.headerDesc.get())
        }
    }

    /** Starts the app for the signed-in driver, online in the stub's city, the seeded bookings changed by [edit] first. */
    private fun start(pageSize: Int = 2, online: Boolean = true, edit: (JSONArray) -> Unit = {}) {
        StubBackend.reset()
        // edit changes the array read from the server before it is written back together with the
        // page size.
        val bookings = StubBackend.state().getJSONArray("bookings").also(edit)
        StubBackend.call("POST", "stub/set", JSONObject().put("bookings", bookings).put("pageSize", pageSize).toString())
        StubBackend.signIn(app)
        // Written before the activity is built, so it starts already online or offline and with
        // the server's settings.
        app.getSharedPreferences(preferenceName, 0).edit().putBoolean(driverOnlineStatus, online)
            .putString(globalSettingsData, StubBackend.state().getJSONObject("settings").toString()).commit()
        // Location permissions are granted before the activity and LocationService are created.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // runCatching covers the moments when Home or its view model is not up yet and the lookup
        // throws; the start counts as done once the socket is connected and earnings are shown.
        waitFor { SocketHelper.isConnected() && runCatching { vm.trackOrderData.earnings.get()!!.isNotEmpty() }.getOrDefault(false) }
        // LocationService is created and started by hand, with startId 1.
        Robolectric.buildService(LocationService::class.java).create().startCommand(0, 1)
        // The driver's first fix; like every moveTo, it is also reported to the server while
        // online.
        moveTo(28.6139, 77.2090)
    }

    /** A location fix from the device, as the location service gets it. */
    private fun moveTo(latitude: Double, longitude: Double) {
        val manager = app.getSystemService(LocationManager::class.java)
        // Each fix is stamped 6 s after the previous one on the shadow clock.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6))
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            // Both timestamps come from the advanced clocks.
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        // Lets the service and Home handle the fix once.
        waitFor { true }
        // Where the driver is online, the fix follows any status step over the socket.
        if (app.getSharedPreferences(preferenceName, 0).getBoolean(driverOnlineStatus, false)) {
            waitFor { StubBackend.state().optJSONObject("lastLocation")?.optDouble("latitude") == latitude }
        }
    }

    private fun open(id: String) {
        // Finds the title through the adapter's items; first throws NoSuchElementException when
        // the id is not listed, and row waits until that title is on screen.
        row(vm.adapter.allItems.first { it._id == id }.orderTitle!!, R.id.tvGotoLocation).performClick()
        // The booking counts as opened once trackOrder is set and the slide is shown.
        waitFor { vm.trackOrderData.trackOrder.get() == true && ui.slideView.isShown }
    }

    private fun tab(position: Int) {
        ui.tlTabs.getTabAt(position)!!.select()
        // Each tab change loads its list; isLoading turning false marks the end.
        waitFor { vm.trackOrderData.isLoading.get() == false }
    }

    private fun filter(distance: String, high: Boolean) {
        ui.tvFilter.performClick()
        // The filter dialog is the latest AlertDialog; its EditText is searched for inside the
        // content view.
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        (dialog.findViewById<View>(android.R.id.content) as ViewGroup).findEditText()!!.setText(distance)
        // high chooses the positive button, otherwise the negative one.
        dialog.getButton(if (high) DialogInterface.BUTTON_POSITIVE else DialogInterface.BUTTON_NEGATIVE).performClick()
        waitFor { vm.trackOrderData.isLoading.get() == false }
    }

    /**
     * Depth-first: returns the first EditText, searching each child group before moving to the
     * next sibling.
     */
    private fun ViewGroup.findEditText(): EditText? = (0 until childCount).asSequence().map { getChildAt(it) }
        .firstNotNullOfOrNull { it as? EditText ?: (it as? ViewGroup)?.findEditText() }

    /** The end of the booking list, reached by the driver's scroll. */
    private fun scrollToEnd() {
        // Calls RecyclerView's private dispatchOnScrolled(0, 1) by reflection, so the scroll
        // listeners see a one-pixel downward scroll without a gesture.
        RecyclerView::class.java.getDeclaredMethod("dispatchOnScrolled", Int::class.java, Int::class.java)
            .apply { isAccessible = true }.invoke(ui.rvOrdersList, 0, 1)
        waitFor { vm.trackOrderData.isLoading.get() == false }
    }

    /** The titles of the booking rows on screen. */
    private fun rows(): List<String> = ui.rvOrdersList.let { list ->
        laidOut(list)
        (0 until list.childCount).map { (list.getChildAt(it) as ViewGroup).getChildAt(0) as TextView }.map { it.text.toString() }
    }

    private fun row(title: String, action: Int): View {
        val list = ui.rvOrdersList
        // Waits for the title, then returns the action view from the row whose first child shows
        // it.
        waitFor { rows().contains(title) }
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { ((it as ViewGroup).getChildAt(0) as TextView).text == title }.findViewById(action)
    }

    /** The status steps on screen, each with whether it is ticked as past. */
    private fun steps(): List<Pair<String, Boolean>> = ui.rvStatus.let { list ->
        laidOut(list)
        (0 until list.childCount).map { list.getChildAt(it) as ViewGroup }.map {
            (it.getChildAt(1) as TextView).text.toString() to
                (shadowOf((it.getChildAt(0) as ImageView).drawable).createdFromResId == R.drawable.ic_checked)
        }
    }

    /** Lets the frames run that lay out [view]. */
    private fun laidOut(view: View) = waitFor { ShadowSystemClock.advanceBy(Duration.ofMillis(20)); !view.isLayoutRequested }

    /**
     * The latest dialog's decor view, for finding views inside it by id.
     */
    private fun dialogView(): View = ShadowDialog.getLatestDialog().window!!.decorView

    /**
     * A view that is not shown is skipped together with all its children.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** What the server's socket received under [event], oldest first. */
    private fun log(event: String): List<JSONObject> = StubBackend.state().getJSONArray("socketLog").let { all ->
        (0 until all.length()).map { all.getJSONObject(it) }.filter { it.getString("event") == event }.map { it.getJSONObject("data") }
    }

    /**
     * Formats the statuses as, for example, [5,11], the form the assertions compare.
     */
    private fun addressStatuses(id: String) = StubBackend.state().getJSONArray("bookings").byId(id)
        .getJSONArray("addresses").let { a -> (0 until a.length()).map { a.getJSONObject(it).getInt("status") } }
        .joinToString(",", "[", "]")

    /**
     * first throws when no object has that _id.
     */
    private fun JSONArray.byId(id: String) = (0 until length()).map { getJSONObject(it) }.first { it.getString("_id") == id }
}
