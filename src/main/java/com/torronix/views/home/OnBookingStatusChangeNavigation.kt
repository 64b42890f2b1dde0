/*
 * Navigates via action_home2_self on the listener's host; a null listener or host skips
 * navigation.
 */
package com.torronix.views.home

import com.torronix.R
import com.torronix.utils.AppController

object OnBookingStatusChangeNavigation : () -> Unit {

    override fun invoke() {
        AppController.navListener?.setNavHost()
            ?.navigate(R.id.action_home2_self)
    }
}
