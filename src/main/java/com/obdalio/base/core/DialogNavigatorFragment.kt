/*
 * Links a dialog fragment to its view model's navigation commands. Once the view exists, it
 * observes the commander's LiveEvent with the view lifecycle and carries out each command on this
 * fragment.
 */
package com.obdalio.base.core

import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController

import com.obdalio.base.extensions.safeNavigate

/**
 * [BaseDialogFragment] which supports [NavigationCommander].
 */
abstract class DialogNavigatorFragment<
    VM : BaseArchViewModel, DB : ViewDataBinding> :
    BaseDialogFragment<VM, DB>()
        where VM : NavigationCommander {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so viewLifecycleOwner is available. Observing with it removes the
        // observer when the view is destroyed.
        observeNavigation(viewModel)
    }

    protected open fun observeNavigation(commander: NavigationCommander) {
        commander.navigationCommands.observe(viewLifecycleOwner) {
            handleNavigation(it)
        }
    }

    protected open fun handleNavigation(event: NavigationCommand) {
        // To goes through safeNavigate, while both command variants receive this fragment as their
        // target.
        when (event) {
            is NavigationCommand.To -> findNavController().safeNavigate(event.directions)
            is NavigationCommand.ToFragmentCommand -> event.command.execute(this)
            is NavigationCommand.ToCommand -> event.command(this)
        }
    }
}
