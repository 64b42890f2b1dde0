/*
 * A vehicle document's expiry date, kept as the server's text without parsing.
 */
package com.torronix.models

import java.io.Serializable

data class VehicleDoc(val expiryDate: String? = null) : Serializable
