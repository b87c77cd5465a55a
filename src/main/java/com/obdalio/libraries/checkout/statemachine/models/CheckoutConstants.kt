/*
 * Top-level string constants used as argument keys; each value is its constant name in lowercase.
 */
package com.obdalio.libraries.checkout.statemachine.models

const val USER_PROFILE_ARG = "user_profile"
const val ENTRY_SOURCE_ARG = "entry_source"
const val CHECKOUT_TYPE_ARG = "checkout_type"
const val ORDER_TIME_SLOT_INFO_ARG = "order_time_slot_info"
const val PREVIOUS_SLOT_ARG = "previous_slot"
const val ORDER_ID_ARG = "order_id"
