package com.torronix.utils

import android.content.Context
import android.graphics.Bitmap
import java.io.File

object FilePathUtil {

    /**
     * Writes [bitmap] as a PNG into the app's cache and returns its path, or null on failure.
     */
    fun saveImage(context: Context, bitmap: Bitmap): String? = runCatching {
        val file = File(context.cacheDir, "image_${System.currentTimeMillis()}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        file.absolutePath
    }.getOrNull()
}
