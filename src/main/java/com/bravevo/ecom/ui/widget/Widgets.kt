/*
 * Custom views used by the app's layouts. Two of them only subclass platform views, the badge
 * hides itself at zero, and AddressView fills its rows from an Address.
 */
package com.bravevo.ecom.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.*
import androidx.appcompat.widget.*
import butterknife.ButterKnife
import com.bravevo.ecom.db.model.Address

/** The root of the sign-in form. */
class KeyboardSafeLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)

/** A text field that shows its error under itself. */
class MaterialEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs)

/** The cart's item count; hidden while the cart is empty. */
class MBBadgeTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    fun setBadgeCount(count: Int) {
        text = count.toString()
        // Any count of 0 or below hides the badge, and GONE also frees its space in the layout.
        visibility = if (count > 0) View.VISIBLE else View.GONE
    }
}

/** One address of the user's list. */
class AddressView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    @JvmField var tv_addressTitle: TextView? = null
    @JvmField var tv_addressAlias: TextView? = null
    @JvmField var tv_addressDistrict: TextView? = null
    @JvmField var tv_addressStreet: TextView? = null
    @JvmField var ib_addressMoreButton: ImageButton? = null
    @JvmField var btn_addressSelectAddress: Button? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding waits until the children are inflated; any field left null is skipped in bind.
        ButterKnife.bind(this)
    }

    fun bind(address: Address, onMore: () -> Unit) {
        tv_addressTitle?.text = address.title
        tv_addressAlias?.text = address.alias
        tv_addressDistrict?.text = address.district
        tv_addressStreet?.text = address.street
        // Each bind replaces the listener, so a reused view calls only the latest onMore.
        ib_addressMoreButton?.setOnClickListener { onMore() }
    }
}
