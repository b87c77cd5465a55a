/*
 * Creates the FrontendContentService client through createWebService, using the scope's
 * OkHttpClient and Moshi and the publicGatewayBaseUrl from NetworkConfig, ignoring injection
 * parameters.
 */
package com.obdalio.myjumbo

import com.obdalio.network.client.createWebService
import com.obdalio.service.frontendcontentpage.api.FrontendContentService
import com.obdalio.services.network.config.NetworkConfig

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val FrontendContentServiceFactory: Scope.(ParametersHolder) -> FrontendContentService =
    { _: ParametersHolder ->
        createWebService(
            okHttpClient = get(),
            moshi = get(),
            baseUrl = get<NetworkConfig>().publicGatewayBaseUrl,
            clazz = FrontendContentService::class.java,
        )
    }
