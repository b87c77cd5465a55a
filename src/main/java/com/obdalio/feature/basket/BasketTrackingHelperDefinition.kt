/*
 * A Koin factory that builds a BasketTrackingHelper from the scope's Firebase analytics tracker
 * and basket repository.
 */
package com.obdalio.feature.basket

import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import com.obdalio.services.basket.BasketRepository
import com.obdalio.services.basket.BasketTrackingHelper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BasketTrackingHelperDefinition : Function2<Scope, ParametersHolder, BasketTrackingHelper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BasketTrackingHelper {
        // The arguments follow the constructor's order, tracker then repository. Any passed
        // parameters are not read.
        return BasketTrackingHelper(scope.get(FirebaseAnalyticsTracker::class), scope.get(BasketRepository::class))
    }
}
