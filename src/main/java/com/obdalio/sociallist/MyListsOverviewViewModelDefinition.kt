/*
 * Builds a MyListsOverviewViewModel from the lists repository, the carousel item mapper and a
 * show-all flag read from the caller's parameters.
 */
package com.obdalio.sociallist

import com.obdalio.services.lists.mapper.SocialListToCarouselItemMapper
import com.obdalio.services.lists.repository.SocialListsRepository
import com.obdalio.sociallist.view.overview.MyListsOverviewViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MyListsOverviewViewModelDefinition : Function2<Scope, ParametersHolder, MyListsOverviewViewModel> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): MyListsOverviewViewModel {
        // An explicit null at position 0 falls back to false, so passing null behaves like passing
        // false; true must be given explicitly.
        val showAllLists = parametersHolder.elementAt<Boolean?>(0, Boolean::class) ?: false
        return MyListsOverviewViewModel(
            scope.get<SocialListsRepository>(),
            scope.get<SocialListToCarouselItemMapper>(),
            showAllLists
        )
    }
}
