/*
 * Switches to the service tab through MyJumboNavigation, given the fragment's host activity; the
 * service button cell runs it.
 */
package com.obdalio.myjumbo.command

import androidx.fragment.app.Fragment
import com.obdalio.base.core.FragmentCommand
import com.obdalio.myjumbo.MyJumboNavigation

class NavigateToServiceCommand(
    private val navigation: MyJumboNavigation,
) : FragmentCommand {
    override fun execute(fragment: Fragment) {
        navigation.navigateToServiceTab(fragment.requireActivity())
    }
}
