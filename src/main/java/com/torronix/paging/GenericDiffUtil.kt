package com.torronix.paging

import androidx.recyclerview.widget.DiffUtil
import com.torronix.recycleradapter.AbstractModel

/**
 * Rows are the same, and unchanged, when their models are equal.
 */
class GenericDiffUtil<T : AbstractModel> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem

    override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
}
