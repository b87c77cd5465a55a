package com.obdalio.feature.basket

import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import com.obdalio.feature.basket.cta.secondary.ReserveCta
import com.obdalio.libraries.checkout.coordinators.navigation.CheckoutNavigation
import com.obdalio.services.order.OrderCheckoutRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A Koin factory for ReserveCta that combines a caller-supplied Boolean with the checkout
 * repository, navigation and Firebase tracker resolved from the scope.
 */
internal object ReserveCtaDefinition : Function2<Scope, ParametersHolder, ReserveCta> {
    override fun invoke(scope: Scope, holder: ParametersHolder): ReserveCta {
        // The caller must supply a Boolean at index zero, e.g. parametersOf(true).
        val booleanValue: Boolean = holder.elementAt(0, Boolean::class)
        val repository: OrderCheckoutRepository = scope.get(OrderCheckoutRepository::class)
        val navigation: CheckoutNavigation = scope.get(CheckoutNavigation::class)
        val tracker: FirebaseAnalyticsTracker = scope.get(FirebaseAnalyticsTracker::class)
        // The order is navigation, repository, flag, tracker, matching ReserveCta's constructor
        // rather than the lookup order above.
        return ReserveCta(navigation,
            repository, booleanValue, tracker)
    }
}
