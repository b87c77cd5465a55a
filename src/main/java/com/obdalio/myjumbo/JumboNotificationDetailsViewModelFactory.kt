/*
 * Builds a JumboNotificationDetailsViewModel from the first injection parameter, which must be a
 * JumboNotification, so callers have to pass it when resolving; nothing comes from the scope.
 */
package com.obdalio.myjumbo

import com.obdalio.myjumbo.notification.JumboNotificationDetailsViewModel
import com.obdalio.notification.JumboNotification

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val JumboNotificationDetailsViewModelFactory:
    Scope.(ParametersHolder) -> JumboNotificationDetailsViewModel =
    { parameters: ParametersHolder ->
        JumboNotificationDetailsViewModel(
            notification = parameters.elementAt<JumboNotification>(0, JumboNotification::class),
        )
    }
