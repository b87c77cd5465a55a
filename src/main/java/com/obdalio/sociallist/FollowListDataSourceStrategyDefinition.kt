/*
 * Wraps the scope's SocialListsRepository in a FollowListDataSourceStrategy and returns it as the
 * SocialListsDataSourceStrategy interface. The my list, popular and smart list definitions do the
 * same with the same repository type and differ only in the concrete class they build.
 */
package com.obdalio.sociallist

import com.obdalio.services.lists.repository.SocialListsRepository
import com.obdalio.sociallist.repository.FollowListDataSourceStrategy
import com.obdalio.sociallist.repository.SocialListsDataSourceStrategy
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin factory definition providing the followed lists [SocialListsDataSourceStrategy]. */
internal object FollowListDataSourceStrategyDefinition : Function2<Scope, ParametersHolder, com.obdalio.sociallist.repository.SocialListsDataSourceStrategy> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): com.obdalio.sociallist.repository.SocialListsDataSourceStrategy {
    val socialListsRepository : SocialListsRepository = scope.get(com.obdalio.services.lists.repository.SocialListsRepository::class,null,null)
    return FollowListDataSourceStrategy(socialListsRepository)
  }
}
