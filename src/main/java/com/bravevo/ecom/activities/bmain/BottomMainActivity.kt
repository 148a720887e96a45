/*
 * Hosts the shopping tabs in one container. Selecting a tab, whether by a tap, by EXTRA_TAB at
 * creation or by an EBChangeFragment from another screen, runs show, which swaps in a fresh
 * fragment. Because it stays registered while covered, it also keeps the cart badge current and
 * opens deep links posted while other screens are on top.
 */
package com.bravevo.ecom.activities.bmain

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.bravevo.ecom.R
import com.bravevo.ecom.activities.base.*
import com.bravevo.ecom.activities.bmain.fragments.*
import com.bravevo.ecom.activities.cart.CartFragment
import com.bravevo.ecom.utils.eventbus.*
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.greenrobot.eventbus.*

/** The shopping shell: Discovery, Category, Search, Cart and My account tabs. */
class BottomMainActivity : BaseActivity(R.layout.activity_bottom_main) {
    // Pushed screens post tab switches while they cover this one.
    override val staysRegistered = true
    private val tabs by lazy { findViewById<BottomNavigationView>(R.id.bnv_tabs) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the selection below, so that selecting the start tab runs show; Discovery is
        // the default when no tab extra is given.
        tabs.setOnNavigationItemSelectedListener {
            show(it.itemId)
            true
        }
        tabs.selectedItemId = intent.getIntExtra(EXTRA_TAB, R.id.tab_discovery)
    }

    override fun onStart() {
        super.onStart()
        // The post in show during onCreate arrives before the Discovery fragment has started and
        // registered, so this repeat after super.onStart is what makes it load. It also reloads
        // the tab on every return to the shell.
        if (tabs.selectedItemId == R.id.tab_discovery) bus.post(EBMDiscoverIsVisible())
    }

    // A pushed screen may switch the tab while this one is stopped, after its state was saved.
    private fun show(tab: Int) {
        val fragment: Fragment = when (tab) {
            R.id.tab_category -> CategoryFragment()
            R.id.tab_search -> SearchFragment()
            R.id.tab_cart -> CartFragment()
            R.id.tab_account -> MyAccountFragment()
            else -> DiscoveryFragment()
        }
        supportFragmentManager.beginTransaction().replace(R.id.fl_container, fragment).commitNowAllowingStateLoss()
        if (tab == R.id.tab_discovery) bus.post(EBMDiscoverIsVisible())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun cartUpdatedEvent(event: EBCartMessage) {
        // A count of 0 hides the badge instead of showing zero.
        tabs.getOrCreateBadge(R.id.tab_cart).apply {
            number = event.cart.count
            isVisible = event.cart.count > 0
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginStatusUpdated(event: EBLoginLogoutUpdate) {
        // Only the account tab shows login state; the other tabs are built fresh when next
        // selected.
        if (tabs.selectedItemId == R.id.tab_account) show(R.id.tab_account)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onNotifDeepLinkCategory(event: EBNotifDeepLinkCategory) = open(event)

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onNotifDeepLinkProduct(event: EBNotifDeepLinkProduct) = open(event)

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onNotificationDeepLinkPromotion(event: EBNotifDeepLinkPromotion) = open(event)

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onNotificationDeepLinkWebLink(event: EBNotifyDeepLinkWebLink) = open(event)

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onNotificationDeepLinkRating(event: EBNotifyDeepLinkRating) = open(event)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeFragment(event: EBChangeFragment) {
        // Setting the selection calls the listener, which runs show for that tab.
        tabs.selectedItemId = event.tab
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCartUpdating(event: EBCartIsUpdating) {
        findViewById<View>(R.id.pb_cartUpdating).visibility = if (event.isUpdating) View.VISIBLE else View.GONE
    }
}
