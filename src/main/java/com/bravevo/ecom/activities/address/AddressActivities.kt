/*
 * Lists the user's addresses and creates or edits one. The list reloads each time it starts, and
 * each row hands its address to AddressCRUActivity as JSON in EXTRA_ID; an absent extra means a
 * new address.
 */
package com.bravevo.ecom.activities.address

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.*
import com.bravevo.ecom.R
import com.bravevo.ecom.activities.base.*
import com.bravevo.ecom.db.*
import com.bravevo.ecom.db.model.Address
import com.bravevo.ecom.ui.widget.AddressView
import com.google.gson.Gson

/** The user's addresses; each row's more button edits it. */
class CAddressListActivity : BaseActivity(R.layout.activity_list) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<View>(R.id.fab_addAddress).visibility = View.VISIBLE
    }

    /**
     * Reloading in onStart makes an address saved in AddressCRUActivity appear on return, and
     * removeAllViews in the callback keeps rows from doubling across restarts.
     */
    override fun onStart() {
        super.onStart()
        val list = findViewById<LinearLayout>(R.id.ll_items)
        ws.addresses(EasySharedPref.token).go { addresses ->
            list.removeAllViews()
            for (address in addresses) {
                val row = layoutInflater.inflate(R.layout.item_address, list, false) as AddressView
                row.bind(address) { startActivity(Intent(this, AddressCRUActivity::class.java).putExtra(EXTRA_ID, Gson().toJson(address))) }
                list.addView(row)
            }
        }
    }

    internal fun onAddAddressFabClicked() = startActivity(Intent(this, AddressCRUActivity::class.java))
}

/** Creates an address, or updates the one it was opened with. */
class AddressCRUActivity : BaseActivity(R.layout.activity_address_cru) {
    /**
     * Null when the screen is opened from the add button, so the saved Address gets a null id.
     */
    private val address by lazy { intent.getStringExtra(EXTRA_ID)?.let { Gson().fromJson(it, Address::class.java) } }
    /**
     * The order matters: indices 0 to 3 are title, alias, district and street, both when filling
     * the fields and when reading them in onSaveButtonClicked.
     */
    private val fields by lazy { listOf(R.id.met_title, R.id.met_alias, R.id.met_district, R.id.met_street).map { findViewById<EditText>(it) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        address?.let { a -> listOf(a.title, a.alias, a.district, a.street).forEachIndexed { i, text -> fields[i].setText(text) } }
    }

    internal fun onSaveButtonClicked() {
        // Title, district and street are required; alias is not. The checks stop at the first
        // empty field, so with title and district both empty, only title is marked until the next
        // tap.
        val title = required(fields[0]) ?: return
        val district = required(fields[2]) ?: return
        val street = required(fields[3]) ?: return
        ws.saveAddress(EasySharedPref.token, Address(address?.id, title, fields[1].text.toString().trim(), district, street)).go { finish() }
    }
}
