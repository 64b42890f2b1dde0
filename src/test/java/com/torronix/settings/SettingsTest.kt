/*
 * Exercises the Settings screen from a running MainActivity. start() resets the stub and signs in
 * unless told not to, launches the activity, and waits for stored global settings and the home2
 * destination. tap() advances the main looper two seconds before each click and runs the queued
 * work after it. Each test opens Settings through its drawer item and then checks one area:
 * language choice and restart, referral sharing, account deletion, item navigation, items hidden
 * by settings, or the drawer lock on three destinations.
 */
package com.torronix.settings

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.fragment.NavHostFragment
import com.torronix.MainActivity
import com.torronix.R
import com.torronix.StubBackend
import com.torronix.datastore.LOGIN_DATA
import com.torronix.pref.globalSettingsData
import com.torronix.pref.languageKey
import com.torronix.pref.preferenceName
import com.torronix.pref.token
import com.torronix.utils.AppController
import com.torronix.views.changelanguage.ChangeLanguage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/** Settings and the screens that lock the drawer, from MainActivity against the stub server. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private lateinit var activity: MainActivity
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
    /**
     * Re-evaluated on every access, so it follows the activity from the latest start().
     */
    private val nav get() = (activity.supportFragmentManager.findFragmentById(R.id.fragmentMain) as NavHostFragment).navController
    private fun view(id: Int) = activity.findViewById<View>(id)
    /**
     * Reads the second child of the language row, the text that holds the current language's name.
     */
    private val language get() = ((view(R.id.tvChangeLanguage) as ViewGroup).getChildAt(1) as TextView).text.toString()

    /** Starts the app signed in, with the settings the socket brings stored. */
    private fun start(intent: Intent? = null, signIn: Boolean = true) {
        // A restart with signIn false keeps the stub state, the stored session and the stored
        // language.
        if (signIn) StubBackend.reset().also { StubBackend.signIn(app) }
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        StubBackend.waitFor { prefs.contains(globalSettingsData) && nav.currentDestination?.id == R.id.home2 }
    }

    private fun tap(v: View) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2))
        v.performClick()
        shadowOf(getMainLooper()).idle()
    }

    private fun openSettings() {
        tap(view(R.id.tvSettings))
        assertEquals(R.id.settings, nav.currentDestination?.id)
    }

    @Test
    fun chosenLanguageIsStoredTheAppRestartsAndSettingsShowsIt() {
        start()
        openSettings()
        assertEquals(View.VISIBLE, view(R.id.tvChangeLanguage).visibility)
        tap(view(R.id.tvChangeLanguage))
        // The language item starts ChangeLanguage for a result; the request intent is reused both
        // to build that activity and to hand its result back.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        val chooser = Robolectric.buildActivity(ChangeLanguage::class.java, request).setup().get()
        val radios = (0..1).map { (chooser.findViewById<ViewGroup>(R.id.rvLanguages).getChildAt(it) as ViewGroup).getChildAt(1) as RadioButton }
        // The first radio button, the current language, starts checked.
        assertEquals(listOf(true, false), radios.map { it.isChecked })
        tap(radios[1])
        assertTrue(chooser.isFinishing)
        // The chooser's result is delivered to MainActivity by hand through the shadow.
        shadowOf(activity).receiveResult(request, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        // Picking the second language stores ar, and the app then restarts into MainActivity.
        assertEquals("ar", prefs.getString(languageKey, null))
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        start(restart, signIn = false)
        assertArabic()
        openSettings()
        assertEquals(activity.getString(R.string.arabic), language)
        // A later start of the app reads the stored language back.
        AppController.selectedLanguage = "en"
        app.onCreate()
        start(signIn = false)
        assertArabic()
    }

    private fun assertArabic() {
        assertEquals("ar", activity.resources.configuration.locales[0].language)
        // Arabic must also switch the layout to right-to-left.
        assertEquals(View.LAYOUT_DIRECTION_RTL, activity.window.decorView.layoutDirection)
    }

    @Test
    fun referAFriendSharesALinkWithTheReferralCode() {
        start()
        openSettings()
        val refer = view(R.id.tvRefer) as TextView
        // The referral item must be visible and end with the referral code from the stub profile.
        assertTrue(refer.isShown && refer.text.endsWith("RAVI1001"))
        tap(refer)
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The share text is the stub's base url followed by the ReferId query.
        assertEquals(StubBackend.url + "?ReferId=RAVI1001", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun deleteAccountAsksCallsTheServerAndEndsTheSession() {
        start()
        openSettings()
        tap(view(R.id.tvDeleteAccount))
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StubBackend.waitFor { nav.currentDestination?.id == R.id.signIn }
        // accountDeleted in the stub state shows that the delete request reached the server.
        assertTrue(StubBackend.state().getBoolean("accountDeleted"))
        assertEquals("", prefs.getString(token, null))
        assertFalse(prefs.contains(LOGIN_DATA))
    }

    @Test
    fun itemsOpenTheirDestinationsAndTheVersionShows() {
        start()
        openSettings()
        // The version label ends with a space after the version name.
        assertEquals(activity.getString(R.string.version) + ": 2.0.5 ", (view(R.id.tvVersion) as TextView).text)
        mapOf(
            R.id.tvChangePassword to R.id.changePassword, R.id.tvNotifications to R.id.notification,
            R.id.tvContactUs to R.id.contactUs, R.id.tvDocuments to R.id.document
        ).forEach { (item, destination) ->
            tap(view(item))
            assertEquals(destination, nav.currentDestination?.id)
            // Popping back and idling returns to Settings so the next item can be tapped.
            nav.popBackStack()
            shadowOf(getMainLooper()).idle()
        }
    }

    /** The stored language's name (blank for an unmapped one); one language or referral off hides its item. */
    @Test
    fun languageShownForTheStoredValueAndItemsHiddenBySettings() {
        start()
        prefs.edit().putString(languageKey, "en").commit()
        openSettings()
        assertEquals(activity.getString(R.string.english), language)
        nav.popBackStack()
        // fr has no mapped name, so the label is expected to be blank.
        prefs.edit().putString(languageKey, "fr").commit()
        // A single supported language and referral switched off must hide the language item, its
        // vLang divider and the refer item.
        StubBackend.push("globalSettingsUpdate", """{"supportedLanguages":[{"locale":"en"}],"isReferralEnable":false}""")
        StubBackend.waitFor { prefs.getString(globalSettingsData, "")!!.contains("\"isReferralEnable\":false") }
        openSettings()
        assertEquals("", language)
        assertFalse(view(R.id.tvChangeLanguage).isShown || view(R.id.vLang).isShown || view(R.id.tvRefer).isShown)
    }

    @Test
    fun additionalInfoManageServicesAndManageSlotsLockTheDrawer() {
        start()
        val drawer = view(R.id.drawerLayout) as DrawerLayout
        listOf(R.id.additionalInfo, R.id.manageServices, R.id.manageSlots).forEach {
            // Unlocks first, so a locked result shows that the destination itself locked the
            // drawer.
            activity.isLockDrawer(false)
            nav.navigate(it)
            shadowOf(getMainLooper()).idle()
            assertEquals(it, nav.currentDestination?.id)
            assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START))
        }
    }
}
