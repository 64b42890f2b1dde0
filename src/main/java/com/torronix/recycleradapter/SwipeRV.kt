package com.torronix.recycleradapter

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

/**
 * Drag to reorder (long press). A RecyclerAdapter's list is reordered with the rows, so its
 * allItems follow what is shown; [moved] gets the two positions.
 */
class SwipeRV(private val moved: (RecyclerView, Int, Int) -> Unit) :
    ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val from = viewHolder.absoluteAdapterPosition
        val to = target.absoluteAdapterPosition
        (recyclerView.adapter as? RecyclerAdapter<*>)?.let { Collections.swap(it.allItems, from, to) }
        moved(recyclerView, from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
