/*
 * Gathers behaviour shared by every screen: helpers for intents, prices and text rows;
 * BaseActivity for toolbar buttons, badges and bus registration; and BaseFragment for fragments.
 * Screens mostly talk through the greenrobot EventBus, where sticky events carry service errors
 * and notification deep links to the next screen that registers. Deep links are consumed by
 * removing their sticky event before the target opens.
 */
package com.bravevo.ecom.activities.base

import android.content.*
import android.net.Uri
import android.view.View
import android.widget.*
import androidx.appcompat.app.*
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.bravevo.ecom.R
import com.bravevo.ecom.activities.bmain.BottomMainActivity
import com.bravevo.ecom.activities.category.CategoryActivity
import com.bravevo.ecom.activities.product.*
import com.bravevo.ecom.activities.shoppinglist.FavoriteProductListActivity
import com.bravevo.ecom.db.*
import com.bravevo.ecom.db.model.*
import com.bravevo.ecom.ui.widget.MBBadgeTextView
import com.bravevo.ecom.utils.CartUtils
import com.bravevo.ecom.utils.eventbus.*
import com.fenlerel.adapters.ProductAdapter
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import org.greenrobot.eventbus.*

const val EXTRA_ID = "id"
const val EXTRA_TAB = "tab"

fun Context.intentFor(screen: Class<*>, id: String? = null) = Intent(this, screen).putExtra(EXTRA_ID, id)

/**
 * Uses the default locale: 12.5 gives "12.50 TL" under an English locale and "12,50 TL" under a
 * Turkish one.
 */
fun price(amount: Double) = String.format("%.2f TL", amount)

/** Fills [list] with one text row per entry; a tap on a row hands its index to [onClick]. */
fun showRows(list: LinearLayout, rows: List<String>, onClick: ((Int) -> Unit)? = null) {
    // Clearing first lets callers repeat the call with fresh data without doubling rows. The index
    // passed to onClick is the position in rows, which callers map back to their own list.
    list.removeAllViews()
    rows.forEachIndexed { i, text ->
        list.addView(TextView(list.context).apply {
            this.text = text
            setPadding(24, 24, 24, 24)
            if (onClick != null) setOnClickListener { onClick(i) }
        })
    }
}

/**
 * Every screen: the app font, the toolbar's home/search/cart/shopping-list buttons, the cart and
 * favourite badges, the service's error messages and the event bus while the screen is shown.
 */
open class BaseActivity(layout: Int = 0) : AppCompatActivity(layout) {
    protected val bus: EventBus get() = EventBus.getDefault()
    val adapter = ProductAdapter()

    /** True for a screen that must hear events while other screens cover it. */
    protected open val staysRegistered = false

