/*
 * Builds a ProductsSection, resolving its one constructor argument from the scope by the
 * parameter's type; parameters are unused.
 */
package com.obdalio.feature.orders

import com.obdalio.feature.orders.details.sections.products.ProductsSection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductsSectionDefinition : Function2<Scope, ParametersHolder, ProductsSection> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = ProductsSection(
        scope.get()
    )
}
