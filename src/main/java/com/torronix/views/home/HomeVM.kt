/*
 * Drives a driver's home screen: it lists pending, ongoing and upcoming bookings, then tracks one
 * chosen booking through its pickup and drop steps. setData picks the booking's first unfinished
 * address, and setStatuses turns it into the ordered steps in statusList. A completed slide
 * (changeStatuses) or a location update (handleAutomation) sends the first step not yet past
 * through emitChangeBookingStatus. At the last drop, showPopup asks for confirmation,
 * addDigitalSignAndDeliveryProof gathers the configured proofs, and completeBooking or
 * hitGetBookingStartRound post them. While isShowingPopup is true, automation and status emits
 * stop. Most network calls need the stored "auth" key and are skipped without it.
 */
package com.torronix.views.home

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ItemTouchHelper
import com.customer.signature.SignatureView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.TileOverlay
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.ncorti.slidetoact.SlideToActView
import com.torronix.MainActivity
import com.torronix.R
import com.torronix.backgroundservice.currentLocationIs
import com.torronix.databinding.DialogConfirmBookingCompleteBinding
import com.torronix.databinding.DigitalSignBinding
import com.torronix.databinding.RoutePlanBinding
import com.torronix.datastore.DataStoreUtil
import com.torronix.datastore.LOGIN_DATA
import com.torronix.models.ACCEPTED
import com.torronix.models.ARRIVED_AT_DROP_OFF
import com.torronix.models.ARRIVED_AT_PICKUP
import com.torronix.models.BaseResponse
import com.torronix.models.BookingCalculation
import com.torronix.models.COMPLETED
import com.torronix.models.DEFAULT
import com.torronix.models.DELIVERY_START
import com.torronix.models.PENDING
import com.torronix.models.PICKED_ALL
import com.torronix.models.PICKUP_START
import com.torronix.models.PendingCoordinates
import com.torronix.models.TrackOrderData
import com.torronix.models.bookingmodel.BookingModel
import com.torronix.models.bookingmodel.Content
import com.torronix.models.bookingmodel.Pickup
import com.torronix.models.getPopUpText
import com.torronix.models.getStatusName
import com.torronix.models.logindata.LoginData
import com.torronix.models.sosResponseModel.SosResponseModel
import com.torronix.networkcalls.ApiProcessor
import com.torronix.networkcalls.Repository
import com.torronix.networkcalls.RetrofitApi
import com.torronix.pref.PreferenceFile
import com.torronix.pref.globalSettingsData
import com.torronix.recycleradapter.DummyModel
import com.torronix.recycleradapter.RecyclerAdapter
import com.torronix.recycleradapter.SwipeRV
import com.torronix.sockethelper.SocketHelper
import com.torronix.utils.AppController
import com.torronix.utils.DateTimeUtil
import com.torronix.utils.FilePathUtil
import com.torronix.utils.PathDifference
import com.torronix.utils.acceptBooking
import com.torronix.utils.callMasking
import com.torronix.utils.checkPermissions
import com.torronix.utils.clearMap
import com.torronix.utils.getNumberAndCountryCode
import com.torronix.utils.hideKeyBoardDialog
import com.torronix.utils.navigateBack
import com.torronix.utils.navigateToMap
import com.torronix.utils.navigateWithId
import com.torronix.utils.openDialPad
import com.torronix.utils.openViewLink
import com.torronix.utils.rejectBooking
import com.torronix.utils.safeBlock
import com.torronix.utils.showAlertSign
import com.torronix.utils.showOkAlert
import com.torronix.utils.showPath
import com.torronix.utils.showPositiveAlerter
import com.torronix.utils.showToast
import com.torronix.utils.uploadFile
import com.torronix.validations.ValidatorUtils
import com.torronix.views.subscription.SubscriptionModel
import com.zendrive.sdk.insurance.ZendriveInsurance
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.io.IOException
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response

/**
 * View model of the home screen.
 */
