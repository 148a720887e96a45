/*
 * Lists the delivery slots of whichever carrier the cart last picked: each EBCarrierChange
 * replaces the ll_items rows, which have no tap action.
 */
package com.bravevo.ecom.activities.checkout.fragments

import com.bravevo.ecom.R
import com.bravevo.ecom.activities.base.*
import com.bravevo.ecom.db.*
import com.bravevo.ecom.utils.eventbus.EBCarrierChange
import org.greenrobot.eventbus.*

/** The delivery slots of the carrier chosen in the cart. */
class TimeSlotFragment : BaseFragment() {

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCarrierChange(event: EBCarrierChange) = ws.slots(event.carrierId).go { showRows(find(R.id.ll_items), it) }
}
