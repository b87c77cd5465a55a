/*
 * A Koin factory for ModifyReservationCta that combines one Boolean passed by the caller with the
 * checkout repository, checkout navigation and Firebase tracker resolved from the scope.
 */
package com.obdalio.feature.basket

import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import com.obdalio.feature.basket.cta.secondary.ModifyReservationCta
import com.obdalio.libraries.checkout.coordinators.navigation.CheckoutNavigation
import com.obdalio.services.order.OrderCheckoutRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ModifyReservationCtaDefinition : Function2<Scope, ParametersHolder, ModifyReservationCta> {
    override fun invoke(scope: Scope, holder: ParametersHolder): ModifyReservationCta {
        // The caller must pass a Boolean as parameter zero, for example parametersOf(true).
        val booleanValue: Boolean = holder.elementAt(0, Boolean::class)
        val repository: OrderCheckoutRepository = scope.get(OrderCheckoutRepository::class)
        val navigation: CheckoutNavigation = scope.get(CheckoutNavigation::class)
        val tracker: FirebaseAnalyticsTracker = scope.get(FirebaseAnalyticsTracker::class)
        // The constructor order here is tracker, flag, navigation, repository, unlike the other
        // CTA factories, so keep it when editing.
        return ModifyReservationCta(tracker, booleanValue, navigation, repository)
    }
}
