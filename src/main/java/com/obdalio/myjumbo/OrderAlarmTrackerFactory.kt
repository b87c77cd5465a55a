/*
 * Koin factory returning a new OrderAlarmTracker each time, taking no dependencies from the scope
 * or the parameters.
 */
package com.obdalio.myjumbo

import com.obdalio.myjumbo.analytics.OrderAlarmTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderAlarmTrackerFactory : (Scope, ParametersHolder) -> OrderAlarmTracker {
    override fun invoke(scope: Scope, it: ParametersHolder) = OrderAlarmTracker()
}
