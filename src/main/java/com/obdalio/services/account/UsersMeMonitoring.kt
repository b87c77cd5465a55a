/*
 * Single shared CallResultMonitoring instance that fixes the authentication screen and component
 * labels with USERS_ME success and error messages.
 */
package com.obdalio.services.account

import com.obdalio.network.core.CallResultMonitoring

object UsersMeMonitoring: CallResultMonitoring(
    screen = "authentication",
    component = "authentication",
    successMessage = "USERS_ME_SUCCESS",
    errorMessage = "USERS_ME_ERROR"
)
