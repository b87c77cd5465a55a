/*
 * Moves to the password reset confirmation screen, using the NavController found from the fragment
 * it is executed on.
 */
package com.obdalio.myjumbo.command

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.obdalio.base.core.FragmentCommand
import com.obdalio.myjumbo.MyJumboNavigation

class NavigateToPasswordResetConfirmationCommand(
    private val navigation: MyJumboNavigation,
) : FragmentCommand {

    override fun execute(fragment: Fragment) {
        navigation.navigateToPasswordResetConfirmation(fragment.findNavController())
    }
}
