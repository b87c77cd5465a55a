/*
 * Koin definition that creates a SessionTrackingHelper around the FirebaseAnalyticsAdapter from
 * the scope. SessionHandlerDefinition resolves this helper as one of its dependencies.
 */
package com.obdalio

import com.obdalio.analytics.SessionTrackingHelper
import com.obdalio.base.firebase.FirebaseAnalyticsAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SessionTrackingHelperDefinition : Function2<Scope, ParametersHolder, SessionTrackingHelper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SessionTrackingHelper(scope.get<FirebaseAnalyticsAdapter>())
}
