package com.torronix.views.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.EditText

/**
 * Returns a barcode to its caller (request code 122) under the extra "scannedCode". No scanner
 * library is served here, so the code is typed into a text field and sent back with Done.
 */
class BarCodeScannerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val code = EditText(this).apply {
            isSingleLine = true
            imeOptions = EditorInfo.IME_ACTION_DONE
        }
        code.setOnEditorActionListener { _, _, _ ->
            setResult(RESULT_OK, Intent().putExtra("scannedCode", code.text.toString()))
            finish()
            true
        }
        setContentView(code)
    }
}
