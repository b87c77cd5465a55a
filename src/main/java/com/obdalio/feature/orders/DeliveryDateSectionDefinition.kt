/*
 * Builds a new DeliveryDateSection as a Koin definition, with no dependencies and ignoring both
 * the scope and any parameters.
 */
package com.obdalio.feature.orders

import com.obdalio.feature.orders.details.sections.delivery.DeliveryDateSection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeliveryDateSectionDefinition : Function2<Scope, ParametersHolder, DeliveryDateSection> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = DeliveryDateSection()
}
