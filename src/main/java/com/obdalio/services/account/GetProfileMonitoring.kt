/*
 * Single shared CallResultMonitoring instance that fixes the authentication screen and component
 * labels with GET_PROFILE success and error messages.
 */
package com.obdalio.services.account

import com.obdalio.network.core.CallResultMonitoring

object GetProfileMonitoring: CallResultMonitoring(
    screen = "authentication",
    component = "authentication",
    successMessage = "GET_PROFILE_SUCCESS",
    errorMessage = "GET_PROFILE_ERROR"
)
