/*
 * Supplies a new SocialListsDataSourceStrategyFactory that needs no dependencies.
 */
package com.obdalio.sociallist

import com.obdalio.sociallist.view.mylists.paging.SocialListsDataSourceStrategyFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SocialListsDataSourceStrategyFactoryDefinition: Function2<Scope, ParametersHolder, SocialListsDataSourceStrategyFactory> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SocialListsDataSourceStrategyFactory {
        // Neither the scope nor the parameters are used; sharing depends only on how this
        // definition is registered.
        return SocialListsDataSourceStrategyFactory()
    }
}
