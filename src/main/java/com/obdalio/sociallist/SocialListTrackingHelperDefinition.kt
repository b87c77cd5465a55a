/*
 * Koin definition that builds SocialListTrackingHelper, handing it the FirebaseAnalyticsTracker
 * resolved from the scope as its analytics dependency; caller parameters are ignored.
 */
package com.obdalio.sociallist

import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import com.obdalio.services.lists.analytics.SocialListTrackingHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SocialListTrackingHelperDefinition : Function2<Scope, ParametersHolder, SocialListTrackingHelper> {
    override fun invoke(scope: Scope, paramsHolder: ParametersHolder) = SocialListTrackingHelper(
        analytics = scope.get<FirebaseAnalyticsTracker>()
    )
}
