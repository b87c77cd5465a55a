/*
 * Builds a LocationSelectionDeeplinkProcessor for Koin from three scope-resolved dependencies
 * covering shopping-list configuration, location-selection navigation and the order checkout
 * repository.
 */
package com.obdalio

import com.obdalio.deeplink.locationselection.LocationSelectionDeeplinkProcessor
import com.obdalio.navigation.LocationSelectionDeeplinkNavigation
import com.obdalio.services.order.OrderCheckoutRepository
import com.obdalio.shoppingmode.config.ShoppingListConfigFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LocationSelectionDeeplinkProcessorFactory : Function2<Scope, ParametersHolder, LocationSelectionDeeplinkProcessor> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LocationSelectionDeeplinkProcessor {
        // Lookups run top to bottom, and a missing definition makes get throw before the processor
        // is constructed.
        return LocationSelectionDeeplinkProcessor(
            shoppingListConfigFactory = scope.get<ShoppingListConfigFactory>(),
            navigation = scope.get<LocationSelectionDeeplinkNavigation>(),
            orderCheckoutRepository = scope.get<OrderCheckoutRepository>(),
        )
    }
}
