/*
 * Holds the product screens. ProductActivity lists a category with sorting and filtering;
 * HostActivity wraps one fragment given the intent's EXTRA_ID, and its subclasses show a
 * promotion's products or one product. Cart and favourite events keep the toolbar badges in step.
 */
package com.bravevo.ecom.activities.product

import android.os.Bundle
import android.view.View
import android.widget.*
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bravevo.ecom.R
import com.bravevo.ecom.activities.base.*
import com.bravevo.ecom.activities.common.ImagePreviewActivity
import com.bravevo.ecom.activities.dialogs.FilterDialog
import com.bravevo.ecom.activities.promotion.PromotionProductsFragment
import com.bravevo.ecom.activities.viewmodel.ProductVM
import com.bravevo.ecom.db.*
import com.bravevo.ecom.db.model.Product
import com.bravevo.ecom.ui.widget.MBBadgeTextView
import com.bravevo.ecom.utils.eventbus.*
import org.greenrobot.eventbus.*

/** A category's products, sorted by the order buttons and filtered by brand and attribute. */
class ProductActivity : BaseActivity(R.layout.activity_list) {
    lateinit var v_mainContainer: RelativeLayout
    lateinit var v_cartContainer: View
    lateinit var toolbar: Toolbar
    lateinit var tv_cartAmountMoney: TextView
    lateinit var tv_toolbarTitle: TextView
    lateinit var ib_categoryBarShoppingList: View
    lateinit var rv_productList: RecyclerView
    lateinit var badge_cartItems: MBBadgeTextView
    lateinit var v_orderPriceAsc: View
    lateinit var v_orderPriceDesc: View
    lateinit var v_orderAlphaAsc: View
    lateinit var v_orderAlphaDesc: View

    // The full list as loaded. Order, brands and attributes are applied to it on every show, so
    // clearing a filter brings products back; a null order keeps the loaded order, and empty sets
    // filter nothing.
    private var products = emptyList<Product>()
    private var order: Comparator<Product>? = null
    private var brands = emptySet<String>()
    private var attributes = emptySet<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<View>(R.id.v_orderBar).visibility = View.VISIBLE
        v_orderPriceAsc.setOnClickListener { sort(compareBy { it.price }) }
        v_orderPriceDesc.setOnClickListener { sort(compareByDescending { it.price }) }
        v_orderAlphaAsc.setOnClickListener { sort(compareBy { it.name }) }
        v_orderAlphaDesc.setOnClickListener { sort(compareByDescending { it.name }) }
        findViewById<View>(R.id.btn_filter).setOnClickListener { openFilter() }
        ws.products(EasySharedPref.shop?.id, intent.getStringExtra(EXTRA_ID)).go {
            products = it
            show()
        }
    }

    // The dialog gets the current picks. Inside apply, show() is the dialog's own, so it displays
    // the dialog rather than refreshing the list.
    fun openFilter() = FilterDialog(this, products, brands, attributes) { brands, attributes ->
        this.brands = brands
        this.attributes = attributes
        show()
    }.apply { show() }

    private fun sort(order: Comparator<Product>) {
        // Kept so that later filter changes stay in this order.
        this.order = order
        show()
    }

    /** Products of any chosen brand that have every chosen attribute, in the chosen order. */
    private fun show() {
        // Example: brands {A} and attributes {x, y} keep an A product with x, y and z, drop an A
        // product with only x, and drop any B product. Empty attributes pass every product, since
        // containsAll of nothing is true.
        val shown = products.filter { (brands.isEmpty() || it.brand in brands) && it.attributes.containsAll(attributes) }
        adapter.items = order?.let { shown.sortedWith(it) } ?: shown
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCartUpdated(event: EBCartMessage) = showCart(event.cart)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavsUpdated(event: EBFavChangedMessage) = showFavs()
}

/** Hosts one fragment, given the screen's id, under the toolbar. */
abstract class HostActivity(private val fragment: () -> Fragment) : BaseActivity(R.layout.activity_list) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the earlier fragment, so adding only on a
        // fresh start avoids a second copy. The id moves from the intent into the fragment's
        // arguments.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
                .replace(R.id.fl_container, fragment().apply { arguments = Bundle().apply { putString(EXTRA_ID, intent.getStringExtra(EXTRA_ID)) } }).commit()
    }
}

/** A promotion's products. */
class ProductListActivity : HostActivity(::PromotionProductsFragment) {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCartUpdated(event: EBCartMessage) = showCart(event.cart)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavsUpdated(event: EBFavChangedMessage) = showFavs()
}

/** A product's page. */
class ProductDetailsCardActivity : HostActivity(::ProductDetailsFragment) {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCartUpdated(event: EBCartMessage) = showCart(event.cart)
}

/** One product; a tap on its image shows the image whole. */
class ProductDetailsFragment : BaseFragment(R.layout.item_product) {
    /**
     * Null until the product loads, so onCartUpdated does nothing before then.
     */
    var vm: ProductVM? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The id argument must be present; HostActivity copies it from the intent, and a missing
        // one throws here. There is no super call, since this layout has no product list.
        ws.product(requireArguments().getString(EXTRA_ID)!!).go { product ->
            vm = ProductVM(view).apply { bind(product) }
            view.findViewById<ImageView>(R.id.iv_image).setOnClickListener {
                // The image URL goes as the id extra, which ImagePreviewActivity reads as the URL.
                startActivity(requireContext().intentFor(ImagePreviewActivity::class.java, product.imageUrl))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCartUpdated(event: EBCartMessage) = vm?.refresh()
}
