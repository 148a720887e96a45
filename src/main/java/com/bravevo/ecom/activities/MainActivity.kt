/*
 * Runs the main menu. It greets the user; opens the contact, login or account, shopping and recipe
 * screens; swaps in the campaign list; and opens screens for notification deep links that arrive
 * as sticky events.
 */
package com.bravevo.ecom.activities

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.bravevo.ecom.R
import com.bravevo.ecom.activities.base.BaseActivity
import com.bravevo.ecom.activities.bmain.BottomMainActivity
import com.bravevo.ecom.activities.recipe.RecipeDetailsActivity
import com.bravevo.ecom.activities.userinfo.*
import com.bravevo.ecom.db.EasySharedPref
import com.bravevo.ecom.utils.eventbus.*
import org.greenrobot.eventbus.*

/** The launcher: the main menu. */
class MainActivity : BaseActivity(R.layout.activity_main) {

    // The greeting is set in onStart rather than onCreate, so the name shows after returning from
    // login; with no stored name, the guest string is used.
    override fun onStart() {
        super.onStart()
        findViewById<TextView>(R.id.v_welcome).text = getString(R.string.welcome, EasySharedPref.userName ?: getString(R.string.guest))
    }

    fun onInfoClicked() = startActivity(Intent(this, ContactUsActivity::class.java))

    fun onWelcomeContainerClicked() = startActivity(Intent(this,
            if (EasySharedPref.isLoggedIn()) UserInfoActivity::class.java else LoginActivity::class.java))

    fun onCompaignsClicked() {
        // commitNow attaches the fragment at once, so the started fragment has already registered
        // on the bus when the next line posts. A plain commit could let the event arrive before
        // anything listens.
        supportFragmentManager.beginTransaction().replace(R.id.fl_container, CampaignFragment()).commitNow()
        bus.post(EBMCampaignsIsVisible())
    }

    fun onOnlineShoppingClicked() = startActivity(Intent(this, BottomMainActivity::class.java))

    fun onMoreClicked() = startActivity(Intent(this, UserInfoActivity::class.java))

    fun onRecpiesClicked(view: View) = startActivity(Intent(this, RecipeDetailsActivity::class.java))

    // A sticky subscription delivers a deep link posted before this screen registered as soon as
    // onStart registers it; open then removes the event, so the screen opens only once.
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onNotifyDeepLinkCategory(event: EBNotifDeepLinkCategory) = open(event)

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onNotifyDeepLinkProduct(event: EBNotifDeepLinkProduct) = open(event)

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onNotificationDeepLinkPromotion(event: EBNotifDeepLinkPromotion) = open(event)

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onNotificationDeepLinkRating(event: EBNotifyDeepLinkRating) = open(event)
}
