/*
 * Creates a StoresPagingSource wired to a remote logger and a repository, both resolved by type
 * from the Koin scope; the parameter holder is ignored.
 */
package com.obdalio.feature.checkout

import com.obdalio.services.checkout.storefinder.paging.StoresPagingSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StoresPagingSourceFactory : Function2<Scope, ParametersHolder, StoresPagingSource> {
    override fun invoke(scope: Scope, it: ParametersHolder): StoresPagingSource =
        StoresPagingSource(
            remoteLogger = scope.get(),
            repository = scope.get()
        )
}
