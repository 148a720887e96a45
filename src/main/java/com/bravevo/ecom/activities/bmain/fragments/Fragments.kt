/*
 * Holds the four tab fragments of the shopping shell. They fill themselves from the shop in
 * EasySharedPref and react to bus events: visibility and shop changes reload them, while cart,
 * favourite and login changes redraw them. A null shop id is passed on unchanged when no shop has
 * been chosen.
 */
package com.bravevo.ecom.activities.bmain.fragments

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.bravevo.ecom.R
import com.bravevo.ecom.activities.base.*
import com.bravevo.ecom.activities.category.CategoryTreeActivity
import com.bravevo.ecom.db.*
import com.bravevo.ecom.utils.CartUtils
import com.bravevo.ecom.utils.eventbus.*
import com.fenlerel.adapters.CampaignAdapter
import org.greenrobot.eventbus.*

/** The chosen shop's products; they load each time the tab is shown. */
class DiscoveryFragment : BaseFragment() {
    // Called on EBMDiscoverIsVisible from the shell and on a shop change; the block swaps in the
    // new product list.
    private fun load() = ws.products(EasySharedPref.shop?.id).go { adapter.items = it }

    // These handlers only redraw the existing rows; the product list is not fetched again.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStateChanged(event: EBLoginLogoutUpdate) = adapter.notifyDataSetChanged()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDiscoverFragmentIsSelected(event: EBMDiscoverIsVisible) = load()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCartUpdated(event: EBCartMessage) = adapter.notifyDataSetChanged()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavsUpdated(event: EBFavChangedMessage) = adapter.notifyDataSetChanged()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShopChanged(event: EBShopChanged) = load()
}

/** The chosen shop's top categories, with the cart's summary above them. */
class CategoryFragment : BaseFragment() {
    val categories = CampaignAdapter()

    /**
     * Does not call super, so the list shows categories instead of the inherited product adapter.
     * It loads once per view, and again on a shop change.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.rv_productList).adapter = categories
        categories.onItemClick = { startActivity(requireContext().intentFor(CategoryTreeActivity::class.java, it.id)) }
        showCart()
        load()
    }

    /**
     * Passes null where CategoryActivity passes its category id.
     */
    private fun load() = ws.categories(EasySharedPref.shop?.id, null).go { categories.items = it }

    private fun showCart() {
        find<TextView>(R.id.tv_info).text = getString(R.string.cart_summary, CartUtils.cart.count, price(CartUtils.cart.total))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCartUpdated(event: EBCartMessage) = showCart()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShopChanged(event: EBShopChanged) = load()
}

/** Product search: the search field posts the query, which runs here. */
class SearchFragment : BaseFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val field = find<EditText>(R.id.et_search)
        field.visibility = View.VISIBLE
        // Returns true only for the search action, so other editor actions keep their default
        // handling. The query goes through the bus to onSearchQuery, so it runs only while this
        // fragment is started; an empty query after trimming is still posted.
        field.setOnEditorActionListener { _, action, _ ->
            (action == EditorInfo.IME_ACTION_SEARCH).also { if (it) EventBus.getDefault().post(EBSearchQuery(field.text.toString().trim())) }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavsUpdated(event: EBFavChangedMessage) = adapter.notifyDataSetChanged()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCartUpdated(event: EBCartMessage) = adapter.notifyDataSetChanged()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStateChanged(event: EBLoginLogoutUpdate) = adapter.notifyDataSetChanged()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchQuery(event: EBSearchQuery) = ws.products(EasySharedPref.shop?.id, query = event.query).go { adapter.items = it }
}

/** The account tab: the user's name and the shop choice. */
class MyAccountFragment : BaseFragment(R.layout.fragment_account) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Skips super, since this layout has no product list.
        ButterKnife.bind(this, view)
        find<TextView>(R.id.tv_userName).text = EasySharedPref.userName ?: getString(R.string.guest)
    }

    /**
     * Requires a BaseActivity host; the cast throws otherwise.
     */
    internal fun viewShopsClicked() = (activity as BaseActivity).pickShop()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeUsername(event: EBChangeUsername) {
        find<TextView>(R.id.tv_userName).text = event.name
    }
}
