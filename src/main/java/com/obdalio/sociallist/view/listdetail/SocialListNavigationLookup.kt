/*
 * Fetches SocialListNavigation from the Koin scope of the given component on each invoke, passing
 * the optional qualifier and parameters through.
 */
package com.obdalio.sociallist.view.listdetail

import android.content.ComponentCallbacks
import com.obdalio.sociallist.SocialListNavigation
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SocialListNavigationLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> SocialListNavigation {
    override fun invoke(): SocialListNavigation {
        // Nothing is cached here, so each invoke repeats the lookup, and the scope's definition
        // decides whether the same instance returns.
        return callbacks.getKoinScope().get(SocialListNavigation::class, qualifier, parameters)
    }
}
