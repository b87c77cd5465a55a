/*
 * Single shared CallResultMonitoring instance that fixes the authentication screen and component
 * labels with REGISTRATION success and error messages.
 */
package com.obdalio.services.account

import com.obdalio.network.core.CallResultMonitoring

object RegistrationMonitoring: CallResultMonitoring(
    screen = "authentication",
    component = "authentication",
    successMessage = "REGISTRATION_SUCCESS",
    errorMessage = "REGISTRATION_ERROR"
)
