/*
 * Lists the user's past orders as text rows and reorders one on tap, keeping the toolbar's cart
 * badge current when the cart changes.
 */
package com.bravevo.ecom.activities.order

import android.os.Bundle
import com.bravevo.ecom.R
import com.bravevo.ecom.activities.base.*
import com.bravevo.ecom.db.*
import com.bravevo.ecom.utils.CartUtils
import com.bravevo.ecom.utils.eventbus.EBCartMessage
import org.greenrobot.eventbus.*

/** The user's past orders; a tap on one puts its lines back into the cart. */
class OrderDetailsActivity : BaseActivity(R.layout.activity_list) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each row's lines read like "2 x Milk, 1 x Bread", with the total formatted by price. A
        // tap's index picks the order whose id goes to CartUtils.reorder.
        ws.orders(EasySharedPref.token).go { orders ->
            showRows(findViewById(R.id.ll_items), orders.map { o ->
                getString(R.string.order_row, o.id, o.date, o.lines.joinToString { "${it.quantity} x ${it.product.name}" }, price(o.total))
            }) { CartUtils.reorder(this, orders[it].id) }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCartUpdatedEvent(event: EBCartMessage) = showCart(event.cart)
}
