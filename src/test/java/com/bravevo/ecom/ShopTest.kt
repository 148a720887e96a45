/*
 * End-to-end shopping flows through the real screens against the ShopServer: quick add and tabs in
 * the shell, shop and category filtering, sorting, filtering and favourites, details and recipe,
 * cart editing with carriers and reorder, and adding and editing addresses. Server replies arrive
 * on other threads, so each tap is followed by waitUntil on what the screen should then show.
 * Amounts use a comma decimal, matching the Turkish default locale that AppTest asserts.
 */
package com.bravevo.ecom

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import com.bravevo.ecom.activities.address.*
import com.bravevo.ecom.activities.base.BaseActivity
import com.bravevo.ecom.activities.bmain.BottomMainActivity
import com.bravevo.ecom.activities.bmain.fragments.*
import com.bravevo.ecom.activities.cart.CartFragment
import com.bravevo.ecom.activities.category.*
import com.bravevo.ecom.activities.common.ImagePreviewActivity
import com.bravevo.ecom.activities.order.OrderDetailsActivity
import com.bravevo.ecom.activities.product.*
import com.bravevo.ecom.activities.recipe.RecipeDetailsActivity
import com.bravevo.ecom.activities.shoppinglist.FavoriteProductListActivity
import com.bravevo.ecom.activities.userinfo.LoginActivity
import com.bravevo.ecom.db.*
import com.bravevo.ecom.utils.CartUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

class ShopTest : TestBase() {
    /**
     * Names of the items in the screen's adapter, in display order.
     */
    private fun names(a: BaseActivity) = a.adapter.items.map { it.name }
    private fun row(a: android.app.Activity, i: Int, list: Int = R.id.rv_productList) = row(a.findViewById(list), i)
    /**
     * findViewHolderForAdapterPosition stays null until that position is laid out and bound, so
     * this waits for it.
     */
    private fun row(list: RecyclerView, i: Int): View {
        var holder: RecyclerView.ViewHolder? = null
        waitUntil { holder = list.findViewHolderForAdapterPosition(i); holder != null }
        return holder!!.itemView
    }
    /**
     * waitUntil { true } idles the main looper once to run work posted by the click. Server
     * replies still need their own wait.
     */
    private fun tap(v: View) = v.performClick().also { waitUntil { true } }
    private fun text(a: android.app.Activity, id: Int) = a.findViewById<TextView>(id).text.toString()
    /**
     * Returns whatever fragment sits in fl_container after the selection. The cast is unchecked,
     * so a wrong T fails only where the caller uses the result.
     */
    private fun <T> tab(shell: BottomMainActivity, id: Int): T {
        shell.findViewById<BottomNavigationView>(R.id.bnv_tabs).selectedItemId = id
        @Suppress("UNCHECKED_CAST") return shell.supportFragmentManager.findFragmentById(R.id.fl_container) as T
    }

