/*
 * Lists the favourite products. On every start it fetches all products of every shop and keeps
 * those whose id is in the stored favourites, so marks changed on other screens show on return.
 */
package com.bravevo.ecom.activities.shoppinglist

import com.bravevo.ecom.R
import com.bravevo.ecom.activities.base.BaseActivity
import com.bravevo.ecom.db.*
import com.bravevo.ecom.utils.eventbus.EBCartMessage
import org.greenrobot.eventbus.*

/** The shopping list: the favourite products. */
class FavoriteProductListActivity : BaseActivity(R.layout.activity_list) {

    override fun onStart() {
        super.onStart()
        ws.products(null).go { products -> adapter.items = products.filter { it.id in EasySharedPref.favourites } }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCartUpdated(event: EBCartMessage) = showCart(event.cart)
}
