package com.torronix.views.home

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.ncorti.slidetoact.SlideToActView
import com.torronix.R
import com.torronix.backgroundservice.currentLocationIs
import com.torronix.databinding.DigitalSignBinding
import com.torronix.datastore.DataStoreUtil
import com.torronix.datastore.LOGIN_DATA
import com.torronix.models.PendingCoordinates
import com.torronix.models.TrackOrderData
import com.torronix.models.bookingmodel.BookingModel
import com.torronix.models.bookingmodel.Content
import com.torronix.models.logindata.LoginData
import com.torronix.networkcalls.Repository
import com.torronix.networkcalls.RetrofitApi
import com.torronix.pref.PreferenceFile
import com.torronix.recycleradapter.DummyModel
import com.torronix.recycleradapter.RecyclerAdapter
import com.torronix.utils.AppController
import com.torronix.utils.acceptBooking
import com.torronix.utils.callMasking
import com.torronix.utils.getNumberAndCountryCode
import com.torronix.utils.navigateBack
import com.torronix.utils.navigateWithId
import com.torronix.utils.openDialPad
import com.torronix.utils.openViewLink
import com.torronix.utils.rejectBooking
import com.torronix.utils.showToast
import com.torronix.views.subscription.SubscriptionModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import javax.inject.Inject

@HiltViewModel
class HomeVM @Inject constructor(
    val repository: Repository,
    val dataStore: DataStoreUtil,
    val preferenceFile: PreferenceFile,
    private val retrofitApi: RetrofitApi,
    val gson: Gson
) : ViewModel() {

    private val LOCATION_DISTANCE = 100
    private val OUTER_LOCATION_DISTANCE = 1000
    var pendingCoordinatesAre: List<PendingCoordinates>? = null
    val isOnline: ObservableField<Boolean> = ObservableField(true)
    var home: Home? = null
    private var mLastClickTime: Long = 0
    var otp: String = ""
    var deliveryProof: String = ""
    var isLoading = false
    private var digitalBinding: DigitalSignBinding? = null
    var eSignDialog: Dialog? = null
    var addMoreTripDialog: Dialog? = null
    var eSignAndProofDialog: Dialog? = null
    var mMap: GoogleMap? = null
    val addressName = ObservableField("")
    var distance: String? = null
    var locationToFetch: LatLng? = null
    var bookingStarted: LatLng? = null
    var isLast: Boolean = false
    private var completedByMe: Boolean = false
    var routePlanDialog: Dialog? = null
    val showFilters = ObservableField(false)
    var popupDialog: Dialog? = null
    var popupDialog2: Dialog? = null
    var priceHigh: Boolean? = null
    private var contentCheckListType: String? = null
    var isShowingPopup: Boolean = false
    /**
     * This is read once at construction and is true only when navigateOn holds at least one
     * non-blank entry; null settings give false.
     */
    val isNavigateOn = ObservableField(
        AppController.globalSettings?.navigateOn?.filter { it.isNotBlank() }
            ?.isNotEmpty() == true
    )
    private val statusList: ArrayList<DummyModel> by lazy { ArrayList<DummyModel>() }
    val adapter: RecyclerAdapter<BookingModel> by lazy { RecyclerAdapter<BookingModel>(R.layout.item_booking) }
    val adapterStatus: RecyclerAdapter<DummyModel> by lazy { RecyclerAdapter<DummyModel>(R.layout.item_status) }
    val adapterContent: RecyclerAdapter<Content> by lazy { RecyclerAdapter<Content>(R.layout.item_content) }
    val oldDesign = ObservableBoolean(false)
    val tripText: ObservableField<String> = ObservableField("Best Trip")
    var subscriptionList = MutableLiveData<SubscriptionModel>()
    val acceptBooking: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    var page = 1
    var totalPages = 1
    val noData: ObservableField<Boolean> by lazy { ObservableField(false) }
    val noShimmerAllowed = ObservableField(false)
    val isDataLoaded: ObservableField<Boolean> by lazy { ObservableField(false) }

    private val adapterClick = RecyclerAdapter.OnItemClick { view: View, i: Int, _ ->
        when (view.id) {
            R.id.llFull -> {
                // Navigation happens only when trackOrder is explicitly false; a null value leaves
                // the row inert like true does.
                if (trackOrderData.trackOrder.get() == false) {
                    navigateWithId(
                        view,
                        R.id.action_home2_to_orderDetails,
                        Bundle().apply {
                            // "accept" is always the inverse of "pickup", since both come from the
                            // same gotoLocation flag.
                            putBoolean(
                                "accept",
                                !adapter.getItemAt(i).gotoLocation
                            )
                            putString("booking", gson.toJson(adapter.getItemAt(i)))
                            putBoolean("pickup", adapter.getItemAt(i).gotoLocation)
                        })
                }

            }

            R.id.tvReject -> {
                // A missing id is sent as an empty string, and a missing isHomeService counts as
                // false.
                rejectBooking(
                    repository,
                    preferenceFile,
                    adapter.getItemAt(i)._id ?: "",
                    adapter.getItemAt(i).isHomeService ?: false
                ) {
                    // Only the tapped row is redrawn once the rejection callback fires.
                    adapter.notifyItemChanged(i)
                }

            }

            R.id.tvAccept -> {
                // The location is captured when the button is tapped, before the accept request
                // returns, so bookingStarted reflects where the driver was at that moment.
                bookingStarted = currentLocationIs
                acceptBooking(
                    repository,
                    preferenceFile,
                    adapter.getItemAt(i)._id ?: ""
                ) {
                    // Accepting ends in the same setData call as tvGotoLocation, reading the item
                    // again at the same index.
                    setData(adapter.getItemAt(i), false)
                }
            }

            R.id.ivBack -> {
                navigateBack(view)
            }

            R.id.tvRoutePlan -> {
                routePlan(adapter.getItemAt(i))
            }

            R.id.tvGotoLocation -> {
                setData(adapter.getItemAt(i), false)

            }

        }
    }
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

                    getNumberAndCountryCode(view.context, content.description) { code, number ->
                        val auth = preferenceFile.retrieveKey("auth")
                        // Without a stored "auth" key the masked call is never placed and nothing
                        // is shown to the user.
                        if (auth != null) {
                            callMasking(
                                repository,
                                auth,
                                trackOrderData.data?._id ?: "", number, code
                            )
                        }
                    }

                } else {
                    // runCatching keeps a failed dialer launch from crashing and turns it into an
                    // error toast.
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
     * The click lambdas above read this field only when a click happens, after construction, so
     * declaring it later in the class is fine.
     */
    val trackOrderData = TrackOrderData()
    val latestSliderListener = SlideToActView.OnSlideCompleteListener { view ->
        changeStatuses(view)
        // The slider is reset after every completed slide so it can be used again for the next
        // status change.
        view.resetSlider()
    }

    /**
     * This block must stay below adapterClick, adapterContentClick and trackOrderData, because
     * Kotlin runs initializers in declaration order and those fields would still be null here if
     * it moved above them.
     */
    init {
        dataStore.readObject(LOGIN_DATA, LoginData::class.java) { }
        adapter.setOnItemClick(adapterClick)
        adapterContent.setOnItemClick(adapterContentClick)
    }
}
