/*
 * A Koin factory for PlaceNewOrderCta that takes an Int and a Boolean from the caller and resolves
 * checkout navigation, repository and tracker from the scope.
 */
package com.obdalio.feature.basket

import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import com.obdalio.feature.basket.cta.primary.PlaceNewOrderCta
import com.obdalio.libraries.checkout.coordinators.navigation.CheckoutNavigation
import com.obdalio.services.order.OrderCheckoutRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PlaceNewOrderCtaDefinition : Function2<Scope, ParametersHolder, PlaceNewOrderCta> {
    override fun invoke(scope: Scope, holder: ParametersHolder): PlaceNewOrderCta {
        // Positions are fixed: the Int at index zero and the Boolean at index one, so
        // parametersOf(3, true) works but parametersOf(true, 3) does not.
        return PlaceNewOrderCta(holder.elementAt(0, Int::class), holder.elementAt(1, Boolean::class),
            scope.get(CheckoutNavigation::class), scope.get(OrderCheckoutRepository::class), scope.get(FirebaseAnalyticsTracker::class))
    }
}
