/*
 * Shows a category for the chosen shop: a list of sub-categories, each opening ProductActivity
 * with its id, and the category's products in the inherited adapter. Both lists reload when the
 * shop changes. CategoryTreeActivity adds favourite updates and notification category links.
 */
package com.bravevo.ecom.activities.category

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.bravevo.ecom.R
import com.bravevo.ecom.activities.base.*
import com.bravevo.ecom.activities.product.ProductActivity
import com.bravevo.ecom.db.*
import com.bravevo.ecom.utils.eventbus.*
import com.fenlerel.adapters.CampaignAdapter
import org.greenrobot.eventbus.*

/** A category of the chosen shop: its sub-categories, each opening its product list, and its products. */
open class CategoryActivity : BaseActivity(R.layout.activity_list) {
    val categories = CampaignAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<RecyclerView>(R.id.rv_categories).adapter = categories
        categories.onItemClick = { startActivity(intentFor(ProductActivity::class.java, it.id)) }
        load()
    }

    private fun load() {
        val shopId = EasySharedPref.shop?.id
        // Null when the screen is opened without an id extra, which matches the call
        // CategoryFragment makes for the top level.
        val categoryId = intent.getStringExtra(EXTRA_ID)
        ws.categories(shopId, categoryId).go { categories.items = it }
        ws.products(shopId, categoryId).go { adapter.items = it }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShopChanged(event: EBShopChanged) = load()

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onCartUpdated(event: EBCartMessage) = showCart(event.cart)
}

/** The category tree reached from the Category tab; it also opens a notification's category. */
class CategoryTreeActivity : CategoryActivity() {

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onCartUpdated(event: EBCartMessage) = showCart(event.cart)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavsUpdated(event: EBFavChangedMessage) = showFavs()

    /**
     * A category link that arrives while this screen is started opens another CategoryActivity,
     * and the sticky event is removed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun notificationClickedWithCategory(event: EBNotifDeepLinkCategory) = open(event)
}
