/*
 * A Koin factory for OrderCta that combines a caller-supplied Boolean with the checkout
 * repository, navigation and Firebase tracker resolved from the scope.
 */
package com.obdalio.feature.basket

import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import com.obdalio.feature.basket.cta.secondary.OrderCta
import com.obdalio.libraries.checkout.coordinators.navigation.CheckoutNavigation
import com.obdalio.services.order.OrderCheckoutRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderCtaDefinition : Function2<Scope, ParametersHolder, OrderCta> {
    override fun invoke(scope: Scope, holder: ParametersHolder): OrderCta {
        // Parameter zero must be a Boolean; the lookup supplies it, for instance
        // parametersOf(true).
        val booleanValue: Boolean = holder.elementAt(0, Boolean::class)
        val repository: OrderCheckoutRepository = scope.get(OrderCheckoutRepository::class)
        val navigation: CheckoutNavigation = scope.get(CheckoutNavigation::class)
        val tracker: FirebaseAnalyticsTracker = scope.get(FirebaseAnalyticsTracker::class)
        // The arguments are passed as navigation, repository, flag, tracker, following OrderCta's
        // constructor rather than the lookup order.
        return OrderCta(navigation,
            repository, booleanValue, tracker)
    }
}
