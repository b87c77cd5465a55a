/*
 * Holds the event name resetApp logs remotely on error-driven session clears.
 */
package com.obdalio

const val API_LOGOUT_ERROR_NAME = "API_LOGOUT_ERROR"
