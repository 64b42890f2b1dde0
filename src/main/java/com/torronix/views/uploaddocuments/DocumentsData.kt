/*
 * Holds one document's server fields plus observable text fields bound to an edit form, and
 * derives display state from them. Image-slot visibility comes from requireType, the expiry checks
 * compare a parsed date with the current time, and the init methods build titles and dates from
 * name and the stored date strings.
 */
package com.torronix.views.uploaddocuments

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.torronix.recycleradapter.AbstractModel
import com.torronix.utils.changeTimeFormat
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale

data class DocumentsData(
    var _id: String? = null,
    var createdAt: String? = null,
    var id: String? = null,
    var name: String? = null,
    var requireType: String? = null,
    var isExpiryDate: Boolean = true,
    var isIssueDate: Boolean = true,
    var certificateNumber: Boolean = false,
    var require: Boolean? = null,
    var updatedAt: String? = null,
    var issueDate: String? = "",
    var expiryDate: String? = "",
    var frontImageFile: String? = null,
    var backImageFile: String? = null,
    var type: Double = 0.0,
    var isFront:ObservableBoolean=ObservableBoolean(false),
    var numberText:ObservableField<String> = ObservableField(""),
    var issueDateText:ObservableField<String> = ObservableField(""),
    var expireDateText:ObservableField<String> = ObservableField(""),

    ) : AbstractModel(),Serializable {

    fun isFrontVisible():ObservableBoolean {
        return ObservableBoolean(requireType == "FRONT" || requireType == "BOTH")
    }

    fun isBackVisible():ObservableBoolean {
        // Only the back check ignores case, so "back" matches here, while "BOTH" and both values
        // in isFrontVisible must be exact upper case; a null requireType becomes "null" and never
        // matches.
        return ObservableBoolean(requireType.toString().lowercase(Locale.ROOT) == "BACK".lowercase(
            Locale.ROOT
        ) || requireType == "BOTH")
    }

    fun isExpired():Boolean{
        return if (!expiryDate.isNullOrBlank()) {
            // The quoted Z is a literal, so the time is read in the default time zone, and text
            // not matching this pattern throws ParseException instead of returning false.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            sdf.parse(expiryDate ?: "")?.let {
                System.currentTimeMillis() > it.time
            } ?: false
        } else {
            false
        }
    }

    fun isExpiredEdit():Boolean{
        return if (!expireDateText.get().isNullOrBlank()) {
            // A parsed date is midnight at the start of that day, so the document already counts
            // as expired during its expiry day.
            val sdf = SimpleDateFormat("dd-MM-yyyy")
            sdf.parse(expireDateText.get() ?: "")?.let {
                System.currentTimeMillis() > it.time
            } ?: false
        } else {
            false
        }
    }

    fun initNumberHint(): String{
        return "$name number"
    }

    fun initTitleStage1(): String{
        return "Your $name is Uploading!"
    }

    fun initTitleStage2(): String{
        return "Your $name is Uploaded!"
    }

    fun initTitle(): String{
        return "$name"
    }

    fun initIssueDate(): String{
        return changeTimeFormat(issueDate ?: "")
    }

    fun initExpiryDate(): String{
        return changeTimeFormat(expiryDate ?: "")
    }

}
