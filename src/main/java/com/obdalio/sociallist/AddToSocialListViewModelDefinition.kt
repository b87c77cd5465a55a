/*
 * Koin definition that builds an AddToSocialListViewModel from the scope's SocialListsRepository
 * and a String supplied by the caller.
 */
package com.obdalio.sociallist

import com.obdalio.services.lists.repository.SocialListsRepository
import com.obdalio.sociallist.view.mylists.AddToSocialListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddToSocialListViewModelDefinition :
    Function2<Scope, ParametersHolder, AddToSocialListViewModel> {

    /**
     * The caller must pass the atlLocation String as parameter 0; the Scope argument here is named
     * viewModel.
     */
    override fun invoke(viewModel: Scope, paramsHolder: ParametersHolder) = AddToSocialListViewModel(
        socialListsRepository = viewModel.get<SocialListsRepository>(),
        atlLocation = paramsHolder.elementAt<String>(0, String::class)
    )
}
