/*
 * Creates a ServiceChatHelper for Koin, backed by the shared preferences object that the scope
 * resolves by type.
 */
package com.obdalio

import com.obdalio.services.service.ServiceChatHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ServiceChatHelperDefinition : Function2<Scope, ParametersHolder, ServiceChatHelper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ServiceChatHelper = ServiceChatHelper(
        jumboSharedPreferences = scope.get()
    )
}
