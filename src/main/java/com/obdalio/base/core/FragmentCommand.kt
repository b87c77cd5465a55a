package com.obdalio.base.core

import androidx.fragment.app.Fragment

import org.koin.core.component.KoinComponent

/**
 * A [FragmentCommand] executes an specific action on a [Fragment].
 *
 * You can implement this interface with an object expression like:
 * ```
 * object : FragmentCommand {
 *     override fun execute(fragment: Fragment) {
 *
 *     }
 * }
 * ```
 *
 * @see [NavigationCommander.navigate]
 */
interface FragmentCommand : KoinComponent {
    /**
     * Extending KoinComponent lets implementations call inject() or get() inside execute.
     */
    fun execute(fragment: Fragment)
}
