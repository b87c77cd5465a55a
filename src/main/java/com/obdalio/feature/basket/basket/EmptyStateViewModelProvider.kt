/*
 * Resolves an EmptyStateViewModel from Koin each time it is invoked, passing the stored qualifier
 * and parameters through; the scope comes from the component itself when it has one.
 */
package com.obdalio.feature.basket.basket

import com.obdalio.uicomponent.views.empty.EmptyStateViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class EmptyStateViewModelProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<EmptyStateViewModel> {
    override fun invoke(): EmptyStateViewModel {
        // Scoped components resolve within their own scope; any other component falls back to the
        // root scope.
        val scope = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }
        return scope.get(EmptyStateViewModel::class, qualifier, parameters)
    }
}
