package com.torronix.interfaces

import androidx.navigation.NavController

/**
 * Implemented by the activity that holds the drawer and the nav host.
 */
interface NavigationListener {
    fun openDrawer()

    fun isLockDrawer(lock: Boolean)

    fun setNavHost(): NavController?
}
