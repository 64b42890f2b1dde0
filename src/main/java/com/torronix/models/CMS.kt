package com.torronix.models

import com.torronix.recycleradapter.AbstractModel

/**
 * A CMS page; [showType] says where it is listed (SIDEBAR, SIGNUP).
 */
data class CMS(
    val cmsTitle: String? = null,
    val showType: List<String>? = null,
    var showCheckBox: Boolean = false,
    @Transient var isChecked: Boolean = false
) : AbstractModel()
