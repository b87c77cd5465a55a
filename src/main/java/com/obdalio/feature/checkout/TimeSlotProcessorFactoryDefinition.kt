/*
 * Koin definition for TimeSlotProcessorFactory. It resolves four time slot retrievers and three
 * time slot processors from the scope, each of which has its own definition in this package, and
 * hands all seven to the factory. Any passed parameters are ignored.
 */
package com.obdalio.feature.checkout

import com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots.TimeSlotProcessorFactory
import com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots.process.HdCheckoutTimeSlotProcessor
import com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots.process.OrderTimeSlotProcessor
import com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots.process.PupCheckoutTimeSlotProcessor
import com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots.retrieve.AddressTimeSlotRetriever
import com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots.retrieve.DefaultTimeSlotRetriever
import com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots.retrieve.OrderTimeSlotRetriever
import com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots.retrieve.StoreTimeSlotRetriever
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each local's declared type selects the binding its get() resolves. The arguments then follow the
 * constructor's order, which puts the pup checkout processor before the order processor, the
 * reverse of how they are resolved above, so reordering the arguments must keep to the
 * constructor's order.
 */
internal val TimeSlotProcessorFactoryDefinition =
    { scope: Scope, _: ParametersHolder ->
        val orderTimeSlotRetriever: OrderTimeSlotRetriever = scope.get()
        val storeTimeSlotRetriever: StoreTimeSlotRetriever = scope.get()
        val addressTimeSlotRetriever: AddressTimeSlotRetriever = scope.get()
        val defaultTimeSlotRetriever: DefaultTimeSlotRetriever = scope.get()
        val hdCheckoutTimeSlotProcessor: HdCheckoutTimeSlotProcessor = scope.get()
        val orderTimeSlotProcessor: OrderTimeSlotProcessor = scope.get()
        val pupCheckoutTimeSlotProcessor: PupCheckoutTimeSlotProcessor = scope.get()
        TimeSlotProcessorFactory(
            orderTimeSlotRetriever,
            storeTimeSlotRetriever,
            addressTimeSlotRetriever,
            defaultTimeSlotRetriever,
            hdCheckoutTimeSlotProcessor,
            pupCheckoutTimeSlotProcessor,
            orderTimeSlotProcessor,
        )
    }
