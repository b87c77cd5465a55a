/*
 * Builds NavigateToProfileCommand for Koin with its navigation resolved from the scope by type;
 * call-site parameters go unused.
 */
package com.obdalio.myjumbo

import com.obdalio.myjumbo.command.NavigateToProfileCommand
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NavigateToProfileCommandFactory : (Scope, ParametersHolder) -> NavigateToProfileCommand {
    override fun invoke(scope: Scope, it: ParametersHolder) = NavigateToProfileCommand(
        navigation = scope.get()
    )
}
