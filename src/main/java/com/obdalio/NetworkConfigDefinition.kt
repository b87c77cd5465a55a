/*
 * Koin definition that binds the NetworkConfig type to a NetworkConfigImpl. The implementation is
 * built on the NetworkSharedPreferences resolved from the scope, so callers see only the
 * interface.
 */
package com.obdalio

import com.obdalio.services.network.config.NetworkConfig
import com.obdalio.services.network.storage.NetworkSharedPreferences
import com.obdalio.settings.NetworkConfigImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NetworkConfigDefinition : Function2<Scope, ParametersHolder, NetworkConfig> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NetworkConfig = NetworkConfigImpl(
        scope.get<NetworkSharedPreferences>()
    )
}
