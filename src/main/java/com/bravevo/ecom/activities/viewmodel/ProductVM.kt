/*
 * Binds one product row and keeps it current. The quantity is always read from CartUtils.cart and
 * the star from the stored favourites, and refresh redraws both. Taps change the cart or the
 * favourites. The row is registered on the default bus only while its view is attached, so cart
 * and favourite events redraw only visible rows.
 */
package com.bravevo.ecom.activities.viewmodel

import android.view.View
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import com.bravevo.ecom.R
import com.bravevo.ecom.activities.base.price
import com.bravevo.ecom.db.EasySharedPref
import com.bravevo.ecom.db.model.Product
import com.bravevo.ecom.utils.*
import com.bravevo.ecom.utils.eventbus.*
import org.greenrobot.eventbus.*

/** One product row: its quantity in the cart and its favourite mark, on the bus while it is on screen. */
class ProductVM(view: View) : RecyclerView.ViewHolder(view), View.OnAttachStateChangeListener {
    lateinit var product: Product
        private set
    // Read fresh on every use; it is 0 when the product has no cart line.
    private val quantity get() = CartUtils.cart.quantityOf(product.id)

    init {
        view.addOnAttachStateChangeListener(this)
        // The new quantity goes to the service, and the number shown changes only when the new
        // cart arrives as EBCartMessage. Minus does nothing at 0, so this row never sends a
        // negative quantity.
        view.findViewById<View>(R.id.btn_plus).setOnClickListener { CartUtils.setQuantity(view.context, product.id, quantity + 1) }
        view.findViewById<View>(R.id.btn_minus).setOnClickListener { if (quantity > 0) CartUtils.setQuantity(view.context, product.id, quantity - 1) }
        view.findViewById<View>(R.id.ib_fav).setOnClickListener {
            val favourites = EasySharedPref.favourites
            // plus and minus build a new set, so the set read from preferences is left unchanged.
            EasySharedPref.favourites = if (product.id in favourites) favourites - product.id else favourites + product.id
            refresh()
            // The event makes other visible rows of the same product redraw their star too.
            EventBus.getDefault().post(EBFavChangedMessage(product.id))
        }
    }

    fun bind(product: Product) {
        this.product = product
        itemView.findViewById<TextView>(R.id.tv_name).text = product.name
        itemView.findViewById<TextView>(R.id.tv_price).text = price(product.price)
        ImageLoader.loadImage(itemView.context, itemView.findViewById<ImageView>(R.id.iv_image), product.imageUrl ?: "")
        refresh()
    }

    fun refresh() {
        itemView.findViewById<TextView>(R.id.tv_quantity).text = quantity.toString()
        itemView.findViewById<ImageButton>(R.id.ib_fav).setImageResource(
                if (product.id in EasySharedPref.favourites) android.R.drawable.btn_star_big_on else android.R.drawable.btn_star_big_off)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavsUpdated(event: EBFavChangedMessage) = refresh()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCartUpdatedEvent(event: EBCartMessage) = refresh()

    // Register and unregister follow attach and detach in pairs, so a recycled row that is off
    // screen gets no events.
    override fun onViewAttachedToWindow(v: View) = EventBus.getDefault().register(this)

    override fun onViewDetachedFromWindow(v: View) = EventBus.getDefault().unregister(this)
}
