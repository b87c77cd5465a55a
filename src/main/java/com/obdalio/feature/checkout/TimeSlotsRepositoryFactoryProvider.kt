/*
 * Provides a TimeSlotsRepositoryFactory for Koin. It is wired with the checkout and order
 * repositories, which are resolved from the scope by the constructor's declared parameter types.
 */
package com.obdalio.feature.checkout

import com.obdalio.feature.checkout.timeslotselection.TimeSlotsRepositoryFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TimeSlotsRepositoryFactoryProvider {
    operator fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): TimeSlotsRepositoryFactory {
        return TimeSlotsRepositoryFactory(
            checkoutRepository = scope.get(),
            orderRepository = scope.get(),
        )
    }
}
