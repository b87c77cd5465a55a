/*
 * Koin definition that resolves a repository, a store id provider and a logger, then builds an
 * OrderTimeSlotProcessor from them.
 */
package com.obdalio.feature.checkout

import com.obdalio.base.core.providers.StoreIdProvider
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots.process.OrderTimeSlotProcessor
import com.obdalio.services.checkout.CheckoutRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The declared local types pick the binding each get() resolves, and a type with no binding makes
 * creation fail.
 */
internal val OrderTimeSlotProcessorDefinition =
    { scope: Scope, _: ParametersHolder ->
        val repository: CheckoutRepository = scope.get()
        val logger: RemoteLogger = scope.get()
        val provider: StoreIdProvider = scope.get()
        OrderTimeSlotProcessor(
            repository,
            provider,
            logger,
        )
    }
