/*
 * String constants for the after-sales monitoring logs: screen and component names, success and
 * error messages, and the keys of the two preference flags.
 */
package com.obdalio.services.checkout.monitoring

const val AFTER_SALES_COMPONENT = "checkout"
const val AFTER_SALES_SCREEN = "AfterSales"

const val GET_PREFERENCES_SUCCESS = "GET_PREFERENCES_SUCCESS"
const val GET_PREFERENCES_ERROR = "GET_PREFERENCES_ERROR"

const val UPDATE_PREFERENCES_SUCCESS = "UPDATE_PREFERENCES_SUCCESS"
const val UPDATE_PREFERENCES_ERROR = "UPDATE_PREFERENCES_ERROR"

const val COMMERCIAL_PREF = "commercial"
const val TRANSACTIONAL_PREF = "transactional"
