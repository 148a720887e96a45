/*
 * Loads the service's single recipe once, on creation. It puts the recipe's name in the toolbar,
 * its description in the info line and its products in the shared list adapter, then keeps the
 * cart view current from cart events.
 */
package com.bravevo.ecom.activities.recipe

import android.os.Bundle
import android.widget.TextView
import com.bravevo.ecom.R
import com.bravevo.ecom.activities.base.BaseActivity
import com.bravevo.ecom.db.*
import com.bravevo.ecom.utils.eventbus.EBCartMessage
import org.greenrobot.eventbus.*

/** The service's recipe and the products it takes. */
class RecipeDetailsActivity : BaseActivity(R.layout.activity_list) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ws.recipe().go { recipe ->
            findViewById<TextView>(R.id.tv_toolbarTitle).text = recipe.name
            findViewById<TextView>(R.id.tv_info).text = recipe.description
            adapter.items = recipe.products
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCartUpdated(event: EBCartMessage) = showCart(event.cart)
}
