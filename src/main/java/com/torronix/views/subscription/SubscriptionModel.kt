package com.torronix.views.subscription

import com.torronix.recycleradapter.AbstractModel

/**
 * A subscription plan; [isPurchased] marks the driver's current one.
 */
data class SubscriptionModel(
    val _id: String = "",
    val name: String? = null,
    val price: Double? = null,
    val isPurchased: Boolean = false
) : AbstractModel()
