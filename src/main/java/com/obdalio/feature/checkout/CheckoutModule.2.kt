package com.obdalio.feature.checkout

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * ViewModels follow their owner's lifecycle. Each factory entry builds a new instance on every
 * lookup, so retrievers and processors are never shared.
 */
val checkoutModule = module {
    viewModel(definition = PupEditViewModelDefinition)
    viewModel(definition = ChangeHdAddressViewModelDefinition)
    factory(definition = TimeSlotProcessorFactoryDefinition)
    factory(definition = OrderTimeSlotRetrieverDefinition)
    factory(definition = StoreTimeSlotRetrieverDefinition)
    factory(definition = AddressTimeSlotRetrieverDefinition)
    factory(definition = DefaultTimeSlotRetrieverDefinition)
    factory(definition = OrderTimeSlotProcessorDefinition)
    factory(definition = HdCheckoutTimeSlotProcessorDefinition)
    factory(definition = PupCheckoutTimeSlotProcessorDefinition)
    factory(definition = OrderProcessorFactoryDefinition)
}
