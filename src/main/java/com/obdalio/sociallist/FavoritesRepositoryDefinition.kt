/*
 * Builds a FavoritesRepository around the SocialListService from the scope;
 * SocialListsRepositoryDefinition in turn requests this repository, so both repositories rest on
 * the same service type.
 */
package com.obdalio.sociallist

import com.obdalio.services.lists.SocialListService
import com.obdalio.services.lists.repository.FavoritesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin single definition for [FavoritesRepository]. */
internal object FavoritesRepositoryDefinition : Function2<Scope, ParametersHolder, com.obdalio.services.lists.repository.FavoritesRepository> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): com.obdalio.services.lists.repository.FavoritesRepository {
    val socialListService : SocialListService = scope.get(com.obdalio.services.lists.SocialListService::class,null,null)
    return FavoritesRepository(socialListService)
  }
}
