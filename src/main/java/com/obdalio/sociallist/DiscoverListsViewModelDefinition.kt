/*
 * Returns a new DiscoverListsViewModel on each call; it needs nothing from the scope, and any
 * parameters the caller passes are ignored.
 */
package com.obdalio.sociallist

import com.obdalio.sociallist.view.mylists.DiscoverListsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin view model definition for [DiscoverListsViewModel]. */
internal object DiscoverListsViewModelDefinition : Function2<Scope, ParametersHolder, com.obdalio.sociallist.view.mylists.DiscoverListsViewModel> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): com.obdalio.sociallist.view.mylists.DiscoverListsViewModel {
    return DiscoverListsViewModel()
  }
}
