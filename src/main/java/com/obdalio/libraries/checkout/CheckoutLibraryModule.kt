/*
 * Registers the checkout library's dependencies with Koin. Each get() looks up a constructor
 * argument by type when the instance is first requested, so every type used here must be declared
 * in a loaded module.
 */
package com.obdalio.libraries.checkout

import com.obdalio.libraries.checkout.checks.PreCheckoutChecks
import com.obdalio.libraries.checkout.checks.ProfileCompletenessValidation
import com.obdalio.libraries.checkout.checks.UserLoggedInValidation
import com.obdalio.libraries.checkout.orders.OrderCheckoutRepositoryImpl
import com.obdalio.libraries.checkout.spendinglimit.SpendingLimitValidator
import com.obdalio.libraries.checkout.statemachine.CheckoutStateMachine
import com.obdalio.libraries.checkout.statemachine.CheckoutStateMachineFactory
import com.obdalio.feature.checkout.UnavailableProductsValidator
import com.obdalio.services.order.OrderCheckoutRepository
import org.koin.dsl.module

val checkoutLibraryModule = module {
    // Bound to the OrderCheckoutRepository interface, so callers must request that type. single
    // shares one instance across the container.
    single<OrderCheckoutRepository> {
        OrderCheckoutRepositoryImpl(
            storeIdProvider = get(),
            orderRepository = get(),
            remoteLogger = get(),
            reservationRepository = get(),
            firebaseCrashlytics = get(),
        )
    }
    // factory builds a fresh instance on every request. The type arguments select the two
    // validations declared below.
    factory { PreCheckoutChecks(get<UserLoggedInValidation>(), get<ProfileCompletenessValidation>()) }
    factory { UserLoggedInValidation(accountDao = get()) }
    factory { ProfileCompletenessValidation(checkoutRepository = get()) }
    single { UnavailableProductsValidator(orderRepository = get()) }
    factory {
        SpendingLimitValidator(
            basketRepository = get(),
            accountDao = get()
        )
    }
    // Koin resolves get() at request time, so the factory declared after this one is still found.
    factory {
        CheckoutStateMachine(
            remoteLogger = get(),
            checkoutStateMachineFactory = get()
        )
    }
    factory {
        CheckoutStateMachineFactory(
            featureToggleRepository = get()
        )
    }
}
