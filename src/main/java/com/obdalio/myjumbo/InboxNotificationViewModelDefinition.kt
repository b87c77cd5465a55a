/*
 * Builds an InboxNotificationViewModel for Koin, resolving its four dependencies from the scope;
 * no injection parameters are read, so callers need not pass any.
 */
package com.obdalio.myjumbo

import com.obdalio.myjumbo.inbox.InboxNotificationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InboxNotificationViewModelDefinition : Function2<Scope, ParametersHolder, InboxNotificationViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = InboxNotificationViewModel(
        shoppingModeState = scope.get(),
        myJumboConfigFactory = scope.get(),
        accountDao = scope.get(),
        notificationFactory = scope.get()
    )
}
