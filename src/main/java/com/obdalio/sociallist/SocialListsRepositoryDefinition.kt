/*
 * Builds the SocialListsRepository that most other definitions here request, using four scope
 * dependencies: the list service, the favorites repository, a store id provider and an order date
 * provider. Resolving it also resolves FavoritesRepository through FavoritesRepositoryDefinition.
 * That definition itself requests SocialListService, so the service type is looked up on both
 * paths.
 */
package com.obdalio.sociallist

import com.obdalio.base.core.providers.OrderDateProvider
import com.obdalio.base.core.providers.StoreIdProvider
import com.obdalio.services.lists.SocialListService
import com.obdalio.services.lists.repository.FavoritesRepository
import com.obdalio.services.lists.repository.SocialListsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin single definition for [SocialListsRepository]. */
internal object SocialListsRepositoryDefinition : Function2<Scope, ParametersHolder, com.obdalio.services.lists.repository.SocialListsRepository> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): com.obdalio.services.lists.repository.SocialListsRepository {
    val socialListService : SocialListService = scope.get(com.obdalio.services.lists.SocialListService::class,null,null)
    // FavoritesRepositoryDefinition requests only SocialListService, so this nested lookup does
    // not lead back to SocialListsRepository and resolution cannot loop.
    val favoritesRepository : FavoritesRepository = scope.get(com.obdalio.services.lists.repository.FavoritesRepository::class,null,null)
    val storeIdProvider : StoreIdProvider = scope.get(com.obdalio.base.core.providers.StoreIdProvider::class,null,null)
    val orderDateProvider : OrderDateProvider = scope.get(com.obdalio.base.core.providers.OrderDateProvider::class,null,null)
    return SocialListsRepository(socialListService,favoritesRepository,storeIdProvider,orderDateProvider)
  }
}
