/*
 * Backs a RecyclerView with a plain list of row models that all use one data-binding layout. Items
 * change only through the list methods, and each method calls a notify method after it.
 * onBindViewHolder copies the adapter's state into the model: its position, the list size, whether
 * it is the last row, its view holder and any listeners set so far. It then binds the model as the
 * layout's model variable. SwipeRV reorders allItems in place while rows are dragged.
 */
package com.torronix.recycleradapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.torronix.BR

/**
 * Binds each row of [layoutId] to its model, as PagingGenericAdapter does, and hands
 * the model its position, the list size and the listeners.
 */
class RecyclerAdapter<T : AbstractModel>(private val layoutId: Int) :
    RecyclerView.Adapter<RecyclerAdapter.ViewHolder>() {

    /**
     * Put on each model as it is bound, so the row layout can call it; the meaning of type is
     * agreed between the layout and the listener.
     */
    fun interface OnItemClick {
        fun onClick(view: View, position: Int, type: String)
    }

    /**
     * Receives the row's view holder and model as well as the view, so the listener can tell which
     * row was acted on.
     */
    fun interface OnItemSwipe {
        fun onClick(view: View, viewHolder: RecyclerView.ViewHolder?, model: AbstractModel?)
    }

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Left public so SwipeRV can swap entries during a drag; any other direct change must be
     * followed by a notify call or the rows drift from the list.
     */
    val allItems = ArrayList<T>()
    private var onItemClick: OnItemClick? = null
    private var onItemSwipe: OnItemSwipe? = null

    /**
     * Only reaches models bound after this call, so set listeners before the list is shown.
     */
    fun setOnItemClick(listener: OnItemClick) {
        onItemClick = listener
    }

    fun setOnItemSwipe(listener: OnItemSwipe) {
        onItemSwipe = listener
    }

    fun getItemAt(position: Int): T = allItems[position]

    /** Replaces the whole list; null leaves it empty. */
    fun addItems(list: List<T>?) {
        allItems.clear()
        list?.let { allItems.addAll(it) }
        notifyDataSetChanged()
    }

    /**
     * A full refresh rebinds every row, which updates length and lastPosition on the old rows too;
     * appending 2 items to 3 makes row 2 stop being last.
     */
    fun appendItems(list: List<T>) {
        allItems.addAll(list)
        notifyDataSetChanged()
    }

    fun replace(position: Int, item: T) {
        allItems[position] = item
        notifyItemChanged(position)
    }

    fun removeItemAt(position: Int) {
        // Every later row shifts down one place; the full refresh gives those rows their new
        // adapterPosition.
        allItems.removeAt(position)
        notifyDataSetChanged()
    }

    fun clear() {
        allItems.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount() = allItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false))

    /**
     * The values are written before the model is bound, so the layout reads current ones. With 5
     * items, position 4 gets length 5 and lastPosition true. executePendingBindings applies them
     * at once, so a recycled holder never shows the previous row's data.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = allItems[position]
        item.adapterPosition = position
        onItemClick?.let { item.onItemClick = it }
        onItemSwipe?.let { item.onItemSwipe = it }
        item.length = itemCount
        item.viewHolder = holder
        item.lastPosition = position == itemCount - 1
        holder.binding.setVariable(BR.model, item)
        holder.binding.executePendingBindings()
    }
}
