/*
 * Fragment for the manage_slots layout that only binds its view to ManageSlotsBinding after
 * creation and calls isLockDrawer(true) on AppController's navListener if that listener is
 * present.
 */
package com.torronix.views.manageslots

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import com.torronix.R
import com.torronix.databinding.ManageSlotsBinding
import com.torronix.utils.AppController

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class ManageSlots : Hilt_ManageSlots(R.layout.manage_slots) {

    private lateinit var binding : ManageSlotsBinding

    override fun onViewCreated(view : View, savedInstanceState : Bundle?){

        super.onViewCreated(view, savedInstanceState)
        binding = ManageSlotsBinding.bind(view)
        AppController.navListener?.isLockDrawer(true)
    }
}
