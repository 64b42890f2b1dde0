package com.torronix.models

import com.torronix.recycleradapter.AbstractModel

/**
 * A checkbox option; [isEnabled] and [isSelected] give its first state.
 */
data class Option(
    val option: String? = null,
    val isEnabled: Boolean = true,
    val isSelected: Boolean = false
) : AbstractModel() {
    fun isEnabledInit() = isEnabled
    fun isSelectedInit() = isSelected
}
