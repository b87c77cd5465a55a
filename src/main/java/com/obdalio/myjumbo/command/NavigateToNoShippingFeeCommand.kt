/*
 * Opens the no-shipping-fee screen through MyJumboNavigation from the host activity;
 * requireActivity throws if the fragment is detached.
 */
package com.obdalio.myjumbo.command

import androidx.fragment.app.Fragment
import com.obdalio.base.core.FragmentCommand
import com.obdalio.myjumbo.MyJumboNavigation

class NavigateToNoShippingFeeCommand(private val navigation: MyJumboNavigation) : FragmentCommand {
    override fun execute(fragment: Fragment) {
        navigation.navigateToNoShippingFee(fragment.requireActivity())
    }
}
