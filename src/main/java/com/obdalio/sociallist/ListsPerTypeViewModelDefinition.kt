/*
 * Builds a ListsPerTypeViewModel from three positional parameters (view options, a default list
 * title and a data-source strategy) plus the lists repository from the scope.
 */
package com.obdalio.sociallist

import com.obdalio.services.lists.repository.SocialListsRepository
import com.obdalio.sociallist.repository.SocialListsDataSourceStrategy
import com.obdalio.sociallist.view.mylists.ListsPerTypeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ListsPerTypeViewModelDefinition : Function2<Scope, ParametersHolder, ListsPerTypeViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ListsPerTypeViewModel {
        val viewOptions = parametersHolder.elementAt<ListsPerTypeViewModel.Options>(0, ListsPerTypeViewModel.Options::class)
        val defaultListTitle = parametersHolder.elementAt<String>(1, String::class)
        // The strategy is supplied by the caller, not looked up here, so each call site picks
        // which strategy backs the view model.
        val dataSourceStrategy = parametersHolder.elementAt<SocialListsDataSourceStrategy>(2, SocialListsDataSourceStrategy::class)
        // The constructor takes the repository first, then the three parameters in their
        // positional order.
        return ListsPerTypeViewModel(scope.get<SocialListsRepository>(), viewOptions, defaultListTitle, dataSourceStrategy)
    }
}
