/*
 * Koin definition that builds a SocialListsDataSourceFactory entirely from parameters the caller
 * supplies, without resolving anything from the scope.
 */
package com.obdalio.sociallist

import com.obdalio.sociallist.repository.SocialListsDataSourceFactory
import com.obdalio.sociallist.repository.SocialListsDataSourceStrategy
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SocialListsDataSourceFactoryDefinition :
    Function2<Scope, ParametersHolder, SocialListsDataSourceFactory> {
    /**
     * Order matters: parameter 0 must be the CoroutineScope and parameter 1 the
     * SocialListsDataSourceStrategy, matching the elementAt indexes.
     */
    override fun invoke(scope: Scope, paramsHolder: ParametersHolder) = SocialListsDataSourceFactory(
        scope = paramsHolder.elementAt<CoroutineScope>(0, CoroutineScope::class),
        invocationStrategy = paramsHolder.elementAt<SocialListsDataSourceStrategy>(1, SocialListsDataSourceStrategy::class)
    )
}