@HiltViewModel
class HomeVM @Inject constructor(
    val repository: Repository,
    val dataStore: DataStoreUtil,
    val preferenceFile: PreferenceFile,
    private val retrofitApi: RetrofitApi,
    val gson: Gson
) : ViewModel() {

    /**
     * Radius in meters, compared with PathDifference.calculateDistanceInMeter, that
     * handleAutomation uses for the tight checks: sending PICKED_ALL and opening the final-drop
     * popup. A driver 80 m from the stop passes; one 150 m away does not.
     */
    private val LOCATION_DISTANCE = 100
    /**
     * Wider radius in meters that handleAutomation uses for the arrival steps ARRIVED_AT_PICKUP
     * and ARRIVED_AT_DROP_OFF. At 600 m from the stop the arrival step is sent, while PICKED_ALL
     * at the same spot still waits for the 100 m radius.
     */
    private val OUTER_LOCATION_DISTANCE = 1000
    /**
     * Cache of pending booking coordinates for the heat map. Once it is non-null,
     * pendingCoordinates hands this list to its callback and makes no server call; it is read and
     * written only through the accessors below.
     */
    private var pendingCoordinatesAre: List<PendingCoordinates>? = null
    /**
     * Bound online flag; it starts as true when the view model is created.
     */
    val isOnline: ObservableField<Boolean> = ObservableField(true)
    var home: Home? = null
    /**
     * elapsedRealtime in milliseconds of the last click that onClick accepted; it starts at 0, so
     * the first click always passes the 1000 ms gate.
     */
    private var mLastClickTime: Long = 0
    /**
     * Read by submitDigitalSignAndDeliveryProof for the barcode check and as the fallback value
     * when the OTP box in digitalBinding is blank.
     */
    var otp: String = ""
    /**
     * Picture proof value that submitDigitalSignAndDeliveryProof requires when the picture proof
     * is mandatory and passes back as the first callback value.
     */
    var deliveryProof: String = ""
    var isLoading = false
    /**
     * Binding of the proof dialog; addDigitalSignAndDeliveryProof inflates a fresh one each time
     * the dialog opens and overwrites this field, and the click handlers inside the dialog read it
     * back.
     */
    private var digitalBinding: DigitalSignBinding? = null
    /**
     * Set by showESignature to the signature dialog each time its layout is built.
     */
    var eSignDialog: Dialog? = null
    /**
     * Set by wantToAddMoreTrip to the "start another trip" dialog it shows.
     */
    var addMoreTripDialog: Dialog? = null
    /**
     * Set by addDigitalSignAndDeliveryProof to the proof dialog after it is shown.
     */
    var eSignAndProofDialog: Dialog? = null
    /**
     * Map that setStatuses clears before drawing the route to the current stop, and that the
     * llBack click clears when tracking ends.
     */
    var mMap: GoogleMap? = null
    val addressName = ObservableField("")
    var distance: String? = null
    /**
     * Location for getPendingBookings; while it is null that call only sets the loading flag and
     * sends nothing.
     */
    var locationToFetch: LatLng? = null
    /**
     * Driver location captured when the Accept button is tapped, before the accept call starts.
     */
    var bookingStarted: LatLng? = null
    /**
     * Set by getUpcomingBookings to true when the page just loaded equals the server's pageCount.
     */
    var isLast: Boolean = false
    /**
     * Set to true just before the complete-booking call is sent, whatever that call returns.
     */
    private var completedByMe: Boolean = false
    var routePlanDialog: Dialog? = null
    val showFilters = ObservableField(false)
    var popupDialog: Dialog? = null
    var statusConfirmDialog: Dialog? = null
    var priceHigh: Boolean? = null
    /**
     * The "required" value of the current address's CHECKLIST content; changeStatuses reads "ANY"
     * or "ALL" from it to gate the slide.
     */
    private var contentCheckListType: String? = null
    /**
     * True while a completion or status confirmation dialog is open. handleAutomation and
     * emitChangeBookingStatus return early while it is set, so no status can change behind the
     * dialog; the dialogs' buttons and successful calls clear it.
     */
    var isShowingPopup: Boolean = false
    /**
     * True when the global settings list at least one non-blank navigateOn entry. It is read once
     * when the view model is built, so later settings changes do not update it.
     */
    val isNavigateOn = ObservableField(
        AppController.globalSettings?.navigateOn?.filter { it.isNotBlank() }
            ?.isNotEmpty() == true
    )
    /**
     * Steps of the current address built by setStatuses. The first entry whose isPast is false is
     * the step a slide or automation sends next; the list is cleared and rebuilt on each
     * setStatuses call except the -1 case.
     */
    private val statusList: ArrayList<DummyModel> by lazy { ArrayList<DummyModel>() }
    /**
     * Booking list adapter; its row clicks go to adapterClick, wired in init.
     */
    val adapter: RecyclerAdapter<BookingModel> by lazy { RecyclerAdapter<BookingModel>(R.layout.item_booking) }
    val adapterStatus: RecyclerAdapter<DummyModel> by lazy { RecyclerAdapter<DummyModel>(R.layout.item_status) }
    /**
     * Content attached to the current address (links, phones, popups, checklists, files); its
     * clicks go to adapterContentClick.
     */
    val adapterContent: RecyclerAdapter<Content> by lazy { RecyclerAdapter<Content>(R.layout.item_content) }
    val oldDesign = ObservableBoolean(false)
    /**
     * Label of the current leg: "Best Trip" on a pickup address and "Complete Trip" on a drop, set
     * by setStatuses.
     */
    val tripText: ObservableField<String> = ObservableField("Best Trip")
    var subscriptionList = MutableLiveData<SubscriptionModel>()
    val acceptBooking: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    /**
     * Page of upcoming bookings to request; page 1 replaces the list and later pages append, and a
     * failed request steps it back by one.
     */
    var page = 1
    var totalPages = 1
    val noData: ObservableField<Boolean> by lazy { ObservableField(false) }
    val noShimmerAllowed = ObservableField(false)
    val isDataLoaded: ObservableField<Boolean> by lazy { ObservableField(false) }
    /** The barcode BarCodeScannerActivity returned (request code 122) for the open proof dialog. */
    var scannedCode: String? = null
    /** Waits for the picture that the camera returns to Home. */
    var proofCallBack: IOnCallBack? = null
    /** The heat map drawn by addHeatMapTask, removed before the next one is drawn. */
    var heatMap: TileOverlay? = null

    /**
     * Routes taps inside a booking row by the id of the tapped view; i is the row position, so
     * every branch reads the booking with adapter.getItemAt(i).
     */
    private val adapterClick = RecyclerAdapter.OnItemClick { view: View, i: Int, _ ->
        when (view.id) {
            // Opens order details only while no booking is being tracked. "accept" is the inverse
            // of gotoLocation and "pickup" equals it, so the details screen gets the booking as
            // JSON together with both flags.
            R.id.llFull -> {
                if (trackOrderData.trackOrder.get() == false) {
                    view.navigateWithId(
                        R.id.action_home2_to_orderDetails,
                        Bundle().apply {
                            putBoolean(
                                "accept",
                                !adapter.getItemAt(i).gotoLocation
                            )
                            putString("booking", gson.toJson(adapter.getItemAt(i)))
                            putBoolean("pickup", adapter.getItemAt(i).gotoLocation)
                        })
                }

            }

            // Sends a rejection for the booking's id (empty when it has none) and the home-service
            // flag, then redraws row i once the callback runs.
            R.id.tvReject -> {
                rejectBooking(
                    repository,
                    preferenceFile,
                    adapter.getItemAt(i)._id ?: "",
                    adapter.getItemAt(i).isHomeService ?: false
                ) {
                    adapter.notifyItemChanged(i)
                }

            }

            // Stores the current location as the start point, then accepts the booking; on success
            // setData runs with fromDetails false, which sends the driver to order details while
            // the first pickup is still PENDING and otherwise starts tracking.
            R.id.tvAccept -> {
                bookingStarted = currentLocationIs
                acceptBooking(
                    repository,
                    preferenceFile,
                    adapter.getItemAt(i)._id ?: ""
                ) {
                    setData(adapter.getItemAt(i), false)
                }
            }

            // Back arrow inside a row simply navigates back from the current screen.
            R.id.ivBack -> {
                view.navigateBack()
            }

            // Opens the drop reordering dialog for this booking.
            R.id.tvRoutePlan -> {
                routePlan(adapter.getItemAt(i))
            }

            // Starts tracking (or opens details) for this booking without any accept call.
            R.id.tvGotoLocation -> {
                setData(adapter.getItemAt(i), false)

            }

        }
    }
    /**
     * Handles taps on a content row; only tvContentDesc is acted on. Only IOException is caught
     * here, so any other exception from manageContentClicks reaches the caller.
     */
    private val adapterContentClick = RecyclerAdapter.OnItemClick { view: View, i: Int, _ ->
        try {
            when (view.id) {
                R.id.tvContentDesc -> {
                    manageContentClicks(i, view)

                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

    /**
     * Acts on a content row by its type: LINK opens description as a link, POPUP does nothing on
     * tap, PHONE places a call either through call masking or through the dial pad; any other type
     * is ignored.
     */
    private fun manageContentClicks(i: Int, view: View) {
        val content = adapterContent.getItemAt(i)

        when (content.type) {
            "LINK" -> openViewLink(view.context, content.description)
            "POPUP" -> {

            }

            "PHONE" -> {

                // Call masking goes through the server; otherwise the number is dialled directly.
                if ("teksiDriver".equals(
                        "apnaRide",
                        true
                    ) || AppController.globalSettings?.isCallMasking == true
                ) {

                    // description is split into country code and number. The masked call needs the
                    // stored auth key, is skipped without it, and sends the tracked booking's id,
                    // or an empty id when no booking is tracked.
                    getNumberAndCountryCode(view.context, content.description) { code, number ->
                        val auth = preferenceFile.retrieveKey("auth")
                        if (auth != null) {
                            callMasking(
                                repository,
                                auth,
                                trackOrderData.data?._id ?: "", number, code
                            )
                        }
                    }

                } else {
                    // runCatching turns any exception from openDialPad into the "something went
                    // wrong" toast instead of a crash.
                    runCatching { openDialPad(view.context, content.description) }
                        .onSuccess {
                            showToast(
                                view.context,
                                view.context.getString(R.string.opening_dial_pad)
                            )
                        }
                        .onFailure {
                            showToast(
                                view.context,
                                view.context.getString(R.string.something_went_wrong)
                            )
                        }
                }

            }

        }
    }

    /**
     * Observable state of the tracked booking that the screen binds to: mode flags, titles,
     * address texts and the BookingModel itself in data.
     */
    val trackOrderData = TrackOrderData()
    /**
     * Slide handler for the status slider; after changeStatuses runs, the slider is reset so the
     * next slide can start, whether or not a status was sent.
     */
    val latestSliderListener = object : SlideToActView.OnSlideCompleteListener { override fun onSlideComplete(view: SlideToActView) {
        changeStatuses(view)
        view.resetSlider()
    } }

    /**
     * Reads the stored login data with an empty callback, then attaches the click handlers;
     * touching the lazy adapters here also creates them.
     */
    init {
        dataStore.readObject(LOGIN_DATA, LoginData::class.java) { }
        adapter.setOnItemClick(adapterClick)
        adapterContent.setOnItemClick(adapterContentClick)
    }

    /**
     * Decides what a completed slide does: collect payment data, open the completion popup, refuse
     * because of distance or checklist, or send the next step in statusList. Multi-trip bookings
     * take the first block; single-trip bookings fall through to the code after it. Any exception
     * is printed and swallowed.
     */
    private fun changeStatuses(view: SlideToActView)
    {
        try {
            val pickupAddrs = trackOrderData.data?.addresses?.filter { it.isPickup }
            val dropAddrs = trackOrderData.data?.addresses?.filter { !it.isPickup }
            val isPrepaid = trackOrderData.data?.paymentMode == 1
            val allPickupDone = pickupAddrs?.all { it.status == PICKED_ALL } ?: false
            // Number of drops not yet COMPLETED; null when the booking has no addresses, which
            // makes singleDropPending false.
            val remainingDrops = dropAddrs?.count { it.status != COMPLETED }
            val singleDropPending = remainingDrops == 1

            // True only when there are no drop addresses at all (null or empty list), not when
            // every drop is completed.
            val allDropsDone = dropAddrs.isNullOrEmpty()
            val isMultiDriver = trackOrderData.data?.isMultiDriverAssignment == true &&
                    trackOrderData.data?.collectPayment == true

            // Prepaid multi-driver bookings with payment collection stop here once every pickup is
            // PICKED_ALL and one drop or no drop is left. Example: two pickups PICKED_ALL, one
            // drop still open, paymentMode 1, both multi-driver flags true → the calculation is
            // fetched and no status is emitted.
            if ((allPickupDone && singleDropPending && isPrepaid && isMultiDriver) ||
                (allPickupDone && allDropsDone && isPrepaid && isMultiDriver)
            ) {
                // The calculation result is not read; the slider is reset only after the server
                // answers.
                completeBookingCalculation {
                    view.resetSlider()
                }
                return
            }
            // Bookings with more than one trip are handled here; single-trip bookings continue below
            if (trackOrderData.data?.noOfTrip != null && trackOrderData.data?.noOfTrip != 1)
            {
                // A booking with more address pairs than trips is left alone. Example: 6 addresses
                // give 6/2 = 3 pairs; with noOfTrip 2, 3 > 2 and the slide does nothing.
                if (trackOrderData.data?.noOfTrip != 1 &&
                    (trackOrderData.data?.addresses?.size ?: 0) / 2 > (trackOrderData.data?.noOfTrip ?: 1)
                ) {
                    return
                }

                // lastOrNull finds the last drop and last pickup in list order, i.e. those of the
                // latest round.
                val lastDrop = trackOrderData.data?.addresses?.lastOrNull { !it.isPickup }
                val lastPickup = trackOrderData.data?.addresses?.lastOrNull { it.isPickup }

                // The two literals differ even when case is ignored, so deliverGoStatus is
                // ARRIVED_AT_DROP_OFF.
                val deliverGoStatus = if ("fleetRider".equals("swiftCourier", ignoreCase = true)) {
                    DELIVERY_START
                } else {
                    ARRIVED_AT_DROP_OFF
                }

                // Once the last drop has reached that status and the last pickup is PICKED_ALL,
                // the slide opens the completion popup instead of emitting a status.
                if (lastDrop != null && lastDrop.status == deliverGoStatus &&
                    lastPickup != null && lastPickup.status == PICKED_ALL
                ) {
                    showPopup(view,lastDrop._id,lastDrop)
                    return
                }

                // Index of the next step to send; -1 when every step is past, and then the slide
                // does nothing.
                val currentPosition = statusList.indexOfFirst { !it.isPast }

                if (currentPosition != -1) {
                    // Without a location fix the driver is asked to wait and no step is sent.
                    if (currentLocationIs?.latitude == null) {
                        AppController.context.get()?.let { ctx ->
                            ctx.showPositiveAlerter(ctx.getString(R.string.please_wait))
                        }
                        view.resetSlider()
                        return
                    }
                    // Steps carrying a location are gated by distance below; steps without one are
                    // sent at once after this block.
                    statusList[currentPosition].latLng?.let {
                        if (currentLocationIs == null) {
                            view.resetSlider()
                            return
                        }
                        val diffCalc = PathDifference()
                        val distanceInMeters = diffCalc.calculateDistanceInMeter(
                            currentLocationIs?.latitude?:0.0, currentLocationIs?.longitude?:0.0,
                            it.latitude,it.longitude
                        )
                        // locationCheckDistance only switches the check on: any value above 0
                        // enables it, while the limit itself stays at 1000 m. Example: setting 50,
                        // driver 1500 m from the stop → refused; driver 800 m away → sent.
                        val locationCheckDistance = AppController.globalSettings?.locationCheckDistance ?: 0.0

                        if (locationCheckDistance > 0.0 && distanceInMeters > 1000.0f) {
                            AppController.context.get()?.let { ctx ->
                                ctx.showPositiveAlerter(ctx.getString(R.string.you_can_only_change_the_status_near_location))
                            }
                            view.resetSlider()
                            return
                        }

                        // Sends the step's status code for its address; emitChangeBookingStatus
                        // still drops it while a popup is showing.
                        emitChangeBookingStatus(statusList[currentPosition].emit, statusList[currentPosition].addressId)

                        view.resetSlider()
                        return
                    }

                    // The current status has no location to check against
                    emitChangeBookingStatus(statusList[currentPosition].emit, statusList[currentPosition].addressId)
                    view.resetSlider()
                    return
                }
                return
            }

            // Single-trip path: pickups not yet PICKED_ALL; the completion popup needs this list
            // to be empty.
            val activePickups = trackOrderData.data?.addresses?.filter { it.isPickup && it.status != PICKED_ALL}
            val lastDrop = trackOrderData.data?.addresses?.lastOrNull { !it.isPickup }

            val deliverGoStatus = if ("fleetRider".equals("swiftCourier", ignoreCase = true)) {
                DELIVERY_START
            } else {
                ARRIVED_AT_DROP_OFF
            }

            // With no open pickup and the last drop at deliverGoStatus, the slide asks for
            // delivery confirmation.
            if (lastDrop != null &&
                lastDrop.status == deliverGoStatus && activePickups.isNullOrEmpty()) {
                showPopup(view,lastDrop._id,lastDrop)
                    return
            }

            // The first CHECKLIST entry among the current address's content gates the slide.
            val currentItemPos = adapterContent.allItems.indexOfFirst { it.type == "CHECKLIST" }

            if (currentItemPos != -1) {

                val hasChecklistItems = adapterContent.getItemAt(currentItemPos).adapterCheckList.allItems.isNotEmpty()

                val checkListAdapter = adapterContent.getItemAt(currentItemPos).adapterCheckList
                val checkListItems = checkListAdapter.allItems
                val checked = checkListItems.filter { it.isChecked }

                if (hasChecklistItems) {
                    // "ANY" needs at least one ticked item and "ALL" needs every item. Example: 3
                    // items with 2 ticked → "ANY" passes, "ALL" shows a toast and stops the slide.
                    if (contentCheckListType == "ANY") {
                        if (checked.isEmpty()) {
                            showToast(view.context, view.context.getString(R.string.please_select_minimum_one_content))
                            return
                        }
                    }
                    if (contentCheckListType == "ALL") {
                        if (checked.size != checkListItems.size) {
                            showToast(view.context, view.context.getString(R.string.please_select_all_content))
                            return
                        }
                    }
                }
            }
            // Unlike the multi-trip path, no distance limit is applied here; once a location fix
            // exists, the next step is sent wherever the driver is.
            val currentPosition = statusList.indexOfFirst { !it.isPast }

            if (currentPosition != -1) {
                if (currentLocationIs?.latitude == null) {
                    AppController.context.get()?.let { ctx ->
                        ctx.showPositiveAlerter(ctx.getString(R.string.please_wait))
                    }
                    view.resetSlider()
                    return
                }
                statusList[currentPosition].latLng?.let {
                    if (currentLocationIs == null) {
                        view.resetSlider()
                        return
                    }
                    val diffCalc = PathDifference()
                    val distanceInMeters = diffCalc.calculateDistanceInMeter(
                        currentLocationIs?.latitude?:0.0, currentLocationIs?.longitude?:0.0,
                        it.latitude,it.longitude
                    )

                    emitChangeBookingStatus(statusList[currentPosition].emit, statusList[currentPosition].addressId)

                    view.resetSlider()
                    return
                }

                // The current status has no location to check against
                emitChangeBookingStatus(statusList[currentPosition].emit, statusList[currentPosition].addressId)
                view.resetSlider()
                return
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Shows a full-screen list of the booking's drops that the driver can drag into a new order;
     * Continue sends that list with updateRoute. A null booking or a missing context shows
     * nothing.
     */
    private fun routePlan(data: BookingModel?)
    {
        if (data != null) {
            val context = AppController.context.get() ?: return
            // A full-screen dialog with a transparent background that matches its parent in both
            // directions.
            val dialog = Dialog(context, R.style.DialogFullScreen)
            val windowRoute = dialog.window
            windowRoute?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val bindingRoute = RoutePlanBinding.inflate(LayoutInflater.from(AppController.context.get()), null, false)
            dialog.setContentView(bindingRoute.root)
            dialog.setCancelable(true)
            windowRoute?.setLayout(MATCH_PARENT, MATCH_PARENT)

            // This local adapter shadows the booking list adapter inside this method; everything
            // below refers to the route list.
            val adapter = RecyclerAdapter<Pickup>(R.layout.item_route)
            // A drag only tells the adapter that the row moved from fromPosition to toPosition.
            val simpleItemTouchCallback = SwipeRV { _, fromPosition, toPosition ->
                adapter.notifyItemMoved(fromPosition, toPosition)
            }

            val itemTouchHelper = ItemTouchHelper(simpleItemTouchCallback)
            itemTouchHelper.attachToRecyclerView(bindingRoute.rvStops)

            // Swipes are given a handler that does nothing.
            adapter.setOnItemSwipe { adapter, viewHolder, y -> }

            // Only drop addresses are listed, so pickups keep their place and are not sent to
            // updateRoute.
            adapter.addItems(data.addresses?.filter { !it.isPickup }?: emptyList())
            bindingRoute.rvStops.adapter = adapter

            bindingRoute.ivBack.setOnClickListener {
                dialog.dismiss()
            }

            bindingRoute.btnContinue.setOnClickListener {
                // Sends the booking id, the adapter's current items, this dialog and the booking's
                // adapterPosition to updateRoute.
                updateRoute(data._id,adapter.allItems, dialog,data.adapterPosition)
            }

            dialog.show()
            // Stored only after show(), so the field points at the dialog currently on screen.
            routePlanDialog = dialog
        }
    }

    // Moves the booking to its next status once the driver is close enough to the next stop
    fun handleAutomation(
        view: SlideToActView,
        latLng: LatLng
    ) {
        // Runs for each location update with the new position in latLng. It mirrors changeStatuses
        // but needs no slide: each step is sent only when its own distance rule holds, and every
        // emit is marked as coming from automation.
        try {
            // While a confirmation dialog is open, automation does nothing.
            if (isShowingPopup) {
                return
            }
            // Multi-trip bookings are checked per round; single-trip bookings take the else branch
            // below.
            if (trackOrderData.data?.noOfTrip != null && trackOrderData.data?.noOfTrip != 1) {
                // Stops when address pairs outnumber trips, unless noOfTrip is 0. Example: 8
                // addresses and noOfTrip 3 → 4 > 3, nothing happens.
                if (trackOrderData.data?.noOfTrip != 0 && ((trackOrderData.data?.addresses?.size
                        ?: 0) / 2) > (trackOrderData.data?.noOfTrip ?: 1)
                ) {
                    return
                }
                val lastDrop = trackOrderData.data?.addresses?.findLast { !it.isPickup }
                val lastPickup = trackOrderData.data?.addresses?.findLast { it.isPickup }
                // With these literals the comparison is false, so deliverGoStatus is always 11.
                val deliverGoStatus = if ("teksiDriver".equals("beeDeliver", true)) DELIVERY_START else ARRIVED_AT_DROP_OFF
                // At the final drop the popup opens only within LOCATION_DISTANCE of it; either
                // way the method returns, so no other step is sent while the final drop is
                // pending.
                if (lastDrop != null && lastDrop.status == deliverGoStatus && lastPickup != null && lastPickup.status == PICKED_ALL) {
                    if (PathDifference().calculateDistanceInMeter(
                            latLng.latitude, latLng.longitude, lastDrop.latitude,
                            lastDrop.longitude
                        ) < LOCATION_DISTANCE
                    )
                        showPopup(view, lastDrop._id, lastDrop)
                    return
                }
                // Next step to send; nothing happens when every step is past or there is no
                // location fix.
                val nextIndex = statusList.indexOfFirst { !it.isPast }
                if (nextIndex != -1) {
                    if (currentLocationIs?.latitude == null) {
                        return
                    }
                    if (statusList[nextIndex].latLng != null) {
                        if (currentLocationIs == null) {
                            return
                        }
                        // The status code decides how close the driver has to be
                        when (statusList[nextIndex].emit) {
                            // Picking up needs the driver within LOCATION_DISTANCE of the step's
                            // location.
                            PICKED_ALL -> {
                                if (PathDifference().calculateDistanceInMeter(
                                        latLng.latitude,
                                        latLng.longitude,
                                        statusList[nextIndex].latLng?.latitude ?: 0.0,
                                        statusList[nextIndex].latLng?.longitude ?: 0.0
                                    ) < LOCATION_DISTANCE
                                ) {
                                    emitChangeBookingStatus(
                                        statusList[nextIndex].emit,
                                        statusList[nextIndex].addressId,
                                        true
                                    )
                                }
                            }

                            // Arrivals use the wider OUTER_LOCATION_DISTANCE. Example: 400 m from
                            // the stop → sent; 1200 m → not sent.
                            ARRIVED_AT_PICKUP, ARRIVED_AT_DROP_OFF -> {
                                if (PathDifference().calculateDistanceInMeter(
                                        latLng.latitude,
                                        latLng.longitude,
                                        statusList[nextIndex].latLng?.latitude ?: 0.0,
                                        statusList[nextIndex].latLng?.longitude ?: 0.0
                                    ) < OUTER_LOCATION_DISTANCE
                                ) {
                                    emitChangeBookingStatus(
                                        statusList[nextIndex].emit,
                                        statusList[nextIndex].addressId,
                                        true
                                    )
                                }
                            }

                            // Start steps are sent on the next location update, with no distance
                            // check.
                            PICKUP_START, DELIVERY_START -> {
                                emitChangeBookingStatus(
                                    statusList[nextIndex].emit,
                                    statusList[nextIndex].addressId,
                                    true
                                )
                            }
                        }
                    }
                }

            } else {
                // Single-trip path: pickups not yet PICKED_ALL; the final-drop popup needs this
                // list to be empty.
                val notPickUp =
                    trackOrderData.data?.addresses?.filter { it.isPickup && it.status != PICKED_ALL }
                val lastDrop = trackOrderData.data?.addresses?.findLast { !it.isPickup }
                val deliverGoStatus = if ("teksiDriver".equals("beeDeliver", true)) DELIVERY_START else ARRIVED_AT_DROP_OFF
                if (lastDrop != null && lastDrop.status == deliverGoStatus && notPickUp.isNullOrEmpty()) {
                    if (PathDifference().calculateDistanceInMeter(
                            latLng.latitude, latLng.longitude, lastDrop.latitude,
                            lastDrop.longitude
                        ) < LOCATION_DISTANCE
                    )
                        showPopup(view, lastDrop._id, lastDrop)
                    return
                }
                val nextIndex = statusList.indexOfFirst { !it.isPast }
                // Both a pending step and a location fix are needed, and the step must carry a
                // location; steps without one are never sent by automation here.
                if (nextIndex != -1 && currentLocationIs != null) {
                    if (currentLocationIs?.latitude != null && statusList[nextIndex].latLng != null) {

                        // The status code decides how close the driver has to be
                        when (statusList[nextIndex].emit) {
                            PICKED_ALL -> {
                                if (PathDifference().calculateDistanceInMeter(
                                        latLng.latitude,
                                        latLng.longitude,
                                        statusList[nextIndex].latLng?.latitude ?: 0.0,
                                        statusList[nextIndex].latLng?.longitude ?: 0.0
                                    ) < LOCATION_DISTANCE
                                ) {
                                    emitChangeBookingStatus(
                                        statusList[nextIndex].emit,
                                        statusList[nextIndex].addressId,
                                        true
                                    )
                                }
                            }

                            ARRIVED_AT_PICKUP, ARRIVED_AT_DROP_OFF -> {
                                if (PathDifference().calculateDistanceInMeter(
                                        latLng.latitude,
                                        latLng.longitude,
                                        statusList[nextIndex].latLng?.latitude ?: 0.0,
                                        statusList[nextIndex].latLng?.longitude ?: 0.0
                                    ) < OUTER_LOCATION_DISTANCE
                                ) {
                                    emitChangeBookingStatus(
                                        statusList[nextIndex].emit,
                                        statusList[nextIndex].addressId,
                                        true
                                    )
                                }
                            }

                            PICKUP_START, DELIVERY_START -> {
                                emitChangeBookingStatus(
                                    statusList[nextIndex].emit,
                                    statusList[nextIndex].addressId,
                                    true
                                )
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Starts a coroutine in viewModelScope and returns its Job. A null addressId becomes an empty
     * string, and fromAutomation tells the emit whether a slide or a location update triggered it.
     */
    private fun emitChangeBookingStatus(
        status: Int,
        addressId: String? = null,
        fromAutomation: Boolean = false
    ): Job = viewModelScope.launch {
        // Status changes are held back while the popup is showing
        if (isShowingPopup) {
            return@launch
        }
        // The insurance drive period starts here; the extension does the emit itself.
        handleThirdPartyZenDrive(status)
        emitChangeBookingStatus(this, fromAutomation, status, addressId.orEmpty())
    }

    /**
     * Starts an insurance drive period for the driver on two statuses: ARRIVED_AT_DROP_OFF starts
     * period 3 and PICKUP_START starts period 2. Other statuses, or a missing context, start
     * nothing.
     */
    internal fun handleThirdPartyZenDrive(status: Int) {
        when (status) {
            ARRIVED_AT_DROP_OFF -> {
                AppController.context.get()?.let {
                    ZendriveInsurance.startDriveWithPeriod3(
                        it, AppController.loginData?.driverNo.toString(),
                        AppController.insuranceCallback
                    )
                }
            }
            PICKUP_START -> {
                AppController.context.get()?.let {
                    ZendriveInsurance.startDriveWithPeriod2(
                        it, AppController.loginData?.driverNo.toString(),
                        AppController.insuranceCallback
                    )
                }
            }
        }

    }

    fun getDigitalBinding(): DigitalSignBinding? {
        return digitalBinding
    }

    fun setDigitalBinding(digitalBinding: DigitalSignBinding?) {
        this.digitalBinding = digitalBinding
    }

    // Works out which proofs the drop needs; shows the proof dialog if any, otherwise reports empty proof at once.
    private fun addDigitalSignAndDeliveryProof(drop: Pickup?, dataIs: (signPath: String, otp: String, scannedCode: String) -> Unit) {
        try {
            // Proofs of an earlier drop do not count for this one.
            scannedCode = null
            editProofImages { it.clear() }
            // requiredOn: 1-every stop, 2-first and last stop, 3-last stop only, 4-first stop only
            val pictureIndex = AppController.globalSettings?.deliveryTypeProof?.indexOfFirst { it.option == "PICTURE" } ?: -1
            val otpIndex = AppController.globalSettings?.deliveryTypeProof?.indexOfFirst { it.option == "OTP" } ?: -1
            val barcodeIndex = AppController.globalSettings?.deliveryTypeProof?.indexOfFirst { it.option == "BARCODE" } ?: -1
            val signIndex = AppController.globalSettings?.deliveryTypeProof?.indexOfFirst { it.option == "SIGNATURE" } ?: -1
            // index counts every address, pickups included, and size is the last index. Example:
            // pickup, drop, drop, drop with the drop at index 3 → size 3, so requiredOn 2 and 3
            // are true and 4 is false.
            val index = trackOrderData.data?.addresses?.indexOfFirst { it._id == drop?._id } ?: -1
            val size = (trackOrderData.data?.addresses?.size ?: 0) - 1
            val isOneWayTrip = trackOrderData.data?.isTaxi == true

            val isPictureProofRequired = if (pictureIndex == -1) false
            else if (AppController.globalSettings?.deliveryTypeProof?.get(pictureIndex)?.requiredOn == 1) true
            else if (AppController.globalSettings?.deliveryTypeProof?.get(pictureIndex)?.requiredOn == 2) index == 0 || index == size
            else if (AppController.globalSettings?.deliveryTypeProof?.get(pictureIndex)?.requiredOn == 3) index == size
            else if (AppController.globalSettings?.deliveryTypeProof?.get(pictureIndex)?.requiredOn == 4) index == 0
            else false

            // OTP is asked for only on bookings flagged isTaxi; otherwise it is never required,
            // whatever requiredOn says.
            val isOtpRequired = if (!isOneWayTrip || otpIndex == -1) false
            else if (AppController.globalSettings?.deliveryTypeProof?.get(otpIndex)?.requiredOn == 1) true
            else if (AppController.globalSettings?.deliveryTypeProof?.get(otpIndex)?.requiredOn == 2) index == 0 || index == size
            else if (AppController.globalSettings?.deliveryTypeProof?.get(otpIndex)?.requiredOn == 3) index == size
            else if (AppController.globalSettings?.deliveryTypeProof?.get(otpIndex)?.requiredOn == 4) index == 0
            else false

            val isBarcodeScanRequired = if (barcodeIndex == -1) false
            else if (AppController.globalSettings?.deliveryTypeProof?.get(barcodeIndex)?.requiredOn == 1) true
            else if (AppController.globalSettings?.deliveryTypeProof?.get(barcodeIndex)?.requiredOn == 2) index == 0 || index == size
            else if (AppController.globalSettings?.deliveryTypeProof?.get(barcodeIndex)?.requiredOn == 3) index == size
            else if (AppController.globalSettings?.deliveryTypeProof?.get(barcodeIndex)?.requiredOn == 4) index == 0
            else false

            val isSignatureRequired = if (signIndex == -1) false
            else if (AppController.globalSettings?.deliveryTypeProof?.get(signIndex)?.requiredOn == 1) true
            else if (AppController.globalSettings?.deliveryTypeProof?.get(signIndex)?.requiredOn == 2) index == 0 || index == size
            else if (AppController.globalSettings?.deliveryTypeProof?.get(signIndex)?.requiredOn == 3) index == size
            else if (AppController.globalSettings?.deliveryTypeProof?.get(signIndex)?.requiredOn == 4) index == 0
            else false

            var eSignPath = ""

            // With no proof required the callback runs at once with three empty strings and no
            // dialog is shown.
            if (!isPictureProofRequired && !isSignatureRequired && !isBarcodeScanRequired && !isOtpRequired) {
                dataIs(
                    "", "", ""
                )
            } else {
                // Without a live context nothing is shown and the callback is never called.
                AppController.context.get()?.let { context ->

                    // Send the delivery OTP up front when one is needed
                    if (isOtpRequired) requestOtp(
                        trackOrderData.data?._id ?: "", drop?._id ?: "", false
                    ) {}

                    val eSignAndProofDialog = Dialog(context, R.style.DialogFullScreen)
                    eSignAndProofDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    // A new binding per dialog; digitalBinding now points at this dialog until
                    // another one opens.
                    digitalBinding =
                        DigitalSignBinding.inflate(LayoutInflater.from(AppController.context.get()), null, false)
                    digitalBinding?.apply {

                        // Each proof's title and input row are shown only when that proof is
                        // required.
                        tvProof?.visibility = if (isPictureProofRequired) VISIBLE else GONE
                        llDeliveryProof?.visibility = if (isPictureProofRequired) VISIBLE else GONE
                        tvSign?.visibility = if (isSignatureRequired) VISIBLE else GONE
                        llESign?.visibility = if (isSignatureRequired) VISIBLE else GONE
                        tvOtp?.visibility = if (isOtpRequired) VISIBLE else GONE
                        llOtp?.visibility = if (isOtpRequired) VISIBLE else GONE
                        tvScanBarCode?.visibility = if (isBarcodeScanRequired) VISIBLE else GONE
                        llBarCode?.visibility = if (isBarcodeScanRequired) VISIBLE else GONE

                        eSignAndProofDialog.setContentView(root)
                        eSignAndProofDialog.setCancelable(true)
                        eSignAndProofDialog.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
                        ivBack?.setOnClickListener {
                            eSignAndProofDialog.dismiss()
                        }
                        // eSignPath is a local captured by the Continue handler; it changes only
                        // after the signature is uploaded and its uploaded path comes back.
                        llESign?.setOnClickListener { showESignature(it, eSign = { imagePath ->
                            eSignPath = imagePath
                            digitalBinding?.isSavedSignature = true
                            digitalBinding?.signature = imagePath
                            }) }

                        // After storage and camera permissions are granted, the camera opens; a
                        // returned Picture with a non-empty url is appended to the PICTURE proofs
                        // in the settings and its url is shown.
                        llDeliveryProof?.setOnClickListener {
                            checkPermissions(
                                AppController.context.get() as MainActivity,
                                arrayOf(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA,
                                )
                            ) {
                                showSelectProofDialog(object : IOnCallBack {
                                    override fun <T> onResponse(from: T) {
                                        // Anything that is not a Picture, or a Picture without a
                                        // url, is ignored.
                                        val item: CreateLoadRegisterRequest.Proof.Picture? = from as? CreateLoadRegisterRequest.Proof.Picture
                                        if (item?.url?.isNotEmpty() == true) {
                                            addProofImage(item)
                                            digitalBinding?.tvDeliveryProof?.text = item.url
                                        }
                                    }
                                })
                            }
                        }
                        // Resending asks for a new OTP with the loader shown, unlike the silent
                        // request sent when the dialog opened.
                        tvResendOtp?.setOnClickListener { view ->
                            requestOtp(
                                trackOrderData.data?._id ?: "", drop?._id ?: "", true
                            ) {
                                // Keep resend disabled for a moment after a new OTP was sent
                                view.isEnabled = false
                                Handler(Looper.getMainLooper()).postDelayed({ view.isEnabled = true }, 2000L)
                            }
                        }
                        // The scanner is launched only when the camera permission is granted;
                        // request code 122 identifies its result.
                        btnScan?.setOnClickListener {
                            checkPermissions(
                                AppController.context.get() as MainActivity,
                                arrayOf(Manifest.permission.CAMERA)
                            ) {
                                requireCameraPermission(true) { isGranted ->
                                    if (isGranted) {
                                        ActivityCompat.startActivityForResult(context as Activity, Intent(context, BarCodeScannerActivity::class.java), 122, null)
                                    }
                                }
                            }
                        }
                        // The four one-digit boxes are joined in order. Example: "1","2","3","4" →
                        // "1234"; an empty box gives a shorter string that fails the length check
                        // below.
                        btnContinue?.setOnClickListener {
                            val otp = digitalBinding?.let { binding ->
                                binding.etOtp1.text.toString() + binding.etOtp2.text.toString() + binding.etOtp3.text.toString() + binding.etOtp4.text.toString()
                            } ?: ""

                            // Checks run in order picture, signature, OTP, barcode; the first
                            // missing proof shows a toast and the dialog stays open. The picture
                            // check reads the attachedProof list that addProofImage fills, needing
                            // one entry with a url.
                            if (isPictureProofRequired && AppController.globalSettings?.deliveryTypeProof?.get(pictureIndex)?.attachedProof?.any { (it as? CreateLoadRegisterRequest.Proof.Picture)?.url != null } != true) {
                                Toast.makeText(context, context.getString(R.string.please_add_proof), Toast.LENGTH_SHORT).show()
                            } else if (isSignatureRequired && eSignPath.isEmpty()) {
                                Toast.makeText(context, "Please add signature", Toast.LENGTH_SHORT).show()
                            } else if (isOtpRequired && otp.length != 4) {
                                Toast.makeText(context, "Please add proper otp", Toast.LENGTH_SHORT).show()
                            } else if (isBarcodeScanRequired && scannedCode.isNullOrEmpty()) {
                                Toast.makeText(context, "Please scan barcode", Toast.LENGTH_SHORT).show()
                            } else {
                                // All required proofs are present: the callback gets the signature
                                // path, the typed OTP and the scanned code (empty when none), then
                                // the dialog closes.
                                dataIs(
                                    eSignPath, otp, scannedCode.orEmpty()
                                )
                                eSignAndProofDialog.dismiss()
                            }
                        }
                        eSignAndProofDialog.show()
                        // Assigned only after show(), to the property rather than the local of the
                        // same name.
                        this@HomeVM.eSignAndProofDialog = eSignAndProofDialog
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**=================== Submit of the digital sign and proof dialog ===============================**/
    private fun Dialog.submitDigitalSignAndDeliveryProof(
        isProofRequired: Boolean,
        proofPosition: Int,
        context: Context,
        isESignRequired: Boolean,
        eSignPosition: Int,
        eSignPath: Ref.ObjectRef<String>,
        isOtpRequired: Boolean,
        otpPosition: Int,
        isBarCodeRequired: Boolean,
        digitalPosition: Int,
        dataIs: (String?, String?, String?) -> Unit
    ) {
        // Each check applies only when that proof is both required and marked isMandate at its
        // position in deliveryTypeProof. A failing check shows an alert and returns, leaving the
        // dialog open.
        if (isProofRequired) {
            val isMandate =
                AppController.globalSettings?.deliveryTypeProof?.get(proofPosition)?.isMandate ?: false
            if (isMandate && deliveryProof.isBlank()){
                context.showPositiveAlerter(context.getString(R.string.enter_delivery_proof))
                return
            }
        }
        if (isESignRequired) {
            val isMandate =
                AppController.globalSettings?.deliveryTypeProof?.get(eSignPosition)?.isMandate ?: false
            if (isMandate && eSignPath.element.isBlank() ){
                context.showPositiveAlerter(context.getString(R.string.add_e_signature))
                return
            }
        }
        if (isOtpRequired) {
            val isMandate =
                AppController.globalSettings?.deliveryTypeProof?.get(otpPosition)?.isMandate ?: false
            if (isMandate) {
                if (digitalBinding?.otp?.text.isNullOrBlank()) {
                    context.showPositiveAlerter(context.getString(R.string.enter_otp))
                    return
                }
                if ((digitalBinding?.otp?.text?.length ?: 0) < 4) {
                    context.showPositiveAlerter(context.getString(R.string.enter_otp))
                    return
                }
            }
        }
        if (isBarCodeRequired) {
            val isMandate =
                AppController.globalSettings?.deliveryTypeProof?.get(digitalPosition)?.isMandate ?: false
            // The barcode check reads the otp property and needs at least four characters in it.
            if (isMandate && (otp.isBlank() || otp.length < 4)) {
                context.showPositiveAlerter(context.getString(R.string.add_barcode))
                return
            }
        }
        // The typed OTP wins over the scanned barcode value
        val data = if (digitalBinding?.otp?.text?.isNotBlank() == true) (digitalBinding?.otp?.text
            ?: "").toString() else otp
        // The callback gets the picture proof, the signature path and the chosen code, then this
        // dialog closes.
        dataIs.invoke(deliveryProof, eSignPath.element, data)
        dismiss()
    }
    /**
     * Asks the camera for a picture through Home's cameraResult launcher; nothing happens while
     * home or its launcher is null.
     */
    internal fun openCamera() {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        home?.cameraResult?.launch(cameraIntent)
    }
    /**============== Show E signature Dialog ===================*/
    private fun showESignature(view: View,eSign : (String) -> Unit) {
        // Opens the signature pad. Submit with an empty pad shows an alert; otherwise the bitmap
        // is saved to a file, uploaded, and the uploaded path goes to eSign before the dialog
        // closes. Exceptions while building the dialog are printed and swallowed.
        return try {
            val context = AppController.context.get()
            showAlertSign(view, R.layout.e_signature) { view, dialog ->
                val btSubmit = view.findViewById<AppCompatButton>(R.id.btSubmit)
                btSubmit.setOnClickListener {
                    hideKeyBoardDialog(it)
                    if (view.findViewById<SignatureView>(R.id.eSignature).isBitmapEmpty()) {
                        context?.getString(R.string.add_sign)
                            ?.let { message -> context.showPositiveAlerter(message) }
                    } else {
                        val signatureBitmap = view.findViewById<SignatureView>(R.id.eSignature).signatureBitmap
                        val eSignPath = if (signatureBitmap != null && context != null)
                            FilePathUtil.saveImage(context, signatureBitmap) else null
                        uploadFile(File(eSignPath ?: ""))
                        { imagePath ->
                            eSign.invoke(imagePath)
                            dialog.dismiss()
                        }
                    }
                }
                // Cancel only clears the pad; the dialog stays open.
                view.findViewById<AppCompatButton>(R.id.btnCancel).setOnClickListener {
                    hideKeyBoardDialog(it)
                    view.findViewById<SignatureView>(R.id.eSignature).clearCanvas()
                }
                // The close icon takes the configured primary color, or the fallback color string
                // when none is set.
                AppController.globalSettings?.apply {
                    view.findViewById<AppCompatImageView>(R.id.ivCross).imageTintList =
                        ColorStateList.valueOf(Color.parseColor(this.primaryColor ?: "#FFC2185B"))
                }
                view.findViewById<AppCompatImageView>(R.id.ivCross).setOnClickListener {
                    hideKeyBoardDialog(it)
                    dialog.dismiss()
                }

                // Stored each time the signature layout is set up.
                eSignDialog = dialog
            }
        }
        catch (e:Exception){
            e.printStackTrace()
        }
    }
    /**
     * Uploads the file in viewModelScope with the stored auth key and hands the path the
     * repository returns to the callback.
     */
    fun uploadFile(file : File, path : (String) -> Unit) = viewModelScope.launch{
        repository.uploadFile(file,preferenceFile.retrieveKey("auth")) { path(it) }
    }

    /**================ Make an Call Api for Order Otp ===================**/
    private fun requestOtp(bookingId:String,addressId:String,loader:Boolean=false,otp: () -> Unit)= viewModelScope.launch {
        try {
            val requestOtp=JSONObject()
            requestOtp.put("bookingId",bookingId)
            requestOtp.put("addressId",addressId)
            preferenceFile.retrieveKey("auth")?.let {
                repository.makeCall(loader, object : ApiProcessor<Response<JsonElement>> {
                    override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<JsonElement> {
                        return retrofitApi.requestOtp(it, requestOtp)
                    }

                    // The callback runs for every response handed to onResponse; the body and
                    // status code are not read.
                    override fun onResponse(res: Response<JsonElement>) {
                        otp()
                    }
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fills the tracking data for a booking and routes the screen to the matching state.
     */
    fun setData(bookingModel: BookingModel, fromDetails: Boolean = false) {
        // Tracking a booking locks the navigation drawer.
        AppController.navListener?.isLockDrawer(true)

        // The heat map is refreshed from the cached or fetched pending coordinates each time a
        // booking is set, when a location fix exists.
        currentLocationIs?.run {
            pendingCoordinates(latitude, longitude) { res ->

                addHeatMap(res)
            }
        }

        // Unless called from details, a booking whose first pickup is still PENDING leaves
        // tracking mode and opens order details. Example: first pickup PENDING → gotoLocation
        // becomes true, so "accept" is false and "pickup" is true.
        if (!fromDetails && bookingModel.addresses?.firstOrNull {
                it.isPickup
            }?.status == PENDING) {
            trackOrderData.trackOrder.set(false)
            trackOrderData.noData.set(false)
            bookingModel.gotoLocation = true
            trackOrderData.isLoading.set(false)
            home?.binding?.root?.let {
                Bundle().apply {
                    putBoolean("accept", !bookingModel.gotoLocation)
                    putString("booking", gson.toJson(bookingModel))
                    putBoolean("pickup", bookingModel.gotoLocation)

                }.also { bundle ->
                    it.navigateWithId(
                        R.id.action_home2_to_orderDetails2,
                        bundle
                    )
                }
            }
        } else {
            // Tracking mode: the booking fills trackOrderData and the first unfinished address
            // decides the steps.
            trackOrderData.trackOrder.set(true)
            trackOrderData.noData.set(false)
            trackOrderData.isLoading.set(false)
            if ("teksiDriver".equals("beeDeliver",true)){
                // chat follows the status of the first pickup address
                trackOrderData.isChat.set(bookingModel.addresses?.firstOrNull {
                     it.isPickup
                }?.status == PICKED_ALL)
            }else{
                // Chat is offered when the booking asks for it and is either a taxi booking or has
                // items.
                trackOrderData.isChat.set(bookingModel.isChatRequired &&
                        (bookingModel.isTaxi || bookingModel.items?.isNotEmpty() == true))
            }

            trackOrderData.bookingModel.set(bookingModel)
            trackOrderData.data = bookingModel
            trackOrderData.orderNo.set((trackOrderData.data?.jobId ?: 0).toString())
            // With no reference number the text is "0", but showRefOrderNo below hides it.
            trackOrderData.orderRefNumber.set((trackOrderData.data?.metaData?.orderNo ?: 0).toString())
            trackOrderData.showRefOrderNo.set(!trackOrderData.data?.metaData?.orderNo.isNullOrBlank())

            // Addresses still open: any address whose status is neither PICKED_ALL nor COMPLETED.
            val pendingList =
                trackOrderData.data?.addresses?.filter { it.status != PICKED_ALL && it.status != COMPLETED }
            val activity = AppController.context.get()
            if (pendingList.isNullOrEmpty() || activity == null) {
                trackOrderData.countAddress.set("")
            } else {
                // The first open address decides the label shown next to the address count.
                val address = pendingList[0]
                val addressList = trackOrderData.data?.addresses

                val moduleTrips = trackOrderData.data?.noOfTrip
                if (address.isPickup) {
                    when {
                        moduleTrips == 1 -> {
                            trackOrderData.countAddress.set(
                                String.format(
                                    "(%s)",
                                    activity.getString(R.string.pickup_from)
                                )
                            )
                        }
                        (moduleTrips ?: 1) > 1 -> {
                            // On multi-trip bookings each pickup and drop pair is one trip.
                            // Example: open pickup at index 4 → 4/2 + 1 = trip 3.
                            val trip = ((addressList?.indexOf(address) ?: 1) / 2 + 1)
                            trackOrderData.countAddress.set(
                                String.format(
                                    "(%s %s)",
                                    activity.getString(R.string.pickup_from),
                                    activity.getString(R.string.trip_count, trip.toString())
                                )
                            )
                        }
                    }
                } else {
                    when {
                        moduleTrips == 1 -> {
                            when {
                                // With exactly two addresses the drop has no number; with more,
                                // the number is the drop's index in the full list, pickups
                                // counted. Example: pickup, drop, drop with the second drop open →
                                // "(dropOff 2)".
                                addressList?.size == 2 -> {
                                    trackOrderData.countAddress.set(
                                        String.format(
                                            "(%s)",
                                            activity.getString(R.string.dropOff)
                                        )
                                    )
                                }
                                (addressList?.size ?: 2) > 2 -> {
                                    trackOrderData.countAddress.set(
                                        String.format(
                                            "(%s %s)",
                                            activity.getString(R.string.dropOff),
                                            addressList?.indexOf(address) ?: 1
                                        )
                                    )
                                }
                            }
                        }
                        (moduleTrips ?: 1) > 1 -> {
                            // With a null noOfTrip neither branch of the outer when runs, so
                            // countAddress keeps its previous text.
                            val trip = ((addressList?.indexOf(address) ?: 1) / 2 + 1)
                            trackOrderData.countAddress.set(
                                String.format(
                                    "(%s %s)",
                                    activity.getString(R.string.dropOff),
                                    activity.getString(R.string.trip_count, trip.toString())
                                )
                            )
                        }
                    }

                }
            }

            trackOrderData.userImage.set(trackOrderData.data?.fetchUserImage() ?: "")
            trackOrderData.userName.set(trackOrderData.data?.fetchUserName() ?: "")
            trackOrderData.userPhone.set(trackOrderData.data?.fetchUserPhone() ?: "")

            val pickupAddress = trackOrderData.data?.addresses?.filter { it.isPickup }
            val dropAddress = trackOrderData.data?.addresses?.filter { !it.isPickup }


            // Every pickup done and no drop addresses: only the completion title is set, and the
            // method returns before trackOrderData.id is assigned.
            if (pickupAddress?.all { it.status == PICKED_ALL } == true && dropAddress.isNullOrEmpty()) {
                setStatuses(
                    -1,
                    true,
                    "",
                    LatLng(pickupAddress[0].latitude, pickupAddress[0].longitude),
                   bookingModel.moduleKey
                )
                return
            } else {
                // Multi-trip bookings take the first unfinished address in list order, pickup or
                // drop, so the rounds are worked through in sequence.
                if (trackOrderData.data?.noOfTrip!=null && trackOrderData.data?.noOfTrip != 1){
                    val addressList = trackOrderData.data?.addresses?:emptyList<Pickup>()
                    for(i in 0 until addressList.size){
                        val address = addressList[i]
                        if (address.isPickup && address.status != PICKED_ALL){

                            // The address's care popup, content rows, checklist and files are set
                            // up before its steps are built.
                            showPopupForCare(address.content)
                            adapterContent.addItems(address.content ?: arrayListOf())
                            addIfCheckListOrFilePresentInContent( address.content )
                            setStatuses(
                                address.status,
                                true,
                                address._id,
                                LatLng(address.latitude, address.longitude),
                                bookingModel.moduleKey
                            )
                            trackOrderData.addressToShow.set(
                                address.locationString()
                            )
                            return
                        }else if(!address.isPickup && address.status != COMPLETED){

                            showPopupForCare(address.content)
                            adapterContent.addItems(address.content ?: arrayListOf())
                            addIfCheckListOrFilePresentInContent( address.content )
                            setStatuses(
                                address.status,
                                false,
                                address._id,
                                LatLng(address.latitude, address.longitude),
                                bookingModel.moduleKey
                            )
                            trackOrderData.addressToShow.set(
                                address.locationString()
                            )
                            return
                        }
                    }
                }else{
                    // Single-trip bookings finish every pickup before any drop is shown.
                    val pickup = trackOrderData.data?.addresses?.filter {
                        it.isPickup && it.status != PICKED_ALL
                    }

                    if (!pickup.isNullOrEmpty()) {
                        showPopupForCare(pickup[0].content)
                        adapterContent.addItems(pickup[0].content ?: arrayListOf())
                        addIfCheckListOrFilePresentInContent( pickup[0].content )
                        setStatuses(
                            pickup[0].status,
                            true,
                            pickup[0]._id,
                            LatLng(pickup[0].latitude, pickup[0].longitude),
                            bookingModel.moduleKey
                        )
                        trackOrderData.addressToShow.set(
                            pickup[0].locationString()
                        )
                    } else {
                        // When every pickup and every drop is done, no address is set up and the
                        // screen keeps its previous steps.
                        val drop = trackOrderData.data?.addresses?.filter {
                            !it.isPickup && it.status != COMPLETED
                        }
                        if(!drop.isNullOrEmpty()){

                        showPopupForCare(drop[0].content)
                        adapterContent.addItems(drop[0].content ?: arrayListOf())
                        addIfCheckListOrFilePresentInContent( drop[0].content )
                        setStatuses(
                            drop[0].status, false, drop[0]._id, LatLng(
                                drop[0].latitude,
                                drop[0].longitude
                            ), bookingModel.moduleKey
                        )
                        trackOrderData.addressToShow.set(
                            drop[0].locationString()
                        )
                        }
                    }
                }

            }
            // Reached only by the single-trip path; the multi-trip path returns inside its loop
            // first.
            trackOrderData.id = trackOrderData.data?._id ?: ""
        }

    }

	/**
	 * Shows the description of the first POPUP content in an OK alert; a blank description, no
	 * POPUP entry or no context shows nothing.
	 */
	private fun showPopupForCare(content: ArrayList<Content>?){
        if (!content.isNullOrEmpty()){
            val iCare = content.indexOfFirst { it.type == "POPUP" }
            if (iCare != -1){
                val contentCare = content[iCare]
                if (contentCare.description.isNotBlank()){
                    AppController.context.get()?.let { context ->
                        showOkAlert(context, contentCare.description) {}
                    }
                }
            }
        }
    }

    /**
     * Prepares the first CHECKLIST entry and the first audio, image or file entry of the address
     * content so their inner lists react to taps.
     */
    private fun addIfCheckListOrFilePresentInContent(content: ArrayList<Content>?) {
        val indexOfCheckList = content?.indexOfFirst { it.type == "CHECKLIST"  }?:-1

        if (indexOfCheckList != -1){
            val dataCheckList = content!![indexOfCheckList]
            // Remembered so changeStatuses can tell "ANY" from "ALL".
            contentCheckListType = dataCheckList.required

            // A tap flips the item's checked state and redraws it in both the inner list and the
            // content list.
            dataCheckList.adapterCheckList.setOnItemClick{_, position, _ ->
                val checkListContent = dataCheckList.adapterCheckList.getItemAt(position)
                checkListContent.isChecked = !checkListContent.isChecked
                dataCheckList.adapterCheckList.notifyItemChanged(position, checkListContent)
                val item = adapterContent.getItemAt(indexOfCheckList)
                adapterContent.notifyItemChanged(position, item)
            }

            // Each checklist item takes its parent's type before the items are added to the inner
            // adapter.
            content[indexOfCheckList].items?.forEach {
                it.type = dataCheckList.type
            }
            dataCheckList.adapterCheckList.addItems(dataCheckList.items)

        }

        val indexOfFile = content?.indexOfFirst { it.type == "AUDIO" || it.type == "IMAGE" || it.type == "FILE"  }?:-1
        if (indexOfFile != -1){
            val dataFile = content?.get(indexOfFile)
            dataFile?.let {
                it.adapterFiles.setOnItemClick{view, position, _ ->
                    when(view.id){
                        // Play and pause share one button. Example: item 2 playing, tap on item 2
                        // → it stops and nothing restarts; tap on item 3 → item 2 stops and item 3
                        // plays.
                        R.id.ivPlayPause -> {
                            // stop whatever is playing before switching to the tapped file
                            val index = it.adapterFiles.allItems.indexOfFirst { it.isPlaying }
                            if (index != -1) {
                                home?.mediaPlayer?.stop()
                                home?.mediaPlayer?.release()
                                home?.mediaPlayer = null
                                val playingItem = it.adapterFiles.getItemAt(index)
                                playingItem.isPlaying = !playingItem.isPlaying
                                it.adapterFiles.notifyItemChanged(index, it.adapterFiles.getItemAt(index))
                            }
                            if (position != index) {

                                // A new player is made for each playback; on completion it is
                                // released and the playing item's flag is cleared.
                                if (home?.mediaPlayer == null) {
                                    home?.mediaPlayer = MediaPlayer()
                                    home?.mediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
                                    home?.mediaPlayer?.setOnCompletionListener { _ ->
                                        home?.mediaPlayer?.stop()
                                        home?.mediaPlayer?.release()
                                        home?.mediaPlayer = null
                                        val playingIndex = it.adapterFiles.allItems.indexOfFirst { it.isPlaying }
                                        if (playingIndex != -1){
                                            val playingItem = it.adapterFiles.getItemAt(playingIndex)
                                            playingItem.isPlaying = !playingItem.isPlaying
                                            it.adapterFiles.notifyItemChanged(playingIndex, it.adapterFiles.getItemAt(playingIndex))
                                        }
                                    }
                                }


                                val selectedItem = it.adapterFiles.getItemAt(position)
                                selectedItem.isPlaying = true
                                it.adapterFiles.notifyItemChanged(position, it.adapterFiles.getItemAt(position))
                                // The tapped item's url is loaded and played on the same player
                                // that was just created.
                                home?.mediaPlayer?.setDataSource(it.adapterFiles.getItemAt(position).url)
                                home?.mediaPlayer?.prepare()
                                home?.mediaPlayer?.start()


                            }
                        }
                    }
                }
                it.items?.forEach {content ->
                    content.type = dataFile.type
                }
                it.adapterFiles.addItems(it.items)
            }
        }
    }

    /**
     * Opens external navigation from the current location to the stop the driver works on next.
     * Nothing happens without a location fix or a context; exceptions are printed and swallowed.
     */
    fun navigateToMap(){
        try {
            // Multi-trip bookings skip navigation when address pairs outnumber trips, unless
            // noOfTrip is 0.
            if (trackOrderData.data?.noOfTrip != null && trackOrderData.data?.noOfTrip != 1){
                // more address pairs than trips: nothing to navigate to
                if (trackOrderData.data?.noOfTrip != 0 &&
                    ((trackOrderData.data?.addresses?.size?:0)/2) > (trackOrderData.data?.noOfTrip ?: 1)) {
                    return
                }


                val lead = trackOrderData.data?.addresses?.findLast{ it.isPickup }
                val dropLead = trackOrderData.data?.addresses?.findLast{ !it.isPickup }

                val currentLocation = currentLocationIs

                // last drop in status 11 and last pickup in status 5: navigate to that drop
                if (dropLead != null && dropLead.status == ARRIVED_AT_DROP_OFF && lead != null && lead.status == PICKED_ALL) {
                    if (currentLocation != null) {
                        AppController.context.get()?.let { context ->
                            navigateToMap(
                                context,
                                currentLocation,
                                LatLng(dropLead.latitude, dropLead.longitude)
                            )
                        }
                    }
                    return
                }

                // otherwise navigate to the first status that is not past yet
                for (item in statusList){
                    if (!item.isPast){
                        item.latLng?.let { latLng ->
                            currentLocationIs?.let {
                                AppController.context.get()
                                    ?.let { context -> navigateToMap(context, it, latLng) }
                            }
                        }
                        break
                    }
                }
            }else{
                val lead = trackOrderData.data?.addresses?.filter { it.isPickup && it.status != PICKED_ALL }
                val dropLead = trackOrderData.data?.addresses?.findLast{ !it.isPickup }
                // The last drop has arrived but pickups are still open, so navigation goes to the
                // next pending step instead of the drop.
                if (dropLead != null && dropLead.status == ARRIVED_AT_DROP_OFF && !lead.isNullOrEmpty()) {
                    for (item in statusList){
                        if (!item.isPast){
                            item.latLng?.let { latLng ->
                                currentLocationIs?.let {
                                    AppController.context.get()
                                        ?.let { context -> navigateToMap(context, it, latLng) }
                                }
                            }
                            break
                        }
                    }
                }else if (dropLead != null && dropLead.status == ARRIVED_AT_DROP_OFF) {
                    // no open pickups left: navigate to the last drop
                    val currentLocation = currentLocationIs
                    val dropLocation = LatLng(dropLead.latitude, dropLead.longitude)
                    if (currentLocation != null) {
                        AppController.context.get()?.let { context ->
                            navigateToMap(
                                context,
                                currentLocation,dropLocation)
                        }
                    }
                }else{
                    // Otherwise navigation goes to the first step not yet past; a step without a
                    // location opens nothing.
                    for (item in statusList){
                        if (!item.isPast){
                            item.latLng?.let { latLng ->
                                currentLocationIs?.let {
                                    AppController.context.get()
                                        ?.let { context -> navigateToMap(context, it, latLng) }
                                }
                            }
                            break
                        }
                    }
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Function to set various status, their respective values and other details of a booking in the ui
     * according to the current state provided
     * */
    private fun setStatuses(
        status: Int, pickUp: Boolean,
        id: String, latLng: LatLng, moduleKey: String,
    ) {
        // Rebuilds statusList and adapterStatus for one address, sets the slider title for the
        // given status, the header texts, and redraws the route on the map.
        val context = AppController.context.get() as Context
        val resources = context.resources

        // Each label prefers the custom status name and falls back to the
        // built-in slide text when that name is blank.
        fun pickupStatusName(): String {
            val n = getStatusName(context, PICKUP_START, moduleKey)
            return if (n.isBlank()) resources.getString(R.string.slide_to_out_for_pickup) else n
        }

        fun arrivedStatusName(): String {
            val n = getStatusName(context, PICKED_ALL, moduleKey)
            return if (n.isBlank()) resources.getString(R.string.slide_to_picked) else n
        }

        fun outForDropStatusName(): String {
            val n = getStatusName(context, DELIVERY_START, moduleKey)
            return if (n.isBlank()) resources.getString(R.string.slide_to_out_for_drop) else n
        }

        fun arrivedAtDropStatusName(): String {
            val n = getStatusName(context, ARRIVED_AT_DROP_OFF, moduleKey)
            return if (n.isBlank()) resources.getString(R.string.slide_to_arrived_at_drop) else n
        }

        fun completedStatusName(): String {
            val n = getStatusName(context, COMPLETED, moduleKey)
            return if (n.isBlank()) resources.getString(R.string.slide_to_delivered) else n
        }

        // Status -1 means all pickups are done with no drop left: only the completion title is
        // set, and statusList and adapterStatus keep their previous steps.
        when (status) {
            -1 -> {
                val n = getStatusName(context, COMPLETED, moduleKey)
                trackOrderData.bookingStatusTitle.set(
                    if (n.isBlank()) context.getString(R.string.slide_to_complete) else n
                )
                return
            }
        }

        statusList.clear()
        // Singular of the configured booking module name, blank falling back to "Booking".
        // Example: "Bookings" → "Booking".
        val bookingModuleName = AppController.globalSettings
            ?.modules?.booking.orEmpty().ifBlank { "Booking" }
        val bookingModuleNameSingular = if (bookingModuleName.endsWith("s"))
            bookingModuleName.substring(0, bookingModuleName.length - 1) else bookingModuleName
        // Pickup steps: order assigned, out for pickup, arrived at pickup, picked. The two middle
        // steps are added because the literals compared below differ.
        if (pickUp) {
            tripText.set("Best Trip")

            statusList.add(
                DummyModel(
                    true, emit = DEFAULT, disc = resources.getString(
                        R.string.order_assigned,
                        bookingModuleNameSingular
                    ),
                    addressId = id, latLng = latLng
                )
            )
            // The beeDeliver flavour skips the intermediate pickup steps
            if (!"teksiDriver".equals("beeDeliver", true)) {
                statusList.add(
                    DummyModel(
                        false, emit = PICKUP_START,
                        disc = resources.getString(R.string.out_for_pickup),
                        addressId = id, latLng = latLng
                    )
                )
                statusList.add(
                    DummyModel(
                        false, emit = ARRIVED_AT_PICKUP,
                        disc = resources.getString(R.string.customer_pick_up_location),
                        addressId = id, latLng = latLng
                    )
                )
            }

            statusList.add(
                DummyModel(
                    false, emit = PICKED_ALL,
                    disc = resources.getString(R.string.picked),
                    addressId = id, latLng = latLng
                )
            )
        } else {
            // Drop steps: picked, out for delivery, arrived, delivered; the delivered step also
            // sends ARRIVED_AT_DROP_OFF, as the literals compared below differ.
            tripText.set("Complete Trip")

            statusList.add(
                DummyModel(
                    true, emit = PICKED_ALL,
                    disc = resources.getString(R.string.picked),
                    addressId = id, latLng = latLng
                )
            )
            statusList.add(
                DummyModel(
                    false, emit = DELIVERY_START,
                    disc = resources.getString(R.string.out_for_delivery),
                    addressId = id, latLng = latLng
                )
            )
            if (!"teksiDriver".equals("beeDeliver", true)) {
                statusList.add(
                    DummyModel(
                        false, emit = ARRIVED_AT_DROP_OFF,
                        disc = resources.getString(R.string.arrived),
                        addressId = id, latLng = latLng
                    )
                )
            }
            statusList.add(
                DummyModel(
                    false, emit =
                    if (!"teksiDriver".equals("beeDeliver", true))
                        ARRIVED_AT_DROP_OFF
                    else
                        DELIVERY_START,
                    disc = resources.getString(R.string.this_order_has_been_delivered),
                    addressId = id, latLng = latLng
                )
            )
        }
        // A step counts as past when the current status code is at least its emit code, so the
        // first step not past is what the slider sends next.
        statusList.forEach {
            when {
                (it.emit == COMPLETED && status == ARRIVED_AT_DROP_OFF) -> it.past =
                    false

                status >= it.emit -> it.past = true
            }
        }
        adapterStatus.addItems(statusList)

        // The slider title names the next action for the current status, preferring the module's
        // custom status name and falling back to the built-in text.
        when {
            status == DEFAULT -> trackOrderData.bookingStatusTitle.set(pickupStatusName())
            (pickUp && status == PENDING) -> trackOrderData.bookingStatusTitle.set(pickupStatusName())

            (!pickUp && status == PENDING) -> trackOrderData.bookingStatusTitle.set(
                outForDropStatusName()
            )

            status == ACCEPTED -> {
                if ("teksiDriver".equals("beeDeliver", true)) {
                    trackOrderData.bookingStatusTitle.set(arrivedStatusName())
                } else {
                    // The lambda is invoked at once; it yields the custom name or the pickup text
                    // with the singular module name.
                    val n = {
                        val raw =
                            getStatusName(context, PICKUP_START, moduleKey)
                        if (raw.isBlank()) resources.getString(
                            R.string.slide_to_pickup,
                            bookingModuleNameSingular
                        ) else raw
                    }()
                    trackOrderData.bookingStatusTitle.set(n)
                }
            }

            status == PICKUP_START -> {
                // getStatusName is asked for code 4 here rather than a named constant.
                val n = {
                    val raw = getStatusName(
                        context,
                        4, moduleKey
                    )
                    if (raw.isBlank()) resources.getString(R.string.slide_to_customer_pickup_location) else raw
                }()
                trackOrderData.bookingStatusTitle.set(n)
            }

            status == ARRIVED_AT_PICKUP -> trackOrderData.bookingStatusTitle.set(
                arrivedStatusName()
            )

            status == PICKED_ALL -> trackOrderData.bookingStatusTitle.set(
                outForDropStatusName()
            )

            status == DELIVERY_START -> {
                if ("teksiDriver".equals(
                        "beeDeliver", true
                    )
                ) {
                    trackOrderData.bookingStatusTitle.set(completedStatusName())
                } else {
                    trackOrderData.bookingStatusTitle.set(arrivedAtDropStatusName())
                }
            }

            status == ARRIVED_AT_DROP_OFF -> trackOrderData.bookingStatusTitle.set(
                completedStatusName()
            )

            status == COMPLETED -> trackOrderData.bookingStatusTitle.set(
                completedStatusName()
            )

            else -> trackOrderData.bookingStatusTitle.set("")
        }
        val address = trackOrderData.data?.addresses?.firstOrNull {
            it._id == id
        }

        // The header reads the pickup or delivery title followed by the address text.
        if (pickUp) trackOrderData.headerDesc.set(resources.getString(R.string.pick_up_title) + " " + address?.locationString())
        else trackOrderData.headerDesc.set(resources.getString(R.string.delivery_title) + (address?.locationString()))

        // On bookings with more than one trip the header is replaced by the round. Example: 6
        // addresses → "Round 3".
        if (trackOrderData.data?.noOfTrip != null) {
            if ((trackOrderData.data?.noOfTrip ?: 1) > 1)
                trackOrderData.headerDesc.set("Round ${((trackOrderData.data?.addresses?.size ?: 1) / 2)}")
        }
        // The map is cleared now and the path to the address is drawn 3 seconds later, from the
        // location known at that moment; with no fix then, no path is drawn.
        mMap?.clearMap()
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

    /**
     * Handles the screen's bound clicks after a 1000 ms debounce. Example: an accepted click at
     * 5000 ms, then 5600 ms is dropped and 6100 ms is accepted.
     */
    fun onClick(view: View) {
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

            // Opens chat with the booking id, its orderTitle as jobId, and the metaData as JSON.
            R.id.llChatWithCustomer -> {
                val bundle = Bundle()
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

            // Leaves tracking: clears the booking list and the map, shows the loader and reloads
            // ongoing bookings.
            R.id.llBack -> {
                adapter.clear()
                trackOrderData.trackOrder.set(false)
                trackOrderData.noData.set(false)
                trackOrderData.isLoading.set(true)
                mMap?.clearMap()
                getOngoingBooking { }
            }
        }
    }

    /**
     * Opens the dial pad with one of the two numbers in the list; Random.nextInt(2) picks index 0
     * or 1. The call is not placed automatically.
     */
    private fun sos() {
        val list = ArrayList<String>()
        list.add("55501000")
        list.add("55501001")
        try {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel: ${list[Random.nextInt(2)]}")
            AppController.context.get()?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Emits the online toggle over the socket with the wanted state and the device's timezone
     * offset.
     */
    fun emitDriverOnlineToggle(status: Boolean) {
        SocketHelper.emit("driverOnlineToggle", JSONObject().apply {
            put("isOnline", status)
            put("timezone", DateTimeUtil.offset())
        })
    }

    /**
     * Shows the "delivered?" confirmation for the final drop. Confirming gathers proofs and then
     * completes the booking or offers another trip; cancelling clears isShowingPopup and resets
     * the slider.
     */
    private fun showPopup(
        view: SlideToActView,
        addressId: String?,
        drop: Pickup
    ) {
        val confirmDialogBinding: DialogConfirmBookingCompleteBinding
        val builder = AlertDialog.Builder(AppController.context.get())
        val inflater = LayoutInflater.from(AppController.context.get())
        confirmDialogBinding = DialogConfirmBookingCompleteBinding.inflate(
            inflater, null, false)
        builder.setView(confirmDialogBinding.root)
        val customDialog = builder.create()


        val bookingName =
            AppController.globalSettings?.modules?.booking?.let { if (it.isBlank()) "Booking" else it }
                ?: "Booking"

        // singular form of the module name
        val booking = if (bookingName.endsWith("s")) {
            bookingName.substring(0, bookingName.length - 1)
        } else bookingName

        // Uses the module's custom completion text, or the default message with the singular
        // module name when that text is blank.
        confirmDialogBinding.tvMessage.text =
            getPopUpText(view.context, COMPLETED, trackOrderData.data?.moduleKey).ifBlank {
                view.context.getString(R.string.are_you_sure_you_have_delivered_the_order, booking)
            }
        confirmDialogBinding.btnOk.setOnClickListener {
            // Picture proofs are serialized into a JSON array, empty when there are none.
            addDigitalSignAndDeliveryProof(drop) { eSign, typedOtp, scannedCode ->
                val jsonArray = JSONArray(gson.toJson(AppController.globalSettings?.deliveryTypeProof?.firstOrNull { it.option == "PICTURE" }?.attachedProof.orEmpty()))
                // The typed OTP wins over the scanned barcode value
                val otp = typedOtp.ifBlank { scannedCode }
                // Bookings with more than two addresses, or in round 2, are asked about another
                // trip first. Example: pickup and drop only in round 1 → completed directly.
                if((trackOrderData.data?.addresses?.size ?: 2) > 2 || trackOrderData.data?.currentRound  == 2) {
                    wantToAddMoreTrip(view ,jsonArray,eSign,addressId,otp)
                    customDialog.dismiss()
                }else{
                    completeBooking(customDialog,jsonArray,eSign,addressId,otp)
                }
            }
        }
        confirmDialogBinding.btnCancel.setOnClickListener {
            customDialog.cancel()
            isShowingPopup = false
            view.resetSlider()


        }
        // Not cancelable, so the buttons are the only way to close it and to clear isShowingPopup.
        customDialog.setCancelable(false)
        customDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        customDialog.show()

        popupDialog = customDialog
        isShowingPopup = true

    }

    /**
     * Asks whether to start another trip: OK starts a new round with the proofs, while the Cancel
     * button, relabelled, completes the booking instead.
     */
    fun wantToAddMoreTrip(
        view: SlideToActView,
        jsonArray: JSONArray,
        eSign: String,
        addressId: String? = null,
        otp: String? = null
    ) {
        val confirmDialogBinding: DialogConfirmBookingCompleteBinding
        val builder = AlertDialog.Builder(AppController.context.get())
        val inflater = LayoutInflater.from(AppController.context.get())
        confirmDialogBinding = DialogConfirmBookingCompleteBinding.inflate(
            inflater, null, false)
        builder.setView(confirmDialogBinding.root)
        val customDialog = builder.create()



        val length = trackOrderData.data?.addresses?.size?:2
        // Next trip number from the address pairs. Example: 4 addresses → 4/2 + 1 = "3".
        val nextTrip = ((length / 2 )+1).toString()
        confirmDialogBinding.tvMessage.text =view.context.getString(R.string.do_you_want_to_start_more_trip,nextTrip)

        confirmDialogBinding.btnOk.setOnClickListener {
            hitGetBookingStartRound(trackOrderData.data?._id,jsonArray,eSign,addressId,customDialog,otp)
        }
        confirmDialogBinding.btnCancel.text = view.context.getString(R.string.complete_booking)
        confirmDialogBinding.btnCancel.setOnClickListener {
            completeBooking(customDialog,jsonArray,eSign,addressId,otp)
        }
        customDialog.setCancelable(true)
        customDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        customDialog.show()

        addMoreTripDialog = customDialog
        isShowingPopup = true
    }


    /**
     * Posts the proofs to start a new round for the booking; a successful response closes the
     * dialog and clears isShowingPopup, and a failed one leaves both as they are.
     */
    private fun hitGetBookingStartRound(
        _id: String?,
        jsonArray: JSONArray,
        eSign: String,
        addressId: String? = null,
        customDialog: AlertDialog?,
        otp: String? = null
    ) = viewModelScope.launch {
        try {
            val jsonObject = JSONObject().apply {
                put("proofOfDelivery", jsonArray)
                if (eSign.isNotBlank()) put("digitalSign", eSign)
                // org.json removes the key when the value is null, so a null addressId is simply
                // not sent.
                put("addressId",addressId)
                if(!otp.isNullOrBlank())put("otp",otp)
            }

            preferenceFile.retrieveKey("auth")
                ?.let { auth ->
                    repository.makeCall(
                        true, object : ApiProcessor<Response<BookingModel>> {
                            override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<BookingModel> =
                                retrofitApi.startRound(
                                    auth, _id,
                                    jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
                                )

                            override fun onResponse(res: Response<BookingModel>) {
                                if (res.isSuccessful) {
                                    customDialog?.dismiss()
                                    isShowingPopup = false
                                }
                            }
                        }
                    )

                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Generic confirmation: a blank message falls back to the delivery question. OK gathers
     * proofs, then hands them to onAction and closes; Cancel closes without resetting any slider.
     */
    fun showStatusConfirmPopup(
        view: View,
        message: String? = null,
        drop: Pickup?,
    onAction: (eSign:String, otp:String, scannedCode:String) -> Unit
    ) {
        val confirmDialogBinding: DialogConfirmBookingCompleteBinding
        val builder = AlertDialog.Builder(AppController.context.get())
        val inflater = LayoutInflater.from(AppController.context.get())
        confirmDialogBinding = DialogConfirmBookingCompleteBinding.inflate(
            inflater, null, false)
        builder.setView(confirmDialogBinding.root)
        val customDialog = builder.create()



        val bookingName =
            AppController.globalSettings?.modules?.booking?.let { if (it.isBlank()) "Booking" else it }
                ?: "Booking"

        // singular form of the module name
        val booking = if (bookingName.endsWith("s")) {
            bookingName.substring(0, bookingName.length - 1)
        } else bookingName
        if (message.isNullOrEmpty()) confirmDialogBinding.tvMessage.text =
                view.context.getString(R.string.are_you_sure_you_have_delivered_the_order, booking)
        else
            confirmDialogBinding.tvMessage.text = message
        confirmDialogBinding.btnOk.setOnClickListener {
            addDigitalSignAndDeliveryProof(drop) { eSign, otp, scannedCode ->
                onAction(eSign, otp, scannedCode)
                customDialog.dismiss()
                isShowingPopup = false
            }
        }
        confirmDialogBinding.btnCancel.setOnClickListener {
            customDialog.cancel()
            isShowingPopup = false
        }
        customDialog.setCancelable(false)
        customDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        customDialog.show()

        statusConfirmDialog = customDialog
        isShowingPopup = true

    }

    /**
     * Posts completion of the tracked booking with its proofs. Unlike the start-round call,
     * proofOfDelivery is sent only when the array is not empty.
     */
    fun completeBooking(
        customDialog: AlertDialog?,
        jsonArray: JSONArray,
        eSign: String,
        addressId: String?=null,
        otp: String?= null
    ) = viewModelScope.launch {
        try {
            val jsonObject = JSONObject().apply {
                put("id", trackOrderData.data?._id)
                if (jsonArray.length()>0)put("proofOfDelivery", jsonArray)
                if(eSign.isNotBlank())put("digitalSign", eSign)
                put("addressId",addressId)
                if(!otp.isNullOrBlank())put("otp",otp)
            }
            completedByMe = true
            preferenceFile.retrieveKey("auth")
                ?.let { auth ->
                    repository.makeCall(
                        true, object : ApiProcessor<Response<BookingModel>> {
                            override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<BookingModel> =
                                retrofitApi.completeBooking(
                                    auth,
                                    jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
                                )

                            // Only a successful response closes the dialog and clears
                            // isShowingPopup.
                            override fun onResponse(res: Response<BookingModel>) {
                                if (res.isSuccessful) {
                                    customDialog?.dismiss()
                                    isShowingPopup = false
                                }
                            }
                        }
                    )
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches the booking calculation for the tracked booking and passes the body on; Retrofit
     * gives a null body for unsuccessful responses.
     */
    private fun completeBookingCalculation(data:(calculation: BookingCalculation?)->Unit) =
        viewModelScope.launch {
            try {
                preferenceFile.retrieveKey("auth")?.let { auth ->
                    repository.makeCall(
                        true,
                        object : ApiProcessor<Response<BookingCalculation>> {
                            override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<BookingCalculation> =
                                retrofitApi.bookingCalculation(auth, trackOrderData.data?._id)

                            override fun onResponse(res: Response<BookingCalculation>) {
                                data(res.body())
                            }
                        }
                    )
                }


            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    /**
     * Sends the reordered addresses through UpdateRouteProcessor with this view model, the list
     * position and the route dialog.
     */
    private fun updateRoute(id: String?, addresses: ArrayList<Pickup>, dialog: Dialog, pos: Int) =
        viewModelScope.launch {
            try {
                val auth: String? =
                    preferenceFile.retrieveKey("auth")
                auth?.let {
                    repository.makeCall(
                        true,
                        UpdateRouteProcessor(addresses, this@HomeVM, pos, id, it, dialog)
                    )
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }

    fun getPendingCoordinatesAre(): List<PendingCoordinates>? {
        return pendingCoordinatesAre
    }

    fun setPendingCoordinatesAre(pendingCoordinatesAre: List<PendingCoordinates>?) {
        this.pendingCoordinatesAre = pendingCoordinatesAre
    }

    /**
     * Supplies pending coordinates to list: the cached list when present, otherwise a server call
     * near the given point through PendingCoordinatesProcessor. It hides the keyboard first, which
     * needs the context to be MainActivity.
     */
    fun pendingCoordinates(
        latitude: Double,
        longitude: Double,
        list: (List<PendingCoordinates>) -> Unit
    ) =
        viewModelScope.launch {
            try {
                ValidatorUtils.hideSoftKeyboard(AppController.context.get() as MainActivity)
                if (getPendingCoordinatesAre() != null) {
                    list.invoke(getPendingCoordinatesAre() ?: emptyList())
                } else {
                    val auth: String? =
                        preferenceFile.retrieveKey("auth")
                    auth?.let {
                        repository.makeCall(
                            false,
                            processor = PendingCoordinatesProcessor(
                                it,
                                latitude,
                                longitude,
                                this@HomeVM,
                                list
                            )
                        )
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

    /**
     * Loads pending bookings near locationToFetch inside safeBlock and shows the filters; the
     * loading flag is set even when no location is known and nothing is sent.
     */
    fun getPendingBookings() = safeBlock {
        trackOrderData.isLoading.set(true)
        locationToFetch?.let { location ->
            ValidatorUtils.hideSoftKeyboard(AppController.context.get() as MainActivity)
            showFilters.set(true)
            val auth: String? =
                preferenceFile.retrieveKey("auth")
            auth?.let {
                repository.makeCall(
                    false,
                    processor = GetPendingBookingsProcessor(
                        location,
                        this@HomeVM,
                        it
                    ), refresh = true
                )
            }

        }
    }

    /**
     * Loads the ongoing bookings through GetOngoingBookingProcessor, which receives this view
     * model, the online-toggle flag and returnData.
     */
    fun getOngoingBooking(
        forOnlineToggle: Boolean = false, returnData: (List<BookingModel>) -> Unit
    ) {
        trackOrderData.isLoading.set(true)

        val auth: String? =
            preferenceFile.retrieveKey("auth")
        auth?.let {
            repository.makeCall(
                false,
                processor = GetOngoingBookingProcessor(
                    it,
                    this@HomeVM,
                    forOnlineToggle,
                    returnData
                ), refresh = true
            )
        }
    }

    /**
     * Loads a page of upcoming bookings, optionally for one date, around the current location
     * (0.0, 0.0 without a fix).
     */
    fun getUpcomingBookings(
        date: String? = null,
    ) {
        trackOrderData.isLoading.set(true)
        showFilters.set(false)
        ValidatorUtils.hideSoftKeyboard(AppController.context.get() as MainActivity)
        preferenceFile.retrieveKey("auth")?.let { auth ->
            repository.makeCall(false, processor = object :
                ApiProcessor<Response<BaseResponse<ArrayList<BookingModel>?, Any>>> {
                override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<BaseResponse<ArrayList<BookingModel>?, Any>> {
                    return retrofitApi.getBookings(
                        auth, 9, page, date = date,
                        latitude = currentLocationIs?.latitude ?: 0.0,
                        longitude = currentLocationIs?.longitude ?: 0.0
                    )
                }

                override fun onResponse(res: Response<BaseResponse<ArrayList<BookingModel>?, Any>>) {
                    val response = res.body()
                    trackOrderData.isLoading.set(false)

                    // Each response also refreshes the heat map from the current location.
                    currentLocationIs?.let {
                        pendingCoordinates(
                            it.latitude,
                            it.longitude,
                            UpcomingBookingsCallback(this@HomeVM)
                        )

                    }

                    response?.let {
                        // Every returned booking is marked upcoming before it reaches the list.
                        response.data?.onEach { booking ->
                            booking.upcoming = true
                        }
                        response.data?.let { list ->
                            if (page == 1) adapter.addItems(list = list) else adapter.appendItems(
                                list
                            )
                            isLast = page == response.pageCount

                            trackOrderData.noData.set(adapter.allItems.isEmpty())
                        }
                    }
                }

                override fun onError(message: String, responseCode: Int) {
                    super.onError(message, responseCode)
                    trackOrderData.isLoading.set(false)
                    // A failed page steps back. Example: page 3 fails → page is 2 again; page 1
                    // stays 1.
                    if (page > 1) page--
                }

            }, refresh = true)
        }
    }

    /**
     * Turns each booking's first address into a LatLng for the heat map, skipping addresses that
     * are null or have a zero latitude or longitude. Example: [77.5, 12.9] → LatLng(12.9, 77.5).
     */
    internal fun getLatLongList(list: List<PendingCoordinates>): ArrayList<LatLng> {
        val pickupLocations = ArrayList<LatLng>()
        list.onEach { booking ->
            booking.addresses?.let {
                // Coordinates are stored as [longitude, latitude]
                if (it[0] != null && it[0]!!.location.coordinates.isNotEmpty() && it[0]!!.location.coordinates[0] != 0.0 && it[0]!!.location.coordinates[1] != 0.0) {
                    pickupLocations.add(
                        LatLng(
                            it[0]!!.location.coordinates[1], it[0]!!.location.coordinates[0]
                        )
                    )
                }
            }
        }
        return pickupLocations
    }

    /**
     * Draws the heat map for the list in viewModelScope through addHeatMapTask.
     */
    fun addHeatMap(list: List<PendingCoordinates>) = viewModelScope.launch {
        addHeatMapTask(list, this@HomeVM)
    }

    /**
     * Fetches one booking by id and passes it, or null, to the callback through
     * GetBookingProcessor.
     */
    fun getBooking(bookingId: String, booking: (BookingModel?) -> Unit) {
        try {
            val auth: String? =
                preferenceFile.retrieveKey("auth")
            auth?.let {
                repository.makeCall(
                    false,
                    processor = GetBookingProcessor(
                        it, bookingId, booking
                    )
                )
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Sends an SOS with the position and optional address; no auth key is read here. org.json
     * drops the address key when it is null.
     */
    fun sosRequest(
        longitude: Double,
        latitude: Double,
        address: String? = null,
        callBack:(SosResponseModel?) -> Unit) {
        val jsonObject = JSONObject()
        jsonObject.put("longitude", longitude)
        jsonObject.put("latitude", latitude)
        jsonObject.put("address", address)
        viewModelScope.launch {
            repository.makeCall(
                false,
                processor = SosRequestProcessor(jsonObject,this@HomeVM)  {
                    callBack(it)
                }
            )

        }
    }

    /**
     * Loads the subscription through SubscriptionProcessor; refresh is passed on as the
     * repository's loader flag.
     */
    fun loadSubscriptionApi(refresh: Boolean = true) {
        viewModelScope.launch {
            val auth: String? =
                preferenceFile.retrieveKey("auth")
            auth?.let {
                repository.makeCall(
                    refresh, processor = SubscriptionProcessor(it, this@HomeVM)
                )
            }
        }
    }

    /** Takes the proof picture with the camera; Home's cameraResult hands it to [callback]. */
    private fun showSelectProofDialog(callback: IOnCallBack) {
        // Replaces any earlier callback, so only the latest request receives the picture.
        proofCallBack = callback
        openCamera()
    }

    /**
     * Appends one picture to the PICTURE proofs and stores the settings again.
     */
    private fun addProofImage(item: CreateLoadRegisterRequest.Proof.Picture) = editProofImages { it.add(item) }

    /**
     * Edits the PICTURE entry's attachedProof and stores the settings again, since each read of
     * AppController.globalSettings parses the stored ones anew.
     */
    private fun editProofImages(edit: (ArrayList<CreateLoadRegisterRequest.Proof.Picture>) -> Unit) {
        val settings = AppController.globalSettings ?: return
        // With no PICTURE entry, or a null attachedProof list, nothing is edited or stored.
        settings.deliveryTypeProof?.firstOrNull { it.option == "PICTURE" }?.attachedProof?.let(edit) ?: return
        preferenceFile.storeKey(globalSettingsData, gson.toJson(settings))
    }

    /**
     * Reports whether the camera may be used; when it may not and [showRationale] is set, the
     * permission is asked for again.
     */
    private fun requireCameraPermission(showRationale: Boolean, result: (Boolean) -> Unit) {
        // Without an Activity, result is never called.
        val activity = AppController.context.get() as? Activity ?: return
        val granted = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        // result reports the state before any request is answered, so the first tap after a denial
        // reports false even if the user then grants.
        if (!granted && showRationale) ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), 0)
        result(granted)
    }
}
