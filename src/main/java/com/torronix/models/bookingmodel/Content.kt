package com.torronix.models.bookingmodel

import com.torronix.R
import com.torronix.recycleradapter.AbstractModel
import com.torronix.recycleradapter.RecyclerAdapter

/**
 * Content attached to an address: [type] LINK, POPUP, PHONE, CHECKLIST, AUDIO, IMAGE or FILE. A
 * checklist or file entry lists its [items] in its own adapter.
 */
data class Content(
    var type: String? = null,
    val description: String = "",
    val required: String? = null,
    val url: String? = null,
    val items: ArrayList<Content>? = null,
    @Transient var isChecked: Boolean = false,
    @Transient var isPlaying: Boolean = false
) : AbstractModel() {
    @Transient val adapterCheckList = RecyclerAdapter<Content>(R.layout.item_check_list)
    @Transient val adapterFiles = RecyclerAdapter<Content>(R.layout.item_file)
}
