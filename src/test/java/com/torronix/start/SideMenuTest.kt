/*
 * Drives MainActivity's side menu with a driver signed in to StubBackend. start resets the stub,
 * signs in and lets a test edit stored preferences with the stub's state at hand. It then builds
 * the activity and waits for home2. tap idles a second before each click so the menu's quick-tap
 * guard doesn't drop it, and at names where navigation is by resource entry name. webPage checks
 * the intent that starts WebViewActivity; the logout test reads the stub's token list and the
 * stored token.
 */
package com.torronix.start

import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.torronix.MainActivity
import com.torronix.R
import com.torronix.StubBackend
import com.torronix.datastore.LOGIN_DATA
import com.torronix.pref.globalSettingsData
import com.torronix.pref.preferenceName
import com.torronix.pref.token
import com.torronix.views.webview.WebViewActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The side menu of MainActivity (MainVM) against the stub server. */
@RunWith(RobolectricTestRunner::class)
class SideMenuTest {

    private lateinit var activity: MainActivity
    /**
     * A getter, so it can be used before the activity exists, as start does.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
    private val nav get() = (activity.supportFragmentManager.findFragmentById(R.id.fragmentMain) as NavHostFragment).navController
    /**
     * The entry name of the current destination id, such as "myOrders", so tests compare readable
     * names.
     */
    private val at get() = activity.resources.getResourceEntryName(nav.currentDestination!!.id)

    /** Starts the app signed in; [stored] edits what earlier runs left stored, given the stub's state. */
    private fun start(stored: SharedPreferences.Editor.(JSONObject) -> Unit = {}) {
        StubBackend.reset()
        StubBackend.signIn(RuntimeEnvironment.getApplication())
        // Run after signIn and committed before the activity is built, so the app starts with
        // these edits.
        prefs.edit().apply { stored(StubBackend.state()) }.commit()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StubBackend.waitFor { nav.currentDestination?.id == R.id.home2 }
    }

    /** A tap a second or more after the one before, as a user taps. */
    private fun tap(view: View) {
        // A second of main-looper time first puts the tap past the guard; the idle after it runs
        // what the click queued.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        shadowOf(getMainLooper()).idle()
    }

    private fun tap(id: Int) = tap(activity.findViewById<View>(id))

