/*
 * Builds a PricesSection around a new PricesSectionBuilder. The builder's navigation is resolved
 * from the scope by its declared type, so a matching binding must exist.
 */
package com.obdalio.feature.orders

import com.obdalio.feature.orders.details.sections.prices.PricesSection
import com.obdalio.feature.orders.details.sections.prices.PricesSectionBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PricesSectionDefinition : Function2<Scope, ParametersHolder, PricesSection> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = PricesSection(
        builder = PricesSectionBuilder(
            navigation = scope.get()
        )
    )
}
