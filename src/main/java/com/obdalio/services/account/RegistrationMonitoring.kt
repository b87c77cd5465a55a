package com.obdalio.services.account

import com.obdalio.network.core.CallResultMonitoring

/**
 * Reports registration results as REGISTRATION_SUCCESS or REGISTRATION_ERROR.
 */
object RegistrationMonitoring: CallResultMonitoring(
    category = "authentication",
    objective = "authentication",
    actionSuccess = "REGISTRATION_SUCCESS",
    actionFailure = "REGISTRATION_ERROR"
)
