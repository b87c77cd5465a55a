/*
 * Builds a SearchListsByLabelsDataSourceStrategy for one label by combining a caller-supplied
 * String with the SocialListsRepository from the scope. Unlike the other strategy definitions, it
 * returns the concrete strategy type rather than the SocialListsDataSourceStrategy interface.
 */
package com.obdalio.sociallist

import com.obdalio.services.lists.repository.SocialListsRepository
import com.obdalio.sociallist.repository.SearchListsByLabelsDataSourceStrategy
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin factory definition for [SearchListsByLabelsDataSourceStrategy]; the label is passed as parameter 0. */
internal object SearchListsByLabelsDataSourceStrategyDefinition : Function2<Scope, ParametersHolder, com.obdalio.sociallist.repository.SearchListsByLabelsDataSourceStrategy> {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): com.obdalio.sociallist.repository.SearchListsByLabelsDataSourceStrategy {
    val label : String = parametersHolder.elementAt(0, kotlin.String::class)
    val socialListsRepository : SocialListsRepository = scope.get(com.obdalio.services.lists.repository.SocialListsRepository::class,null,null)
    // The repository is passed before the label, the reverse of the order in which the two were
    // obtained.
    return SearchListsByLabelsDataSourceStrategy(socialListsRepository,label)
  }
}
