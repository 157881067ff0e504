/*
 * Subclasses create a row binding in setBinding and fill it in onBindHolder. The adapter supplies
 * each row's item from list by position and relays every row tap to one shared listener.
 */
package com.zalrelio.base.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Adapter over a list, one binding per row; setOnItemClick hears taps on a row with its position.
 */
abstract class BaseRVAdapter<T, VB : ViewBinding>(val mContext: Context, val list: List<T>) :
    RecyclerView.Adapter<BaseRVAdapter.Holder<VB>>() {
    /**
     * Null until setOnItemClick is called; taps before then do nothing.
     */
    private var onItemClick: ((View, Int) -> Unit)? = null

    abstract fun setBinding(inflater: LayoutInflater, parent: ViewGroup): VB

    abstract fun onBindHolder(adapterBinding: VB, item: T, position: Int)

    fun setOnItemClick(listener: (View, Int) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(setBinding(LayoutInflater.from(mContext), parent))

    override fun onBindViewHolder(holder: Holder<VB>, position: Int) {
        onBindHolder(holder.binding, list[position], position)
        // Reads adapterPosition at tap time rather than the bound position, so a row that moved
        // after binding still reports where it is now.
        holder.itemView.setOnClickListener { onItemClick?.invoke(it, holder.adapterPosition) }
    }

    override fun getItemCount() = list.size

    class Holder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
}
