/*
 * Checks the two first screens of MainActivity against the stub server. With a stored session it
 * settles on Home showing the driver; without one it settles on sign-in as the only back stack
 * entry. Each test resets the server first and waits by pumping the main looper through
 * StubBackend.waitFor.
 */
package com.torronix

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.torronix.views.home.Home
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start, as the README's start command runs it: the stub server, then AppController and
 * MainActivity for the stub's signed-in driver; the first screen is saved as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun opensOnHomeForTheSignedInDriver() {
        StubBackend.reset()
        // Must run before buildActivity, so the token and login data are already in preferences
        // when MainActivity starts.
        StubBackend.signIn(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentMain) as NavHostFragment
        StubBackend.waitFor { host.childFragmentManager.primaryNavigationFragment is Home }
        // Matches case-insensitively; each wait polls for up to ten seconds before it fails.
        StubBackend.waitFor { texts(activity.window.decorView).any { it.contains("Ravi", true) } }
        assertTrue(texts(activity.window.decorView).any { it.contains("1001") })

        val root = activity.window.decorView
        // Bitmap.createBitmap throws on a zero size, so an unmeasured decor view still gets a 1×1
        // bitmap.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and the target directory has to exist or
        // opening the stream throws.
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun opensOnSignInWithoutAToken() {
        StubBackend.reset()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentMain) as NavHostFragment
        // Idles the main looper once, so the start's posted work has run before the checks.
        StubBackend.waitFor { true }
        assertEquals(R.id.signIn, host.navController.currentDestination?.id)
        // Sign-in is the root of the back stack, with nothing behind it.
        assertNull(host.navController.previousBackStackEntry)
        assertTrue(host.childFragmentManager.fragments.none { it is Home })
    }

    /**
     * Collects text depth-first from every TextView, hidden ones included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
