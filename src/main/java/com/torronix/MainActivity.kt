package com.torronix

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.torronix.backgroundservice.LocationService
import com.torronix.databinding.ActivityMainBinding
import com.torronix.interfaces.NavigationListener
import com.torronix.sockethelper.SocketHelper
import com.torronix.utils.AppController
import com.torronix.views.home.Home
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

/**
 * Holds the nav host and the side menu (bound to [MainVM]), and starts the live updates for a
 * signed-in driver.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity(), NavigationListener {

    private val vm: MainVM by viewModels()
    private lateinit var binding: ActivityMainBinding

    /** The chosen language (AppController.selectedLanguage) is this activity's locale. */
    override fun attachBaseContext(newBase: Context) {
        val configuration = Configuration(newBase.resources.configuration)
        configuration.setLocale(Locale(AppController.selectedLanguage))
        super.attachBaseContext(newBase.createConfigurationContext(configuration))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        vm.navController = (supportFragmentManager.findFragmentById(R.id.fragmentMain) as NavHostFragment).navController
        binding.viewModel = vm
        vm.setData()
        AppController.navListener = this
        // Only a signed-in driver has a token; without one the app opens on sign-in, as logout does.
        if (AppController.authToken.isNotBlank()) {
            SocketHelper.initFreshSocket()
            startService(Intent(this, LocationService::class.java))
        } else {
            vm.navController.popBackStack(R.id.product_driver, true)
            vm.navController.navigate(R.id.signIn)
        }
        // A tapped notification opens its booking on Home.
        intent.getStringExtra("bookingId")?.let { id -> vm.getBooking(id) { home()?.viewModel?.setData(it) } }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The barcode asked for by Home's proof dialog.
        if (requestCode == 122 && resultCode == RESULT_OK) home()?.viewModel?.scannedCode = data?.getStringExtra("scannedCode")
    }

    private fun home() = supportFragmentManager.findFragmentById(R.id.fragmentMain)
        ?.childFragmentManager?.primaryNavigationFragment as? Home

    /**
     * Opens the side menu, or closes it when it is open.
     */
    override fun openDrawer() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) binding.drawerLayout.closeDrawer(GravityCompat.START)
        else binding.drawerLayout.openDrawer(GravityCompat.START)
    }

    override fun isLockDrawer(lock: Boolean) {
        binding.drawerLayout.setDrawerLockMode(if (lock) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    override fun setNavHost(): NavController = vm.navController
}
