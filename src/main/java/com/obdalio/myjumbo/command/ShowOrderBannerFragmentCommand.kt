/*
 * Command that puts a new RelevantOrderBannerFragment into the banner holder inside the given
 * fragment's child fragment manager.
 */
package com.obdalio.myjumbo.command

import androidx.fragment.app.Fragment
import com.obdalio.base.core.FragmentCommand
import com.obdalio.myjumbo.R
import com.obdalio.myjumbo.order.RelevantOrderBannerFragment

class ShowOrderBannerFragmentCommand : FragmentCommand {
    override fun execute(fragment: Fragment) {
        // Replace swaps out any banner already in the holder, so repeated calls keep only one, and
        // committing allowing state loss avoids a crash after state is saved.
        fragment.childFragmentManager.beginTransaction()
            .replace(
                R.id.relevant_order_banner_fragment_holder,
                RelevantOrderBannerFragment.newInstance(), "relevant_order_banner_fragment"
            )
            .commitAllowingStateLoss()
    }
}