    /**
     * The view itself first, then each child's subtree depth-first.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun texts(view: View) = views(view).filterIsInstance<TextView>().map { it.text.toString() }

    /** The url and title of the web page that [open] starts. */
    private fun webPage(open: () -> Unit): Pair<String?, String?> {
        // Cleared so the next started activity is the one [open] starts.
        shadowOf(activity).clearNextStartedActivities()
        open()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component?.className)
        return intent.getStringExtra("url") to intent.getStringExtra("title")
    }

    private fun cmsLink(title: String): View {
        // Waits until a link with that exact title is on screen, since the CMS list may appear
        // after start returns.
        StubBackend.waitFor { views(activity.window.decorView).any { it.id == R.id.tvLink && (it as TextView).text == title } }
        return views(activity.window.decorView).first { it.id == R.id.tvLink && (it as TextView).text == title }
    }

    @Test
    fun eachMenuItemOpensItsDestination() {
        start()
        // Each item is tapped from where the previous one left off; tvHome comes last and returns
        // to home.
        listOf(
            R.id.tvBookings to "myOrders", R.id.tvWallet to "wallet", R.id.tvVehicles to "vehicles",
            R.id.tvSettings to "settings", R.id.tvSubscription to "subscriptionPlans", R.id.tvRating to "rating",
            R.id.tvEarning to "earning", R.id.tvPayout to "payout", R.id.tvNotifications to "notification",
            R.id.llHeader to "profile", R.id.tvBankDetails to "bankDetails", R.id.tvHome to "home2"
        ).forEach { (item, destination) ->
            tap(item)
            assertEquals(destination, at)
            if (destination == "bankDetails") {
                val args = nav.currentBackStackEntry!!.arguments!!
                // Bank details get the stored driver token as Auth and sideMenu as from.
                assertEquals("stub-driver-token-1001" to "sideMenu", args.getString("Auth") to args.getString("from"))
            }
        }
    }

    @Test
    fun aSecondTapWithinASecondIsIgnoredAndHomeIsNotStackedOnItself() {
        start()
        tap(R.id.tvHome)
        // Home tapped while at home pushes nothing, so nothing is behind it.
        assertNull(nav.previousBackStackEntry)
        tap(R.id.tvBookings)
        // A bare click right after the bookings tap is within a second, so it's dropped and
        // bookings stays.
        activity.findViewById<View>(R.id.tvRating).performClick()
        assertEquals("myOrders", at)
        // The same item through tap, a second later, is taken.
        tap(R.id.tvRating)
        assertEquals("rating", at)
    }

    @Test
    fun theHeaderCapitalisesOnlyTheFirstLetterOfEachName() {
        start { putString(LOGIN_DATA, it.getJSONObject("loginData").put("firstName", "mcLeod").put("lastName", "o'neil").toString()) }
        // Only the first letter of each name is raised and the rest kept, so the letter after an
        // apostrophe stays lowercase; the number is shown after "#".
        assertEquals(listOf("McLeod O'neil", "#1001"), texts(activity.findViewById(R.id.llHeader)))
    }

    @Test
    fun cmsItemsAndFaqOpenTheirWebPages() {
        start { putString(globalSettingsData, it.getJSONObject("settings").toString()) }
        // Trailing slash dropped so the expected urls join cleanly.
        val base = StubBackend.url.trimEnd('/')
        // Pages are built on the stored CMS url: the CMS page adds its title after cms, and FAQ
        // uses the faq path.
        assertEquals("$base/web/cms/Privacy/torronix-stub" to "Privacy", webPage { tap(cmsLink("Privacy")) })
        assertEquals("$base/web/faq/torronix-stub" to "FAQ's", webPage { tap(R.id.faq) })
    }

    @Test
    fun blankCmsAndDispatcherUrlsFallBackToTheDefaultHosts() {
        start {
            // Blank urls are set both on the stub and in the stored settings, so the app sees them
            // from either source.
            val settings = it.getJSONObject("settings").put("cmsUrl", " ").put("dispatcherURL", "")
            StubBackend.call("POST", "stub/set", JSONObject().put("settings", settings).toString())
            putString(globalSettingsData, settings.toString())
        }
        // A url of spaces and an empty url are both treated as missing: the CMS page falls back to
        // one fixed host, the FAQ to the dispatcher's.
        assertEquals("https://delivery.quick-works.com/web/cms/Terms/torronix-stub" to "Terms", webPage { tap(cmsLink("Terms")) })
        assertEquals("https://dispatcher.quick-works.com/web/faq/torronix-stub" to "FAQ's", webPage { tap(R.id.faq) })
    }

    @Test
    fun logoutAsksThenEndsTheSessionOnlyWithAStoredToken() {
        start()
        // The stored token is removed after start, so the app is running but has no token to send.
        prefs.edit().remove(token).commit()
        tap(R.id.tvLogout)
        val noToken = ShadowAlertDialog.getLatestAlertDialog()
        noToken.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(getMainLooper()).idle()
        // No new dialog appeared after confirming, so no progress was shown and no request went
        // out; the app stays on home.
        assertSame("no request, so no progress", noToken, ShadowDialog.getLatestDialog())
        assertEquals("home2", at)

        // Signs in again to store a token.
        StubBackend.signIn(activity)
        tap(R.id.tvLogout)
        val ask = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(activity.getString(R.string.are_your_sure_want_to_logout), shadowOf(ask).message)
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StubBackend.waitFor { nav.currentDestination?.id == R.id.signIn }
        // The stub no longer holds the driver's token, and the stored one is empty.
        assertFalse(StubBackend.state().getJSONArray("tokens").toString().contains("stub-driver-token-1001"))
        assertTrue(prefs.getString(token, "").isNullOrEmpty())
    }
}
