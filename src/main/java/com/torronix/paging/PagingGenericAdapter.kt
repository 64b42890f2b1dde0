/*
 * Paged RecyclerView adapter that inflates one data-binding layout for every loaded row. It can
 * use a placeholder layout for positions whose item is still null. Before binding, it writes the
 * row position, item count, last-row flag and holder onto the model, so layouts can read them
 * through the model variable. When animation is enabled, each position slides in from the bottom
 * the first time it is bound.
 */
package com.torronix.paging

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

import com.torronix.BR
import com.torronix.R
import com.torronix.recycleradapter.AbstractModel
import com.torronix.recycleradapter.RecyclerAdapter
import com.torronix.utils.isLoggingEnabled

class PagingGenericAdapter<T : AbstractModel>(
    private val layoutId: Int,
    private val placeHolder: Int? = null,
    private val isAnimation: Boolean = false
) :
    PagingDataAdapter<T, PagingGenericAdapter.ViewHolder<T>>(GenericDiffUtil()) {

    class ViewHolder<T : AbstractModel>(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * executePendingBindings applies the model at once, so a recycled row does not briefly
         * show the previous item.
         */
        fun bind(model: T) {
            binding.setVariable(BR.model, model)
            binding.executePendingBindings()
        }
    }

    /**
     * Holds the positions that have already animated. It is never cleared, so each position
     * animates at most once for the adapter's lifetime.
     */
    private val animatedPosition by lazy { HashSet<Int>() }
    private var onItemClick: RecyclerAdapter.OnItemClick? = null
    private var onItemSwipe: RecyclerAdapter.OnItemSwipe? = null
    private var inflater: LayoutInflater? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<T> {
        // Null items get view type -1. If no placeholder layout was given, layout is null and the
        // row layout is used instead.
        val layout = if (viewType == -1) placeHolder else layoutId
        return ViewHolder(DataBindingUtil.inflate(inflater ?: LayoutInflater.from(parent.context), layout
            ?: layoutId, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder<T>, position: Int) {
        if (isLoggingEnabled()) {
            Log.e(javaClass.simpleName, position.toString())
        }
        // A null item is a placeholder that has not loaded yet, so it is left unbound.
        val item = getItem(holder.absoluteAdapterPosition) ?: return
        if (isLoggingEnabled()) {
            Log.e(javaClass.simpleName, item.toString())
        }
        item.adapterPosition = position
        this.onItemClick?.let { item.onItemClick = it }
        this.onItemSwipe?.let { item.onItemSwipe = it }
        item.length = itemCount
        item.viewHolder = holder
        // Example: with itemCount 10, only position 9 is flagged as last.
        item.lastPosition = position == itemCount - 1
        holder.bind(item)
        if (isAnimation) {
            setAnimation(holder, position)
        }
    }

    private fun setAnimation(holder: RecyclerView.ViewHolder, position: Int) {
        // Rebinding an already animated position stops any running animation instead of replaying
        // it.
        if (animatedPosition.contains(position)) {
            holder.itemView.clearAnimation()
            return
        }
        holder.itemView.startAnimation(
            AnimationUtils.loadAnimation(
                holder.itemView.context,
                R.anim.anim_slide_from_bottom
            )
        )
        animatedPosition.add(position)
    }

    override fun getItemViewType(position: Int): Int {
        // getItem here also counts as an access for the paging library's load triggers.
        return if (getItem(position) == null) -1 else super.getItemViewType(position)
    }
}
