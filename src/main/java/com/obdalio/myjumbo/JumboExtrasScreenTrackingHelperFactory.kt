/*
 * Koin factory that ignores both the scope and the parameters and returns a new
 * JumboExtrasScreenTrackingHelper on each call.
 */
package com.obdalio.myjumbo

import com.obdalio.myjumbo.extras.JumboExtrasScreenTrackingHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object JumboExtrasScreenTrackingHelperFactory : (Scope, ParametersHolder) -> JumboExtrasScreenTrackingHelper {
    override fun invoke(scope: Scope, it: ParametersHolder) = JumboExtrasScreenTrackingHelper()

}
