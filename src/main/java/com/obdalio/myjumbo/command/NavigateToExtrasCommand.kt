/*
 * When executed against a fragment, opens the extras points screen through that fragment's
 * NavController.
 */
package com.obdalio.myjumbo.command

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.obdalio.base.core.FragmentCommand
import com.obdalio.myjumbo.MyJumboNavigation

class NavigateToExtrasCommand(
    private val navigation: MyJumboNavigation,
) : FragmentCommand {

    override fun execute(fragment: Fragment) {
        navigation.navigateToJumboExtrasPoints(fragment.findNavController())
    }
}
