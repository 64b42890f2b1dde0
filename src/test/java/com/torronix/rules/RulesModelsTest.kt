/*
 * Covers document expiry and the status text lookups. Expiry is tested on VehicleModel, which is
 * built from JSON so its vehicleDocuments list holds the given expiry strings, and on
 * DocumentsData directly, using fixed dates far in the past and far in the future. The status
 * tests store a global settings JSON in shared preferences and select Hindi. They then expect
 * module-specific texts in English, global status titles in the selected language, and empty
 * results for unknown statuses or modules.
 */
package com.torronix.rules

import android.content.Context
import com.google.gson.Gson
import com.torronix.models.VehicleModel
import com.torronix.models.getPopUpText
import com.torronix.models.getStatusName
import com.torronix.pref.globalSettingsData
import com.torronix.pref.preferenceName
import com.torronix.utils.AppController
import com.torronix.views.uploaddocuments.DocumentsData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.ref.WeakReference

/** Models: expiry of documents and the status texts. */
@RunWith(RobolectricTestRunner::class)
class RulesModelsTest {

    private val past = "2001-01-01T00:00:00.000Z"
    private val future = "2099-01-01T00:00:00.000Z"

    /**
     * For example, vehicle("a", "b") parses
     * {"vehicleDocuments":[{"expiryDate":"a"},{"expiryDate":"b"}]}.
     */
    private fun vehicle(vararg expiry: String) = Gson().fromJson(
        """{"vehicleDocuments":[${expiry.joinToString { """{"expiryDate":"$it"}""" }}]}""", VehicleModel::class.java)

    @Test
    fun aDocumentPastItsExpiryDateIsExpired() {
        // An empty date is not counted as expired, but one past document among several makes the
        // whole vehicle expired.
        assertFalse(vehicle("", future).isExpired())
        assertTrue(vehicle(future, past).isExpired())
        // Null and blank dates count as not expired.
        assertFalse(DocumentsData(expiryDate = null).isExpired())
        assertFalse(DocumentsData(expiryDate = " ").isExpired())
        assertFalse(DocumentsData(expiryDate = future).isExpired())
        assertTrue(DocumentsData(expiryDate = past).isExpired())
    }

    @Test
    fun moduleStatusTextsAreEnglishAndGlobalOnesFollowTheSelectedLanguage() {
        val context: Context = RuntimeEnvironment.getApplication()
        context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).edit().putString(globalSettingsData, """{
            "moduleSetting":[{"moduleKey":"TAXI","dynamicStatus":[{"status":3,"statusText":[
                {"lang":"hi","label":"hi label","popUpText":"hi popup"},
                {"lang":"en","label":"Going to pickup","popUpText":"Start the trip?"}]}]}],
            "status":[{"_id":3,"title":[{"language":"en","title":"Pickup started"},{"language":"hi","title":"Pickup shuru"}]}]
        }""").commit()
        AppController.context = WeakReference(context)
        // Hindi is selected so that lookups that follow the language can be told apart from the
        // English-only module texts.
        AppController.selectedLanguage = "hi"
        try {
            // The TAXI module entry yields its en label even though hi is selected and is listed
            // first.
            assertEquals("Going to pickup", getStatusName(context, 3, "TAXI"))
            assertEquals("Start the trip?", getPopUpText(context, 3, "TAXI"))
            // A null or empty module falls through to the global status list, where the hi title
            // is picked.
            assertEquals("Pickup shuru", getStatusName(context, 3, null))
            assertEquals("Pickup shuru", getStatusName(context, 3, ""))
            assertEquals("Pickup shuru", getPopUpText(context, 3))
            // An unknown status 5 and an unknown module FOOD both give an empty string.
            assertEquals("", getStatusName(context, 5, "TAXI"))
            assertEquals("", getPopUpText(context, 3, "FOOD"))
            assertEquals("", getStatusName(context, 5))
        } finally {
            // Restores English, since AppController.selectedLanguage is shared with later tests in
            // the same process.
            AppController.selectedLanguage = "en"
        }
    }
}
