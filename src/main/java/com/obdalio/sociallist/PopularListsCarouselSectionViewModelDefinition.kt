/*
 * Builds a PopularListsCarouselSectionViewModel from two scope dependencies. One is the
 * SocialListsRepository that the data source strategies also use, and the other is a
 * SocialListToCarouselItemMapper. Both lookups use no qualifier and no parameters, and if either
 * fails the view model is not constructed.
 */
package com.obdalio.sociallist

import com.obdalio.services.lists.mapper.SocialListToCarouselItemMapper
import com.obdalio.services.lists.repository.SocialListsRepository
import com.obdalio.sociallist.view.mylists.PopularListsCarouselSectionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin factory definition for [PopularListsCarouselSectionViewModel]. */
internal object PopularListsCarouselSectionViewModelDefinition : Function2<Scope, ParametersHolder, com.obdalio.sociallist.view.mylists.PopularListsCarouselSectionViewModel> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): com.obdalio.sociallist.view.mylists.PopularListsCarouselSectionViewModel {
    val socialListsRepository : SocialListsRepository = scope.get(com.obdalio.services.lists.repository.SocialListsRepository::class,null,null)
    val socialListToCarouselItemMapper : SocialListToCarouselItemMapper = scope.get(com.obdalio.services.lists.mapper.SocialListToCarouselItemMapper::class,null,null)
    return PopularListsCarouselSectionViewModel(socialListsRepository,socialListToCarouselItemMapper)
  }
}
