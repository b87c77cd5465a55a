/*
 * Navigates to the inbox notification screen through MyJumboNavigation, using the NavController
 * that findNavController locates from the fragment.
 */
package com.obdalio.myjumbo.command

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.obdalio.base.core.FragmentCommand
import com.obdalio.myjumbo.MyJumboNavigation

class NavigateToInboxCommand(private val navigation: MyJumboNavigation) : FragmentCommand {
    override fun execute(fragment: Fragment) {
        navigation.navigateToInboxNotification(fragment.findNavController())
    }
}
