package com.obdalio.base.core

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.NavDirections

/**
 * All view models can navigate via navigation library.
 */
interface NavigationCommander {

    val navigationCommands: LiveEvent<NavigationCommand>

    fun addNavigationSource(source: LiveData<NavigationCommand>) {
        // Every call passes a new lambda, so MediatorLiveData throws if the same source is added
        // twice.
        navigationCommands.addSource(source) {
            navigationCommands.value = it
        }
    }

    fun addNavigationSource(source: NavigationCommander) {
        addNavigationSource(source.navigationCommands)
    }

    fun removeNavigationSource(source: LiveData<NavigationCommand>) {
        navigationCommands.removeSource(source)
    }

    fun removeNavigationSource(source: NavigationCommander) {
        removeNavigationSource(source.navigationCommands)
    }

    /**
     * Call the corresponding [NavDirections].
     */
    fun navigate(directions: NavDirections) {
        navigate(NavigationCommand.To(directions))
    }

    /**
     * Executes a [FragmentCommand].
     *
     * @see [FragmentCommand]
     */
    fun navigate(command: FragmentCommand) {
        navigate(NavigationCommand.ToFragmentCommand(command))
    }

    /**
     * Executes an command on a [Fragment].
     */
    fun navigate(command: (Fragment) -> Unit) {
        navigate(NavigationCommand.ToCommand(command))
    }

    /**
     * Sends the [command] to all observers.
     */
    fun navigate(command: NavigationCommand) {
        // setValue must run on the main thread, and only observers subscribed before this call
        // receive the command.
        navigationCommands.value = command
    }
}
