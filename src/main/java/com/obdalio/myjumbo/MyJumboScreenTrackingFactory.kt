/*
 * Koin factory returning a new MyJumboScreenTracking per invocation, taking nothing from the scope
 * or the parameters.
 */
package com.obdalio.myjumbo

import com.obdalio.myjumbo.analytics.MyJumboScreenTracking
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MyJumboScreenTrackingFactory : (Scope, ParametersHolder) -> MyJumboScreenTracking {
    override fun invoke(scope: Scope, it: ParametersHolder) = MyJumboScreenTracking()
}
