package com.obdalio.base.core

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.obdalio.base.extensions.safeNavigate

/**
 * Same as NavigatorFragment, however this base class also dismisses itself when the user
 * navigates to the next screen. Use this class for the bottom sheets that should dismiss
 * themselves when the user navigates.
 *
 * If [BaseArchViewModel] implements [NavigationCommander] interface,
 * then this class observes navigation commands and navigates when a navigation command is received.
 * Also it dismisses itself when the navigation command is received
 */
abstract class NavigatorBottomSheetDialogFragment<VM, DB> : BaseBottomSheetDialogFragment<VM, DB>()
        where VM : BaseArchViewModel, VM : NavigationCommander, DB : ViewDataBinding {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing starts here rather than in onCreate because viewLifecycleOwner only exists
        // once the view has been created.
        observeNavigation(viewModel)
    }

    protected open fun observeNavigation(commander: NavigationCommander) {
        // Tied to the view lifecycle, so commands stop arriving after the view is destroyed and
        // observers do not pile up when the view is recreated.
        commander.navigationCommands.observe(viewLifecycleOwner, Observer {
            handleNavigation(it)
        })
    }

    protected open fun handleNavigation(event: NavigationCommand) {
        // Dismissal runs first and for every command type, so the sheet closes whichever way the
        // navigation happens.
        dismiss()

        when (event) {
            is NavigationCommand.To -> findNavController().safeNavigate(event.directions)
            is NavigationCommand.ToFragmentCommand -> event.command.execute(this)
            is NavigationCommand.ToCommand -> event.command.invoke(this)
        }
    }
}
