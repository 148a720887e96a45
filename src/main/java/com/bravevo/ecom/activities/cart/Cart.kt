/*
 * Shows the cart with its total, carriers and delivery slots. CartFragment registers
 * CartFragmentVM on the bus alongside itself, so one EBCartMessage updates both the lines in the
 * fragment and the total through the VM's callback. A carrier pick reaches TimeSlotFragment as
 * EBCarrierChange.
 */
package com.bravevo.ecom.activities.cart

import android.os.Bundle
import android.view.View
import android.widget.*
import com.bravevo.ecom.R
import com.bravevo.ecom.activities.base.*
import com.bravevo.ecom.activities.checkout.fragments.TimeSlotFragment
import com.bravevo.ecom.db.*
import com.bravevo.ecom.db.model.*
import com.bravevo.ecom.utils.CartUtils
import com.bravevo.ecom.utils.eventbus.*
import org.greenrobot.eventbus.*

/** The cart's total and its carrier choice. */
class CartFragmentVM {
    var total = price(CartUtils.cart.total)
        private set
    // A no-op until CartFragment sets it, so an event that arrives before binding changes only
    // total.
    var onTotalChanged: (String) -> Unit = {}

    fun loadCarriers(show: (List<Carrier>) -> Unit) = ws.carriers().go(ok = show)

    fun chooseCarrier(carrier: Carrier) = EventBus.getDefault().post(EBCarrierChange(carrier.id))

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCartUpdatedEvent(event: EBCartMessage) {
        total = price(event.cart.total)
        onTotalChanged(total)
    }
}

/** The cart's lines, whose quantities can be changed, its total, carriers and delivery slots. */
class CartFragment : BaseFragment() {
    val vm = CartFragmentVM()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        childFragmentManager.beginTransaction().replace(R.id.fl_container, TimeSlotFragment()).commitNow()
        val total = find<TextView>(R.id.tv_info)
        vm.onTotalChanged = { total.text = it }
        // Shows the total captured when the VM was built, before any cart event.
        vm.onTotalChanged(vm.total)
        show(CartUtils.cart)
        vm.loadCarriers { carriers ->
            val group = find<RadioGroup>(R.id.rg_carriers)
            // Each carrier becomes a radio button, and a click posts its id for TimeSlotFragment.
            for (carrier in carriers) group.addView(RadioButton(context).apply {
                text = carrier.name
                setOnClickListener { vm.chooseCarrier(carrier) }
            })
        }
    }

    override fun onStart() {
        // The VM is a separate subscriber, so it joins and leaves the bus with the fragment's
        // start and stop; onViewCreated has already set its callback by then.
        EventBus.getDefault().register(vm)
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(vm)
    }

    private fun show(cart: Cart) {
        adapter.items = cart.lines.map { it.product }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCartUpdated(event: EBCartMessage) = show(event.cart)
}
