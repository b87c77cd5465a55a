/*
 * Holds the component, screen, message and attribute key strings used by the reservation flow
 * logs. Each success message has an error counterpart with the same prefix.
 */
@file:JvmName("TimeSlotSelectionConstantsKt")

package com.obdalio.feature.checkout.timeslotselection.monitoring

// general keys
internal const val CHECKOUT_COMPONENT = "checkout"

/**
 * ReservationFlowLog uses this when orderId is non-null and non-empty, and CHECKOUT_COMPONENT
 * otherwise.
 */
internal const val ORDER_COMPONENT = "order"

/**
 * BookTimeslotLog always uses this screen, while the fetch logs take their screen from the caller.
 */
internal const val SLOT_SELECTION_SCREEN = "SlotSelection"

internal const val LOCATION_SELECTION_SCREEN = "LocationSelection"

// graylog success keys
internal const val BOOK_TIMESLOT_SUCCESS = "BOOK_TIMESLOT_SUCCESS"

internal const val TIMESLOTS_SUCCESS = "FETCH_TIMESLOTS_SUCCESS"

internal const val USER_PROFILE_SUCCESS = "LOAD_USER_PROFILE_SUCCESS"

internal const val PRERESERVED_SLOTS_SUCCESS = "PRERESERVED_SLOTS_SUCCESS"

internal const val ADDRESS_SUCCESS = "FETCH_ADDRESS_SUCCESS"

internal const val CONFIGURATION_SUCCESS = "CONFIGURATION_SUCCESS"

internal const val DELIVERY_OPTIONS_SUCCESS = "DELIVERY_OPTIONS_LOADING_SUCCESS"

// graylog fulfillment parameters
internal const val BOOKING_ID = "bookingId"

internal const val STORE_ID = "storeId"

internal const val FULFILLMENT_TYPE = "fulfillmentType"

internal const val ORDER_ID = "orderId"

internal const val PUP_STORE = "pupStore"

internal const val HD_ADDRESS = "hdAddress"

// graylog error keys
internal const val BOOK_TIMESLOT_ERROR = "BOOK_TIMESLOT_ERROR"

/**
 * Constant names can differ from their values, and the logs pass on the value. Renaming a constant
 * changes no output, but editing the string does.
 */
internal const val TIMESLOTS_ERROR = "FETCH_TIMESLOTS_ERROR"

internal const val USER_PROFILE_ERROR = "LOAD_USER_PROFILE_ERROR"

internal const val PRERESERVED_SLOTS_ERROR = "PRERESERVED_SLOTS_ERROR"

internal const val ADDRESS_ERROR = "FETCH_ADDRESS_ERROR"

internal const val CONFIGURATION_ERROR = "CONFIGURATION_ERROR"

internal const val DELIVERY_OPTIONS_ERROR = "DELIVERY_OPTIONS_LOADING_ERROR"
