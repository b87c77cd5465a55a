/*
 * Creates the SocialListService web client through createWebService. It hands over the scope's
 * OkHttpClient and Moshi, the UX API base URL from NetworkConfig, and the service's Java class.
 */
package com.obdalio.sociallist

import com.obdalio.network.client.createWebService
import com.obdalio.services.lists.SocialListService
import com.obdalio.services.network.config.NetworkConfig
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SocialListServiceDefinition : Function2<Scope, ParametersHolder, SocialListService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SocialListService {
        // The base URL is read from NetworkConfig on each invocation, not stored in this
        // definition.
        return createWebService<SocialListService>(
            scope.get<OkHttpClient>(),
            scope.get<Moshi>(),
            scope.get<NetworkConfig>().uxApiBaseUrl,
            SocialListService::class.java
        )
    }
}
