/*
 * Builds a FavoritesViewModel from the FavoritesRepository in the scope, which
 * FavoritesRepositoryDefinition constructs from the SocialListService, so resolving this view
 * model also needs that service to be bound.
 */
package com.obdalio.sociallist

import com.obdalio.services.lists.repository.FavoritesRepository
import com.obdalio.sociallist.view.favorites.FavoritesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin view model definition for [FavoritesViewModel]. */
internal object FavoritesViewModelDefinition : Function2<Scope, ParametersHolder, com.obdalio.sociallist.view.favorites.FavoritesViewModel> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): com.obdalio.sociallist.view.favorites.FavoritesViewModel {
    val favoritesRepository : FavoritesRepository = scope.get(com.obdalio.services.lists.repository.FavoritesRepository::class,null,null)
    return FavoritesViewModel(favoritesRepository)
  }
}