    override fun attachBaseContext(newBase: Context) = super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))

    /**
     * Reached from super.onCreate through the layout passed to the constructor. Every lookup is
     * null-tolerant because only some layouts have a product list, toolbar buttons or a cart
     * badge.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        findViewById<RecyclerView>(R.id.rv_productList)?.adapter = adapter
        findViewById<View>(R.id.ib_home)?.setOnClickListener { onHomeClicked() }
        findViewById<View>(R.id.ib_search)?.setOnClickListener { onSearchButtonClicked() }
        findViewById<View>(R.id.v_cartContainer)?.setOnClickListener { onCartClicked() }
        findViewById<View>(R.id.ib_categoryBarShoppingList)?.setOnClickListener { onTodoClicked() }
        ButterKnife.bind(this)
    }

    override fun onStart() {
        super.onStart()
        // The check matters for screens that stay registered: they are still registered when
        // restarted, and registering twice throws. Every subclass can register, because
        // showServiceError below is a subscriber.
        if (!bus.isRegistered(this)) bus.register(this)
        showCart(CartUtils.cart)
        showFavs()
    }

    /**
     * Ordinary screens leave the bus when hidden; screens with staysRegistered leave it only in
     * onDestroy, which matches their single registration in onStart.
     */
    override fun onStop() {
        if (!staysRegistered) bus.unregister(this)
        super.onStop()
    }

    override fun onDestroy() {
        if (staysRegistered) bus.unregister(this)
        super.onDestroy()
    }

    open fun onHomeClicked() = goTab(R.id.tab_discovery)
    open fun onSearchButtonClicked() = goTab(R.id.tab_search)
    open fun onCartClicked() = goTab(R.id.tab_cart)
    open fun onTodoClicked() = startActivity(Intent(this, FavoriteProductListActivity::class.java))

    /** Back to the shopping shell, on [tab]. */
    fun goTab(tab: Int) {
        // CLEAR_TOP with SINGLE_TOP brings an existing shell forward and finishes the screens
        // above it without recreating it. Its onCreate then does not read EXTRA_TAB again, so the
        // posted EBChangeFragment switches the tab instead; a newly created shell reads EXTRA_TAB.
        startActivity(Intent(this, BottomMainActivity::class.java).putExtra(EXTRA_TAB, tab)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        bus.post(EBChangeFragment(tab))
    }

    fun showCart(cart: Cart) {
        findViewById<MBBadgeTextView>(R.id.badge_cartItems)?.setBadgeCount(cart.count)
        findViewById<TextView>(R.id.tv_cartAmountMoney)?.text = price(cart.total)
    }

    fun showFavs() {
        findViewById<Button>(R.id.ib_categoryBarShoppingList)?.text = getString(R.string.shopping_list, EasySharedPref.favourites.size)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun showServiceError(event: EBShowServiceError) {
        // Sticky, so an error posted while no screen listens shows on the next screen that starts;
        // removing it keeps it from showing again.
        bus.removeStickyEvent(event)
        AlertDialog.Builder(this).setMessage(event.message).setPositiveButton(android.R.string.ok, null).show()
    }

    /** The field's trimmed text, or null after marking the empty field. */
    fun required(field: EditText): String? {
        val text = field.text.toString().trim()
        if (text.isEmpty()) field.error = getString(R.string.required_field)
        return text.ifEmpty { null }
    }

    fun toast(text: String) = Toast.makeText(this, text, Toast.LENGTH_LONG).show()

    fun browse(url: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    /**
     * The login is stored before the events go out, so the account tab that BottomMainActivity
     * rebuilds reads the new name; the cart reload and finish come last.
     */
    fun signedIn(session: Session) {
        EasySharedPref.saveLogin(session)
        bus.post(EBLoginLogoutUpdate(true))
        bus.post(EBChangeUsername(session.name))
        CartUtils.reload()
        finish()
    }

    /** Lets the user pick one of the service's shops, which the lists then show. */
    fun pickShop() = ws.shops().go { shops ->
        AlertDialog.Builder(this).setItems(shops.map { it.name }.toTypedArray()) { _, i ->
            EasySharedPref.shop = shops[i]
            // DiscoveryFragment, CategoryFragment and CategoryActivity reload for the new shop.
            // The index i matches shops because the names were mapped in the same order.
            bus.post(EBShopChanged(shops[i]))
        }.show()
    }

    /** Opens the screen of a notification once: the sticky event is used up. */
    private fun deepLink(event: Any, intent: Intent) {
        // Without the removal, other sticky subscribers such as the shell and MainActivity would
        // reopen the same target on their next onStart.
        bus.removeStickyEvent(event)
        startActivity(intent)
    }

    protected fun open(e: EBNotifDeepLinkCategory) = deepLink(e, intentFor(CategoryActivity::class.java, e.categoryId))
    protected fun open(e: EBNotifDeepLinkProduct) = deepLink(e, intentFor(ProductDetailsCardActivity::class.java, e.productId))
    protected fun open(e: EBNotifDeepLinkPromotion) = deepLink(e, intentFor(ProductListActivity::class.java, e.promotionId))
    protected fun open(e: EBNotifyDeepLinkRating) = deepLink(e, Intent(Intent.ACTION_VIEW, Uri.parse(e.ratingLink)))
    protected fun open(e: EBNotifyDeepLinkWebLink) = deepLink(e, Intent(Intent.ACTION_VIEW, Uri.parse(e.link)))
}

/** A fragment on the bus while it is shown, with a product list where its layout has one. */
open class BaseFragment(layout: Int = R.layout.fragment_list) : Fragment(layout) {
    val adapter = ProductAdapter()

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        view.findViewById<RecyclerView>(R.id.rv_productList)?.adapter = adapter
    }

    override fun onStart() {
        super.onStart()
        // EventBus refuses a subscriber class that has no @Subscribe methods, so each subclass
        // must declare one.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * requireView throws outside the view's lifetime, so call this only between onViewCreated and
     * onDestroyView.
     */
    fun <T : View> find(id: Int): T = requireView().findViewById(id)
}
