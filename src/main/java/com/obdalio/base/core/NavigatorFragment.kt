/*
 * Turns navigation commands from the view model into navigation: after the view is created it
 * observes navigationCommands and passes each one to handleNavigation, which either navigates the
 * NavController via safeNavigate or hands this fragment to the command's execute or invoke.
 */
package com.obdalio.base.core

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.obdalio.base.extensions.safeNavigate

/**
 * If [BaseArchViewModel] implements [NavigationCommander] interface,
 * then this class observes navigation commands and navigates when a navigation command is received.
 */
abstract class NavigatorFragment<out VM, DB> : BaseFragment<VM, DB>()
        where VM : BaseArchViewModel, VM : NavigationCommander, DB : ViewDataBinding {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeNavigation(viewModel)
    }

    /**
     * Observing with viewLifecycleOwner drops the subscription when the view is destroyed, so a
     * recreated view subscribes again in onViewCreated.
     */
    protected open fun observeNavigation(commander: NavigationCommander) {
        commander.navigationCommands.observe(
                viewLifecycleOwner,
                Observer { handleNavigation(it) }
        )
    }

    protected open fun handleNavigation(event: NavigationCommand) {
        when (event) {
            is NavigationCommand.To -> findNavController().safeNavigate(event.directions)
            is NavigationCommand.ToFragmentCommand -> event.command.execute(this)
            is NavigationCommand.ToCommand -> event.command.invoke(this)
        }
    }
}
