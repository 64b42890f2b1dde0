/*
 * Binds the additional_info layout to its generated binding once the view exists, then passes true
 * to isLockDrawer on AppController.navListener, skipping that call when no listener is set.
 */
package com.torronix.views.additioninfo

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.torronix.R
import com.torronix.databinding.AdditionalInfoBinding
import com.torronix.utils.AppController
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class AdditionalInfo : Hilt_AdditionalInfo(R.layout.additional_info) {
    private lateinit var binding: AdditionalInfoBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = AdditionalInfoBinding.bind(view)
        AppController.navListener?.isLockDrawer(true)
    }
}
