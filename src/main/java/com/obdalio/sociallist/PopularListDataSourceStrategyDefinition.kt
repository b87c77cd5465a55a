/*
 * Wraps the scope's SocialListsRepository in a PopularListDataSourceStrategy and returns it as the
 * SocialListsDataSourceStrategy interface, so callers see only the interface type; caller
 * parameters are ignored.
 */
package com.obdalio.sociallist

import com.obdalio.services.lists.repository.SocialListsRepository
import com.obdalio.sociallist.repository.PopularListDataSourceStrategy
import com.obdalio.sociallist.repository.SocialListsDataSourceStrategy
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin factory definition providing the popular lists [SocialListsDataSourceStrategy]. */
internal object PopularListDataSourceStrategyDefinition : Function2<Scope, ParametersHolder, com.obdalio.sociallist.repository.SocialListsDataSourceStrategy> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): com.obdalio.sociallist.repository.SocialListsDataSourceStrategy {
    // A null qualifier picks the unqualified repository binding, and the lookup fails if none is
    // bound.
    val socialListsRepository : SocialListsRepository = scope.get(com.obdalio.services.lists.repository.SocialListsRepository::class,null,null)
    return PopularListDataSourceStrategy(socialListsRepository)
  }
}
