/*
 * Keeps one process-wide Socket.IO connection, authenticated by passing the stored auth token as a
 * query parameter, and routes its incoming events to a single GlobalListeners receiver. Callers
 * create the connection through initSocket or initFreshSocket, then addListeners binds server
 * event names to private Emitter.Listener fields. Each handler parses the first event argument
 * with a shared Gson and switches to the main dispatcher before touching UI or callbacks. Outgoing
 * traffic goes through emit, which checks device network and connection state first, and the
 * location and chat helpers build JSONObject payloads for it. The socket, globalListeners and
 * cached coordinates are shared mutable state on this object.
 */
package com.torronix.sockethelper

import android.content.Context
import android.os.BatteryManager
import android.util.Log
import com.google.gson.Gson
import com.torronix.R
import com.torronix.models.GlobalSettings
import com.torronix.models.bookingmodel.BookingModel
import com.torronix.models.sockets.SyncDataResponse
import com.torronix.networkcalls.serverUrl
import com.torronix.utils.AppController
import com.torronix.utils.isLoggingEnabled
import com.torronix.utils.isNetworkAvailable
import com.torronix.utils.showNegativeAlerter
import com.torronix.utils.showPositiveAlerter
import com.torronix.views.chat.ChatModel
import com.rilixtech.widget.countrycodepicker.CountryCodePicker
import com.zendrive.sdk.insurance.ZendriveInsurance
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

object SocketHelper {

    /**
     * Null until initSocket builds a socket, and set back to null by disconnectSocket and
     * initFreshSocket, so every use goes through a safe call.
     */
    var socket: Socket? = null
    /**
     * Compared against incoming coordinates in emitLatLong; while both are null, no call counts as
     * a repeat, because null never equals a Double.
     */
    var currentLat: Double? = null
    var currentLong: Double? = null
    /**
     * Single receiver for all incoming events; when it is null, the handlers still parse each
     * event and then drop it.
     */
    var globalListeners: GlobalListeners? = null

    private val gson: Gson by lazy {
        Gson()
    }

    /**
     * Every method has an empty default body, so an implementer overrides only the events it cares
     * about.
     */
    interface GlobalListeners {
        fun onNewBooking(booking: BookingModel) {}
        fun onBookingStatusChange(booking: BookingModel) {}
        fun onBookingCancelAlert(booking: BookingModel) {}
        fun onSessionEnd() {}
        fun onSyncData(syncData: SyncDataResponse) {}
        fun onNewMessage(chatModel: ChatModel) {}
        fun onOnlineToggleFailed() {}
    }

    /**
     * Synchronized so two threads cannot both see a null socket and build two connections.
     */
    @Synchronized
    fun initSocket(onConnect: Emitter.Listener): Socket? {
        val token = AppController.authToken
        // Returns the existing socket untouched when one exists, and returns null without building
        // one when the token is blank, so callers chain connect with a safe call.
        if (socket == null && token.isNotBlank()) {
            val opts = IO.Options().apply {
                reconnection = true
                // forceNew asks the client for a new underlying manager rather than one shared for
                // the same URL, and Int.MAX_VALUE attempts keeps reconnecting with no practical
                // limit.
                forceNew = true
                reconnectionAttempts = Int.MAX_VALUE
                query = "token=$token"
            }
            socket = IO.socket(serverUrl(), opts)
            // once removes the callback after its first run, so later reconnects do not replay it.
            socket?.once(Socket.EVENT_CONNECT, onConnect)
        }
        return socket
    }

    /**
     * The old socket must be cleared first because initSocket reuses any non-null socket;
     * listeners are added afterwards so they bind to the new socket object.
     */
    fun initFreshSocket() {
        socket?.disconnect()
        socket = null
        initSocket{ }?.connect()
        addListeners()
    }

