/*
 * Drives the app's side navigation drawer: it lists the sidebar CMS pages, routes menu taps to
 * navigation destinations, fills the header with the signed-in user's name, image and number, and
 * starts logout and single-booking calls through Repository. navController is lateinit, so the
 * host must assign it before any menu tap or CMS item tap reaches this view model. Taps enter
 * through onClick, which is debounced. Logout runs from onClick to showLogout, then a confirm
 * dialog, then hitLogoutApi.
 */
package com.torronix

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import com.torronix.datastore.DataStoreUtil
import com.torronix.datastore.LOGIN_DATA
import com.torronix.models.CMS
import com.torronix.models.bookingmodel.BookingModel
import com.torronix.models.logindata.LoginData
import com.torronix.networkcalls.Repository
import com.torronix.networkcalls.RetrofitApi
import com.torronix.pref.PreferenceFile
import com.torronix.recycleradapter.RecyclerAdapter
import com.torronix.utils.AppController
import com.torronix.utils.showConfirmDialog
import com.torronix.views.home.GetBookingProcessor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MainVM @Inject constructor(
    val repository: Repository,
    val dataStore: DataStoreUtil,
    val preferenceFile: PreferenceFile,
    val retrofitApi: RetrofitApi
) : ViewModel() {

    /**
     * Must be assigned before onClick or a CMS item tap runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController
    var userName = ObservableField("")
    var userImage = ObservableField("")
    var driverId = ObservableField("")
    /**
     * Time of the last accepted tap in elapsedRealtime milliseconds, used only by the debounce in
     * onClick.
     */
    private var mLastClickTime: Long = 0
    val recyclerAdapter = RecyclerAdapter<CMS>(R.layout.item_cms)

    init {
        // Only taps on tvLink are handled; taps on any other view in a CMS row do nothing.
        recyclerAdapter.setOnItemClick { v, position, _ ->
            val item = recyclerAdapter.getItemAt(position)
            when (v.id) {
                R.id.tvLink -> {
                    AppController.navListener?.openDrawer()
                    val bundle = Bundle()
                    // The URL is the base, then the title, "/" and appId, with no separator added
                    // after the base, so a configured cmsUrl needs its own trailing slash. For
                    // example, title "terms" with appId 5 gives base + "terms/5".
                    bundle.putString(
                        "url",
                        (AppController.globalSettings?.cmsUrl.takeIf { !it.isNullOrBlank() }
                            ?: "https://delivery.quick-works.com/web/cms/") + item.cmsTitle + "/" + AppController.appId
                    )
                    bundle.putString("title", item.cmsTitle)
                    navController.navigate(R.id.webView2, bundle)
                }
            }
        }
        // Only the CMS pages meant for the side menu are listed
        val list =
            AppController.globalSettings?.cms?.filter { it.showType?.contains("SIDEBAR") == true }
                ?: listOf()
        // filter keeps the same instances, so this also changes the CMS objects held in
        // globalSettings.
        list.forEach {
            it.showCheckBox = false
        }
        // The list is empty when globalSettings or its cms list is null, so the adapter then stays
        // empty.
        recyclerAdapter.addItems(list)

    }

    fun onClick(v: View) {
        // Debounce: a tap within 1000 ms of the last accepted one is dropped. With the last tap at
        // 5000, a tap at 5800 is ignored, but a tap at 6000 passes because 1000 is not less than
        // 1000.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        // Runs for every accepted tap before routing, including ids that match no branch below.
        AppController.navListener?.openDrawer()
        when (v.id) {
            R.id.ivHome, R.id.tvHome, R.id.tvHome2 -> {
                // Skips the navigation when home is already showing, so a second copy of it is not
                // pushed.
                if (navController.currentDestination?.id != R.id.home2)
                    navController.navigate(R.id.home2)
            }

            R.id.ivBookings, R.id.tvBookings, R.id.tvBookings2 -> navController.navigate(R.id.myOrders)
            R.id.ivWallet, R.id.tvWallet, R.id.tvWallet2 -> navController.navigate(R.id.wallet)
            R.id.ivVehicles, R.id.llVehicles, R.id.tvVehicles -> navController.navigate(R.id.vehicles)
            R.id.ivRating, R.id.tvRating, R.id.tvRating2 -> navController.navigate(R.id.rating)
            R.id.ivEarning, R.id.tvEarning, R.id.tvEarning2 -> navController.navigate(R.id.earning)
            R.id.ivPayout, R.id.tvPayout, R.id.tvPayout2 -> navController.navigate(R.id.payout)
            R.id.ivNotifications, R.id.tvNotifications, R.id.tvNotifications2 -> navController.navigate(
                R.id.notification
            )

            R.id.ivSettings, R.id.tvSettings, R.id.tvSettings2 -> navController.navigate(R.id.settings)
            R.id.llHeader -> navController.navigate(R.id.profile)
            R.id.ivBankDetails, R.id.llBankDetails, R.id.tvBankDetails -> {
                val bundle = Bundle()
                // The bank details screen gets the auth token and the origin "sideMenu" as
                // arguments.
                bundle.putString("Auth", AppController.authToken)
                bundle.putString("from", "sideMenu")
                navController.navigate(R.id.bankDetails, bundle)
            }

            R.id.faq -> {
                AppController.navListener?.openDrawer()
                val bundle= Bundle()
                // The FAQ URL is dispatcherURL when it is not blank, otherwise the default host,
                // followed by "/web/faq/" and appId.
                bundle.putString("url",
                    (AppController.globalSettings?.dispatcherURL.takeIf { it.isNullOrBlank().not() }?:"https://dispatcher.quick-works.com") + "/web/faq/" + AppController.appId
                )
                bundle.putString("title","FAQ's")
                navController.navigate(R.id.webView2,bundle)
            }


            R.id.ivLogout, R.id.tvLogout, R.id.tvLogout2 -> {
                showLogout(v)
            }

            R.id.ivSubscription, R.id.tvSubscription, R.id.tvSubscriptions -> {
                navController.navigate(R.id.subscriptionPlans)
            }
        }
    }

    private fun showLogout(v: View) {
        v.context.showConfirmDialog(
            title = v.context.getString(R.string.are_your_sure_want_to_logout),
            clickListener = { yes ->
                if (yes) {
                    // Logout proceeds only on a "yes" answer and only when an "auth" key is
                    // stored; otherwise nothing happens.
                    preferenceFile.retrieveKey("auth")?.let { hitLogoutApi(it) }
                }
            }
        )
    }

    private fun hitLogoutApi(auth: String) {
        // Passes this view model to the processor together with the token.
        repository.makeCall(true, HitLogoutApiProcessor(auth, this))
    }

    fun setData() {
        // When the stored object is null, userName becomes empty, userImage becomes the string
        // "null" and driverId becomes "#0".
        dataStore.readObject(LOGIN_DATA, LoginData::class.java) {
            AppController.loginData = it
            var firstName = it?.firstName
            firstName = if (!firstName.isNullOrEmpty()) {
                // Only the first character is upper-cased, so "john" becomes "John" and the rest
                // stays unchanged.
                firstName[0].uppercase() + firstName.substring(1)
            } else firstName

            var lastName = it?.lastName
            lastName = if (!lastName.isNullOrEmpty()) {
                lastName[0].uppercase() + lastName.substring(1)
            } else lastName

            // trim drops the joining space when one part is missing. First name "John" with last
            // name null gives "John".
            userName.set("${firstName ?: ""} ${lastName ?: ""}".trim())
            userImage.set(it?.image.toString())
            driverId.set("#" + (it?.driverNo ?: 0))
        }
    }

    /**
     * The booking callback is handed to GetBookingProcessor. No call is made without a stored
     * "auth" token, and exceptions thrown while starting the call are only printed.
     */
    fun getBooking(bookingId: String, booking: (BookingModel) -> Unit) {
        try {
            preferenceFile.retrieveKey("auth")?.let {
                GetBookingProcessor(it, bookingId, booking).apply {
                    repository.makeCall(
                        false,
                        this
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
