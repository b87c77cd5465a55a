/*
 * Koin factory that creates a LoginStateListener around the FirebaseAnalyticsTracker resolved from
 * the scope. The parameters are ignored, and each invoke returns a new listener.
 */
package com.obdalio

import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import com.obdalio.listener.LoginStateListener
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginStateListenerFactory : Function2<Scope, ParametersHolder, LoginStateListener> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoginStateListener {
        return LoginStateListener(scope.get<FirebaseAnalyticsTracker>())
    }
}
