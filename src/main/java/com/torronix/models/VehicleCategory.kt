/*
 * One vehicle category; its id, name and isForBulkOrders stay null when not sent.
 */
package com.torronix.models

import com.torronix.recycleradapter.AbstractModel
import java.io.Serializable

data class VehicleCategory(
    val _id: String? = null,
    val name: String? = null,
    val isForBulkOrders: Boolean? = null
) : AbstractModel(), Serializable
