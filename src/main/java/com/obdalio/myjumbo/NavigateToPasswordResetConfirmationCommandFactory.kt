/*
 * Koin factory that builds a NavigateToPasswordResetConfirmationCommand around the navigation
 * dependency resolved from the current scope, ignoring injection parameters.
 */
package com.obdalio.myjumbo

import com.obdalio.myjumbo.command.NavigateToPasswordResetConfirmationCommand

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val NavigateToPasswordResetConfirmationCommandFactory:
    Scope.(ParametersHolder) -> NavigateToPasswordResetConfirmationCommand =
    { _: ParametersHolder ->
        NavigateToPasswordResetConfirmationCommand(
            navigation = get(),
        )
    }
