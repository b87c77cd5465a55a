/*
 * Koin definition that builds the PopularLabelsSectionViewViewModel from the scope's
 * SocialListsRepository alone; it reads no caller parameters, so an empty ParametersHolder is
 * enough.
 */
package com.obdalio.sociallist

import com.obdalio.services.lists.repository.SocialListsRepository
import com.obdalio.sociallist.view.mylists.PopularLabelsSectionViewViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PopularLabelsSectionDefinition : Function2<Scope, ParametersHolder, PopularLabelsSectionViewViewModel> {
    override fun invoke(scope: Scope, paramsHolder: ParametersHolder) = PopularLabelsSectionViewViewModel(
        socialListsRepository = scope.get<SocialListsRepository>()
    )
}
