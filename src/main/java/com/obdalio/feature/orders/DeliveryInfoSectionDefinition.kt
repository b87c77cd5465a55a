/*
 * Builds a new DeliveryInfoSection as a Koin definition, with no dependencies and ignoring both
 * the scope and any parameters.
 */
package com.obdalio.feature.orders

import com.obdalio.feature.orders.details.sections.delivery.DeliveryInfoSection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeliveryInfoSectionDefinition : Function2<Scope, ParametersHolder, DeliveryInfoSection> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = DeliveryInfoSection()
}
