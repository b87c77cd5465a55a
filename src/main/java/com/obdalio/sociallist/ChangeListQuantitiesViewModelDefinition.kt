/*
 * Builds a ChangeListQuantitiesViewModel for Koin. The list id and list name come from the
 * caller's parameters by position, and the lists repository and quantity analytics are taken from
 * the scope.
 */
package com.obdalio.sociallist

import com.obdalio.services.lists.repository.SocialListsRepository
import com.obdalio.sociallist.tracking.ChangeQuantityAnalytics
import com.obdalio.sociallist.view.listquantities.ChangeListQuantitiesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChangeListQuantitiesViewModelDefinition : Function2<Scope, ParametersHolder, ChangeListQuantitiesViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ChangeListQuantitiesViewModel {
        // Position 0 is the id and position 1 the name; both are Strings, so swapping them at the
        // call site still compiles.
        val listId = parametersHolder.elementAt<String>(0, String::class)
        val listName = parametersHolder.elementAt<String>(1, String::class)
        return ChangeListQuantitiesViewModel(
            listId,
            listName,
            scope.get<SocialListsRepository>(),
            scope.get<ChangeQuantityAnalytics>()
        )
    }
}
