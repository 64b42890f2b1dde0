/*
 * Holds one selectable language entry for a list model: locale code, display name, flag drawable
 * resource, and two UI flags marked transient. languageFlag loads the flag drawable through the
 * app context, and overwrites flagUrl first when the locale is en or hi.
 */
package com.torronix.models

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.torronix.R
import com.torronix.recycleradapter.AbstractModel
import com.torronix.utils.AppController

data class Language(
    var locale: String = "en",
    var flagUrl:Int= R.drawable.flag_united_states_of_america,
    var language : String = "",
    @Transient var isChecked : Boolean = false,
    @Transient var isEnabled : Boolean = true,
): AbstractModel() {
    fun languageText() : String{
        return language
    }

    // Known locales overwrite the stored flag resource before it is loaded.
    fun languageFlag() : Drawable? {
        return AppController.context.get()?.let {
            if (locale == "en")
                flagUrl = R.drawable.flag_united_states_of_america
            else if (locale == "hi")
                flagUrl = R.drawable.flag_india

            // Any other locale keeps whatever flagUrl it was built with; when the context is
            // unavailable, the whole call returns null.
            ContextCompat.getDrawable(it, flagUrl)
        }
    }

}
