/*
 * Koin definition that creates a SimpleListAdapter for SocialListViewModel rows, with
 * ListItemLayoutProvider giving every item one layout.
 */
package com.obdalio.sociallist

import com.obdalio.sociallist.view.mylists.SocialListViewModel
import com.obdalio.uicomponent.lister.SimpleListAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SocialListAdapterDefinition : Function2<Scope, ParametersHolder, SimpleListAdapter<SocialListViewModel>> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): SimpleListAdapter<SocialListViewModel> {
        // Neither the scope nor the parameters are used, and each call builds a new adapter.
        return SimpleListAdapter(ListItemLayoutProvider)
    }
}
