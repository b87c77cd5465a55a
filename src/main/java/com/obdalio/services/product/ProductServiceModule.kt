/*
 * Registers the product layer with Koin as singletons. It provides a JSON adapter factory, a web
 * service on the UX API base URL, and GraphQL and REST data sources. It also provides a repository
 * that receives both sources along with the store, order-date, feature-toggle and logging
 * dependencies.
 */
package com.obdalio.services.product

import com.obdalio.network.client.createWebService
import com.obdalio.services.network.config.NetworkConfig
import com.obdalio.services.product.adapter.ProductListItemAdapter
import com.obdalio.services.product.datasource.ProductDataSource
import com.obdalio.services.product.datasource.ProductGraphqlDataSource
import com.obdalio.services.product.datasource.ProductRestfulDataSource
import com.apollographql.apollo3.ApolloClient
import com.obdalio.base.core.providers.OrderDateProvider
import com.obdalio.base.core.providers.StoreIdProvider
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.network.FeatureToggleRepository
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.koin.dsl.bind
import org.koin.core.qualifier.named
import org.koin.dsl.module

val productServiceModule = module {
    // Also bound as JsonAdapter.Factory, so it can be resolved by that supertype and not only by
    // its own class.
    single { ProductListItemAdapter.FACTORY } bind JsonAdapter.Factory::class

    single {
        createWebService(
            get<OkHttpClient>(),
            // Search results carry polymorphic filters (active filters and filter groups).
            get<Moshi>(named("searchFilterGroupMoshi")),
            get<NetworkConfig>().uxApiBaseUrl,
            ProductService::class.java
        )
    }

    // The ProductDataSource interface resolves to the GraphQL implementation, while the REST
    // source is registered by its concrete class, so the repository can request each one
    // separately.
    single<ProductDataSource> { ProductGraphqlDataSource(get<ApolloClient>()) }
    single { ProductRestfulDataSource(get<ProductService>()) }

    single {
        ProductRepository(
            get<ProductRestfulDataSource>(),
            get<ProductDataSource>(),
            get<StoreIdProvider>(),
            get<OrderDateProvider>(),
            get<FeatureToggleRepository>(),
            get<RemoteLogger>()
        )
    }
}
