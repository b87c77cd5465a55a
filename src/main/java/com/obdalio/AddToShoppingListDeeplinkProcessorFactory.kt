/*
 * Builds an AddToShoppingListDeeplinkProcessor for Koin by resolving its three collaborators from
 * the calling scope and passing them by name to the constructor.
 */
package com.obdalio

import com.obdalio.configuration.preferences.DoubleClickCampaignPreferencesDao
import com.obdalio.deeplink.myjumbo.AddToShoppingListDeeplinkProcessor
import com.obdalio.navigation.DeeplinkNavigation
import com.squareup.moshi.Moshi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddToShoppingListDeeplinkProcessorFactory : Function2<Scope, ParametersHolder, AddToShoppingListDeeplinkProcessor> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AddToShoppingListDeeplinkProcessor {
        // Each call creates a new processor, and any dependency missing from the scope makes
        // Koin's get throw before construction.
        return AddToShoppingListDeeplinkProcessor(
            doubleClickCampaignPreferencesDao = scope.get<DoubleClickCampaignPreferencesDao>(),
            moshi = scope.get<Moshi>(),
            deeplinkNavigation = scope.get<DeeplinkNavigation>()
        )
    }
}
