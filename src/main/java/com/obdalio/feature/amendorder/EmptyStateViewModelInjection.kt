/*
 * Resolves an EmptyStateViewModel from Koin on each invoke, passing through the optional qualifier
 * and the parameter supplier.
 */
package com.obdalio.feature.amendorder

import com.obdalio.uicomponent.views.empty.EmptyStateViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class EmptyStateViewModelInjection(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: () -> ParametersHolder,
) : () -> EmptyStateViewModel {
    override fun invoke(): EmptyStateViewModel {
        // A component without its own scope falls back to its Koin instance's root scope.
        val scope = component.run { if (this is KoinScopeComponent) scope else getKoin().scopeRegistry.rootScope }
        return scope.get<EmptyStateViewModel>(qualifier = qualifier, parameters = parameters)
    }
}
