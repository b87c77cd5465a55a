/*
 * Koin factory for NavigateToDebugSettingsCommand, whose only dependency, the navigation object,
 * is resolved from the scope by type; parameters are ignored.
 */
package com.obdalio.myjumbo

import com.obdalio.myjumbo.command.NavigateToDebugSettingsCommand
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NavigateToDebugSettingsCommandFactory : (Scope, ParametersHolder) -> NavigateToDebugSettingsCommand {
    override fun invoke(scope: Scope, it: ParametersHolder) = NavigateToDebugSettingsCommand(
        navigation = scope.get()
    )
}
