/*
 * Command that opens the my-store screen through the injected MyJumboNavigation, using the
 * fragment's context.
 */
package com.obdalio.myjumbo.command

import androidx.fragment.app.Fragment
import com.obdalio.base.core.FragmentCommand
import com.obdalio.myjumbo.MyJumboNavigation

class NavigateToMyStoreCommand(private val navigation: MyJumboNavigation) : FragmentCommand {
    override fun execute(fragment: Fragment) {
        // requireContext throws IllegalStateException if the fragment is not attached.
        navigation.navigateToMyStore(fragment.requireContext())
    }
}
