package com.torronix.recycleradapter

import androidx.recyclerview.widget.RecyclerView

/**
 * Base of every row model. The adapters store here what the row bindings read; none of it is
 * serialized.
 */
abstract class AbstractModel {
    @Transient var adapterPosition: Int = 0
    @Transient var onItemClick: RecyclerAdapter.OnItemClick? = null
    @Transient var onItemSwipe: RecyclerAdapter.OnItemSwipe? = null
    @Transient var length: Int = 0
    @Transient var viewHolder: RecyclerView.ViewHolder? = null
    @Transient var lastPosition: Boolean = false
}
