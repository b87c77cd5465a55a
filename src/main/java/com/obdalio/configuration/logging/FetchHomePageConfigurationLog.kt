/*
 * Configures call-result monitoring for fetching the home page configuration, with no extra
 * attributes and fixed success and error messages.
 */
package com.obdalio.configuration.logging

import com.obdalio.network.core.CallResultMonitoring

internal class FetchHomePageConfigurationLog : CallResultMonitoring(
    component = HOMEPAGE_COMPONENT,
    screen = HOMEPAGE_COMPONENT,
    attributes = mapOf(),
    successMessage = FETCH_HOMEPAGE_SUCCESS,
    errorMessage = FETCH_HOMEPAGE_ERROR
)

/**
 * Serves as both the component and the screen name.
 */
private const val HOMEPAGE_COMPONENT = "myjumbo"
private const val FETCH_HOMEPAGE_SUCCESS = "FETCH_HOMEPAGE_SUCCESS"
private const val FETCH_HOMEPAGE_ERROR = "FETCH_HOMEPAGE_ERROR"
