/*
 * Koin definition that creates a PromotedListsCarouselViewModel from two dependencies resolved in
 * the scope: the SocialListsRepository and the SocialListToCarouselItemMapper. Caller parameters
 * are ignored, so both dependencies must be registered in the resolving scope.
 */
package com.obdalio.sociallist

import com.obdalio.services.lists.mapper.SocialListToCarouselItemMapper
import com.obdalio.services.lists.repository.SocialListsRepository
import com.obdalio.sociallist.view.mylists.PromotedListsCarouselViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PromotedListsCarouselDefinition : Function2<Scope, ParametersHolder, PromotedListsCarouselViewModel> {
    override fun invoke(scope: Scope, paramsHolder: ParametersHolder) = PromotedListsCarouselViewModel(
        socialListsRepository = scope.get<SocialListsRepository>(),
        socialListToCarouselItemMapper = scope.get<SocialListToCarouselItemMapper>()
    )
}
