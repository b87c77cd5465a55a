/*
 * Runs a command against a fragment by handing its data to the strategy: the tracking action
 * first, when one is set, then the navigation action.
 */
package com.obdalio.base.core

import androidx.fragment.app.Fragment

interface TrackingFragmentCommand<T> : FragmentCommand {

    // Defaults to null unless the implementation provides data
    @Suppress("UNCHECKED_CAST")
    val data: T get() = null as T
    val strategy: TrackingCommandStrategy<T>

    override fun execute(fragment: Fragment) {
        strategy.trackingAction?.invoke(data)
        strategy.navigationAction.invoke(data, fragment)
    }

}
