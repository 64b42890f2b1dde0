package com.torronix.recycleradapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.torronix.BR

/**
 * Spinner rows of [layoutId] bound like RecyclerAdapter's. Position 0 is an empty hint row, so
 * item i of the list sits at position i + 1.
 */
class SpinnerGenericAdapter<T>(private val layoutId: Int) : BaseAdapter() {

    private val items = ArrayList<T>()

    fun addItems(list: List<T>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getCount() = items.size + 1

    override fun getItem(position: Int): Any? = items.getOrNull(position - 1)

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = convertView?.let { DataBindingUtil.getBinding<ViewDataBinding>(it) }
            ?: DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false)
        binding.setVariable(BR.model, getItem(position))
        binding.executePendingBindings()
        return binding.root
    }
}
