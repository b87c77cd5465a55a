/*
 * Koin definition that builds ChangeQuantityAnalytics around the FirebaseAnalyticsAdapter resolved
 * from the scope; any parameters the caller passes are ignored.
 */
package com.obdalio.sociallist

import com.obdalio.base.firebase.FirebaseAnalyticsAdapter
import com.obdalio.sociallist.tracking.ChangeQuantityAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChangeQuantityAnalyticsDefinition : Function2<Scope, ParametersHolder, ChangeQuantityAnalytics> {
    override fun invoke(scope: Scope, paramsHolder: ParametersHolder) =
        ChangeQuantityAnalytics(scope.get<FirebaseAnalyticsAdapter>())
}
