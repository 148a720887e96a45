// Stand-in for com.mbh.hfradapter.HFRAdapter, which no registry here serves: a RecyclerView adapter
// over [items] that inflates layoutId(type) and hands the work to the subclass.
package com.mbh.hfradapter

import android.view.*
import androidx.recyclerview.widget.RecyclerView

abstract class HFRAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    var items: List<T> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /** Called with the tapped item. */
    var onItemClick: ((T) -> Unit)? = null

    abstract fun layoutId(type: Int): Int
    abstract fun viewHolder(view: View?, type: Int): VH
    abstract fun onBindItemViewHolder(vh: VH?, position: Int, type: Int)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            viewHolder(LayoutInflater.from(parent.context).inflate(layoutId(viewType), parent, false), viewType)

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.itemView.setOnClickListener { onItemClick?.invoke(items[holder.adapterPosition]) }
        onBindItemViewHolder(holder, position, getItemViewType(position))
    }
}