    @Test
    fun shellAddsToCartWhenSignedIn() {
        val shell = start(BottomMainActivity::class.java)
        // When signed out, the plus button must open LoginActivity instead of changing the cart.
        tap(row(shell, 0).findViewById(R.id.btn_plus))
        assertEquals(LoginActivity::class.java.name, next(shell).component!!.className)
        signIn()
        tap(row(shell, 0).findViewById(R.id.btn_plus))
        waitUntil { shell.findViewById<BottomNavigationView>(R.id.bnv_tabs).getBadge(R.id.tab_cart)?.number == 1 }
        assertEquals(View.GONE, shell.findViewById<View>(R.id.pb_cartUpdating).visibility)
        assertEquals("1", (row(shell, 0).findViewById<TextView>(R.id.tv_quantity)).text)
        val categories = tab<CategoryFragment>(shell, R.id.tab_category)
        waitUntil { categories.categories.items.size == 2 }
        // One unit of the first listed product, so that product costs 12.50.
        assertEquals("Sepet: 1 ürün, 12,50 TL", text(shell, R.id.tv_info))
        tap(row(shell, 0))
        assertEquals(CategoryTreeActivity::class.java.name, next(shell).component!!.className)
        val search = tab<SearchFragment>(shell, R.id.tab_search)
        shell.findViewById<EditText>(R.id.et_search).apply { setText("ar") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Ignoring case, 'ar' occurs in Armut but not in Elma or Domates.
        waitUntil { search.adapter.items.map { it.name } == listOf("Armut") }
    }

    @Test
    fun categoryFollowsShopAndToolbarGoesBack() {
        // The shell is started first, so the cart tap at the end has a tab bar to switch.
        val shell = start(BottomMainActivity::class.java)
        val category = start(CategoryActivity::class.java, "c1")
        waitUntil { names(category) == listOf("Elma", "Armut", "Domates") && category.categories.itemCount == 1 }
        // The dialog's item at position 1 is the second shop, clicked with no view and id 0. After
        // that, only Elma is listed.
        category.pickShop()
        waitUntil { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, 1, 0)
        waitUntil { names(category) == listOf("Elma") }
        tap(row(category, 0, R.id.rv_categories))
        assertEquals("c11", next(category).getStringExtra("id"))
        tap(category.findViewById(R.id.v_cartContainer))
        assertEquals(R.id.tab_cart, shell.findViewById<BottomNavigationView>(R.id.bnv_tabs).selectedItemId)
    }

    @Test
    fun productListSortsAndFilters() {
        val products = start(ProductActivity::class.java, "c1")
        waitUntil { products.adapter.itemCount == 3 }
        // Price descending puts Armut first and Domates last.
        tap(products.v_orderPriceDesc)
        assertEquals(listOf("Armut", "Elma", "Domates"), names(products))
        // Alphabetical order is chosen before filtering, which is why the filtered list reads
        // Armut, Domates.
        tap(products.v_orderAlphaAsc)
        val filter = products.openFilter()
        assertEquals(listOf("Bahçem", "Tazelik"), (filter.rv_brandFilterDialog.adapter as com.mbh.hfradapter.HFRAdapter<*, *>).items)
        // Ticking the first attribute sets the counter to one; the arrow then collapses the brand
        // list.
        tap(row(filter.rv_attributes, 0))
        assertEquals("1 seçili", filter.tv_filterSelected.text)
        tap(filter.iv_filterArrow)
        assertEquals(View.GONE, filter.rv_brandFilterDialog.visibility)
        tap(filter.btn_filterDialog)
        assertEquals(listOf("Armut", "Domates"), names(products))
        // Row 0 is Armut, whose id p2 is what the favourites set must hold.
        tap(row(products, 0).findViewById(R.id.ib_fav))
        assertEquals(setOf("p2"), EasySharedPref.favourites)
        assertEquals("Liste (1)", text(products, R.id.ib_categoryBarShoppingList))
        tap(products.ib_categoryBarShoppingList)
        val favourites = start(FavoriteProductListActivity::class.java)
        waitUntil { names(favourites) == listOf("Armut") }
    }

    @Test
    fun detailsAndRecipe() {
        val card = start(ProductDetailsCardActivity::class.java, "p1")
        waitUntil { text(card, R.id.tv_name) == "Elma" }
        tap(card.findViewById(R.id.iv_image))
        // The card's started intent is replayed into a real activity, since next() only hands back
        // the intent.
        val preview = Robolectric.buildActivity(ImagePreviewActivity::class.java, next(card)).setup().get()
        tap(preview.findViewById(R.id.fab_close))
        assertTrue(preview.isFinishing)
        // With no id, the server lists the recipe's products in the order of its productIds: Elma,
        // then Armut.
        val recipe = start(RecipeDetailsActivity::class.java)
        waitUntil { names(recipe) == listOf("Elma", "Armut") }
        assertEquals("Elmalı Turta", text(recipe, R.id.tv_toolbarTitle))
    }

    @Test
    fun cartLinesCarriersAndReorder() {
        signIn()
        val orders = start(OrderDetailsActivity::class.java)
        val list = orders.findViewById<LinearLayout>(R.id.ll_items)
        waitUntil { list.childCount == 1 }
        tap(list.getChildAt(0))
        // Tapping the only order's row must add its lines to the cart. The count reaches 3 only
        // after the server replies.
        waitUntil { CartUtils.cart.count == 3 }
        assertEquals("32,00 TL", text(orders, R.id.tv_cartAmountMoney))
        val cart = tab<CartFragment>(start(BottomMainActivity::class.java), R.id.tab_cart)
        val view = cart.requireView()
        assertEquals(listOf("Elma", "Ayran"), cart.adapter.items.map { it.name })
        // The minus on Elma's row drops the total from 32,00 to 19,50 TL, which is one unit of
        // Elma at 12.50, the same price as the shell test's single item.
        tap(row(view.findViewById(R.id.rv_productList), 0).findViewById(R.id.btn_minus))
        waitUntil { view.findViewById<TextView>(R.id.tv_info).text == "19,50 TL" }
        val carriers = view.findViewById<RadioGroup>(R.id.rg_carriers)
        waitUntil { carriers.childCount == 2 }
        // The second carrier's delivery slots load into a child fragment; this carrier has one
        // slot.
        tap(carriers.getChildAt(1))
        val slots = cart.childFragmentManager.findFragmentById(R.id.fl_container)!!.requireView().findViewById<LinearLayout>(R.id.ll_items)
        waitUntil { slots.childCount == 1 }
        assertEquals("30 dakika içinde", (slots.getChildAt(0) as TextView).text)
    }

    @Test
    fun addressesAddAndEdit() {
        signIn()
        val list = start(CAddressListActivity::class.java)
        val rows = list.findViewById<LinearLayout>(R.id.ll_items)
        waitUntil { rows.childCount == 1 }
        tap(list.findViewById(R.id.fab_addAddress))
        val add = Robolectric.buildActivity(AddressCRUActivity::class.java, next(list)).setup().get()
        // Saving an empty form must leave a required-field error on the title.
        tap(add.findViewById(R.id.btn_save))
        assertEquals("Bu alan zorunlu", add.findViewById<EditText>(R.id.met_title).error)
        // Title, district and street are the fields the server requires to be non-blank.
        for ((id, text) in listOf(R.id.met_title to "Ayşe", R.id.met_district to "Üsküdar", R.id.met_street to "Çamlıca 3"))
            add.findViewById<EditText>(id).setText(text)
        tap(add.findViewById(R.id.btn_save))
        waitUntil { add.isFinishing }
        // Row 0 is still the address that existed before the add.
        tap((rows.getChildAt(0) as com.bravevo.ecom.ui.widget.AddressView).ib_addressMoreButton!!)
        val edit = Robolectric.buildActivity(AddressCRUActivity::class.java, next(list)).setup().get()
        assertEquals("Ayşe Yılmaz", edit.findViewById<EditText>(R.id.met_title).text.toString())
        edit.findViewById<EditText>(R.id.met_street).setText("Moda Cad. 14")
        tap(edit.findViewById(R.id.btn_save))
        waitUntil { edit.isFinishing }
        val saved = ws.addresses(EasySharedPref.token).execute().body()!!
        // The edited address keeps its place and the new one follows it, because the server
        // replaces an address with a known id where it stands and appends the rest.
        assertEquals(listOf("Moda Cad. 14", "Çamlıca 3"), saved.map { it.street })
    }
}
