/*
 * Three kinds of navigation request, handled case by case in
 * DialogNavigatorFragment.handleNavigation, so adding a subclass needs a matching branch there.
 */
package com.obdalio.base.core

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections

/**
 * State holder class for all possible navigation actions.
 */
sealed class NavigationCommand {

    data class To(val directions: NavDirections) : NavigationCommand()

    data class ToFragmentCommand(val command: FragmentCommand) : NavigationCommand()

    data class ToCommand(val command: (Fragment) -> Unit) : NavigationCommand()
}
