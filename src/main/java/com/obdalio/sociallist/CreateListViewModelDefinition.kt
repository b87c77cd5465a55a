/*
 * Builds a CreateListViewModel from scope lookups alone; any parameters the caller passes are
 * ignored.
 */
package com.obdalio.sociallist

import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.services.lists.repository.SocialListsRepository
import com.obdalio.sociallist.view.listname.CreateListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CreateListViewModelDefinition : Function2<Scope, ParametersHolder, CreateListViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CreateListViewModel {
        // Both dependencies are resolved on each call, so each call yields a new view model.
        return CreateListViewModel(
            scope.get<SocialListsRepository>(),
            scope.get<AccountDao>()
        )
    }
}
