/*
 * Shows every product of the promotion whose id arrives in the fragment arguments under EXTRA_ID.
 * Passing a null shop id fetches them across all shops, and every cart event redraws all rows so
 * their quantities follow the cart.
 */
package com.bravevo.ecom.activities.promotion

import android.os.Bundle
import android.view.View
import com.bravevo.ecom.activities.base.*
import com.bravevo.ecom.db.*
import com.bravevo.ecom.utils.eventbus.EBCartMessage
import org.greenrobot.eventbus.*

/** The products of a promotion or campaign, in every shop. */
class PromotionProductsFragment : BaseFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ws.products(null, promotionId = requireArguments().getString(EXTRA_ID)).go { adapter.items = it }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCartUpdated(event: EBCartMessage) = adapter.notifyDataSetChanged()
}
