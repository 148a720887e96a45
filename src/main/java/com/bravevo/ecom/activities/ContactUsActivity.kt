/*
 * Shows fixed contact texts from resources and turns taps into e-mail, dial and shop-call intents.
 * The shop call depends on the shop stored in EasySharedPref, and falls back to
 * BaseActivity.pickShop when none is stored.
 */
package com.bravevo.ecom.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import com.bravevo.ecom.R
import com.bravevo.ecom.activities.base.BaseActivity
import com.bravevo.ecom.db.EasySharedPref

/** The company's contact details, with e-mail and call buttons. */
class ContactUsActivity : BaseActivity(R.layout.activity_contact_us) {
    lateinit var tv_message: TextView
    lateinit var tv_title: TextView
    lateinit var tv_registeredNo: TextView
    lateinit var tv_address: TextView
    lateinit var tv_telNo: TextView
    lateinit var tv_mersisNo: TextView
    lateinit var tv_registeredEmail: TextView
    lateinit var tv_call: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout exists only after super.onCreate, which inflates it through
        // BaseActivity.setContentView, so the texts are set after that call.
        super.onCreate(savedInstanceState)
        tv_title.setText(R.string.contact_title)
        tv_message.setText(R.string.contact_message)
        tv_registeredNo.setText(R.string.contact_registered_no)
        tv_address.setText(R.string.contact_address)
        tv_telNo.setText(R.string.contact_phone)
        tv_mersisNo.setText(R.string.contact_mersis_no)
        tv_registeredEmail.setText(R.string.contact_email)
        tv_call.setText(R.string.contact_call_center)
    }

    /**
     * A mailto URI with ACTION_SENDTO limits the chooser to e-mail apps and fills in the address.
     */
    internal fun onEmailClicked() =
            startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.contact_email))))

    internal fun onCallClicked() = dial(getString(R.string.contact_phone))

    /** Calls the chosen shop; with none chosen yet, asks the user to choose one. */
    internal fun onCallShopClicked() {
        // With no shop stored, a toast is shown, the picker opens and the method returns before
        // dialling, so the user must tap again after choosing a shop.
        val shop = EasySharedPref.shop ?: return toast(getString(R.string.choose_shop)).also { pickShop() }
        dial(shop.phone)
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * needed.
     */
    private fun dial(phone: String) = startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
}
