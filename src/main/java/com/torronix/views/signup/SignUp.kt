/*
 * A sign-up fragment that binds its layout to SignUpVM and locks the navigation drawer while it is
 * shown.
 */
package com.torronix.views.signup

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.torronix.R
import com.torronix.databinding.SignUpBinding
import com.torronix.utils.AppController
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class SignUp : Hilt_SignUp(R.layout.sign_up) {

    private val viewModel: SignUpVM by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is not kept; only its viewModel is set.
        SignUpBinding.bind(view).viewModel = viewModel
        // When navListener is null, the call is skipped.
        AppController.navListener?.isLockDrawer(true)
    }
}
