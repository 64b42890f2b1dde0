/*
 * An activity that fills its list straight from the global settings. The check marks are written
 * onto the shared Language objects themselves before the adapter gets them. The chosen locale
 * leaves only through the RESULT_OK intent, so the caller must read it from the activity result.
 */
package com.torronix.views.changelanguage

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torronix.R
import com.torronix.databinding.ActivityChangeLanguageBinding
import com.torronix.models.Language
import com.torronix.recycleradapter.RecyclerAdapter
import com.torronix.utils.AppController

/**
 * Lists the supported languages, the selected one checked; a tap returns its locale as
 * "selectedLanguage".
 */
class ChangeLanguage : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityChangeLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val adapter = RecyclerAdapter<Language>(R.layout.item_language)
        // When globalSettings or its language list is null, addItems is given null.
        adapter.addItems(AppController.globalSettings?.supportedLanguages?.onEach {
            it.isChecked = it.locale == AppController.selectedLanguage
        })
        adapter.setOnItemClick { _, position, _ ->
            setResult(RESULT_OK, Intent().putExtra("selectedLanguage", adapter.getItemAt(position).locale))
            finish()
        }
        binding.rvLanguages.adapter = adapter
        // Back finishes without setting a result, so the caller gets the default canceled result.
        binding.ivBack.setOnClickListener { finish() }
    }
}
