/*
 * Koin factory for MyJumboStateTracking that pulls its tracker, account and configuration DAOs and
 * delivery tracking state from the scope by type, ignoring passed parameters.
 */
package com.obdalio.myjumbo

import com.obdalio.myjumbo.analytics.MyJumboStateTracking
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MyJumboStateTrackingFactory : (Scope, ParametersHolder) -> MyJumboStateTracking {
    override fun invoke(scope: Scope, it: ParametersHolder) = MyJumboStateTracking(
        tracker = scope.get(),
        accountDao = scope.get(),
        configurationDao = scope.get(),
        deliveryTrackingState = scope.get()
    )
}
