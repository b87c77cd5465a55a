/*
 * Koin definition that resolves the four dependencies of HdCheckoutTimeSlotProcessor into typed
 * locals, then constructs it; passed parameters are ignored.
 */
package com.obdalio.feature.checkout

import com.obdalio.base.core.providers.StoreIdProvider
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.basketlegacy.shoppinglist.CheckoutSharedPreferences
import com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots.process.HdCheckoutTimeSlotProcessor
import com.obdalio.services.checkout.CheckoutRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The arguments follow the constructor's order, with preferences before repository, not the order
 * they are resolved in; each local's declared type decides which binding its get() resolves.
 */
internal val HdCheckoutTimeSlotProcessorDefinition =
    { scope: Scope, _: ParametersHolder ->
        val repository: CheckoutRepository = scope.get()
        val preferences: CheckoutSharedPreferences = scope.get()
        val logger: RemoteLogger = scope.get()
        val provider: StoreIdProvider = scope.get()
        HdCheckoutTimeSlotProcessor(
            preferences,
            repository,
            provider,
            logger,
        )
    }
