/*
 * Argument keys shared by the amend time-slot confirmation route and its Bundle.
 */
@file:JvmName("AmendOrderTimeSlotConfirmationDestinationKt")

package com.obdalio.libraries.checkout.statemachine.destinations

const val destinationStartDateTimeArg = "startDateTime"

const val destinationEndDateTimeArg = "endDateTime"

const val destinationProductsDataArg = "productData"
