/*
 * Wraps the scope's SocialListsRepository in a MyListDataSourceStrategy and returns it as the
 * SocialListsDataSourceStrategy interface, so callers see only the interface type; caller
 * parameters are ignored.
 */
package com.obdalio.sociallist

import com.obdalio.services.lists.repository.SocialListsRepository
import com.obdalio.sociallist.repository.MyListDataSourceStrategy
import com.obdalio.sociallist.repository.SocialListsDataSourceStrategy
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin factory definition providing the "my list" [SocialListsDataSourceStrategy]. */
internal object MyListDataSourceStrategyDefinition : Function2<Scope, ParametersHolder, com.obdalio.sociallist.repository.SocialListsDataSourceStrategy> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): com.obdalio.sociallist.repository.SocialListsDataSourceStrategy {
    // A null qualifier picks the unqualified repository binding, with no parameters forwarded.
    val socialListsRepository : SocialListsRepository = scope.get(com.obdalio.services.lists.repository.SocialListsRepository::class,null,null)
    return MyListDataSourceStrategy(socialListsRepository)
  }
}
