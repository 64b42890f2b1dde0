/*
 * Drives the wallet, subscription plans, payment options and payment web page from MainActivity's
 * side menu against StubBackend. start pushes global settings, signs in, sets a current location
 * and builds the activity. modes later pushes new payment modes and waits until the app has them,
 * so one test can move between the card screen, payment url and HTML form. Payment pages start for
 * a result: started returns the intent, form checks its HTML data, and receiveResult hands a
 * page's result back. Two shadows replace Robolectric's geocoder lookup and WebView.postUrl, so
 * the address and posted form can be checked.
 */
package com.torronix.wallet

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.torronix.MainActivity
import com.torronix.R
import com.torronix.StubBackend
import com.torronix.StubBackend.waitFor
import com.torronix.backgroundservice.currentLocationIs
import com.torronix.bottomsheet.CommonBottomSheet
import com.torronix.utils.AppController
import com.torronix.views.payment.PaymentOptions
import com.torronix.views.subscriptionplans.SubscriptionPlans
import com.torronix.views.wallet.Wallet
import com.torronix.views.wallet.WalletVM
import com.torronix.views.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView
import org.json.JSONObject
import java.net.URLDecoder
import java.time.Duration
import java.util.Locale

/**
 * Wallet, subscription plans, payment options and the payment web page, from MainActivity's side
 * menu against the stub server, whose payments stay unpaid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WalletPaymentsTest.PostingWebView::class, WalletPaymentsTest.CityGeocoder::class])
class WalletPaymentsTest {

    /** Knows one address (Robolectric's geocoder finds none). */
    @Implements(Geocoder::class)
    class CityGeocoder {
        /**
         * Returns the same one address for any location and maxResults, so the form's city and
         * first address line are known.
         */
        @Implementation
        protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int) =
            listOf(Address(Locale.US).apply { locality = "New Delhi"; setAddressLine(0, "Connaught Place") })
    }

    /** Records the form a WebView posts (Robolectric's WebView drops it). */
    @Implements(WebView::class)
    class PostingWebView : ShadowWebView() {
        @Implementation
        protected fun postUrl(url: String, postData: ByteArray) {
            // The body is decoded as UTF-8 and replaces any earlier post.
            posted = url to String(postData)
        }

        companion object {
            /**
             * Shared across instances and tests, so a test clears it before loading a page.
             */
            var posted: Pair<String, String>? = null
        }
    }

    private lateinit var activity: MainActivity
    private val main get() = shadowOf(activity)
    private val nav get() = (activity.supportFragmentManager.findFragmentById(R.id.fragmentMain) as NavHostFragment).navController
    /**
     * The prefix of every payment url the stub hands out.
     */
    private val payUrl get() = StubBackend.url + "stub/pay/"

    private fun start(settings: String = "{}") {
        StubBackend.reset()
        // Pushed before signIn and the activity, so these settings are in place when the app
        // loads.
        StubBackend.push("globalSettingsUpdate", settings)
        StubBackend.signIn(RuntimeEnvironment.getApplication())
        currentLocationIs = LatLng(28.6139, 77.2090)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Tests start only once payment modes are known, since the payment screens choose by them.
        waitFor { AppController.globalSettings?.paymentModes != null }
    }

    private fun modes(card: Int, url: Int, html: Int) {
        // Pushes only the three flags, then waits until all three match, so the next tap uses the
        // new modes.
        StubBackend.push("globalSettingsUpdate", """{"paymentModes":{"CARD":$card,"PAYMENT_URL":$url,"HTML_TYPE":$html}}""")
        waitFor { AppController.globalSettings?.paymentModes?.let { it.CARD == card && it.PAYMENT_URL == url && it.HTML_TYPE == html } == true }
    }

    /** A tap more than the screens' one-second guard after the last one. */
    private fun tap(view: View) {
        // Two seconds, more than the guard, so the tap is never dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        view.performClick()
    }

    private fun screen() = activity.supportFragmentManager.findFragmentById(R.id.fragmentMain)!!
        .childFragmentManager.primaryNavigationFragment

    /**
     * Waits for both the fragment type and its view, since the fragment can exist before its view
     * is created.
     */
    private inline fun <reified T> open(menuItem: Int): View {
        tap(activity.findViewById(menuItem))
        waitFor { screen() is T && screen()!!.view != null }
        return screen()!!.requireView()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun sheet(): View {
        // The sheet is shown after the tap; the last one in the list is taken as the newest.
        waitFor { activity.supportFragmentManager.fragments.any { it is CommonBottomSheet && it.view != null } }
        return activity.supportFragmentManager.fragments.last { it is CommonBottomSheet }.requireView()
    }

    private fun enter(sheet: View, amount: String) {
        sheet.findViewById<EditText>(R.id.etAmount).setText(amount)
        // btn submits the sheet with the entered amount.
        sheet.findViewById<View>(R.id.btn).performClick()
    }

    private fun started(): Intent {
        // Peeking doesn't use the intent up; the next call then takes it.
        waitFor { main.peekNextStartedActivityForResult() != null }
        return main.nextStartedActivityForResult.intent
    }

    /**
     * The holder is null if that position isn't laid out, hence the !!.
     */
    private fun row(list: View, position: Int) =
        (list as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * The gateway's fields in the order the form must carry them.
     */
    private val formFields = ("address_line_1 merchant_id merchant_key item_name address_line_2 amount api_key city " +
        "country currency description mode order_id return_url return_url_failure state udf1 udf2 udf3 udf4 udf5 " +
        "name email phone zip_code hash").split(" ")

    /** The HTML form handed to the web page, checked for the gateway's field order. */
    private fun form(intent: Intent): Map<String, String> {
        assertEquals(WebViewActivity::class.java.name, intent.component?.className)
        // Each pair splits at its first "=", and the value is URL-decoded; "amount=40" gives
        // amount to 40.
        val fields = intent.getStringExtra("paymentHtmlData")!!.split("&")
            .map { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        // Order is checked here, before toMap drops it.
        assertEquals(formFields, fields.map { it.first })
        return fields.toMap()
    }

    /** The stub's driver, whose login data the app stored, made [payment]. */
    private fun assertPaidByTheDriver(payment: JSONObject) {
        val driver = StubBackend.state().getJSONObject("loginData")
        // Id, email and phone of the payment are the stored driver's.
        assertEquals(listOf(driver["_id"], driver["email"], driver["phone"]), listOf(payment["userId"], payment["email"], payment["phone"]))
    }

    @Test
    fun walletShowsAmountsAndTransactionsOpenTheirBooking() {
        start()
        val wallet = open<Wallet>(R.id.tvWallet)
        // The balance is formatted with currency and two decimals.
        waitFor { wallet.text(R.id.tvAmount) == "INR 1250.50" }
        // No view shows the credit amount: WalletBinding binds none to it.
        assertEquals("INR  200.00", ViewModelProvider(screen()!!)[WalletVM::class.java].dataModel.creditAmount.get())
        // The hold line is hidden here, while the minimum balance line shows.
        assertEquals(View.GONE, wallet.findViewById<View>(R.id.tvHoldAmount).visibility)
        assertEquals("Minimum wallet balance: 100.00", wallet.text(R.id.tvCreditAmount))
        assertEquals(View.VISIBLE, wallet.findViewById<View>(R.id.tvCreditAmount).visibility)
        val list = wallet.findViewById<View>(R.id.rvWallet)
        waitFor { (list as RecyclerView).childCount == 2 }
        // The second row is a 500.00 entry whose tap doesn't navigate: the wallet stays.
        assertEquals("INR 500.00", row(list, 1).text(R.id.tvAmount))
        row(list, 1).performClick()
        assertEquals(R.id.wallet, nav.currentDestination?.id)
        assertEquals("Earning for booking #5006", row(list, 0).text(R.id.tvDescription))
        // The first row names a booking, and its tap opens that booking's completed screen with
        // its id.
        row(list, 0).performClick()
        waitFor { nav.currentDestination?.id == R.id.orderCompleted }
        assertEquals("bk_completed_today", nav.currentBackStackEntry?.arguments?.getString("id"))
    }

    @Test
    fun topUpOpensThePaymentUrlPage() {
        start()
        tap(open<Wallet>(R.id.tvWallet).findViewById(R.id.btnTopUp))
        // 250 entered: with the default modes a payment url page is started, and the stub records
        // a wallet payment.
        enter(sheet(), "250")
        val args = started().getBundleExtra("args")!!
        assertTrue(args.getString("url")!!.startsWith(payUrl))
        val payment = StubBackend.state().getJSONArray("payments").getJSONObject(0)
        assertEquals("wallet", payment.getString("kind"))
        assertEquals(250.0, payment.getDouble("amount"), 0.0)
        assertPaidByTheDriver(payment)
    }

    @Test
    fun payoutReachesTheServerAndTheWalletReloads() {
        start()
        val wallet = open<Wallet>(R.id.tvWallet)
        waitFor { wallet.text(R.id.tvAmount) == "INR 1250.50" }
        // Hidden on screen: WalletVM.isPayout, which shows the button, is set by nothing.
        tap(wallet.findViewById(R.id.btnPayout))
        // The same sheet as top-up, titled Payout.
        val sheet = sheet()
        assertEquals("Payout", sheet.text(R.id.tvTopUp))
        enter(sheet, "100")
        // 100 moves from the balance into processing: 1250.50 - 100 gives 1150.50.
        waitFor { wallet.text(R.id.tvHoldAmount) == "Funds in processing: INR 100.00" }
        assertEquals("INR 1150.50", wallet.text(R.id.tvAmount))
        assertEquals(100.0, StubBackend.state().getJSONArray("payouts").getJSONObject(0).getDouble("amount"), 0.0)
    }

    @Test
    fun rulesAmountChecksRefuseEmptyAndBelowOne() {
        start()
        val wallet = open<Wallet>(R.id.tvWallet)
        // Both sheets apply the same two amount rules.
        for (button in listOf(R.id.btnTopUp, R.id.btnPayout)) {
            tap(wallet.findViewById(button))
            val sheet = sheet()
            // An empty amount is refused first; then "0", which is below one.
            enter(sheet, "")
            assertEquals("Please enter an amount", ShadowToast.getTextOfLatestToast())
            enter(sheet, "0")
            assertEquals("Please enter an amount of at least 1", ShadowToast.getTextOfLatestToast())
            (activity.supportFragmentManager.fragments.last { it is CommonBottomSheet } as DialogFragment).dismiss()
            // Wait until the sheet is gone, so the next sheet() finds the new one.
            waitFor { activity.supportFragmentManager.fragments.none { it is CommonBottomSheet } }
        }
        // Neither refused amount started a page or reached the stub.
        assertNull(main.peekNextStartedActivityForResult())
        val state = StubBackend.state()
        assertEquals(0, state.getJSONArray("payments").length() + state.getJSONArray("payouts").length())
    }

    @Test
    fun rulesHeldFundsShowPositiveAndNoMinimumLineWithoutLimit() {
        // With a limit of 0 the minimum balance line is hidden.
        start("""{"driverWalletLimit":0}""")
        // A negative hold of -12.5 is shown as 12.50.
        StubBackend.call("POST", "stub/set", """{"wallet":{"walletAmount":5,"creditAmount":0,"holdAmount":-12.5,"transactions":[]}}""")
        val wallet = open<Wallet>(R.id.tvWallet)
        waitFor { wallet.text(R.id.tvHoldAmount) == "Funds in processing: INR 12.50" }
        assertEquals(View.VISIBLE, wallet.findViewById<View>(R.id.tvHoldAmount).visibility)
        assertEquals(View.GONE, wallet.findViewById<View>(R.id.tvCreditAmount).visibility)
    }

    @Test
    fun rulesWalletPaymentModeChoice() {
        // Only CARD on: the top-up goes to the card screen, passing from and the amount as text.
        start("""{"paymentModes":{"CARD":1,"PAYMENT_URL":0,"HTML_TYPE":0}}""")
        tap(open<Wallet>(R.id.tvWallet).findViewById(R.id.btnTopUp))
        enter(sheet(), "40")
        waitFor { nav.currentDestination?.id == R.id.addCard }
        assertEquals("wallet", nav.currentBackStackEntry?.arguments?.getString("from"))
        assertEquals("40", nav.currentBackStackEntry?.arguments?.getString("amount"))
        // Unlike the plans screen, the wallet takes the HTML form over the card screen.
        modes(1, 0, 1)
        // Popping back to the wallet makes the next top-up read the new modes.
        nav.popBackStack()
        waitFor { screen() is Wallet && screen()!!.view != null }
        tap(screen()!!.requireView().findViewById(R.id.btnTopUp))
        enter(sheet(), "40")
        // With HTML on, the amount and wallet tag (udf2) go into the form.
        val form = form(started())
        assertEquals("40", form["amount"])
        assertEquals("wallet", form["udf2"])
    }

    @Test
    fun subscriptionPlansPurchaseThroughThePaymentUrl() {
        start()
        val list = open<SubscriptionPlans>(R.id.tvSubscription).findViewById<View>(R.id.rvPlans)
        waitFor { (list as RecyclerView).childCount == 2 }
        assertEquals("Pro", row(list, 1).text(R.id.tvName))
        assertEquals("INR 499.00", row(list, 1).text(R.id.tvPrice))
        assertEquals(View.GONE, row(list, 1).findViewById<View>(R.id.tvPurchased).visibility)
        // The first plan is already purchased; Pro isn't.
        assertEquals(View.VISIBLE, row(list, 0).findViewById<View>(R.id.tvPurchased).visibility)
        // With the default modes, tapping Pro starts a payment url page and records a payment for
        // its membership.
        row(list, 1).performClick()
        val intent = started()
        val url = intent.getBundleExtra("args")!!.getString("url")!!
        assertTrue(url.startsWith(payUrl))
        val payment = StubBackend.state().getJSONArray("payments").getJSONObject(0)
        assertEquals("plan_pro", payment.getString("membershipId"))
        assertPaidByTheDriver(payment)
        // The page loads the payment url it was given.
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        assertEquals(url, shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        // The gateway's paid return, which the stub never gives.
        main.receiveResult(intent, Activity.RESULT_OK, null)
        // A paid return marks Pro as purchased.
        waitFor { row(list, 1).findViewById<View>(R.id.tvPurchased).visibility == View.VISIBLE }
        modes(1, 0, 0)
        // With Pro bought, tapping it leaves the app on the plans screen even with only the card
        // mode on.
        row(list, 1).performClick()
        assertEquals(R.id.subscriptionPlans, nav.currentDestination?.id)
    }

    @Test
    fun paymentOptionsShowCardAndPayByFormOrCard() {
        // CARD and HTML on lead to the payment options screen first.
        start("""{"paymentModes":{"CARD":1,"PAYMENT_URL":0,"HTML_TYPE":1}}""")
        val list = open<SubscriptionPlans>(R.id.tvSubscription).findViewById<View>(R.id.rvPlans)
        waitFor { (list as RecyclerView).childCount == 2 }
        row(list, 1).performClick()
        waitFor { screen() is PaymentOptions && screen()!!.view != null }
        // The options screen knows it was opened for a subscription.
        assertEquals("subscription", nav.currentBackStackEntry?.arguments?.getString("from"))
        val options = screen()!!.requireView()
        val card = options.findViewById<View>(R.id.rbCard)
        assertEquals(View.VISIBLE, card.visibility)
        card.performClick()
        options.findViewById<View>(R.id.btnPayment).performClick()
        val form = form(started())
        // The plan price goes into the form as a double's text, "499.0".
        assertEquals("499.0", form["amount"])
        // With HTML off, the same button goes to the card screen.
        modes(1, 0, 0)
        options.findViewById<View>(R.id.btnPayment).performClick()
        waitFor { nav.currentDestination?.id == R.id.addCard }
    }

    @Test
    fun paymentPagePostsTheFormAndReturnsItsResult() {
        start("""{"paymentModes":{"CARD":1,"PAYMENT_URL":1,"HTML_TYPE":1}}""")
        // Location is granted and simulated, so the form can carry an address.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(activity.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 28.6139; longitude = 77.209 })
        val list = open<SubscriptionPlans>(R.id.tvSubscription).findViewById<View>(R.id.rvPlans)
        waitFor { (list as RecyclerView).childCount == 2 }
        row(list, 1).performClick()
        val intent = started()
        val form = form(intent)
        assertEquals("plan_pro", form["udf3"])
        // The form carries the address found for the current location.
        assertEquals("New Delhi" to "Connaught Place", form["city"] to form["address_line_1"])
        // Cleared so the post read below is this page's.
        PostingWebView.posted = null
        var page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val postedTo = PostingWebView.posted!!.first
        assertTrue(postedTo.startsWith(payUrl))
        // The posted body is exactly the form data the intent carried.
        assertEquals(intent.getStringExtra("paymentHtmlData"), PostingWebView.posted!!.second)
        // Asks the page's WebViewClient whether it handles a url; true means the page handled it
        // itself.
        fun gatewayGoesTo(url: String): Boolean {
            val view = page.findViewById<WebView>(R.id.webView)
            @Suppress("DEPRECATION")
            return shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, url)
        }
        // A step under the posted url isn't handled, and the page stays open.
        assertFalse(gatewayGoesTo("$postedTo/step"))
        assertFalse(page.isFinishing)
        // The stub's gateway returns unpaid.
        assertTrue(gatewayGoesTo(form["return_url_failure"]!!))
        // The failure return url closes the page as canceled.
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).resultCode)
        main.receiveResult(intent, shadowOf(page).resultCode, null)
        waitFor { true }
        // Handed back, the canceled result leaves Pro unpurchased.
        assertEquals(View.GONE, row(list, 1).findViewById<View>(R.id.tvPurchased).visibility)
        // A paying gateway: its own success address, made by this test.
        page = Robolectric.buildActivity(WebViewActivity::class.java, Intent(intent)
            .putExtra("paymentWeb", """{"url":"$postedTo","payload":{"return_url":"$postedTo/paid"}}""")).setup().get()
        // A paymentWeb extra gives the gateway its own return url; going there closes the page
        // with RESULT_OK.
        assertTrue(gatewayGoesTo("$postedTo/paid"))
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        main.receiveResult(intent, shadowOf(page).resultCode, null)
        // That paid result marks Pro as purchased.
        waitFor { row(list, 1).findViewById<View>(R.id.tvPurchased).visibility == View.VISIBLE }
    }
}
