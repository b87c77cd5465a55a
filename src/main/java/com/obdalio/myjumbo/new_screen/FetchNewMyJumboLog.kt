/*
 * Configures CallResultMonitoring for a screen with the homepage component and fixed success and
 * error event names.
 */
package com.obdalio.myjumbo.new_screen

import com.obdalio.network.core.CallResultMonitoring

class FetchNewMyJumboLog(
    screen: String,
    attributes: Map<String, String> = mapOf(),
) : CallResultMonitoring(screen, HOMEPAGE_COMPONENT, attributes, FETCH_HOMEPAGE_SUCCESS, FETCH_HOMEPAGE_ERROR)
