package com.torronix.utils

import android.net.Uri
import com.torronix.networkcalls.serverUrl

object FirebaseUtils {

    /**
     * A share link on the configured server carrying [key]=[value], e.g. ".../?ReferId=AB12".
     */
    fun createDynamicLink(key: String, value: String, onDynamicLinkCreated: (link: Uri) -> Unit) {
        onDynamicLinkCreated(Uri.parse(serverUrl()).buildUpon().appendQueryParameter(key, value).build())
    }
}
