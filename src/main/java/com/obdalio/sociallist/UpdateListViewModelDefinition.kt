/*
 * Builds an UpdateListViewModel around an existing SocialList passed at position 0, with the lists
 * repository taken from the scope.
 */
package com.obdalio.sociallist

import com.obdalio.services.lists.data.SocialList
import com.obdalio.services.lists.repository.SocialListsRepository
import com.obdalio.sociallist.view.listname.UpdateListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateListViewModelDefinition : Function2<Scope, ParametersHolder, UpdateListViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UpdateListViewModel {
        // The list arrives as a whole SocialList object rather than an id, so this definition does
        // no lookup before building the view model.
        return UpdateListViewModel(
            socialList = parametersHolder.elementAt<SocialList>(0, SocialList::class),
            repository = scope.get<SocialListsRepository>()
        )
    }
}
