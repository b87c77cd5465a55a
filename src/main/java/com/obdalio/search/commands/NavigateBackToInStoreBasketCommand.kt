/*
 * Fragment command that pops the fragment's navigation back stack once, returning to the previous
 * destination.
 */
package com.obdalio.search.commands

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.obdalio.base.core.FragmentCommand

class NavigateBackToInStoreBasketCommand: FragmentCommand {
    override fun execute(fragment: Fragment) {
        fragment.findNavController().popBackStack()
    }

}
