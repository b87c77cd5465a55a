/*
 * Koin definition that assembles a MyJumboListsManager from three services resolved in the scope
 * and two view models the caller supplies as parameters.
 */
package com.obdalio.sociallist

import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.services.lists.MyJumboListsManager
import com.obdalio.services.lists.mapper.SocialListToCarouselItemMapper
import com.obdalio.services.lists.repository.SocialListsRepository
import com.obdalio.uicomponent.views.listcarousel.CarouselViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MyJumboListsManagerDefinition : Function2<Scope, ParametersHolder, MyJumboListsManager> {
    /**
     * Parameters are read by position: index 0 must be the homepage CoroutineBaseViewModel and
     * index 1 the CarouselViewModel, so swapping them or leaving one out fails when this
     * definition runs.
     */
    override fun invoke(scope: Scope, paramsHolder: ParametersHolder) = MyJumboListsManager(
        socialListsRepository = scope.get<SocialListsRepository>(),
        accountDao = scope.get<AccountDao>(),
        socialListToCarouselItemMapper = scope.get<SocialListToCarouselItemMapper>(),
        homepageViewModel = paramsHolder.elementAt<CoroutineBaseViewModel>(0, CoroutineBaseViewModel::class),
        carouselViewModel = paramsHolder.elementAt<CarouselViewModel>(1, CarouselViewModel::class)
    )
}
