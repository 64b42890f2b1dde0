/*
 * Runs the my orders, all bookings, confirm order and chat flows through a real MainActivity and
 * its navigation graph against StubBackend, and asserts on views and on the stub's recorded state.
 * start seeds the stub, sends settings to the server and into shared preferences, marks the driver
 * online and fixes the location, then waits for Home and a connected socket. The screen and vm
 * helpers re-read the NavHostFragment on every access, so they refer to whatever is on top after a
 * navigation. Server changes go through stub/set or socket pushes.
 */
package com.torronix.orders

import android.content.DialogInterface
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.torronix.MainActivity
import com.torronix.R
import com.torronix.StubBackend
import com.torronix.StubBackend.waitFor
import com.torronix.backgroundservice.currentLocationIs
import com.torronix.pref.driverOnlineStatus
import com.torronix.pref.globalSettingsData
import com.torronix.pref.preferenceName
import com.torronix.sockethelper.SocketHelper
import com.torronix.views.allbookings.AllBookingsVM
import com.torronix.views.chat.Chat
import com.torronix.views.chat.ChatVM
import com.torronix.views.confirmorder.ConfirmOrder
import com.torronix.views.home.Home
import com.torronix.views.myorders.MyOrders
import com.torronix.views.myorders.MyOrdersVM
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Locale

