/*
 * Fragment that inflates the manage_services layout, binds it to ManageServicesBinding once its
 * view exists, and calls isLockDrawer(true) on the app-wide navListener when one is set.
 */
package com.torronix.views.manageservices

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import com.torronix.R
import com.torronix.databinding.ManageServicesBinding
import com.torronix.utils.AppController

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class ManageServices : Hilt_ManageServices(R.layout.manage_services) {

    private lateinit var binding : ManageServicesBinding

    override fun onViewCreated(view : View, savedInstanceState : Bundle?){

        super.onViewCreated(view, savedInstanceState)
        binding = ManageServicesBinding.bind(view)
        AppController.navListener?.isLockDrawer(true)
    }
}
