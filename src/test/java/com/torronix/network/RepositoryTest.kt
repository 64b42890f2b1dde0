/*
 * Runs the app's repository, taken from the MainVM of a launched MainActivity, against StubBackend
 * and checks how results and errors reach an ApiProcessor. start resets the stub, signs in and
 * builds the activity. call then wraps a request lambda in an ApiProcessor, passes it to makeCall
 * and blocks in StubBackend.waitFor until a callback stores an outcome. A success is stored as the
 * raw Retrofit Response and an error as "code message", so tests compare against either form.
 */
package com.torronix.network

import android.content.Context
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.torronix.MainActivity
import com.torronix.MainVM
import com.torronix.R
import com.torronix.StubBackend
import com.torronix.datastore.LOGIN_DATA
import com.torronix.models.BaseResponse
import com.torronix.models.bookingmodel.BookingModel
import com.torronix.networkcalls.ApiProcessor
import com.torronix.networkcalls.RetrofitApi
import com.torronix.pref.preferenceName
import com.torronix.pref.token
import com.torronix.views.wallet.WalletResponse
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import retrofit2.Response

/** The app's Repository and ApiHandler (as Hilt gives them to MainVM) against the stub server. */
@RunWith(RobolectricTestRunner::class)
class RepositoryTest {

    /**
     * Sent as the auth argument of the requests here; the 401 test passes a different token to
     * getWallet instead.
     */
    private val auth = "stub-driver-token-1001"
    private lateinit var activity: MainActivity
    private lateinit var vm: MainVM

    /**
     * Must run before call, because vm is lateinit and only assigned here; reset comes before
     * signIn so the sign-in lands on fresh stub state.
     */
    private fun start() {
        StubBackend.reset()
        StubBackend.signIn(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        vm = ViewModelProvider(activity)[MainVM::class.java]
    }

    /** What the processor is handed for [request]: the response, or "code message" of an error. */
    private fun <T> call(request: suspend (RetrofitApi) -> T?): Any? {
        // Stays null until a callback runs, and waitFor polls on that, so an answer must be
        // non-null to end the wait.
        var outcome: Any? = null
        vm.repository.makeCall(false, object : ApiProcessor<T> {
            override suspend fun sendRequest(retrofitApi: RetrofitApi) = request(retrofitApi)
            override fun onResponse(res: T) {
                // When the callback runs off the main looper, a marker string is stored instead of
                // the result, so the casts and equality checks in the tests fail.
                outcome = if (Looper.myLooper() == Looper.getMainLooper()) res else "not on the main thread"
            }
            override fun onError(message: String, responseCode: Int) {
                outcome = "$responseCode $message"
            }
        })
        StubBackend.waitFor { outcome != null }
        return outcome
    }

    @Test
    fun resultsReachTheProcessorOnTheMainThread() {
        start()
        val booking = call { it.getBookingById(auth, "bk_ongoing_taxi") } as Response<*>
        assertEquals("bk_ongoing_taxi", ((booking.body() as BaseResponse<*, *>).data as BookingModel)._id)
        val wallet = call { it.getWallet(auth) } as Response<*>
        assertEquals(StubBackend.state().getJSONObject("wallet").getDouble("walletAmount"), (wallet.body() as WalletResponse).data?.walletAmount)
    }

    @Test
    fun errorsReachTheProcessorWithTheMessageOfTheirBody() {
        start()
        // A 404 reaches onError as "404 Booking not found", and the body's message is also shown
        // as a toast.
        assertEquals("404 Booking not found", call { it.getBookingById(auth, "bk_none") })
        assertEquals("Booking not found", ShadowToast.getTextOfLatestToast())
        // The lambda builds an error Response itself without touching the network, so only body
        // parsing is exercised: a top-level "error" field, then the first entry's message in an
        // "errors" array.
        fun failWith(body: String) = call { Response.error<Any>(422, body.toResponseBody()) }
        assertEquals("422 Plain error", failWith("""{"error":"Plain error"}"""))
        assertEquals("422 First of errors", failWith("""{"errors":[{"message":"First of errors"}]}"""))
        // A thrown exception gives code -1, and the message is read from the JSON in the
        // exception's text.
        assertEquals("-1 No route", call<Any> { throw IllegalStateException("""{"message":"No route"}""") })
    }

    @Test
    fun anUnauthorisedAnswerEndsTheSession() {
        start()
        // A 401 sets the stored token to an empty string and removes LOGIN_DATA; the move to
        // signIn happens later, hence the waitFor.
        assertEquals("401 Unauthorized", call { it.getWallet("expired-token") })
        val prefs = activity.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
        assertEquals("", prefs.getString(token, null))
        assertFalse(prefs.contains(LOGIN_DATA))
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentMain) as NavHostFragment
        StubBackend.waitFor { host.navController.currentDestination?.id == R.id.signIn }
    }
}
