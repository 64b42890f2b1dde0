/*
 * Drives the sign-up screen of MainActivity under Robolectric against StubBackend. The stub
 * supplies the stored settings and records each sign-up request. openSignUp resets the stub, may
 * store settings, builds the activity, pauses the choreographer and navigates to sign-up. fill
 * then sets the four fields, and signUp taps the button and returns the toast it raised. Each test
 * then reads the stub's signups array and the nav controller's destination and arguments.
 * openSignUp must run first, because it assigns activity, which every other helper reads.
 */
package com.torronix.signup

import android.os.Looper.getMainLooper
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.torronix.MainActivity
import com.torronix.R
import com.torronix.StubBackend
import com.torronix.StubBackend.waitFor
import com.torronix.pref.globalSettingsData
import com.torronix.pref.preferenceName
import com.torronix.views.signup.SignUpVM
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Sign-up, reached signed out as the app reaches it (sign-in, then sign-up), against the stub server.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {

    /**
     * The Robolectric application; openSignUp writes settings into its shared preferences before
     * the activity is built, and tests read their expected strings from its resources.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity

    /** Signed out (with the settings a former session stored), sign-up opened as sign-in opens it. */
    private fun openSignUp(settings: String? = null) {
        // Reset first, so settings and signups from an earlier test don't carry over into this
        // one.
        StubBackend.reset()
        // Written with commit, not apply, so the settings are on disk before the activity starts
        // and reads them; with null nothing is stored and whatever the reset left stays.
        settings?.let { app.getSharedPreferences(preferenceName, 0).edit().putString(globalSettingsData, it).commit() }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // BindingAdapters.setPicker writes new country strings on every bind, which rebinds the form
        // frame after frame; frames run only as the clock is advanced, so idling can end.
        ShadowChoreographer.setPaused(true)
        // Navigation comes after the pause, so the form's first binds already run under the paused
        // clock.
        nav().navigate(R.id.signUp)
        // One second of main-looper time lets the fragment transaction and first bind finish
        // before any field is filled.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * Looked up on each call from the current activity, so it still works after openSignUp builds
     * a new one.
     */
    private fun nav() = (activity.supportFragmentManager.findFragmentById(R.id.fragmentMain) as NavHostFragment).navController

    private fun fill(email: String, phone: String, password: String, confirm: String) {
        activity.findViewById<EditText>(R.id.etEmailId).setText(email)
        // The phone field is a TextInputLayout, so its text goes into the inner edit text; the
        // other three ids are EditTexts themselves.
        activity.findViewById<TextInputLayout>(R.id.etEmail).editText!!.setText(phone)
        activity.findViewById<EditText>(R.id.etPassword).setText(password)
        activity.findViewById<EditText>(R.id.etConfirmPassword).setText(confirm)
    }

    /** Taps Sign up a second after the last tap (the screen ignores quicker ones); the toast shown, if any. */
    private fun signUp(prepare: () -> Unit = {}): String? {
        // Idling first puts the tap past the screen's one-second guard; prepare runs after that
        // idle and just before the tap, so a change it makes is what the tap sees.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        prepare()
        // Cleared so a toast from an earlier tap isn't returned when this tap shows none.
        ShadowToast.reset()
        activity.findViewById<View>(R.id.btnSignUp).performClick()
        waitFor { true }
        // Null when the tap raised no toast.
        return ShadowToast.getTextOfLatestToast()?.toString()
    }

    /**
     * The newest entry of the stub's signups array; it throws on an empty array, so call it only
     * after a request reached the stub.
     */
    private fun lastSignUp() = StubBackend.state().getJSONArray("signups").let { it.getJSONObject(it.length() - 1) }

    @Test
    fun validInputWithConsentSendsOtpAndGoesOnToVerification() {
        // The stored settings list two sign-up CMS pages, each with a box to tick.
        val settings = StubBackend.state().getJSONObject("settings")
        (0 until 2).forEach { settings.getJSONArray("cms").getJSONObject(it).put("showCheckBox", true) }
        // Both CMS pages now show a box, and these settings are stored before the activity reads
        // them.
        openSignUp(settings.toString())

        // The email has no domain, so the format check fails before the phone "12ab" is ever
        // looked at.
        fill("new.driver@", "12ab", "Secret#Pass", "Secret#Pass")
        assertEquals(app.getString(R.string.valid_email), signUp())

        fill("new.driver@example.com", "9812345678", "Secret#Pass", "Secret#Pass")
        val rows = activity.findViewById<RecyclerView>(R.id.rvCMS)
        // Only the first box is ticked, so the tap is refused for the other page, which the
        // message names as Privacy.
        rows.getChildAt(0).findViewById<View>(R.id.ivCheckBox).performClick()
        assertEquals(app.getString(R.string.please_tick_cms, "Privacy"), signUp())
        // Neither refused tap sent a request.
        assertEquals(0, StubBackend.state().getJSONArray("signups").length())

        rows.getChildAt(1).findViewById<View>(R.id.ivCheckBox).performClick()
        // With both boxes ticked the tap goes through; its toast isn't checked, only where
        // navigation ends.
        signUp()
        waitFor { nav().currentDestination?.id == R.id.verifyOtp }
        val sent = lastSignUp()
        // The country code and role weren't typed by this test: they're what the form and screen
        // supply.
        assertEquals(listOf("new.driver@example.com", "9812345678", "+91", "driver"),
            listOf(sent["email"], sent["phone"], sent["countryCode"], sent["role"]))
        val args = nav().currentBackStackEntry!!.arguments!!
        // Every sign-up value, the password included, is passed on as arguments to the OTP screen,
        // with signUp set true.
        assertEquals(listOf(true, "new.driver@example.com", "9812345678", "Secret#Pass", "+91", "IN"),
            listOf(args.getBoolean("signUp"), args.getString("email"), args.getString("phone"),
                args.getString("password"), args.getString("countryCode"), args.getString("countryISOCode")))
    }

    @Test
    fun formRulesShowTheFirstFailureAndCountryCodeGetsOnePlus() {
        // No settings are stored here, so no CMS boxes stand in the way of these checks.
        openSignUp()
        // The rows are in the order the rules run, and each row passes every rule before its own.
        // Example: "a@b" isn't blank but fails the format check, so the blank phone and password
        // aren't reported. The toast always names only the first failure.
        listOf(
            arrayOf(" ", "x", "x", "x") to R.string.empty_email,
            arrayOf("a@b", "", "", "") to R.string.valid_email,
            arrayOf("a@b.co", " ", "", "") to R.string.empty_phone,
            arrayOf("a@b.co", "98123a5678", "", "") to R.string.valid_phone,
            arrayOf("a@b.co", "9812345678", "", "") to R.string.empty_password,
            arrayOf("a@b.co", "9812345678", "secret#pass", "secret#pass") to R.string.password_requires_1_special_char_1_uppercase_lowercase_atleast_8_characters,
            arrayOf("a@b.co", "9812345678", "Secret#Pass", "") to R.string.empty_confirm_password,
            arrayOf("a@b.co", "9812345678", "Secret#Pass", "Secret#Pas") to R.string.password_not_matched
        ).forEach { (form, message) ->
            fill(form[0], form[1], form[2], form[3])
            // The joined row is the assertion message, so a failure shows which form broke.
            assertEquals(form.joinToString(), app.getString(message), signUp())
        }
        // No refused form reached the stub.
        assertEquals(0, StubBackend.state().getJSONArray("signups").length())

        // Surrounding spaces don't count; a code without its "+" gets one, in the request and on to OTP.
        fill(" a@b.co ", "9812345678 ", "Secret#Pass", " Secret#Pass")
        // prepare reaches SignUpVM through the nav host's primary fragment and sets a code without
        // its plus after the idle, so the tap uses it.
        signUp { ViewModelProvider(activity.supportFragmentManager.findFragmentById(R.id.fragmentMain)!!
            .childFragmentManager.primaryNavigationFragment!!)[SignUpVM::class.java].signUpData.countryCode.set("965") }
        waitFor { nav().currentDestination?.id == R.id.verifyOtp }
        // Spaces around email, phone and confirmation were dropped, and "965" went out as "+965".
        assertEquals(listOf("a@b.co", "9812345678", "+965"), lastSignUp().let { listOf(it["email"], it["phone"], it["countryCode"]) })
        assertEquals("+965", nav().currentBackStackEntry!!.arguments!!.getString("countryCode"))
    }
}
