/*
 * Runs the settings screen as a Hilt-injected fragment that binds its layout to SettingsVM and
 * gives that view model the activity's navigation controller. The language option appears only
 * when the global settings list more than one supported language. Choosing it opens ChangeLanguage
 * for a result. On an OK result, the chosen language is saved in AppController and PreferenceFile,
 * and MainActivity is started again. The referral row's flag comes from the global settings, and
 * the navigation drawer is locked whenever the screen resumes.
 */
package com.torronix.views.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import com.torronix.MainActivity
import com.torronix.R
import com.torronix.databinding.SettingsBinding
import com.torronix.pref.PreferenceFile
import com.torronix.utils.AppController
import com.torronix.views.changelanguage.ChangeLanguage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class Settings : Hilt_Settings(R.layout.settings) {

    @Inject
    lateinit var preferenceFile: PreferenceFile

    private val viewModel: SettingsVM by viewModels()

    private lateinit var binding: SettingsBinding

    /**
     * The launcher is registered while the fragment is being constructed, before it starts, as the
     * result API requires. If the result has no "selectedLanguage" extra, "en" is used.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                AppController.selectedLanguage = data?.getStringExtra("selectedLanguage") ?: "en"
                preferenceFile.storeLang(AppController.selectedLanguage)
                startActivity(
                    Intent(requireContext(), MainActivity::class.java)
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SettingsBinding.bind(view)
        binding.viewModel = viewModel
        // SettingsVM needs this controller before any delete-account callback navigates, because
        // its lateinit field would throw if it were still unset.
        viewModel.navController = requireActivity().findNavController(R.id.fragmentMain)
        // The label and its divider share one rule. A missing list or one with 0 or 1 entries
        // hides both; two languages give size 2 > 1, so both are shown.
        binding.tvChangeLanguage.isVisible =
            (AppController.globalSettings?.supportedLanguages?.size ?: 0) > 1
        binding.vLang.isVisible =
            (AppController.globalSettings?.supportedLanguages?.size ?: 0) > 1
        binding.tvChangeLanguage.setOnClickListener {
            resultLauncher.launch(
                Intent(requireContext(), ChangeLanguage::class.java).putExtra("source", "SETTING")
            )
            // Called right after launch so the enter and exit animations apply to the
            // ChangeLanguage transition.
            requireActivity().overridePendingTransition(
                R.anim.enter,
                R.anim.exit
            )
        }
        // The flag is only ever set to true here, so otherwise it keeps the view model's default
        // of false.
        if (AppController.globalSettings?.isReferralEnable == true) {
            viewModel.isReferEnable.set(true)
        }

        showVersion()
    }

    private fun showVersion() {
        binding.tvVersion.text = getString(R.string.version) + ": " +"2.0.5"+" "
    }

    override fun onResume() {
        super.onResume()
        AppController.navListener?.isLockDrawer(true)
    }
}
