/*
 * Opens the debug settings screen from a fragment; requireContext() throws if the fragment is not
 * attached.
 */
package com.obdalio.myjumbo.command

import androidx.fragment.app.Fragment
import com.obdalio.base.core.FragmentCommand
import com.obdalio.myjumbo.MyJumboNavigation

class NavigateToDebugSettingsCommand(
    private val navigation: MyJumboNavigation,
) : FragmentCommand {

    override fun execute(fragment: Fragment) {
        navigation.navigateToSettingsDebug(fragment.requireContext())
    }
}