/** My orders, all bookings, confirm order and chat, reached from MainActivity against the stub server. */
@RunWith(RobolectricTestRunner::class)
class OrdersTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.fragmentMain) as NavHostFragment
    private val nav get() = host.navController
    /**
     * Recomputed on each access so it names the top fragment after a navigation; it throws if the
     * host has no primary navigation fragment yet.
     */
    private val screen: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!
    /**
     * Uses the current screen as the store owner, so it returns the instance held for that screen,
     * as long as the screen is still on top when called.
     */
    private inline fun <reified T : androidx.lifecycle.ViewModel> vm() = ViewModelProvider(screen)[T::class.java]

    /** Starts the app signed in near the stub's city, after [prepare] and with [settings] applied on the server. */
    private fun start(prepare: () -> Unit = {}, settings: JSONObject.() -> Unit = {}) {
        StubBackend.reset()
        prepare()
        // The same settings object goes to the server and into globalSettingsData, so the app
        // starts with settings that match the server's; commit writes synchronously, before the
        // activity is built.
        val s = StubBackend.state().getJSONObject("settings").apply(settings)
        StubBackend.call("POST", "stub/set", JSONObject().put("settings", s).toString())
        StubBackend.signIn(app)
        app.getSharedPreferences(preferenceName, 0).edit().putString(globalSettingsData, s.toString())
            .putBoolean(driverOnlineStatus, true).commit()
        // Fixed before launch, so Home has a location when it first loads.
        currentLocationIs = LatLng(28.6139, 77.2090)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { nav.currentDestination?.id == R.id.home2 && SocketHelper.isConnected() }
    }

    /** A tap a second or more after the one before, as a user taps. */
    private fun tap(view: View) {
        // Advancing the main looper clock by one second first keeps successive taps at least a
        // second apart for any code that compares click times; idle afterwards runs whatever the
        // click posted.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        shadowOf(getMainLooper()).idle()
    }

    /**
     * Scrolls first, because RecyclerView only binds holders for laid-out positions and
     * findViewHolderForAdapterPosition returns null until position i is placed.
     */
    private fun row(list: RecyclerView, i: Int): View {
        list.scrollToPosition(i)
        waitFor { list.findViewHolderForAdapterPosition(i) != null }
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun list(id: Int): RecyclerView = screen.requireView().findViewById(id)

    private fun text(id: Int) = screen.requireView().findViewById<TextView>(id).text.toString()

    /**
     * Reads the booking from the stub's current state; first throws NoSuchElementException if no
     * booking has that _id.
     */
    private fun booking(id: String): JSONObject = StubBackend.state().getJSONArray("bookings").let { a ->
        (0 until a.length()).map { a.getJSONObject(it) }.first { it["_id"] == id }
    }

    /**
     * Each call posts a single-key object to stub/set, changing only that key on the server.
     */
    private fun set(key: String, value: Any) = StubBackend.call("POST", "stub/set", JSONObject().put(key, value).toString())

    private fun openMyOrders(): MyOrdersVM {
        tap(activity.findViewById(R.id.tvBookings))
        waitFor { screen is MyOrders }
        return vm()
    }

    private fun scrollToEnd(id: Int) {
        val scroll = screen.requireView().findViewById<View>(id)
        // Scrolling far beyond any content height lands at the bottom, which the paging tests rely
        // on to load the next page.
        scroll.scrollTo(0, 100_000)
        shadowOf(getMainLooper()).idle()
    }

    private fun titles(vm: MyOrdersVM) = vm.adapterMyOrder.allItems.map { it.orderTitle }

    @Test
    fun myOrdersLoadByDatePageFollowStatusChangesAndOpenAnOrder() {
        start()
        val vm = openMyOrders()
        // The first page holds two orders; reaching the bottom adds a third from the next page.
        waitFor { titles(vm) == listOf("Books to Rajouri Garden", "Ride to the airport") }
        scrollToEnd(R.id.nsvScroll)
        waitFor { titles(vm).size == 3 }
        assertEquals("Pharmacy round", titles(vm)[2])

        val status = { row(list(R.id.rvMyOrders), 1).findViewById<TextView>(R.id.tvStatus).text.toString() }
        assertEquals("Accepted", status())
        // Status 8 pushed over the socket changes the visible row from Accepted to Delivered
        // without a reload.
        StubBackend.push("bookingStatusChange", """{"_id":"bk_ongoing_taxi","status":8}""")
        waitFor { status() == "Delivered" }

        val days = list(R.id.calendarView)
        // Taps the second-to-last day in the calendar strip; the list is replaced by that day's
        // orders and paging restarts at 1.
        tap(row(days, days.adapter!!.itemCount - 2))
        waitFor { titles(vm) == listOf("Ride to India Gate") }
        assertEquals(1, vm.page)

        tap(row(list(R.id.rvMyOrders), 0))
        assertEquals(R.id.orderCompleted, nav.currentDestination?.id)
        assertTrue(nav.currentBackStackEntry!!.arguments!!.getString("booking")!!.contains("bk_completed_yesterday"))
    }

    @Test
    fun myOrdersPagingStopsAfterAnEmptyPageAndSendsTheDateInEnglishDigits() {
        val locale = Locale.getDefault()
        // Under this locale, formatted numbers can use non-ASCII digits; the stub still answering
        // with orders shows that the date went out in English digits.
        Locale.setDefault(Locale("ar", "EG"))
        try {
            start()
            val vm = openMyOrders()
            waitFor { titles(vm).size == 2 }
            scrollToEnd(R.id.nsvScroll)
            waitFor { titles(vm).size == 3 }
            scrollToEnd(R.id.nsvScroll)
            // The second scroll loads page 3, which is empty; the test waits until that load has
            // finished.
            waitFor { vm.page == 3 && !vm.isLoading }
            // Scrolling back up and down again must not request more pages after the empty one, so
            // page stays 3 and the list keeps three titles.
            screen.requireView().findViewById<View>(R.id.nsvScroll).scrollTo(0, 0)
            scrollToEnd(R.id.nsvScroll)
            waitFor { !vm.isLoading }
            assertEquals(3 to 3, vm.page to titles(vm).size)
        } finally {
            // Restored in finally so later tests in the same JVM don't run under the Arabic
            // locale.
            Locale.setDefault(locale)
        }
    }

    @Test
    fun allBookingsLoadPageAcceptRejectAndOpen() {
        // With pageSize 4 and three extra requests pushed before sign-in, the first page fills
        // four rows and scrolling to the last row loads a fifth.
        start(prepare = {
            set("pageSize", 4)
            repeat(3) { StubBackend.push("newBookingRequest", """{"orderTitle":"Extra $it"}""") }
        })
        tap((screen as Home).binding.tvSwipe)
        assertEquals(R.id.allBookings, nav.currentDestination?.id)
        val rows = list(R.id.rvData)
        waitFor { rows.adapter?.itemCount == 4 }
        rows.scrollToPosition(3)
        waitFor { rows.adapter?.itemCount == 5 }

        tap(row(rows, 0))
        assertEquals(R.id.orderDetails, nav.currentDestination?.id)
        val args = nav.currentBackStackEntry!!.arguments!!
        // A pending booking opens details in accept mode, not pickup mode.
        assertEquals(true to false, args.getBoolean("accept") to args.getBoolean("pickup"))
        assertTrue(args.getString("booking")!!.contains("bk_5009"))
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { nav.currentDestination?.id == R.id.allBookings }

        val list = list(R.id.rvData)
        val adapter = vm<AllBookingsVM>().getAdapter()
        // The rejected booking, bk_pending_1 by the rejected log below, is at row 4 when clicked;
        // removing row 1 first shifts it, so removing by the clicked index 4 would no longer hit
        // it.
        row(list, 4).findViewById<View>(R.id.tvReject).performClick()
        // The list changes before the server answers: the answer still removes the rejected row.
        adapter.removeItemAt(1)
        waitFor { list.adapter?.itemCount == 3 }
        assertTrue(StubBackend.state().getJSONArray("rejected").toString().contains("bk_pending_1"))
        assertEquals("bk_pending_far", adapter.getItemAt(2)._id)

        // bk_pending_far is taken by another driver: the server answers 204.
        row(list, 2).findViewById<View>(R.id.tvAccept).performClick()
        // A 204 removes the row and shows booking_already_taken instead of opening details.
        waitFor { list.adapter?.itemCount == 2 }
        assertEquals(activity.getString(R.string.booking_already_taken), ShadowToast.getTextOfLatestToast())

        // Accepting bk_5009 at row 0 assigns this driver on the server and opens details in pickup
        // mode.
        row(list, 0).findViewById<View>(R.id.tvAccept).performClick()
        waitFor { nav.currentDestination?.id == R.id.orderDetails }
        assertEquals("drv_1001", booking("bk_5009").getString("driverId"))
        assertTrue(nav.currentBackStackEntry!!.arguments!!.getBoolean("pickup"))
    }

    @Test
    fun confirmOrderShowsTheBookingPassedIn() {
        start()
        // Navigates directly with the booking JSON as the argument, skipping the list screens.
        nav.navigate(R.id.confirmOrder, bundleOf("booking" to booking("bk_ongoing_multi").toString()))
        waitFor { screen is ConfirmOrder && screen.view != null }
        // Drop count shows in brackets, distance with two decimals and KM, cost with two decimals.
        assertEquals(
            listOf("Pharmacy round", "Meera Iyer", "Khan Market, New Delhi", "Hauz Khas, New Delhi", "(3)", "14.20 KM", "310.00"),
            listOf(R.id.tvOrderNumber, R.id.tvUserName, R.id.tvPickUp, R.id.tvDropOff, R.id.tvDropCount, R.id.tvDistance, R.id.tvCost).map(::text)
        )
        assertEquals(View.VISIBLE, screen.requireView().findViewById<View>(R.id.tvRoutePlan).visibility)
    }

    @Test
    fun dropCountAndRoutePlanFollowTheDropsAndTheSetting() {
        start()
        // Compares fragment identity with the screen before, because confirmOrder is opened again
        // while already on confirmOrder, so a class check would pass at once.
        fun confirm(booking: JSONObject): Pair<String, Int> {
            val before = screen
            nav.navigate(R.id.confirmOrder, bundleOf("booking" to booking.toString()))
            waitFor { screen !== before && screen.view != null }
            return text(R.id.tvDropCount) to screen.requireView().findViewById<View>(R.id.tvRoutePlan).visibility
        }
        assertEquals("(1)" to View.GONE, confirm(booking("bk_ongoing_taxi")))
        // With addresses removed, the count shows (1) and the route plan stays hidden.
        assertEquals("(1)" to View.GONE, confirm(booking("bk_ongoing_multi").apply { remove("addresses") }))
        // Once the pushed isRoutePlanEnabled false has reached the stored settings, three drops
        // still show (3) but the route plan is hidden, unlike in the test before.
        StubBackend.push("globalSettingsUpdate", """{"isRoutePlanEnabled":false}""")
        waitFor { app.getSharedPreferences(preferenceName, 0).getString(globalSettingsData, "")!!.contains("\"isRoutePlanEnabled\":false") }
        assertEquals("(3)" to View.GONE, confirm(booking("bk_ongoing_multi")))
    }

    /** Opens the chat of bk_ongoing_multi from its booking on Home, as the driver does (below the map: a phone-sized screen). */
    private fun openChat(): ChatVM {
        val home = screen as Home
        // Home's list fills asynchronously, so the index is looked up only once the booking is
        // present.
        waitFor { home.viewModel.adapter.allItems.any { it._id == "bk_ongoing_multi" } }
        val i = home.viewModel.adapter.allItems.indexOfFirst { it._id == "bk_ongoing_multi" }
        tap(row(home.binding.rvOrdersList, i).findViewById(R.id.tvGotoLocation))
        // The chat button is tapped only after tracking mode is on for the booking.
        waitFor { home.viewModel.trackOrderData.trackOrder.get() == true }
        tap(home.binding.llChatWithCustomer)
        waitFor { screen is Chat }
        return vm()
    }

    /**
     * Message of the latest dialog shown, or null if none has been.
     */
    private fun alert() = ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message?.toString() }

    private fun lastMessage(vm: ChatVM) = vm.chatAdapter.allItems.lastOrNull()

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun chatShowsHistorySendsReceivesAndEndsOnCancel() {
        // Thirty customer messages are seeded before the app starts, to form the chat history.
        start(prepare = {
            set("messages", JSONArray((1..30).map {
                JSONObject().put("_id", "m$it").put("bookingId", "bk_ongoing_multi").put("senderId", "cus_2003").put("message", "Note $it")
            }))
        })
        val vm = openChat()
        // With isCallMasking left as the stub has it, the phone shows as asterisks; the next test
        // turns it off.
        assertEquals("Meera Iyer" to "**********", text(R.id.tvJobIs) to text(R.id.tvPhone))
        waitFor { vm.chatAdapter.itemCount == 30 }
        val chat = list(R.id.rvChat)
        // The list ends scrolled to the newest message, index 29 of 30.
        waitFor { (chat.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() == 29 }

        screen.requireView().findViewById<TextView>(R.id.etMessage).text = "Ten minutes away"
        tap(screen.requireView().findViewById(R.id.ivSend))
        waitFor { lastMessage(vm)?.message == "Ten minutes away" }
        assertTrue(lastMessage(vm)!!.isMine)
        // The sent message is stored on the server with the driver's id as sender.
        assertTrue(StubBackend.state().getJSONArray("messages").toString().contains("\"senderId\":\"drv_1001\",\"message\":\"Ten minutes away\""))

        StubBackend.push("receiveMessage", """{"bookingId":"bk_ongoing_multi","message":"Ring twice"}""")
        waitFor { lastMessage(vm)?.message == "Ring twice" }
        assertFalse(lastMessage(vm)!!.isMine)

        StubBackend.push("bookingCancelAlert", """{"_id":"bk_ongoing_multi"}""")
        // A cancel of the open chat's booking shows an alert with its number; confirming it
        // returns to Home, and disConnectToChat then appears in the socket log.
        waitFor { alert() == activity.getString(R.string.booking_cancelled, "5003") }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { nav.currentDestination?.id == R.id.home2 }
        waitFor { StubBackend.state().getJSONArray("socketLog").toString().contains("disConnectToChat") }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun chatShowsThePhoneWithoutMaskingAndIgnoresOtherBookingsCancels() {
        // With masking turned off on the server, the real number is shown.
        start(settings = { put("isCallMasking", false) })
        val vm = openChat()
        assertEquals("+919811100003", text(R.id.tvPhone))
        StubBackend.push("bookingCancelAlert", """{"_id":"bk_ongoing_taxi"}""")
        // Events arrive in order: once this message shows, the alert has been handled.
        StubBackend.push("receiveMessage", """{"bookingId":"bk_ongoing_multi","message":"Still on?"}""")
        waitFor { lastMessage(vm)?.message == "Still on?" }
        // A cancel for another booking raises no alert for that booking and leaves the chat open.
        assertNotEquals(activity.getString(R.string.booking_cancelled, "5004"), alert())
        assertTrue(screen is Chat)
    }
}
