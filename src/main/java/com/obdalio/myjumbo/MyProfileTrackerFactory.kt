/*
 * Koin factory producing a new MyProfileTracker on every call; neither the scope nor the
 * parameters are used.
 */
package com.obdalio.myjumbo

import com.obdalio.myjumbo.analytics.MyProfileTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MyProfileTrackerFactory : (Scope, ParametersHolder) -> MyProfileTracker {
    override fun invoke(scope: Scope, it: ParametersHolder) = MyProfileTracker()
}
