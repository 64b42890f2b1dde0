/*
 * Completes and inspects ongoing bookings on Home inside MainActivity against the stub server.
 * start reseeds the server through stub/set, using the payload statuses builds from a booking's
 * address statuses and, optionally, the settings' proofs. It then stores the session, online flag
 * and settings, sets currentLocationIs and waits until both ongoing bookings are listed. Tests
 * open a booking, slide, and work through the dialogs with tap, which surrounds each click with
 * frames. Results are read from StubBackend.state(), the view model and the activity's started
 * intents.
 */
package com.torronix.home

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ItemTouchHelper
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
import com.torronix.views.home.BarCodeScannerActivity
import com.torronix.views.home.Home
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/**
 * Home's bookings past the status steps, from MainActivity against the stub server: completing
 * a drop with its proofs, more trips, route plan, content, chat and details, SOS, the map, the heat
 * map data and the subscription check.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HomeDeliveryTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity
    /**
     * Looked up on every access, so it follows the nav host's current primary fragment; the cast
     * fails once that is not Home.
     */
    private val home
        get() = (activity.supportFragmentManager.findFragmentById(R.id.fragmentMain) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as Home
    private val vm get() = home.viewModel

    @Test
    fun completesTheLastDropWithEachProofTheSettingsAskFor() {
        // Pickup at 5 and drop at 11 make the next slide complete the last drop, with the proofs
        // the seeded settings ask for.
        start(statuses("bk_ongoing_taxi", 5, 11))
        open("bk_ongoing_taxi")
        slide()
        // Confirming the step makes the server issue an OTP, which the test reads back from
        // otpRequests.
        tap(dialog().findViewById(R.id.btnOk))
        waitFor { state().getJSONArray("otpRequests").length() == 1 }
        val otp = state().getJSONArray("otpRequests").getJSONObject(0).getString("otp")
        // The proof dialog is kept in a variable, because the signature pad opens another dialog
        // above it.
        val proofs = dialog()

        tap(proofs.findViewById(R.id.llDeliveryProof))
        // The picture step starts the camera for a result, which is answered with an 8×8 bitmap in
        // the data extra.
        val camera = shadowOf(activity).nextStartedActivityForResult.intent
        val photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, Intent().putExtra("data", photo))
        // Once the picture is saved, the shown text becomes the file's path.
        waitFor { proofs.findViewById<TextView>(R.id.tvDeliveryProof).text.contains("/files/") }

        tap(proofs.findViewById(R.id.llESign))
        val pad = dialog().findViewById<View>(R.id.eSignature)
        // A press followed by a move draws a stroke; MotionEvent.obtain takes down time, event
        // time, action, x, y and meta state.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 50f, 40f, 0))
        tap(dialog().findViewById(R.id.btSubmit))
        // Submitting closes the signature dialog.
        waitFor { !ShadowDialog.getLatestDialog().isShowing }
        frames()
        // The saved signature takes the place of "Add signature".
        val sign = proofs.findViewById<ViewGroup>(R.id.llESign)
        assertEquals(listOf(View.GONE, View.VISIBLE), (0..1).map { sign.getChildAt(it).visibility })

        // Each of the four boxes takes one character of the OTP; substring throws if the OTP is
        // shorter than four.
        listOf(R.id.etOtp1, R.id.etOtp2, R.id.etOtp3, R.id.etOtp4).forEachIndexed { i, id ->
            proofs.findViewById<EditText>(id).setText(otp.substring(i, i + 1))
        }
        scan(proofs, "PKG-778")
        // Continue sends every proof and completes the drop.
        tap(proofs.findViewById(R.id.btnContinue))

        // The server's booking status turning 8 marks the completed drop.
        waitFor { booking("bk_ongoing_taxi").getInt("status") == 8 }
        val proof = state().getJSONArray("proofs").getJSONObject(0)
        val picture = proofs.findViewById<TextView>(R.id.tvDeliveryProof).text.toString()
        // The single picture sent is the path shown in the dialog.
        assertEquals(picture, proof.getJSONArray("proofOfDelivery").getJSONObject(0).getString("url"))
        assertEquals(1, proof.getJSONArray("proofOfDelivery").length())
        // The signature is uploaded as a file of its own, under a different path from the picture.
        assertTrue(proof.getString("digitalSign").let { it.contains("/files/") && it != picture })
        // The typed OTP wins over the scanned code.
        assertEquals(otp, proof.getString("otp"))
    }

    @Test
    fun sendsTheScannedCodeAsTheOtpWhereNoOtpIsAsked() {
        // Only a barcode is asked for, and only on the last stop (requiredOn 3).
        start(statuses("bk_ongoing_taxi", 5, 11, proofs = JSONArray().put(proof("BARCODE", 3))))
        open("bk_ongoing_taxi")
        slide()
        tap(dialog().findViewById(R.id.btnOk))
        // Continue without a scan is refused with a toast.
        tap(dialog().findViewById(R.id.btnContinue))
        assertEquals("Please scan barcode", ShadowToast.getTextOfLatestToast())
        scan(dialog(), "PKG-778")
        tap(dialog().findViewById(R.id.btnContinue))
        waitFor { booking("bk_ongoing_taxi").getInt("status") == 8 }
        assertEquals("PKG-778", state().getJSONArray("proofs").getJSONObject(0).getString("otp"))
    }

    @Test
    fun completesTheLastDropWithoutProofWhenTheSettingsAskForNone() {
        // With no proofs configured, confirming the step completes the drop at once.
        start(statuses("bk_ongoing_taxi", 5, 11, proofs = JSONArray()))
        open("bk_ongoing_taxi")
        slide()
        tap(dialog().findViewById(R.id.btnOk))
        waitFor { booking("bk_ongoing_taxi").getInt("status") == 8 }
        val proof = state().getJSONArray("proofs").getJSONObject(0)
        assertEquals(0, proof.getJSONArray("proofOfDelivery").length())
        // The proof record still arrives, with no picture, signature, OTP or barcode.
        assertTrue(proof.isNull("digitalSign") && proof.isNull("otp") && proof.isNull("barcode"))
        assertEquals(0, state().getJSONArray("otpRequests").length())
    }

    @Test
    fun startsAnotherRoundInsteadOfCompleting() {
        // Pickup at 5, drops at 8, 8 and 11: the last drop of bk_ongoing_multi is current.
        start(statuses("bk_ongoing_multi", 5, 8, 8, 11, proofs = JSONArray()))
        open("bk_ongoing_multi")
        slide()
        tap(dialog().findViewById(R.id.btnOk))
        // Confirming opens a second dialog whose message must contain 3; its OK starts another
        // round instead of completing.
        assertTrue(dialog().findViewById<TextView>(R.id.tvMessage).text.contains("3"))
        tap(dialog().findViewById(R.id.btnOk))
        // The server moves to round 2, and the booking then holds six addresses.
        waitFor { booking("bk_ongoing_multi").getInt("currentRound") == 2 }
        assertEquals(6, booking("bk_ongoing_multi").getJSONArray("addresses").length())
        // The app's copy of the booking follows to round 2.
        waitFor { vm.trackOrderData.data?.currentRound == 2 }
    }

    @Test
    fun routePlanReordersTheDropsOnTheServer() {
        start()
        // Route plan opens from the list row, not from an opened booking.
        row("bk_ongoing_multi").findViewById<View>(R.id.tvRoutePlan).performClick()
        frames()
        val stops = dialog().findViewById<RecyclerView>(R.id.rvStops)
        // The three drops are listed; the pickup is not.
        assertEquals(3, stops.adapter!!.itemCount)
        // The drag of the first drop onto the last, as ItemTouchHelper reports it.
        val helper = stops.getItemDecorationAt(0) as ItemTouchHelper
        // The helper's callback is private, so it is read by reflection from the mCallback field.
        val drag = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        // Moving position 0 onto 2 swaps them: [d1, d2, d3] becomes [d3, d2, d1], with the pickup
        // staying first, as the server's order shows.
        drag.onMove(stops, stops.findViewHolderForAdapterPosition(0)!!, stops.findViewHolderForAdapterPosition(2)!!)
        tap(dialog().findViewById(R.id.btnContinue))
        waitFor { !ShadowDialog.getLatestDialog().isShowing }
        val ids = booking("bk_ongoing_multi").getJSONArray("addresses").let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("_id") } }
        assertEquals(listOf("ad_5003_p", "ad_5003_d3", "ad_5003_d2", "ad_5003_d1"), ids)
        // The adapter's copy is reordered too.
        assertEquals("ad_5003_d3", vm.adapter.allItems.first { it._id == "bk_ongoing_multi" }.addresses!![1]._id)
    }

    @Test
    fun showsPopupChecklistAndFileContentOfTheStop() {
        start()
        open("bk_ongoing_multi")
        // Opening the booking shows the stop's popup content as an alert.
        assertEquals("Handle with care: contains glass bottles", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        ShadowAlertDialog.getLatestAlertDialog().dismiss()
        // ALL: every item must be ticked before the status moves on.
        slide()
        // The slide is refused with a toast while any checklist item is unticked.
        assertEquals(app.getString(R.string.please_select_all_content), ShadowToast.getTextOfLatestToast())
        frames()
        // Ticks every CheckBox under Home, the checklist's included.
        views(home.binding.root).filterIsInstance<CheckBox>().forEach { it.performClick() }
        slide()
        // The drop at index 1 reaches 11 on the server.
        waitFor { booking("bk_ongoing_multi").getJSONArray("addresses").getJSONObject(1).getInt("status") == 11 }

        // withStatuses changes the fetched booking in place; only its _id and addresses are
        // pushed.
        val next = withStatuses(booking("bk_ongoing_multi"), 5, 8, 1, 1)
        StubBackend.push("bookingStatusChange", JSONObject().put("_id", "bk_ongoing_multi").put("addresses", next.getJSONArray("addresses")).toString())
        waitFor { vm.trackOrderData.data?.addresses?.get(1)?.status == 8 }
        // The third address's first content item is a file; its URL is registered with
        // ShadowMediaPlayer as 1000 ms long with no preparation delay, so playback can start.
        val url = next.getJSONArray("addresses").getJSONObject(2).getJSONArray("content").getJSONObject(0).getJSONArray("items").getJSONObject(0).getString("url")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(1000, 0))
        frames()
        home.binding.root.findViewById<View>(R.id.ivPlayPause).performClick()
        // mediaPlayer is expected to exist and be playing after the tap.
        assertTrue(home.mediaPlayer!!.isPlaying)
    }

    @Test
    fun opensChatAndDetailsOfTheBooking() {
        start()
        open("bk_ongoing_taxi")
        tap(home.binding.root.findViewById(R.id.llChatWithCustomer))
        // Chat opens with the booking id as its bookingId argument.
        val nav = activity.setNavHost()
        assertEquals(R.id.chat, nav.currentDestination!!.id)
        assertEquals("bk_ongoing_taxi", nav.currentBackStackEntry!!.arguments!!.getString("bookingId"))
        // Back returns to Home before the details are opened.
        activity.onBackPressedDispatcher.onBackPressed()
        frames()
        tap(home.binding.root.findViewById(R.id.llDetails))
        // Details open orderCompleted, with the booking id as id.
        assertEquals(R.id.orderCompleted, nav.currentDestination!!.id)
        assertEquals("bk_ongoing_taxi", nav.currentBackStackEntry!!.arguments!!.getString("id"))
    }

    @Test
    fun sosDialsAndReachesTheServer() {
        start()
        // The SOS button both starts a dial intent and reaches the server.
        tap(home.binding.fab)
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // Either of the two numbers may be dialled.
        assertTrue(dial.data.toString() in listOf("tel: 55501000", "tel: 55501001"))
        waitFor { state().getJSONArray("sos").length() == 1 }
        // The SOS carries currentLocationIs as set in start.
        assertEquals(28.6139, state().getJSONArray("sos").getJSONObject(0).getDouble("latitude"), 1e-6)
    }

    @Test
    fun etaOfTheStopLeadsToTheMap() {
        start()
        open("bk_ongoing_taxi")
        // Three seconds pass before the ETA is shown.
        frames(3000)
        assertEquals(View.VISIBLE, home.binding.llEta.visibility)
        tap(home.binding.llEta)
        val map = shadowOf(activity).nextStartedActivity.data.toString()
        // The origin is the driver's 28.6139, 77.2090 (Double printing drops the trailing zero),
        // and the destination is the taxi's pickup.
        assertTrue(map, map.contains("origin=28.6139,77.209&destination=28.6519,77.1909"))
    }

    @Test
    fun loadsTheHeatMapDataOfPendingBookings() {
        start()
        // getPendingCoordinatesAre stays null until the pending bookings' coordinates have loaded.
        waitFor { vm.getPendingCoordinatesAre() != null }
        // bk_pending_far picks up about 25 km away, outside the 20 km around the driver.
        assertEquals(listOf(LatLng(28.6315, 77.2167)), vm.getLatLongList(vm.getPendingCoordinatesAre()!!))
    }

    @Test
    fun sendsADriverWithoutAPlanToTheSubscriptionPlans() {
        // With no current plan there is nothing to wait for on Home, because the app moves on to
        // the plans screen.
        start(JSONObject().put("currentPlan", JSONObject.NULL), wait = false)
        waitFor { activity.setNavHost().currentDestination?.id == R.id.subscriptionPlans }
    }

    /** requiredOn: 1 every stop, 2 first and last, 3 last only, 4 first only. */
    @Test
    fun asksForTheProofsRequiredOnTheStop() {
        val proofs = JSONArray().put(proof("PICTURE", 1)).put(proof("SIGNATURE", 2)).put(proof("BARCODE", 3)).put(proof("OTP", 4))
        // Pickup at 4 and drop at 1 ask for the proofs of the first stop.
        start(statuses("bk_ongoing_taxi", 4, 1, proofs = proofs))
        open("bk_ongoing_taxi")
        slide()
        val confirm = ShadowDialog.getLatestDialog()
        tap(confirm.findViewById(R.id.btnOk))
        // Picture (requiredOn 1), signature (2) and OTP (4) apply to the first stop; barcode (3)
        // does not.
        assertEquals(listOf(true, true, false, true), shown())
        // Closes the proof dialog, then cancels the confirmation.
        tap(dialog().findViewById(R.id.ivBack))
        tap(confirm.findViewById(R.id.btnCancel))

        // The drop is then made the current last stop at 11, and its proofs are checked.
        val last = withStatuses(booking("bk_ongoing_taxi"), 5, 11)
        StubBackend.push("bookingStatusChange", JSONObject().put("_id", "bk_ongoing_taxi").put("addresses", last.getJSONArray("addresses")).toString())
        waitFor { vm.trackOrderData.data?.addresses?.get(1)?.status == 11 }
        slide()
        tap(dialog().findViewById(R.id.btnOk))
        // At the last stop the OTP (first only) drops out and the barcode (last only) appears.
        assertEquals(listOf(true, true, true, false), shown())
    }

    @Test
    fun aWrongOtpIsRefusedAndTheDropStaysOpen() {
        start(statuses("bk_ongoing_taxi", 5, 11, proofs = JSONArray().put(proof("OTP", 3))))
        open("bk_ongoing_taxi")
        slide()
        val confirm = ShadowDialog.getLatestDialog()
        tap(confirm.findViewById(R.id.btnOk))
        // Every box gets 0, so the OTP typed is 0000.
        listOf(R.id.etOtp1, R.id.etOtp2, R.id.etOtp3, R.id.etOtp4).forEach { dialog().findViewById<EditText>(it).setText("0") }
        tap(dialog().findViewById(R.id.btnContinue))
        waitFor { ShadowToast.getTextOfLatestToast() == "Otp does not matched" }
        // The booking stays at 2 and the confirmation dialog stays open.
        assertEquals(2, booking("bk_ongoing_taxi").getInt("status"))
        assertTrue(confirm.isShowing)
    }

    /** Scan in [proofs] asks BarCodeScannerActivity for a code (request 122), which hands back [code]. */
    private fun scan(proofs: Dialog, code: String) {
        tap(proofs.findViewById(R.id.btnScan))
        val scanner = shadowOf(activity).nextStartedActivityForResult
        assertEquals(122, scanner.requestCode)
        assertEquals(BarCodeScannerActivity::class.java.name, scanner.intent.component!!.className)
        // The scanner's answer carries the code in the scannedCode extra.
        shadowOf(activity).receiveResult(scanner.intent, Activity.RESULT_OK, Intent().putExtra("scannedCode", code))
    }

    /** Which of picture, signature, barcode and OTP the open proof dialog asks for. */
    private fun shown() = listOf(R.id.llDeliveryProof, R.id.llESign, R.id.llBarCode, R.id.llOtp)
        .map { dialog().findViewById<View>(it).visibility == View.VISIBLE }

    /**
     * Every test proof is mandatory.
     */
    private fun proof(option: String, requiredOn: Int) =
        JSONObject().put("option", option).put("requiredOn", requiredOn).put("isMandate", true)

    /** Starts the app for the signed-in driver in the stub's city, [set] merged into the server state first. */
    private fun start(set: JSONObject? = null, wait: Boolean = true) {
        StubBackend.reset()
        // set is posted as given, with no other changes.
        set?.let { StubBackend.call("POST", "stub/set", it.toString()) }
        StubBackend.signIn(app)
        // The settings the session holds from its earlier start, and the driver online.
        app.getSharedPreferences(preferenceName, 0).edit().putBoolean(driverOnlineStatus, true)
            .putString(globalSettingsData, state().getJSONObject("settings").toString()).commit()
        // Sets currentLocationIs directly instead of feeding location fixes.
        currentLocationIs = LatLng(28.6139, 77.2090)
        // Camera and storage permissions are granted for the picture proof.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Two items means both ongoing bookings are listed; runCatching covers the time before
        // Home is up.
        if (wait) waitFor { runCatching { vm.adapter.itemCount == 2 }.getOrDefault(false) }
    }

    /** The row of ongoing booking [id]. */
    private fun row(id: String): View {
        val list = home.binding.rvOrdersList
        val i = vm.adapter.allItems.indexOfFirst { it._id == id }
        // Scrolls the row into place and lets it lay out so its holder exists; the !! fails
        // otherwise.
        list.scrollToPosition(i)
        frames()
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** Opens ongoing booking [id] from its row. */
    private fun open(id: String) {
        row(id).findViewById<View>(R.id.tvGotoLocation).performClick()
        // The booking counts as opened once trackOrder is set.
        waitFor { vm.trackOrderData.trackOrder.get() == true }
    }

    private fun slide() {
        // Calls the slide's listener directly instead of sliding.
        home.binding.slideView.let { it.onSlideCompleteListener!!.onSlideComplete(it) }
        frames()
    }

    /** Lets the screen lay out and draw (and time pass, for the taps' double-tap guard). */
    private fun frames(ms: Long = 1100) {
        // idleFor moves the shadow clock forward and runs whatever falls due on the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    private fun tap(view: View) {
        // Frames run before the click too, so the view is laid out and the previous tap lies far
        // enough back.
        frames()
        view.performClick()
        frames()
    }

    /**
     * Always the newest dialog, so the result changes as dialogs open.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /**
     * The view and all its descendants in pre-order, hidden ones included.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun state() = StubBackend.state()

    private fun booking(id: String): JSONObject = state().getJSONArray("bookings").let { b ->
        (0 until b.length()).map { b.getJSONObject(it) }.first { it.getString("_id") == id }
    }

    /**
     * Changes the booking in place and returns it; status k goes to address k, and getJSONObject
     * throws if there are more statuses than addresses.
     */
    private fun withStatuses(booking: JSONObject, vararg s: Int) = booking.apply {
        s.forEachIndexed { k, v -> getJSONArray("addresses").getJSONObject(k).put("status", v) }
    }

    /** The server state with booking [id]'s addresses at [s], in order, and the settings asking for [proofs]. */
    private fun statuses(id: String, vararg s: Int, proofs: JSONArray? = null): JSONObject {
        val state = state()
        // Only the booking with that _id is changed, in the array fetched from the server.
        val bookings = state.getJSONArray("bookings")
        (0 until bookings.length()).map { bookings.getJSONObject(it) }.filter { it["_id"] == id }.forEach { withStatuses(it, *s) }
        // settings is sent only when proofs is given, with deliveryTypeProof replaced.
        return JSONObject().put("bookings", bookings)
            .apply { proofs?.let { put("settings", state.getJSONObject("settings").put("deliveryTypeProof", it)) } }
    }
}
