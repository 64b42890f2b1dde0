/*
 * Hides the soft keyboard through the activity's focused view; when no view has focus it does
 * nothing.
 */
package com.torronix.validations

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object ValidatorUtils {

    fun hideSoftKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}
