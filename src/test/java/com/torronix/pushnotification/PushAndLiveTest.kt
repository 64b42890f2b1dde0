/*
 * Drives the app's push, socket and location paths end to end with the app running against
 * StubBackend. start() signs in, launches MainActivity and waits until the socket-delivered global
 * settings are stored and Home is the primary fragment. Push tests hand raw FCM intents to one
 * lazily created PushNotifications service through deliver() and read back the posted
 * notification. Socket tests call StubBackend.push and then poll shared preferences or navigation.
 * players collects every ShadowMediaPlayer created, so sound playback can be asserted.
 */
package com.torronix.pushnotification

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.os.BatteryManager
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.torronix.MainActivity
import com.torronix.R
import com.torronix.StubBackend
import com.torronix.backgroundservice.LocationService
import com.torronix.datastore.LOGIN_DATA
import com.torronix.pref.driverOnlineStatus
import com.torronix.pref.globalSettingsData
import com.torronix.pref.preferenceName
import com.torronix.pref.token
import com.torronix.views.home.Home
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

/** Push messages, live socket events and location updates, with the app started against the stub server. */
@RunWith(RobolectricTestRunner::class)
class PushAndLiveTest {

    private lateinit var activity: MainActivity
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
    /**
     * Looked up on each access, so it refers to the activity from the latest start().
     */
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.fragmentMain) as NavHostFragment
    /**
     * Filled by the create listener set in deliver(); a test that expects no sound expects it to
     * stay empty.
     */
    private val players = mutableListOf<ShadowMediaPlayer>()

    /** Starts the app signed in (or from [intent]), with the settings the socket brings stored. */
    private fun start(intent: Intent? = null) {
        // Only a fresh start resets the stub and signs in; a restart from a notification intent
        // keeps the current server state and session.
        if (intent == null) StubBackend.reset().also { StubBackend.signIn(app) }
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Waiting on both conditions ensures the settings the notification colour depends on are
        // stored and Home can be inspected.
        StubBackend.waitFor { prefs.contains(globalSettingsData) && host.childFragmentManager.primaryNavigationFragment is Home }
    }

    /** One running service takes each message, as Firebase hands them on while it runs. */
    private val service by lazy { Robolectric.buildService(PushNotifications::class.java).create().get() }

    /** Hands an FCM message to the service as Firebase does; the notification it shows. */
    private fun deliver(vararg extras: Pair<String, String>): Notification {
        // Registers the notification sound with the media shadow, so a player preparing it finds a
        // 1000 ms clip.
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource("android.resource://${app.packageName}/${R.raw.notification_sound}"),
            ShadowMediaPlayer.MediaInfo(1000, 0)
        )
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        // Uses the C2DM receive action that Firebase messaging services handle, so the message
        // takes the same path as a real push.
        service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(bundleOf(*extras)))
        // Reads the notification with id 0, so each delivery is expected to post under that id.
        return shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(0)
    }

    private fun Notification.texts() = listOf(extras.getString(Notification.EXTRA_TITLE), extras.getString(Notification.EXTRA_TEXT))

    /**
     * gcm.n.e set to 1 marks a Firebase notification message; its title and body sit under the
     * gcm.notification keys.
     */
    private val notificationOnly = arrayOf("gcm.n.e" to "1", "gcm.notification.title" to "Hello", "gcm.notification.body" to "World")

    @Test
    fun dataMessageNotifiesWithSoundAndItsTapOpensTheBooking() {
        start()
        val shown = deliver("title" to "Job", "message" to "Booking 5004", "bookingId" to "bk_ongoing_taxi", "pushType" to "1")
        assertEquals(listOf("Job", "Booking 5004"), shown.texts())
        assertEquals(ShadowMediaPlayer.State.STARTED, players.single().state)
        // Restarts the activity with the intent saved in the notification's PendingIntent, as a
        // tap would.
        start(shadowOf(shown.contentIntent).savedIntent)
        val home = host.childFragmentManager.primaryNavigationFragment as Home
        // Home is expected to load booking bk_ongoing_taxi and show order 5004 as tracked.
        StubBackend.waitFor { home.viewModel.trackOrderData.orderNo.get() == "5004" }
        assertEquals(true, home.viewModel.trackOrderData.trackOrder.get())
        // A later message without a booking opens none (Robolectric's update of the shared
        // PendingIntent keeps old extras, so the first one is cancelled).
        shown.contentIntent.cancel()
        val later = deliver("title" to "News", "message" to "Hello")
        assertFalse(shadowOf(later.contentIntent).savedIntent.hasExtra("bookingId"))
    }

    @Test
    fun notificationPayloadGivesTitleAndBodyWithoutSound() {
        start()
        assertEquals(listOf("Hello", "World"), deliver(*notificationOnly).texts())
        assertTrue(players.isEmpty())
    }

    /** Data wins over the notification payload; missing keys fall back; the colour falls back when blank. */
    @Test
    fun payloadPrecedenceKeyFallbacksAndColourFallback() {
        start()
        // Both payload kinds arrive at once; the data title and message must win.
        val both = deliver(*notificationOnly, "title" to "T", "message" to "M")
        assertEquals(listOf("T", "M"), both.texts())
        assertEquals(Color.parseColor("#1E88E5"), both.color)
        // Blanks the primary colour through a settings update, so the next notification must use
        // the fallback colour.
        StubBackend.push("globalSettingsUpdate", """{"primaryColor":""}""")
        StubBackend.waitFor { prefs.getString(globalSettingsData, "")!!.contains("\"primaryColor\":\"\"") }
        val bare = deliver("bookingId" to "bk_ongoing_taxi")
        // With neither key present, the fallback texts are the key names themselves.
        assertEquals(listOf("title", "message"), bare.texts())
        assertEquals(Color.parseColor("#FFC2185B"), bare.color)
    }

    @Test
    fun settingsUpdateIsStoredWithTheDefaultCountries() {
        start()
        // An empty country list in the update is expected to be stored as the default IN and KW
        // pair.
        StubBackend.push("globalSettingsUpdate", """{"supportedCountryCode":[],"currency":"USD"}""")
        StubBackend.waitFor { prefs.getString(globalSettingsData, "")!!.contains("USD") }
        assertTrue(prefs.getString(globalSettingsData, "")!!.contains("\"supportedCountryCode\":[\"IN\",\"KW\"]"))
    }

    @Test
    fun logoutEventEndsTheSessionOnSignIn() {
        start()
        StubBackend.push("logout")
        StubBackend.waitFor { host.navController.currentDestination?.id == R.id.signIn }
        // Logout leaves the token as an empty string rather than removing it, and it deletes the
        // stored login data.
        assertEquals("", prefs.getString(token, null))
        assertFalse(prefs.contains(LOGIN_DATA))
    }

    @Test
    fun onlineToggleFailureRevertsTheToggle() {
        start()
        // A toggle event that carries only a message counts as a failure; the stored status must
        // then read true and the message must show as a toast.
        StubBackend.push("driverOnlineToggle", """{"message":"Ongoing bookings"}""")
        StubBackend.waitFor { prefs.contains(driverOnlineStatus) }
        assertTrue(prefs.getBoolean(driverOnlineStatus, false) && ShadowToast.showedToast("Ongoing bookings"))
    }

    @Test
    fun locationUpdatesReachTheServerWhileOnline() {
        start()
        // commit writes synchronously, so the service sees the online flag at once.
        prefs.edit().putBoolean(driverOnlineStatus, true).commit()
        // A battery capacity of 76 is expected back below as batteryLevel.
        shadowOf(activity.getSystemService(BatteryManager::class.java)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 76)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val service = Robolectric.buildService(LocationService::class.java).create().startCommand(0, 1).get()
        // Feeds a GPS fix through the shadow LocationManager of the service's own context.
        shadowOf(service.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 28.6139; longitude = 77.209; bearing = 45f }
        )
        // lastLocation stays null in the stub state until the service posts an update.
        StubBackend.waitFor { !StubBackend.state().isNull("lastLocation") }
        val sent = StubBackend.state().getJSONObject("lastLocation")
        // Bearing 45f and capacity 76 come back as the doubles 45.0 and 76.0.
        assertEquals(listOf(28.6139, 77.209, 45.0, 76.0), listOf("latitude", "longitude", "bearing", "batteryLevel").map { sent.getDouble(it) })
    }
}
