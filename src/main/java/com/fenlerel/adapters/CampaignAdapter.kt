/*
 * Shows Category items as campaign cards in a RecyclerView: one layout serves every view type,
 * each view gets a VH, and binding hands the category at that position to VH, which fills an image
 * and two texts.
 */
package com.fenlerel.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravevo.ecom.db.model.Category
import com.bravevo.ecom.utils.ImageLoader
import com.mbh.hfradapter.HFRAdapter
import org.fs.onur.R

class CampaignAdapter : HFRAdapter<Category, CampaignAdapter.VH>() {

    override fun layoutId(type: Int) = R.layout.item_campaign
    /**
     * A null view throws a NullPointerException here instead of producing a holder.
     */
    override fun viewHolder(view: View?, type: Int) = VH(view!!)
    override fun onBindItemViewHolder(vh: VH?, position: Int, type: Int) {
        // The position indexes the inherited items list directly, and a null holder skips binding.
        vh?.bind(items[position])
    }

    class VH(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Views are looked up on every bind rather than cached in the holder.
         */
        fun bind(category: Category) {
            // A missing imageUrl is passed on as an empty string, never null.
            ImageLoader.loadImage(itemView.context, itemView.findViewById<ImageView>(com.bravevo.ecom.R.id.iv_image), category.imageUrl ?: "")
            itemView.findViewById<TextView>(com.bravevo.ecom.R.id.tv_itemCampaignTitle).text = category.name
            itemView.findViewById<TextView>(com.bravevo.ecom.R.id.tv_itemCampaignDescription).text = category.description
        }
    }

}
