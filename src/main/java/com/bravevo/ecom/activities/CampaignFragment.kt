/*
 * Shows the campaign list in the main menu. MainActivity adds this fragment and posts
 * EBMCampaignsIsVisible, and the subscriber below then puts the loaded campaigns into the
 * campaigns adapter.
 */
package com.bravevo.ecom.activities

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bravevo.ecom.R
import com.bravevo.ecom.activities.base.BaseFragment
import com.bravevo.ecom.db.*
import com.bravevo.ecom.utils.eventbus.EBMCampaignsIsVisible
import com.fenlerel.adapters.CampaignAdapter
import org.greenrobot.eventbus.Subscribe

/** The campaigns of the main menu; they load when the menu shows this fragment. */
class CampaignFragment : BaseFragment() {
    val campaigns = CampaignAdapter()

    /**
     * Overrides the base binding without calling it, so rv_productList shows campaigns rather than
     * the inherited product adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.rv_productList).adapter = campaigns
    }

    @Subscribe
    fun onCampaignFragmentVisible(event: EBMCampaignsIsVisible) = ws.campaigns().go { campaigns.items = it }
}
