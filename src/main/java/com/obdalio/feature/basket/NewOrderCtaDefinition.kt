/*
 * A Koin factory for NewOrderCta that combines a Boolean passed by the caller with the checkout
 * repository, navigation and Firebase tracker resolved from the scope.
 */
package com.obdalio.feature.basket

import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import com.obdalio.feature.basket.cta.secondary.NewOrderCta
import com.obdalio.libraries.checkout.coordinators.navigation.CheckoutNavigation
import com.obdalio.services.order.OrderCheckoutRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NewOrderCtaDefinition : Function2<Scope, ParametersHolder, NewOrderCta> {
    override fun invoke(scope: Scope, holder: ParametersHolder): NewOrderCta {
        // Parameter zero must be a Boolean supplied at lookup, such as parametersOf(false).
        val booleanValue: Boolean = holder.elementAt(0, Boolean::class)
        val repository: OrderCheckoutRepository = scope.get(OrderCheckoutRepository::class)
        val navigation: CheckoutNavigation = scope.get(CheckoutNavigation::class)
        val tracker: FirebaseAnalyticsTracker = scope.get(FirebaseAnalyticsTracker::class)
        // The constructor order is navigation, repository, flag, tracker, which differs from the
        // order of the local lookups above.
        return NewOrderCta(navigation,
            repository,
            booleanValue,
            tracker)
    }
}
