/*
 * Shows Product items with the item_product layout and a single view type, each row held by a
 * ProductVM.
 */
package com.fenlerel.adapters

import android.view.View
import com.bravevo.ecom.activities.base.intentFor
import com.bravevo.ecom.activities.product.ProductDetailsCardActivity
import com.bravevo.ecom.activities.viewmodel.ProductVM
import com.bravevo.ecom.db.model.Product
import com.mbh.hfradapter.HFRAdapter
import org.fs.onur.R

class ProductAdapter : HFRAdapter<Product, ProductVM>() {

    override fun layoutId(type: Int) = R.layout.item_product
    override fun viewHolder(view: View?, type: Int) = ProductVM(view!!)
    override fun onBindItemViewHolder(vh: ProductVM?, position: Int, type: Int) {
        val product = items[position]
        // bind sets everything the row shows. The click listener below is replaced on each bind,
        // so a reused row opens the product it now holds.
        vh?.bind(product)
        // A tap on the row opens the product's page.
        vh?.itemView?.setOnClickListener { it.context.startActivity(it.context.intentFor(ProductDetailsCardActivity::class.java, product.id)) }
    }
}
