/*
 * Koin factory lambda that builds a ChangePasswordViewModel, resolving all three constructor
 * dependencies from the current scope and ignoring any injection parameters.
 */
package com.obdalio.myjumbo

import com.obdalio.myjumbo.profile.password.ChangePasswordViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ChangePasswordViewModelFactory: Scope.(ParametersHolder) -> ChangePasswordViewModel =
    { _: ParametersHolder ->
        ChangePasswordViewModel(
            authenticationProvider = get(),
            passwordResetConfirmationCommand = get(),
            savedStateHandle = get(),
        )
    }
