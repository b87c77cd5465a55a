/*
 * Configures call-result monitoring for fetching the configuration, with no extra attributes and
 * fixed success and error messages.
 */
package com.obdalio.configuration.logging

import com.obdalio.network.core.CallResultMonitoring

internal class FetchConfigurationLog : CallResultMonitoring(
    component = COMPONENT,
    screen = COMPONENT,
    attributes = mapOf(),
    successMessage = FETCH_CONFIGURATION_SUCCESS,
    errorMessage = FETCH_CONFIGURATION_ERROR
)

/**
 * Serves as both the component and the screen name.
 */
private const val COMPONENT = "configuration"
private const val FETCH_CONFIGURATION_SUCCESS = "FETCH_CONFIGURATION_SUCCESS"
private const val FETCH_CONFIGURATION_ERROR = "FETCH_CONFIGURATION_ERROR"
