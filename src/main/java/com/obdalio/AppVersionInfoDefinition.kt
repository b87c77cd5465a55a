/*
 * Koin definition that supplies AppVersionInfoProvider as a new AppVersionInfo and uses neither
 * the scope nor the parameters.
 */
package com.obdalio

import com.obdalio.base.core.AppVersionInfoProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppVersionInfoDefinition : Function2<Scope, ParametersHolder, AppVersionInfoProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppVersionInfoProvider = AppVersionInfo()
}
