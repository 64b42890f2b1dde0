package com.torronix.enum_

/**
 * Supported app languages with their stored codes.
 */
enum class Languages(val string: String) {
    ENGLISH("en"),
    ARABIC("ar")
}
