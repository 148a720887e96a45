/*
 * Lets the user pick brands and attributes from those present in a product list, starting from the
 * current picks. Two Choice adapters each hold a toggled selection and share the count label.
 * Clean empties both, and the apply button hands copies of both sets to the caller and dismisses
 * the dialog.
 */
package com.bravevo.ecom.activities.dialogs

import android.content.Context
import android.view.View
import android.widget.*
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.bravevo.ecom.R
import com.bravevo.ecom.db.model.Product
import com.mbh.hfradapter.HFRAdapter

/** Chooses brands and attributes among those of [products]; [onApply] gets the chosen ones. */
class FilterDialog(context: Context, products: List<Product>, brands: Set<String>, attributes: Set<String>,
                   onApply: (Set<String>, Set<String>) -> Unit) : AppCompatDialog(context) {
    lateinit var rv_brandFilterDialog: RecyclerView
    lateinit var rv_attributes: RecyclerView
    lateinit var btn_filterDialog: Button
    lateinit var tv_filterSelected: TextView
    lateinit var tv_filterClean: TextView
    lateinit var iv_filterArrow: ImageView
    lateinit var layout_brands: LinearLayout

    /**
     * Declared before init, so both adapters exist when init and showCount use them.
     */
    private val brandChoice = Choice(products.map { it.brand }.distinct().sorted(), brands)
    private val attributeChoice = Choice(products.flatMap { it.attributes }.distinct().sorted(), attributes)

    init {
        val view = layoutInflater.inflate(R.layout.dialog_filter, null)
        setContentView(view)
        ButterKnife.bind(this, view)
        rv_brandFilterDialog.adapter = brandChoice
        rv_attributes.adapter = attributeChoice
        iv_filterArrow.setOnClickListener {
            // The brand list folds and unfolds, and the arrow turns 180 degrees while it is
            // folded.
            val folded = rv_brandFilterDialog.visibility == View.VISIBLE
            rv_brandFilterDialog.visibility = if (folded) View.GONE else View.VISIBLE
            iv_filterArrow.rotation = if (folded) 180f else 0f
        }
        tv_filterClean.setOnClickListener {
            brandChoice.clear()
            attributeChoice.clear()
        }
        btn_filterDialog.setOnClickListener {
            // toSet hands over copies, so the caller's sets are not the adapters' mutable ones.
            onApply(brandChoice.selected.toSet(), attributeChoice.selected.toSet())
            dismiss()
        }
        showCount()
    }

    private fun showCount() {
        // Counts both selections: 2 brands and 1 attribute show 3.
        tv_filterSelected.text = context.getString(R.string.filter_selected, brandChoice.selected.size + attributeChoice.selected.size)
    }

    /**
     * Inner, so that its handlers can call the dialog's showCount.
     */
    private inner class Choice(options: List<String>, chosen: Set<String>) : HFRAdapter<String, RecyclerView.ViewHolder>() {
        val selected = chosen.toMutableSet()

        init {
            items = options
            // Toggles the value: remove returns false when the value was not chosen, and it is
            // then added. showCount runs only at tap time, when both adapters exist.
            onItemClick = {
                if (!selected.remove(it)) selected.add(it)
                notifyDataSetChanged()
                showCount()
            }
        }

        fun clear() {
            selected.clear()
            notifyDataSetChanged()
            showCount()
        }

        /**
         * The root of this framework layout is a CheckedTextView, which onBindItemViewHolder
         * relies on.
         */
        override fun layoutId(type: Int) = android.R.layout.simple_list_item_multiple_choice
        override fun viewHolder(view: View?, type: Int) = object : RecyclerView.ViewHolder(view!!) {}
        override fun onBindItemViewHolder(vh: RecyclerView.ViewHolder?, position: Int, type: Int) {
            (vh!!.itemView as CheckedTextView).apply {
                text = items[position]
                isChecked = items[position] in selected
            }
        }
    }
}
