/*
 * Registers the sponsored-products data source, managers, repositories and operation factory with
 * Koin. Every definition is a factory, so each resolution builds a fresh instance and no state is
 * shared between callers. Both repository implementations are also bound as
 * SponsoredProductsOperation, and the operation factory receives them as that interface.
 */
package com.obdalio.services.sponsored

import com.obdalio.services.sponsored.datasource.SponsoredProductsGraphQLDataSource
import com.obdalio.services.sponsored.datasource.SponsoredProductsRemoteDataSource
import com.obdalio.services.sponsored.manager.SponsoredProductsAmendOrderManager
import com.obdalio.services.sponsored.manager.SponsoredProductsBasketManager
import com.obdalio.services.sponsored.manager.SponsoredProductsBasketManagerImpl
import com.obdalio.services.sponsored.manager.SponsoredProductsManager
import com.obdalio.services.sponsored.manager.SponsoredProductsManagerFactory
import org.koin.dsl.binds
import org.koin.dsl.module

val sponsoredProductsModule = module {
    factory<SponsoredProductsRemoteDataSource> {
        SponsoredProductsGraphQLDataSource(
            apolloClient = get(),
        )
    }

    factory<SponsoredProductsBasketManager> {
        SponsoredProductsBasketManagerImpl(
            sponsoredProductsRepository = get(),
            remoteLogger = get(),
        )
    }

    factory<SponsoredProductsManager> {
        SponsoredProductsAmendOrderManager(
            sponsoredProductsRepository = get(),
        )
    }

    // The first constructor argument is resolved from its parameter type. The other two are
    // requested by their interface types, so they get the amend-order manager and the basket
    // manager defined above.
    factory {
        SponsoredProductsManagerFactory(
            get(),
            get<SponsoredProductsManager>(),
            get<SponsoredProductsBasketManager>(),
        )
    }

    // Besides its own class, this instance is also resolvable as SponsoredProductsRepository and
    // SponsoredProductsOperation.
    factory {
        SponsoredProductsRepositoryImpl(
            sponsoredProductLocalDataSource = get(),
            sponsoredProductsRemoteDataSource = get(),
        )
    } binds arrayOf(SponsoredProductsRepository::class, SponsoredProductsOperation::class)

    factory {
        SponsoredProductsAmendOrderRepositoryImpl(
            sponsoredProductAmendOrderLocalDataSource = get(),
            sponsoredProductLocalDataSource = get(),
            sponsoredProductsRemoteDataSource = get(),
            remoteLogger = get(),
        )
    } binds arrayOf(SponsoredProductsAmendOrderRepository::class, SponsoredProductsOperation::class)

    // Both operations are requested by their distinct repository types, not by
    // SponsoredProductsOperation, because two definitions share that secondary type.
    factory {
        SponsoredProductsOperationFactory(
            shoppingModeState = get(),
            sponsoredProductsOperation = get<SponsoredProductsRepository>(),
            amendOrderSponsoredProductsOperation = get<SponsoredProductsAmendOrderRepository>(),
        )
    }
}