    /**
     * Needs a socket to exist; with a null socket each listener call does nothing.
     */
    fun addListeners() {
        try {
            listener("newBookingRequest", newBooking)
            listener("bookingStatusChange", onStatusChange)
            listener("bookingCancelAlert", onCancel)
            listener("logout", logout)
            listener("globalSettingsUpdate", onGlobalSettingsUpdate)
            listener("receiveMessage", receiveMessage)
            listener("driverOnlineToggle", onOnlineToggle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun disconnectSocket() {
        socket?.disconnect()
        socket = null
    }

    /**
     * Skips registration if any handler is already bound to the event, so repeated addListeners
     * calls do not deliver an event twice.
     */
    fun listener(key: String, emitter: Emitter.Listener) {
        if (socket?.hasListeners(key) != true) {
            socket?.on(key, emitter)
        }
    }

    fun <T> emit(key: String, data: T) {
        val logMessage = "$key  $data  ${isConnected()}"
        if (isLoggingEnabled()) {
            Log.e(javaClass.simpleName, logMessage)
        }
        val context = AppController.context.get()
        // A null context skips the offline check and goes on to send; when the device is offline
        // the payload is dropped after the alert, not queued.
        if (context != null && !context.isNetworkAvailable()) {
            context.showNegativeAlerter(context.getString(R.string.your_device_offline))
            return
        }
        if (!isConnected()) {
            // The lambda that re-sends this payload is attached only when initSocket builds a new
            // socket, and runs on its first connect. An existing disconnected socket is just asked
            // to connect.
            initSocket { emit(key, data) }?.connect()
        } else {
            if ("com.teksiDriver".contains("com.blynkrdriver", true) && "driverOnlineToggle" == key) {
                val isOnline = (data as JSONObject).getBoolean("isOnline")
                context?.let {
                    if (isOnline) {
                        ZendriveInsurance.startDriveWithPeriod1(it, AppController.insuranceCallback)
                    } else {
                        ZendriveInsurance.stopPeriod(it, AppController.insuranceCallback)
                    }
                }
            }
            socket?.emit(key, data)
        }
    }

    /**
     * False for a null socket as well as for a disconnected one.
     */
    fun isConnected() = socket?.connected() == true

    /**
     * Parses the first event argument as a SyncDataResponse on the main dispatcher; any parse
     * failure is printed and swallowed.
     */
    private val syncData: Emitter.Listener = Emitter.Listener { args ->
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val response = gson.fromJson(args[0].toString(), SyncDataResponse::class.java)
                globalListeners?.onSyncData(response)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Socket.IO calls listeners on its own thread, so each handler here relaunches on the main
     * dispatcher; a missing argument or malformed JSON throws inside the try and is only printed.
     */
    private val newBooking: Emitter.Listener = Emitter.Listener { args ->
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val booking = gson.fromJson(args[0].toString(), BookingModel::class.java)
                globalListeners?.onNewBooking(booking)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private val onGlobalSettingsUpdate: Emitter.Listener = Emitter.Listener { args ->
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val globalSettingsData = gson.fromJson(args[0].toString(),
                    GlobalSettings::class.java)
                // A null or empty country list from the server is replaced with a default of two
                // codes.
                if (globalSettingsData.supportedCountryCode.isNullOrEmpty()) {
                    globalSettingsData.supportedCountryCode = arrayListOf("IN", "KW")
                }
                if (!globalSettingsData.supportedCountryCode.isNullOrEmpty()) {
                    // The list's toString output is stripped of brackets, spaces and plus signs,
                    // so [IN, KW] becomes IN,KW for the picker preference.
                    CountryCodePicker.setCountryPreference(
                        globalSettingsData.supportedCountryCode.toString().replace("[", "")
                            .replace("]", "").replace(" ", "").replace("+", ""))
                    CountryCodePicker.setShowOnlyPreferredCountries(true)
                }
                AppController.context.get()?.let { context ->
                    context.getSharedPreferences("TorroNix", Context.MODE_PRIVATE).edit().apply {
                        // Prefers the Android-specific key and falls back to the general one when
                        // that is null or blank.
                        putString("googleKey", globalSettingsData.googleApiKeyAndroid.orEmpty().ifBlank { globalSettingsData.googleApiKey.orEmpty() })
                        putString("appId", globalSettingsData.appId.orEmpty())
                        putString("appCode", globalSettingsData.appCode.orEmpty())
                        putString("globalSettingsData", gson.toJson(globalSettingsData))
                        // commit writes synchronously, so the stored values are readable as soon
                        // as the handler finishes.
                        commit()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private val receiveMessage: Emitter.Listener = Emitter.Listener { args ->
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val chatMessage = gson.fromJson(args[0].toString(), ChatModel::class.java)
                globalListeners?.onNewMessage(chatMessage)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private val onStatusChange: Emitter.Listener = Emitter.Listener { args ->
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val booking = gson.fromJson(args[0].toString(), BookingModel::class.java)
                // A status event with no booking id is shown as an alert message instead of being
                // passed on; a null message uses the fixed text.
                if (booking._id.isNullOrBlank()) {
                    AppController.context.get()?.let {
                        it.showPositiveAlerter(booking.message ?: "Otp does not matched")
                    }
                } else {
                    globalListeners?.onBookingStatusChange(booking)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private val onCancel: Emitter.Listener = Emitter.Listener { args ->
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val booking = gson.fromJson(args[0].toString(), BookingModel::class.java)
                globalListeners?.onBookingCancelAlert(booking)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The payload is ignored; the event alone ends the session.
     */
    private val logout: Emitter.Listener = Emitter.Listener {
        CoroutineScope(Dispatchers.Main).launch {
            globalListeners?.onSessionEnd()
        }
    }

    private val onOnlineToggle: Emitter.Listener = Emitter.Listener { args ->
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val response = JSONObject(args[0].toString())
                // Only a payload carrying a message is treated as a failed toggle; a payload
                // without one is ignored.
                if (response.has("message")) {
                    AppController.context.get()?.let {
                        it.showPositiveAlerter(response.getString("message"))
                    }
                    globalListeners?.onOnlineToggleFailed()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private var onListenerConnect: Emitter.Listener? = null

    // Sends exactly one location update; battery level falls back to 100 when unchanged or unreadable.
    @Throws(JSONException::class)
    fun emitLatLong(latitude: Double, longitude: Double, bearing: Float, eta: String?) {
        // Starts at 100 and only the battery read below changes it, so both the early return and
        // an exception keep 100, while a missing BatteryManager yields 0.
        var batLevel = 100
        try {
            // The return still runs the finally block, so an unchanged position is emitted too,
            // with battery level 100.
            if (currentLat == latitude && currentLong == longitude) {
                return
            }
            val bm = AppController.context.get()?.getSystemService(Context.BATTERY_SERVICE) as BatteryManager?
            batLevel = bm?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs in finally, so the update is sent whether the battery read succeeds or fails;
            // emit may still drop it when offline, or hand it to the reconnect path when
            // disconnected.
            emit("updateLocation", JSONObject().apply {
                put("latitude", latitude)
                put("longitude", longitude)
                put("bearing", bearing)
                put("batteryLevel", batLevel)
                // JSONObject.put with a null value removes the key, so a null eta is left out of
                // the payload instead of being sent as null.
                put("eta", eta)
            })
        }
    }

    /**
     * Joining and leaving send the same one-field payload under different event names; a null
     * booking id leaves the payload empty.
     */
    fun joinChatRoom(bookingId: String?) {
        emit("connectToChat", JSONObject().apply {
            put("bookingId", bookingId)
        })
    }

    fun leaveChatRoom(bookingId: String?) {
        emit("disConnectToChat", JSONObject().apply {
            put("bookingId", bookingId)
        })
    }

    /**
     * Trims the text before sending; messageType defaults to TEXT, and a null message leaves out
     * the text key.
     */
    fun sendMessage(bookingId: String?, message: String?, messageType: String = "TEXT") {
        emit("sendMessage", JSONObject().apply {
            put("bookingId", bookingId)
            put("type", messageType)
            put("text", message?.trim())
        })
    }
}
