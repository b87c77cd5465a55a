/*
 * Pairs a navigation action with an optional tracking action for a command payload of type T.
 */
package com.obdalio.base.core

import androidx.fragment.app.Fragment
import org.koin.core.component.KoinComponent

interface TrackingCommandStrategy<T> : KoinComponent {
    val navigationAction: (T, Fragment) -> Unit
    val trackingAction: ((T) -> Unit)? get() = null
}
