/*
 * Hosts a Compose screen in a fragment and carries out the navigation commands its view model
 * emits. setContent fills the ComposeView with FragmentContent, and onViewCreated then routes each
 * command through handleNavigation.
 */
package com.obdalio.uicompose

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import com.obdalio.base.core.BaseArchViewModel
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.NavigationCommander
import com.obdalio.base.extensions.safeNavigate

/**
 * [ComposeFragment] that observes the navigation commands of its [viewModel] and carries them out,
 * like [com.obdalio.base.core.NavigatorFragment] does for data-binding screens.
 */
abstract class ComposeNavigatorFragment<VM> : ComposeFragment()
        where VM : BaseArchViewModel, VM : NavigationCommander {

    abstract val viewModel: VM

    @Composable
    abstract fun FragmentContent()

    override fun ComposeView.setContent() {
        setContent { FragmentContent() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, the observer stops when the view is destroyed and is added
        // again for a new view.
        viewModel.navigationCommands.observe(viewLifecycleOwner) { handleNavigation(it) }
    }

    protected open fun handleNavigation(event: NavigationCommand) {
        // To navigates via safeNavigate; both command types run with this fragment as argument.
        when (event) {
            is NavigationCommand.To -> findNavController().safeNavigate(event.directions)
            is NavigationCommand.ToFragmentCommand -> event.command.execute(this)
            is NavigationCommand.ToCommand -> event.command.invoke(this)
        }
    }
}
