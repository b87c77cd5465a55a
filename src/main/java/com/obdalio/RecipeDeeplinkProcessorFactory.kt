/*
 * Gives Koin a RecipeDeeplinkProcessor built with its no-argument constructor, so invoke never
 * reads from the scope and cannot fail on a missing definition.
 */
package com.obdalio

import com.obdalio.deeplink.recipe.RecipeDeeplinkProcessor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RecipeDeeplinkProcessorFactory : Function2<Scope, ParametersHolder, RecipeDeeplinkProcessor> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RecipeDeeplinkProcessor {
        return RecipeDeeplinkProcessor()
    }
}
