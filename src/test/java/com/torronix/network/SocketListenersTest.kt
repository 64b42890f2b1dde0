/*
 * Checks that events pushed by StubBackend over the socket MainActivity connects reach
 * SocketHelper.globalListeners, and that an emit made while disconnected reaches the server
 * exactly once. start resets the stub, signs in, builds the activity and waits for
 * SocketHelper.isConnected, so each test begins with a live socket. globalListeners is a shared
 * static on SocketHelper, replaced in the test by an object that records each callback as a string
 * in arrival order.
 */
package com.torronix.network

import com.torronix.MainActivity
import com.torronix.StubBackend
import com.torronix.models.bookingmodel.BookingModel
import com.torronix.sockethelper.SocketHelper
import com.torronix.views.chat.ChatModel
import io.socket.client.Socket
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

/** Server events over the app's socket (connected by MainActivity) reaching the GlobalListeners. */
@RunWith(RobolectricTestRunner::class)
class SocketListenersTest {

    /** Starts the app signed in; MainActivity connects the socket. */
    private fun start() {
        StubBackend.reset()
        StubBackend.signIn(RuntimeEnvironment.getApplication())
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The socket connects asynchronously after setup, so without this wait the pushes and
        // emits below could run before it is connected.
        StubBackend.waitFor { SocketHelper.isConnected() }
    }

    @Test
    fun serverEventsReachTheListenerOnceEach() {
        start()
        // Called explicitly here; the expected list below, holding each event once, checks that
        // the callbacks are not repeated.
        SocketHelper.addListeners()
        val heard = mutableListOf<String>()
        SocketHelper.globalListeners = object : SocketHelper.GlobalListeners {
            override fun onNewBooking(booking: BookingModel) { heard += "new ${booking._id}" }
            override fun onBookingStatusChange(booking: BookingModel) { heard += "status ${booking._id} ${booking.status}" }
            override fun onBookingCancelAlert(booking: BookingModel) { heard += "cancel ${booking._id}" }
            override fun onNewMessage(chatModel: ChatModel) { heard += "message ${chatModel.message}" }
            override fun onOnlineToggleFailed() { heard += "toggle failed" }
            override fun onSessionEnd() { heard += "session end" }
        }
        StubBackend.push("newBookingRequest", """{"_id":"bk_pushed"}""")
        // A status payload with only a message and no _id triggers no listener call, only a toast,
        // as the final assertions show.
        StubBackend.push("bookingStatusChange", """{"message":"Otp does not match"}""")
        StubBackend.push("bookingStatusChange", """{"_id":"bk_pushed","status":3}""")
        StubBackend.push("bookingCancelAlert", """{"_id":"bk_pushed"}""")
        StubBackend.push("receiveMessage", """{"bookingId":"bk_pushed","message":"On my way"}""")
        // isOnline true adds nothing to heard; a message-only toggle payload calls
        // onOnlineToggleFailed and toasts its message.
        StubBackend.push("driverOnlineToggle", """{"isOnline":true}""")
        StubBackend.push("driverOnlineToggle", """{"message":"Ongoing bookings"}""")
        StubBackend.push("logout")
        // Waiting for the last event is enough, because the whole list is then compared in push
        // order.
        StubBackend.waitFor { "session end" in heard }
        assertEquals(listOf("new bk_pushed", "status bk_pushed 3", "cancel bk_pushed", "message On my way", "toggle failed", "session end"), heard)
        assertTrue(ShadowToast.showedToast("Otp does not match") && ShadowToast.showedToast("Ongoing bookings"))
    }

    @Test
    fun aPayloadEmittedWithoutASocketIsSentOnceAcrossReconnects() {
        start()
        SocketHelper.disconnectSocket()
        SocketHelper.emit("updateLocation", JSONObject().put("latitude", 1.5))
        // Counts the latitude in the server's socketLog by splitting its JSON text: n occurrences
        // give n + 1 pieces, hence the minus one.
        fun sent(latitude: Double) = StubBackend.state().getJSONArray("socketLog").toString().split("\"latitude\":$latitude").size - 1
        // Although it was emitted after disconnectSocket, the payload has to appear in the server
        // log exactly once before the test goes on.
        StubBackend.waitFor { sent(1.5) == 1 }
        var reconnected = false
        SocketHelper.socket!!.on(Socket.EVENT_CONNECT) { reconnected = true }
        // The connection drops, as on a network change, and the socket reconnects.
        ReflectionHelpers.getField<io.socket.engineio.client.Socket>(SocketHelper.socket!!.io(), "engine").close()
        StubBackend.waitFor { reconnected }
        // Sent after the reconnect: a repeated payload would have reached the server before it.
        SocketHelper.socket!!.emit("updateLocation", JSONObject().put("latitude", 2.5))
        StubBackend.waitFor { sent(2.5) == 1 }
        // Checked after the second payload arrives, so any resend of the first during the
        // reconnect would already have been logged.
        assertEquals(1, sent(1.5))
    }
}
