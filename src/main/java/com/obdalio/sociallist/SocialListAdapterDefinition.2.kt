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
        // Each call builds a new adapter and ignores the parameters. Every row uses the
        // social-list layout.
        return SimpleListAdapter(SocialListItemLayout)
    }
}
