package com.torronix.network

import com.torronix.MainActivity
import com.torronix.StubBackend
import com.torronix.models.bookingmodel.BookingModel
import com.torronix.sockethelper.SocketHelper
import com.torronix.views.chat.ChatModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Server events over the app's socket (connected by MainActivity) reaching the GlobalListeners. */
@RunWith(RobolectricTestRunner::class)
class SocketListenersTest {

    @Test
    fun serverEventsReachTheListenerOnceEach() {
        StubBackend.reset()
        StubBackend.signIn(RuntimeEnvironment.getApplication())
        Robolectric.buildActivity(MainActivity::class.java).setup()
        StubBackend.waitFor { SocketHelper.isConnected() }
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
        StubBackend.push("bookingStatusChange", """{"message":"Otp does not match"}""")
        StubBackend.push("bookingStatusChange", """{"_id":"bk_pushed","status":3}""")
        StubBackend.push("bookingCancelAlert", """{"_id":"bk_pushed"}""")
        StubBackend.push("receiveMessage", """{"bookingId":"bk_pushed","message":"On my way"}""")
        StubBackend.push("driverOnlineToggle", """{"isOnline":true}""")
        StubBackend.push("driverOnlineToggle", """{"message":"Ongoing bookings"}""")
        StubBackend.push("logout")
        StubBackend.waitFor { "session end" in heard }
        assertEquals(listOf("new bk_pushed", "status bk_pushed 3", "cancel bk_pushed", "message On my way", "toggle failed", "session end"), heard)
        assertTrue(ShadowToast.showedToast("Otp does not match") && ShadowToast.showedToast("Ongoing bookings"))
    }
}
