/*
 * Builds a SearchListsByResultViewModel from a caller-supplied query String and the
 * SocialListsRepository from the scope. The instance built here is what
 * SearchListByResultHeaderViewModelDefinition expects as its parameter 0.
 */
package com.obdalio.sociallist

import com.obdalio.services.lists.repository.SocialListsRepository
import com.obdalio.sociallist.view.searchlistsbylabel.SearchListsByResultViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin view model definition for [SearchListsByResultViewModel]; the query is passed as parameter 0. */
internal object SearchListsByResultViewModelDefinition : Function2<Scope, ParametersHolder, com.obdalio.sociallist.view.searchlistsbylabel.SearchListsByResultViewModel> {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): com.obdalio.sociallist.view.searchlistsbylabel.SearchListsByResultViewModel {
    val query : String = parametersHolder.elementAt(0, kotlin.String::class)
    val socialListsRepository : SocialListsRepository = scope.get(com.obdalio.services.lists.repository.SocialListsRepository::class,null,null)
    // Here the query comes first and the repository second, the reverse of the label strategy's
    // constructor order.
    return SearchListsByResultViewModel(query,socialListsRepository)
  }
}
